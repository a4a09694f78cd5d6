/*
 * Base dialog fragment that inflates a subclass layout into a centered, full-width, dimmed dialog
 * that cannot be cancelled, optionally loads an express ad into a container in that layout, and
 * can hide the close button behind a three-step countdown. onCreateView drives setup in a fixed
 * order: window styling, getLayoutId and initView, ad loading, back-key handling, initData, then
 * the countdown when AppConfig settings enable it. The shared dialog-open setting is set to false
 * in onCreate and to true in onDismiss. closeDialog is the common close path: it notifies the
 * optional AdCallback, posts a DialogEvent on the default EventBus, stops the animation and timer,
 * then dismisses allowing state loss.
 */
package com.garrilix.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.airbnb.lottie.LottieAnimationView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.ExpressAdLoader;
import com.garrilix.common.R;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.GoldBean;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdCallback;
import unnamed.DialogEvent;
import unnamed.Logger;
import unnamed.RewardCallback;

/**
 * Subclasses supply the layout id and the view wiring. RewardCallback is implemented with an empty
 * onGoldReceived and with an onError that closes on one error key.
 */
public abstract class BaseYDDialogFragment extends DialogFragment implements RewardCallback {
    protected String TAG = "BaseDialogFragment";
    /**
     * Timer created by startCountDown; it is null when none is running, which is the state
     * cancelTimer restores.
     */
    private CountDownTimer countDownTimer;
    /**
     * Value written next to closeCountDownTv; it starts at 3 and drops by one on each tick.
     */
    private int countDown;
    /**
     * Stops startCountDown from starting a second countdown while one runs; only cancelTimer
     * clears it.
     */
    private boolean countingDown;
    protected boolean isShowing;
    protected View rootView;
    protected ImageView closeImage;
    /**
     * Tag passed to show, reused as the DialogEvent tag that closeDialog posts.
     */
    private String showTag;
    /**
     * Read by the back-key listener: back dismisses the dialog only while this is true.
     */
    protected boolean canDismiss;
    private Object eventData;
    protected Activity activity;
    protected String adPosition;//广告位置
    /**
     * Passed as the third argument to ExpressAdLoader.setParams, alongside adPosition.
     */
    protected String context;
    /**
     * Optional; closeDialog notifies it only for closes flagged as coming from an ad.
     */
    private AdCallback callback;
    /**
     * Subclasses may assign this; closeDialog cancels its animation and drops the reference.
     */
    protected LottieAnimationView lottieView;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected void initData() {
    }

    @Override
    public void onGoldReceived(GoldBean bean,String adName) {

    }

    /**
     * Layouts without tt_express_container skip ads entirely. When ads are hidden the container
     * becomes INVISIBLE, so it still takes up its layout space.
     */
    private void loadAd(View v) {
        FrameLayout adContainer = v.findViewById(R.id.tt_express_container);
        if (adContainer == null)
            return;

        if (AppConfig.settings.isAdHidden()) {
            adContainer.setVisibility(View.INVISIBLE);
        } else {
            // Uses the activity captured in onCreateView, so loadAd has to run after that
            // assignment.
            ExpressAdLoader loader = ExpressAdLoader.create(activity);
            loader.setParams(true, adPosition, context);
            loader.show(activity, adContainer);
        }
    }

