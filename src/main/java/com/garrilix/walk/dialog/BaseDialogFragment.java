/*
 * Holds the shared set-up of a DialogFragment whose content comes from a subclass layout. onAttach
 * stores the context and host activity under several field names. onCreateView inflates
 * getLayoutId, and onViewCreated styles the window, makes the dialog non-cancelable, runs initView
 * and sets isReady, which onDismiss clears. show and closeDialog tolerate a FragmentManager whose
 * state is already saved, and loadRewardVideo starts a reward video on the stored activity.
 */
package com.garrilix.walk.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.bean.RewardVideoParam;

import unnamed.AdLauncher;

/**
 * Base of the walk dialogs: a full-width dialog on a dimmed, borderless window, built from the
 * subclass's layout. Fields are Java so that subclasses in either language set and read them.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    protected String TAG = "BaseDialogFragment";
    protected String tag;
    protected View closeIv;
    protected View closeView;
    protected Context ctx;
    protected Context mContext;
    protected Activity activity;
    protected Activity mActivity;
    /** What the dialog is, for reports (both spellings are used). */
    protected String moduleType;
    protected String module_type;
    protected String did;
    protected String title;
    protected String dialogName;
    /** The name the dialog's events are reported under. */
    protected String eventTag;
    protected Context context;
    /** True while the dialog's views are built and showing. */
    protected boolean isReady;

    /**
     * Resource id that onCreateView inflates for the dialog body.
     */
    protected abstract int getLayoutId();

    /**
     * Called from onViewCreated after the window is styled and before isReady turns true, so
     * subclasses find and wire their views here.
     */
    protected abstract void initView(View view);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ctx = context;
        mContext = context;
        this.context = context;
        // Taken after super.onAttach, when the host is already set.
        activity = requireActivity();
        mActivity = activity;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is not attached here; the fragment places the returned view.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Full screen width and content height; the transparent background lets the layout
            // draw its own shape.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Back presses and outside touches no longer close the dialog; only explicit dismiss calls
        // do.
        setCancelable(false);
        initView(view);
        isReady = true;
    }

    public boolean isReady() {
        return isReady;
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        // Cleared before super so that code run during dismissal already sees the dialog as not
        // ready.
        isReady = false;
        super.onDismiss(dialog);
    }

    /** Shows the dialog even when the page's state is already saved. */
    public void showSafely(@NonNull FragmentManager manager, @Nullable String tag) {
        show(manager, tag);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // After the state is saved, a normal commit would throw, so the fragment is added with a
        // commit that allows state loss instead.
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            super.show(manager, tag);
        }
    }

    /** Closes the dialog; [fromAd] tells whether an ad closed it. */
    protected void closeDialog(boolean fromAd) {
        // Skipped when the fragment is not added. dismissAllowingStateLoss avoids the same
        // saved-state exception that show works around.
        if (isAdded()) dismissAllowingStateLoss();
    }

    public void dismissDialog(boolean success) {
        closeDialog(success);
    }

    /** Plays the reward video that [param] describes; its reward comes back as that type's event. */
    protected void loadRewardVideo(RewardVideoParam param) {
        // Uses the activity stored in onAttach, so call it only while the fragment is attached.
        AdLauncher.showRewardVideo(activity, param, null, null);
    }
}
