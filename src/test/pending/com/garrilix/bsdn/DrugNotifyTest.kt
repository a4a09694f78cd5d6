package com.garrilix.bsdn

import android.provider.CalendarContract
import com.garrilix.bsdn.adapter.ToolDrugNotifyAdapter
import com.garrilix.bsdn.fragment.ToolDrugNotifyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.KvStore

@RunWith(RobolectricTestRunner::class)
class DrugNotifyTest {
    @Before
    fun setUp() = resetAndGrantCalendar()

    @Test
    fun drugReminderIsWrittenToCalendarAndDatabase() {
        val page = ToolDrugNotifyFragment()
        open(page)
        val adapter = page.mDatabind.recyclerView.adapter as ToolDrugNotifyAdapter
        waitUntil { adapter.data.size == 3 }
        assertEquals("08:00", adapter.data[0].drugTime)

        page.mDatabind.recyclerView.clickInRow(0, R.id.switchIv)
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
