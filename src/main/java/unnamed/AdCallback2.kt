/*
 * Only the reward path is overridden; errors and skips stay with SplashAdPresenterListener. The
 * three aliases name this same class.
 */
package unnamed

/**
 * Hands a reward ad's outcome to its RewardVideoPresenter: a verified reward dispatches the
 * presenter's event (with the ad's price), an error or a skip is handled as in
 * SplashAdPresenterListener.
 */
open class AdCallback2(private val presenter: RewardVideoPresenter) : SplashAdPresenterListener(presenter) {
    /**
     * Type, position and task id are read from the presenter when the reward arrives; ecpm is
     * passed on as given, possibly null.
     */
    override fun onAdReward(ecpm: String?) {
        presenter.dispatchCallbackEvent(presenter.getCallbackType(), presenter.getPosition(), presenter.getTaskId(), ecpm)
    }
}

typealias RewardAdCallback = AdCallback2
typealias AdShowCallback = AdCallback2
typealias RewardVideoCallback = AdCallback2
