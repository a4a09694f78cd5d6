/*
 * Shows the result of one lottery draw as a centered popup whose content is picked by
 * dataBean.jp_pos, and reports the user's choice through one of three callbacks. getImplLayoutId
 * first picks a layout from jp_pos. onCreate then fills it: it loads an express ad unless the user
 * is VIP, sets the shared labels, wires three buttons to onClick, shows the double button only for
 * doublable results, and finally applies the icon, texts and badge for that jp_pos. Every view
 * lookup uses a safe call, so an id missing from the chosen layout is skipped without error.
 * onClick runs the matching callback and then dismisses the popup.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.Html.fromHtml
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.hjq.shape.view.ShapeTextView
import com.garrilix.ad.msdk.presenter.ExpressAdLoader
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels.getBalanceText
import com.garrilix.common.utils.StringLabels.getCurrencyText
import com.garrilix.common.utils.StringLabels.getDoubleText
import com.garrilix.common.utils.StringLabels.getRewardText
import com.garrilix.common.utils.StringLabels.getSceneNameText
import com.garrilix.common.utils.StringLabels.getScenePrefixText
import com.garrilix.common.utils.StringLabels.getUnitText
import com.garrilix.common.utils.StringLabels.getWalletText
import com.garrilix.common.utils.StringLabels.getWithdrawText
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.ActionCallback2
import unnamed.DensityUtils
import unnamed.KvStore

/**
 * Must be built with an Activity context, because showAd casts context to Activity and that cast
 * throws for any other context.
 */
