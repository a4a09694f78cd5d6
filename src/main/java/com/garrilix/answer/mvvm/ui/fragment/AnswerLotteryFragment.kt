/*
 * Runs a lottery-wheel screen. It loads page data through the ViewModel, shows the remaining draws
 * and any cooldown, and puts each spin behind an interstitial or reward ad. When an ad finishes,
 * an EventBus handler greys the button and asks the ViewModel to refresh. A draw result is stored
 * in resultBean and spins the wheel, and when the wheel stops the award dialog opens; its
 * callbacks lead to retain dialogs, another reward ad or a second requestLottery call. Several
 * paths reload the page after 300 ms so the counts and the cooldown match the server.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.ContainerAdPresenter
import com.garrilix.ad.msdk.presenter.InterstitialAdManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerLotteryBinding
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryGoldDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryPdRetainDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryRetainDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerLotteryViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.ccy.AnswerLotteryPageBean
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.event.AdFinishedEvent
import com.garrilix.common.event.EventMessage
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.widget.wheelsurfview.RotateListener
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AnalyticsTracker
import unnamed.KvStore
import unnamed.RewardAdCallback
import unnamed.RewardVideoPresenter
import unnamed.StatusBarHelper
import unnamed.ViewHeightUtils

/**
 * 大转盘Fragment（ViewModel + LiveData）
 */
class AnswerLotteryFragment : BaseDbFragment<AnswerLotteryViewModel, FragmentAnswerLotteryBinding>(), RotateListener {

    /**
     * Latest draw result, set by onResultReceived. Dialog callbacks, the state observer,
     * doubleEnergy and the retain-video event handler read it again, so they all act on the same
     * jp_pos, jp_str and is_double.
     */
    private var resultBean: AnswerLotteryResultBean? = null

    /**
     * Award dialog now on screen, kept so that a new award dialog first closes this one instead of
     * stacking.
     */
    private var awardDialog: BasePopupView? = null

    /**
     * Last non-null page data. onClickLottery reads is_not_skip_ad from it; while it is null the
     * reward-ad path is taken.
     */
    private var pageBean: AnswerLotteryPageBean? = null

    private var countDownTimer: CountDownTimer? = null
    /**
     * The cd_time the running timer was started for, or -1 after a timer finishes or the cooldown
     * ends. Comparing it with each new cd_time stops repeated reloads with the same value from
     * restarting the countdown.
     */
    private var countDownSeconds: Int = -1

    override fun layoutId(): Int = R.layout.fragment_answer_lottery

