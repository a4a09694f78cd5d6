package com.garrilix.bsdn

import android.provider.CalendarContract
import com.garrilix.bsdn.adapter.ToolDwNotifyAdapter
import com.garrilix.bsdn.fragment.ToolDWNotifyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        waitUntil { adapter.data.size == 8 }

        page.mDatabind.recyclerView.clickInRow(2, R.id.switchIv) // 11:30
        waitUntil { db { it.waterDao().getEnabledWater() }.size == 1 }
        assertEquals("11:30", db { it.waterDao().getEnabledWater() }.single().timeStr)
        assertTrue(KvStore.getBoolean("IS_SWITCH_WATER"))
        // One event a day for 30 days.
        waitUntil {
            calendarInserts(CalendarContract.Events.CONTENT_URI)
                .count { it.getAsString(CalendarContract.Events.DESCRIPTION) == "11:30" } == 30
        }
        assertEquals("步数大牛提醒您该喝水啦~", calendarInserts(CalendarContract.Events.CONTENT_URI)[0].getAsString(CalendarContract.Events.TITLE))
    }
}
