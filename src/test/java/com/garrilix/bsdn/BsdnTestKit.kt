package com.garrilix.bsdn

import android.Manifest
import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.ralrolio.room.database.TrackUIDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowLooper
import unnamed.KvStore
import java.util.concurrent.TimeUnit

val app: Application get() = ApplicationProvider.getApplicationContext()

/** A fresh start: empty tables and switches, calendar access granted as the permission dialog would. */
fun resetAndGrantCalendar() {
    db { it.clearAllTables() }
    KvStore.clearAll()
    shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
}

/** Room refuses the main (test) thread, so the tests read it from another. */
fun <T> db(block: (TrackUIDatabase) -> T): T = runBlocking(Dispatchers.IO) { block(DatabaseManager.database) }

/** Opens [fragment] as the app does, in BaseReplaceFragmentActivity. */
fun open(fragment: Fragment): BaseReplaceFragmentActivity =
    Robolectric.buildActivity(
        BaseReplaceFragmentActivity::class.java, BaseReplaceFragmentActivity.createIntent(fragment, app)
    ).setup().get()

/** Runs the main looper while the background coroutines go on, until [done] holds. */
fun waitUntil(done: () -> Boolean) = com.garrilix.walk.waitUntil(sleepMs = 20, done = done)

/** A click as a person makes it: a second after the last, so the app's repeat-click guard lets it through. */
fun View.tap() {
    ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    performClick()
    ShadowLooper.idleMainLooper()
}

/** The shown popup (XPopup draws it over the activity) of type [T]. */
inline fun <reified T : View> Activity.popup(): T = views(window.decorView).filterIsInstance<T>().last()

fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** Clicks [id] in row [position] of the list. */
fun RecyclerView.clickInRow(position: Int, id: Int? = null) {
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    val row = findViewHolderForAdapterPosition(position)!!.itemView
    (if (id == null) row else row.findViewById<View>(id)).tap()
}

/** Calendar rows the app inserted, as ContentValues. */
fun calendarInserts(uri: android.net.Uri) =
    shadowOf(app.contentResolver).insertStatements.filter { it.uri == uri }.map { it.contentValues }

val resolver: ShadowContentResolver get() = shadowOf(app.contentResolver)
