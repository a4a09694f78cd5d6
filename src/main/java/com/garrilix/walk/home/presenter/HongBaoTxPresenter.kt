/*
 * Drives a red-packet cash withdrawal from loading the offer to showing the result. Each step
 * re-enters verifyAndWithdraw: it picks a payout type, then stops at the first gate still open,
 * which is account binding, then captcha, then phone verification. When a gate succeeds, its
 * handler clears that flag on the shared withdrawInfo and calls verifyAndWithdraw again. Results
 * from every model arrive in onDataResult and are told apart by request code. Failures reach the
 * host through callback(1), and callback(0) asks the host to start phone verification.
 */
package com.garrilix.walk.home.presenter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.answer.mvvm.ui.dialog.PayBindDialog
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunHelper
import com.garrilix.common.bean.YiDunVerifyBean
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.model.CashOutModel
import com.garrilix.walk.home.model.SignModel
import com.garrilix.walk.home.model.WithdrawModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener
import org.greenrobot.eventbus.EventBus
import unnamed.ActivityUtils
import unnamed.AlipayBindPresenter
import unnamed.AnalyticsTracker
import unnamed.AnalyticsTracker2
import unnamed.BindCallback
import unnamed.DataCallback
import unnamed.Logger
import unnamed.RandomTask
import unnamed.UserManager
import unnamed.WeChatLoginPresenter
import unnamed.WechatAuthCallback

/**
 * The presenter passes itself to every model and binding helper as the listener, so all their
 * results come back through the overrides below.
 */
class HongBaoTxPresenter(val activity: Activity, private val callback: (Int) -> Unit) : DataCallback<Any?>, WechatAuthCallback, BindCallback {

    private val TAG = "HongBaoTxPresenter"

    /**
     * Its results go to onDataResult and are matched by withdrawModel.requestCode().
     */
    private val withdrawModel: WithdrawModel = WithdrawModel(this)

    private var alipayPresenter: WeChatLoginPresenter
    private var wechatPresenter: AlipayBindPresenter

    private val cashOutModel: CashOutModel = CashOutModel(this)
    private val captchaModel: SignModel = SignModel(this)//验证码相关
    private val bindPhoneModel: RandomTask = RandomTask(this)

    /**
     * Holds the withdrawal in progress; the bind, captcha and phone handlers change its flags in
     * place and then submit it again.
     */
    private var withdrawInfo: HomeWithdrawMoneyInfo? = null
    /**
     * Set when the Alipay bind starts; onBindSuccess replaces it with the elapsed seconds.
     */
    private var startTime:Long = 0
    //默认为1:微信
    private var txType:Int = 1

    //易盾验证结果监听
    private var captchaListener: CaptchaListener? = null

    init {
        alipayPresenter = WeChatLoginPresenter(activity, this)
        wechatPresenter = AlipayBindPresenter(activity, this)
        // The lambda's phone and code are never used, because goToMessageAuth does not put them on
        // the Intent.
        YiDunHelper.getVerifier().ensureVerified(activity) {
            // 这里可跳转到认证页面
            val phone = ""
            val code = ""
            goToMessageAuth(phone, code)
        }

    }

    /**
     * Shows the bind prompt for payType 1 or 2. The callback passed in runs only on confirm, and
     * confirm and close each send their own tracking event.
     */
    private fun showPayBindDialog(payType:Int, callback: () -> Unit){
        val popupView = PayBindDialog(activity, payType,confirmCallback = {
            callback.invoke()
            AnalyticsTracker2.track(AppConfig.appState, "redpacket-click", "redpacket-popup-click",
                StringLabels.getText40()+"失败弹窗"+"-立即绑定")
        },callback = {
            AnalyticsTracker2.track(AppConfig.appState, "redpacket-click", "redpacket-popup-click",
                StringLabels.getText40()+"失败弹窗"+"-关闭")
        })
        val builder = XPopup.Builder(activity).asCustom(popupView)
        popupView.show()
        // The show event is tracked right after show() is called, not when the user acts.
        AnalyticsTracker2.track(AppConfig.appState, "redpacket-click", "redpacket-popup-show",
            StringLabels.getText40()+"失败弹窗")
    }

