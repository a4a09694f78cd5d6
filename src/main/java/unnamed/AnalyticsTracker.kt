package unnamed

import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.network.mvvm.EventReporter

/**
 *  数据上报
 *
 */
object AnalyticsTracker {
    private var mEventReporter: EventReporter? = null


    /**
     * The reporter stays assigned after destroy, so a later report reuses it.
     */
    @JvmStatic
    fun release() {
        mEventReporter?.destroy()
    }


    @JvmStatic
    fun report(
        event_id: String,
        param1: String? = "",
        param2: String? = "",
        param3: String? = "",
        param4: String? = "",
    ) {
        if (mEventReporter == null) {
            mEventReporter = EventReporter()
        }
        // Both callbacks are empty, so the outcome is ignored and report never signals failure.
        mEventReporter?.send(event_id, param1, param2, param3, param4, object : EventReporter.RequestCallback<BaseRequestModel> {
            override fun onSuccess(model: BaseRequestModel?, code: Int, msg: String?) {
            }

            override fun onError(flag: Boolean, code: Int, msg: String?) {
            }
        })
    }

    /** The local event tracker, for the track calls made through this class. */
    @JvmStatic
    fun getInstance() = AnalyticsTracker2

    @JvmStatic
    fun instance() = AnalyticsTracker2

    @get:JvmName("instanceTracker")
    val instance get() = AnalyticsTracker2

    /** Reports [eventId] with [value] (and [extra]), as [report] does. */
    @JvmStatic
    fun trackEvent(eventId: String, value: String?, extra: String? = "") = report(eventId, value ?: "", extra ?: "")

    /** Records an event locally; see [AnalyticsTracker2]. */
    @JvmStatic
    fun trackEvent(source: Any?, eventId: String?, vararg labels: Any?) = AnalyticsTracker2.trackEvent(source, eventId, *labels)

    @JvmStatic
    fun flush() = AnalyticsTracker2.flush()

    @JvmStatic
    fun clear() = release()

    /** Reports [event_id] with up to four values, as [report] does. */
    @JvmStatic
    fun track(event_id: String, vararg values: String?) =
        report(event_id, values.getOrNull(0) ?: "", values.getOrNull(1) ?: "", values.getOrNull(2) ?: "", values.getOrNull(3) ?: "")

    /** Records an event with one key/value pair locally; see [AnalyticsTracker2]. */
    @JvmStatic
    fun reportEventWithType(source: Any?, eventId: String?, key: String?, value: String?) =
        AnalyticsTracker2.onEvent(source, eventId, key, value)
}
