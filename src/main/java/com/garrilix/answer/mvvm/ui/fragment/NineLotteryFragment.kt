/*
 * Shows a full-screen nine-cell lottery dialog and drives what follows a draw: reward videos while
 * the lottery data reports jlspNum above zero, otherwise a gold dialog or a cash withdrawal. Its
 * settings are companion-object statics written by newInstance, so every instance reads whatever
 * the latest call stored. NineLotteryViewModel does the network, verification and ad work and
 * answers through LiveData; the observers in createObserver chain each answer into the next step:
 * bind an account, pass a captcha or phone check, submit, then show success. shouldDismiss marks
 * that the flow has moved to another screen, and most close paths end in onResultDismiss.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.RewardSingleSkip0Presenter
import com.garrilix.ad.msdk.presenter.RewardSingleSkip5Presenter
import com.garrilix.answer.databinding.FragmentNineLotteryBinding
import com.garrilix.answer.mvvm.ui.adapter.LotteryAdapter
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawSelectPayTypeDialog
import com.garrilix.answer.mvvm.viewmodel.NineLotteryViewModel
import com.garrilix.answer.mvvm.viewmodel.WithdrawBaseViewModel
import com.garrilix.answer.yudong.NineLotteryGoldDialogFragment
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunHelper
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YIDunAuthBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.BooleanEvent
import com.garrilix.common.event.FloatingVisibilityEvent
import com.garrilix.common.event.PaySuccessEvent
import com.garrilix.common.event.RefreshAssetsEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.TimeUtils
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
import unnamed.clickNoRepeat

class NineLotteryFragment(
    reportCallback: (Int) -> Unit = {}
) : BaseVmDbDialogFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {

    // Settings live in statics, not fragment arguments, so all instances share them and initView
    // and the observers read them directly at the time they run.
    companion object {
        private var instance: NineLotteryFragment? = null
        var TAG = "NineLotteryFragment"
            private set
        var lotteryType: Int? = 0
            private set
        var lotteryMode: Int? = 0
            private set
        var noAdMode = false
            private set
        var autoClose = false
            private set

        /**
         * Writes the four settings and then creates the fragment, so it must run before the dialog
         * is shown; a later call also changes what an instance that is already showing reads.
         * Example: newInstance(1, 2) selects the "cg-cash-raffle" tracking branch throughout, and
         * initView then hides the start button and countdown for mode 2.
         */
        fun newInstance(
            lotteryType: Int? = 0,
            lotteryMode: Int? = 0,
            noAdMode: Boolean = false,
            autoClose: Boolean = false
        ): NineLotteryFragment {
            if (this.lotteryType != lotteryType) {
                this.lotteryType = lotteryType
            }
            this.lotteryMode = lotteryMode
            this.noAdMode = noAdMode
            this.autoClose = autoClose
            Log.e("LotteryDebug", "新建的go_type：" + this.lotteryMode)
            // instance keeps only the newest fragment; showInManager shows that one.
            instance = NineLotteryFragment()
            return instance!!
        }
    }

    private var adapter: LotteryAdapter? = null
    // 1 pairs with the bindWx account and 2 with the bindZfb account, as the bind checks in
    // showPayTypeSelectDialog and doWithdraw use it. It starts at 2 and is sent to submitWithdraw
    // as text.
    private var payType = 2
    // Seconds taken when a payType 2 bind retry starts; the bind observer subtracts it from the
    // current time to report how long binding took.
    private var startTime = 0L
    private var closeListener: CloseListener? = null
    // Set only for lotteryType 1 when a reward ad starts after a draw; the close button uses it to
    // choose between posting BooleanEvent(true) and resetting a close counter.
    private var adFinished = false
    // Set whenever the flow hands off to an ad, a withdrawal or the gold dialog. Once set, onStart
    // and onStop close the dialog and isFlowPending reports true; nothing in this class sets it
    // back to false.
    private var shouldDismiss = false
    // Kept so a second showPayBindDialog call can close the popup that is still showing before
    // opening a new one.
    private var payBindPopup: BasePopupView? = null
    private var rewardSkip5Presenter: RewardSingleSkip5Presenter? = null
    var rewardSkip0Presenter: RewardSingleSkip0Presenter? = null

    // Plays two reward videos in a row. The first uses the skip-5 presenter with rewards disabled.
    // Its progress callback starts a non-closable skip-0 presenter for the second video on any
    // position except SECOND_VIDEO. Closing the first ad reports to the view model through
    // onRewardAdClosed. Only the data-refresh observer calls this, and only when autoClose is set.
    private fun showRewardSkip5Ad() {
        // Each presenter is fetched once and then reused by later calls.
        if (rewardSkip5Presenter == null) {
            rewardSkip5Presenter = RewardSingleSkip5Presenter.get(requireActivity())
        }
        rewardSkip5Presenter?.setRewardEnabled(false)
        rewardSkip5Presenter?.setTaskInfo(
            RewardPosition.FIRST_VIDEO,
            "",
            ""
        )
        // No reward listener is attached; the callback below is the only hook into this ad.
        rewardSkip5Presenter?.setRewardListener(null)
        rewardSkip5Presenter?.setRewardAdCallback(object :
            RewardSingleSkip5Presenter.RewardAdCallback {
            override fun onAdClose() {
                mViewModel.onRewardAdClosed()
            }

            override fun onRewardProgress(position: Int) {
                if (position == RewardPosition.FIRST_VIDEO) {
                    Log.e(
                        "RewardSinglePresenter",
                        StringLabels.getText30() + "第一个视频展示了，开始展示第二个视频"
                    )
                }
                // Returning here on SECOND_VIDEO keeps the chained video from starting another
                // copy of itself.
                if (position == RewardPosition.SECOND_VIDEO) {
                    Log.e(
                        "RewardSinglePresenter",
                        StringLabels.getText30() + "开始展示第二个视频"
                    )
                    return
                }
                // Once the first video has been shown, chain the second (no-skip) video
                if (rewardSkip0Presenter == null) {
                    rewardSkip0Presenter = RewardSingleSkip0Presenter.get(requireActivity())
                }
                rewardSkip0Presenter?.setClosable(false)
                rewardSkip0Presenter?.setTaskInfo(
                    RewardPosition.SECOND_VIDEO,
                    "",
                    ""
                )
                rewardSkip0Presenter?.setRewardCallback(null)
                rewardSkip0Presenter?.showRewardVideo(5000, activity!!)
            }
        })

        rewardSkip5Presenter?.showRewardVideo(5000, requireActivity())
    }

    // Shows the success popup after a WithdrawResult arrives. The fourth argument is 0 for payType
    // 2 and 1 for any other type. The popup's close lambda and its select listener both end in
    // onResultDismiss; before that, a select value of 2 is forwarded to closeListener as
    // onAction(2). The show event is tracked under a category chosen by lotteryType.
    private fun showWithdrawSuccessDialog(currentMoney: Double?) {
        activity?.let { mActivity ->
            val builder = XPopup.Builder(mActivity)
            builder.shadowBgColor(Color.parseColor("#cc000000"))
            val dialog = MakePaymentDialog(
                mActivity,
                currentMoney.toString(),
                if (payType == 2) 0 else 1,
                "",
                StringLabels.getText30() + "特权" + StringLabels.getSuccessLabel() + "弹窗",
                true
            ) {
                // Only lotteryType 1 is tracked here; the dismissal below runs in every case.
                if (lotteryType == 1 || mViewModel.getNineLotteryLiveData().value?.remainNum == 0) {
                    if (lotteryType == 1) {
                        AnalyticsTracker.trackEvent(
                            AppConfig.appId,
                            "cg-cash-raffle",
                            "lottery-popup-click",
                            "抽" + StringLabels.getText36() + "弹窗-关闭"
                        )
                    }
                }
                this@NineLotteryFragment.onResultDismiss(Any())
            }
            dialog.setOnSelectListener {
                Log.e(
                    "LotteryDebug",
                    StringLabels.getText36() + "成功弹窗-回调：" + this@NineLotteryFragment.getCloseListener()
                )
                if (it == 2) {
                    if (getCloseListener() != null) {
                        getCloseListener()?.onAction(2)
                    }
                }
                this@NineLotteryFragment.onResultDismiss(Any())
            }

            builder.asCustom(dialog)
            dialog.show()
            if (lotteryType != 1) {
                AnalyticsTracker.trackEvent(
                    AppConfig.appId,
                    "homepage-cash-raffle",
                    "homepage-cash-raffle-show",
                    StringLabels.getSuccessLabel() + "弹窗"
                )
            } else {
                AnalyticsTracker.trackEvent(
                    AppConfig.appId,
                    "cg-cash-raffle",
                    "lottery-popup-show",
                    StringLabels.getText36() + StringLabels.getSuccessLabel() + "弹窗"
                )
            }
        }
    }

    // Used when neither account is bound and the amount is at least 0.1. Type 0 cancels: it hides
    // the loading view and closes. Any other type is stored; if the chosen account is not bound in
    // the current NineLottery data, the bind popup opens, and otherwise withdrawWithCash runs,
    // which sets payType to 1 before submitting. Example: type 2 with bindZfb false goes to
    // showPayBindDialog.
    private fun showPayTypeSelectDialog(currentMoney: Double?) {
        activity?.let { mActivity ->
            val builder = XPopup.Builder(mActivity)
            val dialog = WithdrawSelectPayTypeDialog(
                mActivity,
                currentMoney!!,
                { type ->
                    if (type == 0) {
                        toggleGoldDialog(false)
                        this@NineLotteryFragment.onResultDismiss(Any())
                        return@WithdrawSelectPayTypeDialog
                    }
                    setPayType(type)
                    val isBind = mViewModel.getNineLotteryLiveData().value
                    // When the NineLottery data is null, both comparisons are false, so the choice
                    // counts as bound and goes straight to withdrawal.
                    val notBind =
                        (getPayType() == 2 && isBind?.bindZfb == false)
                                || (getPayType() == 1 && isBind?.bindWx == false)
                    if (notBind) {
                        this@NineLotteryFragment.showPayBindDialog()
                        return@WithdrawSelectPayTypeDialog
                    }
                    this@NineLotteryFragment.withdrawWithCash()
                }
            )
            builder.asCustom(dialog)
            dialog.show()
        }
    }

    // Opens the gold dialog, but only when ClickUtils.canClick allows it, so a call inside its
    // debounce window does nothing. pay = true marks a continue flow: isContinue is set, and the
    // dialog's callback hides loading through dismissLoading. onContinueAd closes this lottery
    // dialog and asks the view model for the GOLD_DOUBLE reward. onFinish sends onAction(1) to
    // closeListener and then dismisses.
    private fun showGoldDialog(pay: Boolean = false) {
        if (!ClickUtils.canClick()) return
        val dialog = NineLotteryGoldDialogFragment.newInstance()
        dialog.setCallback {
            if (pay) {
                dismissLoading()
            }
        }
        dialog.setListener(object : NineLotteryGoldDialogFragment.GoldDialogListener {
            override fun onContinueAd() {
                shouldDismiss = true
                this@NineLotteryFragment.dialog?.dismiss()
                mViewModel.requestDouble(requireActivity(), RewardPosition.GOLD_DOUBLE)
            }

            override fun onFinish() {
                if (closeListener != null) {
                    closeListener?.onAction(1)
                }
                this@NineLotteryFragment.onResultDismiss(Any())
            }
        })
        dialog.isContinue = pay
        dialog.show(requireFragmentManager(), Any::javaClass.toString())
    }

    // Decides how to pay out the current NineLottery money. Amounts under 0.1 always use payType
    // 2: an unbound account opens the bind popup, and a bound one goes to verification or
    // submission. For 0.1 and above, the user picks a type when neither account is bound;
    // otherwise bindWx wins. When startVerifyIfNeeded starts a check, the submission waits until a
    // verification observer calls back into doWithdraw or withdrawWithCash.
    private fun doWithdraw() {
        // The lottery dialog closes first. shouldDismiss makes onStart and onStop close it again
        // if the fragment restarts while the next screen runs.
        shouldDismiss = true
        dialog?.dismiss()
        val nin = mViewModel.getNineLotteryLiveData().value
        // Money text that does not parse counts as 0.0 and takes the under-0.1 path. Example:
        // "0.05" gives 0.05, which is below 0.1.
        val canPay = nin?.money!!.toFloatOrNull()?.toDouble() ?: 0.0
        // Only an explicit false opens the bind popup; a null NineLottery value skips this branch.
        if (canPay < 0.1 && nin?.bindZfb == false) {
            payType = 2
            showPayBindDialog()
            return
        }
        if (canPay < 0.1) {
            if (!startVerifyIfNeeded()) {
                payType = 2
                mViewModel.submitWithdraw(
                    nin?.money!!,
                    nin?.withdrawId.toString(),
                    nin?.type.toString(),
                    "2",
                    payType.toString()
                )
            }
            return
        }
        if (nin?.bindZfb == false && nin?.bindWx == false) {
            showPayTypeSelectDialog(mViewModel.getCurrentMoney())
        } else {
            // Example: bindWx true and bindZfb false gives payType 1; bindWx false and bindZfb
            // true gives payType 2.
            payType = if (nin?.bindWx == true) 1 else 2
            if (!startVerifyIfNeeded()) {
                mViewModel.submitWithdraw(
                    nin.money!!,
                    nin.withdrawId.toString(),
                    nin.type.toString(),
                    "2",
                    payType.toString()
                )
            }
        }
    }

    // The captcha takes priority over the phone check, and at most one is started per call.
    // Returns true when a check was started, so the caller stops; returns false when neither flag
    // is true, including when the data is null. The observers clear isVerifyCaptcha or
    // isVerifyPhone when a check passes, so the retry gets past this method.
    private fun startVerifyIfNeeded(): Boolean {
        val nin = mViewModel.getNineLotteryLiveData().value
        if (nin?.isVerifyCaptcha == true) {
            mViewModel.startCaptcha(requireActivity(), nin.captchaId, nin.verifyMode)
            return true
        }
        if (nin?.isVerifyPhone == true) {
            mViewModel.requestPhonePermission(requireActivity())
            return true
        }
        return false
    }

    // Returns early when the fragment is detached, because the presenter is fetched from and shown
    // on the activity.
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showFullScreenAd() {
        if (this@NineLotteryFragment.activity == null) return
        FullScreenPresenter.getInstance(this.activity!!)
            .showAd(1015, null, activity!!)
    }

    // Makes the dialog window transparent and full-screen and sizes the container to the screen
    // width and the screen height plus 200. It then requests the initial lottery data for
    // lotteryMode. Modes 1 and 2 hide the start button, countdown and tips, because the data
    // observer starts the draw itself. Other modes show an auto-jump countdown when auto_jump_time
    // is above 0. The start and close buttons are wired last.
    override fun initView(savedInstanceState: Bundle?) {
        // Hides the floating view while this dialog is open; onResultDismiss posts the matching
        // event to show it again.
        EventBus.getDefault().post(FloatingVisibilityEvent(false))
        mViewModel.setLotteryMode(lotteryMode!!)
        Log.e("LotteryDebug", "initView-go-type:" + lotteryMode)
        dialog?.let {
            StatusBarHelper.setTransparentStatusBar(it.window)
            val window = it.window
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val wl = it.window?.attributes
            // Together with FLAG_DIM_BEHIND below, a dim amount of 0 leaves the window undarkened;
            // the black_80 container background supplies the shade.
            wl!!.dimAmount = 0f
            wl.height = ScreenUtils.getScreenHeight(activity) + 200
            it.window?.attributes = wl
            it.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val lp = mDatabind.container.layoutParams
        adFinished = false
        lp.width = ScreenUtils.getScreenWidth(activity)
        lp.height = ScreenUtils.getScreenHeight(activity) + 200
        mDatabind.container.layoutParams = lp
        mDatabind.container.setBackgroundColor(
            context?.resources?.getColor(com.garrilix.answer.R.color.black_80)!!
        )
        mViewModel.initHelpers(requireActivity())
        // This first request uses "0" and "1". The draw itself is requested with "2", either by
        // startLottery or by the data observer in modes 1 and 2.
        mViewModel.requestLottery("0", "1", lotteryMode!!)
        activity?.let {
            StatusBarHelper.setStatusBarColor(it)
            StatusBarHelper.setStatusBarLight(activity)
        }

        val mode = lotteryMode!!
        if (mode == 1 || mode == 2) {
            mDatabind.countDownTv.visibility = View.GONE
            mDatabind.startIv.visibility = View.GONE
            mDatabind.tipsTv.visibility = View.GONE
        } else {
            // Example: auto_jump_time 3 becomes 3000 ms, so the countdown shows and the timer
            // starts; a missing config or 0 hides it and starts no timer.
            val autoJumpTime = AppConfigHolder.appConfig?.auto_jump_time ?: 0
            val autoJumpTimeLong: Long = autoJumpTime * 1000L
            mDatabind.countDownTv.visibility =
                if (autoJumpTimeLong <= 0L) View.GONE else View.VISIBLE
            if (autoJumpTimeLong > 0L) {
                mViewModel.startAutoJumpTimer()
            }
        }

        // Clicks within 700 ms of the last one are ignored, so one tap cannot request two draws.
        mDatabind.startIv.clickNoRepeat(700L) {
            startLottery()
        }

        mDatabind.closeIv.clickNoRepeat {
            // For lotteryType 1, closing before any reward ad posts BooleanEvent(true); closing
            // after one resets KEY_CLOSE_NINE_LOTTERY_DIALOG_COUNT, a different key from the one
            // counted below.
            if (lotteryType == 1) {
                if (!adFinished) {
                    EventBus.getDefault().post(BooleanEvent(true))
                } else {
                    KvStore.putInt("KEY_CLOSE_NINE_LOTTERY_DIALOG_COUNT", 0)
                }
            }
            if (closeListener != null) {
                closeListener?.onAction(0)
            }
            // Resets the view model before dismissing, so no pending state carries into the next
            // showing.
            mViewModel.resetState()
            this@NineLotteryFragment.onResultDismiss(Any())
            if (lotteryType != 1) {
                AnalyticsTracker.trackEvent(
                    AppConfig.appId,
                    "homepage-cash-raffle",
                    "homepage-cash-raffle-click",
                    "抽" + StringLabels.getText36() + "特权弹窗-关闭"
                )
            } else {
                // Counts this close; on the fourth, resets the count and shows a full-screen ad.
                // The count is also reset to 0 after reward ads.
                val count = KvStore.getInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", 0) + 1
                KvStore.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", count)
                if (count == 4) {
                    KvStore.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", 0)
                    showFullScreenAd()
                }
                AnalyticsTracker.trackEvent(
                    AppConfig.appId,
                    "cg-cash-raffle",
                    "lottery-popup-click",
                    "抽" + StringLabels.getText36() + "弹窗-关闭"
                )
            }
        }
        AnalyticsTracker.getInstance().onEvent(AppConfig.appId, "ctxtqtc_view")
    }

    // Subscribes to the view model's LiveData with the fragment as lifecycle owner. Each observer
    // turns one result into the next step of the draw, ad, gold and withdrawal chain. The method
    // also registers the listener the view model uses to close the dialog.
    override fun createObserver() {
        mViewModel.getLotteryDataLiveData().observe(this@NineLotteryFragment) { it ->
            val jlspNum = it.jlspNum?.toIntOrNull() ?: 0
            Log.e("LotteryDebug", "九宫格数据--jlspNum:$jlspNum")

            mDatabind.startIv.setImageResource(
                if (jlspNum > 0)
                    com.garrilix.answer.R.mipmap.nine_lottery_start
                else
                    com.garrilix.answer.R.mipmap.nine_lottery_start_no_ad
            )
            // The grid is rebuilt only when cjData has items, and the cells come from dataList.
            if (!it.cjData.isNullOrEmpty()) {
                initAdapter(it.dataList!!)
            }
            // Modes 1 and 2 have no start button, so the draw request ("2") is sent from here once
            // data has arrived.
            if (lotteryMode == 1 || lotteryMode == 2) {
                mViewModel.requestLottery(
                    lotteryType.toString(),
                    "2",
                    lotteryMode!!
                )
            }
        }

        mViewModel.getNineLotteryLiveData().observe(this@NineLotteryFragment, Observer {
            AdManager.setAdCount(AdManager.getAdCount())
            mViewModel.refreshLotteryInfo()
        })

        // Redraws the grid whenever the view model signals a change, such as the highlight moving
        // between cells.
        mViewModel.getAdapterNotifyLiveData().observe(this@NineLotteryFragment) { adapter?.notifyDataSetChanged() }
        // Runs once the draw result is known. It first clears the highlight on the selected cell.
        // After a delay it chooses the next step: reward ads when jlspNum is above 0 and noAdMode
        // is off, otherwise the gold dialog when current money is 0 or less, and a withdrawal in
        // every other case. Example: noAdMode with jlspNum 3 gives 0, so the gold or withdrawal
        // path runs.
        mViewModel.getDataRefreshLiveData().observe(this@NineLotteryFragment, Observer {
            val dataList = mViewModel.getLotteryDataLiveData().value?.dataList
            val index = mViewModel.getSelectedIndex()
            val d = dataList?.get(index)
            d?.select = false
            adapter?.notifyDataSetChanged()
            ThreadUtils.runOnUiDelayed(object : DelayedTask {
                override fun run() {
                    // The delayed task can fire after the dialog has closed; isDialogInvalid stops
                    // it in that case.
                    if (isDialogInvalid()) return
                    val item = mViewModel.getLotteryDataLiveData().value
                    val jlspNum = item?.jlspNum?.toIntOrNull() ?: 0
                    val newJlNum =
                        if (noAdMode) 0 else jlspNum
                    Log.e("LotteryDebug", "jlspNum:$newJlNum")
                    if (newJlNum > 0) {
                        if (lotteryType == 1) {
                            adFinished = true
                        }
                        mViewModel.setSelectedIndex(0)
                        shouldDismiss = true
                        if (autoClose) {
                            showRewardSkip5Ad()
                        } else {
                            // The trailing lambda ends the flow only for lotteryType 1 or when
                            // remainNum is 0.
                            mViewModel.playRewardAd(
                                requireActivity(),
                                if (mViewModel.getSelectedIndex() == 2) 2 else 1,
                            ) {
                                Log.e("LotteryDebug", "fail--ad-:")
                                if (lotteryType == 1 || mViewModel.getNineLotteryLiveData().value?.remainNum == 0) {
                                    this@NineLotteryFragment.onResultDismiss(Any())
                                }
                            }
                        }
                        KvStore.putInt("KEY_CLOSE_WIN_LOTTERY_DIALOG_COUNT", 0)
                    } else {
                        if (mViewModel.getCurrentMoney() <= 0.0) {
                            showGoldDialog()
                        } else {
                            doWithdraw()
                        }
                    }
                }
            })
        })
        // Shows the remaining seconds and hides the text once the value reaches 0 or goes below.
        mViewModel.getCountdownLiveData().observe(this@NineLotteryFragment, Observer {
            mDatabind.countDownTv.apply {
                text = "$it S后自动" + StringLabels.getText30()
                visibility = if (it <= 0) View.GONE else View.VISIBLE
            }
        })
        // A Boolean result leads to the gold dialog; any other value retries the withdrawal
        // through doWithdraw.
        mViewModel.getVerifyResultLiveData().observe(this@NineLotteryFragment, Observer {
            if (it is Boolean) {
                shouldDismiss = true
                showGoldDialog()
            } else {
                doWithdraw()
            }
        })
        // Closes this dialog and opens the gold dialog in pay mode, whose callback then hides the
        // loading view.
        mViewModel.getGoldDialogLiveData().observe(this@NineLotteryFragment, Observer {
            dialog?.dismiss()
            showGoldDialog(true)
        })

        // A WechatBean marks bindWx true in the cached data and withdraws through
        // withdrawWithCash. Any other value reopens the bind popup with a failure toast.
        mViewModel.getWechatBindLiveData().observe(this@NineLotteryFragment, Observer {
            if (it is WechatBean) {
                mViewModel.getNineLotteryLiveData().value?.bindWx = true
                ToastHelper.showToast("微信绑定成功")
                withdrawWithCash()
            } else {
                showPayBindDialog()
                ToastHelper.showToast("绑定失败，请稍后再试！")
            }
        })

        // A value of 200 reports the seconds elapsed since startTime, sending "1" when that is 0
        // or less; it then marks bindZfb true and retries doWithdraw. Example: startTime 100 and a
        // current time of 112 report "12". Any other value reports "0" and reopens the bind popup.
        mViewModel.getAlipayBindLiveData().observe(this@NineLotteryFragment, Observer {
            if (it == 200) {
                val cost = TimeUtils.currentTimeSeconds() - startTime
                startTime = cost
                AnalyticsTracker2.reportEvent(
                    "Alipay-cashout",
                    "1",
                    if (cost <= 0L) {
                        "1"
                    } else {
                        cost.toString()
                    }
                )

                mViewModel.getNineLotteryLiveData().value?.bindZfb = true
                ToastHelper.showToast(StringLabels.getText20() + "宝绑定成功")
                doWithdraw()
            } else {
                AnalyticsTracker2.reportEvent("Alipay-cashout", "0")
                showPayBindDialog()
                ToastHelper.showToast(StringLabels.getText20() + "宝绑定失败")
            }
        })

        // Routes each withdrawal answer. A WithdrawResult shows the success popup. Either
        // verification bean clears its flag and resumes through the path that matches payType. A
        // RequestFailModel shows its message and closes only for lotteryType 1 or when remainNum
        // is 0.
        mViewModel.getWithdrawLiveData().observe(this@NineLotteryFragment, Observer {
            if (it is WithdrawResult) {
                showWithdrawSuccessDialog(mViewModel.getCurrentMoney())
            } else if (it is YiDunVerifyBean) {
                mViewModel.getNineLotteryLiveData().value?.isVerifyCaptcha = false
                if (payType == 1) {
                    withdrawWithCash()
                } else {
                    this@NineLotteryFragment.doWithdraw()
                }
            } else if (it is YIDunAuthBean) {
                mViewModel.getNineLotteryLiveData().value?.isVerifyPhone = false
                if (payType == 1) {
                    withdrawWithCash()
                } else {
                    this@NineLotteryFragment.doWithdraw()
                }
            } else if (it is RequestFailModel) {
                ToastHelper.showToast(it.errMsg)
                if (lotteryType == 1 || mViewModel.getNineLotteryLiveData().value?.remainNum == 0) {
                    this@NineLotteryFragment.onResultDismiss(Any())
                }
            }
        })

        // A two-item list from onRequestPermissionsResult holds the token and message for
        // loginWithToken; an empty list opens the auth page instead.
        mViewModel.getVerifyCodeLiveData().observe(this@NineLotteryFragment, Observer {
            if (it.isNotEmpty()) {
                mViewModel.loginWithToken(it[0], it[1])
            } else {
                mViewModel.openAuthPage(requireActivity())
            }
        })

        // Phone verification has passed: clearing the flag lets startVerifyIfNeeded return false
        // on the retry.
        mViewModel.getVerifyPhoneLiveData().observe(this@NineLotteryFragment, Observer {
            mViewModel.getNineLotteryLiveData().value?.isVerifyPhone = false
            if (payType == 1) {
                withdrawWithCash()
            } else {
                this@NineLotteryFragment.doWithdraw()
            }
        })

        mViewModel.setDismissListener(object : WithdrawBaseViewModel.DismissListener {
            override fun onDismiss() {
                Log.e("LotteryDebug", "消失了...")
                this@NineLotteryFragment.onResultDismiss(Any())
            }
        })

        // Closes first, then posts PaySuccessEvent.
        mViewModel.getPaySuccessLiveData().observe(this@NineLotteryFragment, Observer {
            this@NineLotteryFragment.onResultDismiss(Any())
            EventBus.getDefault().post(PaySuccessEvent())
        })
    }

    fun getCloseListener(): CloseListener? = closeListener

    // Returns this so it can be chained after newInstance.
    fun setCloseListener(closeListener: CloseListener): NineLotteryFragment {
        this.closeListener = closeListener
        Log.e("LotteryDebug", "当前的listener:" + this.closeListener)
        return this
    }

    // A new adapter is created each time data with cells arrives; notifyDataSetChanged calls go to
    // the latest one.
    private fun initAdapter(dataList: List<LotteryData>) {
        adapter = LotteryAdapter(this@NineLotteryFragment.context, dataList)
        mDatabind.recycler.adapter = adapter
    }

    // Verification comes first. When no check is needed, it submits with payType forced to 1 and
    // the current NineLottery fields turned into text.
    private fun withdrawWithCash() {
        shouldDismiss = true
        if (startVerifyIfNeeded()) return
        payType = 1
        val item = mViewModel.getNineLotteryLiveData().value
        mViewModel.submitWithdraw(
            item?.money.toString(),
            item?.withdrawId.toString(),
            item?.type.toString(),
            "2",
            payType.toString()
        )
    }

    override fun layoutId(): Int {
        return com.garrilix.answer.R.layout.fragment_nine_lottery
    }

    // Stops the auto-jump countdown so it cannot tick after the fragment is gone.
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.cancelCountdown()
    }

    // Hides the loading view, resets the view model and flushes AnalyticsTracker2 before the base
    // class tears down the view.
    override fun onDestroyView() {
        Log.e("LotteryDebug", "nine--onDestroyView---")
        toggleGoldDialog(false)
        mViewModel.resetState()
        AnalyticsTracker2.flush()
        AnalyticsTracker.getInstance().onEvent(AppConfig.appId, "ctxtqtc_view")
        super.onDestroyView()
    }

    // Returning true lets a touch outside the content close the dialog.
    override fun canDismissByTouch(): Boolean {
        return true
    }

    override fun onDetach() {
        super.onDetach()
        Log.e("LotteryDebug", "onDetach---")
    }

    // Runs on every dismissal, including the dialog?.dismiss() calls in this class, and forwards
    // it to closeListener.onDismiss.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closeListener?.onDismiss()
    }

    // For request code 1000, registers a callback on the auth helper. When both the token and the
    // message are non-empty it posts them as a two-item list; otherwise it posts an empty list,
    // which the verify-code observer turns into openAuthPage.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            YiDunHelper.authHelper()
                .setCallback { token: String, message: String ->
                    val verify = ArrayList<String>()
                    if (token.isNotEmpty() && message.isNotEmpty()) {
                        verify.add(token)
                        verify.add(message)
                        mViewModel.getVerifyCodeLiveData().setValue(verify)
                    } else {
                        mViewModel.getVerifyCodeLiveData().setValue(verify)
                    }
                }
        }
    }

    // Actions sent by this class: 0 from the close button, 1 when the gold dialog finishes, and 2
    // from the success popup's select listener. onDismiss does nothing unless an implementation
    // overrides it.
    interface CloseListener {
        fun onDismiss() {}
        fun onAction(action: Int)
    }

    // If the fragment comes back while the flow is pending, the dialog is closed again instead of
    // reappearing.
    override fun onStart() {
        super.onStart()
        if (shouldDismiss) {
            dialog?.dismiss()
        }
        Log.e("LotteryDebug", "dialog-fragment-onStart-isShowing:" + isDialogShowing())
    }

    override fun onStop() {
        super.onStop()
        if (shouldDismiss) {
            dialog?.dismiss()
        }
        Log.e("LotteryDebug", "onStop")
    }

    override fun isFlowPending() = shouldDismiss

    // After the base handling, posts events that show the floating view again and refresh assets.
    override fun onResultDismiss(data: Any?) {
        super.onResultDismiss(data)
        EventBus.getDefault().post(FloatingVisibilityEvent(true))
        EventBus.getDefault().post(RefreshAssetsEvent())
    }

    fun setPayType(type: Int) {
        this.payType = type
    }

    // Does nothing for a null manager. Otherwise it shows instance, the fragment from the last
    // newInstance call, which may not be this object, and then shows this object's own dialog if
    // it has one.
    fun showInManager(manager: FragmentManager?) {
        Log.e("LotteryDebug", "manager:$manager")
        if (manager == null) return
        instance?.show(manager, TAG)
        dialog?.show()
        Log.e("LotteryDebug", "show----")
    }

    fun getPayType() = payType

    /** Shows or hides the loading shown while the prize is on its way. */
    private fun toggleGoldDialog(show: Boolean) {
        // Every call in this class passes false.
        if (show) activity?.let { DialogUtils.showLoading(it, null) } else DialogUtils.dismissLoading()
    }

    // Closes any bind popup still showing before creating a new one. Confirming with payType 2
    // records startTime and calls retryBind; any other type requests the BIND_FAILED reward
    // position. Closing the popup hides loading and dismisses this dialog, and it is tracked only
    // for lotteryType 1 or when remainNum is 0. Show events are tracked under the category chosen
    // by lotteryType.
    fun showPayBindDialog() {
        activity?.let { mActivity ->
            if (payBindPopup != null && payBindPopup!!.isShow) {
                payBindPopup?.dismiss()
            }
            val builder = XPopup.Builder(mActivity)
            val view = PayBindDialog(
                mActivity,
                payType,
                confirmCallback = {
                    if (lotteryType != 1) {
                        AnalyticsTracker.trackEvent(
                            AppConfig.appId,
                            "homepage-cash-raffle",
                            "homepage-cash-raffle-click",
                            StringLabels.getText40() + "失败弹窗-立即绑定"
                        )
                    } else {
                        AnalyticsTracker.trackEvent(
                            AppConfig.appId,
                            "cg-cash-raffle",
                            "lottery-popup-show",
                            StringLabels.getText40() + "失败-立即绑定"
                        )
                    }
                    if (payType == 2) {
                        startTime = TimeUtils.currentTimeSeconds()
                        mViewModel.retryBind()
                    } else {
                        mViewModel.requestRewardPosition(
                            RewardPosition.BIND_FAILED)
                    }
                },
                callback = {
                toggleGoldDialog(false)
                this@NineLotteryFragment.onResultDismiss(Any())
                if (lotteryType == 1 || mViewModel.getNineLotteryLiveData().value?.remainNum == 0) {
                    if (lotteryType != 1) {
                        AnalyticsTracker.trackEvent(
                            AppConfig.appId,
                            "homepage-cash-raffle",
                            "homepage-cash-raffle-click",
                            StringLabels.getText40() + "失败弹窗-关闭"
                        )
                    } else {
                        AnalyticsTracker.trackEvent(
                            AppConfig.appId,
                            "cg-cash-raffle",
                            "lottery-popup-click",
                            StringLabels.getText40() + "失败-关闭"
                        )
                    }
                }
            })
            builder.asCustom(view)
            payBindPopup = view
            view.show()
            if (lotteryType != 1) {
                AnalyticsTracker.trackEvent(
                    AppConfig.appId,
                    "homepage-cash-raffle",
                    "homepage-cash-raffle-show",
                    StringLabels.getText40() + "失败弹窗"
                )
            } else {
                AnalyticsTracker.trackEvent(
                    AppConfig.appId,
                    "cg-cash-raffle",
                    "lottery-popup-show",
                    StringLabels.getText40() + "失败弹窗"
                )
            }
        }
    }

    // Disables the start button so a draw cannot be requested twice, stops the countdown and
    // requests the draw with "2". For lotteryType 1 it also keeps a stored click count and tracks
    // it in buckets 1 to 4, with a last bucket for 5 or more. Example: a stored 4 becomes 5, which
    // is stored and tracked in the last bucket.
    private fun startLottery() {
        mDatabind.startIv.isEnabled = false
        mDatabind.countDownTv.gone()
        mViewModel.cancelCountdown()
        val type = lotteryType.toString()
        val mode = lotteryMode
        mViewModel.requestLottery(type, "2", mode!!)
        if (lotteryType != 1) {
            AnalyticsTracker.trackEvent(
                AppConfig.appId,
                "homepage-cash-raffle",
                "homepage-cash-raffle-click",
                "抽" + StringLabels.getText36() + "特权弹窗-" + StringLabels.getText30()
            )
        } else {
            AnalyticsTracker.trackEvent(
                AppConfig.appId,
                "cg-cash-raffle",
                "lottery-popup-click",
                "抽" + StringLabels.getText36() + "弹窗-" + StringLabels.getText30()
            )

            // Count how many times the lottery button has been clicked in this scenario
            val count = KvStore.getInt("KEY_CLICK_WIN_ANSWER_DRAW_LOTTERY_COUNT", 0) + 1
            val lotteryCount = when (count) {
                1 -> {
                    "抽1次"
                }
                2 -> {
                    "抽2次"
                }
                3 -> {
                    "抽3次"
                }
                4 -> {
                    "抽4次"
                }
                else -> {
                    "抽5次及以上"
                }
            }
            AnalyticsTracker.trackEvent(
                AppConfig.appId,
                "cg-cash-raffle",
                "count-lottery-popup-click",
                lotteryCount
            )
            KvStore.putInt("KEY_CLICK_WIN_ANSWER_DRAW_LOTTERY_COUNT", count)
        }

        AnalyticsTracker.getInstance().onEvent(AppConfig.appId, "Cash-raffle-click")
    }
}
