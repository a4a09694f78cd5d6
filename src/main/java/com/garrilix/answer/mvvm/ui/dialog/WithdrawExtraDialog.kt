/*
 * Shows a full-width popup that tracks the videos a user must watch for an extra withdrawal
 * reward, driven by the view model's video LiveData. onCreate dims the window, sets up the list,
 * schedules the info request 100 ms later, binds the close and reward buttons, and observes the
 * LiveData. viewModel and mutableList are lateinit, so both must be assigned before onCreate runs
 * and before the first value arrives. Each value rebuilds one row per needed video, marks each row
 * finished, current or pending, swaps the button image and scrolls the list. Button taps go to
 * onButtonClick as an action code plus the finished and needed counts.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.app.Activity
import android.annotation.SuppressLint
import android.util.Log
import android.view.WindowManager

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawExtraBinding
import com.garrilix.answer.mvvm.ui.adapter.WithdrawExtraItemAdapter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.answer.mvvm.viewmodel.WithdrawExtraViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.WithdrawExtraProgressBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.ScreenUtils

import unnamed.AnalyticsTracker
import unnamed.JsonUtils

@SuppressLint("ViewConstructor")
class WithdrawExtraDialog protected constructor(activity: Activity) : BaseCenterPopup(activity) {



    /**
     * The default does nothing. The first argument is 0 for close and 1 for reward, followed by
     * the finished and needed counts, which are always zero for close.
     */
    private var onButtonClick: (Int, Int, Int) -> Unit = { _, _, _ -> }

    lateinit var viewModel: WithdrawExtraViewModel

    lateinit var mutableList: MutableList<WithdrawExtraProgressBean>
    var adapter: WithdrawExtraItemAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Copied from the latest LiveData value, with a null count read as 0.
     */
    private var needCount: Int = 0
    private var finishedCount: Int = 0


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_extra
    }

    /**
     * Lets the popup span the whole screen width.
     */
    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(AppConfig.getInstance())

    override fun onShow() {
        super.onShow()
        AnalyticsTracker.instance().track(AppConfig.getInstance(), "ksptx10yuan_view")
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        dialog?.apply {
            // Copies the window attributes, sets dim to 0.7 and writes them back; the !! throws if
            // the window has no attributes. FLAG_DIM_BEHIND makes the dim show.
            with(window?.attributes!!) {
                dimAmount = 0.7f
                window?.attributes = this
            }
            window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // Must run before the observer fires, because the observer uses adapter and layoutManager.
        initRecycler()
        scheduleLoad()
        val binding = DataBindingUtil.bind<DialogWithdrawExtraBinding>(popupImplView)
        binding?.apply {
                showBottomAd(adContainer, BottomADParam(true, com.garrilix.common.utils.StringLabels.getText36() + "页-观看视频进度弹窗", ""))

                closeIv.setOnClickListener {
                    onButtonClick.invoke(0, 0, 0)
                    dismiss()
                }

                rewardBtn.setOnClickListener {
                    // A reward tap does nothing until the LiveData holds a value.
                    viewModel.videoBeanLiveData.value?.apply{
                        onButtonClick.invoke(1, finishNum ?: 0, needNum ?: 0)
                    }
                }
            }

        viewModel.videoBeanLiveData.observe(this) {
            Log.e("dev_tag", "结果数据:${JsonUtils.toJson(it)}")
            needCount = it.needNum ?: 0
            finishedCount = it.finishNum ?: 0

            binding?.apply{
                // The second image appears only when finished equals needed; every other case,
                // including finished above needed, shows the ad variant.
                var img = if (finishedCount == needCount){
                    R.mipmap.icon_withdraw_extra_dialog_btn_second
                }else{
                    R.mipmap.icon_withdraw_extra_dialog_btn_second_ad
                }
                rewardBtn.setImageResource(img)
            }

            mutableList.clear()
            // Example: need 4 and finished 2 give rows with status 2, 2, 1, 0. When finished
            // reaches need, every row is 2 and no row is 1, and a need of 0 leaves the list empty.
            for (i in 0 until needCount) {
                val mWithdrawExtraProgressBean = WithdrawExtraProgressBean()
                mWithdrawExtraProgressBean.text = "看第${(i + 1)}个视频"
                mutableList.add(mWithdrawExtraProgressBean)
            }

            for (i in 0 until mutableList.size) {
                val mWithdrawExtraProgressBean = mutableList[i]
                if (i == finishedCount) {
                    mWithdrawExtraProgressBean.status = 1
                } else if (i < finishedCount) {
                    mWithdrawExtraProgressBean.status = 2
                } else {
                    mWithdrawExtraProgressBean.status = 0
                }
            }
            adapter?.setList(mutableList)
            // Posted so the scroll runs after the RecyclerView has the new list. With fewer than
            // five finished it stays at the top; otherwise finished 7 puts row 5 at the top.
            findViewById<RecyclerView>(R.id.recycler).post {
                if (finishedCount - 2 < 3) {
                    layoutManager?.scrollToPositionWithOffset(0, 0)
                } else {
                    layoutManager?.scrollToPositionWithOffset(finishedCount - 2, 0)
                }
            }
        }
        AnalyticsTracker.instance().track(AppConfig.getInstance(), "ksptx10yuan_view")
    }

    fun scheduleLoad() {
        // 使用Handler延时调用
        handler.postDelayed({
            viewModel.requestExtraVideoInfo("1")
        }, 100)
    }

    private fun initRecycler() {
        layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.recycler).layoutManager = layoutManager
        adapter = WithdrawExtraItemAdapter()
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
    }


    override fun ᮐ() {
        super.ᮐ()

        val layoutParams = popupContentView.layoutParams
        // Makes the content 100 pixels taller than the screen.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.getInstance()) + 100
        popupContentView.layoutParams = layoutParams
    }
}
