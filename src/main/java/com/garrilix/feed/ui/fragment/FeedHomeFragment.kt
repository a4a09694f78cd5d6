/*
 * Runs the feed home screen: it asks FeedHomeViewModel for the main data, and the observer fills
 * the header, the withdraw counters and the red-paper list. A one-time entry flow is chained
 * through shared flags. The first time the page becomes visible it may start a WeChat login. Then
 * onEntryTrigger shows a daily interstitial and, on first install entry, jumps to the first chat
 * group. pendingShowAd delays that flow until data has loaded. needRefresh and needBackCheck make
 * the next onResume reload data and count a return from a chat group toward another interstitial.
 */
package com.garrilix.feed.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.ad.msdk.presenter.AdPresenter2
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.HomeViewModel
import com.garrilix.common.network.Status
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.feed.R
import com.garrilix.feed.bean.DDHLMainModel
import com.garrilix.feed.databinding.FragmentFeedHomeBinding
import com.garrilix.feed.helper.WithdrawEntryHelper
import com.garrilix.feed.ui.adapter.RedPaperAdapter
import com.garrilix.feed.viewmodel.FeedHomeViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ext.setupRecycler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLauncher
import unnamed.AppConfigHolder
import unnamed.ChatGroupJumper
import unnamed.DelayedTask
import unnamed.ImageLoader
import unnamed.InterAdListener
import unnamed.KvStore
import unnamed.Logger
import unnamed.StatusBarHelper
import unnamed.ThreadUtils
import unnamed.TimeUtils
import unnamed.UserInfoEvent
import unnamed.UserManager
import unnamed.ViewHeightUtils
import unnamed.WeChatLoginPresenter
import unnamed.WechatAuthCallback

class FeedHomeFragment : BaseVmDbFragment<FeedHomeViewModel, FragmentFeedHomeBinding>(), WechatAuthCallback,HomeViewModel {

    /**
     * Set when a WeChat login is started; cleared by a BindWXEvent, or by an onResume that
     * directly follows onPause, which then continues the entry flow through checkPendingAd.
     */
    private var isWechatLoginPending = false

    /**
     * Set as soon as the daily-ad check runs, even when no ad is shown, so onEntryTrigger checks
     * the daily ad at most once per fragment instance.
     */
    private var mainAdChecked = false
    /**
     * Taken from the first list item on a successful load; stays 0 and "" until then, and those
     * values are what the first-entry jump and withdraw receive if data is missing.
     */
    private var firstItemType = 0

    /**
     * Guards the one-time guide report and WeChat login check in setUserVisibleHint.
     */
    private var userVisibleLoaded = false
    /**
     * While true, a successful load that fills the empty list calls onEntryTrigger(1); nothing
     * here sets it back to false.
     */
    private var pendingShowAd = false
    /**
     * Set before leaving for a chat group so the next onResume counts one return.
     */
    private var needBackCheck = false
    private var mainResult: DDHLMainModel.Result? = null
    private var wechatLoginHelper: WeChatLoginPresenter? = null
    /**
     * Starts at 0, so the first return counted by a new instance always resets the persisted
     * counter.
     */
    private var lastChatGroupNum = 0

    private var totalRedPaperNum = 0
    private var claimedRedPaperNum = 0

    /**
     * When true, the next onResume reloads the main data once.
     */
    private var needRefresh = false
    private val redPaperAdapter by lazy { RedPaperAdapter() }

    private var kefuUrl: String? = ""
    private var userMoney: Double? = 0.0

    private var firstItemName = ""

    /**
     * Lets onResume tell a resume after onPause from one after onStop.
     */
    private var lastLifecycleEvent = ""

    override fun createObserver() {
        mViewModel.ddhlMainResult.observe(viewLifecycleOwner) { udc ->
           handleMainData(udc)
        }
    }

