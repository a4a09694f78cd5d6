/*
 * Binds the withdraw-info list row, a single LinearLayout, to one Lb_list item. setItem and
 * invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the same lock. Bit 0x1 marks a new item and 0x2 a full refresh.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class ItemWithdrawInfoBindingImpl extends ItemWithdrawInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemWithdrawInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a one-slot array. No ids are registered, so only
        // the root view lands, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemWithdrawInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag attaches this binding to it, so the
        // view now leads to this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the refresh bit, so the first frame runs executeBindings even when no item has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a full refresh replaces any pending bits with
                // 0x2 alone. Any non-zero value keeps hasPendingBindings true until
                // executeBindings clears it.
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
        // Only BR.item is accepted, and the cast throws ClassCastException if another type arrives
        // under that id. Every other id makes the method return false.
        if (BR.item == variableId) {
            setItem((com.garrilix.common.bean.xyjb.WithdrawInfoBean.Lb_list) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garrilix.common.bean.xyjb.WithdrawInfoBean.Lb_list Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending refresh bit. For example, right after the constructor the flags
            // go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            // Snapshot and clear under the lock, so a setItem arriving during the rebind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.xyjb.WithdrawInfoBean.Lb_list item = this.mItem;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