    /**
     * Can be called repeatedly; once the timer is gone, a further call only clears the flag again.
     */
    private void cancelTimer() {
        Logger.debug(TAG, "cancelTimerOut");
        countingDown = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Hides the close image and shows 3 in closeCountDownTv, then restores the image when the
     * timer finishes. Needs rootView already inflated. Returns early when initView never set
     * closeImage or when a countdown is already running.
     */
    private void startCountDown() {
        TextView countDownText = rootView.findViewById(R.id.closeCountDownTv);
        if (closeImage == null)
            return;
        if (countingDown)
            return;

        // Clears any leftover timer before the guard is set again, since cancelTimer also resets
        // countingDown.
        cancelTimer();
        countingDown = true;
        closeImage.setVisibility(View.INVISIBLE);
        countDown = 3;

        if (countDownText != null) {
            countDownText.setVisibility(View.VISIBLE);
            countDownText.setText("" + countDown);
        }

        // Runs for 3500 ms with a 1000 ms interval. Each tick writes the current countDown and
        // then decrements it, so the first tick repeats the 3 set above.
        countDownTimer = new CountDownTimer(3500, 1000) {

            @Override
            public void onTick(long l) {
                if (countDownText != null) {
                    countDownText.setText("" + countDown);
                    // The decrement happens only when the text view exists.
                    countDown--;
                }
            }

            @Override
            public void onFinish() {
                if (closeImage != null)
                    closeImage.setVisibility(View.VISIBLE);
                if (countDownText != null)
                    countDownText.setVisibility(View.GONE);
                // Nulls the finished timer and clears countingDown so a later startCountDown can
                // run again.
                cancelTimer();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Writes the shared dialog-open setting before the fragment is created; onDismiss writes
        // the opposite value.
        AppConfig.settings.setDialogOpen(false);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        activity = getActivity();
        Window window = dialog.getWindow();

        // Window styling runs only when both an activity and a window exist. Outside taps and back
        // are made non-cancelling here; back is handled separately by the key listener below.
        if (activity != null && window != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            WindowManager.LayoutParams wmlp = window.getAttributes();
            wmlp.gravity = Gravity.CENTER;//设置弹窗位置
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.82F);//设置window背景色透明度
            window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

            //设置对话框大小
            wmlp.width =  WindowManager.LayoutParams.MATCH_PARENT;

            // Gravity and width take effect only once the modified attributes are written back
            // here.
            window.setAttributes(wmlp);
        }

        rootView = inflater.inflate(getLayoutId(), container, false);
        initView(rootView);

        isShowing = true;

        loadAd(rootView);


        // Consumes every back press, so back never reaches the default cancel handling, and it
        // dismisses only when canDismiss is true. Other keys return false and proceed normally.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (canDismiss) {
                        dismissAllowingStateLoss();
                    }
                    return true;
                }
                return false;
            }
        });
        initData();


        BestInterFullRewardAdPresenter presenter = BestInterFullRewardAdPresenter.getInstance(activity);

        // The countdown starts last, after initView has had the chance to assign closeImage.
        if (AppConfig.settings.isCountDownEnabled()) {
            startCountDown();
        }

        return rootView;
    }

    /**
     * Runs on any dismissal, so the timer is stopped even when closeDialog was not the path taken.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        isShowing = false;
        cancelTimer();
        AppConfig.settings.setDialogOpen(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(FragmentManager manager, String showTag) {
        Logger.info(showTag, "===上报模块===");
        this.showTag = showTag;
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, showTag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, showTag);
        }
    }

    /**
     * Changes only the dialog's own cancel flags; the canDismiss field read by the back-key
     * listener is not updated. Does nothing before the dialog exists.
     */
    protected void setCancelableAndTouchOutside(boolean canDismiss) {
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(canDismiss);
            dialog.setCancelable(canDismiss);
        }
    }

    /**
     * fromAd decides whether the AdCallback receives onAdClose. The DialogEvent is posted on every
     * call, before dismissal. Any exception is printed and otherwise ignored, and the steps after
     * it do not run.
     */
    protected void closeDialog(boolean fromAd) {
        try {
            if (callback != null && fromAd)
                callback.onAdClose();

            EventBus.getDefault().post(new DialogEvent(showTag, eventData));
            if (lottieView != null) {
                lottieView.cancelAnimation();
                lottieView = null;
            }
            cancelTimer();
            isShowing = false;
            dismissAllowingStateLoss();
        } catch (Exception ignored) {
            ignored.printStackTrace();

        }
    }

    /**
     * Sets the same state that DialogFragment.show sets by writing its private mDismissed and
     * mShownByMe fields through reflection. It then adds the fragment with commitAllowingStateLoss
     * so the add commits even after state is saved. If a field is missing, the stack trace is
     * printed and the add still proceeds.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onError(String key) {
        // Only this key closes the dialog, and it counts as an ad close, so callback.onAdClose
        // fires.
        if ("RewardVideoErrorFull".equals(key)) {
            closeDialog(true);
        }
    }

    /**
     * Replaces any earlier callback; passing null turns off the onAdClose notification.
     */
    public void setAdCallback(AdCallback callback) {
        this.callback = callback;
    }

    /**
     * True when the captured activity is absent, destroyed or finishing, or when the fragment is
     * not added or is detached. activity is set only in onCreateView, so this reads true before
     * that runs.
     */
    protected boolean isActivityInvalid() {
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }
}
