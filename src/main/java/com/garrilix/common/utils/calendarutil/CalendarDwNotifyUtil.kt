/*
 * Keeps a daily calendar reminder for one fixed message at the time in notifyTime, using
 * CalendarHelper to delete, add and look up device calendar events inside GlobalScope coroutines.
 * addCalender clears matching events, creates one event per day for 30 days, then toasts on the
 * main thread if a lookup finds them. closeCalender deletes the events and toasts only if none
 * remain. toMillis turns each day and time into a start timestamp.
 */
package com.garrilix.common.utils.calendarutil

import android.app.Activity
import android.util.Log
import com.garrilix.common.utils.ToastUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.toDateString

/**
 * notifyTime is read by position, so the hour must be in characters 0–1 and the minute in
 * characters 3–4.
 */
class CalendarDwNotifyUtil constructor(
    val activity: Activity,
    var notifyTime: String,
    type: Int
) {
    /**日历事件的具体信息*/
    private val message = "步数大牛提醒您该喝水啦~"

    /**
     * 关闭提醒
     */
    fun closeCalender(showTips: Boolean) {
        GlobalScope.launch {
            CalendarHelper.deleteCalendarEvent(activity, message, notifyTime)
            // The toast needs calendar access to be granted and the lookup to report no event left
            // for this message and time.
            if (!CalendarHelper.isPermissionDenied(activity.applicationContext) &&
                CalendarHelper.isEventMissing(activity.applicationContext, message, notifyTime)
            ) {
                if (showTips) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.show("提醒删除成功！")
                    }
                }
            }
        }
    }

    /*** 添加日历提醒* showTips：是否展示结果 true 展示 */
    fun addCalender(showTips: Boolean) {
        GlobalScope.launch {
            // Removing earlier events with the same message and time first keeps repeated calls
            // from adding duplicates.
            CalendarHelper.deleteCalendarEvent(activity, message, notifyTime)
            val currentStr: String = System.currentTimeMillis().toDateString("yyyyMMdd")
            val dateTemp = arrayOfNulls<String>(30)
            for (i in 0 until 30) {
                // Each entry is today's yyyyMMdd value plus i as an integer, so i = 0 gives today.
                dateTemp[i] = (currentStr.toInt() + i).toString()
            }
            Log.d("添加了11", "")
            for (i in 0 until 30) {
                var dtstart: Long? = null
                dateTemp[i]?.let {
                    // With day "20240105" and notifyTime "09:30", this gives year 2024, month
                    // index 0, day 5, hour 9 and minute 30.
                    dtstart =
                        toMillis(
                            it.substring(0, 4).toInt(),
                            it.substring(4, 6).toInt() - 1,
                            it.substring(6, 8).toInt(),
                            notifyTime.substring(0, 2).toInt(),
                            notifyTime.substring(3, 5).toInt()
                        )
                }
                CalendarHelper.addCalendarEvent(activity, message, notifyTime, dtstart ?: 0L, 0, "")
            }
            if (!CalendarHelper.isEventMissing(activity.applicationContext, message, notifyTime)) {
                if (showTips) {
                    withContext(Dispatchers.Main) {
                        ToastUtils.show("喝水提醒设置成功！")
                    }
                }
            }
        }
    }

    fun addCalenderIfNeeded(showTips: Boolean) {
        // Adds the 30 days of events only when the calendar may be written.
        if (!CalendarHelper.isPermissionDenied(activity)) addCalender(showTips)
    }

    /**
     * 时间转成时间戳
     */
    fun toMillis(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long {
        // The default time zone is used, and seconds and milliseconds are zeroed so each event
        // starts exactly on the minute.
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = day
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }


}
