/*
 * Sign-in screen that offers WeChat and Alipay login and routes the results onward. Views resolve
 * lazily after onCreate sets the layout; initViews fills texts, registers with EventBus, creates
 * both presenters and starts the button animations, and initEvents wires the checkbox and the
 * Alipay button. WeChat authorization comes back as a BindWXEvent, is passed to the WeChat
 * presenter, and ends in onWechatSuccess or onWechatFailed. Alipay results arrive through
 * onBindSuccess or onBindFailed. In review mode both logins are blocked until the protocol box is
 * checked.
 */
package com.garrilix.walk.home.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import com.hjq.shape.layout.ShapeLinearLayout
import com.garrilix.ad.msdk.presenter.ExpressAdLoader
import com.garrilix.auto.AutoConfig
import com.garrilix.common.AppConstants
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.walk.R
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlipayBindPresenter
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder
import unnamed.BindCallback
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.ViewHeightUtils
import unnamed.WechatAuthCallback
import unnamed.WeChatLoginPresenter
import unnamed.setSingleClickListener

class WeChatSignInActivity : AppCompatActivity(), WechatAuthCallback, View.OnClickListener, BindCallback {

    /**
     * Created in initViews; while it is null, onBindWXEvent drops every event.
     */
    private var wechatPresenter: WeChatLoginPresenter? = null
    /**
     * Started only by the Alipay button handler in initEvents.
     */
    private var alipayPresenter: AlipayBindPresenter? = null
    // 审核模式：协议勾选状态（true=已勾选）
    private var agreeProtocolChecked = false
    /**
     * Keeps every infinite animator so that onDestroy can cancel them.
     */
    private val scaleAnimators = mutableListOf<ObjectAnimator>()

