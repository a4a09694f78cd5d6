/*
 * Many alias method names funnel into one record function. It formats a line, logs it at debug
 * level and appends it to a shared deque. The deque has its own lock, so the Logcat write happens
 * outside it and only the add or the drain is serialized. flush drains the deque in one step and
 * logs what it held.
 */
package unnamed

import android.util.Log

/**
 * Event tracking. There is no analytics service in this app: each event is written to Logcat and
 * kept in a bounded in-memory log (newest [CAPACITY]); nothing is sent anywhere. The first
 * argument of the track calls names the context or page the event came from and is not recorded.
 */
object AnalyticsTracker2 {
    private const val TAG = "Analytics"
    private const val CAPACITY = 200
    /**
     * The oldest line is at the front and the newest at the back; it is touched only inside
     * synchronized(events).
     */
    private val events = ArrayDeque<String>()

    /**
     * Three accessors for Java callers, all returning this same object.
     */
    @JvmStatic fun getInstance() = this
    @JvmStatic fun get() = this
    @JvmStatic fun instance() = this

    /**
     * The line is the kind, a space and the id, then each label after " | ". For example, click
     * with id btn_ok and labels home and 3 becomes "click btn_ok | home | 3". A null id or label
     * prints as null.
     */
    private fun record(kind: String, eventId: String?, labels: Array<out Any?>) {
        val line = buildString {
            append(kind).append(' ').append(eventId)
            labels.forEach { append(" | ").append(it) }
        }
        Log.d(TAG, line)
        synchronized(events) {
            // Checking the size before adding keeps the deque at CAPACITY at most: the 201st line
            // pushes out the first.
            if (events.size == CAPACITY) events.removeFirst()
            events.addLast(line)
        }
    }

    /**
     * These eight all record kind event; only their names differ.
     */
    @JvmStatic fun trackEvent(source: Any?, eventId: String?, vararg labels: Any?) = record("event", eventId, labels)
    @JvmStatic fun onEvent(source: Any?, eventId: String?, vararg labels: Any?) = record("event", eventId, labels)
    @JvmStatic fun track(source: Any?, eventId: String?, vararg labels: Any?) = record("event", eventId, labels)
    @JvmStatic fun sendEvent(source: Any?, eventId: String?, vararg labels: Any?) = record("event", eventId, labels)
    @JvmStatic fun logEvent(source: Any?, eventId: String?, vararg labels: Any?) = record("event", eventId, labels)
    @JvmStatic fun trackEventWithLabel(source: Any?, eventId: String?, vararg labels: Any?) = record("event", eventId, labels)
    @JvmStatic fun trackEventWithValue(source: Any?, eventId: String?, vararg labels: Any?) = record("event", eventId, labels)
    @JvmStatic fun trackEventWithDesc(source: Any?, eventId: String?, vararg labels: Any?) = record("event", eventId, labels)
    /**
     * Click, the three show names and dismiss each get their own kind, so their lines start with
     * click, show or dismiss.
     */
    @JvmStatic fun trackClick(source: Any?, eventId: String?, vararg labels: Any?) = record("click", eventId, labels)
    @JvmStatic fun trackShow(source: Any?, eventId: String?, vararg labels: Any?) = record("show", eventId, labels)
    @JvmStatic fun trackExposure(source: Any?, eventId: String?, vararg labels: Any?) = record("show", eventId, labels)
    @JvmStatic fun trackView(source: Any?, eventId: String?, vararg labels: Any?) = record("show", eventId, labels)
    @JvmStatic fun trackDismiss(source: Any?, eventId: String?, vararg labels: Any?) = record("dismiss", eventId, labels)
    /**
     * Page calls carry no labels; the seven names collapse into pageStart or pageEnd.
     */
    @JvmStatic fun onPageStart(source: Any?, pageId: String?) = record("pageStart", pageId, emptyArray())
    @JvmStatic fun trackPageStart(source: Any?, pageId: String?) = record("pageStart", pageId, emptyArray())
    @JvmStatic fun trackPage(source: Any?, pageId: String?) = record("pageStart", pageId, emptyArray())
    @JvmStatic fun trackPageShow(source: Any?, pageId: String?) = record("pageStart", pageId, emptyArray())
    @JvmStatic fun onPageEnd(source: Any?, pageId: String?) = record("pageEnd", pageId, emptyArray())
    @JvmStatic fun trackPageEnd(source: Any?, pageId: String?) = record("pageEnd", pageId, emptyArray())
    @JvmStatic fun trackPageHide(source: Any?, pageId: String?) = record("pageEnd", pageId, emptyArray())

    /** An event with its values, e.g. a bind result and its duration. */
    @JvmStatic fun reportEvent(eventId: String?, vararg values: Any?) = record("event", eventId, values)

    /** Writes the in-memory log to Logcat as one block and empties it. */
    @JvmStatic
    fun flush() {
        // Copying and clearing under one lock means an event recorded while the block is being
        // logged lands in the next flush instead of being lost.
        val pending = synchronized(events) { events.toList().also { events.clear() } }
        if (pending.isNotEmpty()) Log.i(TAG, "flush ${pending.size} events:\n" + pending.joinToString("\n"))
    }
}

/** Other names the app uses for [AnalyticsTracker2]. */
typealias EventTracker = AnalyticsTracker2
typealias PageEventTracker = AnalyticsTracker2