    /**
     * The response is bound to the layout even when null or failed; all other work needs a valid
     * state, non-null data and SUCCESS.
     */
    private fun handleMainData(udc: ApiResponse<DDHLMainModel.Result>?) {
        mDatabind.result = udc
        if (!isStateInvalid() && udc != null && udc.data != null) {
            val result = udc.data
            mainResult = result
            when (udc.status) {
                Status.SUCCESS -> {
                    mDatabind.gpMain.visible()

                    mViewModel.infoText.value = result?.userName ?: ""
                    mViewModel.reportText.value = result?.userMoney.toString()
                    // True only for a non-empty kefuUrl; null when kefuUrl is null.
                    mViewModel.loadingFlag.value = result?.kefuUrl?.let { it.length > 0 }

                    kefuUrl = result?.kefuUrl
                    userMoney = result?.userMoney
                    UserManager.getInstance().setUserName(result?.userName)
                    UserManager.getInstance().setUserPic(result?.userPic)
                    ImageLoader.loadCircle(mActivity, result?.userPic ?: "", mDatabind.ivHead)
                    val hbTxTask = result?.hbTxTask
                    claimedRedPaperNum = hbTxTask?.lqNum ?: 0
                    totalRedPaperNum = hbTxTask?.totalNum ?: 0

                    val list = result?.list ?: emptyList()
                    if (result?.list?.isNotEmpty() == true) {
                        firstItemType = list[0].type
                        firstItemName = list[0].name
                    }
                    // The list is filled only once; later reloads refresh header and counters but
                    // return here, so they never reach the pendingShowAd check below.
                    if (redPaperAdapter.data.isNotEmpty()) {
                        return
                    }
                    redPaperAdapter.setList(list)

                    if (pendingShowAd) {
                        onEntryTrigger(1)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Skipped for VIP sessions or when no activity is attached.
     */
    private fun showBannerAd() {
        if (AppConfig.sessionState.isVip()) {
            return
        }
        if (mActivity == null) {
            return
        }
        val adPresenter = AdPresenter2(mActivity!!)
        adPresenter.setAdConfig(1, "首页")
        adPresenter.showAd(mDatabind.flBanner, mActivity)
    }

    /**
     * Without loaded data the entry flow waits for handleMainData; otherwise it runs now.
     */
    private fun checkPendingAd() {
        if (mViewModel.ddhlMainResult.value?.data == null) {
            pendingShowAd = true
        } else {
            onEntryTrigger(4)
        }
    }

    /**
     * Runs only while the config shows the sign-in and the persisted first-login flag is still
     * true. The flag is cleared before login starts, so the prompt appears at most once per
     * install even if login fails. Returns true when the login path was taken.
     */
    private fun checkWechatLogin():Boolean {
        Logger.d(
            "FeedHomeFragment",
            "is_need_wechat_login:" + AppConfigHolder.appConfig.isIs_show_wechat_sign_in + " " + KvStore.getBoolean("KEY_IS_FIRST_LOGIN", true)
        )
        if (AppConfigHolder.appConfig.isIs_show_wechat_sign_in && KvStore.getBoolean("KEY_IS_FIRST_LOGIN", true)) {
            KvStore.putBoolean("KEY_IS_FIRST_LOGIN", false)
            AppConfig.sessionState.setWechatLoginFlag(true)
            isWechatLoginPending = true
            wechatLoginHelper?.startLogin(RewardPosition.WECHAT_LOGIN.toString())
            return true
        }
        return false
    }

    /**
     * Shows the interstitial when the switch is 1 and the stored time is not today, then stores
     * now, so the ad appears at most once per calendar day. A true result makes onEntryTrigger
     * stop; the ad's close or error callback re-enters it later.
     */
    private fun showMainAdIfNeeded():Boolean {
        mainAdChecked = true
        Logger.d(
            "FeedHomeFragment",
            "show_home_cp=" + mainResult?.cpadSwitchMrscjrsy + "  " + TimeUtils.isToday(
                KvStore.getLong(
                    "DDYL_LAST_MAIN_AD_TIME"
                )
            )
        )
        if (mainResult?.cpadSwitchMrscjrsy == 1 && !TimeUtils.isToday(
                KvStore.getLong(
                    "DDYL_LAST_MAIN_AD_TIME"
                )
            )
        ) {
            showInterstitialAd()
            KvStore.putLong("DDYL_LAST_MAIN_AD_TIME", System.currentTimeMillis())
            return true
        }
        return false
    }

    /**
     * Marks the tapped item clicked and redraws the list, then sets both return flags so coming
     * back reloads data and counts a return.
     */
    private fun onRedPaperClick(adapter: RedPaperAdapter,baseAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val item = adapter.data[i] as DDHLMainModel.Result.MyList
        item.setClick(true)
        adapter.notifyDataSetChanged()
        needRefresh = true
        needBackCheck = true
        ChatGroupJumper.jumpToChatGroup(mActivity, item.type, item.name)
    }

    override fun onReload() {
        loadMainData()
    }

    /**
     * Copies the WeChat profile into the user store and header and hides future sign-in prompts
     * via the config flag, then continues the entry flow.
     */
    override fun onWechatSuccess(bean: WechatBean?) {
        if (isStateInvalid()) {
            return
        }
        UserManager.getInstance().setUserName(bean?.nickname)
        UserManager.getInstance().setUserPic(bean?.headimgurl)
        AppConfigHolder.appConfig.setIs_show_wechat_sign_in(false)
        mViewModel.infoText.value = bean?.nickname
        ImageLoader.loadCircle(mActivity, bean?.headimgurl ?: "", mDatabind.ivHead)
        AppConfig.sessionState.setWechatLoginFlag(false)
        ToastHelper.show("微信登录成功")
        checkPendingAd()
    }

    /**
     * The toast is posted through ThreadUtils; the entry flow continues as it would after a
     * success.
     */
    override fun onWechatFailed(s: String?) {
        if (isStateInvalid()) {
            return
        }
        AppConfig.sessionState.setWechatLoginFlag(false)
        ThreadUtils.post(object : DelayedTask {
            override fun run() {
                ToastHelper.show("微信登录失败")
            }
        })
        if (mViewModel.ddhlMainResult.value?.data == null) {
            pendingShowAd = true
        }
        checkPendingAd()
    }

    /**
     * Ad id 10016. Both close and error lead into onEntryTrigger, so the first-entry jump happens
     * whether or not the ad played.
     */
    private fun showInterstitialAd() {
        if (isStateInvalid()) {
            return
        }
        if (mActivity == null) {
            return
        }
        val presenter = InterFullSinglePresenter.getInstance(mActivity!!) as InterFullSinglePresenter?
        presenter!!.showAd(10016, object : InterAdListener {
            override fun onAdClose() {
                onEntryTrigger(2)
            }

            override fun onAdError() {
                onEntryTrigger(3)
            }
        }, mActivity!!)
    }

    // i only identifies the caller in the log
    private fun onEntryTrigger(i: Int) {
        Logger.d("FeedHomeFragment", "call_position=$i")
        // Daily ad first: if one is shown, return now. Its callback calls back in with
        // mainAdChecked already true, so the second pass goes straight to the jump below.
        if (!mainAdChecked && showMainAdIfNeeded()) {
            return
        }

        // Persisted flag, so the jump to the first chat group happens once per install; the return
        // flags make coming back reload and count.
        if (KvStore.getBoolean("KEY_IS_FIRST_ENTER", true)) {
            needRefresh = true
            needBackCheck = true
            ChatGroupJumper.jumpToChatGroup(mActivity, firstItemType, firstItemName)
            KvStore.putBoolean("KEY_IS_FIRST_ENTER", false)
        }
    }

    // Shows an interstitial ad once every cpFrequencyFromGroup returns from a chat group
    private fun countBackFromChatGroup() {
        // Defaults to 2 without data; a value of 0 or less turns the counting off. With 2, the
        // first return stores 1 and shows no ad. The second reaches 2, shows ad 10018 and stores
        // 0.
        val curBackFromFromChatGroupNum = mainResult?.cpFrequencyFromGroup ?: 2
        if (curBackFromFromChatGroupNum > 0) {
            var backFromCount = KvStore.getInt("KEY_HOME_BACK_FROM_CHAT_GROUP_COUNT", 0)
            // A changed frequency restarts the count so an old total is not compared with a new
            // threshold.
            if (lastChatGroupNum != curBackFromFromChatGroupNum) {
                lastChatGroupNum = curBackFromFromChatGroupNum
                backFromCount = 0
            }
            backFromCount += 1
            Logger.d("FeedHomeFragment", "back_from_count=" + backFromCount + "  curBackFromFromChatGroupNum=" + curBackFromFromChatGroupNum)
            if (backFromCount >= curBackFromFromChatGroupNum) {
                AdLauncher.showInteractionAd(mActivity, 10018)
                backFromCount = 0
            }
            KvStore.putInt("KEY_HOME_BACK_FROM_CHAT_GROUP_COUNT", backFromCount)
        }
    }

    private fun loadMainData() {
        // Results arrive asynchronously through the ddhlMainResult observer set up in
        // createObserver.
        mViewModel.requestGetDdhlMain()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setupRedPaperList() {
        // A one-column grid, so items show as a vertical list.
        mDatabind.rvRedPaper.setupRecycler(GridLayoutManager(context, 1), redPaperAdapter, false)
        redPaperAdapter.setOnItemClickListener { baseAdapter, view, i -> onRedPaperClick(redPaperAdapter,baseAdapter, view, i) }
    }

    override fun initData() {
        // Exposes the fragment to the layout's data binding before the banner loads.
        mDatabind.proxy = this
        showBannerAd()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()
        val eventBus = EventBus.getDefault()
        // Registration is guarded so a recreated view does not register twice; onDestroyView
        // unregisters it.
        eventBus.takeIf { !it.isRegistered(this) }?.register(this)

        wechatLoginHelper = WeChatLoginPresenter(mActivity, this)

        StatusBarHelper.translucent(mActivity)
        ViewHeightUtils.setHeight(
            mDatabind.flTranslucent,
            StatusBarHelper.getStatusBarHeight(mActivity)
        )

        setupRedPaperList()
    }

    override fun layoutId(): Int = R.layout.fragment_feed_home

    /**
     * Uses the event's position, or the helper's last one when empty, and acts only for
     * WECHAT_LOGIN. A code is exchanged for a login. A resultCode of 0 without a code does
     * nothing. Any other result continues or defers the entry flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (!isStateInvalid() && wechatLoginHelper != null) {
            isWechatLoginPending = false
            val s =
                if (TextUtils.isEmpty(event?.position)) wechatLoginHelper!!.lastPosition() else event?.position
            Logger.d("FeedHomeFragment", "wechat_position=$s")
            if (TextUtils.equals(s, "" + RewardPosition.WECHAT_LOGIN)) {
                    if (!TextUtils.isEmpty(event?.code)) {
                        wechatLoginHelper!!.loginWithCode(event?.code)
                    } else if (event?.resultCode == 0) {
                    } else {
                        if (mViewModel.ddhlMainResult.value?.data == null) {
                            pendingShowAd = true
                        } else {
                            onEntryTrigger(5)
                        }
                    }
            }
        }
    }

    override fun onDestroyView() {
        // Clears the session login flag so a login left unfinished does not outlive the view.
        AppConfig.sessionState.setWechatLoginFlag(false)
        val eventBus = EventBus.getDefault()
        eventBus.takeIf { it.isRegistered(this) }?.unregister(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        lastLifecycleEvent = "onPause"
    }

    override fun onResume() {
        super.onResume()
        Logger.d("FeedHomeFragment", "onResume")
        // Order matters: reload first, then the login follow-up, and only then recording onResume,
        // which the check below reads.
        if (needRefresh) {
            needRefresh = false
            loadMainData()
        }



        // Only a resume right after onPause counts as returning from the login screen; after
        // onStop the flag stays set.
        if (TextUtils.equals(lastLifecycleEvent, "onPause") && isWechatLoginPending) {
            isWechatLoginPending = false
            checkPendingAd()
        }
        lastLifecycleEvent = "onResume"

        // Counts this resume as one return from a chat group.
        if (needBackCheck) {
            needBackCheck = false
            countBackFromChatGroup()
        }
    }

    override fun onStop() {
        super.onStop()
        lastLifecycleEvent = "onStop"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserInfoEvent(event: UserInfoEvent?) {
        loadMainData()
    }

    /**
     * Waits 300 ms, then acts only if still visible and resumed. Every such visit reloads data.
     * The first also reports the newcomer guide when is_xryd is false and checks for WeChat login.
     * If no login starts, pendingShowAd lets the loaded data start the entry flow.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lifecycleScope.launch {
            delay(300)
            if (isVisibleToUser && isResumed) {
                loadMainData()
                if (!userVisibleLoaded) {
                    userVisibleLoaded = true
                    if(AppConfigHolder.appConfig?.userData?.isIs_xryd == false){
                        mViewModel.requestReportNewerGuide()
                    }
                    val checkWechatLogin = checkWechatLogin()
                    if(!checkWechatLogin){
                        pendingShowAd = true
                    }
                }
            }
        }
        Logger.d("FeedHomeFragment", "setUserVisibleHint=$isVisibleToUser isResumed=$isResumed")
    }

    /**
     * Click handlers bound to the layout through mDatabind.click.
     */
    inner class ProxyClick {
        fun openCustomerService() {
            WebViewActivity.start(mActivity, kefuUrl, "人工客服", true)
        }
        fun openWithdraw() {
            // Ignored until the list has loaded, so withdraw never gets empty counters.
            if (redPaperAdapter.data.isEmpty()) {
                return
            }
            WithdrawEntryHelper.instance.goWithdraw(
                mActivity,
                this@FeedHomeFragment,
                userMoney ?: 0.0,
                totalRedPaperNum,
                claimedRedPaperNum,
                firstItemType,
                firstItemName
            ) { resultCode ->
                if (resultCode == 2) {
                    // resultCode 2 reloads immediately; any other code defers the reload to the
                    // next onResume.
                    loadMainData()
                } else {
                    needRefresh = true
                }
            }
        }
    }
}
