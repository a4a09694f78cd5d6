// Stand-in for the today-step library (com.today.step.lib), not served by Maven Central: only the members this app calls.
package com.today.step.lib

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Binder
import android.os.IBinder
import org.json.JSONArray
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Counts today's steps from the step counter sensor (or, without one, the step detector), kept
 * in the preferences file "today_step" with one total per day; the count starts again at 0 on a
 * new day and carries on over a reboot. Started with "enableNotification" true, it keeps a
 * notification with today's count.
 */
class TodayStepService : Service(), SensorEventListener {
    private lateinit var prefs: SharedPreferences
    private var sensorManager: SensorManager? = null
    private var notify = false

    override fun onCreate() {
        super.onCreate()
        prefs = getSharedPreferences("today_step", Context.MODE_PRIVATE)
        val sm = getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        sensorManager = sm
        val sensor = sm?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: sm?.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
        if (sm != null && sensor != null) sm.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.hasExtra("enableNotification")) {
            notify = intent.getBooleanExtra("enableNotification", true)
            updateNotification()
        }
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder {
        if (intent != null && intent.hasExtra("enableNotification")) {
            notify = intent.getBooleanExtra("enableNotification", true)
            updateNotification()
        }
        return StepBinder()
    }

    override fun onDestroy() {
        sensorManager?.unregisterListener(this)
        super.onDestroy()
    }

    override fun onSensorChanged(event: SensorEvent) {
        val last = prefs.getLong(KEY_LAST_TOTAL, -1)
        val total = when (event.sensor.type) {
            Sensor.TYPE_STEP_COUNTER -> event.values[0].toLong()
            else -> (if (last < 0) 0 else last) + 1
        }
        synchronized(this) {
            rollDay()
            var base = prefs.getLong(KEY_BASE, -1)
            val steps = prefs.getInt(KEY_TODAY, 0)
            // First reading, or a counter that restarted (reboot): continue from today's count.
            if (base < 0 || total < base) base = total - steps
            val today = (total - base).toInt()
            prefs.edit().putLong(KEY_BASE, base).putLong(KEY_LAST_TOTAL, total).putInt(KEY_TODAY, today)
                .putInt(DAY + today(), today).apply()
            if (today != steps) updateNotification()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /** On a new day, keeps yesterday's count and starts today's at 0 from the last counter value. */
    private fun rollDay() {
        val today = today()
        val date = prefs.getString(KEY_DATE, null)
        if (date == today) return
        val e = prefs.edit().putString(KEY_DATE, today).putInt(KEY_TODAY, 0).putInt(DAY + today, 0)
        if (date != null) e.putInt(DAY + date, prefs.getInt(KEY_TODAY, 0))
        val last = prefs.getLong(KEY_LAST_TOTAL, -1)
        e.putLong(KEY_BASE, last).apply()
    }

    @Synchronized
    private fun todaySteps(): Int {
        rollDay()
        return prefs.getInt(KEY_TODAY, 0)
    }

    private fun stepsByDate(startDate: String, period: Int): String {
        val cal = Calendar.getInstance()
        try {
            cal.time = format().parse(startDate) ?: return "[]"
        } catch (e: ParseException) {
            return "[]"
        }
        rollDay()
        val out = JSONArray()
        repeat(period.coerceAtLeast(0)) {
            val d = format().format(cal.time)
            out.put(JSONObject().put("date", d).put("step", prefs.getInt(DAY + d, 0)))
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        return out.toString()
    }

    private fun updateNotification() {
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager? ?: return
        if (!notify) {
            nm.cancel(NOTIFICATION_ID)
            return
        }
        nm.createNotificationChannel(NotificationChannel(CHANNEL, "计步", NotificationManager.IMPORTANCE_LOW))
        val icon = applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_dialog_info
        val n = Notification.Builder(this, CHANNEL).setSmallIcon(icon).setOngoing(true)
            .setContentTitle("今日步数").setContentText("${prefs.getInt(KEY_TODAY, 0)} 步").build()
        nm.notify(NOTIFICATION_ID, n)
    }

    private fun today() = format().format(System.currentTimeMillis())

    private fun format() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    private inner class StepBinder : Binder(), ISportStepInterface, IStepService {
        override fun asBinder(): IBinder = this
        override fun getCurrentTimeSportStep(): Int = todaySteps()
        override fun getTodayStep(): Int = todaySteps()
        override fun getStepsByDate(startDate: String?, period: Int): String = stepsByDate(startDate ?: "", period)
    }

    private companion object {
        const val KEY_DATE = "date"
        const val KEY_BASE = "base"
        const val KEY_TODAY = "today"
        const val KEY_LAST_TOTAL = "last_total"
        const val DAY = "day_"
        const val CHANNEL = "today_step"
        const val NOTIFICATION_ID = 0x57E9
    }
}
