/*
 * Base dialog fragment that shows a centered, full-width, non-cancelable dialog. Subclasses supply
 * the layout and wire the views, and the base can also load an express ad and run a three-second
 * close countdown. onCreateView runs a fixed sequence: window setup, inflate getLayoutId,
 * onInitView, mark showing, load the ad, install the back-key handler, onAfterInitView, then the
 * countdown. Subclasses must set adPosId, fetchMsg and closeIv inside onInitView, because the ad
 * load and the countdown read them afterwards. closeDialog and onDismiss both stop the countdown
 * and clear showing; closeDialog also notifies the callback and posts a DialogEvent carrying
 * showTag.
 */
package com.garrilix.answer.yudong;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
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
import com.garrilix.answer.R;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.GoldBean;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdCallback;
import unnamed.DialogEvent;
import unnamed.Logger;
import unnamed.RewardCallback;

/**
 * 对话框基类，处理所有对话框的公共逻辑
 */
public abstract class BaseYDDialogFragment extends DialogFragment implements RewardCallback {
    protected String logTag = "BaseDialogFragment";

    protected Activity activity;
    protected View rootView;
    protected LottieAnimationView lottieView;

    protected String adPosId;
    protected String fetchMsg;
    protected boolean dismissOnBack;

    // 关闭按钮
    protected ImageView closeIv;
    /**
     * True from view creation until closeDialog or onDismiss; subclasses check it before acting on
     * late results.
     */
    protected boolean showing;

    private String showTag;
    private Object payload;

    private CountDownTimer closeTimer;
    /**
     * Keeps startCountDown from restarting while a countdown is already running.
     */
    private boolean countingDown;
    private int countdown;

    private AdCallback callback;


    /** 加载广告 */
    private void loadExpressAd(View root) {
        FrameLayout layoutAd = root.findViewById(R.id.tt_express_container);
        // Layouts without the ad container skip ads entirely.
        if (layoutAd == null) {
            return;
        }
        if (AppConfig.instance.isAdHidden()) {
            // INVISIBLE rather than GONE keeps the container's space in the layout.
            layoutAd.setVisibility(View.INVISIBLE);
            return;
        }
        ExpressAdLoader expressAdLoader = ExpressAdLoader.create(activity);
        expressAdLoader.setParams(true, adPosId, fetchMsg);
        expressAdLoader.show(activity, layoutAd);
    }

    /** 取消倒计时 */
    private void cancelCountDown() {
        Logger.d(logTag, "cancelTimerOut");
        countingDown = false;
        if (closeTimer != null) {
            closeTimer.cancel();
            closeTimer = null;
        }
    }

    /** 开启倒计时 */
    private void startCountDown() {
        final TextView countdownTv = rootView.findViewById(R.id.closeCountDownTv);
        // Requires a close button assigned by the subclass; without one, nothing happens.
        if (closeIv == null || countingDown) {
            return;
        }
        cancelCountDown();
        countingDown = true;

        // The button stays hidden until onFinish, so the user has to wait before closing.
        closeIv.setVisibility(View.INVISIBLE);
        countdown = 3;
        if (countdownTv != null) {
            countdownTv.setVisibility(View.VISIBLE);
            countdownTv.setText("" + countdown);
        }
        // Each tick shows the current count and then decrements it, so the label steps down from
        // 3. The 3500 ms total leaves room for the last tick before onFinish restores the close
        // button and hides the label.
        closeTimer = new CountDownTimer(3500, 1000) {
            @Override
            public void onTick(long l) {
                if (countdownTv != null) {
                    countdownTv.setText("" + countdown);
                    countdown--;
                }
            }

            @Override
            public void onFinish() {
                if (closeIv != null) {
                    closeIv.setVisibility(View.VISIBLE);
                }
                if (countdownTv != null) {
                    countdownTv.setVisibility(View.GONE);
                }
                cancelCountDown();
            }
        }.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Sets the global dialog flag to false on creation; onDismiss sets it back to true.
        AppConfig.instance.setDialogShowing(false);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        activity = getActivity();
        Window window = dialog.getWindow();
        if (activity != null && window != null) {
            dialog.setCanceledOnTouchOutside(false);
            // Outside touches and system cancel are off by default; subclasses can re-enable them
            // with setDialogCancelable.
            dialog.setCancelable(false);
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            // Transparent window and decor backgrounds plus a MATCH_PARENT width let the inflated
            // layout define the visible card over a 0.82 dim.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setDimAmount(0.82f);
            window.getDecorView().setBackgroundColor(0x00000000);
            windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(windowParams);
        }

        rootView = inflater.inflate(getLayoutId(), container, false);
        onInitView(rootView);
        showing = true;

        loadExpressAd(rootView);

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // BACK is always consumed, so the system never cancels the dialog; it closes only
                // when dismissOnBack is true. Other keys return false and keep their default
                // handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (dismissOnBack) {
                        dismissAllowingStateLoss();
                    }
                    return true;
                }
                return false;
            }
        });
        onAfterInitView();

        BestInterFullRewardAdPresenter adPresenter = BestInterFullRewardAdPresenter.getInstance(activity);
        // The countdown starts last, so the closeIv assigned in onInitView is already available.
        if (AppConfig.instance.shouldShowCloseCountDown()) {
            startCountDown();
        }
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        showing = false;
        cancelCountDown();
        AppConfig.instance.setDialogShowing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Logger.i(tag, "===上报模块===");
        showTag = tag;
        try {
            // Removing first clears any earlier instance of this fragment from the manager before
            // showing again. If either step throws, for example after state is saved, showSafely
            // adds the fragment with state loss allowed.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showSafely(manager, tag);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void onInitView(View rootView);

    protected void onAfterInitView() {
        // 补充实现
    }

    protected void setDialogCancelable(boolean cancelable) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
        }
    }

    protected void closeDialog(boolean clickDismiss) {
        try {
            // The callback hears about the close only when it is user-triggered, that is when
            // clickDismiss is true.
            if (callback != null && clickDismiss) {
                callback.onAdClose();
            }
            // Listeners receive showTag and payload, which tell them which dialog closed.
            EventBus.getDefault().post(new DialogEvent(showTag, payload));
            if (lottieView != null) {
                lottieView.cancelAnimation();
                lottieView = null;
            }
            cancelCountDown();
            showing = false;
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSafely(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Sets the DialogFragment flags that show() itself would set (not dismissed, shown by
            // this fragment), so a later dismiss behaves normally. If a field cannot be set, the
            // error is printed and the add still goes ahead.
            Field dismissd = DialogFragment.class.getDeclaredField("mDismissed");
            dismissd.setAccessible(true);
            dismissd.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field dismissd = DialogFragment.class.getDeclaredField("mShownByMe");
            dismissd.setAccessible(true);
            dismissd.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onError(String errMsg) {
        // Only this error code closes the dialog, and it does so as a user close, so the
        // callback's onAdClose fires.
        if ("RewardVideoErrorFull".equals(errMsg)) {
            closeDialog(true);
            return;
        }
    }

    @Override
    public void onGoldReceived(GoldBean goldBean, String msg) {
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    protected boolean isContextInvalid() {
        // True when the host activity is missing, destroyed or finishing, or when the fragment is
        // not attached. Callers return early in that case instead of touching views.
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }
}
