/*
 * Runs a phone check in two server calls. The send button asks for an SMS code to the trimmed
 * number, and the verify button submits the number and code to bind them. The nested ViewModel
 * keeps the request object across recreation, points at whichever activity instance is on screen,
 * and remembers a successful bind. Success posts a positive UserVerityEvent and closes with
 * RESULT_OK; leaving unfinished posts a negative one from onDestroy.
 */
package com.garrilix.walk.auth.activity

import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import com.garrilix.common.bean.qcjb.BindMobileBean
import com.garrilix.common.bean.qcjb.SendCodeBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.NetCallback
import com.garrilix.common.network.RequestManager
import org.greenrobot.eventbus.EventBus

/**
 * Verifies the user's mobile number by an SMS code and binds it; the page that asked (extra
 * "position") hears the outcome as a [UserVerityEvent].
 */
class MessageAuthActivity : AppCompatActivity() {
    /**
     * Survives rotation, so a reply can arrive after the instance that sent the request is gone;
     * screen and passed let that reply reach the new instance.
     */
    class Requests : ViewModel() {
        val api = RequestManager.get(this)
        var screen: MessageAuthActivity? = null
        var passed = false
    }

    private val requests: Requests by viewModels()
    private lateinit var phone: EditText
    private lateinit var code: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "手机号验证"
        phone = EditText(this).apply { hint = "请输入手机号"; inputType = InputType.TYPE_CLASS_PHONE }
        code = EditText(this).apply { hint = "请输入验证码"; inputType = InputType.TYPE_CLASS_NUMBER }
        val send = Button(this).apply { text = "获取验证码"; setOnClickListener { sendCode() } }
        val bind = Button(this).apply { text = "验证"; setOnClickListener { bind() } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            listOf(phone, send, code, bind).forEach { addView(it) }
        })
        requests.screen = this
        // A bind that succeeded while no instance was attached leaves passed true, so the new
        // instance closes at once with RESULT_OK.
        if (requests.passed) { setResult(RESULT_OK); finish() }
    }

    private fun sendCode() = requests.api.sendVerifyCode(phone.text.toString().trim(), object : NetCallback<SendCodeBean.Result> {
        override fun onSuccess(data: SendCodeBean.Result?, code: Int, msg: String?) = ToastHelper.show("验证码已发送")
        override fun onError(isNetError: Boolean, code: Int, msg: String?) = ToastHelper.show(msg)
    })

    private fun bind() = requests.api.bindMobile(phone.text.toString().trim(), code.text.toString().trim(), object : NetCallback<BindMobileBean> {
        override fun onSuccess(data: BindMobileBean?, code: Int, msg: String?) {
            ToastHelper.show("验证成功")
            // Set before finishing so the finishing instance's onDestroy sees passed and posts no
            // failure event.
            requests.passed = true
            EventBus.getDefault().post(UserVerityEvent(intent.getStringExtra("position"), true))
            // Finishes the instance attached now, which may not be the one that sent the request;
            // if none is attached, the next onCreate finishes instead.
            requests.screen?.run { setResult(RESULT_OK); finish() }
        }

        override fun onError(isNetError: Boolean, code: Int, msg: String?) = ToastHelper.show(msg)
    })

    override fun onDestroy() {
        // Left unchecked (back): the page that asked hears that its check was given up.
        if (requests.screen === this) requests.screen = null
        if (isFinishing && !requests.passed) EventBus.getDefault().post(UserVerityEvent(intent.getStringExtra("position"), false))
        super.onDestroy()
    }
}
