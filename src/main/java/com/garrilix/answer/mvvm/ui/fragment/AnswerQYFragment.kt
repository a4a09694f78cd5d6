/*
 * Hosts the challenge puzzle in a child container under a header with the levels passed out of
 * 1000 and a countdown of the time left. Progress loads on first data and again on each resume.
 * Each answer sets the bar and restarts the timer, and the timer reloads progress when it runs
 * out.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerQyBinding
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.common.utils.TimeUtils
import com.garrilix.mvvm.base.BaseVmDbFragment

/** The thousand-yuan challenge screen: its progress and time left above the idiom puzzle it plays. */
class AnswerQYFragment : BaseVmDbFragment<AnswerQYViewModel, FragmentAnswerQyBinding>() {
    private var timer: CountDownTimer? = null

    override fun layoutId() = R.layout.fragment_answer_qy

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.fragment = this
        mDatabind.textTitle.text = "千元闯关"
        mDatabind.imageBack.setOnClickListener { requireActivity().onBackPressed() }
        mDatabind.progressBar.max = 1000
        // After recreation a restored child is already in the container, so a new puzzle is added
        // only when none is there.
        if (childFragmentManager.findFragmentById(R.id.frame_container) == null) {
            childFragmentManager.beginTransaction().replace(R.id.frame_container, AnswerIdiomThousandFragment()).commit()
        }
    }

    override fun createObserver() {
        mViewModel.challenge.observe(this) { info ->
            mDatabind.flLoading.visibility = View.GONE
            val passed = info?.cgNum ?: 0
            mDatabind.progressBar.progress = passed
            mDatabind.textProgress.text = "已闯$passed/1000关"
            // Server seconds become millis, e.g. 90 gives 90000; a null info or a null time counts
            // as zero, which clears the timer text.
            startTimer((info?.remainingTime ?: 0) * 1000L)
        }
    }

    override fun initData() {
        mViewModel.loadProgress()
    }

    override fun onResume() {
        super.onResume()
        mViewModel.loadProgress()
    }

    private fun startTimer(millis: Long) {
        // Cancelling first keeps a single timer running when progress reloads.
        timer?.cancel()
        if (millis <= 0) {
            mDatabind.textTimer.text = ""
            return
        }
        timer = object : CountDownTimer(millis, 1000L) {
            override fun onTick(left: Long) {
                mDatabind.textTimer.text = "剩余${TimeUtils.formatTime(left / 1000)}"
            }

            override fun onFinish() {
                // Reloads progress at zero, which restarts the countdown from whatever time the
                // server now returns.
                mViewModel.loadProgress()
            }
        }.start()
    }

    /** While the puzzle is on, back goes to it first (its leave offer or its time-limited stay). */
    fun canGoBack() = childFragmentManager.findFragmentById(R.id.frame_container)?.isAdded == true

    fun onBackClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onDestroyView() {
        // Stopped before the view goes, so no tick writes to a destroyed binding.
        timer?.cancel()
        super.onDestroyView()
    }
}
