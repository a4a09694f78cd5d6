/*
 * Shows a centred reward pop-up from a RedPackageBean. onCreate loads a bottom ad unless the page
 * hides ads, then fills the balance, message and amount texts. It routes both the close and submit
 * clicks to onClick.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.utils.StringLabels

@SuppressLint("ViewConstructor")
class AnswerCashPacketDialog(
    @NonNull activity: Activity, val dataBean: RedPackageBean,
    private val callback: () -> Unit
) : BaseCenterPopup(activity), View.OnClickListener {

    override fun getImplLayoutId(): Int = R.layout.dialog_answer_pass_red

    private fun loadAd() {
        // When AppConfig.pageInfo reports ads hidden, the ad container is never looked up.
        if (AppConfig.pageInfo.isAdHidden()) return
        val adContainerFly = findViewById<FrameLayout>(R.id.adContainerFly)
        adContainerFly?.let {
            showBottomAd(
                it,
                BottomADParam(true, "千" + StringLabels.getText32() + "答题闯关" + StringLabels.getText24(), "")
            )
        }
    }


    override fun onCreate() {
        super.onCreate()
        loadAd()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener(this)
        findViewById<TextView>(R.id.submitTv)?.setOnClickListener(this)
        val userRedTv: TextView? = findViewById(R.id.userRedTv)
        // The balance line is built from label texts placed around dataBean.balance.
        userRedTv?.text = StringLabels.getText04() + StringLabels.getText19() + "：" + dataBean.balance + StringLabels.getText32()

        val levelTxTv: TextView? = findViewById(R.id.levelTxTv)
        levelTxTv?.text = dataBean.red_msg

        val moneyTv: TextView? = findViewById(R.id.moneyTv)
        // answer_lottery_money is formatted with the gold amount and a label, then parsed as HTML.
        moneyTv?.text = Html.fromHtml(context.getString(R.string.answer_lottery_money, dataBean.gold.toString(), StringLabels.getText21()),Html.FROM_HTML_MODE_COMPACT)
    }

    /**
     * Submit and close behave the same: the callback runs, then the dialog dismisses.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.submitTv -> {
                callback()
            }
            R.id.closeIv -> {
                callback()
            }
        }
        dismiss()
    }
}
