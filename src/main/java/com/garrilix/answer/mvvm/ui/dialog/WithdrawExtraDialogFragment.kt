/*
 * Shows a withdrawal dialog with a list of video-watching steps, and a button that either plays a
 * reward ad or, once every step is done, requests the withdrawal. Progress comes from
 * viewModel.videoBeanLiveData: each emission runs updateProgress, which copies the counts into
 * totalCount and finishedCount. It then rebuilds the adapter's list and scrolls the RecyclerView
 * to the current step. The button handler reads the same two counts. A withdrawal result arrives
 * through withdrawResultLiveData and opens a MakePaymentDialog. That dialog can show a fresh
 * instance of this fragment through the static instance.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.withdraw.tixian.BaseWithdrawDialogFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.ad.msdk.presenter.ExpressAdLoader
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawExtraBinding
import com.garrilix.answer.mvvm.ui.adapter.WithdrawExtraItemAdapter
import com.garrilix.answer.mvvm.viewmodel.WithdrawExtraViewModel
import com.garrilix.answer.yudong.ExtraVideoGoldDialogFragment
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.tx.EwjlBean
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.CloseWithdrawEvent
import com.garrilix.common.event.FloatingVisibilityEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.WithdrawDismissEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.StringLabels
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.dialog_withdraw_extra.*
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder
import unnamed.JsonUtils

class WithdrawExtraDialogFragment : BaseWithdrawDialogFragment<WithdrawExtraViewModel, DialogWithdrawExtraBinding>() {


    /**
     * Set only by updateProgress from the bean's needNum and finishNum. Read by
     * onRewardButtonClick and scrollToCurrentProgress.
     */
    private var totalCount = 0
    private var finishedCount = 0
    /**
     * Reused across updates: it is cleared and refilled each time, then handed to the adapter.
     */
    private val progressList = mutableListOf<WithdrawExtraProgressBean>()
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: WithdrawExtraItemAdapter? = null

    companion object {
            private var TAG = "WithdrawFragment"

            /**
             * Holds the most recently created fragment, which showInManager displays whatever
             * receiver it is called on.
             */
            private var instance: WithdrawExtraDialogFragment? = null

            @JvmStatic
            fun getInstance(): WithdrawExtraDialogFragment {
                // Each call builds a new fragment and overwrites the stored instance.
                instance = WithdrawExtraDialogFragment()
                return instance!!
            }
    }

    override fun layoutId() = R.layout.dialog_withdraw_extra


    /**
     * The value is ignored, so any emission of continueLiveData tries to open the gold dialog.
     */
    private fun handleGoldDialogEvent(b: Boolean?) {
        showGoldDialog()
    }

    private fun onRewardButtonClick(view: View) {
        val value = viewModel.videoBeanLiveData.value
        // With needNum 3 and finishNum 3 this dismisses and starts the withdrawal, while finishNum
        // 2 cancels the video timer and shows the ad transition. When totalCount is 0 the ad
        // branch runs.
        if (totalCount>0 && finishedCount >= totalCount) {
                dialog?.dismiss()
            startWithdraw()
        } else {
            viewModel.videoTimer?.cancel()
            showAdTransitionDialog("coin")
        }
    }

    private fun showGoldDialog() {
        // The gold dialog opens only when ClickUtils.isFastClick is true.
        if (ClickUtils.isFastClick)
            ExtraVideoGoldDialogFragment.newInstance().show(requireFragmentManager(), ExtraVideoGoldDialogFragment::javaClass.toString())
    }


/**
 * The condition holds for finishedCount below 4, which keeps the list at the top. With
 * finishedCount 5, position 4 is scrolled to the top edge.
 */
