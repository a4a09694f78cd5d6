/*
 * Shows a gold reward result dialog, adds the reward to the gold total kept in KvStore, and
 * reports the user's choice to a listener and over EventBus. setGoldData or showWithGold must run
 * before the view is built, because initView reads goldBean, goldAmount and rewardText to fill the
 * texts, the double button state, the progress bar and the stored total. onClick maps each button
 * to an action code and then calls dismissAndRefresh. dismissAndRefresh uses doubleClicked and the
 * host activity to decide whether to post a RefreshHomeEvent.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils

import androidx.fragment.app.FragmentManager

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRandomGoldResultBinding
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.walk.plays.activity.CircleLotteryActivity
import com.garrilix.walk.plays.activity.LuckyRedActivity
import com.garrilix.walk.utils.GoldUtils

import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

import org.greenrobot.eventbus.EventBus

import unnamed.AdManager
import unnamed.DelayedTask
import unnamed.KvStore
import unnamed.Logger
import unnamed.ThreadUtils

class ShowYDGoldDialogFragment: BaseDialogFragment() , View.OnClickListener {
    private var goldBean: GoldBean? = null

    /**
     * Set only when the double button is pressed while remain is above 0; dismissAndRefresh reads
     * it to decide whether to post a RefreshHomeEvent.
     */
    private var doubleClicked = false
    private var sourceType = 0
    private var goldAmount: String? = null
    private var rewardText: String? = null


    /**
     * Defaults to true and is only read back through isBack.
     */
    private var canDismiss = true

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        // Without a dialog window initView returns here, so no listeners are attached and the
        // stored gold total is not updated.
        if (dialog == null) return
        if (dialog!!.window == null) return

        dialog!!.window!!.setDimAmount(0.85f)

        AdManager.preloadAd(AdManager.getInstance())

        val bind = DialogRandomGoldResultBinding.bind(view)
        if (bind == null) {
            return
        } else {
            this.closeView = bind.closeIv
            val doubleBtnLay = bind.doubleBtnLay
            val ivDouble = bind.ivDouble
            val goldTv = bind.goldTv

            val cashRedTipsTv = bind.guideFingerLay.cashRedTipsTv
            val guideFingerContainer = bind.guideFingerLay.guideFingerContainer
            cashRedTipsTv.setText("继续领${StringLabels.getRewardText()}\n马上就可以${StringLabels.getCashOutText()}了")

            closeView.setOnClickListener(this)
            doubleBtnLay.setOnClickListener(this)

            // A null bean or null remain counts as 0, so remain of 0 or less hides the double icon
            // and the finger guide. The button then acts as a plain confirm, sending action 1.
            if (!(goldBean?.remain ?: 0 > 0)){
                bind.doubleBtnLay.clearAnimation()
                bind.btnText.text = goldBean?.btn_text ?: ""
                ivDouble.gone()
                guideFingerContainer.gone()

            } else {
                bind.btnText.text = goldBean?.btn_text ?: ""
                val animation =
                    AnimationUtils.loadAnimation(mActivity, R.anim.dialog_double_btn_anim)
                doubleBtnLay.setAnimation(animation)
                ivDouble.visible()
                guideFingerContainer.visible()
                // In the double case the finger guide is shown but the cash tip text set above is
                // hidden inside it.
                cashRedTipsTv.gone()
            }

            // An empty or null corner text uses invisible rather than gone, so the tag keeps its
            // layout space.
            if (TextUtils.isEmpty(goldBean?.jiaobiao_text)) {
                bind.tagLay.invisible()
            } else {
                bind.tagLay.visible()
                bind.tagText.text = goldBean?.jiaobiao_text ?: null
            }

            // A non-empty rewardText is rendered as HTML as given; otherwise the string resource
            // is filled with goldAmount. Any throwable here is caught, so the gold total below is
            // still updated.
            try {
                if (TextUtils.isEmpty(rewardText)) {
                    goldTv.text = Html.fromHtml(
                        getString(
                            R.string.dialog_new_gold,
                            "$goldAmount",
                            StringLabels.getGoldText()
                        )
                    )
                } else {
                    goldTv.text = Html.fromHtml(rewardText)
                }
            } catch (e: Throwable) {
            }

            // The total grows each time initView runs. For example, if toGoldInt yields 120 for
            // the stored value and 30 for goldAmount, then "150" is written back and converted by
            // toRmbText for display.
            val oldUserGold = GoldUtils.toGoldInt(KvStore.getString("KEY_USER_GOLD", "0"))
            val newUserGold = oldUserGold + GoldUtils.toGoldInt(goldAmount)
            KvStore.putString("KEY_USER_GOLD", newUserGold.toString())
            val goldToRmbText = GoldUtils.toRmbText(newUserGold)
            bind.userGoldTv.text = (goldToRmbText + StringLabels.getUnitText())

            Logger.d("ShowYDGoldDialogFragment-", "newUserGold =$newUserGold")
            Logger.d("ShowYDGoldDialogFragment-", "goldToRmbText =$goldToRmbText")

            // A null jindu_num becomes 0. The update is posted to the progress view's queue, so it
            // runs later on the UI thread rather than during initView.
            val progressNow = goldBean?.jindu_num ?: 0
            bind.progress.post {
                updateProgress(
                    bind,
                    100, progressNow
                )
            }

            // GoldUpdateEvent is posted 300 ms after the view is set up, not immediately.
            ThreadUtils.postDelayed(object : DelayedTask {
                override fun run() {
                    // 刷新下主页的标记
                    EventBus.getDefault().post(GoldUpdateEvent())
                }
            }, 300)
        }
    }

    /**
     * With max=100 and current=40 the ratio is 0.4. The local
     * barWidth only feeds logging, the container uses the width reported by getProgressBarWidth.
     */
    private fun updateProgress(bind: DialogRandomGoldResultBinding, max: Int, current: Int) {
        bind.progress.max = max
        bind.progress.progress = current
        val ratio = current.toDouble() / max
        val barWidth = (bind.progress.width * ratio).toInt()
        Logger.d("ShowYDGoldDialogFragment-", "binding.progress.progressBarWidth=" + bind.progress.progressBarWidth)
        Logger.d("ShowYDGoldDialogFragment-", "scale=$ratio")
        Logger.d("ShowYDGoldDialogFragment-", "binding.progress.width=" + bind.progress.width)
        Logger.d("ShowYDGoldDialogFragment-", "barWidth=$barWidth")
        // The container width comes from the callback value, not from barWidth computed above.
        bind.progress.getProgressBarWidth {
            setViewWidth(bind, it)
        }
    }

    private fun setViewWidth(bind: DialogRandomGoldResultBinding, barWidth: Int) {
        // If layoutParams is null, the width stays unchanged. Assigning the params back makes the
        // view apply the new width.
        val layoutParams = bind.containerLayout.layoutParams
        layoutParams?.let {
            it.width = barWidth
            bind.containerLayout.layoutParams = it
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Close sends action 0, and also posts GoldCloseEvent when module_type is non-empty.
            R.id.closeIv -> {
                resultListener?.onAction(0)
                if (!TextUtils.isEmpty(module_type)) {
                    EventBus.getDefault().post(GoldCloseEvent(module_type, true))
                }
                dismissAndRefresh()
            }

            R.id.doubleBtnLay -> {
                // With remain 2 this sends action 2 and marks doubleClicked; with remain 0 or null
                // it sends action 1. Either way the dialog then dismisses.
                if (goldBean?.remain ?: 0 > 0) {
                    doubleClicked = true
                    resultListener?.onAction(2)
                } else {
                    resultListener?.onAction(1)
                }
                dismissAndRefresh()
            }
        }
    }

    fun setCanDismiss(canDismiss: Boolean) {
        this.canDismiss = canDismiss
    }

    fun isBack(): Boolean {
        return canDismiss
    }

    /**
     * The dialog is dismissed before any refresh decision is made.
     */
    private fun dismissAndRefresh() {
        super.dismissDialog(true)
        if (activity != null &&
            (activity is LuckyRedActivity || activity is CircleLotteryActivity)
        ) {
            // 大转盘和每日红包 不刷新局部
            NewHomeStepView.setNeedRefresh(false)
        } else {
            // 刷新首页局部
            Logger.i("刷新首页1414", "")
            // Close and plain confirm always post here. A double click posts only when the bean
            // has isIs_double set, so a double click on a bean without it posts nothing.
            if (!doubleClicked || (goldBean != null && goldBean!!.isIs_double)) {
                EventBus.getDefault().post(RefreshHomeEvent(true, sourceType))
            }
        }
    }

    /**
     * Codes sent by onClick are 0 for close, 1 for confirm without doubles left, and 2 for double.
     */
    interface GoldActionListener {
        fun onAction(type: Int)
    }

    private var resultListener: GoldActionListener? = null

    fun setResultListener(resultListener: GoldActionListener?) {
        this.resultListener = resultListener
    }

    /**
     * goldAmount is the text of goldBean.gold, and rewardText may be null, in which case initView
     * uses the string resource.
     */
    fun setGoldData(goldBean: GoldBean, sourceType: Int, moduleType: String?) {
        this.goldBean = goldBean
        this.goldAmount = goldBean.gold.toString()
        this.sourceType = sourceType
        this.module_type = moduleType
        this.rewardText = goldBean.reward_text
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_random_gold_result
    }

    fun showWithGold(
        manager: FragmentManager,
        tag: String?,
        goldBean: GoldBean,
        sourceType: Int,
        moduleType: String?
    ) {
        setGoldData(goldBean, sourceType, moduleType)
        super.show(manager, tag)
    }

    companion object {
        /**
         * The fragment gets an empty argument bundle; gold data must still be supplied through
         * setGoldData or showWithGold.
         */
        fun create(): ShowYDGoldDialogFragment {
            val fragment = ShowYDGoldDialogFragment()
            val bundle = Bundle()
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
