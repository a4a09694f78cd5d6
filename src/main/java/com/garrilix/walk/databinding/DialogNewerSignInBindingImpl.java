/*
 * Keeps the sign-in dialog in step with jlspNum and a click handler. Setters mark bits in
 * mDirtyFlags. executeBindings takes and clears those bits under the lock, computes values first
 * and then writes them. Text and listener setup needs the full-rebind bit 0x4 that invalidateAll
 * sets, while a jlspNum change alone redoes only tvSignIn's drawable and the call to
 * ViewBindingAdapters.setGone on tvVideoHint. Clicks arrive at _internalCallbackOnClick, which
 * reads the current handler.
 */
package com.garrilix.walk.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrilix.common.utils.StringLabels;
import com.garrilix.walk.BR;
import com.garrilix.walk.R;

import unnamed.BindingCallbacks;
import unnamed.ViewBindingAdapters;

/**
 * Binds the sign-in dialog. The action view's start drawable and the video hint follow jlspNum,
 * and three views forward clicks to the handler.
 */
public class DialogNewerSignInBindingImpl extends DialogNewerSignInBinding implements BindingCallbacks.ClickCallback {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have no binding expression the slots 6 to 11. Slots 0 to 5 hold the root
     * and the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_sign_in_top, 6);
        sViewsWithIds.put(R.id.cl_main, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.rv_sign_in, 9);
        sViewsWithIds.put(R.id.barrier_main_top, 10);
        sViewsWithIds.put(R.id.fl_ad_container, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The base constructor has no parameter for this view, for ivClose or for tvVideoHint. They
     * come straight from slots 3, 4 and 5 and live only in this class.
     */
    @NonNull
    private final com.garrilix.common.widget.DrawableCenterTextView tvWithdrawRule;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvVideoHint;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback3;
    /**
     * Listener for tvWithdrawRule, built once with id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback2;
    /**
     * Listener for btnSignIn, built once with id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener clickCallback1;

    /**
     * mapBindings fills a 12-slot array, indexes 0 to 11, from the views under root.
     */
    public DialogNewerSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogNewerSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes nine slots to the base, which keeps btnSignIn, rvSignIn, tvSignIn and tvTitle as
        // public fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags mapBindings read to find each view, so those tags are free again.
        this.btnSignIn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvWithdrawRule = (com.garrilix.common.widget.DrawableCenterTextView) bindings[3];
        this.tvWithdrawRule.setTag(null);
        this.ivClose = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.ivClose.setTag(null);
        this.tvVideoHint = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.tvVideoHint.setTag(null);
        this.tvSignIn.setTag(null);
        // Links the root view to this binding, so DataBindingUtil can find it again.
        setRootTag(root);
        // listeners
        clickCallback3 = new BindingCallbacks(this, 3);
        clickCallback1 = new BindingCallbacks(this, 1);
        clickCallback2 = new BindingCallbacks(this, 2);
        // The full rebind this schedules attaches the three listeners built just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone. Every mask that executeBindings tests
                // includes 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.jlspNum == variableId) {
            setJlspNum((java.lang.Integer) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.jxjb.ui.dialog.NewerSignInDialog.SignInClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJlspNum(@Nullable java.lang.Integer JlspNum) {
        // Marks 0x1, which falls in the 0x5 mask. For example, setting 1 switches tvSignIn to
        // pic_sign_in_video on the next pass, and setting 0 switches it back to bg_transparent.
        this.mJlspNum = JlspNum;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.jlspNum);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.garrilix.jxjb.ui.dialog.NewerSignInDialog.SignInClickHandler Click) {
        // Marks 0x2, but no mask in executeBindings contains 0x2, because the handler is only read
        // at click time.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a setter that runs during this pass sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer jlspNum = this.mJlspNum;
        boolean videoStateInt1 = false;
        Drawable actionDrawable = null;
        java.lang.String withdrawRuleText = null;

        // The 0x5 mask matches a jlspNum change or a full rebind. A null jlspNum unboxes to
        // 0 and counts as not 1.
        if ((dirtyFlags & 0x5L) != 0) {
            videoStateInt1 = ViewDataBinding.safeUnbox(jlspNum) == 1;
            if((dirtyFlags & 0x5L) != 0) {
                if(videoStateInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read jlspNum == 1 ? @drawable/pic_sign_in_video : @drawable/bg_transparent
            actionDrawable = AppCompatResources.getDrawable(tvSignIn.getContext(), videoStateInt1 ? R.drawable.pic_sign_in_video : R.drawable.bg_transparent);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            java.lang.String withdrawLabel = StringLabels.getWithdrawLabel();
            // The rule text needs only a label from StringLabels, so it is built only on a full
            // rebind.
            withdrawRuleText = this.tvWithdrawRule.getResources().getString(R.string.withdraw_rule, withdrawLabel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners are attached only on a full rebind, which happens once after
            // construction and again after any later invalidateAll.
            this.btnSignIn.setOnClickListener(clickCallback1);
            TextViewBindingAdapter.setText(this.tvWithdrawRule, withdrawRuleText);
            this.tvWithdrawRule.setOnClickListener(clickCallback2);
            this.ivClose.setOnClickListener(clickCallback3);
            TextView videoHintView = this.tvVideoHint;
            // The hint text is built from two StringLabels parts and is not tied to jlspNum. Only
            // the hint's visibility follows jlspNum.
            TextViewBindingAdapter.setText(videoHintView, videoHintView.getResources().getString(R.string.see_video_to_take_award,
                    StringLabels.getVideoAwardLead(), StringLabels.getVideoAwardTail()));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The hint visibility and the action drawable come from the same jlspNum == 1 test,
            // so they always change together.
            ViewBindingAdapters.setGone(this.tvVideoHint, videoStateInt1);
            TextViewBindingAdapter.setDrawableStart(this.tvSignIn, actionDrawable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId 1 is btnSignIn, which calls onSignInClick. 2 is tvWithdrawRule, which calls
        // onRuleClick. 3 is ivClose, which calls onCloseClick. With a null handler a click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // Local copy so the null check and the call see the same handler even if setClick
                // runs in between.
                com.garrilix.jxjb.ui.dialog.NewerSignInDialog.SignInClickHandler click = mClick;
                if (click != null) {
                    click.onSignInClick();
                }
                break;
            }
            case 2: {
                // Same pattern as case 1, here ending in onRuleClick.
                com.garrilix.jxjb.ui.dialog.NewerSignInDialog.SignInClickHandler click = mClick;
                if (click != null) {
                    click.onRuleClick();
                }
                break;
            }
            case 3: {
                // Same pattern, here ending in onCloseClick.
                com.garrilix.jxjb.ui.dialog.NewerSignInDialog.SignInClickHandler click = mClick;
                if (click != null) {
                    click.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 video state, 0x2 click handler, 0x4 rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
