/*
 * Shows the result of a sleep recording: four summary cards built from the start and end times in
 * the shared RecordViewModel, and a list of recorded WAV clips that can be played back. initView
 * wires up the view model, title bar, both lists and the clip click handler, and may start the
 * alarm sound; initData then fills the lists and loads a banner. Clips play through the
 * RecordMediaPlayer singleton, and a Timer copies its position into the tapped item's ProgressBar
 * every 50 ms. A LiveData observer refreshes that same bar when the playing state changes, and
 * onDestroy releases both players and the timer.
 */
package com.garrilix.walk.sleep.ui.fragment

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.ExpressAdLoader
import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentSleepRecordResultBinding
import com.garrilix.walk.sleep.record.RecordMediaPlayer
import com.garrilix.walk.sleep.ui.adapter.SleepResultAdapter
import com.garrilix.walk.sleep.ui.adapter.SleepResultTopAdapter
import com.garrilix.walk.sleep.ui.dialog.SleepRecordResultAdDialogFragment
import com.garrilix.walk.sleep.viewmodel.RecordViewModel
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.math.max
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AnalyticsTracker2
import unnamed.AppConfigHolder
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.TimeUtils
import unnamed.ViewHeightUtils

class SleepRecordResultFragment : BaseDbFragment<BaseViewModel, FragmentSleepRecordResultBinding>() {

    /**
     * Comes from the activity's ViewModelProvider, so it holds the times and file paths that other
     * screens of the same activity put there; initData reads it, so initView must run first.
     */
    private lateinit var recordViewModel: RecordViewModel
    private val TAG = SleepRecordResultFragment::class.java.simpleName
    private val topAdapter by lazy { SleepResultTopAdapter() }
    private val resultAdapter by lazy { SleepResultAdapter() }
    private val proxyClick by lazy { ProxyClick() }
    /**
     * At most one polling timer exists at a time; startWatchJob and stopTimer always cancel the
     * previous one before replacing it.
     */
    private var timer: Timer? = null
    /**
     * The bar of the clip last started or resumed; updateProgress writes to it, so it may belong
     * to an item that is no longer the one playing.
     */
    private var progressBar: ProgressBar? = null

    // 闹钟媒体播放器
    private val mediaPlayer by lazy {
        MediaPlayer.create(mActivity, R.raw.default_alarm)
    }

    override fun layoutId(): Int = R.layout.fragment_sleep_record_result

