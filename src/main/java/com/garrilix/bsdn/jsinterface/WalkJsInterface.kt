/*
 * Exposes pedometer data to a web page hosted in a WebView. Construction starts and binds the step
 * counting service. Once it connects, a coroutine on the activity's lifecycle scope reads today's
 * count every five seconds, stores it in KvStore and pushes it into the page through
 * refreshStepData. Page script can also read the stored count, ask the bound service for steps
 * over a date range, or open the timing alert screen. The stored "KEY_DAY_STEP" value links the
 * polling loop to getTodayStepData.
 */
package com.garrilix.bsdn.jsinterface

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garrilix.bsdn.fragment.ToolTimingAlertFragment
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.MoneyFormatUtils
import com.garrilix.common.webview.BaseJsInterface
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.today.step.lib.IStepService
import com.today.step.lib.TodayStepHelper
import com.today.step.lib.TodayStepService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.KvStore
import unnamed.Logger
import unnamed.RateConverter

class WalkJsInterface(
    private val activity: AppCompatActivity,
    private val webView: WebView
) : BaseJsInterface(activity) {

    companion object {
        private val TAG = "WalkJsInterface"
    }

    /**
     * Null until onServiceConnected runs, so getSteps and the polling loop get nothing from the
     * service before binding completes.
     */
    private var stepService: IStepService? = null
    private var daySteps: Int = 0

    init {
        initStep()
    }

    // 计步
    private fun initStep() {
        // Sensitivity is set before the service is started or bound.
        TodayStepHelper.init(AppConfig.STEP_SENSITIVITY)
        val intent = Intent(activity, TodayStepService::class.java)
        // startService keeps the service running independently of this binding; if it fails, the
        // error is only logged and binding is still attempted.
        runCatching {
            activity.startService(intent)
        }.onFailure {
            it.printStackTrace()
        }
        activity.bindService(
            intent,
            object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName, service: IBinder) {
                    stepService = IStepService.Stub.asInterface(service)
                    // Polling starts only when the "手机计步" flag is on, which is the default when
                    // the flag is unset.
                    if (KvStore.getBoolean("手机计步", true)) {
                        activity.lifecycleScope.launch {
                            // Runs until the flag turns off or the lifecycle scope is cancelled
                            // along with the activity; delay is where cancellation takes effect.
                            repeat(Int.MAX_VALUE) {
                                try {
                                    stepService?.let {
                                        // The count that is stored and shown is the service count
                                        // plus AppConfig.STEP_OFFSET.
                                        val walkData: Int = it.todayStep + AppConfig.STEP_OFFSET
                                        saveDaySteps(walkData)
                                        val walkKilometer: String = MoneyFormatUtils.format(RateConverter.secondRate(walkData))
                                        val walkCalorie: String = MoneyFormatUtils.format(RateConverter.minuteRate(walkData))
                                        // Uses the same JSON shape that getTodayStepData returns,
                                        // with every value quoted as a string.
                                        val stepData =
                                            "{\"today_step\":\"$daySteps\",\"step_kilometer\":\"$walkKilometer\",\"consume_calorie\":\"$walkCalorie\"}"
                                        webView.loadUrl("javascript:refreshStepData($stepData)")
                                        Logger.i(TAG, "step_data:$walkData,$stepData")
                                    }
                                } catch (e: RemoteException) {
                                    e.printStackTrace()
                                }
                                delay(5000L)
                                if (!KvStore.getBoolean("手机计步", true)) {
                                    // Returning ends only this polling coroutine.
                                    return@launch
                                }
                            }
                        }
                    }
                }

                override fun onServiceDisconnected(name: ComponentName) {
                }
            },
            Context.BIND_AUTO_CREATE
        )
    }

    // 记录步数
    private fun saveDaySteps(step: Int) {
        // Skips the KvStore write when the count has not changed since the last poll.
        if (daySteps == step) return
        daySteps = step
        KvStore.putInt("KEY_DAY_STEP", step)
    }

    // 任意日期范围计步
    @JavascriptInterface
    fun getSteps(startDate: String, period:Int): String? {
        // Stays "[]" only when the service call throws; if the service is not bound yet, the ?.
        // call yields null and null is returned.
        var steps: String? = "[]"
        runCatching {
            steps = stepService?.getStepsByDate(startDate,period)
            Logger.i(TAG, "any scope steps:$steps")
        }.onFailure {
            it.printStackTrace()
            Logger.i(TAG, "any scope steps error:${it.localizedMessage}")
        }
        return steps
    }

    // 今日计步
    @JavascriptInterface
    fun getTodayStepData(): String {
        // Reads the persisted count rather than the field, so it answers before the service
        // connects, and gives 0 when nothing has been saved.
        val daySteps: Int = KvStore.getInt("KEY_DAY_STEP", 0)
        val walkKilometer: String = MoneyFormatUtils.format(RateConverter.secondRate(daySteps))
        val walkCalorie: String = MoneyFormatUtils.format(RateConverter.minuteRate(daySteps))
        return "{\"today_step\":\"$daySteps\",\"step_kilometer\":\"$walkKilometer\",\"consume_calorie\":\"$walkCalorie\"}"
    }

    @JavascriptInterface
    fun jump2TimingAlertPage() {
        // JavascriptInterface methods are called off the main thread, so the fragment replacement
        // is posted to the UI thread.
        activity.runOnUiThread {
            BaseReplaceFragmentActivity.replaceFragment(ToolTimingAlertFragment(), activity)
        }
    }
}
