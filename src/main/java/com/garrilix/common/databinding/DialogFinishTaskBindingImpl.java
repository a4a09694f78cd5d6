/*
 * Applies the finish-task dialog's variables to its views. Setters record which variable changed
 * in dirtyFlags and request a rebind. executeBindings later takes a snapshot of those flags,
 * clears them under the lock, and updates only the views tied to the bits that are set. Clicks on
 * the apply text and the close icon go through ClickListener objects with ids 1 and 2 into
 * handleClick, which forwards them to the current click handler. The constructor ends with
 * invalidateAll, so the first pass sets the texts, the listeners and the reward drawables.
 */
package com.garrilix.common.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.garrilix.common.BR;
import com.garrilix.common.R;
import com.garrilix.common.dialog.FinishTaskDialog;
import com.garrilix.common.utils.StringLabels;

import unnamed.ClickListener;

/**
 * dirtyFlags bits: 0x1 is clickHandler changed, 0x2 is reward changed, 0x4 is full rebind. Bits 0x8 to
 * 0x40 only record which branch of reward == 1 a pass took.
 */
public class DialogFinishTaskBindingImpl extends DialogFinishTaskBinding implements ClickListener.Handler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the cl_main id to slot 4 of the bindings array, the slot the constructor hands to
        // the parent as clMain.
        sViewsWithIds.put(R.id.cl_main, 4);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvApply;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivClose;
    @Nullable
    private final View.OnClickListener applyClickListener;
    @Nullable
    private final View.OnClickListener closeClickListener;
    /**
     * Every bit starts set. invalidateAll at the end of the constructor replaces this with 0x4,
     * which still triggers a full pass.
     */
    private long dirtyFlags = -1L;

    public DialogFinishTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 5 slots: the root at 0, the three bound views at 1 to 3, and cl_main
        // at 4 through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogFinishTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on the layout placing a view of that exact reward in the matching slot.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvApply = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.tvApply.setTag(null);
        this.ivClose = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.ivClose.setTag(null);
        setRootTag(root);
        // listeners
        applyClickListener = new ClickListener(this, 1);
        closeClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            {
                // Stays true from construction until the first executeBindings clears the flags,
                // and becomes true again after either setter.
                return dirtyFlags != 0;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone covers everything. The 0x6 test picks up the reward drawables and the 0x4
            // test sets the texts and listeners, so a full pass runs both.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than clickHandler or reward. A value of the wrong type
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.clickHandler == variableId) {
            setClickHandler((FinishTaskDialog.ClickHandler) variable);
        } else if (BR.reward == variableId) {
            setReward((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReward(@Nullable Integer reward) {
        // The field is written before the flag is set, so a pass that sees 0x2 reads the new
        // reward.
        this.mReward = reward;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.reward);
        // Only requests a rebind. The views change on the next executeBindings pass, not inside
        // this call.
        super.requestRebind();
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        switch (sourceId) {
            // mClickHandler is read at click time, so a handler set after binding still gets clicks.
            // With no handler, the click does nothing.
            case 1: {
                // clickHandler != null
                boolean finishTaskJavaLangObjectNull = false;
                // Copying the field to a local keeps the null check and the call on the same
                // object, even if setClickHandler runs in between.
                FinishTaskDialog.ClickHandler clickHandler = mClickHandler;


                finishTaskJavaLangObjectNull = (clickHandler) != (null);
                if (finishTaskJavaLangObjectNull) {


                    clickHandler.onConfirm();

                }
                break;
            }
            // Close icon: forwards to onCancel under the same null rule as the apply case.
            case 2: {
                // clickHandler != null
                boolean finishTaskJavaLangObjectNull = false;
                FinishTaskDialog.ClickHandler clickHandler = mClickHandler;


                finishTaskJavaLangObjectNull = (clickHandler) != (null);
                if (finishTaskJavaLangObjectNull) {


                    clickHandler.onCancel();

                }
                break;
            }
        }
    }

    @Override
    public void setClickHandler(@Nullable FinishTaskDialog.ClickHandler clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // No view reads clickHandler directly; the listeners fetch it on each click. So 0x1
            // alone changes nothing during executeBindings.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets a
            // fresh flag and triggers another pass, so the change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer reward = mReward;
        boolean typeEquals1 = false;
        Drawable drawableStart = null;
        Drawable background = null;

        // Runs on a reward change (0x2) or a full rebind (0x4). Example: setReward(1) sets 0x2,
        // 0x2 & 0x6 is nonzero, typeEquals1 is true, and the first drawable of each pair is
        // loaded.
        if ((dirtyFlags & 0x6L) != 0) {
            // reward == 1
            typeEquals1 = androidx.databinding.ViewDataBinding.safeUnbox(reward) == 1;
            if ((dirtyFlags & 0x6L) != 0) {
                if (typeEquals1) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }

            // Any reward other than 1, including null, gets the second background and start icon.
            background = AppCompatResources.getDrawable(tvApply.getContext(),
                    typeEquals1 ? R.drawable.bg_apply_withdraw_wechat : R.drawable.bg_apply_withdraw_alipay);
            drawableStart = AppCompatResources.getDrawable(tvApply.getContext(),
                    typeEquals1 ? R.drawable.icon_new_wechat : R.drawable.icon_empty_alipay);
        }

        // Only a full rebind touches the texts and listeners. Later setReward or setClickHandler
        // calls leave them as the first pass set them.
        if ((dirtyFlags & 0x4L) != 0) {
            // Joins a fixed prefix with the StringLabels withdraw and task labels, read again on
            // each full rebind.
            TextViewBindingAdapter.setText(this.tvTitle,
                    "\u606d\u559c\u5b8c\u6210\u4eca\u65e5" + StringLabels.getWithdrawText() + StringLabels.getTaskText());
            TextViewBindingAdapter.setText(this.tvApply, "\u7533\u8bf7" + StringLabels.getWithdrawText());
            this.tvApply.setOnClickListener(applyClickListener);
            this.ivClose.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs under the same 0x6 test that loaded the drawables above, so the values applied
            // are those loaded, never the initial nulls.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvApply, drawableStart);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvApply, background);

        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the parent was given a local field count of 0 and nothing
        // is observed.
        return false;
    }
}
