/*
 * Runs the home step screen: it inflates the layout, fills a multi-type list with the presenter's
 * results, keeps countdowns and the live step total in that list, and forwards taps and rewards to
 * the host listener. onCreateView registers with EventBus, builds the views and adapter, asks the
 * presenter for data and binds the step service. The presenter answers through onHomeDataSuccess,
 * onHeaderTaskSuccess or onRefreshError. The first list item is always the NewHomeMainUserInfo
 * header, which the timers, step updates and gold events redraw at position 0. onDestroy must be
 * called to unregister, cancel the four timers and unbind the service.
 */
package com.garrilix.walk.home.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.DataUpdateEvent
import com.garrilix.common.bean.walk.FlowRewardBean
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeShowListTitleEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.SignRewardBean
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.RewardChangeEvent
import com.garrilix.common.event.FloatingVisibilityEvent
import com.garrilix.common.event.SignTaskEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.ClickThrottle
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.common.widget.PullRefreshLayout
import com.garrilix.common.widget.XLinearLayoutManager
import com.garrilix.walk.R
import com.garrilix.walk.guide.GuideFingerHelper
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.presenter.NewHomeStepPresenter
import com.garrilix.walk.home.view.binder.DividerBinder
import com.garrilix.walk.home.view.binder.DoubleTaskBinder
import com.garrilix.walk.home.view.binder.HomeTaskViewBinder
import com.garrilix.walk.home.view.binder.ImageTaskBinder
import com.garrilix.walk.home.view.binder.LotteryTaskBinder
import com.garrilix.walk.home.view.binder.NewHomeTaskListViewBinder
import com.garrilix.walk.home.view.binder.NewMainStepItemViewBinder
import com.garrilix.walk.home.view.binder.AtmTaskBinder
import com.garrilix.walk.home.view.binder.SingleImageTaskBinder
import com.garrilix.walk.home.view.binder.ToolImageTaskBinder
import com.garrilix.walk.home.view.binder.VideoTaskBinder
import com.garrilix.walk.home.view.binder.NewHomeSingleTaskBinder
import com.garrilix.walk.home.view.binder.NewHomeTaskTitleBinder
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import unnamed.CountdownTimer
import com.garrilix.walk.widget.FloatingWidget
import com.today.step.lib.ISportStepInterface
import com.today.step.lib.TodayStepManager
import com.today.step.lib.TodayStepService

import me.drakeet.multitype.MultiTypeAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppConfigHolder
import unnamed.AnalyticsTracker
import unnamed.DelayedTask
import unnamed.HomeListener
import unnamed.KvStore
import unnamed.Logger
import unnamed.NumberUtils
import unnamed.RewardCallback
import unnamed.FlowTopListener
import unnamed.ThreadUtils
import unnamed.setSingleClickListener

/**
 * 首页步数视图
 * */
