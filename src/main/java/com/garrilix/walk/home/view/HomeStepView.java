/*
 * Drives the home feed screen: it inflates a layout holding a pull-to-refresh RecyclerView with a
 * MultiTypeAdapter, asks the presenter for page data, and renders the row list handed back to
 * showHomeData. The first row must be a HomeMainUserInfo header, and most updates target it: step
 * totals from a bound step service, gold from EventBus events, and header task counters. Four
 * Timers each tick on a background thread and post their work to the main thread, where they
 * decrement counters in the shared items list and notify the adapter. The host must call onCreate
 * before attaching getRootView, and onDestroy to unregister from EventBus and cancel the timers.
 */
package com.garrilix.walk.home.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.ATMTaskInfo;
import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.HomeImageTask;
import com.garrilix.common.bean.walk.HomeLotteryTask;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeMeDivider;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.HomeSingleImageTask;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle;
import com.garrilix.common.bean.walk.HomeToolImageTask;
import com.garrilix.common.bean.walk.HomeUpdateFloatViewEvent;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.bean.walk.TabConfigEvent;
import com.garrilix.common.bean.walk.VideoTaskInfo;
import com.garrilix.common.event.ModuleEvent;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.presenter.HomeNetSpeedPresenter;
import com.garrilix.walk.home.view.binder.AtmTaskBinder;
import com.garrilix.walk.home.view.binder.ListTaskBinder;
import com.garrilix.walk.home.view.binder.LotteryTaskBinder;
import com.garrilix.walk.home.view.binder.ToolImageTaskBinder;
import com.garrilix.walk.home.view.binder.ImageTaskBinder;
import com.garrilix.walk.home.view.binder.SingleImageTaskBinder;
import com.garrilix.walk.home.view.binder.DividerBinder;
import com.garrilix.walk.home.view.binder.MainFlowTopItemViewBinder;
import com.garrilix.walk.home.view.binder.CategoryTitleBinder;
import com.garrilix.walk.home.view.binder.VideoTaskBinder;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.widget.FloatingWidget;
import com.today.step.lib.TodayStepService;
import com.today.step.lib.TodayStepManager;
import com.today.step.lib.ISportStepInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.KvStore;
import unnamed.HomeListener;
import unnamed.WeakHandler;
import unnamed.ThreadUtils;
import unnamed.NumberUtils;
import unnamed.Logger;
import unnamed.RewardCallback;
import unnamed.DelayedTask;
import unnamed.FlowTopListener;

/**
 * Acts as the handler callback, the pull-refresh listener, the reward callback and, through the
 * header row binder, the FlowTopListener, so events from all of these come back to this one
 * object.
 */
