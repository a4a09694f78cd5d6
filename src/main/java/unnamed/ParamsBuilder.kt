/*
 * The one shared instance copies the AppConfig post data and adds a type entry, which replaces any
 * existing type key.
 */
package unnamed

import com.garrilix.common.network.AppConfig

/** Builds request forms: the common post data plus the request's own fields. */
class ParamsBuilder private constructor() {
    companion object {
        val instance = ParamsBuilder()
    }

    fun buildTypeParams(type: String): Map<String, String?> = AppConfig.getPostData() + ("type" to type)
}
