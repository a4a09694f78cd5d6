package unnamed

import com.garrilix.ad.msdk.presenter.BestInterFullSplashAdPresenter
import com.garrilix.common.event.RewardNotVerifiedEvent
import org.greenrobot.eventbus.EventBus

/**
 * 文件说明：对开屏、插屏广告 {@link BestInterFullSplashAdPresenter.AdListener} 的常规实现, 出错时分发回调事件, 跳过时发送事件
 */
open class SplashAdPresenterListener(private var compat: RewardVideoPresenter) : BestInterFullSplashAdPresenter.AdListener {

    /**
     * Only defers to the interface default; a subclass of this open class can override it.
     */
    override fun onAdCountdown(total: Int) {
        super.onAdCountdown(total)
    }

    override fun onAdError(code: Int, message: String?) {
        super.onAdError(code, message)
        // Passes the compat presenter's own callback type, position and task id along with the
        // error message; the numeric code is not passed on.
        compat.dispatchCallbackEvent(compat.getCallbackType(), compat.getPosition(), compat.getTaskId(), message)
    }

    override fun skip(position: Int) {
        super.skip(position)
        // The event carries compat's position, not the position argument of this skip callback.
        EventBus.getDefault().post(RewardNotVerifiedEvent(compat.getPosition()))
    }
}
