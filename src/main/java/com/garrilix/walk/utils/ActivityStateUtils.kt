/*
 * Manages one repeating sign-in reminder event in the system calendar and keeps its event id in
 * KvStore. The instance methods only route a request. With permission granted the change runs at
 * once; otherwise a viewless PermissionFragment asks for permission and carries on once answered.
 * The insert or delete itself runs on one background thread, and each handled request ends with
 * one CalendarRemindEvent whose flag says whether it worked. isCalendarRemindOn checks the stored
 * id against the calendar provider, so an event deleted in the calendar reads as off.
 */
package com.garrilix.walk.utils

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.event.CalendarRemindEvent
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.Executors
import org.greenrobot.eventbus.EventBus
import unnamed.KvStore

/**
 * The daily sign-in reminder in the system calendar. Turning it on or off asks for the calendar
 * permission when needed, writes or deletes a daily 9:00 event with an alert, and reports the
 * outcome as a [CalendarRemindEvent].
 */
class ActivityStateUtils {

    /** Turns the reminder [on] or off; [requestCode] is used for the permission request. */
    fun setCalendarRemind(requestCode: Int, activity: Activity?, on: Boolean) {
        // A null activity returns without posting any CalendarRemindEvent.
        val act = activity ?: return
        if (hasPermission(act)) {
            apply(act.applicationContext, on)
        } else if (act is FragmentActivity && !act.isFinishing) {
            // The fragment has no view and exists only to receive the permission result;
            // commitAllowingStateLoss lets the request go ahead even after the activity has saved
            // its state.
            act.supportFragmentManager.beginTransaction()
                .add(PermissionFragment.create(requestCode, on), PermissionFragment.TAG)
                .commitAllowingStateLoss()
        } else {
            // With no FragmentActivity to host the request, or when it is finishing, the change is
            // reported as failed.
            EventBus.getDefault().post(CalendarRemindEvent(false))
        }
    }

    /**
     * These three aliases behave exactly like setCalendarRemind.
     */
    fun startForResult(requestCode: Int, activity: Activity?, on: Boolean) = setCalendarRemind(requestCode, activity, on)
    fun launchForResult(requestCode: Int, activity: Activity?, on: Boolean) = setCalendarRemind(requestCode, activity, on)
    fun requestPermission(requestCode: Int, activity: Activity?, on: Boolean) = setCalendarRemind(requestCode, activity, on)

