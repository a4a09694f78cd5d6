/*
 * Gson maps JSON keys icon, img, notice, text, url and isEnd onto this data class; notice alone
 * may be null, and cache carries no key annotation.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class About(
    @SerializedName("icon") private var icon: String = "",
    @SerializedName("img") var img: String = "",
    @SerializedName("notice") var notice: String? = null,
    @SerializedName("text") var text: String = "",
    @SerializedName("url") private var url: String = "",
    private var cache: String = "",
    @SerializedName("isEnd") private var isEnd: Boolean = false
)
