/*
 * Drives the home screen. The constructor builds the HomeStepView and several sub-presenters and
 * passes itself in as their data callback, while the reward and withdraw models report to the
 * caller's RewardCallback. Page loads go through speedPresenter, and their results come back to
 * onDataResult, which shows list data and then schedules a task reload 300 ms later, so tasks load
 * after the page data. Host lifecycle calls are passed on to the view, and onStop and onRestart
 * stop and start the speed, task and ad presenters. A static userId is overwritten on each page
 * load, so all instances share it.
 */
package com.garrilix.walk.home.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.garrilix.common.bean.walk.FlowRewardBean;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.SignRewardBean;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.walk.home.model.HomeDataModel;
import com.garrilix.walk.home.model.RewardPresenter;
import com.garrilix.walk.home.model.RequestHelper;
import com.garrilix.walk.home.model.SignPresenter;
import com.garrilix.walk.home.model.SpeedPresenter;
import com.garrilix.walk.home.model.TaskPresenter;
import com.garrilix.walk.home.model.AdPresenter;
import com.garrilix.walk.home.model.WithdrawModel;
import com.garrilix.walk.home.view.HomeStepView;

import java.util.List;

import unnamed.CountdownTimer;
import unnamed.DataCallback;
import unnamed.DelayedTask;
import unnamed.HomeListener;
import unnamed.KvStore;
import unnamed.Logger;
import unnamed.ResultCallback;
import unnamed.RewardCallback;
import unnamed.ThreadUtils;
import unnamed.UserManager;

/**
 * 主页网络提速的Presenter
 *
 */
public class HomeNetSpeedPresenter implements DataCallback<Object> {

    private Activity activity;

    private HomeStepView view;

    private SpeedPresenter speedPresenter;

    private TaskPresenter taskPresenter;

    private SignPresenter signPresenter;

    private AdPresenter adPresenter;

    private RewardPresenter rewardPresenter;

    private WithdrawModel withdrawPresenter;

    private RequestHelper seedRequest;

    /**
     * Assigned from outside through setCountdownTimer; updateCountdown does nothing until then.
     */
    private CountdownTimer countdownTimer;
    /**
     * Static, so every instance shares the id written by the latest loadPageData. It is empty
     * until the first load.
     */
    public static String userId = "";


    public HomeNetSpeedPresenter(Activity activity, HomeListener listener, RewardCallback callback) {
        this.activity = activity;
        view = new HomeStepView(activity, this, listener);
        speedPresenter = new SpeedPresenter(this);
        taskPresenter = new TaskPresenter(this);
        signPresenter = new SignPresenter(this);
        adPresenter = new AdPresenter(this);
        rewardPresenter = new RewardPresenter(callback);
        new HomeDataModel();
        withdrawPresenter = new WithdrawModel(callback);
    }

    public HomeStepView getView() {
        return view != null ? view : null;
    }

    // 流量红包开出
    public void handleFlowReward(FlowRewardBean data) {
        if (view != null) {
            view.onFlowReward(data);
        }
        // The stored reward gold and count are reset to zero after the view is told, so the next
        // flow reward starts from zero.
        KvStore.INSTANCE.putDouble("KEY_FLOW_REWARD_GOLD", 0.0);
        KvStore.INSTANCE.putLong("KEY_FLOW_COUNT", 0L);


    }

    // 数据重新加载
    public void reloadData() {
        // Does nothing when no activity is held. Otherwise it reads the current user id each time.
        if (activity != null && taskPresenter != null) {
            String userId = UserManager.getInstance().getUserId();
            taskPresenter.loadTasks(userId);
        }
    }


    public void startFlowReward() {
        if (null == seedRequest) {
            // Built on first use and reused. Success refreshes the view's host, and failure only
            // shows a toast.
            seedRequest = new RequestHelper(new ResultCallback<Object>() {
                @Override
                public void onSuccess(Object result, int code) {

                    if (view != null) {
                        view.refreshHost();
                    }
                }

                @Override
                public void onFailure(String error, int code) {
                    ToastUtils.showToast(error);
                }
            });
        }
        seedRequest.request();

    }

    public void loadPageData(int requestType) {
        if (activity != null && speedPresenter != null) {
            Logger.d("HomeNetSpeedPresenter" ,"---loadPageData----- requestType = "+ requestType);
            // Writes the shared static field before loading, so other readers see the id of the
            // latest load.
            userId = UserManager.getInstance().getUserId();
            speedPresenter.loadPage(userId, requestType);
        }
    }

