/*
 * Shows the result of a red-packet gold reward and chooses what its main button does from two
 * values: whether the user's money is at least 0.01, and whether did is empty. setData stores the
 * bean and these values before the view exists, and initView reads them to set the title hint,
 * button text, animation and ad icon. onClick repeats the same branching to pick the action, so
 * the button's look and its behaviour stay in step. Every exit goes through dismissAndRefresh,
 * which posts home and gold refresh events. Page-view tracking starts in initView and ends in
 * onDismiss.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView

import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.event.CoinRefreshEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R

import org.greenrobot.eventbus.EventBus

import unnamed.AdManager
import unnamed.AnalyticsTracker2
import unnamed.DelayedTask
import unnamed.OnRewardListener
import unnamed.ThreadUtils

class NewLmkGoldResultDialogFragment : BaseDialogFragment(), View.OnClickListener {
    //红包文字
    private var hongbao: String? = null

    //红包金额
    private var money: String? = null

    private var taskId: String? = null

    /**
     * Read with a 0.0 fallback for user_money, so with no bean the code takes the below-0.01
     * branch in both initView and onClick.
     */
    private var bean: GoldBean? = null

    private var listener: OnRewardListener? = null

    /**
     * Sent back unchanged in RefreshHomeEvent so the receiver knows which entry to refresh.
     */
    private var position: Int = 0

    companion object {
        fun newInstance(): NewLmkGoldResultDialogFragment {
            val fragment = NewLmkGoldResultDialogFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * RefreshHomeEvent is posted at once, while GoldUpdateEvent waits 300 ms after the dismiss.
     */
    private fun dismissAndRefresh() {
        dismissDialog(true)
        ThreadUtils.postDelayed(object : DelayedTask {
            public override fun run() {
                EventBus.getDefault().post(GoldUpdateEvent())
            }
        }, 300)
        EventBus.getDefault().post(RefreshHomeEvent(true, position))
    }

    /**
     * Sends the reward video request with type 23001, the LMK_GOLD position and the current did.
     */
    private fun requestRewardVideo() {
        val param = RewardVideoParam()
        param.type = 23001
        param.taskId = taskId
        param.position = RewardPosition.LMK_GOLD
        param.did = did
        loadRewardVideo(param)
    }

    private fun reportRedpacketReward() {
        AnalyticsTracker2.getInstance().trackEvent(AppConfig.MODULE, "Redpacket-reward")
    }

    /**
     * Picks one of five click labels from the same checks onClick uses: the close flag, then the
     * money threshold, then whether did is empty.
     */
    private fun reportClick(isClose: Boolean) {
        if (isClose) {
            if (TextUtils.isEmpty(did)) {
                AnalyticsTracker2.trackClick(
                    AppConfig.MODULE,
                    "redpacket-click",
                    "redpacket-popup-click",
                    "${StringLabels.getText39()}${StringLabels.getText27()}-关闭"
                )
            } else {
                AnalyticsTracker2.trackClick(
                    AppConfig.MODULE,
                    "redpacket-click",
                    "redpacket-popup-click",
                    "首次${StringLabels.getText27()}-关闭"
                )
            }
        } else {
            // Elvis binds tighter than >=, so this compares (user_money or 0.0) with 0.01; for
            // example, 0.005 goes to the else branch.
            if (bean?.user_money ?: 0.0 >= 0.01) {
                if (TextUtils.isEmpty(did)) {
                    AnalyticsTracker2.trackClick(
                        AppConfig.MODULE,
                        "redpacket-click",
                        "redpacket-popup-click",
                        "${StringLabels.getText39()}${StringLabels.getText27()}-立即${StringLabels.getText36()}"
                    )
                } else {
                    AnalyticsTracker2.trackClick(
                        AppConfig.MODULE,
                        "redpacket-click",
                        "redpacket-popup-click",
                        "首次${StringLabels.getText27()}-立即${StringLabels.getText36()}"
                    )
                }
            } else {
                if (TextUtils.isEmpty(did)) {
                    AnalyticsTracker2.trackClick(
                        AppConfig.MODULE,
                        "redpacket-click",
                        "redpacket-popup-click",
                        "${StringLabels.getText39()}${StringLabels.getText27()}-关闭"
                    )
                } else {
                    AnalyticsTracker2.trackClick(
                        AppConfig.MODULE,
                        "redpacket-click",
                        "redpacket-popup-click",
                        "首次${StringLabels.getText27()}-${StringLabels.getText39()}"
                    )
                    // Only this branch records a second event in addition to the click.
                    AnalyticsTracker2.getInstance()
                        .trackEvent(AppConfig.MODULE, "Redpacket-dehbclick")
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> {
                // Posts a coin refresh before the usual dismiss events, so closing sends one more
                // event than the main button does.
                EventBus.getDefault().post(CoinRefreshEvent())
                dismissAndRefresh()
                reportClick(isClose = true)
            }
            R.id.doubleBtnIv -> {
                // With money of at least 0.01 the listener receives 1 and the dialog closes;
                // otherwise what happens depends on did.
                if (bean?.user_money ?: 0.0 >= 0.01) {
                    listener?.onReward(1)
                    dismissAndRefresh()
                } else {
                    // With an empty did there is no video; a GoldCloseEvent is posted only when
                    // moduleType is non-empty.
                    if (TextUtils.isEmpty(did)) {
                        dismissAndRefresh()
                        if (!TextUtils.isEmpty(moduleType)) {
                            EventBus.getDefault().post(GoldCloseEvent(moduleType, true))
                        }
                    } else {
                        // The video is requested before the dialog is dismissed.
                        requestRewardVideo()
                        AnalyticsTracker2.getInstance()
                            .trackEvent(ctx, "count_click_lmk_hb_double")
                        dismissAndRefresh()
                    }
                }
                // Tracking runs after the action, using the same bean and did values that chose
                // it.
                reportClick(isClose = false)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Ends the page view opened by trackPageStart in initView under the same page name.
        AnalyticsTracker2.getInstance().trackPageEnd(null, "lingmenkanjltc_view")
    }

    @SuppressLint("SetTextI18n")
    fun setData(
        bean: GoldBean, position: Int, modeType: String?
    ) {
        // A did equal to the text "null" becomes empty, so later TextUtils.isEmpty checks treat it
        // as no did.
        val did = if (bean.did == "null") {
            ""
        } else {
            bean.did
        }
        // Stores the values as strings for direct use in the formatted gold text.
        val hongbao = bean.hongbao.toString() + ""
        val money = bean.money.toString() + ""
        this.hongbao = hongbao
        this.money = money
        this.did = did
        this.position = position
        this.bean = bean
        this.moduleType = modeType
    }


    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        // Preloads an ad as the view is built, before a video may be requested from the button.
        AdManager.preloadAd(AdManager.getInstance())
        dialog?.apply {
            // Dims the screen behind the dialog to 0.85.
            window?.let { window -> window.setDimAmount(0.85f) }
        }
        dialogName = "ShowGoldDialogFragment"
        val goldTv = view.findViewById<TextView>(R.id.goldTv)
        val doubleBtnLay = view.findViewById<View>(R.id.doubleBtnLay)
        val doubleBtnIv = view.findViewById<View>(R.id.doubleBtnIv)
        val doubleBtnTv = view.findViewById<TextView>(R.id.doubleBtnTv)
        val doubleRewardTv = view.findViewById<TextView>(R.id.doubleRewardTv)
        val userGoldTv = view.findViewById<TextView>(R.id.userGoldTv)
        val titleHintTv = view.findViewById<TextView>(R.id.titleHintTv)
        val doubleBtnAdIv = view.findViewById<View>(R.id.doubleBtnAdIv)
        closeIv = view.findViewById(R.id.closeIv)
        val userMoneyTv = view.findViewById<View>(R.id.userMoneyTv) as TextView
        view.findViewById<TextView>(R.id.tv_my_red).text = "我的${StringLabels.getText24()}："
        view.findViewById<TextView>(R.id.tv_unit).text = StringLabels.getText32().toString()

        closeIv.setOnClickListener(this)
        doubleBtnIv.setOnClickListener(this)

        // Uses the same threshold as onClick: at 0.01 or more the button offers withdrawal, and
        // below it the button depends on did.
        if (bean?.user_money ?: 0.0 >= 0.01) {
            titleHintTv.text = "恭喜${StringLabels.getText36()}"
            // On the last withdrawal the button reads as available tomorrow and loses its
            // animation, though a click still calls the listener.
            if (bean != null && bean!!.isLastOne == true) {
                doubleBtnTv.text = "明日可${StringLabels.getText36()}"
                doubleBtnAdIv.visibility = View.GONE
            } else {
                doubleBtnLay.setAnimation(
                    AnimationUtils.loadAnimation(
                        ctx,
                        R.anim.dialog_double_btn_anim
                    )
                )
                doubleBtnTv.text = "立刻${StringLabels.getText36()}"
                doubleBtnAdIv.visibility = View.GONE
            }
        } else {
            // An empty tx_tips falls back to a minimum-amount hint built from 0.01 and the unit
            // label.
            if (TextUtils.isEmpty(bean?.tx_tips)) {
                titleHintTv.text = "最低可${StringLabels.getText36()}" + "0.01" + StringLabels.getText32()
            } else {
                titleHintTv.text = "${bean?.tx_tips}"
            }
            // The ad icon is shown only in the branch where a click requests a reward video.
            if (TextUtils.isEmpty(did)) {
                doubleBtnLay.clearAnimation()
                doubleBtnTv.text = "开心收下"
                doubleBtnAdIv.visibility = View.GONE
            } else {
                doubleBtnLay.setAnimation(
                    AnimationUtils.loadAnimation(
                        ctx,
                        R.anim.dialog_double_btn_anim
                    )
                )
                doubleBtnTv.text =
                    StringLabels.getText29() + StringLabels.getText01() + StringLabels.getText24()
                doubleBtnAdIv.visibility = View.VISIBLE
            }
        }

        // INVISIBLE hides the text but keeps its space, so the layout does not shift.
        if (TextUtils.isEmpty(bean?.fanbei_text)) {
            doubleRewardTv.visibility = View.INVISIBLE
        } else {
            doubleRewardTv.visibility = View.VISIBLE
            doubleRewardTv.text = bean?.fanbei_text
        }
        // The fallback amount "1" shows only when money is null or empty, which is the case when
        // setData has not run.
        if (!TextUtils.isEmpty(money)) {
            goldTv.text = Html.fromHtml(
                getString(
                    R.string.dialog_money,
                    hongbao + "",
                    StringLabels.getText24()
                ), Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            goldTv.text = Html.fromHtml(
                getString(
                    R.string.dialog_money,
                    "1",
                    StringLabels.getText24()
                ), Html.FROM_HTML_MODE_COMPACT
            )
        }
        // A null user_hongbao shows an empty string instead of "null".
        userGoldTv.text = bean?.user_hongbao?.toString() ?: ""
        userMoneyTv.text = getString(
            R.string.dialog_user_money,
            bean?.user_money?.toString() ?: ""
        )
        reportRedpacketReward()
        AnalyticsTracker2.getInstance().trackPageStart(null, "lingmenkanjltc_view")
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_hong_bao_gold
    }

    /**
     * The listener is called only from the withdrawal branch of onClick, always with the value 1.
     */
    fun setListener(listener: OnRewardListener) {
        this.listener = listener
    }

}