    /** Withdraws [info]'s money to the account the user picked ([txType] 1 WeChat, 2 Alipay). */
    fun withdraw(info: HomeWithdrawMoneyInfo, txType: Int) {
        info.txType = txType
        verifyAndWithdraw(info)
    }

    private fun verifyAndWithdraw(info: HomeWithdrawMoneyInfo?) {
        if(info==null)return
        // Unless the user picked one, at 0.3 or more the default is type 1 (WeChat) unless Alipay
        // is bound and WeChat is not. Below 0.3 it is always type 2 (Alipay). Example: 0.5 with
        // only Alipay bound gives 2, and 0.2 gives 2 whatever is bound.
        if(info.txType==0){//用户未选择
            if(info.money>=0.3){//默认显示微信
                if(info.isBind_ali&&!info.isBind_wx){//支付宝已绑定且微信未绑定时走支付宝提现
                    info.txType = 2
                }else{   //其余情况走微信提现
                    info.txType = 1
                }
            }else{//默认显示支付宝
                info.txType = 2
            }
        }
        // The type is saved so onDataResult can stamp it on the WithdrawResult that comes back
        // later.
        txType = info.txType
        withdrawInfo = info

        //判断绑定状态
        //**** 1、判断微信是否绑定 */
        if (info.txType == 1 && !info.isBind_wx) {// txType=1微信
            // For type 1, confirming starts alipayPresenter's login; its result comes back through
            // onWechatSuccess or onWechatFailed.
            showPayBindDialog(1, {
                AppConfig.appState.setLoading(true)
                alipayPresenter.startLogin(TAG)
            })
            // Returns early so nothing is submitted until the bind callback runs this method
            // again.
            return
        }
        //**** 2、判断支付宝是否绑定 */
        if (info.txType == 2 && !info.isBind_ali) {// txType=2支付宝
            showPayBindDialog(2, {
                // Start time in server seconds, so onBindSuccess can report how long binding
                // took.
                startTime = TimeUtils.getServerTimeSeconds()
                AppConfig.appState.setLoading(true)
                // The result arrives in onBindSuccess or onBindFailed.
                wechatPresenter.startBind()
            })
            return
        }

        // The captcha is checked before the phone, so a request that needs both goes through the
        // captcha first.
        if (info.isIs_verify_captcha) {//判断是否需要验证码
            verifyCaptcha(info)
        } else if (info.isIs_verify_phone) {//判断是否需要验证手机号
            // The presenter stops here; the host is expected to verify the phone, and a later bind
            // result calls retryWithdraw.
            callback.invoke(0)
        } else {
            // The Double is passed as its string form, so 0.3 is sent as "0.3", and the type 1 as
            // "1".
            submitWithdraw(info.money.toString(), info.txType.toString())
        }
    }

    //验证易盾验证码
    private fun verifyCaptcha(info: HomeWithdrawMoneyInfo) {
        // Loading is switched on before the captcha_id check, so an empty captcha_id leaves it on
        // and shows no captcha.
        AppConfig.appState.setLoading(true)
        // The listener is built only once and reused on every later captcha. It reads withdrawInfo
        // rather than this call's info, and verifyAndWithdraw has already set the two to the same
        // object.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    onDismissLoading()
                    when (closeType) {
                        Captcha.CloseType.USER_CLOSE ->Logger.log(TAG,"YiDunVerify onClose 用户关闭验证码 ")
                        Captcha.CloseType.VERIFY_SUCCESS_CLOSE->Logger.log(TAG,"YiDunVerify onClose 校验通过，流程自动关闭 ")
                        Captcha.CloseType.TIP_CLOSE->Logger.log(TAG,"YiDunVerify onClose loading关闭")
                        Captcha.CloseType.ERROR_CLOSE->{}
                    }
                }

                override fun onError(i: Int, msg: String) {
                    onDismissLoading()
                    Logger.log(TAG,"YiDunVerify code = $i msg = $msg")
                }

