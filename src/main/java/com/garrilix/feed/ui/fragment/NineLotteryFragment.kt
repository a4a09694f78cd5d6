/*
 * Shows a full-screen lottery grid as a dialog fragment, then sends the user either to an
 * ad-backed draw or to a cash withdrawal, with account binding and verification steps along the
 * way. newInstance stores the launch parameters (sourceType, goType, cashOutFlag) in static
 * fields. initView reads them, sets up the window and requests the grid, and the LiveData
 * observers in createObserver drive the rest. A draw result either starts an ad draw or calls
 * doWithdraw. doWithdraw and startWithdraw choose a pay type, check bindings, run captcha or phone
 * checks through handleVerification and submit. Their results come back through withdrawLive,
 * phoneVerifyLive, wechatLive and alipayLive, which re-enter the same methods. While
 * isDismissPending is set, onStart and onStop keep dismissing the dialog window, and every exit
 * goes through dismissWithResult.
 */
package com.garrilix.feed.ui.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.common.withdraw.tixian.WithdrawTwoBaseViewModel
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunHelper
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.CloseEvent
import com.garrilix.common.event.DismissEvent
import com.garrilix.common.event.FloatingVisibilityEvent
import com.garrilix.common.event.RefreshEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common_ui.dialog.MakePaymentDialog
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupRedArrivedDialog
import com.garrilix.feed.databinding.FragmentNineLotteryGroupBinding
import com.garrilix.feed.ui.adapter.LotteryAdapter
import com.garrilix.feed.ui.dialog.NineLotteryGoldDialogFragment
import com.garrilix.feed.viewmodel.NineLotteryViewModel
import com.garrilix.mvvm.base.BaseVmDbDialogFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdManager
import unnamed.AnalyticsTracker
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder
import unnamed.DelayedTask
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.ThreadUtils
import unnamed.setSingleClickListener

/**
 *  九宫格抽奖页面--弹窗
 */