class NewHomeStepView(
    private val activity: Activity,
    private val presenter: NewHomeStepPresenter,
    private val listener: HomeListener
) : PullRefreshLayout.OnRefreshListener,
    RewardCallback, FlowTopListener {
    /**
     * Companion state is static, so every instance and other screens share it;
     * canShowGoldAnimation decides whether onHomeDataSuccess compares old and new balances or
     * keeps the old ones on screen.
     */
    companion object {
        private var canShowGoldAnimation = true
        fun getCanShowGoldAnimation(): Boolean {
            return canShowGoldAnimation
        }

        fun setCanShowGoldAnimation(showGoldAnimation: Boolean) {
            canShowGoldAnimation = showGoldAnimation
        }

        /**
         * Read only in onHomeDataSuccess: when true and a sign-in has just happened, a money rise
         * uses up the sign-in flag instead of posting a reward event.
         */
        private var canShowDialogAnimation = true

        /**
         * One-shot flag: onResume sets it back to true after every resume, so turning it off
         * suppresses only the next resume's retry.
         */
        private var refreshOnResume = true

        /** false: the next resume does not retry a failed load (a play page's dialog refreshes itself). */
        fun setNeedRefresh(need: Boolean) {
            refreshOnResume = need
        }

        /** Whether the next resume reloads the page (a withdraw page turns it on while open). */
        var isEnabled: Boolean
            get() = refreshOnResume
            set(value) { refreshOnResume = value }

        // 设置是否可以显示弹窗动画
        fun setCanShowDialogAnimation(showDialogAnimation: Boolean) {
            canShowDialogAnimation = showDialogAnimation
        }
    }

    /**
     * Tag for Logger calls in this class.
     */
    private val TAG = "HomeStepView"

    // 定义根视图
    private var rootLayout: RelativeLayout? = null

    // 列表
    private var recyclerView: RecyclerView? = null

    // 空视图
    private var emptyView: TextView? = null

    // 加载进度条
    private var loadingBar: ProgressBar? = null

    // 下拉刷新视图
    private var refreshLayout: PullRefreshLayout? = null

    // 底部部分容器
    private var animationLayout: LinearLayout? = null

    // 反馈按钮
    private var feedbackIv: ImageView? = null

    // 列表数据
    private val dataList: MutableList<Any> = mutableListOf()

    // 视频任务倒计时
    private val countdownTimer: CountdownTimer = CountdownTimer()

    // 任务倒计时
    private val taskTimer: CountdownTimer = CountdownTimer()

    // 主要用户的返回数据
    private var userInfo: NewHomeMainUserInfo? = null

    // 浮标视图
    private var floatingWidget: FloatingWidget? = null

    // 千元神券
    private var thousandsYuanWidget: FloatingWidget? = null

    // 适配器
    private var adapter: MultiTypeAdapter? = null

    /**
     * Filled in onHomeDataSuccess. currentData is the new header's data object, the same one later
     * shown, so it carries any balances copied over from the previous load; oldData is the
     * previous header's data, or null on the first load.
     */
    private var currentData: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean? = null
    private var oldData: NewHomeMainUserInfo.NewHomeMainUserInfoDataBean? = null
    /**
     * Header of the latest accepted response; it becomes userInfo after any balance copying.
     */
    private var newUserInfo: NewHomeMainUserInfo? = null

    // 红包倒计时
    private val redPacketTimer: CountdownTimer = CountdownTimer()

    // 是否需要刷新数据
    private var needRefresh: Boolean = false

    /**
     * Set when the service connects and never cleared, so polling keeps using this binder after a
     * disconnect.
     */
    private var stepService: ISportStepInterface? = null
    /**
     * Kept so onDestroy can unbind exactly the connection that was bound.
     */
    private var stepConnection: ServiceConnection? = null
    private val stepTimer: CountdownTimer = CountdownTimer()
    /**
     * Last step total pushed to the header, already including AppConfig.stepOffset; it starts at
     * 0.
     */
    private var stepSum: Int = 0

    //布局管理器
    private var layoutManager: XLinearLayoutManager? = null

    // 销毁
    fun onDestroy() {
        // 注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            // Checked first, so onDestroy also works when the view never registered.
            EventBus.getDefault().unregister(this)
        }
        // 取消任务倒计时
        taskTimer.cancel()
        // 取消视频倒计时
        countdownTimer.cancel()
        // 取消红包倒计时
        redPacketTimer.cancel()
        // 取消步数定时器
        stepTimer.cancel()
        // The reference is cleared after unbinding, so a second onDestroy does not unbind the same
        // connection again.
        stepConnection?.let { activity.unbindService(it) }
        stepConnection = null
    }

    // 隐藏空视图
    private fun hideEmptyView() {
        emptyView?.visibility = View.GONE
    }

    // 显示空视图
    private fun showEmptyView() {
        emptyView?.visibility = View.VISIBLE
    }

    /**
     * Order matters: EventBus is registered before loading so events arriving during the load are
     * received, and initViews runs before requestHomeData because onHomeDataSuccess does nothing
     * while the adapter is null.
     */
    @SuppressLint("InflateParams")
    fun onCreateView(savedInstanceState: Bundle?) {
        // 注册EventBus
        EventBus.getDefault().register(this)
        // 加载视图
        val view = LayoutInflater.from(activity).inflate(R.layout.new_home_step_view, null)

        // 赋值
        rootLayout = view as RelativeLayout
        // 加载控件
        initViews()
        KvStore.putInt("KEY_TO_MAIN_ACTIVITY", 1)
        ClickThrottle.reset()
        // 刷新数据
        requestHomeData()
        // Any exception while starting or binding the step service is swallowed so view creation
        // still finishes; the header then gets no live step total.
        kotlin.runCatching {
            bindStepService()
        }
    }

    // 初始化控件
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // 实例化ListMultiAdapter
        adapter = MultiTypeAdapter()
        // 注册不同类型的Item View
        adapter?.register(NewHomeMainUserInfo::class.java, NewMainStepItemViewBinder(activity, this))
        // MultiTypeAdapter picks the binder by the item's class, so an item whose class is not
        // registered here cannot be shown.
        adapter?.register(HomeSingleImageTask::class.java, SingleImageTaskBinder())
        adapter?.register(NewHomeSingleTask::class.java, NewHomeSingleTaskBinder())
        // The double-task binder needs a FragmentActivity; in any other host, NewHomeDoubleTask
        // items have no binder.
        if (activity is FragmentActivity) {
            adapter?.register(NewHomeDoubleTask::class.java, DoubleTaskBinder(activity as FragmentActivity))
        }
        adapter?.register(HomeLotteryTask::class.java, LotteryTaskBinder())
        adapter?.register(HomeImageTask::class.java, ImageTaskBinder())
        // A tool item's callback asks the host listener to refresh.
        adapter?.register(HomeToolImageTask::class.java, ToolImageTaskBinder {
            notifyListenerRefresh()
        })
        adapter?.register(HomeMeDivider::class.java, DividerBinder())
        adapter?.register(HomeTaskCategoryTitle::class.java, NewHomeTaskTitleBinder())
        adapter?.register(VideoTaskInfo::class.java, VideoTaskBinder())
        adapter?.register(ATMTaskInfo::class.java, AtmTaskBinder())
        // Single task rows and the task list get this view as their callback, tagged with
        // RewardPosition.HOME.
        adapter?.register(HomeTask.DataBean.ListBean::class.java, HomeTaskViewBinder(RewardPosition.HOME,0, this))
        adapter?.register(HomeTask::class.java, NewHomeTaskListViewBinder(RewardPosition.HOME, this))
        // The !! calls require onCreateView to have set rootLayout first.
        recyclerView = rootLayout!!.findViewById(R.id.recycler_view)

        emptyView = rootLayout!!.findViewById(R.id.empty_view) // 空视图
        loadingBar = rootLayout!!.findViewById(R.id.loading_bar) // 加载进度条
        refreshLayout = rootLayout!!.findViewById(R.id.pull_refresh_layout) // 下拉刷新
        animationLayout = rootLayout!!.findViewById(R.id.animationLay)
        feedbackIv = rootLayout!!.findViewById(R.id.feedback_iv)
        // activity is non-null, so the let block always runs and a manager is always created.
        layoutManager = this.activity?.let { XLinearLayoutManager(it) }
        layoutManager?.setOrientation(LinearLayoutManager.VERTICAL)
        //设置布局管理器
        recyclerView?.layoutManager = layoutManager
        // 关闭条目动画
        recyclerView?.itemAnimator = null
        // The item animator is removed above, so the timers' frequent notifyItemChanged calls
        // redraw rows without change animations.
        recyclerView?.adapter = adapter
        // 点击刷新
        emptyView?.setOnClickListener {
            // ClickThrottle drops rapid repeat taps; onCreateView resets it so the first tap after
            // creation gets through.
            if (ClickThrottle.check()) {
                refreshAll()
            }
        }
        // 下拉刷新
        refreshLayout?.setOnRefreshListener(this) // 设置下拉刷新回调

        // 悬浮浮标
        floatingWidget = rootLayout!!.findViewById(R.id.floatingWidget)
        // The floating icon opens the nine-grid lottery through the host listener.
        floatingWidget?.setOnClickListener {
            listener.openNineLottery()
        }
        animationLayout?.setOnClickListener {
            // 跳转现金红包页面
            val intent = Intent(activity, CashRedEnvelopeActivity::class.java)
            activity.startActivity(intent)
        }
        // 千元神券
        thousandsYuanWidget = rootLayout?.findViewById(R.id.fw_thousands_yuan_pass)
        // Logs a click event and a typed event whose label depends on whether the user is marked
        // old, then opens the coupon page.
        thousandsYuanWidget?.setSingleClickListener {
            AnalyticsTracker.getInstance().track(AppConfig.context, "homepg_1000yuanicon_click")
            AnalyticsTracker.reportEventWithType(
                AppConfig.context,
                "1000yuan-icon-click",
                "1000yuan-icon-click-usertype",
                if (AppConfigHolder.userData.isOld) "老用户数" else "新用户数"
            )
            listener.openThousandsYuan()
        }
        //点击反馈
        feedbackIv?.setSingleClickListener {
            Log.e("ralrolio", "url:" + userInfo?.data?.kf_url)
            // Feedback opens only when the throttle passes and the header holds a non-empty
            // kf_url; the URL and fixed title go to WebViewActivity as extras.
            if (ClickThrottle.check() && !TextUtils.isEmpty(userInfo?.data?.kf_url)) {
                val intent = Intent(activity, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Url", userInfo?.data?.kf_url)
                bundle.putString("Task", "H5")
                bundle.putString("Title", "意见反馈")
                bundle.putBoolean("isShowClose", true)
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
    }

    /**
     *  通知外部刷新
     * */
    private fun notifyListenerRefresh() {
        listener.onRefresh()
    }

    // 开启计算
    fun onStart() {
    }

    // 重启
    fun onResume() {
        // A reload happens only when the last load failed (needRefresh is set by onRefreshError
        // and cleared on success) and the static flag was not turned off.
        Logger.d("刷新首页555", needRefresh.toString())
        if (needRefresh && refreshOnResume) {
            // Cleared before the request; a new failure sets it again, so each failed load is
            // retried once per later resume.
            needRefresh = false
            requestHomeData()
        }
        // Turns the one-shot suppression back off for the next resume.
        refreshOnResume = true
    }

    // 暂停
    fun onPause() {

    }

    // 停止
    fun onStop() {

    }

    // 解绑
    fun onDetach() {

    }

    fun onRelease() {

    }

    // 获取根视图
    fun getView(): View? {
        // Null until onCreateView has inflated the layout.
        return rootLayout
    }

    /**
     * 刷新数据
     * */
    private fun requestHomeData() {
        // Resets the binder's static lastKspl100Src before every load; refreshAll does the same.
        NewMainStepItemViewBinder.lastKspl100Src = ""
        presenter.requestHomeData()
    }


    /**
     * 刷新所有数据
     * */
    fun refreshAll() {
        // Triggered by tapping the empty view: the spinner and empty view go away first, and the
        // result or error decides what shows next.
        hideLoadingBar()
        hideEmptyView()
        NewMainStepItemViewBinder.lastKspl100Src = ""
        presenter.requestHomeData()
    }

    // 下拉刷新
    override fun onRefresh() {
        // Pull-to-refresh also posts a TabConfigEvent; unlike the other two load paths, it leaves
        // lastKspl100Src as it is.
        EventBus.getDefault().post(TabConfigEvent())
        presenter.requestHomeData()
    }

    // 刷新成功
    @SuppressLint("NotifyDataSetChanged")
    fun onHomeDataSuccess(items: List<Any>?) {

        // The spinner, needRefresh and the pull indicator are reset before any early return, so
        // every success ends the loading state.
        hideLoadingBar()
        needRefresh = false
        // 下拉刷新框
        refreshLayout?.setRefreshing(false)

        // Without an adapter (initViews not run), the response is dropped entirely.
        if (adapter != null) {
            // An empty response keeps whatever is already shown; the empty view appears only when
            // nothing has been shown yet.
            if (items.isNullOrEmpty()) {
                if (adapter!!.items.isEmpty()) {
                    showEmptyView()
                }
                return
            }
            // The first item must be the header; otherwise the list is not replaced and the empty
            // view is shown.
            if (items[0] == null || items[0] !is NewHomeMainUserInfo) {
                showEmptyView()
                return
            }
            var mainHeaderTaskBeanList: List<MainHeaderTaskBean?>? = null
            // Saved from the previous header so header tasks loaded separately by
            // onHeaderTaskSuccess survive a reload whose header lacks them.
            mainHeaderTaskBeanList = userInfo?.taskBeanList
            newUserInfo = items[0] as NewHomeMainUserInfo
            // On the first load userInfo is null, so oldData is null and no balance comparison or
            // reward event happens.
            oldData = userInfo?.data
            currentData = newUserInfo?.data
            Log.e("ralrolio", "canShowGoldAnimation:$canShowGoldAnimation")

            Logger.d("刷新首页666", "$canShowGoldAnimation $currentData  $oldData")
            // Balances are compared only when both headers have data and gold animation is
            // currently allowed.
            if (currentData != null && oldData != null && canShowGoldAnimation) {
                // Lock flags still set on the old data are carried over, so a count-up still
                // running when new data arrives keeps its text locked.
                if (oldData!!.lockMoneyText && currentData != null) {
                    currentData!!.lockMoneyText = true
                }
                if (oldData!!.lockGoldText && currentData != null) {
                    currentData!!.lockGoldText = true
                }
                // A rise in money posts a RewardChangeEvent of type 1 with the new and old value,
                // for example 12.5 against 10.0. When a sign-in just happened and dialog animation
                // is allowed, the sign-in flag is used up instead and no event is posted. Only a
                // rise that is counted up locks the text: the count-up's end unlocks it.
                if (currentData!!.money > oldData!!.money) {
                    if (NewHomeStepFragment.signInFlag && canShowDialogAnimation) {
                        NewHomeStepFragment.signInFlag = false
                    } else {
                        currentData!!.lockGoldText = true
                        Logger.d("刷新首页888", currentData?.money.toString() + "   " + oldData?.money)
                        EventBus.getDefault().post(
                            RewardChangeEvent(1, currentData!!.money, oldData!!.money)
                        )
                    }
                }
                // For example, xjhb_money going from 3.0 to 5.0 locks the money text and posts
                // RewardChangeEvent(2, 5.0, 3.0).
                if (currentData!!.xjhb_money > oldData!!.xjhb_money) {
                    Logger.d("刷新首页1010", currentData?.xjhb_money.toString() + "   " + oldData?.xjhb_money)
                    currentData!!.lockMoneyText = true

                    EventBus.getDefault().post(
                        RewardChangeEvent(2, currentData!!.xjhb_money, oldData!!.xjhb_money)
                    )
                } else {
                    // Without a rise, lockMoneyText is cleared here, so the lock carried over
                    // above lasts only while xjhb_money keeps rising.
                    if (currentData != null) {
                        currentData!!.lockMoneyText = false
                    }
                }

            }
            Log.e(
                "ralrolio", "刷新-finishHomeFlow：" + NewHomeStepFragment.getMoneyDone()
            )
            // 首页金额/金币余额增长禁用-1
            if (canShowGoldAnimation || oldData == null) {
                userInfo = newUserInfo
            } else {
                newUserInfo?.data?.money = oldData?.money ?: 0.0
                newUserInfo?.data?.money_text = oldData?.money_text
                newUserInfo?.data?.gold = oldData?.gold ?: 0
                newUserInfo?.data?.lockMoneyText = oldData?.lockMoneyText ?: false
                newUserInfo?.data?.lockGoldText = oldData?.lockGoldText ?: false
                userInfo = newUserInfo

            }
            // The feedback icon is shown only when the header carries a kf_url.
            if (feedbackIv != null) {
                feedbackIv?.setVisibility(
                    if (TextUtils.isEmpty(userInfo?.data?.kf_url)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                )
            }
            // Restores the saved header tasks only when the new header has none of its own.
            if (mainHeaderTaskBeanList != null) {
                if (userInfo != null && userInfo!!.taskBeanList == null) {
                    userInfo?.taskBeanList = mainHeaderTaskBeanList
                }
            }
            val data = userInfo?.data
            // A header without data counts as an empty result: the empty view shows and the list
            // is not replaced.
            if (data == null) {
                showEmptyView()
                return
            } else {
                //显示浮标
                if (floatingWidget != null && !isActivityGone()) {
                    // Skipped when the activity is finishing or destroyed. An empty pfhb_icon
                    // stops the floating icon; otherwise it is reset, loaded with a fallback
                    // image, starts hidden and is started.
                    val floatUrl = data.pfhb_icon
                    Logger.e(TAG, "floatUrl = $floatUrl")
                    if (TextUtils.isEmpty(floatUrl)) {
                        floatingWidget!!.stop()
                        Logger.e(TAG, "floatingWidget stop ")
                    } else {
                        floatingWidget!!.init()
                        Glide.with(AppConfig.context)
                            .load(floatUrl)
                            .error(R.mipmap.home_icon_piao)
                            .into(floatingWidget!!)
                        floatingWidget!!.setActivity(activity)
                        floatingWidget!!.setInitVisibility(View.GONE)
                        floatingWidget!!.start()
                        Logger.e(TAG, "floatingWidget start ")
                    }
                }
                // A non-empty cgpfrk_icon logs a show event on each such load, and the coupon icon
                // is set up 800 ms later from the root view's queue.
                if (!isActivityGone() && thousandsYuanWidget != null) {
                    val cgpfrkIcon = data.cgpfrk_icon
                    if (TextUtils.isEmpty(cgpfrkIcon)) {
                        thousandsYuanWidget?.stop()
                    } else {
                        AnalyticsTracker.getInstance().track(AppConfig.context, "homepg_1000yuanicon_show")
                        // The delay runs through rootLayout, so it runs only while a root view
                        // exists.
                        rootLayout?.postDelayed({ showThousandsWidget(cgpfrkIcon) }, 800)
                    }
                }
            }

            // 开启视频任务倒计时
            for (i in 1 until items.size) {
                // Index 0 is the header, so the scan starts at 1; only the first VideoTaskInfo is
                // checked, and its timer starts only when remain_time is above 1.
                val item = items[i]
                if (item is VideoTaskInfo) {
                    val providerBean = item.data
                    if (providerBean != null && providerBean.remain_time > 1) {
                        startVideoTimer()
                    }
                    break
                }
            }
            //开启普通任务的倒计时
            for (i in 1 until items.size) {
                // The task countdown starts for the first list row with a countdown above 0; rows
                // at 0 are passed over.
                val item = items[i]
                if (item is HomeTask.DataBean.ListBean) {
                    val providerBean = item
                    if (providerBean.countdown > 0) {
                        startTaskCountdown()
                        break
                    }
                }
            }
            // True when any single-task block has a non-empty list; the result is posted on every
            // accepted load.
            var isHaveListData: Boolean = items.any { item ->
                item is NewHomeSingleTask && !item.data.list.isNullOrEmpty()
            }
            EventBus.getDefault().post(HomeShowListTitleEvent(isHaveListData))
            //是否显示底部提现布局
            if (animationLayout != null) {
                // isBaiyuan_guide decides whether the bottom cash red-envelope strip shows.
                if (data.isBaiyuan_guide()) {
                    animationLayout?.setVisibility(View.VISIBLE)
                } else {
                    animationLayout?.setVisibility(View.GONE)
                }
            }
            hideEmptyView()

            // dataList is the same list object the adapter holds, so the timers and event handlers
            // that index dataList always see what is on screen.
            dataList.clear()
            dataList.addAll(items)
            adapter?.items = dataList
            adapter?.notifyDataSetChanged()

            // The red-packet timer starts when the header has yundong_red_time left;
            // onHeaderTaskSuccess can also start it.
            val hasRedPacketTask = userInfo?.data?.let {
                it.yundong_red_time
            } ?: 0
            if (hasRedPacketTask > 0) {
                startRedPacketTimer()
            }
        }
    }

    // 显示千元千券入口
    private fun showThousandsWidget(icon: String?) {
        // Runs after the 800 ms delay; it uses the same reset, load, hide-then-start steps as the
        // floating icon, with its own fallback image.
        if (thousandsYuanWidget != null) {
            thousandsYuanWidget?.init()
            Glide.with(AppConfig.context)
                .load(icon)
                .error(R.mipmap.home_float_thousands_pass)
                .into(thousandsYuanWidget!!)
            thousandsYuanWidget?.setActivity(activity)
            thousandsYuanWidget?.setInitVisibility(View.GONE)
            thousandsYuanWidget?.start()
        }
    }

    // 顶部任务数据加载成功
    fun onHeaderTaskSuccess(list: List<MainHeaderTaskBean?>?) {
        // Header tasks arrive apart from the main load; the first task of type signed has its sign
        // data passed to the listener with false, while a tap passes true.
        userInfo?.setHeadTaskLoaded(true)
        val signInList = list?.filter {
            TextUtils.equals(it?.type, "signed")
        }
        if (!signInList.isNullOrEmpty()) {
            listener.onSignData(signInList[0]?.sign_data, false)
        }
        // userInfo is the same object as the list's header item, so redrawing position 0 shows the
        // tasks. Before any header has loaded, userInfo is null and the list is not kept, though
        // the sign data was still forwarded.
        userInfo?.taskBeanList = list
        Log.e("666666", "onHeaderTaskSuccess-taskBeanList:" + list?.size)
        val taskBeanList = userInfo?.taskBeanList
        if (taskBeanList != null) {
            Log.e("666666", "onHeaderTaskSuccess-刷新adapter")
            adapter?.notifyItemChanged(0)
            // Any task with times above 0 starts the red-packet countdown.
            if (taskBeanList.any { it != null && it.times > 0 }) {
                startRedPacketTimer()
            }
        }
    }

    // 错误
    fun onRefreshError(errorMsg: String?) {
        // Marks the load as failed so the next permitted onResume retries it.
        Logger.d(TAG, errorMsg)
        needRefresh = true
        hideLoadingBar()
        // Resets HomeActivity.counter to 0 on every failed load.
        HomeActivity.counter = 0
        // 下拉刷新框
        refreshLayout?.setRefreshing(false)
        if (adapter != null) {
            if (adapter!!.items.isEmpty()) {
                showEmptyView()
            } else {
                hideEmptyView()
            }
        }
    }

    // 金币奖励回调
    override fun onGoldReceived(goldBean: GoldBean, source: String) {
        // Passes the gold amount on as text; the header balance itself is not changed here.
        listener.onGoldText("" + goldBean.gold)
    }

    // 获取user类型
    override fun getUserInfo(): NewHomeMainUserInfo? {
        return userInfo
    }

    // 流量奖励回调
    fun onFlowReward(reward: FlowRewardBean) {
        listener.onGoldReward(reward.gold, false)
    }

    fun showWithdraw(data: HomeWithdrawMoneyInfo) {
        listener.onWithdrawInfo(data)
    }

    // 网络错误
    override fun onError(errMsg: String) {
        Logger.e(TAG, "errMsg = $errMsg")
    }

    override fun onEmpty() {
        listener.onEmpty()
    }

    // 签到
    override fun onSignTask(bean: HomeSignTask?) {

    }

    // 签到按钮: the seven-day sign-in, as the header's sign-in slot opens it
    override fun onSignClick(task: HomeSignTask?) = onSignShowClickEvent(SignTaskEvent(1))

    // 顶部任务点击
    override fun onTaskClick(bean: MainHeaderTaskBean?) {
        listener.onTaskClick(bean)
    }

    // 签到点击事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSignShowClickEvent(event: SignTaskEvent?) {
        // Called by EventBus on the main thread and directly from onSignClick. The sign data comes
        // from the first signed header task.
        if (null != event) {
            var signInBean: NewerSevenSignInBean? = null
            val mainHeaderTaskBeanList = userInfo?.taskBeanList
            var signInList: List<MainHeaderTaskBean?>? = null
            if (mainHeaderTaskBeanList != null) {
                signInList = mainHeaderTaskBeanList.filter {
                    TextUtils.equals(it?.type, "signed")
                }.toList()
            }
            if (!signInList.isNullOrEmpty())
                signInBean = signInList!![0]?.sign_data

            // With no header tasks, no signed task or a finished day, signInBean is null or done,
            // and the completed toast is shown. Otherwise the click source is stamped on the bean
            // and it opens with true.
            if (signInBean?.today_finish != true && null != signInBean) {
                signInBean?.click_from = event.clickFrom
                listener.onSignData(signInBean, true)
            } else {
                ToastHelper.showToast("今日签到已完成!")
            }
        }
    }

    // 首页引导事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGuideEvent(event: HomeGuideEvent?) {
        // Both handled cases only scroll the page back to the top.
        if (event == null) {
            return
        }
        // Scrolls to the top when the money force-withdraw guide starts, and also for any event at
        // position 10000.
        if (event.position == GuideMainUtils.getGuidePosition(GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE)
            && event.status == HomeGuideEvent.Status.START
        ) {
            rootLayout?.findViewById<NestedScrollView>(R.id.nested_view)?.scrollTo(0, 0)
        }
        if (event.position == 10000) {
            rootLayout?.findViewById<NestedScrollView>(R.id.nested_view)?.scrollTo(0, 0)
        }
    }


    /** The header's slots are bound (type 1): the finger guide points at the next slot or task to tap. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDataUpdateEvent(event: DataUpdateEvent) {
        // A missing header or data counts as isXjhb_record false.
        if (event.type == 1) GuideFingerHelper.showFingerView(userInfo?.data?.isXjhb_record == true)
    }

    fun onSignReward(bean: SignRewardBean) {
        listener.onGoldReward(bean.gold, true)
    }

    fun onGoldRefresh() {
        listener.onGoldRefresh()
    }

    /**
     * Returns the data from the last accepted header, with any balances copied from the previous
     * load; null before the first success.
     */
    fun getCurrentData(): NewHomeMainUserInfo.NewHomeMainUserInfoDataBean? {
        return currentData
    }

    // 隐藏加载中进度条
    private fun hideLoadingBar() {
        // Hiding is posted to the bar's queue, so it runs on the UI thread after the current work.
        loadingBar?.post {
            loadingBar?.visibility = View.GONE
        }
    }

    // 获取当前UserInfo
    fun getCurrentUserInfo(): NewHomeMainUserInfo? {
        return userInfo
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDialogResumeEvent(event: FloatingVisibilityEvent?) {
        // The static flag follows the dialog event; when it turns true, the page reloads at once
        // so held-back balance rises can be compared and counted up.
        canShowGoldAnimation = event?.canShowAnimation!!
        Log.e("ralrolio", "DialogNoShowHomeAnimationEvent-canShowGoldAnimation:$canShowGoldAnimation")

        if (canShowGoldAnimation) {
            presenter.requestHomeData()
        }
    }

    /**
     * 金币更新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGoldUpdateEvent(event: GoldUpdateEvent?) {
        // The header's gold is replaced with the stored KEY_USER_GOLD value, with "0" when nothing
        // is stored.
        if (event != null && dataList.isNotEmpty()) {
            if (dataList[0] is NewHomeMainUserInfo) {
                (dataList[0] as NewHomeMainUserInfo).data?.gold =
                    NumberUtils.parseInt(KvStore.getString("KEY_USER_GOLD", "0"))

                // 如果金币不需要动画的话，就直接刷新ui
                if (isNotLockedAnimation()) {
                    // Redrawn at once when no count-up lock is set; otherwise one redraw runs 2000
                    // ms later, whatever the locks are then.
                    adapter?.notifyItemChanged(0)
                } else {
                    // 延迟刷新
                    ThreadUtils.postDelayed(object : DelayedTask {
                        override fun run() {
                            adapter?.notifyItemChanged(0)
                        }
                    }, 2000)
                }
            }
        }
    }

    /**
     * 返回是否需要动画效果
     */
    private fun isNotLockedAnimation(): Boolean {
        // True only when neither lock flag is set on the current header; a null header or null
        // data counts as unlocked.
        return !(userInfo != null && userInfo!!.data?.lockMoneyText == true) && !(userInfo?.data?.lockGoldText == true)
    }

    /**
     * 倒计时控制
     */
    private fun startVideoTimer() {
        // Each tick lowers every VideoTaskInfo's remain_time above 0 by one. While a count-up lock
        // is set, the row is not redrawn, but the value keeps falling, so the next redraw shows
        // the current time.
        countdownTimer.start(0, 1100) {

            if (adapter != null && dataList.isNotEmpty()) {
                // This local flag is reset per item and is separate from the class's needRefresh.
                var needRefresh: Boolean
                for (i in 0 until dataList.size) {
                    val dataVideoReward = dataList[i]
                    needRefresh = false
                    if (dataVideoReward is VideoTaskInfo) {
                        // A VideoTaskInfo without data counts as 0 and is left alone.
                        var remainTime = dataVideoReward.data?.remain_time ?: 0
                        if (remainTime > 0) {
                            remainTime--
                            dataVideoReward.data.remain_time = remainTime
                            needRefresh = true
                        }
                    }
                    if (needRefresh) {
                        // 有金额动画时不刷新
                        if (isNotLockedAnimation()) {
                            adapter?.notifyItemChanged(i)
                        }
                    }
                }
            }

        }
    }

    /**
     * 倒计时控制
     */
    private fun startTaskCountdown() {
        // Each tick lowers every list row's countdown above 0 by one and redraws that row, whether
        // or not a count-up lock is set.
        taskTimer.start(0, 1100) {
            if (adapter != null && dataList.isNotEmpty()) {
                for (i in 0 until dataList.size) {
                    val dataVideoReward = dataList[i]
                    if (dataVideoReward is HomeTask.DataBean.ListBean) {
                        var countDown = dataVideoReward.countdown
                        if (countDown > 0) {
                            countDown--
                            dataVideoReward.countdown = countDown
                            adapter?.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * 倒计时控制
     */
    private fun startRedPacketTimer() {
        // Each tick lowers the header's task times and yundong_red_time by one while above 0, for
        // example 5 to 4, and redraws the header when anything changed.
        redPacketTimer.start(0, 1100) {
            if (adapter != null && dataList.isNotEmpty()) {
                val size: Int = dataList.size
                var needRefresh = false
                for (i in 0 until size) {
                    val data1 = dataList[i]
                    if (data1 is NewHomeMainUserInfo) {
                        val taskBeanList: List<MainHeaderTaskBean?>? = data1.taskBeanList
                        if (taskBeanList != null) {
                            for (j in taskBeanList.indices) {
                                val bean = taskBeanList[j]
                                if (bean != null) {
                                    val times = bean.times
                                    if (times > 0) {
                                        bean.times = times - 1
                                        needRefresh = true
                                    }
                                }
                            }
                        }
                        var hasRedPacketTask = data1.data?.let {
                            it.yundong_red_time
                        } ?: 0
                        if (hasRedPacketTask > 0) {
                            data1.data?.yundong_red_time = --hasRedPacketTask
                            needRefresh = true
                        }
                        if (needRefresh) {
                            adapter?.notifyItemChanged(i)
                        }
                    }
                }
            }
        }
    }

    /**
     * 倒计时控制
     */
    fun startStepTimer() {
        // Polls the step service every 3 s. The adapter is notified only when the total changes. A
        // RemoteException keeps the last shown total.
        stepTimer.start(0, 3000) {
            if (stepService != null) {
                var walkDegree = 0
                try {
                    // The shown total is the service count plus AppConfig.stepOffset, for example
                    // 4200 plus 300 gives 4500.
                    walkDegree = stepService!!.currentTimeSportStep + AppConfig.stepOffset
                } catch (e: RemoteException) {
                    e.printStackTrace()
                    // Keeping the last total makes the comparison below equal, so a failed call
                    // causes no redraw.
                    walkDegree = stepSum
                }
                Logger.d(TAG, "----initSetp----onServiceConnected step = $walkDegree")
                // Only a changed total is written and redrawn, so a steady count does no work
                // every 3 s.
                if (stepSum != walkDegree) {
                    stepSum = walkDegree
                    updateStepSum()
                }
            }
        }
    }

    /**
     * TodayStepManager is initialised before the service is started and bound.
     */
    private fun bindStepService() {
        TodayStepManager.init(AppConfig.context)
        val serviceIntent = Intent(activity, TodayStepService::class.java)
        serviceIntent.putExtra(
            "enableNotification",
            KvStore.getBoolean("KEY_SHOW_NOTIFICATION_BAR", true)
        )
        // A failed start is ignored; binding below still runs, and BIND_AUTO_CREATE creates the
        // service if it is not running.
        try {
            activity.startService(serviceIntent)
        } catch (e: java.lang.Exception) {
        }
        // On connect, the current total is read and pushed once, then polling begins. Disconnects
        // are not handled, so polling keeps the old binder.
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                stepService = ISportStepInterface.Stub.asInterface(service)
                try {
                    // If the service call fails, stepSum keeps its previous value and polling
                    // still starts.
                    stepSum = (stepService?.currentTimeSportStep ?: 0) + AppConfig.stepOffset
                    updateStepSum()
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
                Logger.d(TAG, "----initSetp----onServiceConnected 服务已启动")
                startStepTimer()
            }

            override fun onServiceDisconnected(name: ComponentName) {}
        }
        activity.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE)
        // Stored only after bindService is called, so onDestroy unbinds only a connection that was
        // bound.
        stepConnection = connection
    }

    // 刷新步数
    private fun updateStepSum() {
        Logger.d(TAG, "----initSetp----onServiceConnected mStepSum = +$stepSum")

        // While the list is still empty, the total lives only in stepSum; the header gets it when
        // updateStepSum next runs after a change.
        if (dataList.isNotEmpty()) {
            if (dataList[0] is NewHomeMainUserInfo) {
                val userInfo = dataList[0] as NewHomeMainUserInfo
                userInfo.stepSum = stepSum
                adapter?.notifyItemChanged(0)
                // Each pushed total is also stored under KEY_XXL_STEP.
                KvStore.putInt("KEY_XXL_STEP", stepSum)
            }
        }
    }

    // activity关闭
    private fun isActivityGone(): Boolean {
        // True once the host is finishing or destroyed; the icon setup in onHomeDataSuccess is
        // skipped then.
        return activity.isFinishing || activity.isDestroyed
    }
}
