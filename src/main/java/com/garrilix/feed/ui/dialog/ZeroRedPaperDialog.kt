/*
 * Popup shown when the balance is zero. It sets a fixed prompt and picks the confirm image from
 * showAdButton. On confirm it runs the caller's action and then closes, the close button just
 * closes it, and it loads a banner ad into its frame.
 */
package com.garrilix.feed.ui.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.appcompat.widget.AppCompatImageView
import com.garrilix.ad.msdk.presenter.AdPresenter2
import com.garrilix.common.utils.StringLabels
import com.garrilix.feed.R
import com.lxj.xpopup.core.CenterPopupView

class ZeroRedPaperDialog constructor(
    @NonNull context: Context,
    private val showAdButton: Boolean?,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_zero_red_paper
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.textView6).run {
            text =
                "您的${StringLabels.getText24() + StringLabels.getText19()}为0\n赶紧去领${StringLabels.getText24() + StringLabels.getText14()}吧!"
        }
        val ivConfirm = findViewById<AppCompatImageView>(R.id.ivConfirm)
        ivConfirm.apply {
            // showAdButton must be exactly true for the ad button image; null or false uses the
            // plain one.
            setImageResource(
                if (this@ZeroRedPaperDialog.showAdButton == true)
                    R.drawable.ic_ad_plan_button
                else
                    R.drawable.ic_zero_red_button
            )
            // Method references keep the handlers in named functions, and both handlers ignore the
            // clicked view.
            setOnClickListener(::onConfirmClicked)
        }

        findViewById<AppCompatImageView>(R.id.ivClose).apply {
            setOnClickListener(::onCloseClicked)
        }

        //广告
        loadAd(findViewById<FrameLayout>(R.id.flAd))

    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // The caller's action runs first, and the popup then closes whatever that action did.
        confirmCallback.invoke()
        dismiss()
    }

    /**
     * 加载广告
     */
    private fun loadAd(flContainer: FrameLayout) {
        // Needs an Activity context; any other context makes this cast throw.
        val activity = context as Activity
        val adPresenter2 = AdPresenter2(activity)
        adPresenter2.setAdConfig(
            1, "${
                StringLabels.getText24() + StringLabels.getText19()
            }0${StringLabels.getText32()}弹窗"
        )
        adPresenter2.showAd(flContainer, activity)
    }
}