public class HomeStepView implements WeakHandler.WeakHandlerCallback, PullRefreshLayout.OnRefreshListener,
        RewardCallback,
        FlowTopListener {
    /**
     * Null until onCreate inflates the layout; onSignIn posts its delayed refresh through this
     * view, so it needs onCreate to have run.
     */
    private RelativeLayout rootView;
    private TextView emptyView;
    private ProgressBar loadingBar;
    private RecyclerView recyclerView;
    private XLinearLayoutManager layoutManager;
    private FloatingWidget floatingWidget;
    private LinearLayout animationLayout;

    /**
     * May be null; onCreate then returns at once, leaving every view and the adapter unset.
     */
    private final Activity activity;

    private String TAG = HomeStepView.class.getSimpleName();
    private HomeNetSpeedPresenter presenter;

    private HomeListener listener;

    private PullRefreshLayout pullRefreshLayout;

    /**
     * Its callback, handleMessage, does nothing past its null checks; onDestroy still clears any
     * pending messages.
     */
    private final WeakHandler handler = new WeakHandler(this);

    /**
     * Latest step total shown, equal to the service count plus AppConfig.stepOffset; the poll
     * compares against it to skip redraws when nothing changed.
     */
    private int stepSum = 0;

    /**
     * Set by showHomeData from the first result row; updateHeaderTasks does nothing while it is
     * null.
     */
    private HomeMainUserInfo mainUserInfo;

    private MultiTypeAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so timers that change its elements in
     * place and then call notifyItemChanged(i) show up on screen; showHomeData clears and refills
     * it rather than swapping in a new list.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Set by onLoadError, cleared by showHomeData and retryIfNeeded, so at most one pending retry
     * is remembered.
     */
    private boolean needRetry;

    /**
     * Null until the service connection reports in; the polling timer checks it on every tick.
     */
    private ISportStepInterface stepService;
    private Timer stepTimer, videoCountdownTimer, mainCountdownTimer, taskCountdownTimer;
    /**
     * Each flag guards its matching start method, so a second call never schedules another timer.
     */
    private boolean stepTimerStarted, videoCountdownStarted, stepCountdownRunning,
            taskCountdownStarted;

    /**
     * Only stores collaborators; no views, adapter or service exist until onCreate.
     */
    public HomeStepView(Activity activity, HomeNetSpeedPresenter presenter, HomeListener mActivityListener) {
        this.activity = activity;
        this.presenter = presenter;
        listener = mActivityListener;
    }

    /**
     * Clears handler messages, leaves EventBus, then cancels all four timers; each stop method
     * tolerates a timer that was never started.
     */
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(this);
        stopVideoCountdown();
        stopMainCountdown();
        stopStepTimer();
        stopTaskCountdown();
    }

    /**
     * onPause, onResume, onShow and onHide are empty hooks the host may call; nothing here depends
     * on them.
     */
    public void onPause() {

    }

    public void onResume() {

    }

    public void onShow() {
    }

    public void onHide() {

    }

    /**
     * 签到刷新状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignIn(ModuleEvent moduleEvent) {
        // Only events reporting a completed sign-in act, and the refresh runs 200 ms later on the
        // main thread.
        if (moduleEvent != null) {
            if (moduleEvent.isSignedIn()) {
                rootView.postDelayed(() -> {
                    refreshAfterSignIn();
                }, 200);

            }
        }
    }

    private void refreshAfterSignIn() {
        // Skips whenever HomeActivity.refreshState is anything but 0; onLoadError resets it to 0,
        // then it delegates to onSignTask with a null task.
        if (HomeActivity.refreshState != 0) {
            return;
        }
        onSignTask(null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoldUpdateEvent(GoldUpdateEvent event) {
        // The event's own fields are unused: gold is read back from KvStore under KEY_USER_GOLD
        // with a default of "0", parsed by NumberUtils and written into the header row's data, and
        // nothing happens unless row 0 is a header with non-null data.
        if (event != null) {
            if (items != null && !items.isEmpty()) {
                Object object = items.get(0);
                if (object instanceof HomeMainUserInfo) {
                    HomeMainUserInfo userInfo = (HomeMainUserInfo) object;
                    HomeMainUserDataBean dataBean = userInfo.getData();
                    if (dataBean != null) {
                        String baseGold = KvStore.getString("KEY_USER_GOLD", "0");
                        int goldInt = NumberUtils.parseNumber(baseGold);
                        dataBean.setGold(goldInt);
                        if (adapter != null) {
                            adapter.notifyItemChanged(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * The order matters: the layout must be inflated before initViews looks up its children, and
     * the adapter must exist before data or step counts can arrive. The view is inflated with no
     * parent, so the host attaches it through getRootView.
     */
    public void onCreate(Bundle bundle) {
        if (activity == null) return;
        EventBus.getDefault().register(this);
        rootView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.home_step_view,
                null);
        initViews();
        KvStore.getInt("KEY_TO_MAIN_ACTIVITY", 1);
        ClickUtils.reset();
        requestData();
        startStepService();
    }

    /**
     * Starts and binds the step counting service, passing the KEY_SHOW_NOTIFICATION_BAR preference
     * (default true) as the enableNotification extra.
     */
    private void startStepService() {
        TodayStepManager.init(AppConfig.context);
        Intent stepIntent = new Intent(activity, TodayStepService.class);
        boolean showNotification = KvStore.getBoolean("KEY_SHOW_NOTIFICATION_BAR", true);
        stepIntent.putExtra("enableNotification", showNotification);
        // A failure to start the service is ignored; bindService with BIND_AUTO_CREATE still
        // creates the service if it is not running.
        try {
            activity.startService(stepIntent);
        } catch (Exception e) {
        }
        activity.bindService(stepIntent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Reads an initial total at once, so the header shows steps before the first poll;
                // on RemoteException the error is printed and polling still starts.
                stepService = ISportStepInterface.Stub.asInterface(service);
                try {
                    stepSum = stepService.getCurrentTimeSportStep() + AppConfig.stepOffset;
                    updateStepUi();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                Logger.d(TAG, "----initSetp----onServiceConnected 服务已启动");
                startStepTimer();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * Returns quietly when no presenter was given; results come back through showHomeData or
     * onLoadError, and pull-to-refresh uses loadPageData(1) instead.
     */
    private void requestData() {
        if (presenter == null) return;
        presenter.loadPageData(2);
    }

    /**
     * Writes stepSum into the header row, redraws row 0 and stores the total under KEY_XXL_STEP.
     * If no rows have loaded yet, or row 0 is not a header, nothing is shown or stored.
     */
    private void updateStepUi() {
        Logger.d(TAG, "----initSetp----onServiceConnected mStepSum = +" + stepSum);
        if (items == null || items.isEmpty()) {
            return;
        }
        Object o = items.get(0);
        if (!(o instanceof HomeMainUserInfo)) {
            return;
        }
        HomeMainUserInfo homeMainUserInfo = (HomeMainUserInfo) o;
        if (homeMainUserInfo != null) {
            homeMainUserInfo.setStepSum(stepSum);
            if (adapter != null) {
                adapter.notifyItemChanged(0);
            }

            KvStore.putInt("KEY_XXL_STEP", stepSum);
        }
    }

    /**
     * Every class the presenter may return needs a binder here, because showHomeData passes result
     * rows straight to the adapter.
     */
    private void initViews() {

        adapter = new MultiTypeAdapter();
        // The header binder gets this object as its FlowTopListener, so header callbacks such as
        // onHeaderTaskClick and onRetry land here.
        adapter.register(HomeMainUserInfo.class, new MainFlowTopItemViewBinder(this));
        adapter.register(HomeLotteryTask.class, new LotteryTaskBinder());
        adapter.register(HomeSingleImageTask.class, new SingleImageTaskBinder());
        adapter.register(HomeImageTask.class, new ImageTaskBinder());
        adapter.register(HomeToolImageTask.class,
                new ToolImageTaskBinder(this::onToolImageClick));
        adapter.register(HomeMeDivider.class, new DividerBinder());
        adapter.register(HomeTaskCategoryTitle.class, new CategoryTitleBinder());
        adapter.register(VideoTaskInfo.class, new VideoTaskBinder());
        adapter.register(ATMTaskInfo.class, new AtmTaskBinder());
        adapter.register(HomeTask.DataBean.ListBean.class
                , new ListTaskBinder(RewardPosition.HOME));


        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        loadingBar = rootView.findViewById(R.id.loading_bar);
        pullRefreshLayout = rootView.findViewById(R.id.pull_refresh_layout);
        animationLayout = rootView.findViewById(R.id.animationLay);

        layoutManager = new XLinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With no item animator, the frequent notifyItemChanged calls from the countdown timers
        // redraw rows without the default change animation.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(adapter);

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ClickUtils.isAllowed gates repeated taps so one tap on the empty view leads to
                // one reload.
                if (ClickUtils.isAllowed()) {
                    retryLoad();
                }
            }
        });
        pullRefreshLayout.setOnRefreshListener(this);


        floatingWidget = rootView.findViewById(R.id.floatingWidget);
        // Floating widget clicks go to the host listener's onFloatClick, not to this class's empty
        // onFloatClick.
        floatingWidget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFloatClick();
                }
            }
        });

        // Opens the cash red envelope screen; showHomeData sets this layout's visibility from
        // isBaiYuanFinish.
        animationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activity == null) {
                    return;
                }
                Intent intent = new Intent(activity, CashRedEnvelopeActivity.class);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * Hides both the loading bar and the empty view before reloading; the outcome again arrives
     * through showHomeData or onLoadError.
     */
    public void retryLoad() {
        hideLoading();
        hideEmpty();
        if (presenter == null) return;
        presenter.loadPageData(2);
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages are ignored; the handler exists only as a WeakHandler target.
        if (activity == null || handler == null) return;
    }


    /**
     * Returns null before onCreate.
     */
    public View getRootView() {
        return rootView;
    }



    public void onToolImageClick() {//工具箱点击事件
        if (listener != null) {
            listener.onToolImageClick();
        }
    }

    /**
     * True when the activity is null, finishing or destroyed; showHomeData checks this before
     * loading the floating icon with Glide and binding the activity.
     */
    private boolean isActivityGone() {
        if (activity == null) {//如果为null
            return true;
        }

        if (activity instanceof Activity) {
            if (((Activity) activity).isFinishing()) {
                return true;
            }

            if (((Activity) activity).isDestroyed()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onHeaderTaskClick(MainHeaderTaskBean mHeaderTaskBean) {

    }

    @Override
    public void onRefresh() {//下拉刷新
        // Posts a TabConfigEvent before asking for page data; showHomeData and onLoadError both
        // stop the refresh spinner.
        if (presenter == null) return;
        EventBus.getDefault().post(new TabConfigEvent());
        presenter.loadPageData(1);
    }

    /**
     * The bean must be non-null; its gold goes to the host with true for a sign reward, while
     * onFlowReward passes false.
     */
    public void onSignReward(SignRewardBean signRewardBean) {
        if (listener != null) {
            listener.showReward(signRewardBean.getGold(), true);
        }
    }

    public void onFlowReward(FlowRewardBean flowRewardBean) {
        if (listener != null) {
            listener.showReward(flowRewardBean.getGold(), false);
        }
    }


    /**
     * Errors from the reward callback are only logged.
     */
    @Override
    public void onError(String errMsg) {
        Logger.i(TAG, "errMsg = " + errMsg);
    }

    private void hideLoading() {
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
    }



    private void hideEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
    }

    private void showEmpty() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public HomeMainUserInfo getMainUserInfo() {
        return mainUserInfo;
    }

    /**
     * Every call stops loading and refresh indicators and clears needRetry first, even when the
     * data is then rejected.
     */
    public void showHomeData(List<Object> result) {
        hideLoading();
        needRetry = false;
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (adapter == null) return;
        // An empty or null result keeps the rows already on screen; the empty view appears only if
        // the adapter has no rows at all.
        if (result == null || result.isEmpty()) {
            if (adapter.getItems().isEmpty()) {
                showEmpty();
            }
            return;
        }
        // Without a header as the first row nothing is replaced, the empty view is shown and the
        // float update event is still posted.
        if (result.get(0) == null || !(result.get(0) instanceof HomeMainUserInfo)) {//匹配用户信息
            showEmpty();
            EventBus.getDefault().post(new HomeUpdateFloatViewEvent());
            return;
        }
        mainUserInfo = (HomeMainUserInfo) result.get(0);
        HomeMainUserDataBean dataBean = mainUserInfo.getData();
        if (dataBean == null) {
            showEmpty();
            return;
        }
        // An empty pfhbIcon URL stops the floating widget; otherwise the icon loads through Glide
        // with the app context, falls back to the home_icon_piao mipmap on error, and the widget
        // is bound to the activity and started.
        if (floatingWidget != null && !isActivityGone()) {
            String floatUrl = dataBean.getPfhbIcon();
            Logger.i(TAG, "floatUrl = " + floatUrl);
            if (TextUtils.isEmpty(floatUrl)) {
                floatingWidget.stop();
                Logger.i(TAG, "floatingWidget stop ");
            } else {
                floatingWidget.init();
                Glide.with(AppConfig.context)
                        .load(floatUrl)
                        .error(R.mipmap.home_icon_piao)
                        .into(floatingWidget);
                floatingWidget.bindActivity(activity);
                floatingWidget.setDisplayMode(8);
                floatingWidget.start();
                Logger.i(TAG, "floatingWidget start ");
            }
        }
        // Scanning starts after the header and stops at the first VideoTaskInfo whatever its
        // state: remain_time 5 starts the video countdown, while remain_time 1 or a null data
        // object starts nothing, and later video rows are never checked.
        for (int i = 1; i < result.size(); i++) {
            Object o = result.get(i);
            if (o instanceof VideoTaskInfo) {
                VideoTaskInfo info = (VideoTaskInfo) o;
                if (info.getData() != null) {
                    if (info.getData().getRemain_time() > 1) {
                        startVideoCountdown();
                    }
                }
                break;
            }
        }

        // Unlike the video loop, this keeps scanning past list rows with countdown 1 or less and
        // stops only at the first one above 1.
        for (int i = 1; i < result.size(); i++) {
            Object o = result.get(i);
            if (o instanceof HomeTask.DataBean.ListBean) {
                HomeTask.DataBean.ListBean bean = (HomeTask.DataBean.ListBean) o;
                if (bean.getCountdown() > 1) {
                    startTaskCountdown();
                    break;
                }
            }
        }
        // The cash envelope entry is hidden once isBaiYuanFinish is true and shown otherwise.
        if (animationLayout != null) {
            if (dataBean.isBaiYuanFinish()) {
                animationLayout.setVisibility(View.GONE);
            } else {
                animationLayout.setVisibility(View.VISIBLE);
            }
        }

        // The rows are swapped only after every check has passed, so a rejected result never
        // blanks the list.
        hideEmpty();
        items.clear();
        items.addAll(result);
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        // The step countdown starts only when the header's yundongRedTime is above 1, for example
        // 30 but not 1.
        if (mainUserInfo != null && mainUserInfo.getData() != null
                && mainUserInfo.getData().getYundongRedTime() > 1) {
            startStepCountdown();
        }
        // Posted on both this success path and the non-header path above, but not for an empty
        // result or a header with null data.
        EventBus.getDefault().post(new HomeUpdateFloatViewEvent());

    }

    /**
     * Cancelling and purging drops every scheduled tick; the field is nulled so a repeated stop
     * does nothing.
     */
    public void stopStepTimer() {
        if (stepTimer != null) {
            stepTimer.cancel();
            stepTimer.purge();
            stepTimer = null;
        }
    }

    /**
     * Polls from 0 ms and then every 3000 ms; the tick runs on the Timer thread and hands the work
     * to the main thread, where the adapter may be touched. Example: stepSum 1200, service count
     * 1180 and offset 20 give 1200, so there is no redraw.
     */
    public void startStepTimer() {
        if (stepTimerStarted) {
            return;
        }
        Logger.d(TAG, "countdown== startStepTime");
        stepTimerStarted = true;
        stepTimer = new Timer();
        stepTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnMainThread(new DelayedTask() {
                    @Override
                    public void run() {
                        if (stepService != null) {
                            int step = 0;
                            try {
                                // Each poll adds AppConfig.stepOffset to the service count; a
                                // RemoteException keeps the last shown total.
                                step = stepService.getCurrentTimeSportStep() + AppConfig.stepOffset;
                            } catch (RemoteException e) {
                                e.printStackTrace();
                                step = stepSum;
                            }
                            Logger.d(TAG, "----initSetp----onServiceConnected step = " + step);
                            if (stepSum != step) {
                                stepSum = step;
                                updateStepUi();
                            }
                        }
                    }
                });
            }
        }, 0, 3000);
    }

    public void stopMainCountdown() {
        if (mainCountdownTimer != null) {
            mainCountdownTimer.cancel();
            mainCountdownTimer.purge();
            mainCountdownTimer = null;
        }
    }

    public void stopTaskCountdown() {
        if (taskCountdownTimer != null) {
            taskCountdownTimer.cancel();
            taskCountdownTimer.purge();
            taskCountdownTimer = null;
        }
    }

    public void stopVideoCountdown() {
        if (videoCountdownTimer != null) {
            videoCountdownTimer.cancel();
            videoCountdownTimer.purge();
            videoCountdownTimer = null;
        }

    }

    /**
     * Ticks every 1100 ms on the main thread and walks every row, decrementing header task times
     * and the header's yundongRedTime while above 1, so each settles at 1: times 3 becomes 2, then
     * 1, then stays. Only a header row that changed is redrawn.
     */
    public void startStepCountdown() {
        if (stepCountdownRunning) {
            return;
        }
        Logger.d(TAG, "countdown== startStepTime");
        stepCountdownRunning = true;
        mainCountdownTimer = new Timer();
        mainCountdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnMainThread(new DelayedTask() {
                    @Override
                    public void run() {
                        boolean hasUpdate = false;
                        if (adapter != null) {
                            if (items != null && !items.isEmpty()) {
                                for (int i = 0; i < items.size(); i++) {
                                    Object o = items.get(i);
                                    if (o == null) {
                                        continue;
                                    }
                                    if (o instanceof HomeMainUserInfo) {
                                        HomeMainUserInfo mainUserInfo = (HomeMainUserInfo) o;
                                        List<MainHeaderTaskBean> task = mainUserInfo.getTaskBeanList();
                                        if (task != null) {
                                        for (int j = 0; j < task.size(); j++) {
                                            MainHeaderTaskBean bean = task.get(j);
                                            if (bean != null) {
                                                int times = bean.getTimes();
                                                    if (times > 1) {
                                                        bean.setTimes(--times);
                                                        hasUpdate = true;
                                                    }
                                                }
                                            }
                                        }
                                        if (mainUserInfo.getData() != null) {
                                        int yundongRedTime = mainUserInfo.getData().getYundongRedTime();
                                            if (yundongRedTime > 1) {
                                                mainUserInfo.getData().setYundongRedTime(--yundongRedTime);
                                                hasUpdate = true;
                                            }
                                        }
                                        if (hasUpdate) {
                                            adapter.notifyItemChanged(i);
                                        }

                                    }
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    /**
     * Every 1100 ms, decrements remain_time on each VideoTaskInfo row while above 0 and redraws
     * that row, so 2 becomes 1 and then 0; here the floor is 0, not the 1 used by the header
     * countdown.
     */
    public void startVideoCountdown() {
        if (videoCountdownStarted) {
            return;
        }
        Logger.d(TAG, "countdown== startTime");
        videoCountdownStarted = true;
        videoCountdownTimer = new Timer();
        videoCountdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnMainThread(new DelayedTask() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            if (items != null && !items.isEmpty()) {
                                for (int i = 0; i < items.size(); i++) {
                                    Object o = items.get(i);
                                    if (o == null) {
                                        continue;
                                    }
                                    if (o instanceof VideoTaskInfo) {
                                        VideoTaskInfo taskInfo = (VideoTaskInfo) o;
                                        // Rows whose getData() is null are skipped here, while
                                        // showHomeData only checks the first VideoTaskInfo it finds.
                                        if (taskInfo.getData() == null) {
                                            continue;
                                        }
                                        int remainTime = taskInfo.getData().getRemain_time();
                                        if (remainTime > 0) {
                                            taskInfo.getData().setRemain_time(--remainTime);
                                            adapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100);
    }

    /**
     * Same 1100 ms pattern for task list rows: each countdown above 0 drops by one per tick and
     * that row is redrawn, settling at 0.
     */
    public void startTaskCountdown() {
        if (taskCountdownStarted) {
            return;
        }
        Logger.d(TAG, "startTaskTime == startTime");
        taskCountdownStarted = true;
        taskCountdownTimer = new Timer();
        taskCountdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ThreadUtils.runOnMainThread(new DelayedTask() {
                    @Override
                    public void run() {
                        if (adapter != null) {
                            if (items != null && !items.isEmpty()) {
                                for (int i = 0; i < items.size(); i++) {
                                    Object o = items.get(i);
                                    if (o == null) {
                                        continue;
                                    }
                                    if (o instanceof HomeTask.DataBean.ListBean) {
                                        HomeTask.DataBean.ListBean taskInfo = (HomeTask.DataBean.ListBean) o;
                                        int remainTime = taskInfo.getCountdown();
                                        if (remainTime > 0) {
                                            taskInfo.setCountdown(--remainTime);
                                            adapter.notifyItemChanged(i);
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }, 0, 1100);

    }

    /**
     * 收到task更新数据时，更新视图
     */
    public void updateHeaderTasks(List<MainHeaderTaskBean> result) {
        // Needs showHomeData to have set mainUserInfo and onCreate to have built the adapter; it
        // assumes the header is at position 0. After swapping in the new task list it starts the
        // step countdown once any task has times above 1, such as 2.
        if (result == null || mainUserInfo == null) {
            return;
        }
        mainUserInfo.setTaskBeanList(result);
        adapter.notifyItemChanged(0);

        for (int i = 0; i < result.size(); i++) {
            MainHeaderTaskBean beanInfo = result.get(i);
            if (beanInfo == null) {
                continue;
            }
            if (beanInfo.getTimes() > 1) {
                startStepCountdown();
                return;
            }
        }
    }

    @Override
    public void onGoldReceived(GoldBean goldBean, String tab) {
        // The gold value reaches the host as a string made by concatenation; a null bean is
        // ignored.
        if (listener != null && goldBean != null) {
            listener.onGoldChanged("" + goldBean.getGold());
        }
    }

    /**
     * Header retry taps are handed to the host rather than reloading here.
     */
    @Override
    public void onRetry() {
        if (listener != null) {
            listener.onRetry();
        }
    }

    /**
     * 加载失败时的错误处理
     */
    public void onLoadError(String errMsg) {
        // Marks a retry as pending and resets HomeActivity.refreshState to 0, which lets
        // refreshAfterSignIn run again; rows already on screen stay visible.
        Logger.d(TAG, errMsg);
        needRetry = true;
        hideLoading();
        HomeActivity.refreshState = 0;
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
                //获取分类为空时展示空视图
                showEmpty();
            } else {
                hideEmpty();
            }
        }
    }

    /**
     * One-shot: the flag is cleared before requesting, so repeated calls send one request until
     * the next load error sets it again.
     */
    public void retryIfNeeded() {
        if (needRetry) {
            needRetry = false;
            requestData();
        }

    }

    @Override
    public void onSignTask(HomeSignTask task) {

    }

    public void onFloatClick() {

    }

    /**
     * Forwards to the host listener; nothing local changes.
     */
    public void refreshHost() {
        if (listener != null) {
            listener.onRefreshHost();
        }
    }

    /**
     * Only the widget's own stop is called; showHomeData starts it again when a later result
     * carries an icon URL.
     */
    public void stopFloating() {
        if (floatingWidget != null) {
            floatingWidget.stop();
        }

    }

}
