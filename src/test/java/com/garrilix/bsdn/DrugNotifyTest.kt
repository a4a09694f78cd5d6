/*
 * Drives the drug-reminder page end to end under Robolectric against a stub server. The home tab's
 * timing-alert fragment opens the reminder list. The calendar permission is then refused twice and
 * granted once, and the test checks the database rows, the KvStore flag and the calendar inserts
 * after each step. Last, it moves a row's time onto one that already exists, and checks that the
 * refused change leaves that row's time, switch and calendar events as they were. The home
 * activity and the server are closed in the finally block whatever assertion fails.
 */
package com.garrilix.bsdn

import android.Manifest
import android.provider.CalendarContract
import androidx.databinding.DataBindingUtil
import com.garrilix.bsdn.adapter.ToolDrugNotifyAdapter
import com.garrilix.bsdn.databinding.DialogAuthCalendarPermissionBinding
import com.garrilix.bsdn.dialog.AuthCalendarPermissionDialog
import com.garrilix.bsdn.fragment.ToolDrugNotifyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.KvStore
import android.view.View
import android.widget.TextView
import com.garrilix.bsdn.dialog.SelectDrugNotifyTimeDialog
import com.garrilix.bsdn.fragment.ToolTimingAlertFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.answerPermission
import com.garrilix.walk.app
import com.garrilix.walk.homeTab
import com.garrilix.walk.shutdown
import com.garrilix.walk.startStubServer
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DrugNotifyTest {
    @Before
    fun setUp() {
        // Permissions are denied after the reset, so switching a row on has to go through the
        // app's own dialog and system request; answerPermission then decides each outcome.
        resetAndGrantCalendar()
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }

    @Test
    fun drugReminderIsWrittenToCalendarAndDatabaseAndARefusedTimeLeavesItsRow() {
        val server = startStubServer()
        val (controller, tools) = homeTab<ToolTimingAlertFragment>()
        try {
            // The three default rows must exist in the database before the tap, or the list page
            // could load with nothing to click.
            waitUntil { db { it.drugDao().getAllDrugs() }.size == 3 }
            tools.mDatabind.clRepeat.tap()
            // The home activity is paused as it would be when the reminder page covers it; that
            // page is then built from the intent the tap started.
            controller.pause()
            val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
            val page = activity.supportFragmentManager.fragments.filterIsInstance<ToolDrugNotifyFragment>().single()
            val adapter = page.mDatabind.recyclerView.adapter as ToolDrugNotifyAdapter
            waitUntil { adapter.data.size == 3 }
            assertEquals("08:00", adapter.data[0].drugTime)

            // Calendar access is asked for as the app does: its dialog, then the system request. Two questions answered no
            // are both refused as answered, the row left off; the third, answered yes, switches it on.
            fun switchFirst(granted: Boolean) {
                page.mDatabind.recyclerView.clickInRow(0, R.id.switchIv)
                // The binding is read from the popup's view because the confirm button is reached
                // through the dialog's data binding.
                DataBindingUtil.getBinding<DialogAuthCalendarPermissionBinding>(activity.popup<AuthCalendarPermissionDialog>().popupImplView)!!
                    .btnConfirm.tap()
                answerPermission(activity, granted)
            }
            // Each refusal must raise the missing-permission toast; resetting the toasts makes the
            // second wait look for a new toast rather than match the first one.
            repeat(2) {
                switchFirst(false)
                waitUntil { ShadowToast.getTextOfLatestToast() == "缺少读写日历权限，无法开启提醒哦~" }
                ShadowToast.reset()
            }
            // After two refusals there is no active row, and the adapter's copy also still shows
            // switch 0.
            assertTrue(db { it.drugDao().getActiveDrugs() }.isEmpty() && adapter.data[0].drugSwitch == 0)
            switchFirst(true)
            waitUntil { db { it.drugDao().getActiveDrugs() }.size == 1 }
            assertEquals("08:00", db { it.drugDao().getActiveDrugs() }.single().drugTime)
            assertTrue(KvStore.getBoolean("IS_SWITCH_MEDICINE"))
            // One event a day for the default 5 days, each with its alarm.
            fun at(time: String) = calendarInserts(CalendarContract.Events.CONTENT_URI).count { it.getAsString(CalendarContract.Events.DESCRIPTION) == time }
            waitUntil { at("08:00") == 5 }
            val events = calendarInserts(CalendarContract.Events.CONTENT_URI)
            assertTrue(events.all { it.getAsString(CalendarContract.Events.TITLE) == "提醒您该吃药了~" && it.getAsString(CalendarContract.Events.DESCRIPTION) == "08:00" })
            // Each event gets one reminder insert, so the reminder count equals the 5 events.
            assertEquals(5, calendarInserts(CalendarContract.Reminders.CONTENT_URI).size)

            // 12:30 moved onto 08:00, the first row's time, is refused and leaves its row as it was: drawn and kept 12:30,
            // its switch on and off writes and deletes 12:30 events only.
            fun deletes() = resolver.deleteStatements.count { "08:00" in it.selectionArgs.orEmpty() }
            val deleted = deletes()
            fun shown(row: Int) = page.mDatabind.recyclerView.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.timeTv).text.toString()
            page.mDatabind.recyclerView.clickInRow(1, R.id.timeTv)
            // The dialog is confirmed with its preselected time, 08:00, which already belongs to
            // row 0.
            activity.popup<SelectDrugNotifyTimeDialog>().findViewById<View>(R.id.tvConfirm).tap() // 08:00
            waitUntil { ShadowToast.getTextOfLatestToast() == "当前时间段提醒已存在！" }
            page.mDatabind.recyclerView.clickInRow(1, R.id.switchIv)
            // Switching row 1 on writes its own five 12:30 events and adds a second active row;
            // switching it off again brings the active rows back to one.
            waitUntil { at("12:30") == 5 && db { it.drugDao().getActiveDrugs() }.size == 2 }
            page.mDatabind.recyclerView.clickInRow(1, R.id.switchIv)
            waitUntil { db { it.drugDao().getActiveDrugs() }.size == 1 }
            // Rows come back in time order: row 0 stays on, and row 1 keeps 12:30 and is off.
            assertEquals(listOf("08:00 1", "12:30 0", "18:30 0"), db { it.drugDao().getAllDrugs() }.map { "${it.drugTime} ${it.drugSwitch}" })
            assertEquals("12:30", shown(1))
            assertTrue(at("08:00") == 5 && deletes() == deleted)
        } finally {
            controller.pause().stop().destroy()
            server.shutdown()
        }
    }
}