private fun scrollToCurrentProgress() {
    if(finishedCount-2 < 2) {
        layoutManager?.scrollToPositionWithOffset(0, 0)
    } else {
        layoutManager?.scrollToPositionWithOffset(finishedCount-1, 0)
    }


}

    private fun updateProgress() {
        val value = viewModel. videoBeanLiveData.value
        // A missing bean or missing fields count as 0, which empties the list below.
        totalCount = value?.needNum?:0
        finishedCount = value?.finishNum?:0

        // 更新按钮状态
        mDatabind.rewardBtn.setImageResource(
            if (finishedCount == totalCount)
                R. mipmap.icon_withdraw_extra_dialog_btn_second
            else
                R.mipmap.icon_withdraw_extra_dialog_btn_second_ad
        )

        // 更新进度列表
        progressList.clear()
        // Labels are 1-based, so three videos give the labels for 1, 2 and 3.
        for (i in 0 until totalCount) {
            progressList.add(WithdrawExtraProgressBean().apply {
                setText("看第${i + 1}个视频")
            })
        }

        // 设置视频状态
        for (i in progressList.indices) {
            // With totalCount 3 and finishedCount 1 the statuses are 2, 1, 0. When finishedCount
            // equals totalCount, no item gets status 1 and all of them get 2.
            when {
                i == finishedCount -> progressList[i].setStatus(1) // 任务中
                i < finishedCount -> progressList[i].setStatus(2) // 完成
                else -> progressList[i].setStatus(0) // 未完成
            }
        }

        // Safe-called because the adapter exists only after initRecyclerView.
        adapter?.setList(progressList)

        // 滚动到当前进度
        recycler.post {
            // Posted to the view's queue so the scroll runs after the list update above has been
            // handed to the RecyclerView.
            scrollToCurrentProgress()
        }
    }
    private fun updateRemainNum(integer: Int) {
        val appConfig = AppConfigHolder.appConfig
        // Every remainNumLiveData emission writes the count into the shared app config.
        appConfig.sytxcs=integer

    }

    private fun showAdTransitionDialog(type: String) {
        ADTransitionDialog(
            requireActivity(),
            activity?.getString(
                R. string.sending_award_for_you,
                StringLabels.getText13(),
                StringLabels.getText27()
            ), {
                viewModel.apply {

                    // Only "coin" starts the reward ad. Any other type makes the dialog's action
                    // do nothing.
                    if (type == "coin") {
                        showRewardAd(
                            requireActivity(),
                            RewardPosition.WITHDRAW_EXTRA
                        )
                    }
                }
            })
            .let { adTransitionDialog ->
                XPopup.Builder(activity).asCustom(
                    adTransitionDialog
                ).also { basePopupView ->
                    basePopupView.show()
                }
            }
    }

    private fun onWithdrawResult(uc: WithdrawInfoBean) {
        var remainNum = viewModel.remainNumLiveData.value

        // If only one withdrawal remained before this result, the stored remaining count is set to
        // 0.
        if (remainNum != null && remainNum == 1) {
            AppConfigHolder.appConfig.sytxcs = 0
        }
        showWithdrawSuccessDialog(uc)
    }

    private fun onCloseClick(view: View) {
        // The close event is posted before dismissWithResult, which then posts its own visibility
        // and dismiss events.
        EventBus.getDefault().post(CloseWithdrawEvent())
        dismissWithResult()
    }

    private fun onDataReceived(bean: EwjlBean?) {
        // The bean is only logged. Progress is read again from the LiveData value inside
        // updateProgress.
        Log.e("devlog", "收到数据:${JsonUtils.toJson(bean)}")
        updateProgress()
    }

    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(context)
        recycler.apply {
            // The qualified reference is needed because inside apply, the bare name means the
            // RecyclerView's own property.
            layoutManager = this@WithdrawExtraDialogFragment.layoutManager
        }

        // 初始化Adapter
        adapter = WithdrawExtraItemAdapter()
        recycler.adapter = adapter
    }

    /**
     * 开始提现
     */
    private fun startWithdraw() {
        val videoBean = viewModel.videoBeanLiveData.value
        val bean= WithdrawInfoBean().apply {
            // Missing strings become "", money 0.0f and bind flags false. withdrawType 2 makes the
            // success dialog pass type 0.
            withdrawId = videoBean?.withdrawId?:""
            captchaId = videoBean?.captchaId ?:""
            verifyCaptcha = videoBean?.isVerifyCaptcha!!
            verifyPhone = videoBean.isVerifyPhone!!
            money = videoBean.money?:0.0f
            type = videoBean.type?:""
            verifyMode =videoBean.verifyMode?:""
            isBindZfb = videoBean.bind_zfb ?: false
            isBindWx = videoBean.bind_wx ?: false
            withdrawType = 2
        }

        // The loading flag and txInfoBean are set before the bean is sent with mode 1 to
        // requestWithdraw.
        viewModel.setLoading(true)
        viewModel.txInfoBean = bean
        viewModel.requestWithdraw(requireActivity(), bean, 1)
    }
    /**
     * 提现成功弹窗
     */
    private fun showWithdrawSuccessDialog(uc: WithdrawInfoBean) {

        val isError = uc.isError
        // An error maps to -1, a pending verification to 1, and anything else to 2.
        val verificationPendingStatus = if (isError) -1 else if (uc.hasVerificationPending()) 1 else 2
        activity?.let { activity->
            XPopup.Builder(activity)
                .shadowBgColor(Color.parseColor("#cc000000"))
                .asCustom(
                    MakePaymentDialog(
                        activity,
                        amount = uc.amount.toString(),
                        type = if (uc.withdrawType == 2) 0 else 1,
                        remainNum = uc.remainNum,
                        module = StringLabels.getText36()+"成功弹窗底部",
                        isTx = true,
                        verificationPendingStatus,
                        or_msg = uc.desc ?: "",
                            isError,
                        clickAction = {
                            when (it) {
                                // Click code 1 reopens a new extra-withdraw dialog unless
                                // verification is pending. Every click code then dismisses this
                                // fragment.
                                1 -> {
                                    Log.e("devlog", "点击了继续${StringLabels.getText36()}---")
                                    // 成功弹窗底部按钮
                                    if (!uc.hasVerificationPending()) {
                                        getInstance()
                                            .showInManager(this@WithdrawExtraDialogFragment.activity?.getSupportFragmentManager())
                                    }
                                }
                            }
                            dismissWithResult()
                        })
                ).show()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // All four observers use the fragment as lifecycle owner, so they stop delivering once it
        // is destroyed.
        viewModel.videoBeanLiveData.observe(this) {
            onDataReceived(it)
        }
        viewModel.remainNumLiveData.observe(this) {
            updateRemainNum( it)
        }
        viewModel.continueLiveData.observe(this) {
            handleGoldDialogEvent(it)
        }

        viewModel.withdrawResultLiveData.observe(this) {
            onWithdrawResult(it)
        }

    }

    override fun initData() {
        super.initData()
        // The response reaches onDataReceived through videoBeanLiveData.
        viewModel.requestExtraVideoInfo("1")
    }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewModel.init(requireActivity())
        if (dialog != null) {
            val attributes = dialog?.window?.attributes
            // The window's attributes are edited for a 0.7 dim and full height, then assigned back
            // so the window applies them.
            attributes!!.apply {
                // 设置蒙层透明度 0.0f~1.0f (0.5表示50%透明度)
                dimAmount = 0.7f
                // 设置高度为铺满
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            dialog?.window?.attributes = attributes
            // 确保蒙层显示
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        initRecyclerView()

        // 显示关闭按钮
        mDatabind.closeIv.visibility =  View.VISIBLE

        // The ad is loaded with the dialog flag set and an empty did.
        mDatabind.adContainer.showBottomAd(BottomADParam(true,
            StringLabels.getText36() + "页-观看视频进度弹窗", ""))

        mDatabind.closeIv.setOnClickListener {
            onCloseClick(it)
        }
        mDatabind.rewardBtn.setOnClickListener {
            onRewardButtonClick(it)
        }

        // The same event name is sent again from onDetach.
        AnalyticsTracker2.getInstance().sendEvent(AppConfig.instance, "ksptx10yuan_view"  )
    }

    override fun onDetach() {
        super.onDetach()
        // The view model is cleared when the fragment leaves its activity.
        viewModel.clear()
        AnalyticsTracker2.getInstance().sendEvent(AppConfig.instance, "ksptx10yuan_view")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isDismissBlocked() = true

    /**
     * The floating icon is hidden on every resume and shown again in dismissWithResult.
     */
    override fun onResume() {
        super.onResume()
        // 隐藏悬浮图标
        EventBus.getDefault().post(FloatingVisibilityEvent(false))
    }

    /**
     * VIP users get the container hidden. Without an attached activity nothing loads. Otherwise an
     * ExpressAdLoader is configured from the param fields and shown into the container.
     */
    fun FrameLayout?.showBottomAd(param: BottomADParam) {
        if (AppConfig.instance.isVip()) {
            this?.gone()
            return
        }

        val activity = activity ?: return
        var expressAdLoader = ExpressAdLoader.create(activity)
        expressAdLoader.setParams(param.isDialog, param.module_type, param.did)
        expressAdLoader.show(activity, this)
                    }
    fun showInManager(manager: FragmentManager?) {
        Log.e("666666","show-manager:$manager")
        // A null manager shows nothing.
        if (manager == null) {
            return
        }
        instance?.show(manager, TAG)
    }

    override fun dismissWithResult(result: Any?) {
        // After the base dismissal, the floating icon is restored and a WithdrawDismissEvent is
        // broadcast.
        super.dismissWithResult(result)
        EventBus.getDefault().post(FloatingVisibilityEvent(true))
        EventBus.getDefault().post(WithdrawDismissEvent())
    }
}
