/*
 * Helpers shared by the reminder tests. They reset the Room database and key-value store, click
 * the way a user would and find popups drawn over an activity. They also read back the calendar
 * rows the app inserted, through Robolectric's shadow content resolver. resetAndGrantCalendar runs
 * before each test, so rows, switches and permissions never carry over.
 */
package com.garrilix.bsdn

import android.Manifest
import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.ralrolio.room.database.TrackUIDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLooper
import unnamed.KvStore
import java.util.concurrent.TimeUnit
import com.garrilix.walk.app
import com.garrilix.walk.views

/** A fresh start: empty tables and switches, calendar access granted as the permission dialog would. */
fun resetAndGrantCalendar() {
    // Goes through db, so clearAllTables runs off the main thread.
    db { it.clearAllTables() }
    KvStore.clearAll()
    shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
}

/** Room refuses the main (test) thread, so the tests read it from another. */
fun <T> db(block: (TrackUIDatabase) -> T): T = runBlocking(Dispatchers.IO) { block(DatabaseManager.database) }

/** Runs the main looper while the background coroutines go on, until [done] holds. */
fun waitUntil(done: () -> Boolean) = com.garrilix.walk.waitUntil(sleepMs = 20, done = done)

/** A click as a person makes it: a second after the last, so the app's repeat-click guard lets it through. */
fun View.tap() {
    // Advancing the main looper's clock by a second first puts the tap past the guard's window;
    // the idle after runs what the click posted.
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    performClick()
    ShadowLooper.idleMainLooper()
}

/** The shown popup (XPopup draws it over the activity) of type [T]. */
inline fun <reified T : View> Activity.popup(): T = views(window.decorView).filterIsInstance<T>().last()

/** Clicks [id] in row [position] of the list. */
fun RecyclerView.clickInRow(position: Int, id: Int? = null) {
    // Waits until the row is bound, so the !! below holds.
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    (if (id == null) row else row.findViewById<View>(id)).tap()
}

/** Calendar rows the app inserted, as ContentValues. */
fun calendarInserts(uri: android.net.Uri) =
    shadowOf(app.contentResolver).insertStatements.filter { it.uri == uri }.map { it.contentValues }

/**
 * A getter, so every read returns the shadow of the application's current resolver.
 */
val resolver: ShadowContentResolver get() = shadowOf(app.contentResolver)
