/*
 * A dialog built in code that either closes with 0 or hands over to a reward ad. It reports 1 only
 * if the ad granted a reward before closing. setTitleAndCallback must be called before showing,
 * and the title goes to the ad presenter. report clears the callback after its first call, so the
 * callback runs at most once.
 */
package com.garrilix.walk.sleep.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullSplashAdPresenter

/** Offers a reward video to unlock the night's sounds; the callback gets 1 once rewarded, else 0. */
class SleepRecordResultAdDialogFragment : DialogFragment() {
    private var title = ""
    private var callback: ((Int) -> Unit)? = null

    fun setTitleAndCallback(title: String, callback: (Int) -> Unit) {
        this.title = title
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val pad = (16 * resources.displayMetrics.density).toInt()
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(ctx).apply { text = "观看视频解锁全部睡眠声音" })
            addView(Button(ctx).apply {
                text = "看视频解锁"
                setOnClickListener { watchAd() }
            })
            addView(Button(ctx).apply {
                text = "关闭"
                setOnClickListener { finish(0) }
            })
        }
    }

    private fun watchAd() {
        // With no attached activity the ad cannot be shown, so this reports 0, as the close button
        // does.
        val activity = activity ?: return finish(0)
        // Captured by the listener: onAdReward sets it and onAdClose reads it, so a reward earned
        // during the ad turns the close into 1, while an ad error always gives 0.
        var rewarded = false
        // Dismissed before the ad shows. The listener still reaches this instance's callback, so
        // the report arrives after the dismissal.
        dismissAllowingStateLoss()
        BestInterFullRewardAdPresenter.getInstance(activity).showAd(activity, title, object : BestInterFullSplashAdPresenter.AdListener {
            override fun onAdReward(ecpm: String?) { rewarded = true }
            override fun onAdClose() = report(if (rewarded) 1 else 0)
            override fun onAdError(code: Int, message: String?) = report(0)
        })
    }

    private fun finish(result: Int) {
        dismissAllowingStateLoss()
        report(result)
    }

    private fun report(result: Int) {
        callback?.invoke(result)
        callback = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = SleepRecordResultAdDialogFragment()
    }
}
