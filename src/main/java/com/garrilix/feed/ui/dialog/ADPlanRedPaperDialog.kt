/*
 * Popup telling the user how many more groups to join, with a progress bar of joined over required
 * groups. It has a confirm button whose image and action come from the caller, and it loads a
 * banner ad into its frame.
 */
package com.garrilix.feed.ui.dialog

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import com.garrilix.ad.msdk.presenter.AdPresenter2
import com.garrilix.common.utils.StringLabels
import com.garrilix.feed.R
import com.lxj.xpopup.core.CenterPopupView

//广告计划弹窗
class ADPlanRedPaperDialog constructor(
    @NonNull context: Context,
    private val joinedCount: Int,
    private val groupCapacity: Int,
    private val showAdButton: Boolean?,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ad_plan_red_paper
    }

    override fun onCreate() {
        super.onCreate()
        val ivConfirm = findViewById<AppCompatImageView>(R.id.ivConfirm)
        // A null showAdButton is treated as false and shows the plain button image.
        ivConfirm.apply {
            setImageResource(
                if (this@ADPlanRedPaperDialog.showAdButton == true)
                    R.drawable.ic_ad_plan_button
                else
                R.drawable.ic_zero_red_button)
            setOnClickListener {
                // The caller's action runs before dismiss, so it can still use the popup while it
                // runs.
                confirmCallback.invoke()
                dismiss()
            }
        }

        findViewById<AppCompatImageView>(R.id.ivClose).apply {
            setOnClickListener { dismiss() }
        }

        findViewById<TextView>(R.id.tvContent).text =
            "再领${(groupCapacity-joinedCount)}个群${StringLabels.getText24()}后可${
                StringLabels.getText36()}"

        // Multiplying before the integer division keeps the percentage: 1 of 3 joined gives 100/3
        // = 33.
        val progress = joinedCount*100/groupCapacity
        findViewById<ProgressBar>(R.id.progressBar).progress = progress

        //广告
        loadAd(findViewById<FrameLayout>(R.id.flAd))

    }

    /**
     * 加载广告
     */
    private fun loadAd(flContainer:FrameLayout) {
        // The popup must be created with an Activity context, or this cast throws.
        val activity = context as Activity
        val adPresenter2 = AdPresenter2(activity)
        adPresenter2.setAdConfig(1, "${StringLabels.getText24() + StringLabels.getText11()}未满足弹窗")
        adPresenter2.showAd(flContainer, activity)
    }

}
