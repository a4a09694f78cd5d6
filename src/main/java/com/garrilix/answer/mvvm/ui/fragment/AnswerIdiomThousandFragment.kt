/*
 * Runs one level of an idiom crossword: it loads a question through the view model, builds a grid
 * of cells (one per grid id) plus a row of character keys, and fills the selected blank cell when
 * a key is tapped. After each fill, completed idioms are marked and animated. Once every blank is
 * complete, the answer is submitted, and the result opens a withdraw dialog, a red pack dialog or
 * the next question. A one-second timer counts down time limits, cooldowns and energy recovery
 * held in questionBean. Ad rewards come back through EventBus. Guides chain through guideFlag so
 * only one shows at a time.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.CycleInterpolator
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.binioter.guideview.GuideBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.FullScreenPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentAnswerIdiomThousandBinding
import com.garrilix.answer.dialog.IdiomGuideDialogFragment
import com.garrilix.answer.dialog.PassTxTaskDialogFragment
import com.garrilix.answer.dialog.RandomRedPackDialogFragment
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerIdiomKeyAdapter
import com.garrilix.answer.mvvm.ui.adapter.AnswerLevelAdapter
import com.garrilix.answer.mvvm.ui.dialog.AnswerBackDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerCashPacketDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryPdRetainDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerQYSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerTxLevelDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.BaseRequestModel
import com.garrilix.common.bean.RequestFailModel
import com.garrilix.common.bean.ccy.AnswerKeyBean
import com.garrilix.common.bean.ccy.AnswerResultBean
import com.garrilix.common.bean.ccy.IdiomCGInfoBean
import com.garrilix.common.bean.ccy.IdiomCharsBean
import com.garrilix.common.bean.ccy.QuestionIdiomBean
import com.garrilix.common.bean.ccy.QuestionsBean
import com.garrilix.common.bean.ccy.RedPackageBean
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.qcjb.SignInResultBean
import com.garrilix.common.event.EventMessage
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.FlyAnimUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback2
import unnamed.AdManager
import unnamed.AdRewardGuideComponent
import unnamed.AnalyticsTracker2
import unnamed.CountDownFormatter
import unnamed.DensityUtils
import unnamed.AnswerFastPassGuideLayer
import unnamed.KeyGuideComponent
import unnamed.KvStore
import unnamed.Logger
import unnamed.LotteryLayer
import unnamed.RewardVideoPresenter
import unnamed.SignGuideComponent
import unnamed.StatusBarHelper
import unnamed.TimeFormatter
import unnamed.ViewHeightUtils
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

class AnswerIdiomThousandFragment : BaseVmDbFragment<AnswerIdiomThousandViewModel, FragmentAnswerIdiomThousandBinding>() {

    /**
     * Created on first use. initView attaches them to the level, grid and key recyclers, and the
     * rest of the code feeds them with setList or notify calls.
     */
    private val levelAdapter by lazy { AnswerLevelAdapter() }
    private val idiomAdapter by lazy { AnswerIdiomAdapter() }
    private val keyAdapter by lazy { AnswerIdiomKeyAdapter() }

    /**
     * Built once by playScaleAnimation and reused for every later pulse of the lucky pack image.
     */
    private var scaleAnimation: ScaleAnimation? = null

    /** 提现任务弹窗 */
    private var txTaskDialog: PassTxTaskDialogFragment? = null

    /** 当前成语列表 */
    private var idiomList: MutableList<IdiomCharsBean>? = null

    /** 倒计时定时器 */
    private var countDownTimer: CountDownTimer? = null

    /** 待领取的红包对应的题号 */
    private var pendingRedPackIndex: Int = -1

    /** 当前是否处于能量恢复计时中 */
    private var accelerateFlag = true

    /** 广告跳过倒计时 */
    private var adSkipFlag = true

    /** 抽奖倒计时 */
    private var cjFlag = true

    /** 存储当前成语格子列表 */
    private var gridList: MutableList<IdiomCharsBean.GridsBean> = mutableListOf()

    /** 存储已完成成语的格子位置 */
    private var answerIndexList: MutableList<Int> = mutableListOf()

    /** 存储按钮列表 */
    private var keyList: MutableList<AnswerKeyBean> = mutableListOf()

    /**
     * Set in showKeyView to the first entry of answer_str. onFastPassResult looks for a visible
     * key with this text, and showKeyGuide highlights the key showing it.
     */
    private var currentIdiom: String = ""

    /**
     * Reset to zero and recounted on every checkIdiomComplete pass, then divided by the idiom
     * count in updateProgress.
     */
    private var idiomCompletedCount: Int = 0  // 记录完成成语的数量

    /**
     * Also used as the fragment-manager tag for the red pack and help dialogs.
     */
    private val TAG = "AnswerIdiomThousandFragment"

    private var redPackVideoSwitch: Int = -1 // 红包是否需要看视频，1 为需要

    private var keyClickEnabled: Boolean = true // 按钮点击事件开关

    /** 标记当前为广告过关 */
    private var pendingGkReward: Boolean = false

    private var selectedKey: AnswerKeyBean? = null

    /** 快速过关请求中 */
    private var fastPassRunning: Boolean = false

    /** 待刷新能量 */
    private var needLiveRefresh: Boolean = false

    /** 是否处理返回键 */
    private var backPressEnabled = true

    /** 返回键回调 */
    private var backCallback: OnBackPressedCallback? = null

    /** 是否处于限时期 */
    private var pdRetainShowing: Boolean = false

    /** 抽奖页面启动器 */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null

    /** 幸运红包动画是否在播放 */
    private var answeringStarted: Boolean = false

    // 红包弹窗
    private var redPackDialog: RandomRedPackDialogFragment? = null

    // 引导弹窗
    private var guideDialog: IdiomGuideDialogFragment? = null

    // 引导是否开启，防止同时进行多个
    private var guideFlag: Boolean = false

    // 关闭红包弹窗的次数
    private var redPackCount: Int = 0

    /** 当前题目 */
    private var questionBean: QuestionIdiomBean? = null

    /**
     * 处理成语网格单击事件（点击已填空格时清除）
     *
     * @param adapter 点击项的适配器实例
     * @param position 点击项位置索引
     */
    private fun handleGridItemClick(gridAdapter: AnswerIdiomAdapter, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tap is reported to AdManager even when the cell then ignores it.
        AdManager.onUserAction()
        val bean: IdiomCharsBean.GridsBean = gridAdapter.data[position]

        // Only blank cells that are not yet solved react; fixed characters and completed cells
        // ignore taps.
        if (!bean.isComplete && bean.isSpace) {
            // An empty blank just becomes the selected cell, so the next key press fills it.
            if (TextUtils.isEmpty(bean.idiom)) {
                selectGridById(bean.id)
                adapter.notifyDataSetChanged()
            } else {
                // A filled blank is selected and emptied, and the empty value is copied into every
                // copy of the cell inside idiomList, so collectCompletedIdioms no longer sees the
                // removed character.
                selectGridById(bean.id)
                bean.idiom = ""
                adapter.notifyDataSetChanged()
                updateIdiomInGrids(bean)
                // Hidden flags are recomputed from what is left in the grid, which brings the
                // removed character's key back; the key list is then given to the adapter again on
                // the main thread.
                if (keyList.isNotEmpty()) {
                    lifecycleScope.launch {
                        withContext(Dispatchers.Default) {
                            refreshKeyHideState()
                        }
                        keyAdapter.setList(keyList)
                    }
                }
            }
        }
    }

    /**
     * 处理字符按钮事件
     *
     * @param view 按钮视图组件
     * @param position 点击项位置索引
     */
    private fun handleKeyClick(view: View, position: Int) {
        AdManager.onUserAction()
        // The tapped key is recorded before the checks below, even when the tap is then refused.
        selectedKey = keyAdapter.data[position]
        // keyClickEnabled blocks further keys until the launched fill has run; keys already placed
        // are hidden and ignored.
        if (gridList.isNotEmpty() && keyClickEnabled) {
            val item: AnswerKeyBean? = selectedKey
            if (item != null && !item.isHide) {
                keyClickEnabled = false
                lifecycleScope.launch {
                    fillSelectedGrid(item, position)
                }
            }
        }
    }

    /**
     * 把按钮上的字填入当前选中的格子
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun fillSelectedGrid(key: AnswerKeyBean, position: Int) {
        // Target cell: the selected unsolved blank, whether or not it already holds text; if none
        // is selected, the first empty unsolved blank. If neither exists the key stays visible and
        // nothing changes.
        val grid = gridList.firstOrNull { it.isSelect && it.isSpace && !it.isComplete }
            ?: gridList.firstOrNull { it.isSpace && !it.isComplete && it.idiom.isNullOrEmpty() }
        if (grid != null) {
            grid.idiom = key.text
            key.isHide = true
            updateIdiomInGrids(grid)
            keyAdapter.notifyItemChanged(position)
            // Selection moves to the next empty blank. For example, after filling cell 3 of a row
            // where cell 4 is still empty, cell 4 becomes selected; when no empty blank is left,
            // the selection stays where it was.
            gridList.firstOrNull { it.isSpace && !it.isComplete && it.idiom.isNullOrEmpty() }?.let {
                selectGridById(it.id)
            }
            idiomAdapter.notifyDataSetChanged()
            // Every successful fill is followed by a full completion check.
            checkIdiomComplete()
        }
        // Re-enabled on every path, including when no target cell was found.
        keyClickEnabled = true
    }

    /**
     * 按格子中已填的字重新计算按钮隐藏状态
     */
    private fun refreshKeyHideState() {
        // Works as a multiset, so each filled character hides at most one key. Example: the grid
        // holds the same character twice and three keys show it; remove succeeds for the first two
        // keys, hiding them, and returns false for the third, which stays visible.
        val filled = gridList.filter { it.isSpace && !it.idiom.isNullOrEmpty() }
            .map { it.idiom }
            .toMutableList()
        keyList.forEach { key ->
            key.isHide = filled.remove(key.text)
        }
    }

    /**
     * Grids sharing an id can sit in several idioms of idiomList, while gridList keeps just one of
     * them. This copies the given cell's text to every grid with that id so per-idiom checks see
     * the same character. Returns at once when no idioms are loaded.
     */
    private fun updateIdiomInGrids(itemToRemove: IdiomCharsBean.GridsBean) {
        val list = idiomList
        if (list.isNullOrEmpty()) {
            return
        }
        for (item in list) {
            val grid: List<IdiomCharsBean.GridsBean> = item.grids
            for (listItem: IdiomCharsBean.GridsBean in grid) {
                if (listItem.id == itemToRemove.id) {
                    listItem.idiom = itemToRemove.idiom
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showCashPacketDialog(bean: RedPackageBean) {
        // Needs an attached activity to build the popup; the dialog's callback loads the next
        // question.
        if (activity == null) return
        val builder = xPopupBuilder()
        // The popup is limited to the screen width minus 40dp.
        builder.maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(40))
        builder.asCustom(
            AnswerCashPacketDialog(
                activity!!,
                bean,
            ) {
                requestQuestion()
            }
        ).show()
    }

    /**
     * 播放完成动画
     */
    private fun playCompleteAnim() {
        // Runs only when this pass found newly completed cells, the activity is still there and
        // the key panel is not known to be hidden; a null visibility value counts as shown.
        if (answerIndexList.isNotEmpty() && !isActivityGone() && mViewModel.keyPanelVisible.value != false) {
            // A snapshot, because the next checkIdiomComplete clears answerIndexList while this
            // coroutine may still be iterating.
            val answerIndexList = CopyOnWriteArrayList(answerIndexList) // 使用新列表做动画
            lifecycleScope.launch {
                for (targetPosition in answerIndexList) {
                    try {
                        // Cells scrolled out of view have no holder and are skipped without
                        // animation.
                        val holder = mDatabind.idiomRecycler.findViewHolderForAdapterPosition(targetPosition) as BaseViewHolder?
                        if (holder != null) {
                            // Each completed cell's animIv image flies toward the lucky pack icon,
                            // using flyTargetView as the flight layer target.
                            FlyAnimUtils.startFlyAnim(
                                holder.getView<ImageView>(R.id.animIv),
                                mDatabind.luckyPackIv,
                                activity,
                                mDatabind.flyTargetView,
                                1
                            )
                            // Called for every animated cell, but answeringStarted lets only the
                            // first call in a pass start the pulse and the progress update.
                            showLuckyPackAnim()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // 动画间隔
                    delay(80)
                }
            }
        }
    }

    /**
     * 检查成语是否全部完成
     *
     * 功能:
     * 1. 统计已完成的成语
     * 2. 全部完成时提交答案
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun checkIdiomComplete() {
        lifecycleScope.launch {
            // Counters are reset first so the recount reflects only the current grid contents.
            idiomCompletedCount = 0      // 重置完成计数
            answerIndexList.clear()  // 清空已完成格子的位置
            // The recount runs off the main thread; collectCompletedIdioms switches back to Main
            // itself for the adapter refresh and animation.
            withContext(Dispatchers.Default) {
                collectCompletedIdioms()
            }

            // The level counts as solved when every blank cell is marked complete; fixed cells are
            // ignored.
            val allCompleted = async(Dispatchers.Default) {
                gridList.all { !it.isSpace || it.isComplete }
            }.await()

            if (!allCompleted) return@launch
            // 添加延迟确保所有操作完成
            delay(500)
            // Type 0 marks a normal pass. pendingGkReward is cleared so the answer result does not
            // show the ad-pass progress toast.
            if (!isActivityGone()) {
                pendingGkReward = false
                submitAnswer(0)
            }
        }
    }

    /**
     * 标记已填对的成语，并记录需要播放动画的格子位置
     */
    @SuppressLint("NotifyDataSetChanged")
    private suspend fun collectCompletedIdioms() {
        // Re-arms the lucky pack pulse for this pass.
        answeringStarted = false
        idiomList?.forEach { idiom ->
            val grids = idiom.grids
            // An idiom counts when every cell has text and every blank holds its rightKey; fixed
            // cells only need text.
            if (grids.all { !it.idiom.isNullOrEmpty() && (!it.isSpace || it.idiom == it.rightKey) }) {
                // Idioms solved in earlier passes are counted again, so the count is the total
                // solved share, not just the new ones.
                idiomCompletedCount++
                grids.forEach { grid ->
                    val index = gridList.indexOfFirst { it.id == grid.id }
                    val target = gridList.getOrNull(index)
                    // Only blanks not already complete are marked and queued for animation, so a
                    // cell shared by two solved idioms animates once and never twice across
                    // passes.
                    if (target != null && target.isSpace && !target.isComplete) {
                        target.isComplete = true
                        answerIndexList.add(index)
                    }
                }
            }
        }
        // Adapter refresh and animation must run on Main, since this function is called from a
        // background dispatcher.
        withContext(Dispatchers.Main) {
            idiomAdapter.notifyDataSetChanged()
            playCompleteAnim()
        }
    }

    /**
     * 更新进度条
     *
     * @param base 基础进度值
     */
    private fun updateProgress(base: Int) {
        if (isActivityGone()) return
        val list = idiomList
        if (list.isNullOrEmpty()) return
        // Level progress is the base plus the share of solved idioms, times 100 to match
        // updateLevelProgress, which sets the bar's max to level_rate_end * 100. Example: base 2
        // with 1 of 4 idioms solved gives 2.25, so progress 225.
        val progress = base + idiomCompletedCount.toFloat() / list.size
        mDatabind.levelProgressBar.progress = (progress * 100).toInt()
    }

    /**
     * 快速过关引导
     */
    private fun showFastPassGuide() {
        // guideFlag keeps this guide from overlapping another one. The KvStore flag is written
        // before the guide shows, so it appears at most once even if interrupted.
        if (guideFlag) return
        if (isActivityGone()) return
        if (KvStore.getBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", false)) return
        guideFlag = true
        KvStore.putBoolean("KEY_ANSWER_LOTTERY_FAST_PASS_GUIDE", true)
        val builder = GuideBuilder()
        builder.setTargetView(mDatabind.fastPassView)
        builder.setAlpha(180)
        builder.setHighTargetCorner(DensityUtils.dp2pxFloat(15).toInt())
        builder.จ(DensityUtils.dp2pxFloat(12).toInt())
        builder.ඟ(DensityUtils.dp2pxFloat(9).toInt())
        builder.ࢩ(DensityUtils.dp2pxFloat(8).toInt())
        builder.ᎁ(DensityUtils.dp2pxFloat(8).toInt())
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
                // Dismissing the guide clicks the highlighted view, which runs onQuickPassClick.
                mDatabind.fastPassView.performClick()
                guideFlag = false
            }
            override fun onShown() {}
            override fun ڌ() {}
            override fun ᄃ() {}
        })
        builder.addComponent(AnswerFastPassGuideLayer())
        builder.createGuide().show(activity)
    }

    /**
     * 引导签到
     */
    private fun showSignGuide() {
        // First link of a chain started by refreshTopInfo when energy runs out: sign-in guide,
        // then the ad-pass guide, then the lottery guide. Each later link runs only when the
        // earlier one was already shown.
        if (guideFlag) return
        if (isActivityGone()) return
        if (KvStore.getBoolean("KEY_AL_PAGE_GUIDE_1", false)) {
            showAdRewardGuide()
            return
        }
        guideFlag = true
        KvStore.putBoolean("KEY_AL_PAGE_GUIDE_1", true)
        val builder = GuideBuilder()
        builder.setTargetView(mDatabind.answerSignIv)
        builder.setAlpha(180)
        builder.setHighTargetCorner(DensityUtils.dp2pxFloat(10).toInt())
        builder.จ(DensityUtils.dp2pxFloat(9).toInt())
        builder.ඟ(DensityUtils.dp2pxFloat(9).toInt())
        builder.ࢩ(DensityUtils.dp2pxFloat(5).toInt())
        builder.ᎁ(DensityUtils.dp2pxFloat(5).toInt())
        builder.ᜏ(true)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
                guideFlag = false
            }
            override fun onShown() {}
            override fun ڌ() {}
            override fun ᄃ() {}
        })
        builder.addComponent(SignGuideComponent())
        builder.createGuide().show(activity)
    }

    /**
     * 广告过关引导
     */
    private fun showAdRewardGuide() {
        if (guideFlag) return
        if (isActivityGone()) return
        // 如果已经显示过，则不再显示
        if (KvStore.getBoolean("KEY_AL_PAGE_GUIDE_2", false)) {
            showCashGuide()
            return
        }
        // Missing data counts as zero, which hands control on to showCashGuide.
        val skipDayNum = questionBean?.cgInfo?.adReward?.cgLookSkipDayNum ?: 0
        // 如果没有剩余次数，则不显示
        if (skipDayNum <= 0) {
            showCashGuide()
            return
        }
        guideFlag = true
        KvStore.putBoolean("KEY_AL_PAGE_GUIDE_2", true)
        val builder = GuideBuilder()
        builder.setTargetView(mDatabind.adButton)
        builder.setAlpha(180)
        builder.setHighTargetCorner(DensityUtils.dp2pxFloat(10).toInt())
        builder.จ(DensityUtils.dp2pxFloat(9).toInt())
        builder.ඟ(DensityUtils.dp2pxFloat(9).toInt())
        builder.ࢩ(DensityUtils.dp2pxFloat(3).toInt())
        builder.ᎁ(DensityUtils.dp2pxFloat(3).toInt())
        builder.ᜏ(true)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
                guideFlag = false
                // The skip-count badge is hidden while the guide covers the ad button and shown
                // again on dismiss.
                mDatabind.adSkipDayText.visibility = View.VISIBLE
            }
            override fun onShown() {
                mDatabind.adSkipDayText.visibility = View.INVISIBLE
            }
            override fun ڌ() {}
            override fun ᄃ() {}
        })
        builder.addComponent(AdRewardGuideComponent())
        builder.createGuide().show(activity)
    }

    /**
     * 显示答题提现任务弹窗
     */
    private fun showTxTaskDialog() {
        if (isActivityGone()) return
        // Skipped during the limited period, and throttled by ClickUtils to one attempt per
        // second.
        if (pdRetainShowing) return
        if (!ClickUtils.isAllowed("showWithdrawPack", 1000)) return

        // One dialog instance is reused. Its result callback is set again on every call and loads
        // the next question.
        if (txTaskDialog == null) {
            txTaskDialog = PassTxTaskDialogFragment.newInstance()
        }
        txTaskDialog?.let {
            it.setResultCallback {
                requestQuestion()
            }
            if (!it.isDialogShowing()) {
                it.showDialog(childFragmentManager, "TxTaskDialog", true)
            }
        }
    }

    /**
     * 提现进度已满时显示提现任务弹窗
     */
    private fun checkTxDialogShow() {
        val bean = questionBean ?: return
        // Shown once per withdraw_rate_end value. Equal, positive ends mean the bar is full, and
        // the stored index blocks a repeat. Example: start 5, end 5, stored 3 shows the dialog and
        // stores 5; a later load with the same values finds 5 and skips it.
        if (bean.withdraw_rate_start == bean.withdraw_rate_end
            && bean.withdraw_rate_end > 0
            && KvStore.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0) != bean.withdraw_rate_end) {
            KvStore.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", bean.withdraw_rate_end)
            showTxTaskDialog()
        }
    }

    /**
     * 显示答题等级弹窗
     *
     * 带提现文字的答题等级弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showTxLevelDialog() {
        // Today's date is stored before any of the checks below, so it is recorded even when no
        // dialog ends up shown.
        val currentDate = DateUtils.getCurrentDate()
        KvStore.putString("KEY_SHOW_ANSWER_LEVEL", currentDate)
        val bean = questionBean ?: return
        val cgInfo = bean.cgInfo ?: return
        val levelList = cgInfo.gkList ?: return
        val levelFilterList = mutableListOf<IdiomCGInfoBean.IdiomLevel>()
        levelList.forEach { item ->
            if (!item.withdraMsg.isNullOrEmpty()) {
                // 只保留带提现文字的关卡
                levelFilterList.add(item)
            }
        }
        // Levels with gkStatus 2. The first one supplies the currentGk shown on the first withdraw
        // level.
        val completionLevelList = mutableListOf<IdiomCGInfoBean.IdiomLevel>()
        levelList.forEach { item ->
            if (item.gkStatus == 2) {
                completionLevelList.add(item)
            }
        }
        // Both lists must be non-empty, since their first entries are read directly below.
        if (levelFilterList.isEmpty() || completionLevelList.isEmpty()) return

        levelFilterList[0].currentGk = completionLevelList[0].gkNum
        if (activity == null) return
        val builder = xPopupBuilder()
        builder.maxWidth(ScreenUtils.getScreenWidth(activity))
        // Closing the dialog returns to showKeyGuide.
        builder.asCustom(AnswerTxLevelDialog(activity!!, levelFilterList[0]) {
            showKeyGuide()
        }).show()
    }

    /**
     * Connects every view model event to the fragment. Most results end in requestQuestion, so the
     * screen rebuilds from a fresh question after each change.
     */
    override fun createObserver() {
        mViewModel.exitEvent.observe(this) {
            exitPage()
        }

        // The exit request's answer decides between the back dialog (outres.is_show is 1) and
        // closing the page.
        mViewModel.backEvent.observe(this) { bean ->
            if (bean != null && bean.outres.is_show == 1) {
                showAnswerBackDialog(bean.outres)
            } else {
                exitPage()
            }
        }

        // A loaded question hides the retry view and ends any pull-to-refresh before the screen is
        // rebuilt.
        mViewModel.questionEvent.observe(this) { bean ->
            mDatabind.retryView.visibility = View.GONE
            mDatabind.refreshLayout.finishRefresh()
            handleQuestionLoaded(bean)
        }

        mViewModel.requestFailEvent.observe(this) {
            mDatabind.refreshLayout.finishRefresh()
            showRetryView()
        }

        // After energy is added, the question is reloaded. The interstitial and stored date follow
        // only when DateUtils.isWithinDays(7) returns false.
        mViewModel.energyEvent.observe(this) {
            ToastUtils.showShort("增加能量值成功!")
            lifecycleScope.launch {
                requestQuestion()
            }
            if (!DateUtils.isWithinDays(7)) {
                showInterstitialAd()
                KvStore.putString("KEY_CP_AD_LIFE", DateUtils.getCurrentDate())
            }
        }

        mViewModel.toastEvent.observe(this) {
            ToastUtils.showShort(it.errMsg)
        }

        mViewModel.redPackEvent.observe(this) {
            handleRedPack(it)
        }

        mViewModel.toastErrorEvent.observe(this) {
            ToastUtils.showShort(it.errMsg)
        }

        mViewModel.userInfoEvent.observe(this) { result ->
            if (result == null) return@observe
            // Only the energy part of the current question is replaced; nothing changes when no
            // question or live data is loaded.
            val bean = questionBean ?: return@observe
            val live = bean.live ?: return@observe
            live.lives = result.live.lives
            live.next_live_time = result.live.next_live_time
            refreshTopInfo()
            val reduceNum = live.lives - result.live.lives
            if (reduceNum == 0) {
                updateKeyAdapter()
            }
        }

        mViewModel.answerResultEvent.observe(this) { result ->
            // 更新过关状态
            mViewModel.refreshAnswerState()
            // The challenge screen's header (已闯N/1000关) shows the levels passed anew.
            (parentFragment as? AnswerQYFragment)?.mViewModel?.loadProgress()
            // 广告过关时提示进度
            if (pendingGkReward) {
                val bean = questionBean
                val cgInfo = bean?.cgInfo
                val questions = bean?.questions
                if (cgInfo != null && questions != null) {
                    // Levels still to go after the ad pass. Example: distanceGk 10 and gqNum 2
                    // give 8.
                    val againNum = cgInfo.distanceGk - (cgInfo.adReward?.gqNum ?: 0)
                    showToastTips("恭喜闯关进度+${cgInfo.adReward?.gqNum}\n再过${againNum}关即得${cgInfo.cashMoney}${StringLabels.getMoneyUnit()}")
                }
            }
            handleAnswerResult(result)
        }

        mViewModel.fastPassEvent.observe(this) {
            onFastPassResult(it)
        }

        mViewModel.fastPassFailEvent.observe(this) {
            onSubmitFailed(it)
        }

        // A finished sign-in shows nothing; otherwise the dialog lists the daily_gold entries.
        mViewModel.signInEvent.observe(this) { result ->
            if (isActivityGone() || result == null) return@observe
            if (result.signed_finish == true) {
                // 签到完成，则不再显示
                return@observe
            }
            showSignDialog(result.daily_gold)
        }

        mViewModel.signInResultEvent.observe(this) {
            handleSignInResult(it)
        }

        mViewModel.dailyTaskEvent.observe(this) {
            handleDailyTaskResult(it)
        }
    }

    /**
     * 处理题目加载结果
     *
     * @param bean 题目数据
     */
    private fun handleQuestionLoaded(bean: QuestionIdiomBean?) {
        // With no questions, the page shows an error and leaves through goBack.
        if (bean?.questions == null) {
            ToastUtils.showError("获取题目失败！")
            goBack()
            return
        }
        // questionBean is set first because refreshTopInfo, updateLevelProgress, checkTxDialogShow
        // and the timer all read it.
        questionBean = bean
        refreshTopInfo()
        val question = bean.questions!!
        showIdiomView(question)
        showKeyView(question)
        updateLevelProgress()
        checkTxDialogShow()
        // After the first call this returns early, so later questions reuse the same timer, which
        // reads the new questionBean on its next tick.
        startCountDown()
    }

    /**
     * Picks what follows a submitted answer. The final level ends the flow. Otherwise, a full
     * withdraw bar opens the withdraw task dialog, and a full level bar without a recorded red
     * pack opens the red pack dialog. Both dialogs load the next question from their own
     * callbacks, so ignored keeps this method from loading it too. With neither dialog, the next
     * question loads at once.
     */
    private fun handleAnswerResult(bean: AnswerResultBean) {
        if (isActivityGone()) return
        if (bean.isFinishCg) {
            finishAnswerFlow()
            return
        }
        var ignored = false
        // 提现进度已满，则显示提现任务弹窗
        if (bean.withdraw_rate_start == bean.withdraw_rate_end
            && bean.withdraw_rate_end > 0 && !pdRetainShowing
            && KvStore.getInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", 0) != bean.withdraw_rate_end) {
            KvStore.putInt("KEY_ANSWER_TX_DIALOG_SHOW_INDEX", bean.withdraw_rate_end)
            showTxTaskDialog()
            ignored = true
        }
        // 等级进度已满，则显示红包弹窗
        if (bean.level_rate_start == bean.level_rate_end && !bean.isQuestion_red_record
            && bean.level_rate_end > 0 && !pdRetainShowing) {
            questionBean?.questions?.let { question ->
                val id: Int = question.question_num
                if (KvStore.getInt("KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX", 0) != id) {
                    KvStore.putInt("KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX", id + 1)
                    showRedPackDialog(id, bean.level_video_switch)
                    ignored = true
                }
            }
        }
        // 没有弹窗则直接请求下一题
        if (!ignored) {
            requestQuestion()
        }
    }

    /**
     * Success reloads the question so the new energy shows. A gone activity or a null result both
     * end in the failure toast.
     */
    private fun handleSignInResult(result: SignInResultBean.Result?) {
        if (!isActivityGone() && result != null) {
            requestQuestion()
            showToastTips("恭喜获得能量+${result.gold}")
        } else {
            ToastHelper.showToast("签到失败！")
        }
    }

    private fun handleDailyTaskResult(result: DailyTaskResultBean.Result?) {
        if (isActivityGone() || result == null) return
        val dailyTask = result.cgrwtx
        val finishNum = dailyTask?.finish_num ?: 0
        // The toast appears only on exact completion: finish_num positive, equal to need_num, and
        // is_tx false.
        if (finishNum > 0 && finishNum == (dailyTask?.need_num ?: 0) && dailyTask != null && !dailyTask.is_tx) {
            ToastHelper.showToast(
                "恭喜完成${StringLabels.getTaskPrefix()}${StringLabels.getTaskName()}！" +
                        "\n返回首页可${StringLabels.getReceiveText()}${StringLabels.getTaskPrefix()}${StringLabels.getRewardText()}",
                false
            )
        }
    }

    private fun handleRedPack(bean: RedPackageBean) {
        if (isActivityGone()) return
        showCashPacketDialog(bean)
    }

    /**
     * The fast-pass count is lowered locally without a reload. Then the key showing currentIdiom,
     * if still visible, goes into the target cell exactly as a tap would, which also runs the
     * completion check.
     */
    private fun onFastPassResult(item: BaseRequestModel?) {
        if (isActivityGone()) return
        val bean = questionBean
        if (bean != null) {
            val cgInfo = bean.cgInfo
            if (cgInfo != null) {
                // 快速过关次数减一
                cgInfo.fastNum = cgInfo.fastNum - 1
                updateFastPassState()
            }
        }
        fastPassRunning = false
        if (keyList.isNotEmpty() && currentIdiom.length > 0) {
            lifecycleScope.launch {
                val key = keyList.firstOrNull { !it.isHide && it.text == currentIdiom }
                if (key != null) {
                    selectedKey = key
                    fillSelectedGrid(key, keyList.indexOf(key))
                }
            }
        }
    }

    private fun onSubmitFailed(item: RequestFailModel) {
        // Clearing the flag lets the fast-pass button send a new request.
        fastPassRunning = false
        ToastHelper.showToast(item.errMsg)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSignDialog(dailyGoldList: List<AnswerSignInBean.Result.Daily_gold>) {
        if (activity == null) return
        val builder = xPopupBuilder()
        builder.maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(40))
        builder.asCustom(
            AnswerQYSignInDialog(
                activity!!,
                dailyGoldList,
            ) { type, day ->
                mViewModel.submitSign(type, day)
                AnalyticsTracker2.getInstance().onEvent(activity, "signpopup_getting_click")
            }
        ).show()
    }

    /**
     * 请求答题
     */
    private fun requestQuestion() {
        // Every reload path ends here; the answer arrives in questionEvent or requestFailEvent.
        mViewModel.loadQuestion()
    }

    /**
     * 提交答题
     *
     * @param type 是否为广告过关
     */
    private fun submitAnswer(type: Int) {
        // Sends id, question number and type as strings, with 0 from checkIdiomComplete and 1
        // after an ad pass. Does nothing when no question is loaded.
        val question = questionBean?.questions ?: return
        mViewModel.submitAnswer(question.id.toString(), question.question_num.toString(), type.toString())
    }

    /**
     * 刷新顶部信息
     */
    private fun refreshTopInfo() {
        mViewModel.livesText.value = (questionBean?.live?.lives ?: 0).toString()
        val lives = questionBean?.live?.lives ?: 0
        // Running out of energy starts the guide chain at showSignGuide.
        if (lives <= 0) {
            showSignGuide()
        }
        mDatabind.adSkipDayText.text =
            questionBean?.cgInfo?.adReward?.cgLookSkipDayNum.toString()
        questionBean?.cgInfo?.let {
            if (pdRetainShowing) {
                mDatabind.answerSignIv.gone()
            } else {
                // isSign -1 hides the button, 0 shows the unsigned icon, and any other value shows
                // the signed icon. During the limited period the button is hidden whatever the
                // value.
                when (it.isSign) {
                    -1 -> {
                        mDatabind.answerSignIv.gone()
                        mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_sign)
                    }
                    0 -> { // 未签到
                        mDatabind.answerSignIv.visible()
                        mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_sign)
                    }
                    else -> { // 已签到
                        mDatabind.answerSignIv.visible()
                        mDatabind.answerSignIv.setImageResource(R.mipmap.icon_answer_signed)
                    }
                }
            }
        }
        // 更新Level列表
        updateLevelList()
        // 更新提现进度
        questionBean?.cgInfo?.let { info ->
            mViewModel.descText.value = getString(
                R.string.answer_tx_des,
                info.distanceGk,
                StringLabels.getWithdrawText(),
                info.cashMoney,
                StringLabels.getMoneyUnit(),
                StringLabels.getTxDesSuffix()
            )
            // The bar spans passed plus remaining levels. Example: cgNum 7 and distanceGk 3 give
            // max 10 and progress 7. distanceGk 0 means nothing is left, and the flow ends.
            mDatabind.progressBar.max = info.distanceGk + info.cgNum
            mDatabind.progressBar.progress = info.cgNum
            if (info.distanceGk == 0) {
                finishAnswerFlow()
            }
        }
        updateFastPassState()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun updateFastPassState() {
        val bean = questionBean ?: return
        val cgInfo = bean.cgInfo ?: return
        // The analytics event fires only when the button goes from hidden (false) to shown; it
        // does not fire on repeated refreshes or while the value is still unset.
        if (cgInfo.fastNum <= 0) {
            mViewModel.fastPassVisible.value = false
        } else {
            if (mViewModel.fastPassVisible.value == false && activity != null) {
                AnalyticsTracker2.getInstance().onEvent(activity!!, "1000answer_quicklypass_show")
            }
            mViewModel.fastPassVisible.value = true
            mViewModel.fastPassNum.value = (cgInfo.fastNum).toString()
            // Half a second later the fast-pass guide is tried; its own checks keep it to one
            // showing.
            lifecycleScope.launch {
                delay(500)
                showFastPassGuide()
            }
        }
    }

    private fun finishAnswerFlow() {
        // The app-wide finish event is set before the page leaves.
        appViewModel.finishAnswerEvent.setValue(true)
        goBack()
    }

    /**
     * 更新Level列表
     * 列表为空则隐藏
     */
    private fun updateLevelList() {
        val bean = questionBean ?: return
        val cgInfo = bean.cgInfo ?: return
        val levelList = cgInfo.gkList ?: return
        // An empty level list hides the recycler; a missing one leaves it as it was.
        if (levelList.isNotEmpty()) {
            mDatabind.levelRecycler.visibility = View.VISIBLE
            levelAdapter.setList(levelList)
        } else {
            mDatabind.levelRecycler.visibility = View.GONE
        }
    }

    /**
     * 显示成语答题视图
     *
     * @param bean 题目数据
     */
    private fun showIdiomView(bean: QuestionsBean) {
        // idiomList is replaced even when empty. The grid list is then rebuilt off the main
        // thread, and the first unsolved blank is selected before the adapter gets the list.
        val idiomList = bean.idiom
        this.idiomList = idiomList
        if (idiomList.isNullOrEmpty()) return
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                gridList.clear()
                idiomList.forEach { idiom ->
                    idiom.grids.forEach { grid ->
                        if (gridList.none { it.id == grid.id }) {
                            gridList.add(grid)
                        }
                    }
                }
                gridList.firstOrNull { it.isSpace && !it.isComplete }?.let {
                    selectGridById(it.id)
                }
            }
            idiomAdapter.setList(gridList)
        }
    }

    /**
     * 按格子状态刷新按钮列表
     */
    private fun updateKeyAdapter() {
        // Nothing happens before keys exist. The hidden flags are recomputed in the background and
        // the list is handed to the adapter on Main.
        if (keyList.isEmpty()) return
        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                refreshKeyHideState()
            }
            keyAdapter.setList(keyList)
        }
    }

    /**
     * 显示字符按钮视图
     *
     * @param bean 题目数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showKeyView(bean: QuestionsBean) {
        val input = bean.answer_str
        // A null or empty answer_str leaves the previous keys in place.
        if (input.isNullOrEmpty()) {
            return
        }

        keyClickEnabled = true
        this.keyList.clear()

        lifecycleScope.launch {
            withContext(Dispatchers.Default) {
                // One key per answer_str entry, in the same order.
                input.forEach { keyList.add(AnswerKeyBean(it)) }
                currentIdiom = input[0]
            }
            // Posted to the key container's queue; the list is set there and the key guide is
            // tried right after.
            mDatabind.answerLLy.post {
                keyAdapter.setList(keyList)
                showKeyGuide()
            }
        }
    }

    /**
     * 按钮引导，未到时间则显示等级弹窗
     */
    fun showKeyGuide() {
        // When DateUtils.isWithinDays(52) is false, the level dialog is shown instead, and its
        // close callback comes back here.
        if (!DateUtils.isWithinDays(52)) {
            showTxLevelDialog()
            return
        }
        // Needs key views on screen; the loop looks for the one whose text equals currentIdiom.
        if (!KvStore.getBoolean("KEY_ANSWER_GUIDE_2", false) && !isActivityGone()
            && mDatabind.answerLLy.childCount > 0) {
            var keyView: View? = null
            var targetView: View? = null
            val childCount = mDatabind.answerLLy.childCount
            for (i in 0 until childCount) {
                if (i < mDatabind.answerLLy.childCount) {
                    val childAt = mDatabind.answerLLy.getChildAt(i)
                    val keyTv = childAt.findViewById<TextView>(R.id.idiomKeyTv)
                    if (keyTv != null && TextUtils.equals(currentIdiom, keyTv.text)) {
                        // 正确答案在第一个位置时换到后面，避免引导过于明显
                        if (i == 0 && mDatabind.answerLLy.childCount > 2) {
                            // With the answer at index 0, it swaps with index 2 when there are
                            // more than two keys, otherwise with index 1. Example: five keys, the
                            // answer at 0 moves to 2 and the child at position 2 is highlighted.
                            Collections.swap(keyList, 0, 2)
                            keyAdapter.setList(keyList)
                            targetView = mDatabind.answerLLy.getChildAt(2)
                            keyView = targetView.findViewById(R.id.idiomKeyTv)
                            break
                        }
                        if (i == 0 && mDatabind.answerLLy.childCount > 1) {
                            Collections.swap(keyList, 0, 1)
                            keyAdapter.setList(keyList)
                            targetView = mDatabind.answerLLy.getChildAt(1)
                            keyView = targetView.findViewById(R.id.idiomKeyTv)
                            break
                        }
                        targetView = childAt
                        keyView = keyTv
                    }
                }
            }
            // Skipped while another guide is showing. The KvStore flag is written only on dismiss,
            // so a guide that never showed is tried again later.
            if (!guideFlag && targetView != null && keyView != null) {
                guideFlag = true
                val builder = GuideBuilder()
                builder.setTargetView(keyView)
                builder.setAlpha(180)
                builder.setHighTargetCorner(DensityUtils.dp2pxInt(10f))
                builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
                    override fun onDismiss() {
                        guideFlag = false
                        KvStore.putBoolean("KEY_ANSWER_GUIDE_2", true)
                        // Clicking the highlighted key's item view runs handleKeyClick through the
                        // adapter's item listener, so dismissing the guide places that character.
                        targetView!!.performClick()
                    }
                    override fun onShown() {}
                    override fun ڌ() {}
                    override fun ᄃ() {}
                })
                builder.addComponent(KeyGuideComponent())
                builder.createGuide().show(activity)
            }
        }
    }

    /**
     * 抽奖引导
     */
    private fun showCashGuide() {
        // Last link of the guide chain; it ends without calling anything further.
        if (guideFlag) return
        if (isActivityGone()) return
        if (KvStore.getBoolean("KEY_AL_PAGE_GUIDE_3", false)) {
            return
        }
        guideFlag = true
        KvStore.putBoolean("KEY_AL_PAGE_GUIDE_3", true)
        val builder = GuideBuilder()
        builder.setTargetView(mDatabind.cjButton)
        builder.setAlpha(180)
        builder.setHighTargetCorner(DensityUtils.dp2pxFloat(10).toInt())
        builder.จ(DensityUtils.dp2pxFloat(8).toInt())
        builder.ඟ(DensityUtils.dp2pxFloat(8).toInt())
        builder.ࢩ(DensityUtils.dp2pxFloat(3).toInt())
        builder.ᎁ(DensityUtils.dp2pxFloat(3).toInt())
        builder.ᜏ(true)
        builder.setOnVisibilityChangedListener(object : GuideBuilder.OnVisibilityChangedListener {
            override fun onDismiss() {
                guideFlag = false
                // The lottery tip is hidden while the guide covers the button and shown again on
                // dismiss.
                mDatabind.lotteryTipView.visibility = View.VISIBLE
            }
            override fun onShown() {
                mDatabind.lotteryTipView.visibility = View.INVISIBLE
            }
            override fun ڌ() {}
            override fun ᄃ() {}
        })
        builder.addComponent(LotteryLayer())
        builder.createGuide().show(activity)
    }

    /**
     * 更新等级进度
     * 起止进度均为0或有负数时隐藏进度面板
     */
    private fun updateLevelProgress() {
        val bean = questionBean ?: return
        // A negative value, or both values zero, hides the key panel. Example: start 0 and end 0
        // hide it.
        if (bean.level_rate_start < 0
            || bean.level_rate_end < 0
            || (bean.level_rate_start == 0 && bean.level_rate_end == 0)
        ) {
            mViewModel.keyPanelVisible.value = false
            return
        }
        if (bean.level_rate_end > 0) {
            // During the limited period the timer controls the panel's visibility, so it is not
            // shown here.
            if (!pdRetainShowing) {
                mViewModel.keyPanelVisible.value = true
            }
            // Uses the same scale as updateProgress. Example: start 2 and end 5 give max 500 and
            // progress 200.
            mDatabind.levelProgressBar.max = bean.level_rate_end * 100
            mDatabind.levelProgressBar.progress = bean.level_rate_start * 100
            // 等级进度已满，则显示红包弹窗
            if (bean.level_rate_start == bean.level_rate_end && !bean.isQuestion_red_record) {
                val question = bean.questions ?: return
                val id = question.question_num
                if (KvStore.getInt("KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX", 0) != id) {
                    KvStore.putInt("KEY_ANSWER_LUCK_DIALOG_SHOW_INDEX", id)
                    showRedPackDialog(id, bean.level_video_switch)
                }
            }
        }
    }

    /**
     * Called on every tick with no partTime left, but acts only on the first one after the limited
     * period, showing the key panel and hiding the part-time bar.
     */
    private fun resetPdRetain() {
        if (pdRetainShowing) {
            pdRetainShowing = false
            mViewModel.partTimeVisible.value = false
            mViewModel.keyPanelVisible.value = true
        }
    }

    /**
     * 限时期间返回时的挽留弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showPdRetainDialog() {
        val builder = XPopup.Builder(context)
        builder.จ(false)
        builder.ࢩ(false)
        // Exiting from this dialog clears the limited-period flag and closes the page; the other
        // callback does nothing, so the user stays on the page.
        builder.asCustom(
            AnswerLotteryPdRetainDialog(context!!, 1, {
                pdRetainShowing = false
                exitPage()
            }) {}
        ).show()
    }

    private fun showRetryView() {
        mDatabind.retryView.visibility = View.VISIBLE
    }

    fun goBack() {
        try {
            // Goes through the activity's back handling, so while backCallback is enabled it
            // reaches handleOnBackPressed instead of closing at once. Exceptions are printed and
            // swallowed.
            activity?.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 红包弹窗
     */
    private fun showRedPackDialog(pendingIndex: Int, videoSwitch: Int) {
        // Nothing is stored or shown during the limited period or once the activity is gone.
        if (isActivityGone() || pdRetainShowing) return
        // 保存待领取的红包信息
        pendingRedPackIndex = pendingIndex
        // 保存红包是否需要看视频
        redPackVideoSwitch = videoSwitch
        // The dialog and listener are built once, and the listener reads pendingRedPackIndex and
        // redPackVideoSwitch from fields, which is why every call stores them above.
        if (redPackDialog == null) {
            redPackDialog = RandomRedPackDialogFragment.newInstance()
            redPackDialog?.setListener(object : RandomRedPackDialogFragment.OnRedPackClickListener {
                override fun onClose() {
                    // Closing drops the pending red pack and loads the next question.
                    pendingRedPackIndex = -1
                    requestQuestion()
                    AnalyticsTracker2.getInstance().onEvent(activity, "1000answer_closeredbag_click")
                    // 第一次关闭显示插屏，第二次显示全屏广告
                    redPackCount++
                    if (redPackCount == 1) {
                        showInterstitialAd()
                    } else {
                        showFullScreenAd()
                        redPackCount = 0
                    }
                }

                override fun onOpen() {
                    redPackCount = 0
                    // With the video switch on, the claim waits for the reward video:
                    // onContinueEvent receives RED_PACK_SUBMIT and calls submitPendingRedPack.
                    if (redPackVideoSwitch == 1) {
                        showRewardVideoAd(RewardPosition.RED_PACK_SUBMIT)
                    } else {
                        submitPendingRedPack()
                    }
                    AnalyticsTracker2.getInstance().onEvent(activity, "1000answer_openredbag_click")
                }
            })
        }

        // Shown only when not already showing; the last argument tells the dialog whether a video
        // is needed.
        redPackDialog?.takeIf {
            !it.isShowing()
        }?.show(
            childFragmentManager,
            TAG,
            "闯关${StringLabels.getRedPackText()}",
            videoSwitch == 1
        )
    }

    // 提交待处理的红包数据
    private fun submitPendingRedPack() {
        // -1 means nothing is pending. Resetting it after the request makes a repeated event claim
        // nothing.
        if (pendingRedPackIndex != -1) {
            mViewModel.receiveRedPack(pendingRedPackIndex.toString())
            pendingRedPackIndex = -1
        }
    }

    /**
     * 每秒刷新倒计时、冷却时间与能量恢复时间
     */
    private fun startCountDown() {
        // Only one timer ever exists. With Long.MAX_VALUE it ticks every second until onDestroy
        // cancels it. Each tick counts down values held in questionBean, so a newly loaded
        // question restarts them by replacing the bean.
        if (countDownTimer != null) return
        countDownTimer = object : CountDownTimer(Long.MAX_VALUE, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (isActivityGone()) return
                val bean = questionBean ?: return
                val cgInfo = bean.cgInfo
                if (cgInfo != null) {
                    // remainingTime counts down one per tick; at zero the flow ends.
                    if (cgInfo.remainingTime > 0) {
                        mViewModel.countDownText.value = "倒计时:${TimeFormatter.format(cgInfo.remainingTime)}"
                        cgInfo.remainingTime = cgInfo.remainingTime - 1
                    } else {
                        finishAnswerFlow()
                    }
                    // A positive partTime starts the limited period. Back presses then go to the
                    // retention dialog, the part-time bar shows partTime out of partTimeMax, and
                    // the key panel is hidden.
                    if (cgInfo.partTime > 0) { // 限时期
                        pdRetainShowing = true
                        backCallback?.isEnabled = true
                        mViewModel.partTimeVisible.value = true
                        mViewModel.keyPanelVisible.value = false
                        mDatabind.partTimeBar.max = cgInfo.partTimeMax
                        mDatabind.partTimeBar.progress = cgInfo.partTime
                        cgInfo.partTime = cgInfo.partTime - 1
                    } else {
                        resetPdRetain()
                    }
                    // 广告过关冷却
                    cgInfo.adReward?.let {
                        // While ad passes remain and the cooldown runs, the button is disabled and
                        // shows the cooldown. adSkipFlag lets the reset branch run once after the
                        // cooldown ends, enabling the button only if passes remain. It starts
                        // true, so the first tick sets up the button.
                        if (it.cgLookSkipDayNum > 0 && it.cgLookSkipCd > 0) {
                            adSkipFlag = true
                            mDatabind.adButton.isEnabled = false
                            mViewModel.adText.value = CountDownFormatter.format(it.cgLookSkipCd)
                            it.cgLookSkipCd = it.cgLookSkipCd - 1
                        } else if (adSkipFlag) {
                            adSkipFlag = false
                            mDatabind.adButton.isEnabled = it.cgLookSkipDayNum > 0
                            mViewModel.adText.value = ""
                        }
                    }
                    // Same pattern for the lottery: disabled during its cooldown, and cjFlag makes
                    // the re-enable branch run once.
                    if (cgInfo.cj_surplus_count > 0 && cgInfo.cj_cd_time > 0) {
                        cjFlag = true
                        mDatabind.cjButton.isEnabled = false
                        mViewModel.cjCdText.value = CountDownFormatter.format(cgInfo.cj_cd_time)
                        cgInfo.cj_cd_time = cgInfo.cj_cd_time - 1
                    } else if (cjFlag) {
                        cjFlag = false
                        mDatabind.cjButton.isEnabled = cgInfo.cj_surplus_count > 0
                        mViewModel.cjCdText.value = ""
                    }
                    if (cgInfo.cj_surplus_count > 0) {
                        // Under 20 the remaining count is shown; 20 or more shows a fixed text.
                        if (cgInfo.cj_surplus_count < 20) {
                            mViewModel.cjText.value = "剩余${cgInfo.cj_surplus_count}次"
                        } else {
                            mViewModel.cjText.value = "能量拿不停"
                        }
                    } else {
                        mViewModel.cjText.value = "次数已用完"
                    }
                }
                // 刷新下一个能量时间
                val live = bean.live
                val info = bean.cgInfo
                if (live != null && info != null) {
                    // While recovery runs, any leftover animation is stopped and needLiveRefresh
                    // is armed for when it ends.
                    if (live.next_live_time > 0) {
                        accelerateFlag = true
                        needLiveRefresh = true
                        if (mDatabind.lavTimeAcceleration.visibility == View.VISIBLE) {
                            mDatabind.lavTimeAcceleration.cancelAnimation()
                            mDatabind.lavTimeAcceleration.gone()
                        }
                        mViewModel.accelerateVisible.value = true
                        // During acceleration, recovery drops 2 per tick, and the label replaces
                        // the countdown whenever sjjsb_time is a multiple of 8. Example:
                        // next_live_time 5 with sjjsb_time 3 goes 3, 1, -1 over three ticks while
                        // sjjsb_time reaches 0.
                        if (info.sjjsb_time > 0) { // 加速期
                            if (info.sjjsb_time % 8 == 0) {
                                mViewModel.accelerateText.value = "加速中"
                            } else {
                                mViewModel.accelerateText.value = CountDownFormatter.format(live.next_live_time)
                            }
                            live.next_live_time = live.next_live_time - 2
                            info.sjjsb_time = info.sjjsb_time - 1
                        } else {
                            mViewModel.accelerateText.value = CountDownFormatter.format(live.next_live_time)
                            live.next_live_time = live.next_live_time - 1
                        }
                    } else if (accelerateFlag) {
                        if (info.sjjsb_time > 0) {
                            accelerateFlag = true
                            if (!mDatabind.lavTimeAcceleration.isAnimating) {
                                mDatabind.lavTimeAcceleration.playAnimation()
                                mDatabind.lavTimeAcceleration.visible()
                            }
                            info.sjjsb_time = info.sjjsb_time - 1
                        } else {
                            if (mDatabind.lavTimeAcceleration.visibility == View.VISIBLE) {
                                mDatabind.lavTimeAcceleration.cancelAnimation()
                                mDatabind.lavTimeAcceleration.gone()
                            }
                            accelerateFlag = false
                        }
                        mViewModel.accelerateVisible.value = false
                        // Reached on every tick of this branch, but needLiveRefresh limits it to
                        // one energy request per finished countdown.
                        refreshLiveIfNeeded()
                    }
                }
            }

            override fun onFinish() {}
        }.start()
    }

    /**
     * 能量恢复计时结束后刷新一次能量
     */
    private fun refreshLiveIfNeeded() {
        // The flag is cleared before the request, so only one request is sent per countdown.
        if (needLiveRefresh) {
            needLiveRefresh = false
            mViewModel.requestLiveInfo()
        }
    }

    private fun showLuckyPackAnim() {
        // Plays once per completion pass. After 750 ms the lucky pack icon pulses, and 100 ms
        // later the level bar moves to level_rate_start plus the solved share.
        if (answeringStarted) {
            return
        }
        answeringStarted = true
        lifecycleScope.launch {
            // Read before the waits, so the base used by updateProgress is the one in place when
            // the pass began.
            val kg = questionBean?.level_rate_start ?: 0
            delay(750)
            if (!isActivityGone()) {
                Logger.d("AnswerIdiomView", "---showLuckyPackAnim---")
                playScaleAnimation(mDatabind.luckyPackIv)
                AdManager.onAnimationPlayed()
            }
            delay(100)
            updateProgress(kg)
        }
    }

    /**
     * Grows to 110% around the view's center and back in each 200 ms cycle; repeatCount 3 means
     * four cycles, about 800 ms.
     */
    fun playScaleAnimation(view: View) {
        if (scaleAnimation == null) {
            scaleAnimation = ScaleAnimation(
                1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
        }
        scaleAnimation?.run {
            interpolator = CycleInterpolator(1f)
            repeatCount = 3
            duration = 200L
            view.startAnimation(this)
        }
    }

    fun onAdPassClick() {
        val bean = questionBean
        // Refused with a tip when no ad passes are left today; taps start at most one reward video
        // per 5 seconds.
        if ((bean?.cgInfo?.adReward?.cgLookSkipDayNum ?: 0) <= 0) {
            ToastUtils.showTip("今日机会已用完")
            return
        }
        if (ClickUtils.isAllowed("clickAdPass", 5000)) {
            // The reward returns as AD_PASS in onContinueEvent, which submits the answer as an ad
            // pass.
            showRewardVideoAd(RewardPosition.AD_PASS)
            AnalyticsTracker2.getInstance().onEvent(activity, "1000answer_adbutton_click")
        }
    }

    private fun showRewardVideoAd(type: Int) {
        val presenter = BestInterFullRewardAdPresenter.getInstance(requireActivity())
        val rewardVideoPresenter = RewardVideoPresenter(requireActivity(), 5000)
        // The position is one of the RewardPosition codes that onContinueEvent switches on.
        rewardVideoPresenter.setPosition(type, "", "")
        rewardVideoPresenter.setCallback(null)
        presenter.showAd(requireActivity(), rewardVideoPresenter.title, AdCallback2(rewardVideoPresenter))
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showInterstitialAd() {
        // Ad display needs an attached activity; without one nothing is shown.
        if (activity == null) return
        val presenter = InterFullSinglePresenter.getInstance(activity!!)
        presenter.showAd(1004, null, activity!!)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showFullScreenAd() {
        if (activity == null) return
        val presenter = FullScreenPresenter.getInstance(activity!!)
        presenter.showAd(1015, null, activity!!)
    }

    fun onHowAnswerClick() {
        // Throttled to once a second, and the same dialog instance is reused.
        if (!ClickUtils.isAllowed("clickHowAnswer", 1000)) return

        if (guideDialog == null) {
            guideDialog = IdiomGuideDialogFragment.newInstance()
        }
        guideDialog?.show(childFragmentManager, TAG)
    }

    fun onSignClick() {
        if (!ClickUtils.isAllowed("showSignDialog", 1000)) {
            return
        }
        // The answer arrives in signInEvent, which opens showSignDialog unless signing is
        // finished.
        mViewModel.requestSignDialog()
        AnalyticsTracker2.getInstance().onEvent(activity, "1000answer_signbutton_click")
    }

    private fun selectGridById(id: Int) {
        // Exactly one cell ends up selected, or none if no id matches, and every cell has
        // isShowAnim set.
        gridList.forEach { gridItem ->
            gridItem.isShowAnim = true
            gridItem.isSelect = gridItem.id == id
        }
    }

    fun onQuickPassClick() {
        val currentIdiomList = gridList.filter {
            it.isSpace
        }
        // Needs blank cells and no request already running.
        if (fastPassRunning || currentIdiomList.isEmpty()) return
        val live = questionBean?.live
        if (live != null) {
            // With no energy the request is refused unless the limited period is on. Otherwise
            // fastPassRunning blocks repeats until onFastPassResult or onSubmitFailed clears it.
            // With no live data nothing is requested, but the click is still tracked.
            if (live.lives <= 0 && !pdRetainShowing) {
                fastPassRunning = false
                ToastUtils.showTip("能量值不足!")
            } else {
                fastPassRunning = true
                mViewModel.requestFastPass()
            }
        }
        AnalyticsTracker2.getInstance().onEvent(activity, "1000answer_quicklypass_click")
    }

    fun onAgainAnswerClick() {
        if (!ClickUtils.isAllowed("clickAgainAnswer", 1000)) return
        requestQuestion()
    }

    fun onReloadClick() {
        if (!ClickUtils.isAllowed("clickLoadAgain", 1000)) return
        requestQuestion()
    }

    fun onLotteryClick() {
        val count = questionBean?.cgInfo?.cj_surplus_count ?: 0
        // A zero or missing count shows a tip instead of opening the lottery.
        if (count <= 0) {
            ToastUtils.showTip("今日${StringLabels.getLotteryText()}次数已用完")
            return
        }

        // The result callback registered in initView reloads the question when the lottery page
        // returns.
        activityLauncher?.launch(BaseReplaceFragmentActivity.newIntent(AnswerLotteryFragment(), activity))
        AnalyticsTracker2.getInstance().onEvent(activity, "1000answer_lotterybutton_click")
    }

    fun toggleLuckPacketView() {
        val view = mDatabind.luckPacketView
        // A tap on a shown view hides it at once; otherwise the view shows and hides itself after
        // 1.5 seconds.
        if (view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
            return
        }
        view.visibility = View.VISIBLE
        lifecycleScope.launch {
            delay(1500)
            if (!isActivityGone()) {
                view.visibility = View.GONE
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showAnswerBackDialog(bean: AnswerBackBean.Outres) {
        if (activity == null) return
        val builder = xPopupBuilder()
        builder.maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(40))
        // Each button of the back dialog maps to the page's own handler: finish exits, and the
        // others start the ad pass, lottery, sign-in or a withdraw request for tip_obj.date.
        builder.asCustom(AnswerBackDialog(activity!!, bean) {
            when (it) {
                "finish" -> {
                    exitPage()
                }
                "ksp" -> {
                    onAdPassClick()
                }
                "qcj" -> {
                    onLotteryClick()
                }
                "qqd" -> {
                    onSignClick()
                }
                "txw" -> {
                    requestWithdraw(bean.tip_obj.date)
                }
            }
        }).show()
    }

    private fun requestWithdraw(date: String) {
        mViewModel.requestWithdraw(date)
    }

    private fun exitPage() {
        // Back interception is turned off before finishing, so the callback no longer diverts the
        // closing page.
        backPressEnabled = false
        backCallback?.isEnabled = false
        activity?.finish()
    }

    private fun showToastTips(content: String) {
        // Inflated without a parent and shown as a custom toast view.
        val view = LayoutInflater.from(activity).inflate(R.layout.view_toast_tips, null)
        view.findViewById<TextView>(R.id.textView).text = content
        ToastUtils.showView(activity, view)
    }

    override fun initData() {
        // The first question is requested here; everything after that follows from questionEvent.
        requestQuestion()
    }

    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            StatusBarHelper.setTranslucentStatus(it)
            ViewHeightUtils.setHeight(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(it))
        }
        // The binding uses this fragment as lifecycle owner, so the view model's text and
        // visibility values reach the layout.
        mDatabind.setLifecycleOwner(this)
        mDatabind.vm = mViewModel
        // 抽奖页面返回后刷新题目
        activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            requestQuestion()
        }
        mDatabind.refreshLayout.setOnRefreshListener {
            requestQuestion()
        }
        mDatabind.levelRecycler.adapter = levelAdapter
        mDatabind.idiomRecycler.adapter = idiomAdapter
        mDatabind.answerLLy.adapter = keyAdapter
        initAdapterListeners()
        mDatabind.cjButton.setOnClickListener { onLotteryClick() }
        mDatabind.adButton.setOnClickListener { onAdPassClick() }
        mDatabind.answerSignIv.setOnClickListener { onSignClick() }
        mDatabind.fastPassView.setOnClickListener { onQuickPassClick() }
        mDatabind.retryView.setOnClickListener { onReloadClick() }
        // backCallback was created in onAttach, which runs before the view is built.
        backCallback?.isEnabled = true
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapterListeners() {
        val gridAdapter = idiomAdapter
        gridAdapter.setOnItemClickListener { adapter, view, position ->
            handleGridItemClick(gridAdapter, adapter, view, position)
        }

        keyAdapter.setOnItemClickListener { _, view, position ->
            handleKeyClick(view, position)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_answer_idiom_thousand
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle, so it stops intercepting once the
        // fragment is destroyed. While backPressEnabled is true, back opens the retention dialog
        // during the limited period, or asks the view model to exit, whose backEvent picks between
        // the back dialog and closing.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (backPressEnabled) {
                    if (pdRetainShowing) {
                        showPdRetainDialog()
                    } else {
                        mViewModel.exitAnswer()
                    }
                } else {
                    OnBackPressedDispatcher()
                }
            }
        }
        backCallback = callback
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(item: EventMessage?) {
        if (isActivityGone()) return
        if (item != null && item.type == 5000) {
            when (item.code) {
                RewardPosition.REFRESH_LIVE -> {
                    mViewModel.refreshUserInfo()
                }
                RewardPosition.RED_PACK_SUBMIT -> {
                    submitPendingRedPack()
                }
                RewardPosition.AD_PASS -> {
                    // 看完广告后直接过关
                    pendingGkReward = true
                    // Because pendingGkReward is set, answerResultEvent shows the ad-pass progress
                    // toast.
                    submitAnswer(1)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled and cleared so no tick runs after the fragment is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
        EventBus.getDefault().unregister(this)
        AdManager.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onPageStart in onResume, so each visible period is reported once.
        AnalyticsTracker2.getInstance().onPageEnd(null, "cganswerpage_view")
    }

    override fun onResume() {
        super.onResume()
        AdManager.onResume()
        AnalyticsTracker2.getInstance().onPageStart(null, "cganswerpage_view")
    }
}
