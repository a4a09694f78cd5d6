/*
 * Routes ad requests from business code to cached or freshly built ad presenters. Each show method
 * returns at once on a null activity, fetches a presenter if its field reads null, then passes the
 * activity and a listener that maps show, close and error events back to the caller's callbacks,
 * tagged with the position or module type. The interaction methods share one presenter field, and
 * the reward, rewarded-ad and interstitial methods share another. The reward paths set AppConfig's
 * ad status to 0 before showing, and the native paths hide the layout when ads are disabled.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.ExpressAdLoader
import com.garrilix.ad.msdk.presenter.FeedAdNativeSinglePresenter
import com.garrilix.ad.msdk.presenter.FeedAdSmallPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.NativeFeedAdPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.switch_manage.reference.KWeakReference
import me.hgj.jetpackmvvm.ext.view.gone

/**
 * 广告启动工具
 * 统一创建并复用各类广告 presenter，业务层只需调用本对象即可。
 */
object AdLauncher {

    // 以下 presenter 均通过 KWeakReference 委托以弱引用缓存
    private var mRewardVideoPresenter by KWeakReference<BestInterFullRewardAdPresenter>()
    /**
     * Shared by showInteractionAd and showInteractionAdByType, so both reuse one presenter while
     * it stays cached.
     */
    private var mInteractionAdPresenter by KWeakReference<InterFullSinglePresenter>()
    private var mFullScreenPresenter by KWeakReference<FullScreenPresenter>()
    private var mFeedAdSmallPresenter by KWeakReference<FeedAdSmallPresenter>()
    private var mFeedAdNativeSinglePresenter by KWeakReference<FeedAdNativeSinglePresenter>()

    /**
     * Each callback gets the same position back, so one callback object can serve several
     * placements.
     */
    @JvmStatic
    fun showInteractionAd(
        activity: Activity?,
        position: Int,
        onShow: ClickAction<in Int, Unit>? = null,
        onDismiss: ClickAction<in Int, Unit>? = null,
        onFailed: ClickAction<in Int, Unit>? = null
    ) {
        // A null activity ends the call silently, so no callback fires, not even onFailed.
        val tActivity = activity ?: return
        // When the field reads null, getInstance supplies a presenter and caches it for later
        // calls.
        if (mInteractionAdPresenter == null) {
            mInteractionAdPresenter = InterFullSinglePresenter.getInstance(tActivity)
        }
        mInteractionAdPresenter?.showAd(position, object : AdShowListener {
            override fun onAdShow() {
                onShow?.invoke(position)
            }

            override fun onAdClose() {
                onDismiss?.invoke(position)
            }

            override fun onAdError() {
                onFailed?.invoke(position)
            }
        }, tActivity)
    }

    @JvmStatic
    fun showFullScreenAd(
        activity: Activity?,
        position: Int,
        onShow: ClickAction<in Int, Unit>? = null,
        onDismiss: ClickAction<in Int, Unit>? = null,
        onFailed: ClickAction<in Int, Unit>? = null
    ) {
        val tActivity = activity ?: return
        if (mFullScreenPresenter == null) {
            mFullScreenPresenter = FullScreenPresenter.getInstance(tActivity)
        }
        mFullScreenPresenter?.showAd(position, object : AdShowListener {
            override fun onAdShow() {
                onShow?.invoke(position)
            }

            override fun onAdClose() {
                onDismiss?.invoke(position)
            }

            override fun onAdError() {
                onFailed?.invoke(position)
            }
        }, tActivity)
    }

    @JvmStatic
    fun showInteractionAdByType(
        activity: Activity?,
        module_type: String,
        onShow: ClickAction<in String, Unit>? = null,
        onClose: ClickAction<in String, Unit>? = null,
        onError: ClickAction<in String, Unit>? = null
    ) {
        val tActivity = activity ?: return
        if (mInteractionAdPresenter == null) {
            mInteractionAdPresenter = InterFullSinglePresenter.getInstance(tActivity)
        }
        // The numeric position is fixed at -1 and module_type goes as an extra argument, and every
        // callback receives module_type instead of a position.
        mInteractionAdPresenter?.showAd(-1, object : AdShowListener {
            override fun onAdShow() {
                onShow?.invoke(module_type)
            }

            override fun onAdClose() {
                onClose?.invoke(module_type)
            }

            override fun onAdError() {
                onError?.invoke(module_type)
            }
        }, tActivity, module_type)
    }

