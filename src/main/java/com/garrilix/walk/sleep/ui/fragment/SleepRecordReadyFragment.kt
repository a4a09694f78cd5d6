/*
 * Shows the entry screen for sleep recording, with a title bar, a start button, analytics events
 * and an ad shown once. Start presses go through ClickProxy.start, which either asks the shared
 * RecordViewModel for permissions or sets thresholdLiveData to 1, the state at which the parent
 * shows the recording screen. Permission results return through permissionResultLiveData and call
 * start again when every entry is granted.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.hjq.bar.TitleBar
import com.hjq.bar.OnTitleBarListener
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentSleepRecordReadyBinding
import com.garrilix.walk.sleep.viewmodel.RecordViewModel
import com.garrilix.walk.utils.AdShownRecord

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.StatusBarHelper
import unnamed.ViewHeightUtils
import unnamed.AnalyticsTracker2

class SleepRecordReadyFragment : BaseDbFragment<BaseViewModel, FragmentSleepRecordReadyBinding>() {

    private lateinit var recordViewModel: RecordViewModel

    override fun layoutId(): Int {
        return R.layout.fragment_sleep_record_ready // 这里应该是准备开始睡眠录音的布局文件
    }

    // 创建一个代理类
    inner class ClickProxy {
        fun start() {
            // A rejected press returns before the analytics event, so it is not counted.
            if (!ClickUtils.canClick()) return

            AnalyticsTracker2.instance().track(AppConfig.instance, "beginsleep-click")
            // 启动录音
            if (!recordViewModel.checkPermissions(mActivity)) {
                recordViewModel.requestPermissions()
                return
            }
            recordViewModel.thresholdLiveData.value = 1
        }

        fun exit() {
            // 退出
            mActivity.finish()
        }
    }

    /**
     * Lazy, so the layout binding and the listeners all share one ClickProxy instance.
     */
    private val proxyClick by lazy { ClickProxy() }

    // 广告关闭时不加载
    private fun loadAd(adPosition: Int) {
        // With ads disabled nothing is shown, but onResume still marks the key as shown.
        if (AppConfig.instance.isAdDisabled()) return
        AdPresenter.getInstance(mActivity).showAd(adPosition, null, mActivity)
    }

    override fun initView(savedInstanceState: Bundle?) {
        recordViewModel = ViewModelProvider(mActivity).get(RecordViewModel::class.java)

        mDatabind.click = proxyClick

        mDatabind.titleBarLayout.titleBar.title = "睡眠记录"
        mDatabind.titleBarLayout.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            // Runs an anonymous extension on proxyClick that finishes the activity, the same
            // action as exit.
            override fun onLeftClick(titleBar: TitleBar?) {
                (fun com.garrilix.walk.sleep.ui.fragment.SleepRecordReadyFragment.ClickProxy.() {
                    // 退出
                    mActivity.finish()
                }).invoke(proxyClick)
            }

            override fun onTitleClick(titleBar: TitleBar?) {
            }

            override fun onRightClick(titleBar: TitleBar?) {
            }

        })

        mDatabind.startButton.setOnClickListener {
            proxyClick.start()
        }

        // An empty map counts as granted, and so does a map whose values are all true. A null
        // result is ignored. For example, {A: true, B: false} does nothing, so the user has to
        // press start again.
        recordViewModel.permissionResultLiveData.observe(viewLifecycleOwner) { it ->
            if (it != null && (it.isEmpty() || it.all { entry -> entry.value })) {
                proxyClick.start()
            }
        }

        AnalyticsTracker2.instance()
            .track(AppConfig.instance, "beginsleep-show")
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume. It makes the status bar translucent with light mode and sizes
        // the statusBar view to the status bar height.
        activity?.apply {
            StatusBarHelper.translucent(this)
            StatusBarHelper.lightMode(this)
            ViewHeightUtils.setHeight(mDatabind.statusBar, StatusBarHelper.height(this))
        }

        // The key is marked right after loadAd, so the ad is requested at most once for as long as
        // AdShownRecord reports the key as shown.
        if (!AdShownRecord.hasShown("AD_RECORD_KEY_SLEEP_RECORD_READY")) {
            loadAd(adPosition = 1017)
            AdShownRecord.markShown("AD_RECORD_KEY_SLEEP_RECORD_READY")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
