package com.garrilix.walk

import androidx.test.core.app.ApplicationProvider
import com.garrilix.common.app.AppConfig
import com.garrilix.common.app.CommonApplication
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsOnHomeWithItsTabs() {
        val app = ApplicationProvider.getApplicationContext<CommonApplication>()
        assertSame(app, AppConfig.getApp())
        bindStepService(app)
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        try {
            val bar = home.findViewById<android.widget.LinearLayout>(R.id.home_tabs)
            assertEquals(home.tabs.size, bar.childCount)
            home.tabs.indices.forEach { index ->
                bar.getChildAt(index).performClick()
                assertEquals(index, home.currentTab)
                assertTrue(home.supportFragmentManager.findFragmentByTag("home_tab_$index")!!.isVisible)
            }
        } finally {
            // Its pages stay on the process-wide EventBus until destroyed, and would answer later tests' events.
            controller.pause().stop().destroy()
        }
    }
}
