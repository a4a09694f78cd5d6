/*
 * Turns a CustomAlertEntity into a calendar event and keeps the event id stored on the alert.
 * addCalender deletes the alert's previous event and works out how many days away the next firing
 * is, using the "、"-separated weekday numbers and the "HH:mm" alert time. It then adds the event
 * and writes the new id to both the entity and the database. The work runs in GlobalScope
 * coroutines and switches to Main only for toasts. addCalendarEventIfMissing checks calendar
 * permission first; deleteCalenderByEventId removes the event whose id is currently stored.
 */
package com.garrilix.common.utils.calendarutil

import android.app.Activity
import android.text.TextUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalendarCustomNotifyUtil(
        val activity: Activity,
        private val alertEntity: CustomAlertEntity
) {
    fun addCalendarEventIfMissing(showTips: Boolean) {
        // When permission is denied nothing is scheduled and no message is shown.
        if (!CalendarHelper.isPermissionDenied(activity)) {
            addCalender(showTips)
        }
    }

    fun deleteCalenderByEventId(showTips: Boolean) {
        GlobalScope.launch {
            CalendarHelper.deleteCalendarEvent(activity, alertEntity.eventId)
            if (showTips)
                withContext(Dispatchers.Main) {
                    ToastUtils.show("提醒删除成功！")
                }
        }
    }

    fun addCalender(showTips: Boolean) {
        GlobalScope.launch {
            //先删除
            CalendarHelper.deleteCalendarEvent(activity, alertEntity.eventId)

            val calendar = Calendar.getInstance()
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and repeat numbers are compared on
            // this scale.
            val weekNumToday = calendar.get(Calendar.DAY_OF_WEEK)

            val repeatDayNumbers:Array<String> =alertEntity.repeatDayNumbers.split("、").toTypedArray()
            // 求出下一次提醒距今天的天数
            val daysToAdd = if (repeatDayNumbers.isEmpty()||TextUtils.equals(repeatDayNumbers[0], "0"))
                0
            else {
                var day = 0
                for (i in repeatDayNumbers.indices) {
                    // Example: today is Tuesday (3), repeats are "2、5". 2 is not later than today,
                    // 5 is, so day = 5 - 3 = 2.
                    if (!TextUtils.isEmpty(repeatDayNumbers[i]) && (Integer.parseInt(repeatDayNumbers[i]) > weekNumToday ||
                                Integer.parseInt(repeatDayNumbers[i]) == weekNumToday && TimeUtils.getSecondsOfDay() <= alertEntity.convertSecond)) {
                        // Takes the first repeat day after today, or today while its time is
                        // still to come.
                        day = Integer.parseInt(repeatDayNumbers[i]) - weekNumToday
                        break
                    }
                    //最后一个仍不晚于今天，则顺延到下周的第一个
                    if (i == repeatDayNumbers.size - 1 && !TextUtils.isEmpty(repeatDayNumbers[i]) && Integer.parseInt(repeatDayNumbers[i]) <= weekNumToday) {
                        day = 7 - weekNumToday + Integer.parseInt(repeatDayNumbers[0])
                    }
                }
                day
            }
            // 不重复且今天的提醒时间已过，则顺延一天
            val dayOffset = if ((TextUtils.equals(repeatDayNumbers[0], "0") || TextUtils.isEmpty(repeatDayNumbers[0]))&&TimeUtils.getSecondsOfDay() > alertEntity.convertSecond) {
                daysToAdd + 1
            } else {
                daysToAdd
            }

            // 提醒的小时数
            val hourOfDay = Integer.parseInt(alertEntity.alertTime.substring(0, 2))
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay)
            // 提醒的分钟数
            val minute = Integer.parseInt(alertEntity.alertTime.substring(3, 5))
            calendar.set(Calendar.MINUTE, minute)
            // Seconds and milliseconds keep their current values. Each day of offset adds
            // 86,400,000 ms, so dayOffset 2 adds 172,800,000.
            val timeMillis = calendar.timeInMillis + 24L * 60 * 60 * dayOffset * 1000

            val eventId: Long = CalendarHelper.addCalendarEvent(activity, alertEntity.title, alertEntity.alertTime, timeMillis, 0, alertEntity.repeatDays)

            delay(100)
            //更新自定义闹钟日历id
            alertEntity.eventId = eventId
            // The entity is also updated in memory, so a later deleteCalenderByEventId on the same
            // instance removes this new event.
            DatabaseManager.database.customAlertDao().updateEventId(alertEntity.id, eventId)
            // The success toast appears only when showTips is set and isEventMissing returns false
            // for the title and time.
            if (!CalendarHelper.isEventMissing(activity.applicationContext, alertEntity.title, alertEntity.alertTime)&& showTips) {
                withContext(Dispatchers.Main) {
                    ToastUtils.show("自定义提醒设置成功！")
                }
            }
        }
    }
}
