/*
 * Provides a clock and formatters for durations. The epoch time is read once, when the object is
 * initialised, and then advanced by SystemClock.elapsedRealtime. getServerTimeSeconds therefore
 * keeps counting through device sleep and ignores wall-clock changes made after that point;
 * getSecondsOfDay builds on it. The format functions turn a count of seconds into zero-padded
 * clock strings or Chinese day/hour/minute text, and give a fixed zero string for null or negative
 * input.
 */
package com.garrilix.common.utils

import android.os.SystemClock
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Calendar

object TimeUtils {

    /**
     * These two readings are taken together in init and form the reference pair that all later
     * time computations add to.
     */
    private var bootEpochSeconds: Long
    private var bootElapsedMillis: Long

    init {
        System.currentTimeMillis()
        bootEpochSeconds = System.currentTimeMillis()/1000
        bootElapsedMillis = SystemClock.elapsedRealtime()
    }

    private val defaultDF = ThreadLocal<SimpleDateFormat?>()

    /**
     * 获取当前时间戳（秒）
     */
    @JvmStatic
    fun getServerTimeSeconds():Long{
        // Example: initialised at epoch 1,000,000 s with 5,000 ms elapsed; at 12,999 ms elapsed
        // this gives 1,000,000 + 7,999/1000 = 1,000,007, because integer division drops the
        // partial second.
        return bootEpochSeconds + (SystemClock.elapsedRealtime() - bootElapsedMillis)/1000
    }

    /** Same as [getServerTimeSeconds]. */
    @JvmStatic
    fun currentTimeSeconds(): Long = getServerTimeSeconds()

    /** Seconds left as HH:mm:ss. */
    @JvmStatic
    fun formatTime(second: Long?): String = formatHourMinSec(second) ?: "00:00:00"

    /**
     * 时分秒
     */
    @JvmStatic
    fun formatHourMinSec(second: Long?): String? {
        var format = "00:00:00"
        if (second != null && second >= 0) {
            val hour = second / 3600
            // Values 0 to 9 get a leading zero. Hours are not capped at 24, so 90,000 s gives
            // 25:00:00.
            val hourString = if (hour > 9) hour else "0$hour"
            val min = second % 3600 / 60
            val minString = if (min > 9) min else "0$min"
            val sec = second % 60
            val secString = if (sec > 9) sec else "0$sec"
            format = "$hourString:$minString:$secString"
        }
        return format
    }

    /**
     * 获取当天0时0分0秒到现在为止的秒数
     */
    @JvmStatic
    fun getSecondsOfDay():Long{
        // Uses the default time zone of Calendar.getInstance on the derived epoch time; 14:05:09
        // gives 50,709.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = getServerTimeSeconds()*1000
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val min = calendar.get(Calendar.MINUTE)
        val second = calendar.get(Calendar.SECOND)
        Log.d("当前时分秒", hour.toString()+"  "+min.toString()+"  "+second.toString())
        return  (hour * 60 * 60 + min * 60 + second).toLong()
    }


    /**
     * 天时分秒
     */
    @JvmStatic
    fun formatDayHourMinSec(second: Long?): String {
        var format = "0天00:00:00"
        if (second != null && second >= 0) {
            // Example: 90,061 s is 1 day, 1 h, 1 min and 1 s, giving 1天01:01:01.
            val day = second / 86400
            val hour = second % 86400 / 3600
            val hourString = if (hour > 9) hour else "0$hour"
            val min = second % 86400 % 3600 / 60
            val minString = if (min > 9) min else "0$min"
            // The chained moduli reduce to second % 60.
            val sec = second % 86400 % 3600 % 3600 % 60
            val secString = if (sec > 9) sec else "0$sec"
            format = "${day}天$hourString:$minString:$secString"
        }
        return format
    }

    /**
     * x天x时x分x秒
     */
    @JvmStatic
    fun formatDayHourMinSecCn(second: Long?): String {
        var format = "0天0时0分0秒"
        if (second != null && second >= 0) {
            val day = second / 86400
            val hour = second % 86400 / 3600

            val min = second % 86400 % 3600 / 60

            val sec = second % 86400 % 3600 % 3600 % 60

            // No padding here: 3,725 s gives 0天1时2分5秒.
            format = "${day}天${hour}时${min}分${sec}秒"
        }
        return format
    }

    /**
     * 剩余时间：x小时x分钟后
     */
    @JvmStatic
    fun formatRemainingCn(second: Long?): String {
        var format = "0分钟后"
        if (second != null && second >= 0) {
            // Examples: 3,601 s gives 1小时1分钟后 because the leftover second rounds up to a minute,
            // 7,200 s gives 2小时后, and 0 s gives just 后.
            var currSecond = second
            var remainingString = ""
            val hour = currSecond / 3600
            if (hour > 0){
                remainingString = "${hour}小时"
            }
            currSecond %= 3600  //最后仍满足小时 取余3600

            var min = currSecond / 60
            val sec = currSecond % 60
            if (min <= 0 && sec > 0) {
                min = 1 //就算是1秒也要算为1分钟，凑整
            }
            if (min > 0){
                remainingString += "${min}分钟"
            }
            format = "${remainingString}后"
        }
        return format
    }


    /**
     * 分秒（mm:ss）
     */
    @JvmStatic
    fun formatMinSec(second: Long?): String {
        var format = "00:00"
        if (second != null && second >= 0) {
            // Minutes are not capped at 60, so 3,725 s gives 62:05.
            val min = second / 60
            val minString = if (min > 9) min else "0$min"
            val sec = second % 60
            val secString = if (sec > 9) sec else "0$sec"
            format = "$minString:$secString"
        }
        return format
    }
}
