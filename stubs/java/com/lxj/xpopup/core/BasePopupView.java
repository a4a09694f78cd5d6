// Stand-in for XPopup (com.lxj.xpopup), not served by Maven Central: only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * A popup drawn over the activity's decor view: a dimmed full-window layer holding the content
 * inflated from {@link #getImplLayoutId()}. Back and a tap on the dim layer dismiss it as the
 * builder's options say. Hooks, in order: on the first show onCreate, ஜ, onPopupCreate and the
 * content-size hooks; once it has appeared onShow and its other names; on dismiss
 * beforeDismiss, then once it is gone onDismiss, onDismiss2, ދ; onDestroy when the activity is
 * destroyed. As a LifecycleOwner it is started while shown.
 */
public class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    /** Popups of this stand-in live in the activity's own window, so there is no separate dialog. */
    public final Dialog dialog = null;

    private final LifecycleRegistry mLifecycle = new LifecycleRegistry(this);
    private final Box mContentBox;
    private View mImplView;
    private boolean mCreated, mShowing, mDismissing, mDestroyed;
    private OnBackPressedCallback mBackCallback;

    public BasePopupView(@NonNull Context context) {
        super(context);
        mContentBox = new Box(context);
        mContentBox.setClickable(true);
        setOnClickListener(v -> {
            if (info().dismissOnTouchOutside) dismiss();
        });
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    protected int getImplLayoutId() { return 0; }
    protected int getMaxWidth() { return info().maxWidth; }
    protected int getMaxHeight() { return 0; }
    protected int getPopupWidth() { return 0; }
    protected int getPopupHeight() { return 0; }

    /** Where the content sits in the window; subclasses place it. */
    protected FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected PopupAnimation defaultAnimation() { return null; }

    protected void onCreate() {}
    protected void onShow() {}
    protected void beforeDismiss() {}
    protected void onDismiss() {}
    protected void onDestroy() {}

    /** The layer holding the inflated content. */
    public FrameLayout getPopupContentView() { return mContentBox; }

    /** The view inflated from getImplLayoutId(), once the popup was first shown. */
    public View getPopupImplView() { return mImplView; }
    public View getImplView() { return mImplView; }
    public View getContentView() { return mImplView; }

    public boolean isShow() { return mShowing && !mDismissing; }
    public boolean isDismissed() { return !mShowing || mDismissing; }

    PopupInfo info() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        return popupInfo;
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public BasePopupView show() {
        Activity act = activity();
        if (mShowing || mDestroyed || act == null || act.isFinishing()) return this;
        ViewGroup decor = (ViewGroup) act.getWindow().getDecorView();
        if (!mCreated) create(act);
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mShowing = true;
        listenBack(act);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        animate(true, () -> {
            if (!mShowing || mDismissing) return;
            onShow();
            onPopupShow();
            onPopupShown();
            onShowComplete();
            onPopupReady();
            ጆ();
        });
        return this;
    }

    private void create(Activity act) {
        mCreated = true;
        setBackgroundColor(info().shadowBgColor);
        addView(mContentBox, contentLayoutParams());
        int w = getPopupWidth() > 0 ? getPopupWidth() : info().popupWidth;
        int h = getPopupHeight();
        if (w > 0) mContentBox.getLayoutParams().width = w;
        if (h > 0) mContentBox.getLayoutParams().height = h;
        if (getImplLayoutId() != 0) {
            mImplView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), mContentBox, false);
            mContentBox.addView(mImplView);
        }
        if (act instanceof LifecycleOwner) {
            ((LifecycleOwner) act).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) destroy();
            });
        }
        mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        onCreate();
        ஜ();
        onPopupCreate();
        updateContentHeight();
        adjustContentHeight();
        adjustPopupLayout();
        adjustPopupContentHeight();
        ᮐ();
    }

    private void listenBack(Activity act) {
        if (act instanceof ComponentActivity) {
            mBackCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (info().dismissOnBackPressed) dismiss();
                }
            };
            ((ComponentActivity) act).getOnBackPressedDispatcher().addCallback(mBackCallback);
        } else {
            setFocusableInTouchMode(true);
            requestFocus();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (mBackCallback == null && event.getKeyCode() == KeyEvent.KEYCODE_BACK && isShow()) {
            if (event.getAction() == KeyEvent.ACTION_UP && info().dismissOnBackPressed) dismiss();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    public void dismiss() {
        if (!mShowing || mDismissing) return;
        mDismissing = true;
        beforeDismiss();
        if (mBackCallback != null) {
            mBackCallback.remove();
            mBackCallback = null;
        }
        animate(false, () -> {
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            mShowing = false;
            mDismissing = false;
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            onDismiss();
            onDismiss2();
            ދ();
        });
    }

    private void destroy() {
        if (mDestroyed) return;
        mDestroyed = true;
        if (mShowing) {
            if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
            mShowing = false;
        }
        if (mCreated) {
            mLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            onDestroy();
        }
    }

    private void animate(boolean in, Runnable end) {
        PopupAnimation anim = info().popupAnimation != null ? info().popupAnimation : defaultAnimation();
        float from = getResources().getDisplayMetrics().heightPixels;
        if (in) {
            mContentBox.setAlpha(0f);
            if (anim == PopupAnimation.ScaleAlphaFromCenter) {
                mContentBox.setScaleX(0.85f);
                mContentBox.setScaleY(0.85f);
            } else if (anim == PopupAnimation.TranslateFromBottom) {
                mContentBox.setTranslationY(from);
            }
        }
        ViewPropertyAnimator a = mContentBox.animate().setDuration(250).alpha(in ? 1f : 0f);
        if (anim == PopupAnimation.ScaleAlphaFromCenter) a.scaleX(in ? 1f : 0.85f).scaleY(in ? 1f : 0.85f);
        if (anim == PopupAnimation.TranslateFromBottom) a.translationY(in ? 0f : from);
        a.withEndAction(end).start();
    }

    // The same moments under the other names this app's popups override.
    protected void ஜ() {}
    protected void ދ() {}
    protected void onDismiss2() {}
    protected void onPopupCreate() {}
    protected void onPopupShow() {}
    protected void onPopupShown() {}
    protected void onShowComplete() {}
    protected void onPopupReady() {}
    /** Called each time the popup has appeared; the app reloads data here. */
    protected void ጆ() {}
    /** Called once the content is in place, to change the content's layout params. */
    protected void updateContentHeight() {}
    protected void adjustContentHeight() {}
    protected void adjustPopupLayout() {}
    protected void adjustPopupContentHeight() {}
    protected void ᮐ() {}

    /** The content layer: keeps the content within the popup's maximum width and height. */
    private class Box extends FrameLayout {
        Box(Context context) { super(context); }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(clamp(widthMeasureSpec, getMaxWidth()), clamp(heightMeasureSpec, getMaxHeight()));
        }

        private int clamp(int spec, int max) {
            if (max <= 0) return spec;
            int mode = MeasureSpec.getMode(spec);
            int size = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(MeasureSpec.getSize(spec), max);
            return MeasureSpec.makeMeasureSpec(size, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
    }
}