    @JvmStatic
    fun showRewardVideo(
        activity: Activity?,
        param: RewardVideoParam,
        onSuccess: ClickAction<in Int, Unit>? = null,
        onError: ClickAction<in Int, Unit>? = null
    ) {
        val tActivity = activity ?: return
        // This cached presenter is also used by showRewardAd and showInterstitialAd.
        if (mRewardVideoPresenter == null) {
            mRewardVideoPresenter = BestInterFullRewardAdPresenter.getInstance(tActivity)
        }
        val taskId = param.taskId
        val did = param.did
        // A fresh RewardVideoPresenter is built on every call for param.type; the shared presenter
        // gets it wrapped in AdCallback2 at the end.
        val presenter = RewardVideoPresenter(tActivity, param.type)
        // TextUtils.isEmpty is true for null or empty, so both IDs are passed as "" in those
        // cases.
        presenter.setPosition(
            param.position,
            if (TextUtils.isEmpty(taskId)) "" else taskId,
            if (TextUtils.isEmpty(did)) "" else did,
            param.pageHashCode
        )
        // The gold bean and messages are dropped; callers only learn success or failure plus
        // param.position.
        presenter.setCallback(object : RewardCallback {
            override fun onGoldReceived(bean: GoldBean?, msg: String?) {
                onSuccess?.invoke(param.position)
            }

            override fun onError(msg: String?) {
                onError?.invoke(param.position)
            }
        })
        // Reset to 0 before every show, as in showRewardAd.
        AppConfig.instance.setAdStatus(0)
        mRewardVideoPresenter?.showAd(tActivity, presenter.title, AdCallback2(presenter))
    }

    @JvmStatic
    fun showRewardAd(
        activity: Activity?,
        position: String,
        integer: Int? = 1,
        flag: Boolean? = true,
        extraFlag: Boolean? = true,
        options: BestInterFullRewardAdPresenter.FullRewardAdListener? = null
    ) {
        val tActivity = activity ?: return
        if (mRewardVideoPresenter == null) {
            mRewardVideoPresenter = BestInterFullRewardAdPresenter.getInstance(tActivity)
        }
        AppConfig.instance.setAdStatus(0)
        // setShowFlag runs before showAd so the flag applies to this showing; by default integer
        // is 1 and flag is true.
        mRewardVideoPresenter?.apply {
            setShowFlag(flag)
            showAd(tActivity, position, options, integer, extraFlag)
        }
    }

    /** An interstitial for the place named [position], shown without a loading dialog; the rest as in showRewardAd. */
    @JvmStatic
    fun showInterstitialAd(
        activity: Activity?,
        position: String,
        integer: Int? = 2,
        options: BestInterFullRewardAdPresenter.FullRewardAdListener? = null,
        extraFlag: Boolean? = true
    ) = showRewardAd(activity, position, integer, false, extraFlag, options)

    /** The express ad at the bottom of a dialog, in [layout]. */
    @JvmStatic
    fun showBottomAd(activity: Activity?, layout: FrameLayout?, param: NativeAdParam) {
        // A new ExpressAdLoader is made on each call with no caching, and unlike the native paths
        // there is no ad-disabled check.
        val tActivity = activity ?: return
        ExpressAdLoader.create(tActivity).apply {
            setParams(param.isDialog, param.scene, param.did)
        }.show(tActivity, layout)
    }

    @JvmStatic
    fun showNativeFeedAd(activity: Activity?, layout: FrameLayout?, mNativeFeedBean: NativeFeedBean) {
        val tActivity = activity ?: return
        // When ads are disabled, the layout is hidden and no presenter is fetched or created.
        if (AppConfig.instance.isAdDisabled()) {
            layout?.gone()
            return
        }
        if (mFeedAdNativeSinglePresenter == null) {
            mFeedAdNativeSinglePresenter = FeedAdNativeSinglePresenter.getInstance(tActivity)
        }
        // Size and type are set again on every call because the presenter is shared between calls.
        mFeedAdNativeSinglePresenter?.also {
            it.setAdParams(mNativeFeedBean.adType, mNativeFeedBean.adWidth, mNativeFeedBean.adHeight)
            it.showAd(tActivity, layout)
        }
    }

    @JvmStatic
    fun showFeedAd(activity: Activity?, layout: FrameLayout?, bean: BannerFeedBean?) {
        val tActivity = activity ?: return
        // Unlike the other methods, a null layout also ends the call here.
        val tLayout = layout ?: return
        // Built with its constructor rather than getInstance.
        if (mFeedAdSmallPresenter == null) {
            mFeedAdSmallPresenter = FeedAdSmallPresenter(tActivity)
        }
        mFeedAdSmallPresenter?.also {
            // A null bean gives type 1, a null module_type and a light style.
            val type = bean?.smallAdType ?: 1
            it.setAdConfig(type, bean?.module_type)
            val isOk: Boolean = bean?.isDarkStyle ?: false
            it.setDarkStyle(isOk)
            it.showAd(tLayout, tActivity)
        }
    }

    @JvmStatic
    fun showNativeSingleAd(
        activity: Activity?,
        layout: FrameLayout?,
        mNativeFeedBean: NativeFeedBean,
        listener: AdListener?
    ) {
        val tActivity = activity ?: return
        if (AppConfig.instance.isAdDisabled()) {
            layout?.gone()
            return
        }
        // A new presenter is built on each call, and the listener is attached before showAd.
        val adLoader = NativeFeedAdPresenter(tActivity)
        adLoader.setAdListener(listener)
        adLoader.setAdParams(mNativeFeedBean.adType, mNativeFeedBean.adWidth, mNativeFeedBean.adHeight)
        adLoader.showAd(tActivity, layout)
    }
}
