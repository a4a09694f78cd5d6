/*
 * Keeps reminder events in a local calendar that it creates on first use under a fixed account.
 * Each add looks up or creates that calendar, inserts the event, then inserts an alert reminder.
 * Deletes and lookups match events either by row id or by title plus description. Provider calls
 * are wrapped, so errors such as a missing calendar permission end in -1, true or no effect
 * instead of an exception; isPermissionDenied lets callers check first.
 */
package com.garrilix.common.utils.calendarutil

import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import java.util.TimeZone

/**
 * The app's reminders in the phone's calendar (CalendarContract), kept in a local calendar of its
 * own. Events are found by title and description (the "HH:mm" time of the reminder).
 */
object CalendarHelper {
    /**
     * Account name and the LOCAL account type together identify the app's calendar; changing
     * either makes the next add create a new calendar.
     */
    private const val ACCOUNT_NAME = "garrilix_reminder"
    private const val CALENDAR_NAME = "提醒"
    /**
     * Length of each event: DTEND for a one-off event, DURATION for a repeating one.
     */
    private const val EVENT_MINUTES = 10L
    /**
     * Maps the day names accepted in repeatDays to RFC 5545 BYDAY codes.
     */
    private val WEEK_DAYS = mapOf(
        "星期一" to "MO", "星期二" to "TU", "星期三" to "WE", "星期四" to "TH",
        "星期五" to "FR", "星期六" to "SA", "星期日" to "SU"
    )
    /**
     * Matches title and description exactly, across every calendar, not only the app's own.
     */
    private const val EVENT_SELECTION =
        "${CalendarContract.Events.TITLE}=? AND ${CalendarContract.Events.DESCRIPTION}=?"

    /** True while the calendar may not be read or written. */
    fun isPermissionDenied(context: Context): Boolean =
        listOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).any {
            // Read and write must both be granted; missing either counts as denied.
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }

    /** The id of the app's calendar, made on first use; -1 when there is none. */
    private fun calendarId(context: Context): Long {
        val resolver = context.contentResolver
        // Looks for an existing calendar of this account and type first; the early return inside
        // use still closes the cursor.
        resolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.ACCOUNT_NAME}=? AND ${CalendarContract.Calendars.ACCOUNT_TYPE}=?",
            arrayOf(ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL), null
        )?.use { if (it.moveToFirst()) return it.getLong(0) }
        // Only sync adapters may insert calendars, so the URI carries CALLER_IS_SYNCADAPTER along
        // with the account name and type the insert is made for.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDAR_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE)
            // Owner access lets the app edit and delete its own events in this calendar.
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // A failed insert gives -1, which addCalendarEvent treats as failure; an answer such as
        // ".../calendars/7?caller_is_syncadapter=true" gives 7.
        return resolver.insert(uri, values)?.let { idOf(it) } ?: -1
    }

    /** The row id a provider's insert answered, also when it appended it after the query. */
    private fun idOf(uri: Uri): Long =
        uri.toString().substringAfterLast('/').substringBefore('?').toLongOrNull() ?: -1

    /**
     * Adds an event at [startMillis] with an alarm [remindMinutes] before it, repeated weekly on
     * [repeatDays] (day names joined with "、"; none repeats once). Returns its id, -1 on failure.
     */
    fun addCalendarEvent(
        context: Context, title: String, description: String, startMillis: Long,
        remindMinutes: Int, repeatDays: String
    ): Long = runCatching {
        // The calendar lookup runs inside runCatching, so a provider error here also ends in -1.
        val calendarId = calendarId(context)
        // runCatching is inline, so this return leaves addCalendarEvent itself with -1.
        if (calendarId < 0) return -1
        // Two known names joined by 、 become, say, [MO, WE]; unknown names are dropped, and with
        // none left the event doesn't repeat.
        val days = repeatDays.split("、").mapNotNull { WEEK_DAYS[it] }
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DESCRIPTION, description)
            put(CalendarContract.Events.DTSTART, startMillis)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.HAS_ALARM, 1)
            // The provider wants DTEND for a one-off event but DURATION without DTEND for a
            // recurring one; a 9:00 start ends at 9:10.
            if (days.isEmpty()) {
                put(CalendarContract.Events.DTEND, startMillis + EVENT_MINUTES * 60_000)
            } else {
                // For example, FREQ=WEEKLY;BYDAY=MO,WE with PT10M; the rule has no end, so it
                // repeats indefinitely.
                put(CalendarContract.Events.RRULE, "FREQ=WEEKLY;BYDAY=" + days.joinToString(","))
                put(CalendarContract.Events.DURATION, "PT${EVENT_MINUTES}M")
            }
        }
        // A null insert or an unparsable id returns -1 before any reminder is added.
        val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values) ?: return -1
        val eventId = idOf(eventUri).takeIf { it >= 0 } ?: return -1
        context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, remindMinutes)
            // The alert fires remindMinutes before each occurrence, as an on-device notification.
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        })
        // This id is what the id overload of deleteCalendarEvent takes to remove exactly this
        // event.
        eventId
    }.getOrElse { it.printStackTrace(); -1 }

    /** Deletes one event by its id; a negative id deletes nothing. */
    fun deleteCalendarEvent(context: Context, eventId: Long) {
        // The -1 from a failed add can be passed here, and it deletes nothing.
        if (eventId < 0) return
        runCatching {
            context.contentResolver.delete(
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null
            )
        }.onFailure { it.printStackTrace() }
    }

    /** Deletes every event with this title and description. */
    fun deleteCalendarEvent(context: Context, title: String, description: String) {
        runCatching {
            // Removes every match, including matches in other calendars and duplicates left by
            // repeated adds.
            context.contentResolver.delete(
                CalendarContract.Events.CONTENT_URI, EVENT_SELECTION, arrayOf(title, description)
            )
        }.onFailure { it.printStackTrace() }
    }

    /** True when no event with this title and description can be found. */
    fun isEventMissing(context: Context, title: String, description: String): Boolean = runCatching {
        // A null cursor or a failed query, such as one without permission, also answers true.
        context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID),
            EVENT_SELECTION, arrayOf(title, description), null
        )?.use { it.count == 0 } ?: true
    }.getOrDefault(true)
}
