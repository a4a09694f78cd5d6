/*
 * Implements the withdraw-success dialog binding: the constructor collects the layout's views into
 * an array, keeps the ones without ids in private fields, and creates two click listeners that
 * forward to _internalCallbackOnClick. Shared state is the bit mask mDirtyFlags: 0x1 means the
 * click handler changed, 0x2 means the reward count changed, and 0x4 means everything must be
 * bound again. Setters set a bit and request a rebind. Later, executeBindings reads and clears the
 * mask under the lock, writes "+N" into the reward text, and attaches the listeners when the 0x4
 * bit is set.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class DialogTaskWithdrawSuccessBindingImpl extends DialogTaskWithdrawSuccessBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go in slots 4 to 7 of the bindings array. Slots 0 to 3 hold the root,
        // ivClose, tvRewardCount and btnConfirm, which is why the array has 8 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.content_view, 5);
        sViewsWithIds.put(R.id.tip_view, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.TextView tvRewardCount;
    @NonNull
    private final android.widget.TextView btnConfirm;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;

    public DialogTaskWithdrawSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an 8-slot array, using sViewsWithIds to place
        // each view that has an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogTaskWithdrawSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass arguments are read from slots 7, 5, 6 and 4, so each slot and its cast
        // must match the index given in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag that was used to find the view during mapping leaves each view's tag
        // free once binding is set up.
        this.mboundView0.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.tvRewardCount = (android.widget.TextView) bindings[2];
        this.tvRewardCount.setTag(null);
        this.btnConfirm = (android.widget.TextView) bindings[3];
        this.btnConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = v -> _internalCallbackOnClick(1, v);
        mCallback2 = v -> _internalCallbackOnClick(2, v);
        // Marks everything dirty, so the first executeBindings sets both the reward text and the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already stands for every binding.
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
        // Returns false for any variable id this layout does not declare, which lets a caller tell
        // whether the value was accepted. A value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ClickHandler) variable);
        }
        else if (BR.rewardCount == variableId) {
            setRewardCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Only this bit is set. No branch in executeBindings tests 0x1 alone, because the
            // handler is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setRewardCount(@Nullable java.lang.Integer RewardCount) {
        this.mRewardCount = RewardCount;
        synchronized(this) {
            // Bit 0x2 is part of the 0x6 test in executeBindings, so the next pass rewrites the
            // reward text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rewardCount);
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
            // Reading and clearing the mask together under the lock means a setter running during
            // this pass sets its bit again for the next pass, and the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ClickHandler clickHandler = this.mClickHandler;
        java.lang.Integer rewardCount = this.mRewardCount;
        // 0x6 is 0x2 or 0x4. For example, setRewardCount(50) sets 0x2, and the text becomes "+50";
        // a null count clears the text.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRewardCount, rewardCount == null ? null : "+" + rewardCount);
        }
        // Listeners are attached only on full invalidation. After the first pass they stay in
        // place and are not attached again.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnConfirm.setOnClickListener(mCallback1);
            this.ivClose.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1 comes from btnConfirm and calls onDismiss; source 2 comes from ivClose and
        // calls onClose. With no handler set, the click does nothing.
        switch(sourceId) {
            case 1: {
                com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ClickHandler clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onDismiss();
                }
                break;
            }
            case 2: {
                com.garrilix.answer.mvvm.ui.dialog.TaskWithdrawSuccessDialog.ClickHandler clickHandler = this.mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onClose();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
