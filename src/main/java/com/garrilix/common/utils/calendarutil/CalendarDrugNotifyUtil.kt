/*
 * Schedules and removes daily medicine-reminder events in the device calendar, keyed by a fixed
 * reminder text plus the notifyTime string given at construction. addCalender first deletes the
 * matching events, then builds one yyyyMMdd string per day starting today, turns each into a
 * timestamp with notifyTime's hour and minute through toMillis, and inserts one event per day.
 * closeCalender only runs the delete. Both run inside a GlobalScope coroutine and switch to the
 * main dispatcher only to show a success toast, which depends on showTips and a follow-up lookup
 * of the events.
 */
package com.garrilix.common.utils.calendarutil

import android.app.Activity
import com.garrilix.common.utils.ToastUtils
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DateFormatUtils

/*
 *  @描述：    日历通知吃药
 */
class CalendarDrugNotifyUtil(val activity: Activity, val notifyTime: String) {
    /**
     * This text goes with notifyTime into every delete, insert and lookup call, so the two
     * together pick out the events that this class manages.
     */
    private val reminderText = "提醒您该吃药了~"

    fun closeCalender(showTips: Boolean) {
        GlobalScope.launch {
            //删除日历全部事件
            CalendarHelper.deleteCalendarEvent(
                activity,
                reminderText,
                notifyTime
            )

            //判断日历日程是否已经删除
            if (!CalendarHelper.isPermissionDenied(activity.applicationContext) && CalendarHelper.isEventMissing(
                    activity.applicationContext,
                    reminderText,
                    notifyTime
                ) && showTips
            ) {
                // The toast appears only when permission is not denied, no matching event is found
                // and showTips is true.
                withContext(Dispatchers.Main) { ToastUtils.showShort("提醒删除成功！") }
            }
        }

    }

    /**
     * 增加循环吃药日历日程
     */
    fun addCalender(keepDay: Int, showTips: Boolean) {
        GlobalScope.launch {
            //删除日历全部事件
            CalendarHelper.deleteCalendarEvent(
                activity,
                reminderText,
                notifyTime
            )

            //循环逻辑
            // A keepDay of 0 inserts nothing, and a negative value throws when the array is
            // created.
            val nowArr = arrayOfNulls<String>(keepDay)
            for (i in 0 until keepDay) {
                // Each date is today plus i days, worked out with Calendar and written as
                // yyyyMMdd, so month and year boundaries roll over correctly.
                val dayCal = Calendar.getInstance()
                dayCal.add(Calendar.DAY_OF_MONTH, i)
                nowArr[i] = DateFormatUtils.format(dayCal.timeInMillis, "yyyyMMdd")
            }

            for (i in 0 until keepDay) {
                var timeMillis: Long? = null
                val item = nowArr[i]
                if (item != null) {
                    val y = item.substring(0, 4).run(Integer::parseInt)
                    // Calendar months start at zero, so a month field of "03" becomes 2.
                    val M = item.substring(4, 6).run(Integer::parseInt) - 1
                    val d = item.substring(6, 8).run(Integer::parseInt)
                    // notifyTime is read as two hour digits, one separator character, then two
                    // minute digits: "08:30" gives h = 8 and m = 30, and a shorter string throws
                    // here.
                    val h = notifyTime.substring(0, 2).run(Integer::parseInt)
                    val m = notifyTime.substring(3, 5).run(Integer::parseInt)
                    timeMillis = toMillis(y, M, d, h, m)
                }
                timeMillis?.let {
                    //插入一个日历日程
                    CalendarHelper.addCalendarEvent(activity, reminderText, notifyTime, it, 0, "")
                }
            }

            //判断日历日程是否已经设置成功
            if (!CalendarHelper.isEventMissing(
                    activity.applicationContext,
                    reminderText,
                    notifyTime
                ) && showTips
            ) {
                // The check is a single lookup for the reminder text and time, so it confirms that
                // a matching event exists rather than counting the days inserted.
                withContext(Dispatchers.Main) { ToastUtils.showShort("吃药提醒设置成功！") }

            }
        }
    }

    //判断是否有读写日历权限,没有权限如果允许
    fun addCalenderIfPermitted(keepDay: Int, showTips: Boolean) {
        // When the check reports that permission is denied, nothing is scheduled and no permission
        // request is made here.
        if (!CalendarHelper.isPermissionDenied(activity)) {
            addCalender(keepDay, showTips)
        }
    }

    /**
     * 将年、月、日、时、分、的时间转换为时间戳的毫秒值
     *
     * @param year   年
     * @param month  月
     * @param day    日
     * @param hour   时
     * @param minute 分
     * @return 当前时间的毫秒值
     */
    fun toMillis(year: Int, month: Int, day: Int, hour: Int, minute: Int): Long {
        // Starts from the current instant in the default time zone. Second and millisecond are set
        // to zero so the result lands exactly on the minute, e.g. hour 8 and minute 30 give
        // 08:30:00.000 on that day.
        val c = Calendar.getInstance()
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month)
        c.set(Calendar.DAY_OF_MONTH, day)
        c.set(Calendar.HOUR_OF_DAY, hour)
        c.set(Calendar.MINUTE, minute)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }
}
