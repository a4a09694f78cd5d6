/*
 * Shows a centered popup that offers a new user a red packet and reports the choice through
 * resultCallback: 0 when the close text is tapped, 1 when the video button is tapped or an
 * automatic send fires. onCreate loads the countdown value from config and wires the views. onShow
 * then reveals the close text, immediately or after three seconds, and starts the countdown when
 * the config switch equals 1. onDismiss stops the timer so that a later show can start a fresh
 * one.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.utils.StringLabels
import com.garrilix.walk.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.AppConfigHolder
import unnamed.ActivityUtils
import unnamed.ClickAction
import unnamed.KvStore

@SuppressLint("ViewConstructor")
class KNewUserRedPacketDialog protected constructor(context: Activity) : BaseCenterPopupView(context) {
    private var countDownTimer: CountDownTimer? = null
    private var showAutoSend: Boolean = false
    /**
     * Seconds left before an automatic send; it stays 0 unless the config supplies a value above
     * 1.
     */
    private var countdownSeconds: Int = 0
    private var closeView: TextView? = null
    private lateinit var userDataBean: AppConfigBean.UserDataBean
    private lateinit var resultCallback: ClickAction<Int, Unit>
    private var countDownView: TextView? = null
    private lateinit var activity: Activity

    constructor(activity:Activity,userDataBean: AppConfigBean.UserDataBean,resultCallback: ClickAction<Int,Unit>): this(activity) {
        this.activity = activity
        this.userDataBean = userDataBean
        this.resultCallback = resultCallback
    }
    /**
     * Only a configured value above 1 replaces countdownSeconds; a missing user-data object or a
     * value of 1 or less leaves the current count unchanged.
     */
    private fun loadCountdownFromConfig() {
        val userData = AppConfigHolder.config.userData
        if (userData != null && userData.nuser_red_time > 1) {
            countdownSeconds = userData.nuser_red_time
        }
    }
    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        if (!ActivityUtils.isActivityAlive(activity)) return
        // The null check keeps repeated onShow calls from stacking timers; onDismiss clears the
        // field again.
        if (countDownTimer == null) {
            countDownView?.visible()
            // With Long.MAX_VALUE as the total duration, the timer keeps ticking once a second
            // until it is cancelled, so onFinish has nothing to do.
            countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    countdownSeconds--
                    if (countdownSeconds == 0) {
                        countDownView?.text = "${StringLabels.getText27()}${StringLabels.getText13()}中..."
                        if (!(isRewardAdReady())) {
                            // ad not ready yet: retry in a few seconds
                            showAutoSend = false
                            // When the ad is not ready, the count is reset to 4, so readiness is
                            // checked again four ticks later.
                            countdownSeconds = 4
                        } else {
                            resultCallback.invoke(1)
                            cancel()
                            dismiss()
                        }
                    } else if (countdownSeconds < 0) {
                        // A count below zero arises when it started at 0; a configured value above
                        // 1 then restarts the countdown from that value.
                        loadCountdownFromConfig()
                    } else if (!showAutoSend) {
                        countDownView?.text = "${StringLabels.getText27()}${StringLabels.getText13()}中..."
                    } else {
                        countDownView?.text = "（${countdownSeconds}秒后自动发送${StringLabels.getText27()}）"
                    }
                }

                override fun onFinish() {
                }
            }.start()
        }
    }

    fun isRewardAdReady(): Boolean {
        return BestInterFullRewardAdPresenter.getInstance(activity).isReady()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_k
    }

    override fun onDismiss() {
        super.onDismiss()
        countDownTimer?.cancel()
        // Clearing the reference lets startCountDown create a new timer on the next show.
        countDownTimer = null
    }

    override fun onShow() {
        super.onShow()
        if (AppConfig.instance.shouldDelay()) {
            // After three seconds the close text is shown on the main thread, but only if the
            // activity is still alive.
            GlobalScope.launch {
                delay(3000)
                withContext(Dispatchers.Main) {
                    if (ActivityUtils.isActivityAlive(activity)) {
                        closeView?.visible()
                    }
                }
            }
        } else {
            closeView?.visible()
        }

        if (AppConfigHolder.config.userData != null && AppConfigHolder.config.userData.nuserRedSwitch == 1) {
            startCountDown()
        }
    }
    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // This runs before onShow, so countdownSeconds is already set when the timer starts.
        loadCountdownFromConfig()
        closeView = findViewById(R.id.closeTv)
        val watchVideo: ImageView = findViewById(R.id.watch_video)
        val rewardTv: TextView = findViewById(R.id.coin_tv)
        countDownView = findViewById(R.id.countDownTv)
        closeView?.text = "不${StringLabels.getText29()}"
        val tx_tips: TextView = findViewById(R.id.tx_tips)
        tx_tips.text = "当日可${StringLabels.getText36()}"
        val hb_tip: TextView = findViewById(R.id.hb_tip)
        hb_tip.text = "观看视频广告${StringLabels.getText29()}${StringLabels.getText27()}"
        val title: TextView = findViewById(R.id.title)
        title.text = "恭喜您获得新人${StringLabels.getText24()}"
        closeView?.setOnClickListener {
            resultCallback.invoke(0)
            this@KNewUserRedPacketDialog.dismiss()
        }
        watchVideo.setOnClickListener {
            resultCallback.invoke(1)
            this@KNewUserRedPacketDialog.dismiss()
        }
        // The money text is parsed as HTML; an empty string leaves the layout's default text in
        // place.
        if (userDataBean.money.isNotEmpty()) { rewardTv.text = Html.fromHtml(userDataBean.money, 0) }
        watchVideo.animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
        KvStore.putBoolean("KEY_SHOW_GUIDE", false)
    }
}