class NineLotteryFragment(reportCallback: (Int) -> Unit = {}) :
    BaseVmDbDialogFragment<NineLotteryViewModel, FragmentNineLotteryGroupBinding>() {
    // Launch parameters live here as static state shared by every instance, so newInstance must
    // run before the fragment is shown for initView and the observers to see the right values.
    companion object {
        /**
         * A value of 1 selects the "cg-cash-raffle" analytics keys and the ad-related close
         * handling; any other value, including null, takes the homepage branches.
         */
        var sourceType: Int? = 0
            private set
        var goType: Int? = 0
            private set
        /**
         * When true, the draw decision treats the ad count as zero, so the flow goes straight to
         * withdrawal.
         */
        var cashOutFlag = false
            private set

        /**
         * Holds the fragment created by the latest newInstance call; showDialog shows this
         * reference, which need not be the receiver.
         */
        private var instance: NineLotteryFragment? = null
        private var TAG = "NineLotteryFragment"

        fun newInstance(
            source: Int? = 0,
            goTypeFrom: Int? = 0,
            cash: Boolean = false
        ): NineLotteryFragment {
            if (sourceType != source)
                sourceType = source
            goType = goTypeFrom
            cashOutFlag = cash
            Log.e("ralrolio", "新建的go_type：$goType")
            instance = NineLotteryFragment()
            return instance!!
        }
    }

    // Receives onSelected(0) on the close tap, onSelected(1) when a withdrawal or red-packet
    // dialog starts, onSelected(2) from the withdraw success callback, and onDismiss whenever the
    // dialog is dismissed.
    private var closeListener: CloseListener? = null
    // Holds server seconds when an Alipay bind starts; on success it is replaced by the elapsed
    // time, e.g. start 1000 and success 1012 tracks "12" and leaves 12 here.
    private var lastBindTime = 0L
    // Also decides which path a retry takes after captcha or phone verification, and is sent as a
    // string to submitWithdraw.
    private var payType: Int = 2 //1:微信，2：支付宝
    // Set only when an ad draw starts with sourceType 1; the close tap then resets a KvStore
    // counter instead of posting CloseEvent.
    private var isFromAd = false
    // Keeps the automatic draw for goType 1 or 2 to a single request even if lotteryLive emits
    // more than once.
    private var autoDrawStarted = false
    private var lotteryAdapter: LotteryAdapter? = null
    // Remembers the last bind popup so a new one can close the old one first.
    private var payBindPopup: BasePopupView? = null

    override fun createObserver() {
        mViewModel.lotteryLive.observe(this) { data ->
            val num = data.jlspNum?.toIntOrNull() ?: 0
            Log.e("ralrolio", "九宫格数据--jlspNum:$num")
            mDatabind.startIv.setImageResource(
                if (num > 0) R.mipmap.nine_lottery_start
                else R.mipmap.nine_lottery_start_no_ad
            )
            // The grid is built only when cjData has entries, but its items come from dataList.
            data?.cjData?.takeIf { it.isNotEmpty() }?.let {
                setupLotteryList(data?.dataList!!)
            }
            // For goType 1 or 2 the draw starts without a tap, using the same arguments as
            // onStartClick; initView has already hidden the start button, countdown and hint for
            // these types.
            if (!autoDrawStarted && ((goType != null && goType == 1) || (goType != null && goType == 2))) {
                autoDrawStarted = true
                mViewModel.requestLottery(sourceType.toString(),"2",goType!!)
            }
        }

        // Every balance emission clears the ad reward cache before asking the view model to
        // refresh the balance.
        mViewModel.balanceLive.observe(this) { result ->
            AdManager.clearRewardCache()
            mViewModel.refreshBalance()
        }

        // ********  鸿包入账提示
        mViewModel.redBeanLive.observe(this) {
            dialog?.dismiss()
            showRedDialog(it?.hongbaoMoneyStr?:"0.0")
        }

        mViewModel.refreshLive.observe(this){
            lotteryAdapter?.notifyDataSetChanged()
        }
        // Clears the highlight on the current cell first, then makes the decision in a posted
        // task. The task checks for detach because the fragment may be gone by the time it runs.
        mViewModel.drawLive.observe(this) { nums ->
            // 重置已选择的状态
            mViewModel.lotteryLive.value?.dataList?.get(mViewModel.currentIndex)?.select = false
            lotteryAdapter?.notifyDataSetChanged()
            // 立即抽取
            ThreadUtils.runOnMain(object : DelayedTask {
                override fun run() {
                    if (isDetachedOrDestroyed()) {
                        return
                    }
                    val num = mViewModel.lotteryLive.value?.jlspNum?.toIntOrNull() ?: 0
                    // For example, jlspNum "3" with cashOutFlag true gives 0 here, so the
                    // withdrawal branch runs instead of the ad draw.
                    val num1=if(cashOutFlag) 0 else num
                    Log.e("ralrolio", "jlspNum:$num1")
                    if (num1 > 0) {  //  有广告次数
                        if (sourceType != null && sourceType == 1) {
                            isFromAd = true
                        }
                        // Marks the dismissal as pending so the window stays closed through the
                        // lifecycle changes while the ad runs.
                        mViewModel.selectIndex(0)
                        isDismissPending = true
                        // The second argument is 2 when currentIndex reads 2 after selectIndex(0),
                        // otherwise 1.
                        mViewModel.startDraw(
                            requireActivity(),
                            if (mViewModel.currentIndex == 2) 2 else 1
                        ) {
                            // 广告抽取失败
                            Log.e("ralrolio", "fail--ad-:")
                            // On failure the fragment stays open unless sourceType is 1 or
                            // remainNum is exactly 0. A null remainNum also returns here, because
                            // null is not equal to 0.
                            if (sourceType != 1 && mViewModel.balanceLive.value?.remainNum != 0)
                                return@startDraw
                            this@NineLotteryFragment.dismissWithResult(Any())
                        }
                        // Resets the close counter that the close tap uses to decide when to show
                        // a full-screen ad.
                        KvStore.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", 0)

                    } else {
                        // 广告次数为0-抽取提现:
                        if (mViewModel.getBalance() <=0f) {//  余额不大于零，刷新数据。
                            mViewModel.reloadLottery()
                        } else {
                            closeListener?.onSelected(1)
                            doWithdraw()
                        }
                    }
                }
            })
        }

        // ********  倒计时数据变更
        mViewModel.countDownLive.observe(this) { time ->
            mDatabind.countDownTv.apply {
                // Shows the remaining seconds; at 0 or below the label is hidden.
                text = "${time} S后自动${StringLabels.text30}"
                visibility = if (time <= 0) View.GONE else View.VISIBLE
            }
        }

        // ********  广告回调
        mViewModel.adResultLive.observe(this) {
            // Only a Boolean payload counts as ad success; any other value is treated as failure
            // and falls through to withdrawal.
            if (it is Boolean) {
                isDismissPending = true
                // 处理广告成功回调
                mViewModel.reloadLottery()
            } else {
                // 处理广告失败回调
                closeListener?.onSelected(1)
                doWithdraw()
            }
        }
        // 弹金币弹窗
        mViewModel.goldLive.observe(this) {
            // Marks the flow pending and closes the window before the gold dialog opens; passing
            // true makes the gold dialog's dismissal end this fragment too.
            isDismissPending = true
            dialog?.dismiss()
            showGoldDialog( true)
        }

        mViewModel.wechatLive.observe(this) {
            if (it is WechatBean) {
                // Updates the cached balance object in place so later binding checks see WeChat as
                // bound.
                mViewModel.balanceLive.value?.tixian?.bindWx = true // 绑定微信
                ToastHelper.show("微信绑定成功")
                startWithdraw()  // 继续发起提现
            }else{
                // A failed bind reopens the bind popup so the user can retry.
                showPayBindDialog()
                ToastHelper.show("绑定失败，请稍后再试！")
            }
        }

        mViewModel.alipayLive.observe(this) {
            if (it == 200) {
                val now = TimeUtils.getServerTimeSeconds()
                val lastTime = now - lastBindTime
                lastBindTime = lastTime
                // An elapsed time of zero or less is reported as "1".
                AnalyticsTracker.trackEvent("Alipay-cashout", "1", if (lastTime <= 0) "1" else "$lastTime")
                mViewModel.balanceLive.value?.tixian?.bindZfb = true // 绑定支付宝
                ToastHelper.show("${StringLabels.text20}宝绑定成功")
                doWithdraw()  // 继续发起提现
            } else {
                AnalyticsTracker.trackEvent("Alipay-cashout", "0")
                showPayBindDialog()
                ToastHelper.show("${StringLabels.text20}宝绑定失败")
            }
        }

        // Handles three result types. A YiDunVerifyBean means the captcha step is done: its flag
        // is cleared so handleVerification does not start it again, and the withdrawal retries on
        // the path payType selects.
        mViewModel.withdrawLive.observe(this) {
            if (it is WithdrawResult) {
                // 提现-成功
                showWithdrawSuccessDialog(mViewModel.getBalance().toDouble())
            } else if (it is YiDunVerifyBean) {
                // 提现-滑动 验证
                // 更新状态
                mViewModel.balanceLive.value?.tixian?.isVerifyCaptcha = false
                if (payType == 1) {
                    startWithdraw() // 发起微信提现
                } else
                    doWithdraw() // 发起支付宝提现

            } else if (it is RequestFailModel) {
                ToastHelper.show(it.errMsg) // 提现-失败
                // The grid is hidden while its withdraw goes on, so a failed one ends it.
                this@NineLotteryFragment.dismissWithResult(Any())
            }
        }
        // 处理-易盾认证结果回调
        mViewModel.permissionLive.observe(this) {
            if (it.isNotEmpty()) {
                mViewModel.verifyTicket(it[0],it[1])
            } else {
                mViewModel.requestPermission(requireActivity())
            }
        }

        mViewModel.phoneVerifyLive.observe(this) {
            // Clears the phone flag first so that the retried withdrawal does not start phone
            // verification again.
            mViewModel.balanceLive.value?.tixian?.isVerifyPhone = false
            // 手机号认证--结果回调
            if (payType == 1) {
                startWithdraw() // 发起微信提现
            } else
                doWithdraw() // 发起支付宝提现
        }

        // 页面消失时的回调
        mViewModel.setHideListener(object : WithdrawTwoBaseViewModel.HideListener {
            override fun onHidden() {
                Log.e("ralrolio", "消失了...")
                this@NineLotteryFragment.dismissWithResult(Any())
            }

        })

        // Ends the fragment and also posts DismissEvent for other listeners.
        mViewModel.closeLive.observe(this) {
            // 立即关闭
            this@NineLotteryFragment.dismissWithResult(Any())
            EventBus.getDefault().post(DismissEvent())
        }
    }

    /**
     * 显示支付方式绑定弹窗
     */
    fun showPayBindDialog() {
        // Does nothing once the fragment is detached from its activity.
        val activity = activity ?: return
        // 防止重复弹出
        payBindPopup?.takeIf { it.isShow() }?.let { it.dismiss() }
        // The first callback receives 1 for WeChat or 2 for Alipay. Alipay records the start time
        // for the elapsed-time event and starts confirmBind; WeChat requests a reward at the
        // BIND_WECHAT position.
        val bindDialog = PayBindDialog(
            activity,
            payType,
            { gotoBind ->
                // 绑定：1微信，2支付宝
                if (sourceType != 1) {
                    AnalyticsTracker2.trackEvent(
                        AppConfig.appId, "homepage-cash-raffle",
                        "homepage-cash-raffle-click", "${StringLabels.text40}失败弹窗-立即绑定"
                    )
                } else
                    AnalyticsTracker2.trackEvent(
                        AppConfig.appId, "cg-cash-raffle",
                        "lottery-popup-show", "${StringLabels.text40}失败-立即绑定"
                    )
                if (gotoBind == 2) {
                    lastBindTime = TimeUtils.getServerTimeSeconds()
                    mViewModel.confirmBind()
                } else // 1、微信
                    mViewModel.requestReward(RewardPosition.BIND_WECHAT)
            },
            {
                // Clears the pending flag before ending the fragment, so onStart and onStop stop
                // dismissing the window.
                setAdVisible(false)
                // The grid is hidden behind the bind popup, so closing the popup ends it.
                this@NineLotteryFragment.dismissWithResult(Any())
                // The close event is tracked only when sourceType is 1 or remainNum is exactly 0.
                if (sourceType != 1 && mViewModel.balanceLive.value?.remainNum != 0)
                    return@PayBindDialog
                if(sourceType != 1){
                    AnalyticsTracker2.trackEvent(
                        AppConfig.appId, "homepage-cash-raffle",
                        "homepage-cash-raffle-click", "${StringLabels.text40}失败弹窗-关闭"
                    )
                }else
                    AnalyticsTracker2.trackEvent(
                        AppConfig.appId, "cg-cash-raffle",
                        "lottery-popup-click", "${StringLabels.text40}失败-关闭"
                    )
            }
        )
        XPopup.Builder(activity).asCustom(bindDialog)
        payBindPopup = bindDialog
        bindDialog.show()
        // The show event uses the homepage keys unless sourceType is 1.
        if(sourceType != 1){  //  首页
            AnalyticsTracker2.trackEvent(
                AppConfig.appId, "homepage-cash-raffle",
                "homepage-cash-raffle-show", "${StringLabels.text40}失败弹窗"
            )
        }else
            AnalyticsTracker2.trackEvent(
                AppConfig.appId, "cg-cash-raffle",
                "lottery-popup-show", "${StringLabels.text40}失败弹窗"
            )
    }

    // Hides the floating view and gives goType to the view model before any request is made, so
    // the initial lottery request runs with it set.
    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().post(FloatingVisibilityEvent(false))
        mViewModel.initGoType(goType!!)
        Log.e("ralrolio", "initView-go-type:$goType")
        // Makes the window transparent with zero dim amount while keeping FLAG_DIM_BEHIND, and
        // sets its height 200 px above the screen height to match the root layout below.
        dialog?.let { dia ->
            StatusBarHelper.setWindowTransparent(dia.window)
            dia.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog?.window?.attributes!!.apply {
                dimAmount = 0f
                height = ScreenUtils.getScreenHeight(activity) + 200
                dialog?.window?.attributes = this
            }
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        // Resets the ad-origin flag for each view creation.
        isFromAd = false
        mDatabind.rootLayout.layoutParams.apply {
            width = ScreenUtils.getScreenWidth(activity)
            height = ScreenUtils.getScreenHeight(activity) + 200
        }.let {
            mDatabind.rootLayout.layoutParams = it
        }
        // The 80% black root background supplies the visible dimming, since the window's dim
        // amount is 0.
        mDatabind.rootLayout.setBackgroundColor(context?.resources?.getColor(R.color.black_80)!!)
        // The initial request uses "0" and "1"; draw requests made later use sourceType and "2".
        mViewModel.loadInitial(requireActivity())
        mViewModel.requestLottery("0","1",goType!!)

        activity?.let {
            StatusBarHelper.setStatusBarTransparent(it)
            StatusBarHelper.setStatusBarLight(activity)
        }
        //  初始化自动跳过
        when (goType) {
            1, 2 -> {
                mDatabind.countDownTv.visibility = View.GONE
                mDatabind.startIv.visibility = View.GONE
                mDatabind.hintView.visibility = View.GONE
            }
            else -> {
                val init = (AppConfigHolder.config?.auto_jump_time ?: 0) * 1000L
                mDatabind.countDownTv.visibility = if (init <= 0) View.GONE else View.VISIBLE
                if (init > 0)
                    mViewModel.startAutoJump() // 启动倒计时
            }
        }

        // Clicks less than 700 ms apart are ignored.
        mDatabind.startIv.setSingleClickListener(700) {
            onStartClick()
        }

        // 关闭弹窗
        mDatabind.closeIv.setSingleClickListener {
            // With sourceType 1, a close after an ad draw resets the stored dialog close count;
            // otherwise CloseEvent(true) is posted.
            if (sourceType == 1) {
                if (!isFromAd)
                    EventBus.getDefault().post(CloseEvent(true))
                else {
                    KvStore.putInt("KEY_CLOSE_NINE_LOTTERY_DIALOG_COUNT", 0)
                }
            }

            closeListener?.onSelected(0)
            mViewModel.releaseResources()

            this@NineLotteryFragment.dismissWithResult(Any())
            // 首页-点击关闭
            if(sourceType != 1){  //  首页
                AnalyticsTracker2.trackEvent(
                    AppConfig.appId, "homepage-cash-raffle",
                    "homepage-cash-raffle-click", "抽${StringLabels.text36}特权弹窗-关闭"
                )
            }else{
                // 第 4 次关闭时展示全屏广告
                val codition = KvStore.getInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", 0) + 1
                KvStore.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", codition)
                if (codition == 4) {
                    KvStore.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", 0)
                    showFullScreenAd()
                }

                AnalyticsTracker2.trackEvent(
                    AppConfig.appId, "cg-cash-raffle",
                    "lottery-popup-click", "\u62bd${StringLabels.text36}弹窗-关闭"
                )
            }

        }
        // The same view event is tracked again in onDestroyView.
        AnalyticsTracker2.getInstance().track(AppConfig.appId,"ctxtqtc_view")
    }

    override fun layoutId(): Int {
        return R.layout.fragment_nine_lottery_group
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so an auto-jump cannot fire after the fragment is destroyed.
        mViewModel.cancelCountDown()
    }

    override fun onDestroyView() {
        Log.e("ralrolio", "onDestroyView---")
        // Clears the pending flag and releases view model resources before the view goes away,
        // then flushes queued analytics.
        setAdVisible(false)
        mViewModel.releaseResources()
        AnalyticsTracker.flush()
        AnalyticsTracker2.getInstance().track(AppConfig.appId,"ctxtqtc_view")
        super.onDestroyView()
    }
    override fun onDetach() {
        super.onDetach()
        Log.e("ralrolio", "onDetach---")
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Passes every dismissal on to the close listener, whatever the cause.
        closeListener?.onDismiss()
    }

    override fun disMissOnTouchOutside(): Boolean {
        return true
    }

    /**
     *  权限数据-获取回调
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only request code 1009 is handled, and the branch runs without reading grantResults. An
        // empty theme id or token posts an empty list, which the permissionLive observer turns
        // into a new permission request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1009 -> {
                Log.e("ralrolio", "授权成功-1009")
                val verifyHelper = YiDunHelper.getInstance()
                verifyHelper.verifyCallback { themeId, ySToken ->
                    val results = mutableListOf<String>()
                    if (themeId.isEmpty() || ySToken.isEmpty()) {
                        mViewModel.permissionLive.value = results
                        return@verifyCallback
                    }
                    results.add(themeId)
                    results.add(ySToken)
                    mViewModel.permissionLive.value = results
                }
            }
        }
    }

    // While a flow is pending, the dialog window is dismissed on each start and stop, so it does
    // not reappear after the user returns from an ad or bind screen.
    override fun onStart() {
        super.onStart()
        if (isDismissPending)
            dialog?.dismiss()
        Log.e("ralrolio", "dialog-fragment-onStart-isShowing:${isShowing}" )
    }
    override fun onStop() {
        super.onStop()
        if (isDismissPending)
            dialog?.dismiss()
        Log.e("ralrolio", "onStop" )
    }

    // Every exit path through this method shows the floating view again and posts RefreshEvent
    // after the base dismissal.
    override fun dismissWithResult(result: Any?) {
        super.dismissWithResult(result)
        EventBus.getDefault().post(FloatingVisibilityEvent(true))
        EventBus.getDefault().post(RefreshEvent())
    }

    // Each call makes a new adapter, so the cell selection state lives in the data items rather
    // than the adapter.
    private fun setupLotteryList(dataList: List<LotteryData>) {
        lotteryAdapter = LotteryAdapter(context, dataList)
        mDatabind.lotteryGrid.adapter = lotteryAdapter
    }

    fun getCloseListener(): CloseListener? {
        return closeListener
    }

    // A null manager is a no-op; otherwise the stored instance is shown under TAG and this
    // fragment's dialog, if it exists, is shown as well.
    fun showDialog(manager: FragmentManager?) {
        Log.e("ralrolio", "manager:$manager")
        if (manager == null) {
            return
        }
        instance?.show(
            manager,
            TAG
        )
        dialog?.show()
        Log.e("ralrolio", "show----")
    }

    // Set true by ad draws, ad success, the gold dialog and both withdraw entry points; only
    // setAdVisible(false) sets it back to false.
    private var isDismissPending: Boolean = false

    // Exposes the pending flag to the base class under its own hook name.
    override fun isFlowPending() = isDismissPending

    fun setPayType(payType: Int) {
        this.payType = payType
    }
    fun getPayType():Int{
        return this.payType
    }

    // Returns the fragment so the setter can be chained after newInstance.
    fun setCloseListener(closeListener: CloseListener): NineLotteryFragment {
        this.closeListener = closeListener
        Log.e("ralrolio", "当前的listener:${this.closeListener}")
        return this
    }


    private fun showWithdrawSuccessDialog(money: Double?) {
        val activity = activity ?: return
        val builder = XPopup.Builder(activity)
        builder.shadowBgColor(Color.parseColor("#cc000000"))
        // The amount is formatted to two decimals, e.g. 1.5 becomes "1.50". payType 2 is passed as
        // 0 and any other value as 1.
        val paymentDialog = MakePaymentDialog(
            activity,
            "%.2f".format(money),
            if (payType == 2) 0 else 1,  //  1：微信   2：支付宝
            "",
            "${StringLabels.text36}成功弹窗底部",
            true
        ) {
            // Because of the inner check, the close event fires only for sourceType 1; remainNum
            // being 0 on its own tracks nothing, and the fragment ends either way.
            if (sourceType == 1 || mViewModel.balanceLive.value?.remainNum == 0) {
                if (sourceType == 1) {
                    AnalyticsTracker2.trackEvent(
                        AppConfig.appId, "cg-cash-raffle",
                        "lottery-popup-click", "\u62bd${StringLabels.text36}弹窗-关闭"
                    )
                }
            }
            this@NineLotteryFragment.dismissWithResult(Any())
        }
        paymentDialog.setCallback {
            Log.e("ralrolio", "${StringLabels.text36}成功弹窗-回调：${getCloseListener()}")
            closeListener?.onSelected(2)
            // When cpad_switch_gbdz is 1, an interstitial at position 1011 is shown before the
            // fragment ends.
            if (AppConfigHolder.config!!.cpad_switch_gbdz == 1) {
                InterFullSinglePresenter.getInstance(requireActivity())
                    .showAd(1011, null, requireActivity())
            }
            this@NineLotteryFragment.dismissWithResult()
        }
        builder.asCustom(paymentDialog)
        paymentDialog.show()
        if(sourceType != 1){
            AnalyticsTracker2.trackEvent(
                AppConfig.appId, "homepage-cash-raffle",
                "homepage-cash-raffle-show", "${StringLabels.text37}弹窗"
            )
        }else
            AnalyticsTracker2.trackEvent(
                AppConfig.appId, "cg-cash-raffle",
                "lottery-popup-show", "${StringLabels.text36}${StringLabels.text37}弹窗"
            )
    }

    /**
     * 显示金币弹窗
     * @param cash Boolean 为 true 时，金币弹窗关闭后一并关闭本弹窗
     */
    private fun showGoldDialog( cash: Boolean) {
        // Rapid repeated calls are dropped, so no second gold dialog opens.
        if (!ClickUtils.isSingleClick())
            return
        val goldDialog = NineLotteryGoldDialogFragment.newInstance()
        goldDialog.setOnDismiss {
            if (cash) {
                dismissWithResult()
            }
        }
        goldDialog.setCallback(object : NineLotteryGoldDialogFragment.Callback {
            override fun onConfirm() {
                // Confirming closes this window and starts Alipay binding for the GOLD_DIALOG
                // position; the bind result comes back through alipayLive.
                dialog?.dismiss()
                mViewModel.bindAlipay(requireActivity(),RewardPosition.GOLD_DIALOG)
            }

            override fun onCancel() {
                dismissWithResult(Any())
            }
        })
        goldDialog.isCashOut = cash
        goldDialog.show(
            requireFragmentManager(),
            NineLotteryFragment::javaClass.toString()
        )
    }

    // Captcha takes priority over phone verification. A true result means a verification step has
    // started and the caller must stop, since the captcha and phone observers clear their flag and
    // call the withdrawal again. A null tixian gives false.
    private fun handleVerification(): Boolean {
        val tixian = mViewModel.balanceLive.value?.tixian
        return when {
            tixian?.isVerifyCaptcha == true -> {
                mViewModel.verifyCaptcha(
                    requireActivity(),
                    tixian.captchaId,
                    tixian.verifyMode
                )
                true
            }
            tixian?.isVerifyPhone == true -> {
                mViewModel.verifyPhone(requireActivity())
                true
            }
            else -> false
        }
    }

    // Once no verification is pending, payType is set to 1 and the request is submitted as a
    // WeChat withdrawal. The string templates turn a null tixian field into "null".
    private fun startWithdraw() {
        isDismissPending = true
        // 需要验证时先走验证流程
        if (handleVerification()) return
        payType = 1
        // 验证通过 ---> 微信提现
        val tixian = mViewModel.balanceLive.value?.tixian
        mViewModel.submitWithdraw(
            "${tixian?.money}", "${tixian?.withdrawId}", "${tixian?.type}","2",payType.toString()
        )
    }
    // Chooses the route by amount and bindings. For example, 0.05 with Alipay unbound opens the
    // Alipay bind popup, while 0.05 with Alipay bound submits to Alipay. For 0.5 with both unbound
    // the pay-type selector opens; for 0.5 with WeChat bound it submits to WeChat.
    private fun doWithdraw() {
        isDismissPending = true
        dialog?.dismiss()
        val tixian = mViewModel.balanceLive.value?.tixian
        val money =  (tixian?.money ?: 0f).toDouble()
        when {
            money < 0.1 && tixian?.bindZfb == false -> {
                // 未绑定支付宝，先绑定
                payType = 2
                showPayBindDialog()
            }

            money < 0.1 -> {
                if (handleVerification()) return
                payType = 2
                mViewModel.submitWithdraw(
                    "${tixian?.money}", "${tixian?.withdrawId}", "${tixian?.type}","2",payType.toString()
                )
            }

            // Reaching this branch means bindZfb is false, so tixian is known to be non-null here.
            tixian?.bindZfb == false && tixian.bindWx == false -> {
                // 都未绑定，先选择提现方式
                showPayTypeDialog(mViewModel.getBalance().toDouble())
            }

            else -> {
                payType = if (tixian?.bindWx == true)
                    1
                else 2
                if (handleVerification())
                    return
                mViewModel.submitWithdraw("${tixian?.money}", "${tixian?.withdrawId}", "${tixian?.type}"
                    ,"2",payType.toString())
            }
        }
    }

    /**
     * 支付方式选择。
     * 选择--》微信、支付宝支付。
     */
    private fun showPayTypeDialog(money: Double?) {
        val activity = activity ?: return
        val builder = XPopup.Builder(activity)
        // A choice of 0 means the selector was closed: the pending flag is cleared and the
        // fragment ends. Any other choice is stored, and the user is sent to binding if that
        // method is not bound yet.
        val selectDialog = WithdrawSelectPayTypeDialog(activity, money!!) { payType ->
            if (payType == 0) {
                setAdVisible(false)
                this@NineLotteryFragment.dismissWithResult(Any())
                return@WithdrawSelectPayTypeDialog
            }
            setPayType(payType)
            val tixian = mViewModel.balanceLive.value?.tixian
            if ((getPayType() == 2 && tixian?.bindZfb == false) // 支付宝提现
                || (getPayType() == 1 && tixian?.bindWx == false) // 微信提现
            ) {
                // 未绑定对应的支付方式，先绑定
                showPayBindDialog()
                return@WithdrawSelectPayTypeDialog
            }
            startWithdraw()
        }
        builder.asCustom(selectDialog)
        selectDialog.show()
    }
    // Shows userMoney from the latest red-packet result; closing the arrival dialog calls
    // dismissWithResult again.
    private fun showRedArrivedDialog(content: String) {
        // 红包-入账弹窗
        ChatGroupRedArrivedDialog.show(
            activity,
            mViewModel.redBeanLive.value?.userMoney.toString(),
            content,
            0,
            { dismissWithResult() }
        )
    }

    // The fragment ends right after the arrival dialog opens, so that dialog outlives this one.
    private fun showRedDialog(content: String) {
        showRedArrivedDialog(content)
        closeListener?.onSelected(1)
        dismissWithResult()
    }

    // Returns early when detached; otherwise shows the full-screen ad at position 1015.
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showFullScreenAd(){
        activity?:return
        FullScreenPresenter.getInstance(activity!!)
            .showAd(
                1015,
                null,
                activity!!
            )
    }

    // Disables the start button and cancels the countdown so neither a second tap nor the
    // auto-jump can issue another draw request.
    private fun onStartClick() {
        mDatabind.startIv.isEnabled = false
        mDatabind.countDownTv.gone()
        mViewModel.cancelCountDown()
        mViewModel.requestLottery(sourceType.toString(), "2", goType!!)
        if (sourceType != 1) {
            AnalyticsTracker2.trackEvent(
                AppConfig.appId, "homepage-cash-raffle",
                "homepage-cash-raffle-click", "抽${StringLabels.text36}特权弹窗-${StringLabels.text30}"
            )
        } else {
            AnalyticsTracker2.trackEvent(
                AppConfig.appId, "cg-cash-raffle",
                "lottery-popup-click", "抽${StringLabels.text36}弹窗-${StringLabels.text30}"
            )
            // 统计第几次点击抽取
            val count = KvStore.getInt("KEY_CLICK_WIN_ANSWER_DRAW_LOTTERY_COUNT", 0) + 1
            AnalyticsTracker2.trackEvent(
                AppConfig.appId, "cg-cash-raffle",
                "count-lottery-popup-click",
                when (count) {
                    1 -> "抽1次"
                    2 -> "抽2次"
                    3 -> "抽3次"
                    4 -> "抽4次"
                    else -> "抽5次及以上"
                }
            )
            KvStore.putInt("KEY_CLICK_WIN_ANSWER_DRAW_LOTTERY_COUNT", count)
        }
        AnalyticsTracker2.getInstance().track(AppConfig.appId, "Cash-raffle-click")
    }


    // Only writes the pending flag; passing false lets onStart and onStop leave the window alone.
    private fun setAdVisible(fromAd: Boolean) {
        isDismissPending = fromAd
    }

    // A fun interface with one abstract method, so it can be a lambda; onDismiss defaults to doing
    // nothing.
    fun interface CloseListener {
        fun onSelected(position: Int)
        fun onDismiss() {}
    }
}
