/*
 * Builds the UI configuration for a dialog-style one-key login screen from the quick-login
 * library. The dialog's size is a share of the screen size in dp, and its height also sets a
 * vertical spacing unit that places the masked number, slogan, login button and a custom "other
 * phone" link one below another. Two TextViews are created as custom views, only the second wired
 * to the caller's listener, and everything goes into one UnifyUiConfig.Builder chain that is built
 * against the context.
 */
package com.common.withdraw.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import android.widget.TextView
import com.garrilix.common.AppConstants
import com.garrilix.common.utils.StringLabels
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper

/**
 * 登录弹窗UI配置工具类
 * 
 * 职责：
 * - 构建一键登录弹窗的UI配置
 * - 尺寸计算、自定义视图创建、样式设置
 */
object LoginDialogConfig {

    /**
     * 构建登录弹窗UI配置
     * 
     * @param context 上下文
     * @param listener 其他手机号按钮的点击回调
     * @return UnifyUiConfig 配置对象
     */
    fun buildConfig(
        context: Context,
        listener: LoginUiHelper.CustomViewListener
    ): UnifyUiConfig {
        // 计算弹窗尺寸（dp）
        val screenWidth = getScreenWidth(context)
        val screenHeight = getScreenHeight(context)
        // The dialog takes 80% of the width and 60% of the height in dp, so a 400 x 800 dp screen
        // gives a 320 x 480 dialog.
        val dialogWidth = (screenWidth * 0.8).toInt()
        val dialogHeight = (screenHeight * 0.6).toInt()
        
        // 标题栏高度，及弹窗内各元素纵向偏移的基本单位
        val dialogTopHeight = 48
        // A tenth of the height left under the 48 title bar, used as the step between stacked
        // elements: a 480 dp dialog gives (480 - 48) / 10 = 43, with integer division dropping any
        // remainder.
        val dialogBottomHeight = (dialogHeight - dialogTopHeight) / 10

        // 自定义视图：提示文本
        val tipsTv = TextView(context).apply {
            text = "为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证"
            // Line spacing is given in pixels, so 3 dp is converted first.
            setLineSpacing(dpToPx(3f, context).toFloat(), 1f)
            setTextColor(Color.parseColor("#666666"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            val tipsParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // LayoutParams margins are in pixels, hence dpToPx; the bottom margin is zero.
            tipsParams.setMargins(
                dpToPx(15f, context),
                dpToPx(5f, context),
                dpToPx(15f, context),
                0
            )
            tipsParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParams = tipsParams
        }

        // 自定义视图：其他手机号按钮
        val otherBtn = TextView(context).apply {
            text = "其他手机${StringLabels.getText17()}"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setTextColor(Color.parseColor("#3882FF"))
            val others = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            others.setMargins(
                0,
                dpToPx((dialogBottomHeight * 6 + 25).toFloat(), context),
                0,
                0
            )
            others.addRule(RelativeLayout.CENTER_HORIZONTAL)
            layoutParams = others
        }

        // Offsets in the chain are whole multiples of dialogBottomHeight, so with a step of 43 the
        // masked number sits at 111, the slogan at 164 and the login button at 207. The same
        // background image serves the dialog and the protocol pages, and the tips view is added
        // with a null listener so only the other-number view reports clicks.
        return UnifyUiConfig.Builder()
            // 状态栏和导航栏配置
            .setStatusBarColor(Color.parseColor("#ffffff"))
            .setStatusBarDarkColor(true)
            .setNavigationHeight(48)
            .setNavTitleSize(19)
            .setNavigationTitle("温馨提示")
            .setNavigationIcon("yidun_dialog_close")
            .setNavigationIconGravity(Gravity.RIGHT)
            .setNavigationTitleColor(Color.parseColor("#333333"))
            .setNavTitleBold(false)
            .setNavigationIconMargin(dpToPx(16f, context))
            .setHideLogo(true)
            // 手机号码样式
            .setMaskNumberColor(Color.parseColor("#333333"))
            .setMaskNumberSize(26)
            .setMaskNumberTypeface(Typeface.SERIF)
            .setMaskNumberTopYOffset(25 + dialogBottomHeight * 2)
            // Slogan样式
            .setSloganSize(12)
            .setSloganColor(Color.parseColor("#999999"))
            .setSloganTopYOffset(35 + dialogBottomHeight * 3)
            // 登录按钮样式
            .setLoginBtnText("一键${StringLabels.getText17()}")
            .setLoginBtnTextColor(Color.WHITE)
            .setLoginBtnBackgroundRes("yidun_dialog_auth_bt")
            .setLoginBtnWidth(200)
            .setLoginBtnHeight(42)
            .setLoginBtnTextSize(15)
            .setLoginBtnTopYOffset(dialogBottomHeight * 4 + 35)
            // 隐私协议配置
            .setPrivacyTextStart("我已阅读并同意")
            .setProtocolText("《用户协议》")
            .setProtocolLink(AppConstants.userAgreementUrl) // 用户协议URL
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link(AppConstants.privacyPolicyUrl) // 隐私政策URL
            .setPrivacyTextEnd("")
            .setPrivacyTextColor(Color.parseColor("#999999"))
            .setPrivacyProtocolColor(Color.parseColor("#3882FF"))
            .setPrivacySize(13)
            .setPrivacyBottomYOffset(24)
            .setPrivacyMarginLeft(30)
            .setPrivacyMarginRight(30)
            .setPrivacyTextMarginLeft(3)
            .setPrivacyTextGravityCenter(true)
            .setPrivacyTextLayoutGravity(Gravity.CENTER)
            .setPrivacyCheckBoxWidth(20)
            .setPrivacyCheckBoxHeight(20)
            .setCheckBoxGravity(Gravity.TOP)
            .setPrivacyState(false)
            .setHidePrivacySmh(false)
            .setCheckedImageName("yidun_dialog_check_cus")
            .setUnCheckedImageName("yidun_dialog_uncheck_cus")
            // 协议页面标题配置
            .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议")
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF"))
            // 弹窗模式配置
            .setDialogMode(true, dialogWidth, dialogHeight, 0, 0, false)
            .setProtocolDialogMode(true)
            // 背景配置
            .setBackgroundImage("yidun_dialog_bg")
            .setProtocolBackgroundImage("yidun_dialog_bg")
            // 动画配置
            .setActivityTranslateAnimation("yd_dialog_fade_in", "yd_dialog_fade_out")
            // 添加自定义视图
            .addCustomView(tipsTv, "tipsTv", 0, null)
            .addCustomView(otherBtn, "other_btn", 0, listener)
            .build(context)
    }
}
