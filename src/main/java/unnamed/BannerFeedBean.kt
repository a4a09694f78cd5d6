/*
 * Holds banner feed display options; every field is nullable and has a default.
 */
package unnamed

data class BannerFeedBean(
    val smallAdType: Int? = 1,
    var module_type: String? = "",
    val isDarkStyle: Boolean? = false
)
