/*
 * Robolectric tests of drinking-water reminders, whose page lists eight time rows, each with a
 * switch and an editable time. Switching a row on marks it enabled in Room and sets
 * IS_SWITCH_WATER. It also writes one calendar event a day for 30 days, with the time as each
 * event's description, which is how the tests count inserts per time. The second test moves
 * between HomeActivity's tools tab and the water page, so a change made on one must hold on the
 * other.
 */
package com.garrilix.bsdn

import android.provider.CalendarContract
import com.garrilix.bsdn.adapter.ToolDwNotifyAdapter
import com.garrilix.bsdn.fragment.ToolDWNotifyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.view.View
import com.garrilix.bsdn.dialog.SelectDrugNotifyTimeDialog
import com.garrilix.bsdn.fragment.ToolTimingAlertFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.homeTab
import com.garrilix.walk.shutdown
import com.garrilix.walk.startStubServer
import me.simple.picker.widget.TextPickerView
import unnamed.KvStore
import com.garrilix.walk.open

@RunWith(RobolectricTestRunner::class)
class DrinkWaterNotifyTest {
    @Before
    fun setUp() = resetAndGrantCalendar()

    @Test
    fun drinkingWaterReminderIsSet() {
        val page = ToolDWNotifyFragment()
        open(page)
        val adapter = page.mDatabind.recyclerView.adapter as ToolDwNotifyAdapter
        // All eight rows must be loaded before the third one is clicked.
        waitUntil { adapter.data.size == 8 }

        page.mDatabind.recyclerView.clickInRow(2, R.id.switchIv) // 11:30
        waitUntil { db { it.waterDao().getEnabledWater() }.size == 1 }
        assertEquals("11:30", db { it.waterDao().getEnabledWater() }.single().timeStr)
        // The flag in KvStore is set along with the Room row.
        assertTrue(KvStore.getBoolean("IS_SWITCH_WATER"))
        // One event a day for 30 days.
        waitUntil {
            calendarInserts(CalendarContract.Events.CONTENT_URI)
                .count { it.getAsString(CalendarContract.Events.DESCRIPTION) == "11:30" } == 30
        }
        assertEquals("步数大牛提醒您该喝水啦~", calendarInserts(CalendarContract.Events.CONTENT_URI)[0].getAsString(CalendarContract.Events.TITLE))
    }

    @Test
    fun aTimeChangedOnTheWaterPageIsKeptByTheToolsTabSwitch() {
        val server = startStubServer()
        val (controller, tools) = homeTab<ToolTimingAlertFragment>()
        try {
            // The eight rows are in Room before the tools tab's content area is tapped to open the
            // water page.
            waitUntil { db { it.waterDao().getWaterList() }.size == 8 }
            tools.mDatabind.clContent.tap()
            // Paused as it would be with the water page covering it.
            controller.pause()
            val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
            val water = page.supportFragmentManager.fragments.filterIsInstance<ToolDWNotifyFragment>().single()
            waitUntil { (water.mDatabind.recyclerView.adapter as ToolDwNotifyAdapter).data.size == 8 }
            // 09:00, the second row's time, is refused and leaves the first row as it was: its switch sets 08:00 and
            // leaves the 09:00 events alone; switched off again for what follows.
            fun at(time: String) = calendarInserts(CalendarContract.Events.CONTENT_URI).count { it.getAsString(CalendarContract.Events.DESCRIPTION) == time }
            water.mDatabind.recyclerView.clickInRow(0, R.id.timeTv)
            // Hour 09 on the first row clashes with the second row's 09:00, which should bring the
            // refusal toast.
            page.popup<SelectDrugNotifyTimeDialog>().run { findViewById<TextPickerView>(R.id.hTimeTpv).selectedItem("09"); findViewById<View>(R.id.tvConfirm).tap() }
            waitUntil { ShadowToast.getTextOfLatestToast() == "当前时间段提醒已存在！" }
            water.mDatabind.recyclerView.clickInRow(0, R.id.switchIv)
            waitUntil { at("08:00") == 30 && db { it.waterDao().getEnabledWater() }.singleOrNull()?.timeStr == "08:00" }
            // No delete may name 09:00 and no 09:00 event may be written, so the refused edit
            // never touched the second row's time.
            assertTrue(resolver.deleteStatements.none { "09:00" in it.selectionArgs.orEmpty() } && at("09:00") == 0)
            water.mDatabind.recyclerView.clickInRow(0, R.id.switchIv)
            waitUntil { db { it.waterDao().getEnabledWater() }.isEmpty() }
            water.mDatabind.recyclerView.clickInRow(0, R.id.timeTv) // 08:00
            val time = page.popup<SelectDrugNotifyTimeDialog>()
            time.findViewById<TextPickerView>(R.id.hTimeTpv).selectedItem("07")
            time.findViewById<View>(R.id.tvConfirm).tap()
            // Row 0 is the first row, whose time was just set to 07:00.
            waitUntil { db { it.waterDao().getWaterList() }[0]!!.timeStr == "07:00" }
            page.finish()
            controller.resume()
            // The pause gives work started by the resumed tab time to run before its switch is
            // tapped.
            Thread.sleep(500)
            tools.mDatabind.tvTime.tap() // the water switch: every row's 30 days, all written before the next test starts
            // Every row, whatever its time now, must have its 30 events, so nothing is still being
            // written when the test ends.
            waitUntil { db { it.waterDao().getWaterList() }.all { w -> at(w!!.timeStr) == 30 } }
            assertEquals("07:00", db { it.waterDao().getWaterList() }[0]!!.timeStr)
        } finally {
            controller.pause().stop().destroy()
            server.shutdown()
        }
    }
}
