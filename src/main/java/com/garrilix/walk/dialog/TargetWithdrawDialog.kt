/*
 * Shows a centered popup with a withdraw amount taken from app config, and runs the withdraw
 * request when its button is tapped. Show() builds and shows the popup; onCreate binds the views
 * and starts observing the companion-held LoginViewModel. When the sign-in flag in config is set,
 * a tap first starts the bind flow, and onBindSuccess then requests the withdraw. Otherwise the
 * tap requests it directly. The observer reacts only after a tap has set withdrawRequested; it
 * calls withdrawResultListener with the amount and dismisses on a non-null result, and shows a
 * failure toast on null.
 */
package com.garrilix.walk.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.animation.AnimationUtils

import androidx.databinding.DataBindingUtil

import com.garrilix.common.app.AppConfig
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.jxjb.viewmodel.LoginViewModel
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogTargetWithdrawBinding
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

import unnamed.AlipayBindPresenter
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder
import unnamed.BindCallback

@SuppressLint("ViewConstructor")
class TargetWithdrawDialog(
    private val mActivity: Activity,
    private val withdrawResultListener: (String) -> Unit,
    private val closeListener: () -> Unit
) : CenterPopupView(mActivity), BindCallback {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_target_withdraw
    }

    private var binding: DialogTargetWithdrawBinding? = null
    private var alipayHelper: AlipayBindPresenter? = null
    /**
     * The view model is shared across popups and LiveData delivers its last value to new
     * observers, so this flag keeps earlier results from acting on a popup the user has not
     * tapped.
     */
    private var withdrawRequested = false

    /**
     * 初始化
     */
    override fun onCreate() {
        super.onCreate()
        this.binding = DataBindingUtil.bind(this.popupImplView)
        alipayHelper = AlipayBindPresenter(mActivity, this)
        binding?.let { bind ->
            bind.handler = ClickHandler()

            val appConfig = AppConfigHolder.config

            // A null config or null rta_money shows "0.00".
            val moneyText = appConfig?.rta_money ?: "0.00"
            val moneySpannableString = SpannableString("$moneyText${StringLabels.getUnitText()}")

            // The size span covers only the final character. For "0.00" plus a one-character unit,
            // the span runs from 4 to 5, and true makes the 27 a dp size.
            val end = moneySpannableString.length
            val start = moneySpannableString.length - 1
            moneySpannableString.setSpan(
                AbsoluteSizeSpan(27, true),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            bind.moneyTv.text = moneySpannableString

            val animation = AnimationUtils.loadAnimation(mActivity, R.anim.btn_scale_anim)
            bind.withdrawBtn.animation = animation
        }

        observeViewModel()
    }

    /**
     * 显示的时候回调
     */
    override fun onShow() {
        super.onShow()
        AnalyticsTracker2.getInstance().trackEvent(AppConfig.pageId, "1yuanpopup-show")
    }

    private fun observeViewModel() {
        vm.withdrawResult.observe(this) {
            if (mActivity.isDestroyed || !withdrawRequested) {
                return@observe
            }
            // A null result leaves the popup open, so the user can tap again.
            if (it != null) {
                AnalyticsTracker2.getInstance().trackEvent(
                    AppConfig.pageId,
                    "1yuanpopup-withdraw-success"
                )
                AppConfigHolder.config.setRta_is_tx(true)
                withdrawResultListener.invoke(it.money ?: "0.00")
                ToastHelper.showToast(
                    "${StringLabels.getPayText()}宝成功${StringLabels.getWithdrawText()}${it.money ?: "0.00"}${StringLabels.getUnitText()}",
                    true
                )
                dismiss()
            } else {
                ToastHelper.show("${StringLabels.getPayText()}宝${StringLabels.getWithdrawText()}失败，请重试")
            }
        }
    }

    /**
     * Clearing the sign-in flag makes the next tap skip binding. The request made here reaches the
     * observer because the tap already set withdrawRequested.
     */
    override fun onBindSuccess() {
        if (mActivity.isDestroyed) {
            return
        }
        AnalyticsTracker2.getInstance().trackEvent(
            AppConfig.pageId,
            "1yuanpopup-alipay-success"
        )
        AppConfigHolder.config.setIs_show_zfb_sign_in(false)
        ToastHelper.show("绑定${StringLabels.getPayText()}宝成功")
        vm.requestTargetWithdrawResult()
    }

    override fun onBindFailed(msg: String?) {
        if (mActivity.isDestroyed) {
            return
        }
        ToastHelper.show("未授权成功，${StringLabels.getCashOutText()}失败")
    }

    inner class ClickHandler {

        fun onCloseClick() {
            AnalyticsTracker2.getInstance().trackEvent(
                AppConfig.pageId,
                "1yuanpopup-close"
            )
            dismiss()
            closeListener.invoke()
        }

        fun onWithdrawClick() {
            // The request proceeds only when isFastClick returns true.
            if (!ClickUtils.isFastClick()) {
                return
            }
            withdrawRequested = true
            AnalyticsTracker2.getInstance().trackEvent(
                AppConfig.pageId,
                "1yuanpopup-withdraw"
            )
            // A null config or a false flag goes straight to the withdraw request.
            if (AppConfigHolder.config?.isIs_show_zfb_sign_in == true) {
                alipayHelper?.startBind()
            } else {
                vm.requestTargetWithdrawResult()
            }
        }
    }

    companion object {

        /**
         * Created once, on first use, and then shared by every popup instance, so all of them
         * observe the same withdrawResult.
         */
        private val vm: LoginViewModel by lazy {
            LoginViewModel()
        }

        fun show(
            mActivity: Activity,
            withdrawResultListener: (String) -> Unit,
            closeListener: () -> Unit
        ) {
            val builder = DialogUtils.createBuilder(mActivity)
            // The popup takes the full screen width.
            builder.popupWidth(ScreenUtils.getScreenWidth(mActivity))
            builder.maxWidth(ScreenUtils.getScreenHeight(mActivity))
            val customPage: BasePopupView =
                TargetWithdrawDialog(
                    mActivity,
                    { withdrawResultListener(it) },
                    { closeListener() }
                )
            builder.asCustom(customPage)
            customPage.show()
            // Called right after show() returns; its body is empty.
            onShown(customPage)
        }

        // 弹窗显示之后的回调，目前不做处理
        @JvmStatic
        fun onShown(dialog: BasePopupView?) {
        }
    }
}
