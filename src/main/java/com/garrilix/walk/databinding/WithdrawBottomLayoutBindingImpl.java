/*
 * Keeps withdraw_bottom_layout in step with its presenter and drives the included task row as a
 * child binding. mDirtyFlags uses bit 0x1 for a new presenter and bit 0x2 for a full invalidate.
 * setPresenter and invalidateAll set these bits and request a rebind. executeBindings takes the
 * bits under the lock, pushes the presenter into taskLayout when either bit is set, then runs the
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner all reach into
 * taskLayout, so parent and child behave as one.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.walk.BR;
import com.garrilix.walk.R;

public class WithdrawBottomLayoutBindingImpl extends WithdrawBottomLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes withdraw_task_layout, whose binding lands in slot 1 of the
        // three-slot array.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"withdraw_task_layout"}, new int[] {1}, new int[] {R.layout.withdraw_task_layout});
        sViewsWithIds = new SparseIntArray();
        // task_container has an id but no expression, so it is found by id and placed in slot 2.
        sViewsWithIds.put(R.id.task_container, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public WithdrawBottomLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WithdrawBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.garrilix.walk.databinding.WithdrawTaskLayoutBinding) bindings[1]
            );
        // Registers taskLayout as a child, so its rebind requests go through this binding.
        setContainedBinding(this.taskLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // A full invalidate also resets the child, so both rebind from scratch.
        taskLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the child counts as pending here too, because executeBindings runs it.
        if (taskLayout.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to the child so both follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        taskLayout.setLifecycleOwner(lifecycleOwner);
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
        // Mask 0x3 covers both bits. After setPresenter alone the flags are 0x1; after
        // invalidateAll they are 0x2. Either way the presenter, even when null, is passed down.
        if ((dirtyFlags & 0x3L) != 0) {
            this.taskLayout.setPresenter(presenter);
        }
        executeBindingsOn(taskLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
