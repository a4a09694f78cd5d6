/*
 * Starts noise watching through the activity-scoped RecordViewModel unless a recording is already
 * running, and shows the elapsed time and the loudness. The view model's startTime drives a
 * one-second ticker that runs only between onResume and onPause. The wake-up button sets
 * recordDuration and stops recording. When recordingLiveData then reports false while
 * recordDuration is positive, thresholdLiveData becomes 2.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.walk.sleep.viewmodel.RecordViewModel

/**
 * The recording page: records the night's noise through the shared [RecordViewModel], shows the
 * time slept and the loudness; 起床 stops it, and once the sounds are saved the result page (state 2) follows.
 */
class SleepRecordingFragment : Fragment() {
    private lateinit var recordViewModel: RecordViewModel
    private val handler = Handler(Looper.getMainLooper())
    private var timeText: TextView? = null
    private val ticker = object : Runnable {
        override fun run() {
            val s = (System.currentTimeMillis() - recordViewModel.startTime) / 1000
            // Elapsed seconds as hours:minutes:seconds; 3725 s shows 01:02:05.
            timeText?.text = "%02d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60)
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the activity, so a recreated view finds the same recording instead of starting
        // another.
        recordViewModel = ViewModelProvider(requireActivity()).get(RecordViewModel::class.java)
        val ctx = requireContext()
        val dbText = TextView(ctx)
        timeText = TextView(ctx).apply { textSize = 32f }
        recordViewModel.decibelLiveData.observe(viewLifecycleOwner) { dbText.text = "当前声音：${it.toInt()}分贝" }
        // recordDuration is reset to 0 when a recording starts, so a false value seen before the
        // button is tapped does not move on to the result.
        recordViewModel.recordingLiveData.observe(viewLifecycleOwner) { recording ->
            if (!recording && recordViewModel.recordDuration > 0) recordViewModel.thresholdLiveData.value = 2
        }
        if (!recordViewModel.isRecording) {
            recordViewModel.startTime = System.currentTimeMillis()
            recordViewModel.recordDuration = 0
            recordViewModel.startNoiseWatch(ctx.applicationContext)
        }
        return LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(ctx).apply { text = "睡眠记录中" })
            addView(timeText)
            addView(dbText)
            addView(Button(ctx).apply {
                text = "起床"
                setOnClickListener {
                    // Disabled at once so a second tap cannot stop the recording twice.
                    isEnabled = false
                    recordViewModel.recordDuration = System.currentTimeMillis()
                    recordViewModel.stopRecording()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        handler.post(ticker)
    }

    override fun onPause() {
        handler.removeCallbacks(ticker)
        super.onPause()
    }
}