    override fun createObserver() {
        // The Boolean playing state is only a trigger here; updateProgress reads duration and
        // position straight from RecordMediaPlayer.
        RecordMediaPlayer.playingLiveData().observe(viewLifecycleOwner) {
            updateProgress(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
        // 计算上床时间和起床时间
        val shangChuangName: String = TimeUtils.getTimeByMillis(recordViewModel.startTime, "HH:mm")
        // recordDuration is used as the end timestamp here and in the subtraction below, not as a
        // length.
        val qiChuangName: String = TimeUtils.getTimeByMillis(recordViewModel.recordDuration, "HH:mm")
        // 计算总时间
        val totalSleepDuration =
            max(recordViewModel.recordDuration - recordViewModel.startTime, 0L)
        val totalSecond = totalSleepDuration / 1000L
        val oneMinute: Long = 60
        val oneHour: Long = oneMinute * oneMinute
        // Example: 25,530,000 ms gives 25,530 s, hour 7 and left 330, so minute 5 and second 30.
        val hour: Long = totalSecond / oneHour
        val left: Long = totalSecond % oneHour
        val minute: Long = left / oneMinute
        val second = left % oneMinute
        // 计算睡眠质量
        val sleepQualityName = when {
            hour < 6 -> {
                "差"
            }

            hour in 6 until 7 -> {
                "尚可"
            }

            hour in 7 until 10 -> {
                "良好"
            }

            hour > 9 -> {
                "睡多了"
            }

            else -> {
                "睡多了"
            }
        }

        val strings = listOf(
            // 上床时间
            Triple(Color.parseColor("#0C66FC"), "上床时间:", shangChuangName),
            // 起床时间
            Triple(Color.parseColor("#FC720C"), "起床时间:", qiChuangName),
            // 睡眠时长
            Triple(
                Color.parseColor("#FC0C0C"),
                "睡眠时长:",
                "${hour}<small><small>小时</small></small>${minute + if (second > 0) 1 else 0}<small><small>分钟</small></small>"
            ),
            // 睡眠质量
            Triple(Color.parseColor("#B20CFC"), "睡眠质量:", sleepQualityName)
        )
        topAdapter.setList(strings)
        val newList = mutableListOf<Pair<Long, String>>()
        for (path in recordViewModel.wavFilePaths) {
            val wavFileName: String = File(path).name
            // Each file name must be a number followed by ".wav"; any other name makes toLong
            // throw NumberFormatException and abort initData.
            val time = wavFileName.replace(".wav", "").toLong()
            newList.add(time to path)
        }
        resultAdapter.setList(newList)
        mDatabind.soundTitle.text = "睡眠声音 (共${newList.size}条)"

        // Either the empty placeholder or the clip list is shown, never both.
        if (newList.isEmpty()) {
            mDatabind.emptyIv.visible()
            mDatabind.emptyTv.visible()
            mDatabind.resultRv.gone()
        } else {
            mDatabind.emptyIv.gone()
            mDatabind.emptyTv.gone()
            mDatabind.resultRv.visible()
        }

        mDatabind.ttExpressContainer.run {
            loadBannerAd(this)
        }
    }

    private var adUnlocked = false
    override fun initView(savedInstanceState: Bundle?) {
        recordViewModel = ViewModelProvider(mActivity).get(RecordViewModel::class.java)
        mDatabind.setViewModel(recordViewModel)
        mDatabind.setClick(proxyClick)

        val titleBar = mDatabind.titleLayout.titleBar
        titleBar.setTitle("睡眠分析");
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                proxyClick.onBackClick()
            }

            override fun onTitleClick(titleBar: TitleBar) {
            }

            override fun onRightClick(titleBar: TitleBar) {
            }

        });

        mDatabind.topRv.apply {
            layoutManager =
                GridLayoutManager(context, 2).apply {
                    orientation = GridLayoutManager.VERTICAL
                }
            adapter = topAdapter

        }
        mDatabind.resultRv.apply {
            layoutManager =
                LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            adapter = resultAdapter
        }

        resultAdapter.setOnItemClickListener { adapter, view, position ->
            if (!ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            // needsUnlock returns true when playback is allowed. Otherwise the unlock dialog is
            // shown and the tap ends there: a result of 1 sets adUnlocked, any other result shows
            // an ad instead, and in both cases the clip plays only on a later tap.
            if (!needsUnlock()) {
                val showAd = SleepRecordResultAdDialogFragment.newInstance().apply {
                    setTitleAndCallback("睡眠记录结果解锁弹窗") {
                        if (it == 1) {
                            adUnlocked = true
                        } else {
                            showAd(1018)
                        }
                    }
                }
                showAd.show(childFragmentManager, TAG)
                return@setOnItemClickListener
            }
            val data = resultAdapter.data.getOrNull(position)
            val path = data?.second ?: ""
            val progressBar = resultAdapter.getViewByPosition(position, R.id.itemProgressBar)
            if (!TextUtils.isEmpty(path)) {
                // 点了下播放的进度视图，但是可能和当前不是同一个
                if (RecordMediaPlayer.currentPath() == path) {
                    if (RecordMediaPlayer.isPlaying()) {
                        // 此时已经播放了，这时候点击是暂停
                        RecordMediaPlayer.pause()
                        stopTimer()
                    } else {
                        // 已经暂停了，这时候点击是重新播放
                        RecordMediaPlayer.resume()
                        startWatchJob(progressBar as ProgressBar)
                    }
                } else {
                    RecordMediaPlayer.play(path)
                    startWatchJob(progressBar as ProgressBar)
                }
            }
        }

        startAlarmIfEnabled()
        AnalyticsTracker2.getInstance().trackEvent(AppConfig.instance, "sleepdata-show")
    }

