/*
 * Shows a reward dialog that offers a reward for watching a video ad, with a close button and an
 * animated confirm button. A caller passes the task id, the position and an optional confirm
 * callback through showWithCallback, which stores them before showing the dialog. The click
 * handler later reads all three. Closing and confirming each post a GoldCloseEvent whose label
 * depends on whether the position is the red-packet one or the step one. Confirming either follows
 * the callback's result or falls back to requesting a rewarded video.
 */
package com.garrilix.walk.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.RewardVideoParam;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.common.utils.StringLabels;
import com.garrilix.walk.R;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnalyticsTracker;
import unnamed.AppConfigHolder;
import unnamed.DelayedTask;
import unnamed.Logger;
import unnamed.ThreadUtils;
import unnamed.UserStatus;

/**
 * 运动弹窗
 */
public class NewYunDongRedDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Compared against YunDongEvent.POSITION_RED and POSITION_STEP to pick the close-event label,
     * and passed along in the reward video request.
     */
    private int position;
    private String taskId;

    /**
     * Optional; when it is null, the confirm button goes straight to the reward video request.
     */
    private ConfirmCallback confirmCallback;

    /**
     * The argument bundle stays empty; the dialog's data arrives later through showWithCallback.
     */
    public static NewYunDongRedDialogFragment newInstance() {
        NewYunDongRedDialogFragment newFragment = new NewYunDongRedDialogFragment();
        Bundle bundle = new Bundle();
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Drops the callback reference before closing through the base class, so a later click on the
     * confirm button takes the no-callback path.
     */
    private void dismissDialog() {
        confirmCallback = null;
        super.closeDialog(true);
    }

    /**
     * Builds a request of type 21000 from the stored task id and position and hands it to the base
     * class's loadRewardVideo.
     */
    private void requestRewardVideo() {
        RewardVideoParam rewardVideoParam = new RewardVideoParam();
        rewardVideoParam.setType(21000);
        rewardVideoParam.setTaskId(taskId);
        rewardVideoParam.setPosition(position);
        loadRewardVideo(rewardVideoParam);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.closeIv) {
            // With the remote wrong-click switch at 1 and user status 111, dismissal waits 1500
            // ms; otherwise it happens at once. The close event below is posted immediately in
            // both cases.
            if (AppConfigHolder.config.getXxlWrongClickSwitch() == 1
                    && UserStatus.getStatus() == 111) {
                ThreadUtils.runDelayed(new DelayedTask() {
                    @Override
                    public void run() {
                        dismissDialog();
                    }
                }, 1500);
            } else {
                dismissDialog();
            }
            // The false flag marks a close without claiming. A position that is neither red nor
            // step posts no event.
            if (YunDongEvent.POSITION_RED == position) {
                EventBus.getDefault().post(new GoldCloseEvent("手气" + StringLabels.getRedPacketLabel() + StringLabels.getCoinLabel() + "结果", false));
            } else if (YunDongEvent.POSITION_STEP == position) {
                EventBus.getDefault().post(new GoldCloseEvent("步数" + StringLabels.getRewardLabel(), false));
            }
        } else if (i == R.id.btnIv) {
            if (null != confirmCallback) {
                // The result is a boxed Boolean, so a callback returning null throws
                // NullPointerException when unboxed in the next line; callbacks must return true
                // or false.
                Boolean confirm = confirmCallback.onConfirm();
                // A true result posts the claim event with true and closes without a video. A
                // false result requests the reward video and then closes, just like the
                // no-callback branch.
                if (confirm) {
                    if (YunDongEvent.POSITION_RED == position) {
                        EventBus.getDefault().post(new GoldCloseEvent("手气" + StringLabels.getRedPacketLabel() + StringLabels.getCoinLabel() + "结果", true));
                    } else if (YunDongEvent.POSITION_STEP == position) {
                        EventBus.getDefault().post(new GoldCloseEvent("步数" + StringLabels.getRewardLabel(), true));
                    }
                    AnalyticsTracker.getInstance().trackEvent(AppConfig.eventCategory, "homepg_athletehbopen_click");
                    dismissDialog();
                } else {
                    // 浏览广告
                    requestRewardVideo();
                    AnalyticsTracker.getInstance().trackEvent(AppConfig.eventCategory, "homepg_athletehbopen_click");
                    dismissDialog();
                }
            } else {
                // 浏览广告
                requestRewardVideo();
                AnalyticsTracker.getInstance().trackEvent(AppConfig.eventCategory, "homepg_athletehbopen_click");
                dismissDialog();
            }
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Records a dismiss under the same view id that initView records on display, so each
        // showing is tracked as an open/close pair.
        super.onDismiss(dialog);
        AnalyticsTracker.getInstance().trackDismiss(null, "ydhbtc_view");
    }

    @Override
    protected void initView(View rootView) {
        // The 0.8 dim is applied only when both the dialog and its window exist.
        Dialog datadialog = getDialog();
        if (datadialog != null) {
            Window win = datadialog.getWindow();
            if (null != win) {
                win.setDimAmount(0.8f);
            }
        }

        // Assigned on the inherited field when the view is built, not at construction.
        tag = "YunDongRedDialogFragment";
        ImageView btnIv = rootView.findViewById(R.id.btnIv);
        closeView = rootView.findViewById(R.id.closeIv);
        TextView desc = rootView.findViewById(R.id.desc);
        desc.setText("观看视频广告即可获得" + StringLabels.getRewardLabel());

        //设置点击监听
        closeView.setOnClickListener(this);
        btnIv.setOnClickListener(this);

        // The button is made visible and given the shared double-button animation, which starts
        // once the view is drawn.
        btnIv.setVisibility(View.VISIBLE);
        //设置动画
        Animation animationSet = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim);
        btnIv.setAnimation(animationSet);
        AnalyticsTracker.getInstance().trackView(null, "ydhbtc_view");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_yun_dong_red;
    }

    /**
     * Returning true takes the direct-confirm path; returning false makes the dialog request a
     * reward video.
     */
    public interface ConfirmCallback {
        Boolean onConfirm();
    }

    /**
     * Stores the task id, position and callback before super.show, so they are in place when
     * initView and onClick run. eventTag is set right after showing.
     */
    public void showWithCallback(FragmentManager fragmentManager, String tag, String taskId, int position, ConfirmCallback confirmCallback) {
        this.taskId = taskId;
        this.position = position;
        this.confirmCallback = confirmCallback;
        Logger.debug(this.tag, "taskId = " + taskId);
        super.show(fragmentManager, tag);
        this.eventTag = "运动" + StringLabels.getRedPacketLabel() + "弹窗";
    }
}