    public void onSaveState(Bundle outState) {
        // Has no null checks and relies on view, speedPresenter and taskPresenter, which the
        // constructor always sets.
        view.onCreate(outState);
        speedPresenter.saveState(outState);
        taskPresenter.saveState(outState);
    }

    public View getContentView() {
        if (view != null) {
            return view.getRootView();
        }
        return null;
    }

    @Override
    public void onDataResult(Object data, int type) {
        // Drops results that arrive when there is no view or when the activity is finishing or
        // destroyed.
        if (view == null || isActivityGone()) return;

        // Only List payloads are shown, and the type argument is ignored.
        if (data instanceof List) {
            List widgetSignBeans = (List) data;
            view.showHomeData(widgetSignBeans);
        }
        // The task reload is scheduled 300 ms after every accepted result, including results that
        // are not lists.
        ThreadUtils.postDelayed(new DelayedTask() {
            @Override
            public void run() {
                reloadData();
            }
        }, 300);
    }

    @Override
    public void onRequestError(String msg, int code) {
        if (view == null || isActivityGone()) return;
        view.onLoadError(msg);
    }

    private boolean isActivityGone() {
        // A missing activity counts as gone, which blocks every later result.
        if (activity == null) return true;
        if (activity instanceof Activity) {
            Activity a = activity;
            return a.isFinishing() || a.isDestroyed();
        }
        return false;
    }

    public void onResume() {
        if (view != null) {
            // 交由view处理
            view.onResume();
        }
    }

    public void onPause() {
        if (view != null) {
            view.retryIfNeeded();
        }
    }

    public void onStart() {
        if (view != null) {
            view.onShow();
        }
    }

    /**
     * Starts the speed, task and ad presenters again; onStop stops them.
     */
    public void onRestart() {
        if (view != null) {
            view.onDestroy();
        }
        if (speedPresenter != null) {
            speedPresenter.start();
        }
        if (taskPresenter != null) {
            taskPresenter.start();
        }

        if (adPresenter != null) {
            adPresenter.start();
        }

    }

    /**
     * Stops the three sub-presenters so they stay idle until onRestart.
     */
    public void onStop() {
        if (view != null) {
            view.onPause();
        }
        if (speedPresenter != null) {
            speedPresenter.stop();
        }
        if (taskPresenter != null) {
            taskPresenter.stop();
        }
        if (adPresenter != null) {
            adPresenter.stop();
        }


    }

    public void onDestroy() {
        if (view != null) {
            view.stopFloating();
        }
    }


    public void showSignReward(SignRewardBean data) {
        if (view != null) {
            view.onSignReward(data);
        }
    }

    public void showTaskList(List<MainHeaderTaskBean> taskBeans, String welfareUrl) {
        // Nothing happens without a view. Otherwise only the task list is passed on to the header.
        if (view == null) return;
        view.updateHeaderTasks(taskBeans);
    }

    public void sendCoin(String taskId) {
        String userId = UserManager.getInstance().getUserId();
        // Skips the reward when the current user id is null or empty, because TextUtils.isEmpty
        // covers both cases.
        if (rewardPresenter != null && !TextUtils.isEmpty(userId)) {
            rewardPresenter.send(userId, taskId);
        }
    }

    public void requestSign(int coins) {

        if (null != signPresenter) {
            String userId = UserManager.getInstance().getUserId();
            // Coins are sent as a string; for example, 50 becomes "50".
            signPresenter.sign(userId, "" + coins);
        }
    }

    public void showLoading() {
        if (view != null) {
            view.onFloatClick();
        }
    }

    public void hideLoading() {
        if (view != null) {
            view.onHide();
        }
    }

    public void applyWithdraw(String taskId) {
        if (withdrawPresenter != null) {
            // Passes the task id with a fixed second argument, "1".
            withdrawPresenter.request(taskId, "1");
        }
    }

    public void withdraw(String money) {
        if (withdrawPresenter != null) {
            withdrawPresenter.withdraw(money);
        }
    }

    public void setCountdownTimer(CountdownTimer countdownTimer) {
        this.countdownTimer = countdownTimer;
    }

    /**
     * 更新倒计时
     */
    public void updateCountdown(int duration, int reward) {
        if (countdownTimer != null) {
            // Duration is given in seconds and multiplied by a long to get milliseconds; for
            // example, 30 becomes 30000. The long literal stops large durations from overflowing
            // an int.
            countdownTimer.start(duration * 1000L, reward);
        }
    }

    public void onPageChanged(int position, int type) {
    }

}
