/*
 * Wires the withdraw_task_layout row's go text to the presenter's onVideoClick. The constructor
 * maps seven slots and builds one listener that routes to _internalCallbackOnClick with source id
 * 1. It then calls invalidateAll, which sets dirty bit 0x2, and the first executeBindings attaches
 * that listener. setPresenter only stores the handler and sets bit 0x1, because the listener looks
 * up the presenter at click time instead of capturing it.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

public class WithdrawTaskLayoutBindingImpl extends WithdrawTaskLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are views found by id. Slot 0 is the root, and slot 1 is the go text, which
        // is mapped through its tag because it carries a click expression.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_group, 2);
        sViewsWithIds.put(R.id.left_icon, 3);
        sViewsWithIds.put(R.id.task_title, 4);
        sViewsWithIds.put(R.id.task_progress, 5);
        sViewsWithIds.put(R.id.task_status_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvGo;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;

    public WithdrawTaskLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WithdrawTaskLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGo = (android.widget.TextView) bindings[1];
        // The tag used for mapping is cleared once the view is found.
        this.tvGo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = v -> _internalCallbackOnClick(1, v);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.presenter == variableId) {
            setPresenter((com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.presenter);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler presenter = this.mPresenter;

        // Only a full invalidate sets the listener. A presenter change alone (0x1) skips this
        // step, because the listener already reads mPresenter when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvGo.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId 1 is the only listener; any other id does nothing.
        switch(sourceId) {
            case 1: {
                com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.ClickHandler presenter = this.mPresenter;
                // With no presenter, the click is dropped silently.
                if (presenter != null) {
                    presenter.onVideoClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
