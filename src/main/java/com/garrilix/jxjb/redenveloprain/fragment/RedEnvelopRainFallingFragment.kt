/*
 * Runs a timed round over two server calls: a start request with a per-instance task id, then a
 * result request sending the tap count under the same id. The falling view counts taps and the tip
 * view shows the per-packet gain at each tap. A countdown timer ends the round, and the server's
 * gold goes into a result dialog whose callback closes the activity. Any request error shows the
 * message and closes with RESULT_CANCELED. The view fields are dropped in onDestroyView, so every
 * later step first checks that binding is still set.
 */
package com.garrilix.jxjb.redenveloprain.fragment

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.mvvm.BaseRepository
import com.garrilix.jxjb.ui.dialog.RedFallResultCoinFinishDialog
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedEnvelopRainFallingBinding
import com.lxj.xpopup.XPopup

/**
 * One round of the red envelope rain: packets fall for [ROUND_MS]; each one tapped is counted and,
 * when the round ends, the server pays the count; the result dialog closes the page (result OK).
 */
class RedEnvelopRainFallingFragment : Fragment() {
    /** The server's answer to a round: the packets it counted and the gold they paid. */
    class RainResult {
        var count = 0
        var gold = 0
    }

    /**
     * Nulled in onDestroyView, so callbacks that arrive later find no binding and stop.
     */
    private var binding: FragmentRedEnvelopRainFallingBinding? = null
    private var timer: CountDownTimer? = null
    /**
     * Built once per fragment instance, so the start and result requests share the same id.
     */
    private val taskId = "rain" + System.currentTimeMillis()
    private val requests = object : BaseRepository() {
        // Wraps every call in one error path: a failure toasts the server message and closes the
        // page as cancelled, so no round step needs its own error handling.
        fun <T> send(path: String, type: Class<T>, form: Map<String, String>, ok: (T?) -> Unit) =
            post(path, type, form, object : RequestCallback<T> {
                override fun onSuccess(data: T?, code: Int, msg: String?) = ok(data)
                override fun onError(isNetError: Boolean, code: Int, msg: String?) {
                    ToastHelper.show(msg)
                    close(false)
                }
            })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: FragmentRedEnvelopRainFallingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_red_envelop_rain_falling, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding ?: return
        // The tip always shows PACKET_GOLD, whatever tap count the view reports.
        b.redFallingView.onPacketClick = { _, x, y -> b.redTipView.show(PACKET_GOLD, x, y) }
        // The round starts only after the server accepts the start request; an error closes the
        // page before any packet falls.
        requests.send("Red/rainStart", Any::class.java, mapOf("task_id" to taskId)) { startRound() }
    }

    private fun startRound() {
        val b = binding ?: return
        b.redFallingView.start()
        timer = object : CountDownTimer(ROUND_MS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds, so 9001 ms shows "10" and 9000 ms shows "9"; the
                // label never reads 0 while time is left.
                b.leftTimeTv.text = ((millisUntilFinished + 999) / 1000).toString()
            }

            override fun onFinish() = endRound()
        }.start()
    }

    private fun endRound() {
        val b = binding ?: return
        // The count is taken once, when the round ends, and is sent as a string with the same task
        // id as the start call.
        val count = b.redFallingView.clickCount
        b.redFallingView.stop()
        b.leftTimeTv.text = "0"
        requests.send("Red/rainResult", RainResult::class.java, mapOf("task_id" to taskId, "count" to count.toString())) {
            // A null result pays 0, so the dialog still shows and the page can still close.
            showResult(it?.gold ?: 0)
        }
    }

    private fun showResult(gold: Int) {
        val act = activity ?: return
        // Dismissing the result dialog is the only path that closes with RESULT_OK.
        val dialog = RedFallResultCoinFinishDialog(act, gold) { close(true) }
        XPopup.Builder(act).asCustom(dialog)
        dialog.show()
    }

    private fun close(done: Boolean) {
        activity?.apply {
            setResult(if (done) Activity.RESULT_OK else Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * The timer is cancelled first so onFinish cannot send a result request once the view is gone.
     */
    override fun onDestroyView() {
        timer?.cancel()
        requests.cancelAll()
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val ROUND_MS = 10_000L
        /** The gold one packet pays (as the server counts it). */
        const val PACKET_GOLD = 10
    }
}
