/*
 * Hosts the settings module's AboutUsFragment as this activity's page through
 * FragmentHostActivity.
 */
package com.garrilix.walk.home.activity

import com.common.setting.ui.fragment.AboutUsFragment
import com.garrilix.walk.plays.activity.FragmentHostActivity

/** 关于我们: the app version page of the settings module. */
class AboutActivity : FragmentHostActivity() {
    override fun createPage() = AboutUsFragment()
}
