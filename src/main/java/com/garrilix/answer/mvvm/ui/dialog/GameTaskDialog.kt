/*
 * Shows a bottom popup with two tabs of game tasks (binding type 1 and 2). Each tab's list is
 * requested through mVm, rendered from taskListResult and cached in mVm.taskItemsByType under that
 * type. Setup in ஜ must run in order: bind the view, set up the list, attach observers, then
 * request. A click on a row's button either navigates away or claims a reward. The reward reply
 * arrives through gameTaskResult and updates both the row and the cache. Flags set in ጆ decide
 * whether switching tabs reloads from the network or shows the cache.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.HomeViewModel
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.StringLabels
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AnalyticsTracker
import unnamed.DensityUtils

@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener: () -> Unit,
    private val goAnswerWithdraw: () -> Unit,
    private val takeSuccessListener: (Boolean) -> Unit,
    private val goSignInListener: () -> Unit
) : BottomPopupView(mContext), HomeViewModel {

    /**
     * Starts true, so the first ጆ call requests the list again. It is also set before the sign-in
     * jump so the list reloads afterwards.
     */
    private var needsRefresh = true
    private var binding: DialogGameTaskBinding? = null
    /**
     * selectedTask and selectedPosition remember the row whose claim is in flight, so
     * handleRewardResult updates that same row. A position of -1 means nothing has been claimed
     * yet.
     */
    private var selectedTask: GameTaskBean.Result.TaskItemBean? = null
    private var selectedPosition = -1
    private val gameTaskAdapter by lazy { GameTaskAdapter() }
    /**
     * These are set in ጆ for the hidden tab and consumed, both at once, by selectTab.
     */
    private var needsReloadFirstTab = false
    private var needsReloadSecondTab = false

    override fun getImplLayoutId() = R.layout.dialog_game_task

    override fun ஜ() {
        super.ஜ()
        initViewBindings()
        initRecyclerView()
        observeViewModel()
        getData()
    }

    private fun initViewBindings() {
        binding = DataBindingUtil.bind<DialogGameTaskBinding>(popupImplView)?.apply {
            lifecycleOwner = this@GameTaskDialog
            // The dialog starts on tab 1, so the first request and the first cache key use type 1.
            type = 1
            viewModel = mVm
            click = TabClickHandler()
            refreshLayout.setOnRefreshListener { onPullRefresh(this) }
        }
    }

    private fun initRecyclerView() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dp2px(8), 0, false))
            adapter = gameTaskAdapter
        }

        // Only stv_btn clicks are delivered to handleChildClick.
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { adapter, view, position ->
            handleChildClick(adapter, view, position)
        }
    }

    private fun observeViewModel() {
        // selectTab also posts cached lists into taskListResult, so one handler renders both fresh
        // and cached data.
        mVm.taskListResult.observe(this) { result -> handleTaskResult(result) }
        mVm.gameTaskResult.observe(this) { result -> handleRewardResult(result) }
    }

    override fun ጆ() {
        super.ጆ()
        // Any status 0 item still shown forces a reload on this call.
        if (gameTaskAdapter.data.filter { it.status == 0 }.isNotEmpty()) {
            needsRefresh = true
        }
        if (needsRefresh) {
            needsRefresh = false
            getData()
        }
        // currentType is the tab not on screen: type 1 gives 2, anything else gives 1.
        val currentType = if (binding?.type == 1) 2 else 1
        if (mVm.taskItemsByType.isNotEmpty()) {
            val hasPendingTasks =
                mVm.taskItemsByType[currentType]?.filter { it.status == 0 }
                    ?.isNotEmpty() == true
            if (hasPendingTasks) {
                when (currentType) {
                    1 -> needsReloadFirstTab = true
                    2 -> needsReloadSecondTab = true
                }
            }
        }
    }

    private fun handleChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Clicks are throttled by ClickUtils before the item is read.
        if (!ClickUtils.canClick()) return

        val task = gameTaskAdapter.getItem(position)
        if (view.id != R.id.stv_btn) return

        // Status 0 navigates and status 1 claims. Any other status, such as 2 after a claim, is
        // ignored.
        when (task.status) {
            TASK_STATUS_DEFAULT -> handleDefaultStatus(task)
            TASK_COMPLETED -> { // 可领取状态
                selectedTask = gameTaskAdapter.getItem(position)
                selectedPosition = position
                AnalyticsTracker.instance.onEvent(
                    AppConfig.EVENT_PAGE,
                    "cgtasklist_dlqbutton_click"
                )
                mVm.requestGameTask(selectedTask?.id.toString())
            }
        }
    }

    private fun handleDefaultStatus(task: GameTaskBean.Result.TaskItemBean) {
        when (task.type) {
            1 -> { // 签到任务
                dismiss()
                needsRefresh = true
                goSignInListener()
            }

            // Types 2, 4 and 7 all open answering. Types not listed here do nothing.
            2, 4, 7 -> {
                dismiss()
                goAnswerListener()
            }

            8 -> {
                //提现页面
                dismiss()
                goAnswerWithdraw()
            }
        }
    }

    private fun getData() {
        mVm.requestGameTaskList(binding?.type.toString())
    }

    private fun handleTaskResult(response: ApiResponse<GameTaskBean.Result>) {
        binding?.run {
            // The spinner stops on every status, including failures.
            refreshLayout.isRefreshing = false
            this.response = response
        }

        when (response.status) {
            Status.SUCCESS -> {
                binding?.recyclerView?.visible()
                // The fresh list replaces the cache for the current tab.
                mVm.taskItemsByType[binding?.type] = response.data?.taskList
                gameTaskAdapter.setList(response.data?.taskList)
            }

            // On EMPTY the cached list for this tab is shown if it has items. Otherwise the list
            // is left as it was, possibly still hidden by selectTab.
            Status.EMPTY -> {
                val items = mVm.taskItemsByType
                val type = binding?.type
                if (items[type] != null && items[type]?.isNotEmpty() == true) {
                    gameTaskAdapter.setList(items[type])
                    binding?.recyclerView?.visible()
                }
            }

            else -> {}
        }
    }

    private fun handleRewardResult(result: GameTaskResultBean.Result?) {
        result ?: return
        // The claimed item gets status 2 in the selected object, in the cache at the same position
        // and in the adapter row. A later tab switch that reads the cache therefore shows it as
        // claimed.
        selectedTask = selectedTask?.apply { status = TASK_COMPLETED_VALUE }
        mVm.taskItemsByType[binding?.type]?.get(selectedPosition)
            ?.apply { status = TASK_COMPLETED_VALUE }
        gameTaskAdapter.setData(selectedPosition, selectedTask!!)
        // Clearing the value means a replay to the observer hits the null check and returns early.
        mVm.gameTaskResult.value = null

        ToastHelper.show("恭喜您领了${result.red}${StringLabels.getRewardUnitName()}")
        // If any claimable status 1 rows remain, the dialog stays open and the listener gets
        // false. Otherwise it dismisses and passes true.
        if (gameTaskAdapter.data.filter { it.status == 1 }.isNotEmpty()) {
            takeSuccessListener(false)
        } else {
            dismiss()
            takeSuccessListener(true)
        }
    }

    private fun onPullRefresh(binding: DialogGameTaskBinding) {
        getData()
        // The spinner is forced off after 4000 ms even if no response arrives.
        binding.root.postDelayed({ stopRefreshing(binding) }, 4000)
    }

    private fun selectTab(type: Int) {
        // Choosing the tab already shown does nothing.
        if (binding?.type == type) return
        binding?.type = type

        // For example, ጆ running while tab 1 is shown, with status 0 items cached for tab 2, sets
        // needsReloadSecondTab. selectTab(2) then requests instead of using the cache.
        val shouldReload = when (type) {
            1 -> needsReloadFirstTab
            2 -> needsReloadSecondTab
            else -> false
        }

        // 需要重新加载时清除两个标签的标记并请求数据
        if (shouldReload) {
            needsReloadFirstTab = false
            needsReloadSecondTab = false
            getData()
            return
        }

        // 有缓存则直接展示缓存数据，否则请求数据
        val cachedData = mVm.taskItemsByType[type]
        if (!cachedData.isNullOrEmpty()) {
            // Cached data goes through the normal result handler, which rewrites the same cache
            // entry.
            mVm.taskListResult.value = ApiResponse.success(GameTaskBean.Result(cachedData))
        } else {
            binding?.recyclerView?.gone()
            getData()
        }
    }

    private fun stopRefreshing(binding: DialogGameTaskBinding) {
        binding.refreshLayout.isRefreshing = false
    }

    inner class TabClickHandler {
        fun onFirstTabClick() = selectTab(1)
        fun onSecondTabClick() = selectTab(2)
    }

    /**
     * Reload re-requests the list for whichever tab is current.
     */
    override fun onReload() {
        getData()
    }

    companion object {
        /**
         * Status 1 is the claimable state handled on click. Status 2 is written after a successful
         * claim, and status 0 leads to navigation.
         */
        private const val TASK_COMPLETED_VALUE = 2
        private const val TASK_COMPLETED = 1
        private const val TASK_STATUS_DEFAULT = 0
    }
}
