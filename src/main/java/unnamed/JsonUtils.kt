/*
 * Serializes objects to JSON with one shared Gson; null gives "".
 */
package unnamed

import com.google.gson.Gson

object JsonUtils {

    private var gson: Gson

    init {
        gson = Gson()
    }


    @JvmStatic
    fun toJson(any: Any?): String {
        return if (any != null) gson.toJson(any) else ""
    }

}
