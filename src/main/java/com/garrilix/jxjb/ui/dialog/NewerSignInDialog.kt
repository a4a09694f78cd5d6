/*
 * Shows a centered seven-day sign-in popup and passes today's reward entry to the caller when the
 * user signs in. onCreate binds the layout, colours the amount in the title and fills a grid from
 * the bean's daily_gold list. It also keeps the first entry flagged is_today in todayGold. The
 * inner SignInClickHandler reads todayGold and the bean for its buttons. A close may show an
 * interstitial ad, limited by a counter stored in KvStore, before closeListener runs.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.webview.WebActivity
import com.garrilix.jxjb.ui.adapter.NewerSignInAdapter
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogNewerSignInBinding
import org.greenrobot.eventbus.EventBus
import unnamed.ActionCallback2
import unnamed.AdLauncher
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder
import unnamed.ClickAction
import unnamed.DensityUtils
import unnamed.KvStore
import unnamed.Logger

@SuppressLint("ViewConstructor")
class NewerSignInDialog(
    private val activity: Activity,
    private val bean: NewerSevenSignInBean?,
    private val todaySignInCallback: ClickAction<NewerSevenSignInBean.DailyGold, Unit>,
    private val closeListener: ActionCallback2<Unit>
) : BaseCenterPopup(activity) {

    /**
     * Null until onCreate binds popupImplView, so every later access goes through a null check or
     * a safe call.
     */
    private var binding: DialogNewerSignInBinding? = null
    /**
     * The first daily_gold entry with is_today == true. It stays null when no such entry exists,
     * and then onSignInClick does nothing.
     */
    private var todayGold: NewerSevenSignInBean.DailyGold? = null
    private val itemAdapter by lazy { NewerSignInAdapter() }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_newer_sign_in
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onShow() {
        super.onShow()
        // Paired with trackPageEnd in onPopupShown under the same page name.
        AnalyticsTracker2.getInstance().trackPageStart(null, "qdtc_view")
    }

    override fun onCreate() {
        super.onCreate()
        // If bind returns null, the title, button text and click handler are skipped, but the grid
        // setup and list filling below still run through safe calls.
        binding = DataBindingUtil.bind(popupImplView)
        if (binding != null) {
            binding!!.setClick(SignInClickHandler())
            //标题
            val titleText = bean?.title
                ?: ("签到7天领188${StringLabels.getText32()}${StringLabels.getText24()}")
            val spannableString = SpannableString(titleText)

            // The amount between "領" and the first label is enlarged and coloured. For the default
            // title, "领" is at index 4 and the label starts at 8, so indices 5 to 7 ("188") are
            // styled. The check requires at least one character between the two.
            val startIndex = spannableString.toString().indexOf(StringLabels.getText32())
            val endIndex = spannableString.toString().indexOf("领")
            if (startIndex != -1 && endIndex != -1 && endIndex + 1 < startIndex) {
                // The true flag makes 51 a dp size rather than pixels.
                val absoluteSizeSpan1 = AbsoluteSizeSpan(51, true)
                spannableString.setSpan(
                    absoluteSizeSpan1,
                    endIndex + 1,
                    startIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableString.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.color_FC241C)),
                    endIndex + 1,
                    startIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            //标题
            binding!!.tvTitle.text = spannableString
            //签到按钮文案
            val ivSignIn = binding!!.tvSignIn
            // Set to null when the bean is null.
            ivSignIn.text =
                bean?.btn_text
            //签到按钮动画
            val btnScaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            binding!!.btnSignIn.animation = btnScaleAnimation
        }
        setupRecyclerView()
        // The adapter always gets the full list; only the first entry that matches today is
        // remembered.
        if (bean?.daily_gold != null && bean.daily_gold!!.isNotEmpty()) {
            val filterList = bean.daily_gold!!.filter { it.is_today == true }
            if (filterList.isNotEmpty()) {
                todayGold = filterList[0]
                binding?.setJlspNum(filterList[0].jlsp_num)
            }
            itemAdapter.setList(bean.daily_gold ?: emptyList())
        }
    }

    override fun onPopupShown() {
        super.onPopupShown()
        AnalyticsTracker2.getInstance().trackPageEnd(null, "qdtc_view")
        AnalyticsTracker2.getInstance().trackEvent(AppConfig.EVENT_CATEGORY, "Dailysign-show")
    }

    private fun setupRecyclerView() {
        binding?.rvSignIn?.apply {
            // This adds a new decoration on each call; it runs once, from onCreate.
            addItemDecoration(GridSpacingItemDecoration(4, DensityUtils.dpToPx(4), false))
            adapter = itemAdapter
        }

    }

    inner class SignInClickHandler {
        fun onSignInClick() {
            // Drops taps that ClickUtils reports as too fast, before any other check.
            if (!ClickUtils.isNotFastClick()) return
            // A missing entry, or one that is not today, blocks the click.
            if (todayGold == null || todayGold!!.is_today == false
            ) return
            // Only is_signed == 1 counts as signed; any other value, including null, lets the
            // sign-in go ahead.
            val hasSignIn = todayGold?.is_signed == 1
            if (hasSignIn) return
            // Dismisses and logs the event before handing the remembered entry to the callback.
            dismiss()
            //埋点
            AnalyticsTracker2.getInstance()
                .trackEvent(AppConfig.EVENT_CATEGORY, "Dailysign-click")
            todaySignInCallback.invoke(todayGold!!)
        }

        fun onCloseClick() {
            // The counter update and any ad run before dismiss and before closeListener.
            checkCloseDialogCount()
            dismiss()
            //埋点
            AnalyticsTracker2.getInstance().trackEvent(AppConfig.EVENT_CATEGORY, "Dailysign-close")
            closeListener.invoke()
        }

        // 关闭次数在配置上限内时展示广告，计数按日期重置
        private fun checkCloseDialogCount() {
            // A missing config, or a limit of zero or less, returns before the counter is read or
            // saved, so no ad is shown and the count is left as it was.
            val dangriQianxciJiliNum = AppConfigHolder.appConfig?.dangri_qianxci_jili_num ?: 0
            Logger.log(
                TAG,
                "ad_config:dangriQianxciJiliNum=${AppConfigHolder.appConfig?.dangri_qianxci_jili_num}"
            )
            if (dangriQianxciJiliNum <= 0) return
            var closeSignInCount =
                KvStore.getInt("key_close_sign_dialog_count", 0)
            // The count restarts at 0, and the current date is saved, when no date is stored yet
            // or when isWithinDays(69) returns false.
            if (!DateUtils.isWithinDays(69) || TextUtils.isEmpty(
                    KvStore.getString(
                        "key_close_sign_dialog",
                        ""
                    )
                )
            ) {
                closeSignInCount = 0
                KvStore.putString(
                    "key_close_sign_dialog",
                    DateUtils.getCurrentDate()
                )
            }
            // With a limit of 2, the first two closes after a reset reach counts 1 and 2 and show
            // the ad. The third reaches 3 and shows none.
            closeSignInCount++
            if (closeSignInCount <= dangriQianxciJiliNum) {
                AdLauncher.showInterstitialAd(
                    activity,
                    "当日关闭签到弹窗",
                    2,
                    null,
                    false
                )
            }
            // Saved even when no ad is shown, so the count keeps rising past the limit until the
            // next reset.
            KvStore.putInt("key_close_sign_dialog_count", closeSignInCount)
        }

        fun onRuleClick() {
            // A null or empty URL shows a toast instead of opening WebActivity.
            val url: String? = bean?.txgz_url
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        Pair("web_url", url),
                        Pair("web_title", "签到${StringLabels.getText36()}规则")
                    )
                )
                activity.startActivity(intent)
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }

    }

    companion object {
        /**
         * Used only as the log tag in checkCloseDialogCount.
         */
        private val TAG = NewerSignInDialog::class.java.simpleName
    }

}
