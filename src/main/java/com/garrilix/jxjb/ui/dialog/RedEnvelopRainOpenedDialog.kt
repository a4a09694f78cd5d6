/*
 * A centered popup that builds its whole view from values stored in KvStore when onCreate runs:
 * button text, bottom text, avatar, a first-sign flag and a withdrawal type. A type of 2 selects
 * one set of background, colors and icons; any other value selects the wx/WeChat set. Tapping the
 * withdraw image reports the stored type through callback. Tapping the bottom text reports 1.
 * Tapping the root view posts HomeViewPageEvent with HOME_MAIN_PAGE and dismisses. The popup
 * records a show event and each withdraw tap, and it places a bottom ad into adContainer. Unlike
 * its siblings, it has no timer.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedEnvelopRainOpenedBinding
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.EventBus
import unnamed.ClickAction
import unnamed.ImageLoader
import unnamed.AnalyticsTracker2
import unnamed.KvStore
import unnamed.setSingleClickListener

/**
 * 描述：包红提现中页面弹框
 */
@SuppressLint("ViewConstructor")
class RedEnvelopRainOpenedDialog constructor(activity: android.app.Activity) : BaseCenterPopup(activity) {

    var binding: DialogRedEnvelopRainOpenedBinding? = null
    /**
     * Each use checks isInitialized, so while this is unset, the two withdraw taps only record
     * analytics.
     */
    private lateinit var callback: ClickAction<Int, Unit>

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_envelop_rain_opened
    }

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth(AppConfig.designWidth)


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()


        // Missing keys fall back to defaults: empty strings, false for the first-sign flag and 2
        // for the type.
        val btnText = KvStore["opened_btn_text", ""]
        val bottomText = KvStore["opened_bottom_text", ""]
        val avatar = KvStore["bind_avatar", ""]
        val isFirstSign = KvStore["is_first_sign", false]
        val type = KvStore["red_sign_withdraw_type", 2]
        Log.e("zhangsan", "type:" + type)

        binding = DataBindingUtil.bind(contentView)

        binding?.apply {
            // The bottom text appears only when is_first_sign is true, and it is the only view
            // that reports 1.
            weChatTv.visibility = if (isFirstSign) View.VISIBLE else View.GONE
            // The same type test is repeated for the background, the amount and reward colors, the
            // reward icon and the button icon, so all of them switch together.
            bgIv.setImageResource(if (type == 2) R.mipmap.red_opened_bg else R.mipmap.red_opened_wx_bg)
            amountTv.setTextColor(
                context.resources.getColor(if (type == 2) R.color.color_1677FB else R.color.color_38C622)
            )

            rewardTv.text = "获得${if (type == 2) "${StringLabels.getText20()}宝" else "微信"}${StringLabels.getText40()}${StringLabels.getText37()}资格"
            rewardTv.setTextColor(
                context.resources.getColor(if (type == 2) R.color.color_1677FB else R.color.color_38C622)
            )
            rewardTv.setCompoundDrawablesRelativeWithIntrinsicBounds(if (type == 2) R.mipmap.red_zfb_small else R.mipmap.icon_wx, 0, 0, 0)

            btnTv.text = btnText
            btnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(if (type == 2) R.mipmap.zfb_small_alpha else R.mipmap.wx_small_alpha, 0, 0, 0)
            weChatTv.text = bottomText
            // The avatar URL may be empty when nothing is stored, and in that case the loader is
            // still called with it.
            ImageLoader.loadWithGrayPlaceholder(context, avatar, avatarIv)
            // This reports the stored type as it is, which is 2 by default.
            withdrawIv.setSingleClickListener(500L) {
                AnalyticsTracker2.getInstance().trackEvent(AppConfig.designWidth, "packetrain-sqw-click")
                if (::callback.isInitialized) callback.invoke(type)
            }
            // This reports 1 whatever the stored type is. It records the same event name as the
            // withdraw image, so the two taps cannot be told apart in the analytics.
            weChatTv.setSingleClickListener(500L) {
                AnalyticsTracker2.getInstance().trackEvent(AppConfig.designWidth, "packetrain-sqw-click")
                if (::callback.isInitialized) callback.invoke(1)
            }
            // Taps consumed by the clickable children above do not reach the root. Any other tap
            // posts the home-page event and closes the popup.
            rootView.setSingleClickListener(500L) {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                dismiss()
            }

            // Uses the base popup's bottom-ad helper and places the ad into adContainer.
            showBottomAd(adContainer, BottomADParam(
                true,
                "${StringLabels.getText24()}雨报名首个弹窗",
                ""
            ))

        }

        // This runs after the bindings are set up and records one show event for each onCreate.
        AnalyticsTracker2.getInstance().trackEvent(AppConfig.designWidth, "packetrain-sqw-show")
    }

    override fun updateContentHeight() {
        super.updateContentHeight()
        val layoutParams: ViewGroup.LayoutParams = popupContentView.layoutParams
        // Replaces the height computed by super with the screen height plus 100 px, matching the
        // check popup.
        layoutParams.height = ScreenUtils.getScreenHeight(AppConfig.designWidth) + 100
        popupContentView.layoutParams = layoutParams
    }
}