    /**
     * First page load; the data comes back through pageLiveData, which createObserver watches.
     */
    override fun initData() {
        loadLotteryPage()
    }

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            // 沉浸式状态栏高度
            unnamed.StatusBarHelper.setTranslucent(it)
            // 调整布局显示位置
            unnamed.ViewHeightUtils.setHeight(mDatabind.flTranslucent,unnamed.StatusBarHelper.getStatusBarHeight(it))
            InterstitialAdManager.getInstance(it)
        }

        // ✅ 绑定ViewModel
        mDatabind.viewModel = mViewModel
        // Gives the data-binding layout this fragment, so its public members can be used from the
        // layout.
        mDatabind.fragment = this
        // 抽奖盘旋转监听
        mDatabind.wheelSurfView.setRotateListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so ad events are received for the
        // whole fragment lifetime, not just while the view exists; handlers run on the main
        // thread.
        EventBus.getDefault().register(this)
    }

    override fun createObserver() {
        // ✅ 观察页面数据
        mViewModel.pageLiveData.observe(viewLifecycleOwner) { pageBean ->
            showPageView(pageBean)
        }
        
        // ✅ 观察错误信息
        mViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            ToastUtils.showToast(error.errMsg)
            // Any load or draw error shows its message and leaves the screen.
            goBack()
        }
        
        // ✅ 观察抽奖结果
        mViewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            onResultReceived(result)
            //抽奖结束重新加载数据
            GlobalScope.launch {
                // The wheel has already been started by onResultReceived; the reload 300 ms later
                // fetches the lowered draw count and the new cooldown.
                delay(300)
                loadLotteryPage()
            }
        }
        
        // ✅ 观察抽奖状态
        mViewModel.lotteryStateLiveData.observe(viewLifecycleOwner) { state ->
            if (isDestroyedState()) return@observe
            
            // Branches on the stored resultBean, not on the emitted state. For jp_pos 4, 6 or 8,
            // doubleEnergy reopens the award dialog only if is_double is still 1; 7 leaves the
            // screen; 2 shows a left-aligned two-line toast.
            val isPropCard = resultBean?.let { it.jp_pos == 2 || it.jp_pos == 4 || it.jp_pos == 6 || it.jp_pos == 7 || it.jp_pos == 8 } ?: false
            if (isPropCard) {
                resultBean?.let {
                    when(it.jp_pos) {
                        4, 6, 8 -> doubleEnergy()
                        7 -> goBack()
                        2 -> showToast("时间加速包已生效，系统能量恢复时\n间提升1倍。")
                    }
                }
            }
            
            
            
            // No reload for 7 because goBack has already run. A null resultBean gives null != 7,
            // so it reloads.
            if (resultBean?.jp_pos != 7) {
                GlobalScope.launch {
                    delay(300)
                    loadLotteryPage()
                }
            }
            
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here keeps onFinish from firing after destruction and scheduling another
        // load.
        countDownTimer?.cancel()
        countDownTimer = null
        EventBus.getDefault().unregister(this)
    }

    private fun showToast(text: String?) {
        // Inflated without a parent because the toast supplies its own window. Left gravity keeps
        // the explicit line break readable.
        val view = LayoutInflater.from(mActivity).inflate(R.layout.view_toast_tips, null)
        view.findViewById<TextView?>(R.id.textView)?.let {
            it.text = text
            it.gravity = Gravity.LEFT
        }
        ToastUtils.showCustomView(mActivity, view)
    }

    private fun loadLotteryPage() {
        mViewModel.loadPage()
    }

    private fun onResultReceived(result: AnswerLotteryResultBean?) {
        // Assigned before the null check, so a null result also clears the previous one.
        this.resultBean = result
        result?.let {
            when (it.jp_pos) {
                // Energy is overwritten on the client. For example, jp_pos 6 sets 10, which
                // doubleEnergy later turns into 20.
                4 -> it.energy = 1
                6 -> it.energy = 10
                8 -> it.energy = 5
            }
            // Spins the wheel to jp_pos. When it stops, rotateEnd opens the award dialog from
            // resultBean.
            mDatabind.wheelSurfView.startRotate(it.jp_pos)
        }
    }

    private fun showPdRetainDialog() {
        val builder = XPopup.Builder(mActivity)
        builder.จ(false)
        builder.ࢩ(false)
        // Confirming reopens the award dialog with the same resultBean; cancelling only closes the
        // retain dialog.
        val retainDialog = AnswerLotteryPdRetainDialog(mActivity,
            cancelCallback = {

            },
            submitCallback ={
                showAwardDialog()
            }
        )
        builder.asCustom(retainDialog)
        retainDialog.show()
    }



    /**
     * 显示挽留弹框
     */
    private fun showRetainDialog() {
        val builder = XPopup.Builder(mActivity)
        builder.จ(false)
        builder.ࢩ(false)
        // Confirming plays a reward ad at RETAIN_VIDEO. onEvent(EventMessage) checks for that same
        // position and then resends the stored result.
        val retainDialog = AnswerLotteryRetainDialog(
            mActivity,
            cancelCallback = {  },
            submitCallback = {
                showRewardAd(RewardPosition.RETAIN_VIDEO)
            }
        )
        builder.asCustom(retainDialog)
        retainDialog.show()
    }

    /**
     * 显示抽取结果弹框
     */
    private fun showAwardDialog() {
        // Called from the wheel's animation end and from observers, which can fire after the
        // fragment is gone.
        if (isDestroyedState()) return
        
        resultBean?.let {
            // Closes any earlier award dialog so two are never shown together.
            if (awardDialog != null && awardDialog?.isShow() == true) {
                awardDialog?.dismiss()
            }
            
            val builder = XPopup.Builder(mActivity)
            builder.จ(false)
            builder.ࢩ(false)
            // The callbacks branch on jp_pos and is_double. An energy prize that can still be
            // doubled (is_double 1 with 4, 6 or 8) goes to the retain dialog on confirm or close,
            // and straight to a reward ad on double.
            val goldDialog = AnswerLotteryGoldDialog(
                mActivity,
                it,
                submitCallback = {
                    if (it.is_double == 1 && (it.jp_pos == 4 || it.jp_pos == 6 || it.jp_pos == 8)) {
                        showRetainDialog()
                    } else if (it.jp_pos == 2) { //应用时间加速卡
                        // Sends the shown result back to the ViewModel; its answer arrives in the
                        // lotteryState observer, which shows the speed-up toast.
                        mViewModel.requestLottery(it.jp_str, it.is_double.toString())
                    } else if (it.jp_pos == 1) {
                        // Leaves the screen unless the stored guide flag is true.
                        if (!KvStore.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)) {
                            goBack()
                        }
                    } else if (it.jp_pos == 7) {
                        // Sends the result back; the state observer then runs goBack for jp_pos 7.
                        mViewModel.requestLottery(it.jp_str, it.is_double.toString())
                    }
                },
                cancelCallback = {
                    if (it.is_double == 1 && (it.jp_pos == 4 || it.jp_pos == 6 || it.jp_pos == 8)) {
                        showRetainDialog()
                    } else if (it.jp_pos == 7) {
                        // Closing a jp_pos 7 prize opens the Pd retain dialog, which can bring the
                        // award dialog back.
                        showPdRetainDialog()
                    }
                },
                doubleCallback = {
                    if (it.is_double == 1 && (it.jp_pos == 4 || it.jp_pos == 6 || it.jp_pos == 8)) {
                        showRewardAd(RewardPosition.RETAIN_VIDEO)
                    } else if (it.jp_pos == 7) {
                        showPdRetainDialog()
                    }
                }
            )
            builder.asCustom(goldDialog)
            // Stored before show, so a later showAwardDialog can dismiss it.
            awardDialog = goldDialog
            goldDialog.show()
        }
    }

    private fun showInterstitialAd(position: Int) {
        // The interstitial is shown with no callback. Its end is handled in
        // onEvent(AdFinishedEvent), which checks for the same position 1052 that onClickLottery
        // uses.
        InterstitialAdManager.getInstance(mActivity).showAd(position, null, mActivity)
    }

    private fun showRewardAd(position: Int) {
        val adPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        val rewardVideoPresenter = RewardVideoPresenter(mActivity, 5000)
        rewardVideoPresenter.setCallback(null)
        // onEvent(EventMessage) branches on the same RewardPosition values that are passed in
        // here.
        rewardVideoPresenter.setPosition(position, "", "")
        adPresenter.showAd(mActivity, rewardVideoPresenter.title, RewardAdCallback(rewardVideoPresenter))
    }

    /**
     * 双倍能量
     */
    private fun doubleEnergy() {
        resultBean?.let {
            if (it.is_double == 1) {
                // is_double is cleared before the dialog reopens, so a later state update cannot
                // double the prize again and the dialog callbacks stop sending it to the retain
                // dialog. For example, jp_pos 8 goes from energy 5 to 10, and only once.
                it.is_double = 0
                it.energy = it.energy * 2
                showAwardDialog()
            }
        }
    }

    /**
     * 页面视图展示
     */
    private fun showPageView(data: AnswerLotteryPageBean?) {
        // A null page counts as a failure: a toast is shown and the screen is left.
        if (data == null) {
            ToastUtils.showToast("获取数据失败！")
            goBack()
            return
        }
        pageBean = data
        // The texts go through ViewModel LiveData, so the bound views update themselves.
        mViewModel.countText.value = "(${data.cj_surplus_count}次)"
        mViewModel.todayText.value = "今日还剩余${data.cj_surplus_count}次机会"
        // 倒计时/看视频抽
        if (data.cd_time > 0 && data.cj_surplus_count > 0) {
            // 置灰
            mDatabind.buttonLottery.isEnabled = false
            mDatabind.buttonLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
            mDatabind.videoIv.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
            mDatabind.textTitle.setStrokeColor(Color.parseColor("#838080"))
            // 只有新的时间才开启计时器
            if (countDownSeconds != data.cd_time) {
                // The old timer is cancelled before it is replaced, so two timers never write to
                // buttonText.
                countDownTimer?.cancel()
                countDownSeconds = data.cd_time
                // Runs for cd_time seconds and ticks every second. For example, cd_time 30 means
                // 30000 ms, and each label is the remaining milliseconds divided by 1000, rounded
                // down.
                countDownTimer = object : CountDownTimer(countDownSeconds * 1000L, 1000) {
                    override fun onFinish() {
                        countDownTimer?.cancel()
                        // Resetting to -1 lets the next page start a fresh timer even if it brings
                        // the same cd_time. The reload then fetches the state after the cooldown.
                        countDownSeconds = -1
                        // 刷新数据
                        GlobalScope.launch {
                            delay(300)
                            loadLotteryPage()
                        }
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        if (!isDestroyedState()) // 页面销毁后不再更新视图
                            mViewModel.buttonText.value = "${(millisUntilFinished / 1000).toInt()}s后可抽"
                    }
                }
                countDownTimer?.start()
            }
        } else if (data.cd_time == 0 && data.cj_surplus_count > 0) {
            // 关闭计时器
            countDownSeconds = -1
            // With no cooldown and draws left, the button is enabled. The -1 lets a later cooldown
            // start a new timer.
            countDownTimer?.cancel()
            // 可点击
            mDatabind.buttonLottery.isEnabled = true
            mDatabind.buttonLottery.setBackgroundResource(R.mipmap.answer_lottery_btn)
            mDatabind.videoIv.setImageResource(R.mipmap.answer_lottery_icon_video_yellow)
            mDatabind.textTitle.setStrokeColor(Color.parseColor("#AA6929"))
            mViewModel.buttonText.value = "看视频抽${StringLabels.getLotteryButtonSuffix()}"
        } else {// 今日抽奖次数用完
            // 关闭计时器
            countDownTimer?.cancel()
            // 不可点击
            mDatabind.buttonLottery.isEnabled = false
            mDatabind.buttonLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
            mDatabind.videoIv.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
            mDatabind.textTitle.setStrokeColor(Color.parseColor("#838080"))
            // Reached when no draws are left, or when cd_time is negative.
            mViewModel.buttonText.value = "明日再来"
        }
    }

    override fun rotateBefore(view: ImageView?) {
    }

    override fun rotating(valueAnimator: ValueAnimator?) {
    }

    override fun rotateEnd(position: Int, des: String?) {
        // Ignores position and des; the dialog is built from resultBean.
        showAwardDialog()
    }

    override fun onResume() {
        super.onResume()
        // The prop ad container loads again on every resume, except for VIP users.
        showPropGuideAd()

    }


    /**
     * 显示激励道具引导广告
     */
    private fun showPropGuideAd() {
        // 是否vip
        val isVip = AppConfig.instance.isVip
        if (isVip) return
        
        
        val adPresenter = ContainerAdPresenter(mActivity)
        adPresenter.setAdConfig(1, StringLabels.getClickTargetLabel() + StringLabels.getPropPrefix() + "道具")
        adPresenter.showAd(mDatabind.adContainerFly, mActivity)
    }

    /**
     * 抽奖
     */
    fun onClickLottery() {
        // Taps under the clickLottery key are throttled, so fast double taps do not start two ads.
        if (!ClickUtils.isAllowed("clickLottery", 1000)) return
        // is_not_skip_ad true gives interstitial 1052, which finishes through AdFinishedEvent.
        // Otherwise a reward ad at LOTTERY_VIDEO runs, which finishes through EventMessage.
        if (pageBean?.is_not_skip_ad == true) {
            showInterstitialAd(1052)
        } else {
            showRewardAd(RewardPosition.LOTTERY_VIDEO)
        }

        // Stored click count, grouped as 1, 2, or 3 and more. For example, a stored 4 becomes 5
        // and is tracked as the "3次及以上" bucket. The new count is saved after tracking.
        var clickCount = KvStore.getInt("KEY_CLICK_WIN_ANSWER_LOTTERY_COUNT", 0)
        clickCount++
        val content = when (clickCount) {
            1 -> "点击" + StringLabels.getClickTargetLabel() + "1次"
            2 -> "点击" + StringLabels.getClickTargetLabel() + "2次"
            else -> "点击" + StringLabels.getClickTargetLabel() + "3次及以上"
        }

        AnalyticsTracker.trackEvent(AppConfig.instance, "1000yuan-answerpage", "lottery-button-click", content)

        KvStore.putInt("KEY_CLICK_WIN_ANSWER_LOTTERY_COUNT", clickCount)
    }

    /**
     * 返回
     */
    fun goBack() {
        // Both error paths and some prize outcomes use this to leave the screen.
        mActivity.onBackPressed()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage?) {
        if (isDestroyedState()) return
        // Only type 5000 messages are handled here; others are ignored.
        if (event != null && event.type == 5000) {
            if (event.position == RewardPosition.RETAIN_VIDEO) { // 挽留广告
                resultBean?.let {
                    // A finished retain reward sends the stored result back. The ViewModel's
                    // answer reaches the lotteryState observer.
                    mViewModel.requestLottery(it.jp_str, it.is_double.toString())
                }
            } else if (event.position == RewardPosition.LOTTERY_VIDEO){
                // 重置抽取不可点击
                mDatabind.buttonLottery.isEnabled = false
                // After the lottery reward, the button stays grey until a later showPageView
                // enables it again; refreshAfterAd passes the follow-up to the ViewModel.
                mDatabind.buttonLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
                mDatabind.videoIv.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
                mDatabind.textTitle.setStrokeColor(Color.parseColor("#838080"))
                mViewModel.buttonText.value = "看视频抽${StringLabels.getLotteryButtonSuffix()}"
                mViewModel.refreshAfterAd()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AdFinishedEvent?) {
        if (isDestroyedState()) return
        if (event != null) {
            // The interstitial started from onClickLottery gets the same reset and refresh as the
            // reward-ad path.
            if (event.position == 1052) {
                // 重置抽取不可点击
                mDatabind.buttonLottery.isEnabled = false
                mDatabind.buttonLottery.setBackgroundResource(R.mipmap.answer_lottery_btn_none)
                mDatabind.videoIv.setImageResource(R.mipmap.answer_lottery_icon_video_gray)
                mDatabind.textTitle.setStrokeColor(Color.parseColor("#838080"))
                mViewModel.buttonText.value = "看视频抽${StringLabels.getLotteryButtonSuffix()}"
                mViewModel.refreshAfterAd()
            }
        }
    }

    override fun onDestroyView() {
        // No view-specific cleanup; the timer and the EventBus subscription are released in
        // onDestroy.
        super.onDestroyView()
    }


}
