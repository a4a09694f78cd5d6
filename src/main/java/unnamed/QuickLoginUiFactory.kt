/*
 * Builds the UnifyUiConfig for the quick-login screen in dialog mode. The dialog is 80% of screen
 * width and 60% of screen height, and it carries a tips text and an alternative-number button
 * added as custom views. The vertical positions of the masked number, slogan, login button and
 * custom button are all derived from one spacing unit computed from the dialog height, so they
 * spread out evenly on taller screens. The caller's listener is attached only to the custom
 * button; the tips view gets none.
 */
package unnamed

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
 *   desc : 秒验界面配置
 */
object QuickLoginUiFactory{

    /**
     * 创建秒验的UI 布局
     */
    fun createLoginUiConfig(context: Context, listener: LoginUiHelper.CustomViewListener): UnifyUiConfig {
        val unifyUiConfig: UnifyUiConfig?
        val width = (0.8 * getScreenWidth(context)).toInt()
        // getScreenWidth and getScreenHeight return dp, so width and height are in dp, and toInt
        // truncates any fraction.
        val height = (0.6 * getScreenHeight(context)).toInt()
        // The 48 matches the navigation height set below, so the rest of the dialog is split into
        // ten units. For example, on an 800 dp screen the height is 480, and (480 - 48) / 10 is 43
        // after integer division. That puts the number at 25 + 86 = 111, the slogan at 35 + 129 =
        // 164, the login button at 35 + 172 = 207, and the custom button at 25 + 258 = 283.
        var mediumMargin = (height - 48) / 10
        // Custom views are placed in a RelativeLayout, so they need RelativeLayout params and are
        // centered horizontally. The tips text sits 5 dp below the top with 15 dp side margins and
        // 3 dp of extra line spacing.
        val customViewTips = TextView(context).apply {
            text = "为了保证您的资金安全性，现为您做如下手机真实性验证，以确保安全。如号码存在问题，请选择其他手机号验证"
            setLineSpacing(dpToPx(3F, context).toFloat(), 1F)
            setTextColor(Color.parseColor("#666666"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(dpToPx(15F, context), dpToPx(5F, context), dpToPx(15F, context), 0)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            setLayoutParams(layoutParams)
        }

        val customViewBtn = TextView(context).apply {
            text = "其他手机${StringLabels.getText17()}"
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            setTextColor(Color.parseColor("#3882FF"))
            val  layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
            // The top margin is 25 plus six spacing units, converted from dp to pixels. This puts
            // the button below the login button, which sits at four units.
            layoutParams.setMargins(0, dpToPx((25.plus(mediumMargin.times(6))).toFloat(), context), 0, 0)
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            setLayoutParams(layoutParams);
        }

        // Numeric values passed without dpToPx, such as offsets, sizes and the 48 navigation
        // height, go to the SDK unconverted; only the navigation icon margin is converted to
        // pixels here. Both custom views use position 0, and only the second one receives the
        // listener.
        unifyUiConfig = UnifyUiConfig.Builder()
            .setStatusBarColor(Color.parseColor("#ffffff")) // 状态栏背景颜色
            .setStatusBarDarkColor(true) // 是否使用黑色状态栏字体
            .setNavigationHeight(48) // 头部导航栏高度大小
            .setNavTitleSize(19) // 头部导航栏标题大小
            .setNavigationTitle("温馨提示") // 头部导航栏标题
            .setNavigationIcon("yidun_dialog_close") // 头部导航栏返回图标
            .setNavigationIconGravity(Gravity.RIGHT) // 头部导航栏返回图标位置
            .setNavigationTitleColor(Color.parseColor("#333333")) // 头部导航栏标题颜色
            .setNavTitleBold(false) // 头部导航栏标题是否加粗，默认不加粗
            .setNavigationIconMargin(dpToPx(16F, context)) // 头部导航栏返回图标边距
            .setHideLogo(true) // 是否隐藏Logo
            .setMaskNumberColor(Color.parseColor("#333333")) // 主界面手机号文字颜色
            .setMaskNumberSize(26) // 主界面手机号文字大小
            .setMaskNumberTypeface(Typeface.SERIF) // 主界面手机号文字样式
            .setMaskNumberTopYOffset(25.plus(mediumMargin.times(2))) // 主界面手机号与屏幕顶部距离
            .setSloganSize(12) // 主界面运营商文字大小
            .setSloganColor(Color.parseColor("#999999")) // 主界面运营商文字颜色
            .setSloganTopYOffset(35.plus(mediumMargin.times(3))) // 主界面运营商与屏幕顶部距离
            .setLoginBtnText("一键${StringLabels.getText17()}") // 主界面登录按钮文字显示内容
            .setLoginBtnTextColor(Color.WHITE) // 主界面登录按钮文字颜色
            .setLoginBtnBackgroundRes("yidun_dialog_auth_bt") // 主界面登录按钮背景图片
            .setLoginBtnWidth(200) // 主界面登录按钮宽度
            .setLoginBtnHeight(42) // 主界面登录按钮高度
            .setLoginBtnTextSize(15) // 主界面登录按钮文字大小
            .setLoginBtnTopYOffset(35.plus(mediumMargin.times(4))) // 主界面登录按钮与屏幕顶部距离
            .setPrivacyTextStart("我已阅读并同意") // 协议文字起始字段
            .setProtocolText("《用户协议》")
            .setProtocolLink(AppConstants.userAgreementUrl)
            .setProtocol2Text("《隐私政策》")
            .setProtocol2Link(AppConstants.privacyPolicyUrl)
            .setPrivacyTextEnd("") // 协议文字结束字段
            .setPrivacyTextColor(Color.parseColor("#999999")) // 前后文字颜色
            .setPrivacyProtocolColor(Color.parseColor("#3882FF")) // 除前后文字以外，其他文字颜色
            .setPrivacySize(13) // 协议文字大小
            .setPrivacyBottomYOffset(24) // 协议文字与屏幕底部距离
            .setPrivacyMarginLeft(30) // 协议文字布局左边距
            .setPrivacyMarginRight(30) // 协议文字布局右边距
            .setPrivacyTextMarginLeft(3) // 协议文字左边距
            .setPrivacyTextGravityCenter(true) // 协议文字是否居中
            .setPrivacyTextLayoutGravity(Gravity.CENTER) // 协议文字布局位置
            .setPrivacyCheckBoxWidth(20) // CheckBox宽度
            .setPrivacyCheckBoxHeight(20) // CheckBox高度
            .setCheckBoxGravity(Gravity.TOP)  // CheckBox与第一行协议文字位置
            .setPrivacyState(false) // 隐私选择框默认是否选中
            .setHidePrivacySmh(false) // 国密隐私校验提示
            .setCheckedImageName("yidun_dialog_check_cus") // 隐私选择框选择图片（自定义）
            .setUnCheckedImageName("yidun_dialog_uncheck_cus") // 隐私选择框未选择图片（自定义）
            .setProtocolPageNavTitle("移动服务及隐私协议", "联通服务及隐私协议", "电信服务及隐私协议") // 协议web页的头部标题
            .setProtocolPageNavColor(Color.parseColor("#FFFFFF")) // 协议web页的头部背景颜色
            .setDialogMode(true, width, height, 0, 0, false) // 设置弹窗模式
            .setProtocolDialogMode(true) // 协议详情页以Dialog样式显示
            .setBackgroundImage("yidun_dialog_bg") // 设置背景图片（资源名文件名）
            .setProtocolBackgroundImage("yidun_dialog_bg") // 协议详情页的背景图片（资源名文件名）
            .setActivityTranslateAnimation("yd_dialog_fade_in", "yd_dialog_fade_out") // 设置入场、退场动画
            .addCustomView(customViewTips, "tipsTv", 0, null)// 自定义布局(控件，控件ID，控件所在位置，控件事件监听)
            .addCustomView(customViewBtn, "other_btn",0,listener)
            .build(context)
        return unifyUiConfig
    }
}