    /** Asks for the calendar permissions, then carries on with the reminder change. */
    class PermissionFragment : Fragment() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Asked only on first creation; a fragment restored after recreation waits for the
            // pending result instead of asking again.
            if (savedInstanceState == null) {
                @Suppress("DEPRECATION")
                requestPermissions(PERMISSIONS, requireArguments().getInt(ARG_CODE))
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // Both calendar permissions must be granted; an empty result, as from an interrupted
            // request, counts as refused.
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            // The application context is used because the background work can outlive this
            // fragment, which removes itself right afterwards.
            val ctx = requireContext().applicationContext
            if (granted) apply(ctx, requireArguments().getBoolean(ARG_ON)) else EventBus.getDefault().post(CalendarRemindEvent(false))
            // Each request adds a new fragment, so this one removes itself once the answer is
            // handled.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        companion object {
            const val TAG = "calendar_remind_permission"
            private const val ARG_CODE = "code"
            private const val ARG_ON = "on"
            fun create(code: Int, on: Boolean) = PermissionFragment().apply {
                arguments = Bundle().apply { putInt(ARG_CODE, code); putBoolean(ARG_ON, on) }
            }
        }
    }

    companion object {
        private const val KEY_EVENT_ID = "KEY_SIGN_REMIND_EVENT_ID"
        private const val TITLE = "签到提醒"
        private val PERMISSIONS = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        /**
         * A single thread runs all calendar writes in order, so an on followed quickly by an off
         * cannot interleave.
         */
        private val worker = Executors.newSingleThreadExecutor()

        private fun hasPermission(context: Context) = PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        /** Whether the sign-in reminder is in the calendar. */
        @JvmStatic
        fun isCalendarRemindOn(context: Context?): Boolean {
            val ctx = context ?: return false
            val id = KvStore.getLong(KEY_EVENT_ID, -1L)
            // With a negative stored id or without permission the answer is off, and the provider
            // is not queried.
            if (id < 0 || !hasPermission(ctx)) return false
            // On only when the event row exists and its DELETED column is 0; a missing row, a
            // deleted row, a null cursor or a query error all read as off.
            return try {
                ctx.contentResolver.query(
                    ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id),
                    arrayOf(CalendarContract.Events._ID, CalendarContract.Events.DELETED), null, null, null,
                )?.use { it.moveToFirst() && it.getInt(1) == 0 } ?: false
            } catch (e: Exception) {
                false
            }
        }

        @JvmStatic fun hasReminder(context: Context?) = isCalendarRemindOn(context)
        @JvmStatic fun isPermitted(context: Context?) = isCalendarRemindOn(context)
        @JvmStatic fun isActive(context: Context?) = isCalendarRemindOn(context)
        @JvmStatic fun isAlive(context: Context?) = isCalendarRemindOn(context)

        private fun apply(context: Context, on: Boolean) {
            // Provider writes happen off the calling thread, so the event is posted from the
            // worker thread, and any exception becomes false.
            worker.execute {
                val ok = try {
                    if (on) add(context) else remove(context)
                } catch (e: Exception) {
                    false
                }
                EventBus.getDefault().post(CalendarRemindEvent(ok))
            }
        }

        private fun remove(context: Context): Boolean {
            val id = KvStore.getLong(KEY_EVENT_ID, -1L)
            if (id >= 0) context.contentResolver.delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id), null, null)
            // The stored id is cleared even when nothing was stored or nothing was deleted, so
            // turning the reminder off always reports success.
            KvStore.putLong(KEY_EVENT_ID, -1L)
            return true
        }

        private fun add(context: Context): Boolean {
            // A live existing event counts as success, so turning the reminder on twice adds no
            // duplicate.
            if (isCalendarRemindOn(context)) return true
            val calendarId = calendarId(context) ?: return false
            // The first occurrence is today at 9:00 if that is still ahead, else tomorrow. At 8:30
            // it starts today, at 10:15 it starts tomorrow at 9:00, and exactly 9:00:00.000 also
            // moves to tomorrow.
            val start = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                if (timeInMillis <= System.currentTimeMillis()) add(Calendar.DAY_OF_MONTH, 1)
            }
            val event = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, TITLE)
                put(CalendarContract.Events.DESCRIPTION, "今天的签到奖励还没领，快去签到吧")
                put(CalendarContract.Events.DTSTART, start.timeInMillis)
                // A repeating event takes a duration instead of an end time: ten minutes, repeated
                // daily from DTSTART.
                put(CalendarContract.Events.DURATION, "PT10M")
                put(CalendarContract.Events.RRULE, "FREQ=DAILY")
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                put(CalendarContract.Events.HAS_ALARM, 1)
            }
            // A null insert result means the provider did not create the event, which is reported
            // as failure.
            val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, event) ?: return false
            val eventId = ContentUris.parseId(uri)
            // An alert set 0 minutes before the event, so it fires at 9:00 itself.
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                put(CalendarContract.Reminders.MINUTES, 0)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            })
            // Stored only after the inserts, so isCalendarRemindOn and remove find this exact
            // event.
            KvStore.putLong(KEY_EVENT_ID, eventId)
            return true
        }

        /** The first visible writable calendar, or a new local one for this app when there is none. */
        private fun calendarId(context: Context): Long? {
            // Takes the first calendar that is visible and has contributor access or higher; the
            // query has no sort order, so the provider decides which one comes first.
            context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
                "${CalendarContract.Calendars.VISIBLE} = ? AND ${CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
                arrayOf("1", CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR.toString()), null,
            )?.use { if (it.moveToFirst()) return it.getLong(0) }
            val account = context.packageName
            // Creating a calendar needs the sync-adapter form of the URI, with the account name
            // and the local account type repeated as query parameters.
            val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, account)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build()
            // The new local calendar belongs to an account named after the package; a null insert
            // result here makes add report failure.
            val created = context.contentResolver.insert(uri, ContentValues().apply {
                put(CalendarContract.Calendars.NAME, account)
                put(CalendarContract.Calendars.ACCOUNT_NAME, account)
                put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "提醒")
                put(CalendarContract.Calendars.VISIBLE, 1)
                put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
                put(CalendarContract.Calendars.OWNER_ACCOUNT, account)
                put(CalendarContract.Calendars.SYNC_EVENTS, 1)
                put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
            }) ?: return null
            return ContentUris.parseId(created)
        }
    }
}
