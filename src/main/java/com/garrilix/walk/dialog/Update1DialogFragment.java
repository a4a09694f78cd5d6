/*
 * Shows an app update prompt built directly on DialogFragment. showWithInfo shows the dialog and
 * stores the UpdateInfoBean. The bean's is_force flag decides whether the close button appears and
 * whether back, outside touch and cancel close the dialog; its version name and message fill the
 * text in onResume. Clicks are forwarded to the TaskCallback given to setListener. show removes
 * this instance first and, if the normal show throws, falls back to a reflective add committed
 * allowing state loss.
 */
package com.garrilix.walk.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.auto.AppConfig;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.walk.R;

import java.lang.reflect.Field;

import unnamed.TaskCallback;

/**
 * 更新
 */
public class Update1DialogFragment extends DialogFragment implements View.OnClickListener {

    LinearLayout okButtonLayout;
    TextView titleView, messageView;
    private Dialog dialog;
    private Activity activity;
    private ImageView closeButton;
    private TaskCallback listener;
    private UpdateInfoBean updateInfo;
    /**
     * True from initViews until onDismiss or dismissSafely; returned by isShowing.
     */
    private boolean isDialogShown;

    private void initViews(View rootView) {
        initPlaceholder();
        isDialogShown = true;
        okButtonLayout = (LinearLayout) rootView.findViewById(R.id.ok_btn_layout);
        titleView = (TextView) rootView.findViewById(R.id.exit_app_str);
        messageView = (TextView) rootView.findViewById(R.id.exit_app_str2);
        okButtonLayout.setOnClickListener(this);
        closeButton = rootView.findViewById(R.id.closeIv);
        closeButton.setOnClickListener(this);

        // The close button shows only when info is present and is_force is not 1. Null info hides
        // the button, while onCreateView treats null info as cancelable.
        if (updateInfo != null && updateInfo.getIs_force() != 1) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    public static Update1DialogFragment newInstance() {
        Update1DialogFragment newFragment = new Update1DialogFragment();
        Bundle bundle = new Bundle();
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    public void onClick(View v) {
        // The OK area calls onFinish and the close button calls onStart; this method does not
        // dismiss the dialog itself.
        if (R.id.ok_btn_layout == v.getId()) {
            if (listener != null) {
                listener.onFinish();
            }
        }
        if (R.id.closeIv == v.getId()) {
            if (listener != null) {
                listener.onStart();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        // For example, is_force 1 makes the dialog non-cancelable; any other value, or no info at
        // all, keeps it cancelable.
        final boolean cancelable = updateInfo == null || updateInfo.getIs_force() != 1;
        // Window setup is skipped when no dialog or no activity is available.
        if (dialog != null && null != activity) {
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            window.setDimAmount(0.4f);
            window.setAttributes(lp);
            // The transparent background leaves only the inflated layout visible, centered over a
            // 0.4 dim.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        View view = inflater.inflate(R.layout.dialog_update_app, container, false);
        initViews(view);
        // Back dismisses unless the update is forced, and the key is consumed so
        // default cancel handling does not run.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_BACK == keyCode) {
                    if (cancelable) {
                        dismissSafely();
                    }
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Keeps isShowing accurate however the dialog was closed.
        isDialogShown = false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // The title and message are replaced only when the info, its version name and its message
        // are all present; otherwise the layout's text remains.
        if (updateInfo != null && updateInfo.getVersionname() != null && updateInfo.getMessage() != null) {
            titleView.setText(AppConfig.appName + "新版" + updateInfo.getVersionname());
            messageView.setText("" + updateInfo.getMessage());
        }
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removes this instance from the manager first, so a repeated show adds it afresh. Any
            // exception, such as the one a commit throws after state is saved, falls back to
            // showAllowingStateLoss.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            // Sets DialogFragment's private mDismissed to false and mShownByMe to true, the flags
            // its own show sets. If a field cannot be found or set, the error is printed and the
            // add below still runs.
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

    public void showWithInfo(FragmentManager fragmentManager, String tag, UpdateInfoBean updateInfoBean) {
        // updateInfo is assigned after show is called; initViews, onCreateView and onResume read
        // it when they run.
        show(fragmentManager, tag);
        updateInfo = updateInfoBean;
    }

    public boolean isShowing() {
        return isDialogShown;
    }

    public void setListener(TaskCallback callBack) {
        this.listener = callBack;
    }

    public void dismissSafely() {
        // Clears the flag before dismissing, so isShowing reports false even if
        // dismissAllowingStateLoss throws; such an exception is printed.
        isDialogShown = false;
        try {
            dismissAllowingStateLoss();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private void initPlaceholder() {

    }

}