                override fun onReady() {
                    Logger.log(TAG,"YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.log(TAG,"YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token is sent to the server through captchaModel; the
                    // result returns to onDataResult under captchaModel.requestCode.
                    if (!TextUtils.isEmpty(validate)) {//校验成功
                        Logger.log(TAG,"YiDunVerify 验证成功 ")
                        verifyCaptchaResult(validate, withdrawInfo?.captcha_id?:"")
                    } else {
                        onDismissLoading()
                        Logger.log(TAG,"YiDunVerify 验证失败 ")
                        resetCaptcha()
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(info.captcha_id)) {
            val captchaId: String = info.captcha_id?:""
            // Only an exact string match with the MODE_CAPTCHA enum name chooses the visible
            // captcha; any other verify_mode, including null, uses intelligent no-sense mode.
            val isModeCaptcha: Boolean = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == info.verify_mode
            Logger.log(TAG,"YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")

            val builder = CaptchaConfiguration.Builder().captchaId(captchaId)
            var modeType = CaptchaConfiguration.ModeType.MODE_CAPTCHA
            if (!isModeCaptcha) {
                modeType = CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE
            }
            val configuration = builder.mode(modeType).listener(captchaListener)
                .timeout(10000).debug(AppConfig.appState.isDebug()).build(activity)
            // The configuration is rebuilt for each call, while the Captcha singleton is shared.
            Captcha.getInstance().init(configuration).validate()
        }
    }

    private fun onDismissLoading() {

    }

    private fun showInterstitialAd(mActivity : Activity, adProviderId:Int){
        val interAdPresenter = InterFullSinglePresenter.getInstance(mActivity)
        interAdPresenter.showAd(adProviderId, null, mActivity)
    }

    private fun showWithdrawSuccessDialog(result: WithdrawResult?) {
        // Does nothing if the activity has finished or there is no result.
        if (!ActivityUtils.isActivityAlive(activity)) return
        if (result==null) return
        val builder = XPopup.Builder(activity)
        builder.shadowBgColor(Color.parseColor("#cc000000"))
        val popupView: BasePopupView = MakePaymentDialog.Build().apply {
            setTitle(true, "零门槛"+StringLabels.getText24()+StringLabels.getText40()+"界面")
            // The risk tips are shown only when risk is not 0; otherwise the content stays blank.
            setContent(if(result.risk!=0)result.riskTips?:"" else "")
            // The dialog's pay-type index is the reverse of txType: 2 (Alipay) maps to 0, and
            // anything else maps to 1.
            setPayType(if(result.payType==2)0 else 1)
            // When the dialog is dismissed, the home screen is told to refresh and then an
            // interstitial ad is shown.
            setCallback{
                EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
                showInterstitialAd(activity,10029)
            }
        }.create(activity,result.money.toString())
        builder.asCustom(popupView)
        popupView.show()
        //BD统计埋点
        AnalyticsTracker2.track(AppConfig.appState, "redpacket-click", "redpacket-popup-show","${StringLabels.getText27()}${StringLabels.getText37()}弹窗")
    }

    //绑定微信授权码
    fun bindAlipayCode(code: String) {
        // The auth code goes to alipayPresenter, and its outcome comes back through
        // onWechatSuccess or onWechatFailed.
        alipayPresenter.loginWithCode(code)
    }

    //易盾获取手机号码
    fun yiDunVerifyPhone() {
        // The phone is bound only when both the phone and the code are non-empty; otherwise the
        // user is sent to the auth screen.
        YiDunHelper.getVerifier().checkPhone { phone, code ->
            if (phone.isNotEmpty() && code.isNotEmpty()) {
                // 已完成认证
                bindPhone(phone,code)
            } else {
                // 未认证，跳转到认证页面
                goToMessageAuth("","")
            }
        }
    }

    //请求绑定手机号码
    fun requestBindPhone(phone: String?, code: String?) {
        // The server result comes back to onDataResult under bindPhoneModel.requestCode.
        bindPhoneModel.requestBind(UserManager.getInstance().getToken(), phone, code)
    }

    //重新提交
    fun retryWithdraw() {
        // Clearing the phone flag stops verifyAndWithdraw from asking the host for phone
        // verification a second time.
        if(withdrawInfo!=null) {
            withdrawInfo?.let{
                it.isIs_verify_phone = false
            }
            verifyAndWithdraw(withdrawInfo)
        }
    }
    //绑定手机号
    fun bindPhone(phone: String?, code: String?){
        requestBindPhone(phone, code)
    }

    override fun onDataResult(data: Any?, requestCode: Int) {
        // Results that arrive after the activity has finished are dropped, so no dialog is shown
        // on a dead window.
        if (!ActivityUtils.isActivityAlive(activity)) return
        if(requestCode==withdrawModel.requestCode()){
            if(data is HomeWithdrawMoneyInfo){
                verifyAndWithdraw(data)
            }
        }else if (requestCode==cashOutModel.requestCode) {
            if (data is WithdrawResult) {
                // The server result has its payType overwritten with the type saved by
                // verifyAndWithdraw.
                data.payType = txType
                data.showCalendarRemind = false
                showWithdrawSuccessDialog(data)
            }
        }else if(requestCode==captchaModel.requestCode){
            if(data is YiDunVerifyBean){
                if(data.isResult){ //验证成功
                    //验证通过提现
                    if(withdrawInfo!=null){
                        withdrawInfo?.let{
                            // Clearing the captcha flag lets the next pass go on to the phone
                            // check or to submission.
                            it.isIs_verify_captcha = false
                        }
                        verifyAndWithdraw(withdrawInfo)
                    }
                }else{//验证失败
                    ToastUtils.show("验证失败，请重新验证!")
                    callback.invoke(1)
                }
            }
        }else if(requestCode==bindPhoneModel.requestCode){
            // Any non-null bind result counts as success.
            if (data != null) {
                //验证通过提现
                retryWithdraw()
            }
        }
    }

    override fun onRequestError(msg: String?, requestCode: Int) {
        // Only captcha errors get the fixed text and callback(1); other errors just show the
        // server message, and nothing is shown if that message is null.
        if(requestCode==captchaModel.requestCode){//验证码校验失败提示
            ToastUtils.show("验证失败，请重新验证!")
            callback.invoke(1)
        }else{
            msg?.let { ToastHelper.show(it) }
        }
    }

    override fun onBindSuccess() {
        if(withdrawInfo!=null) {
            // For example, if startTime is 1000 and the server time is 1012, the report is "12"; a
            // zero or negative gap is reported as "1".
            val withdrawTime:Long = TimeUtils.getServerTimeSeconds()-startTime
            startTime = withdrawTime
            //SDK 绑定成功上报
            AnalyticsTracker.track("Alipay-cashout", "1",
                if(withdrawTime<=0) "1" else withdrawTime.toString()
            )
            withdrawInfo?.let {
                // Marking Alipay as bound lets verifyAndWithdraw skip the bind gate and go on to
                // captcha, phone or submission.
                it.isBind_ali = true
            }
            verifyAndWithdraw(withdrawInfo);
        }
    }

    override fun onBindFailed(msg:String?) {
        //SDK 绑定失败上报
        AnalyticsTracker.track("Alipay-cashout", "0")
        ToastHelper.show("绑定失败，请稍后再试！")
        callback.invoke(1)
    }

    override fun onWechatSuccess(bean: WechatBean?) {
        if (withdrawInfo!=null) {
            withdrawInfo?.let {
                // Marking WeChat as bound lets the next pass skip the type-1 bind prompt.
                it.isBind_wx = true
            }
            verifyAndWithdraw(withdrawInfo)
        }
    }

    override fun onWechatFailed(msg:String?) {
        ToastHelper.show("绑定失败，请稍后再试！")
        callback.invoke(1)
    }

    //初始化-获取信息
    fun loadWithdrawInfo(){
        // Starts the flow; the loaded info reaches verifyAndWithdraw through onDataResult.
        withdrawModel.loadInfo()
    }
    //提交提现
    fun submitWithdraw(money:String?,txType: String?){
        // If the money or type is empty, it returns without a request or any callback.
        if (TextUtils.isEmpty(money)|| TextUtils.isEmpty(txType)) return
        cashOutModel.submit(UserManager.getInstance().getToken(), money,txType)
    }

    //验证验证码结果
    fun verifyCaptchaResult(validate: String,  captcha_id: String) {
        captchaModel.verify(validate,captcha_id)
    }

    //取消验证码加载
    fun resetCaptcha(){
        captchaModel.reset()
    }

    //跳转认证页面
    fun goToMessageAuth(phone:String?,code:String?){
        if (!ActivityUtils.isActivityAlive(activity)) return
        // Only the presenter's TAG is added to the Intent as "position"; the phone and code are
        // not passed.
        val intent = Intent(activity, MessageAuthActivity::class.java)
        intent.putExtra("position", TAG)
        activity.startActivity(intent)
    }
}