    /**
     * Each of the four animators scales one axis of one button from 1 to 1.05 and back over 1000
     * ms, forever. Touching the lazy views here means this must run after setContentView.
     */
    private fun startScaleAnimation() {
        val scaleX = 1.05f
        val duration = 1000L
        scaleAnimators += ObjectAnimator.ofFloat(llWechat, "scaleX", 1f, scaleX, 1f).apply {
            this.duration = duration
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
        scaleAnimators += ObjectAnimator.ofFloat(llWechat, "scaleY", 1f, scaleX, 1f).apply {
            this.duration = duration
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
        // 支付宝按钮也加缩放动画
        scaleAnimators += ObjectAnimator.ofFloat(dctvAlipayLogin, "scaleX", 1f, scaleX, 1f).apply {
            this.duration = duration
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
        scaleAnimators += ObjectAnimator.ofFloat(dctvAlipayLogin, "scaleY", 1f, scaleX, 1f).apply {
            this.duration = duration
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    /**
     * Each view is looked up on first access. Reading one before setContentView would assign null
     * to a non-null type and throw.
     */
    private val llWechat: ShapeLinearLayout by lazy { findViewById(R.id.llWechat) }
    private val tvFinish: TextView by lazy { findViewById(R.id.tvFinish) }
    private val flTranslucent: FrameLayout by lazy { findViewById(R.id.flTranslucent) }
    private val cbAgreeProtocol: CheckBox by lazy { findViewById(R.id.cb_agree_protocol) }
    private val gpAgreeProtocol: Group by lazy { findViewById(R.id.gp_agree_protocol) }
    private val textView3: TextView by lazy { findViewById(R.id.textView3) }
    private val textView5: TextView by lazy { findViewById(R.id.textView5) }
    private val dctvAlipayLogin: TextView by lazy { findViewById(R.id.dctv_alipay_login) }
    private val tvProtocolName: TextView by lazy { findViewById(R.id.tv_protocol_name) }
    private val textView4: TextView by lazy { findViewById(R.id.textView4) }
    private val textView7: TextView by lazy { findViewById(R.id.textView7) }

    /**
     * Applies colour, bold and click spans over the same range [start, end). updateDrawState
     * replaces the default link look, so there is no underline and the colour stays the same. The
     * position value goes to openProtocolPage, where 1 means the user protocol and any other value
     * means the privacy policy.
     */
    private fun setClickableSpan(string1: SpannableString, position: Int, start: Int, end: Int) {
        string1.setSpan(
            ForegroundColorSpan(getColor(R.color.marketMainColor)),
            start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        string1.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string1.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                openProtocolPage(position)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.marketMainColor)
                ds.isUnderlineText = false
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun initViews() {
        StatusBarHelper.setTranslucent(this)

        // Gives the spacer the status bar's height, so content starts below the translucent bar.
        @Suppress("DEPRECATION")
        ViewHeightUtils.setHeight(flTranslucent, StatusBarHelper.getStatusBarHeight(this))

        // 支付宝按钮
        dctvAlipayLogin.text = getString(R.string.alipay_login, StringLabels.getAlipayPrefix())
        @Suppress("UsePropertyAccessSyntax")
        textView4.setText("恭喜获得新人" + StringLabels.getNewUserReward())

        // The skip button is shown only when the config flag is set. Tapping it finishes this
        // screen without opening home.
        tvFinish.visibility = if (AppConfigHolder.config.isJump_wx_login) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The guard prevents a second register call, which EventBus rejects for an already
        // registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val config = AppConfigHolder.config
        // A null config, userData or money field falls back to "0.00", and so does an empty
        // string. The value is rendered as HTML.
        val money = config?.userData?.money ?: "0.00"
        textView5.text = Html.fromHtml(
            (if (!TextUtils.isEmpty(money)) money else "0.00"), 0
        )

        // The checkbox group appears only in review mode, the only mode in which either login
        // checks agreeProtocolChecked.
        gpAgreeProtocol.visibility = if (AppConfig.instance.isReviewMode()) View.VISIBLE else View.GONE

        // 审核模式隐藏app_slogan（textView3）
        if (AppConfig.instance.isReviewMode()) {
            textView3.gone()
        } else {
            textView3.text = getString(R.string.app_slogan, AutoConfig.APP_NAME)
            textView3.visible()
        }

        setupProtocolText()

        @Suppress("UsePropertyAccessSyntax")
        textView7.setText(getString(R.string.login_to_withdraw, StringLabels.getWithdrawLabel()))

        llWechat.setOnClickListener(this)
        tvFinish.setOnClickListener(this)
        // Each presenter gets this activity as both its context and its result callback.
        wechatPresenter = WeChatLoginPresenter(this, this)
        alipayPresenter = AlipayBindPresenter(this, this)

        startScaleAnimation()
        ExpressAdLoader.loadAd(this)
    }

    // 协议文本配置：用户协议与隐私政策两处可点击
    private fun setupProtocolText() {
        // Characters 7 up to 13 open the user protocol, and the last six characters open the
        // privacy policy. For a 20-character string the second range is 14 to 20. The string must
        // be at least 13 characters long, or setSpan throws.
        val string1 = SpannableString(getString(R.string.login_agree_protocol))
        val index1 = 1
        val index2 = 2
        val targetIndex: Int = string1.length
        setClickableSpan(string1, index1, 7, 13)
        setClickableSpan(string1, index2, targetIndex - 6, targetIndex)
        // Without LinkMovementMethod, taps never reach the ClickableSpans.
        tvProtocolName.movementMethod = LinkMovementMethod.getInstance()
        tvProtocolName.text = string1
    }

    private fun openProtocolPage(position: Int) {
        // A non-empty URL from the server config wins. Otherwise a constant is picked, with review
        // mode checked before alt mode. For example, position 1 with an empty protocol_url in
        // review mode gives USER_PROTOCOL_REVIEW.
        if (isDestroyed) return
        val config = AppConfigHolder.config
        val url = if (position == 1) {
            if (TextUtils.isEmpty(config.protocol_url)) {
                if (AppConfig.instance.isReviewMode()) AppConstants.USER_PROTOCOL_REVIEW
                else if (AppConfig.instance.isAltMode()) AppConstants.USER_PROTOCOL_ALT
                else AppConstants.USER_PROTOCOL_DEFAULT
            } else config.protocol_url
        } else {
            if (TextUtils.isEmpty(config.conceal_url)) {
                if (AppConfig.instance.isReviewMode()) AppConstants.PRIVACY_REVIEW
                else if (AppConfig.instance.isAltMode()) AppConstants.PRIVACY_ALT
                else AppConstants.PRIVACY_DEFAULT
            } else config.conceal_url
        }
        val intent = Intent(this, WebViewActivity::class.java).putExtras(bundleOf(
            "Url" to url,
            "Title" to (if (position == 1) "用户协议" else "隐私政策"),
            "Task" to "Login",
            "isShowClose" to false
        ))
        startActivity(intent)
    }

    /**
     * Copies this activity's launch extras onto the HomeActivity intent, then finishes so sign-in
     * leaves the back stack.
     */
    private fun navigateToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        this.intent?.extras?.let { intent.putExtras(it) }
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
        startActivity(intent)
        finish()
    }

    private fun initEvents() {
        // Mirrors the checkbox into agreeProtocolChecked, which both login handlers read.
        cbAgreeProtocol.setOnCheckedChangeListener { _, isChecked ->
            agreeProtocolChecked = isChecked
        }

        dctvAlipayLogin.setSingleClickListener {
            // Same review-mode gate as the WeChat button in onClick.
            if (AppConfig.instance.isReviewMode() && !agreeProtocolChecked) {
                ToastUtils.showShort("请先勾选同意协议")
            } else {
                alipayPresenter?.startBind()
            }
        }
    }

    override fun attachBaseContext(newBase: Context) {
        // From API 25 up, the base context is rebuilt with fontScale fixed at 1.0, so the system
        // font size does not change this layout. API 24 and below go through the getResources
        // override instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val configuration = newBase.resources.configuration
            if (configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f
            }
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun getResources(): Resources {
        val res = super.getResources()
        // On API 25 and below, every call that finds a scaled font resets fontScale to 1.0 and
        // pushes it into the resources.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            val configuration = res.configuration
            if (configuration != null && configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f
                res.updateConfiguration(configuration, res.displayMetrics)
            }
        }
        return res
    }

    override fun onBackPressed() {
        // Back opens home instead of simply closing this screen.
        navigateToHome()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        // Runs on the main thread. It ignores events when the screen is destroyed, the presenter
        // is missing, the event is null or the code is empty.
        if (isDestroyed || wechatPresenter == null || event == null || TextUtils.isEmpty(event.code)) return
        // Only events tagged with the same WX_LOGIN string that onClick passes to startLogin are
        // exchanged for a login.
        if (TextUtils.equals(event.position, "${RewardPosition.WX_LOGIN}")) {
            wechatPresenter?.loginWithCode(event.code)
        }
    }

    override fun onClick(v: View) {
        // Only llWechat and tvFinish register this listener.
        when (v.id) {
            R.id.llWechat -> {
                // 审核模式：未勾选协议时弹窗提示
                if (AppConfig.instance.isReviewMode() && !agreeProtocolChecked) {
                    ToastUtils.showShort("请先勾选同意协议")
                    return
                }
                wechatPresenter?.startLogin("${RewardPosition.WX_LOGIN}")
                // Tracked only when the login actually started, after the review-mode gate passed.
                AnalyticsTracker2.getInstance().trackEvent(this, "registerpage_weixin_click")
            }
            R.id.tvFinish -> {
                finish()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initViews, which reads the lazy views.
        setContentView(R.layout.activity_wechat_sign_in)
        initViews()
        initEvents()
    }

    override fun onDestroy() {
        // Cancels the infinite animators before teardown so they stop running against the views.
        scaleAnimators.forEach { it.cancel() }
        scaleAnimators.clear()
        super.onDestroy()
        // Unregistering stops event delivery to this instance. onBindWXEvent also checks
        // isDestroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes Home and Back after sending the user home.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            navigateToHome()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onWechatSuccess(wechatBean: WechatBean?) {
        if (isDestroyed) return
        ToastUtils.showShort("微信登录成功！")
        // Records that sign-in succeeded. The Alipay path writes the same key.
        KvStore.putBoolean("IS_SPLASH_WECHAT_SIGN_IN", true)

        val config = AppConfigHolder.config
        // Updates only the in-memory config, and only when config and userData are non-null.
        config?.userData?.bind_wx = true

        // 绑定成功后关闭引导页，进入首页
        navigateToHome()
    }

    override fun onWechatFailed(errorMsg: String?) {
        if (isDestroyed) return
        ToastUtils.showShort("微信登录失败！")
    }

    override fun onBindSuccess() {
        if (isDestroyed) return
        ToastHelper.show(StringLabels.getAlipayPrefix() + "宝登录成功!")
        KvStore.putBoolean("IS_SPLASH_WECHAT_SIGN_IN", true)
        // Unlike WeChat success, this finishes without opening HomeActivity.
        AppConfigHolder.config?.is_show_zfb_sign_in = true
        // 绑定成功后关闭引导页
        finish()
    }

    override fun onBindFailed(errorMsg: String?) {
        if (isDestroyed) return
        // Failure only shows a message, so the screen stays open and the user can try again.
        ToastHelper.show(StringLabels.getAlipayPrefix() + "宝登录失败!")
    }
}
