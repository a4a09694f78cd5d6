/*
 * Shows a centered popup after a task withdrawal, with a bottom ad and with its title, content,
 * tip and reward count fed to the layout through data binding. Both close actions dismiss the
 * popup and then ask for an interstitial ad. The continue callback runs only when that ad is
 * skipped or closed, so it never runs if the activity is already destroyed.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity

import androidx.databinding.DataBindingUtil

import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogTaskWithdrawSuccessBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.bean.qcjb.BottomADParam

@SuppressLint("ViewConstructor")
class TaskWithdrawSuccessDialog protected constructor(activity: Activity) : BaseCenterPopup(activity) {
    private var activity: Activity = activity
    /**
     * Runs only from the interstitial ad's skip or close callback; when null, the ad still plays
     * but nothing continues.
     */
    private var continueListener: (() -> Unit)? = null
    private var titleText: String? = null
    private var contentText: String? = null
    private var rewardCount: Int? = null
    private var tipText: String? = null
    private var binding: DialogTaskWithdrawSuccessBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_task_withdraw_success
    }

    override fun onCreate() {
        super.onCreate()
        // Stays null if the popup view has no binding; the safe calls below then skip the ad
        // container and the text setup.
        binding = DataBindingUtil.bind(getPopupImplView())
        showBottomAd(binding?.adContainer, BottomADParam(true, "每日" + com.garrilix.common.utils.StringLabels.getText11() + com.garrilix.common.utils.StringLabels.getText11() + com.garrilix.common.utils.StringLabels.getText37() + "弹窗底部", ""))
        binding?.apply {
            clickHandler = ClickHandler()
            rewardCount = this@TaskWithdrawSuccessDialog.rewardCount
            contentView.text = contentText
            titleView.text = titleText
            tipView.text = tipText
        }
    }

    inner class ClickHandler {
        fun onDismiss() {
            showInterstitialAd()
        }

        fun onClose() {
            showInterstitialAd()
        }
    }

    /**
     * Dismisses first so the popup is gone before the full-screen ad, then stops early for a
     * destroyed activity, because the presenter needs a live activity.
     */
    private fun showInterstitialAd() {
        dismiss()
        if (activity.isDestroyed) return

        // Both skip and close lead to continueListener, so the flow goes on however the user
        // leaves the ad.
        InterFullSinglePresenter.getInstance(activity).showAd(1009, object : unnamed.InterAdListener {
            override fun onAdShow() {
            }

            override fun onAdSkip() {
                continueListener?.invoke()
            }

            override fun onAdClose() {
                continueListener?.invoke()
            }
        }, activity)
    }
}
