/*
 * Wires the pass-withdraw row. mapBindings fills an eight-slot array from the id table, with slot
 * 0 as the root. The private constructor hands slots 1 to 7 to the base class in its parameter
 * order rather than slot order. setItem stores the WithdrawList, raises dirty bit 0x1 and requests
 * a rebind, while invalidateAll uses bit 0x2. executeBindings consumes the flags under the lock.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class ItemPassWithdrawBindingImpl extends ItemPassWithdrawBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the bindings array; for example,
        // scl_immediately_withdraw sits in slot 6 and is passed third to the base constructor.
        sViewsWithIds.put(R.id.iv_pass_bg, 1);
        sViewsWithIds.put(R.id.iv_withdrawed, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
        sViewsWithIds.put(R.id.tv_highest, 4);
        sViewsWithIds.put(R.id.tv_withdraw_condition, 5);
        sViewsWithIds.put(R.id.scl_immediately_withdraw, 6);
        sViewsWithIds.put(R.id.view_line, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPassWithdrawBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers the root at slot 0 plus the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPassWithdrawBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go out of numeric order (1, 2, 6, 4, 3, 5, 7) to match the base parameter list, so
        // tvMoney receives slot 3 and tvHighest slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0x2 marks a full invalidation; starting from it keeps hasPendingBindings true until
        // the first pass.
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
        // Only BR.item is handled; any other id leaves state untouched and returns false.
        if (BR.item == variableId) {
            setItem((com.garrilix.common.bean.xyjb.WithdrawInfoBean.WithdrawList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garrilix.common.bean.xyjb.WithdrawInfoBean.WithdrawList Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR preserves a pending invalidate bit, so a set before the first pass yields
            // 0x3.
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
        // The flags are read and cleared together under the lock so that no concurrent set is lost
        // between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.bean.xyjb.WithdrawInfoBean.WithdrawList item = this.mItem;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
