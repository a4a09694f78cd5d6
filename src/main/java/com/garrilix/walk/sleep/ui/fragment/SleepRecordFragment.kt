/*
 * Switches a child container between the ready, recording and result screens, based on an integer
 * state in a RecordViewModel shared with the host activity. initView fetches the activity-scoped
 * view model and registers the permission launcher. createObserver watches thresholdLiveData, and
 * initData sets it to 0 only if it is empty. Because recordViewModel is lateinit, initView has to
 * run before createObserver or initData touch it.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider

import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentSleepRecordBinding
import com.garrilix.walk.sleep.viewmodel.RecordViewModel

class SleepRecordFragment : BaseDbFragment<RecordViewModel, FragmentSleepRecordBinding>() {

    // 重写一个方法，用于返回你的布局文件ID
    override fun layoutId(): Int {
        return R.layout.fragment_sleep_record // 这里应该是睡眠记录的布局文件
    }

    /**
     * Holds the child last placed in the container, so repeated emissions of the same state do not
     * rebuild that screen.
     */
    private var currentFragment: Fragment? = null

    private lateinit var recordViewModel: RecordViewModel

    override fun createObserver() {
        recordViewModel.thresholdLiveData.observe(this) { state ->
            onStateChanged(state)
        }
    }

    override fun initData() {
        // Only an empty value is replaced, so a view model that already holds 1 or 2 keeps showing
        // that screen.
        if (recordViewModel.thresholdLiveData.value == null) {
            // 初始为准备状态
            recordViewModel.thresholdLiveData.value = 0
        }
    }

    /**
     * 处理状态变化
     */
    private fun onStateChanged(it: Int?) {
        // Null and any value other than 0, 1 or 2 fall through, leaving the current child in
        // place.
        when (it) {
            // 准备
            0 -> {
                if (currentFragment !is SleepRecordReadyFragment) {
                    currentFragment = SleepRecordReadyFragment()
                    replaceFragment(currentFragment!!, R.id.fragment_container)
                }

            }

            // 录音中
            1 -> {
                if (currentFragment !is SleepRecordingFragment) {
                    currentFragment = SleepRecordingFragment()
                    replaceFragment(currentFragment!!, R.id.fragment_container)
                }
            }

            // 结果
            2 -> {
                if (currentFragment !is SleepRecordResultFragment) {
                    currentFragment = SleepRecordResultFragment()
                    replaceFragment(currentFragment!!, R.id.fragment_container)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Taken from mActivity so child screens that fetch it the same way share it, and their
        // writes to thresholdLiveData reach the observer here.
        recordViewModel = ViewModelProvider(mActivity).get(RecordViewModel::class.java)
        // Activity 与 Fragment 之间共享 同一个
        recordViewModel.registerPermissionLauncher(this)
    }

    // 提取一个公共方法来处理Fragment的替换
    private fun replaceFragment(fragment: Fragment, containerId: Int) {
        val transaction: FragmentTransaction =
            childFragmentManager.beginTransaction() // 使用childFragmentManager
        transaction.replace(containerId, fragment)
        // Commits even after the state is saved; a transaction made then may be lost if the
        // fragment state is later restored.
        transaction.commitAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
