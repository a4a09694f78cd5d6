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


}
