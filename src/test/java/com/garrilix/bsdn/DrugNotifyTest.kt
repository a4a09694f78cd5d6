package com.garrilix.bsdn

import android.Manifest
import android.content.pm.PackageManager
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
import com.garrilix.walk.app
import com.garrilix.walk.open

@RunWith(RobolectricTestRunner::class)
class DrugNotifyTest {
    @Before
    fun setUp() {
        resetAndGrantCalendar()
        shadowOf(app).denyPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
    }

    @Test
    fun drugReminderIsWrittenToCalendarAndDatabase() {
        val page = ToolDrugNotifyFragment()
        val activity = open(page)
        val adapter = page.mDatabind.recyclerView.adapter as ToolDrugNotifyAdapter
        waitUntil { adapter.data.size == 3 }
        assertEquals("08:00", adapter.data[0].drugTime)

        page.mDatabind.recyclerView.clickInRow(0, R.id.switchIv)
        // Calendar access is asked for as the app does: its dialog, then the system request.
        DataBindingUtil.getBinding<DialogAuthCalendarPermissionBinding>(activity.popup<AuthCalendarPermissionDialog>().popupImplView)!!
            .btnConfirm.tap()
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        waitUntil { db { it.drugDao().getActiveDrugs() }.size == 1 }
        assertEquals("08:00", db { it.drugDao().getActiveDrugs() }.single().drugTime)
        assertTrue(KvStore.getBoolean("IS_SWITCH_MEDICINE"))
        // One event a day for the default 5 days, each with its alarm.
        waitUntil {
            calendarInserts(CalendarContract.Events.CONTENT_URI)
                .count { it.getAsString(CalendarContract.Events.TITLE) == "提醒您该吃药了~" } == 5
        }
        val events = calendarInserts(CalendarContract.Events.CONTENT_URI)
        assertTrue(events.all { it.getAsString(CalendarContract.Events.DESCRIPTION) == "08:00" })
        assertEquals(5, calendarInserts(CalendarContract.Reminders.CONTENT_URI).size)
    }
}
