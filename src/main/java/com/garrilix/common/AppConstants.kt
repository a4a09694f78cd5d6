/*
 * Builds the agreement page addresses from the network AppConfig's base address. Each getter
 * rebuilds its address on every read, so it follows the current baseUrl(). For example,
 * PRIVACY_REVIEW gives baseUrl() + "Html/privacy?mode=review".
 */
package com.garrilix.common

import com.garrilix.common.network.AppConfig

/** The app's WeChat id and the pages of its agreements, served by the app's server. */
object AppConstants {
    const val WX_APP_ID = "wx_walk_app"

    private fun page(name: String, mode: String) = AppConfig.baseUrl() + "Html/$name?mode=$mode"

    val USER_PROTOCOL_DEFAULT get() = page("userProtocol", "default")
    val USER_PROTOCOL_REVIEW get() = page("userProtocol", "review")
    val USER_PROTOCOL_ALT get() = page("userProtocol", "alt")
    val PRIVACY_DEFAULT get() = page("privacy", "default")
    val PRIVACY_REVIEW get() = page("privacy", "review")
    val PRIVACY_ALT get() = page("privacy", "alt")

    /**
     * JvmStatic lets Java code read this as a static getter; it gives the default-mode agreement
     * page.
     */
    @JvmStatic
    val userAgreementUrl get() = USER_PROTOCOL_DEFAULT

    /**
     * Gives the default-mode privacy page.
     */
    @JvmStatic
    val privacyPolicyUrl get() = PRIVACY_DEFAULT
}