@SuppressLint("ViewConstructor")
class AnswerLotteryGoldDialog(
    context: Context,
    val dataBean: AnswerLotteryResultBean,
    private val submitCallback: ActionCallback2<Unit>,
    private val cancelCallback: ActionCallback2<Unit>,
    private val doubleCallback: ActionCallback2<Unit>
) : BaseCenterPopupView(context), View.OnClickListener {

    /**
     * Caps the popup at the screen width minus 40 dp converted to pixels; at a density of 3 that
     * is 120 px, so a 1080 px wide screen gives 960 px.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(this.context) - DensityUtils.dp2px(40)
    }

    /**
     * Only jp_pos 3 and 5 get the red layout, whose money views are filled in onCreate; every
     * other value, unknown ones included, gets the gold layout.
     */
    override fun getImplLayoutId(): Int {
        return if (dataBean.jp_pos == 3 || dataBean.jp_pos == 5) R.layout.dialog_answer_lottery_red else R.layout.dialog_answer_lottery_gold
    }

    /**
     * Skips the ad for VIP users, and also when the layout has no adContainerFly; the scene label
     * passed as the second setParams argument depends on whether is_double is 1.
     */
    private fun showAd() {
        if (AppConfig.config.isVip()) return
        findViewById<FrameLayout>(R.id.adContainerFly)?.run {
            ExpressAdLoader.create(context as Activity).apply {
                setParams(true, if (dataBean.`is_double` == 1) "大转盘${getDoubleText()}结果" else "${getScenePrefixText()}${getSceneNameText()}道具结果弹窗", "")
            }.show(context as Activity, this)
        }
    }

    /**
     * Only closeIv, submitTv and doubleTv are given this listener; the callback always runs before
     * dismiss() is called, whichever of the three was tapped.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> cancelCallback.invoke()
            R.id.submitTv -> submitCallback.invoke()
            R.id.doubleTv -> doubleCallback.invoke()
        }
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        showAd()
        // These two labels are set for every jp_pos, before the per-position branch runs.
        findViewById<TextView>(R.id.tv_save_tip)?.text = "已存入${getCurrencyText()}${getWalletText()}，可用于${getWithdrawText()}"
        findViewById<TextView>(R.id.tv_get_random)?.text = "恭喜您获得随机${getRewardText()}"

        findViewById<ImageView>(R.id.closeIv)?.run {
            setOnClickListener(this@AnswerLotteryGoldDialog)
        }
        findViewById<View>(R.id.submitTv)?.run {
            setOnClickListener(this@AnswerLotteryGoldDialog)
        }
        findViewById<View>(R.id.doubleTv)?.run {
            setOnClickListener(this@AnswerLotteryGoldDialog)
        }
        findViewById<TextView>(R.id.doubleTv)?.run {
            text = "观看视频，能量${getDoubleText()}X2"
        }
        // The double button and its divider are visible only when is_double is exactly 1; 0 or any
        // other value hides both, so doubleCallback can then never fire.
        findViewById<View>(R.id.doubleTv)?.run {
            visibility = if (dataBean.`is_double` == 1) View.VISIBLE else View.GONE
        }
        findViewById<View>(R.id.doubleLine)?.run {
            visibility = if (dataBean.`is_double` == 1) View.VISIBLE else View.GONE
        }

        // The badge is hidden in every branch except jp_pos 7, including the else branch for
        // unknown values.
        val partTimeTv = findViewById<ShapeTextView>(R.id.stv_badge_part_time)

        // Values outside 1 to 8 only hide the badge and leave the rest of the layout at its
        // inflated defaults.
        when (dataBean.jp_pos) {
            1 -> {
                partTimeTv?.gone()
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_box)
                findViewById<TextView>(R.id.awardTitleTv)?.visible()
                findViewById<TextView>(R.id.awardTitleTv)?.text = "快速过关X10"
                findViewById<TextView>(R.id.awardDesTv)?.visible()
                findViewById<TextView>(R.id.awardDesTv)?.text = "每使用1次，系统会自动帮您填写正确答案"
                // Reads a stored flag with default false, so the first label shows until true is
                // stored under this key; this dialog only reads the key and never writes it.
                findViewById<TextView>(R.id.submitTv)?.text =
                    if (!KvStore.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)) "立即使用" else "开心收下"
                // The numeric amount view is hidden for item rewards and shown only in the energy
                // branches 4, 6 and 8.
                findViewById<TextView>(R.id.awardNumIv)?.isVisible = false

            }
            2 -> {
                partTimeTv?.gone()
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_box_time)
                findViewById<TextView>(R.id.awardTitleTv)?.visible()
                findViewById<TextView>(R.id.awardTitleTv)?.text = "时间加速包"
                findViewById<TextView>(R.id.awardDesTv)?.visible()
                findViewById<TextView>(R.id.awardDesTv)?.text = "时间加速包可以加速系统能量恢复的时间哦"
                findViewById<TextView>(R.id.submitTv)?.text = "开心收下"
                findViewById<TextView>(R.id.awardNumIv)?.isVisible = false
            }
            3 -> {
                partTimeTv?.gone()
                // Formats the string resource with gold and the currency label, then parses the
                // result as HTML so markup inside the resource is rendered; this two-argument
                // fromHtml needs API 24 or later.
                findViewById<TextView>(R.id.moneyTv)?.text = fromHtml(
                    context.getString(
                        R.string.answer_lottery_money,
                        dataBean.jp_data.gold,
                        getCurrencyText()
                    ), FROM_HTML_MODE_COMPACT
                )
                // For example, user_money 12.5 gives the wallet and balance labels, a full-width
                // colon, 12.5, then the unit label.
                findViewById<TextView>(R.id.userRedTv)?.text =
                    "${getWalletText()}${getBalanceText()}：${dataBean.jp_data.user_money}${getUnitText()}"
                // The withdraw tip is shown exactly as delivered in jp_data, with no formatting.
                findViewById<TextView>(R.id.levelTxTv)?.text = dataBean.jp_data.withdraw_tips
            }
            // Branches 4, 6 and 8 do the same thing: they show the energy icon, hide the title and
            // description, and show the amount as a plus sign followed by energy, so an energy of
            // 20 shows +20.
            4 -> {
                partTimeTv?.gone()
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_energy)
                findViewById<TextView>(R.id.awardTitleTv)?.gone()
                findViewById<TextView>(R.id.awardDesTv)?.gone()
                findViewById<TextView>(R.id.submitTv)?.text = "开心收下"
                findViewById<TextView>(R.id.awardNumIv)?.apply {
                    visible()
                    text = "+${dataBean.energy}"
                }
            }
            // Identical to branch 3; both depend on the red layout that getImplLayoutId returns
            // for 3 and 5.
            5 -> {
                partTimeTv?.gone()
                findViewById<TextView>(R.id.moneyTv)?.text = fromHtml(
                    context.getString(
                        R.string.answer_lottery_money,
                        dataBean.jp_data.gold,
                        getCurrencyText()
                    ), FROM_HTML_MODE_COMPACT
                )
                findViewById<TextView>(R.id.userRedTv)?.text =
                    "${getWalletText()}${getBalanceText()}：${dataBean.jp_data.user_money}${getUnitText()}"
                findViewById<TextView>(R.id.levelTxTv)?.text = dataBean.jp_data.withdraw_tips
            }
            6 -> {
                partTimeTv?.gone()
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_energy)
                findViewById<TextView>(R.id.awardTitleTv)?.gone()
                findViewById<TextView>(R.id.awardDesTv)?.gone()
                findViewById<TextView>(R.id.submitTv)?.text = "开心收下"
                findViewById<TextView>(R.id.awardNumIv)?.apply {
                    visible()
                    text = "+${dataBean.energy}"
                }
            }
            // continued_time fills both the title and the badge with an S suffix, so a value of 30
            // gives a badge reading 30S; this is the only branch that makes the badge visible.
            7 -> {
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_pdsj)
                findViewById<TextView>(R.id.awardTitleTv)?.visible()
                findViewById<TextView>(R.id.awardTitleTv)?.text = "派对时间${dataBean.jp_data.continued_time}S"
                partTimeTv?.apply {
                    text = "${dataBean.jp_data.continued_time}S"
                    visible()
                }
                findViewById<TextView>(R.id.awardDesTv)?.visible()
                findViewById<TextView>(R.id.awardDesTv)?.text = "派对时间内可不受能量限制，不限次闯关哦！"
                findViewById<TextView>(R.id.submitTv)?.text = "立即进入"
                findViewById<TextView>(R.id.awardNumIv)?.isVisible = false
            }
            8 -> {
                partTimeTv?.gone()
                findViewById<ImageView>(R.id.awardIconIv)?.setImageResource(R.mipmap.al_pic_energy)
                findViewById<TextView>(R.id.awardTitleTv)?.gone()
                findViewById<TextView>(R.id.awardDesTv)?.gone()
                findViewById<TextView>(R.id.submitTv)?.text = "开心收下"
                findViewById<TextView>(R.id.awardNumIv)?.apply {
                    visible()
                    text = "+${dataBean.energy}"
                }
            }
            else -> {
                partTimeTv?.gone()
            }
        }
    }
}