    /**
     * 如果开启了闹钟则播放闹铃
     */
    private fun startAlarmIfEnabled() {
        // The alarm sounds only when the stored "IS_OPEN_ALARM" flag is true; a failure to start
        // it is logged and otherwise ignored.
        val ia: Boolean = KvStore.getBoolean("IS_OPEN_ALARM")
        if (!ia) {
            return
        }
        try {
            mediaPlayer.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // 开关未开启或已解锁时可直接播放
    private fun needsUnlock(): Boolean {
        // With the switch off, every clip plays without the dialog; with it on, playback waits
        // until a dialog result of 1 sets adUnlocked.
        if (!AppConfigHolder.config.isKspjssmsy_switch()) {
            return true
        }
        return adUnlocked
    }

    private fun startWatchJob(progressBar: ProgressBar) {
        // Cancels any earlier timer so two pollers never update different bars at once.
        stopTimer()
        timer = Timer()
        this.progressBar = progressBar
        val totalDuration = RecordMediaPlayer.duration()
        val currentDuration = RecordMediaPlayer.currentPosition()
        // The bar is seeded right away, so a resumed clip shows its saved position before the
        // first tick.
        progressBar.max = totalDuration
        progressBar.progress = currentDuration
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread; the view update is posted through
                // lifecycleScope so it runs on the main thread and stops once the fragment is
                // destroyed.
                lifecycleScope.launch {
                    progressBar.progress = RecordMediaPlayer.currentPosition()
                }
            }
        }, 0L, 50)
    }

    private fun stopTimer() {
        // Errors from cancel are swallowed, and the field is cleared either way so the next
        // startWatchJob creates a fresh timer.
        runCatching {
            timer?.cancel()
        }
        timer = null
    }

    inner class ProxyClick {
        fun onBackClick() {
            mActivity.finish()
        }
    }

    private fun updateProgress(playing: Boolean?) {
        // Both writes are skipped while no clip has been started, because progressBar is still
        // null.
        progressBar?.max = RecordMediaPlayer.duration()
        progressBar?.progress = RecordMediaPlayer.currentPosition()
    }

    override fun onResume() {
        super.onResume()
        // 设置透明状态栏
        activity?.let {
            // 设置透明状态栏
            StatusBarHelper.setTransparent(it)
            StatusBarHelper.setLightMode(it)
            // The placeholder statusBar view is sized to the system status bar height on every
            // resume, so content starts below the now transparent bar.
            val statusBarHeight = StatusBarHelper.getStatusBarHeight(it)
            ViewHeightUtils.setHeight(
                mDatabind.statusBar,
                statusBarHeight
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared player and stops the poller before the alarm player is reset and
        // released.
        RecordMediaPlayer.release()
        stopTimer()
        mediaPlayer.reset()
        mediaPlayer.release()
    }

    private fun showAd(scene: Int) {
        // VIP users never see the ad for any scene.
        if (AppConfig.instance.isVip()) {
            return
        }
        AdPresenter
            .getInstance(mActivity)
            .showAd(scene, null, mActivity)
    }

    private fun loadBannerAd(bannerView: FrameLayout) {
        if (AppConfig.instance.isVip()) {
            // invisible rather than gone, so the container keeps its space in the layout.
            bannerView.invisible()
            return
        }
        ExpressAdLoader.create(mActivity)
            .apply {
                setParams(true, "睡眠记录结果页", "")
            }
            .show(mActivity, bannerView)
    }
}
