/*
 * Shows a centered popup with red-packet quiz progress, loaded through a view model shared by
 * every instance, and reports user choices to actionListener as codes 1 (confirm), 2 (close) and 3
 * (after the watch-ad flow). show() builds the popup and keeps it in the companion so the next
 * call can dismiss it. onCreate binds the layout, observes the view model and starts a load; each
 * successful result is stored in bean and drawn by updateViews. isShowAD uses bean's threshold and
 * a persisted press counter to decide whether an ad plays.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogAnswerRedPacketBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.answer.mvvm.viewmodel.AnswerRedPacketViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.AnswerRedPacketBean
import com.garrilix.common.network.HomeViewModel
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.lxj.xpopup.core.BasePopupView
import unnamed.AdLauncher
import unnamed.AdManager
import unnamed.KvStore
import unnamed.Logger

@SuppressLint("ViewConstructor")
class AnswerRedPacketDialog(
    private val mActivity: Activity,
    private val actionListener: (Int) -> Unit
) : BaseCenterPopup(mActivity), HomeViewModel {
    /**
     * State here is shared by all dialogs in the process: the last shown popup, the view model and
     * the last threshold seen.
     */
    companion object {
        private var instance: BasePopupView? = null

        private val vm by lazy { AnswerRedPacketViewModel() }

        @JvmStatic
        @SuppressLint("UseRequireInsteadOfGet")
        fun show(
            mActivity: Activity, actionListener: (Int) -> Unit
        ): BasePopupView? {
            // Only a popup that is still showing is dismissed; the reference is then replaced by
            // the new view.
            instance?.apply {
                if (this.isShow) {
                    this.dismiss()
                }
            }
            AdManager.preload()
            val builder = DialogUtils.builder(mActivity)
            builder.maxWidth(ScreenUtils.getScreenWidth(mActivity))
            val view = AnswerRedPacketDialog(mActivity) { actionListener.invoke(it) }
            builder.asCustom(view)
            view.show()
            instance = view
            return instance
        }

        /**
         * Held only in memory, so it starts at 0 in each process.
         */
        private var lastContinueCount: Int = 0
    }

    private var binding: DialogAnswerRedPacketBinding? = null
    private var bean: AnswerRedPacketBean? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_answer_red_packet
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.let {
            it.lifecycleOwner = this
            it.click = ClickHandler()
            binding?.includedBinding?.root?.setBackgroundColor(Color.GRAY)
            val loadAnimation1 = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            it.btnOpen.animation = loadAnimation1
            it.showAd = !AppConfig.userInfo.isVip()
        }
        // Because vm is shared, an observer added here may first receive the value left by an
        // earlier load, then the result of this one.
        observeViewModel()
        vm.load()
    }

    /**
     * Starts a new load on the shared view model when this popup is dismissed.
     */
    override fun onDismiss2() {
        vm.load()
    }

    private fun observeViewModel() {
        // Every non-null response is bound for display, but only SUCCESS replaces bean; other
        // statuses keep the previous data.
        vm.resultLiveData.observe(this) { response ->
            if (mActivity.isDestroyed || response == null) return@observe
            binding?.response = response
            when (response.status) {
                Status.SUCCESS -> {
                    bean = response.data as AnswerRedPacketBean?
                    updateViews()
                }
                else -> {}
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        // The last character of the text gets a 24dp size; for example, hight 12 with a
        // one-character label enlarges just that label.
        val hight = SpannableString("${bean?.hight}" + StringLabels.getText32())
        val length = hight.length
        hight.setSpan(AbsoluteSizeSpan(24, true), length.minus(1), length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding?.let {
            it.tvHight.text = hight
            it.tvTextThree.text = Html.fromHtml(bean?.text_three ?: "", Html.FROM_HTML_MODE_COMPACT)
            it.tvTextOne.text = bean?.text_one
            it.tvTextTwo.text = bean?.text_two
            val jinDu = bean?.jin_du
            it.tvStr1.text = Html.fromHtml(jinDu?.str1 ?: "", Html.FROM_HTML_MODE_COMPACT)
            it.progressBar.max = jinDu?.end ?: 0
            // start is converted through Float to Int, so a fractional value such as 2.5 sets the
            // bar to 2, while tvProgress shows start as received.
            it.progressBar.progress = jinDu?.start?.toFloat()?.toInt() ?: 0
            it.tvProgress.text = "${jinDu?.start ?: 0}/${jinDu?.end ?: 0}"
        }
    }

    inner class ClickHandler {
        fun onConfirm() {
            isShowAD()
            actionListener.invoke(1)
            dismiss()
        }

        /**
         * Resets the ad counter and reports code 2 without dismissing this popup itself.
         */
        fun onClose() {
            KvStore.putInt("KEY_CLOSE_ANSWER_RED_DIALOG_COUNT", 0)
            actionListener.invoke(2)
        }

        fun onWatchAd() {
            if (!ClickUtils.isClickAllowed()) return
            isShowAD(true)
        }
    }

    /**
     * Non-VIP users with threshold N > 0 get an interstitial on the Nth counted press and a
     * full-screen ad on press N+1, after which the count restarts. With N = 3 and a stored 1:
     * press gives 2 (no ad), then 3 (interstitial), then 4 (full-screen, stored as 0). When
     * isTakeSmall is true, code 3 fires after the ad closes or fails, or at once if no ad is due.
     */
    private fun isShowAD(isTakeSmall: Boolean? = false) {
        val continueCount = bean?.continue_cp_num ?: 0
        val vip = AppConfig.userInfo.isVip()
        if (!vip && continueCount > 0) {
            var closeCount = KvStore.getInt("KEY_CLOSE_ANSWER_RED_DIALOG_COUNT", 0)
            // On the first call in a process lastContinueCount is 0, so the stored count is
            // discarded whenever a positive threshold is seen.
            if (continueCount != lastContinueCount) {
                closeCount = 0
                lastContinueCount = continueCount
            }
            closeCount += 1
            Logger.d("\u7b54\u9898" + StringLabels.getText24() + "111", continueCount.toString() + "  " + closeCount)
            if (closeCount == continueCount) {
                AdLauncher.showInteractionAd(
                    mActivity, 10010,
                    onFailed = {
                        if (isTakeSmall == true)
                            actionListener.invoke(3)
                    },
                    onDismiss = {
                        if (isTakeSmall == true)
                            actionListener.invoke(3)
                    })
            } else if (closeCount == continueCount + 1) {
                AdLauncher.showFullScreenAd(
                    mActivity, 10010,
                    onFailed = {
                        if (isTakeSmall == true)
                            actionListener.invoke(3)
                    },
                    onDismiss = {
                        if (isTakeSmall == true)
                            actionListener.invoke(3)
                    })
                // the close counter starts over after the second ad
                closeCount = 0
            } else if (isTakeSmall == true)
                actionListener.invoke(3)
            // Saved after every counted press, including the reset to 0.
            KvStore.putInt("KEY_CLOSE_ANSWER_RED_DIALOG_COUNT", closeCount)
        } else if (isTakeSmall == true)
            actionListener.invoke(3)
    }
}
