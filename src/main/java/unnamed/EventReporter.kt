/*
 * A static entry point for Java that forwards all four values unchanged to
 * AnalyticsTracker2.onEvent.
 */
package unnamed

/** Reports a page event with one key/value pair; recorded locally by [AnalyticsTracker2]. */
object EventReporter {
    @JvmStatic
    fun report(source: Any?, eventId: String?, key: String?, value: String?) =
        AnalyticsTracker2.onEvent(source, eventId, key, value)
}
