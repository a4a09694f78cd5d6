/*
 * Fills DialogRedResultDiffMoneyBinding from a fourteen-slot array and writes three labels and two
 * margins once per invalidation. The public constructor has mapBindings collect the tagged views
 * into slots 0 to 4 and the id-only views into 5 to 13. The private constructor casts them into
 * the superclass, clears the tags of the five tagged views and calls invalidateAll.
 * executeBindings then runs its single dirty branch. setVariable and onFieldChange track nothing,
 * so they never cause a rebind.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.R;

public class DialogRedResultDiffMoneyBindingImpl extends DialogRedResultDiffMoneyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // top_money_tv maps to slot 6, which the constructor passes as topMoneyTv, while
        // topMoneyTvOld is the tagged view in slot 1. Keeping these indices and the casts in step
        // is what keeps the two similar fields apart.
        sViewsWithIds.put(R.id.top_layout, 5);
        sViewsWithIds.put(R.id.top_money_tv, 6);
        sViewsWithIds.put(R.id.bg_iv, 7);
        sViewsWithIds.put(R.id.avatar_iv, 8);
        sViewsWithIds.put(R.id.flag_iv, 9);
        sViewsWithIds.put(R.id.tag_iv, 10);
        sViewsWithIds.put(R.id.money_tv, 11);
        sViewsWithIds.put(R.id.right_money_tv, 12);
        sViewsWithIds.put(R.id.right_unit_tv, 13);
    }

    public DialogRedResultDiffMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogRedResultDiffMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.RoundedImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the five tagged views, leaving their tags free for other use.
        this.rootLayout.setTag(null);
        this.titleTv.setTag(null);
        this.topMoneyTvOld.setTag(null);
        this.unitTv.setTag(null);
        this.diffTv.setTag(null);
        // Stores this binding on the root, so looking up the binding for that view later returns
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means an invalidateAll that lands
            // mid-bind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.diffTv, com.garrilix.common.utils.StringLabels.getText32() + "仅差");
            // The margins are applied in the same branch as the texts, so every invalidateAll
            // reapplies them. Here 170 and 273 go as the second argument to
            // LottieHelper.setMargins for these two views.
            unnamed.LottieHelper.setMargins(this.topMoneyTvOld, 0, 170, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, "离" + com.garrilix.common.utils.StringLabels.getText36());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitTv, " " + com.garrilix.common.utils.StringLabels.getText32());
            unnamed.LottieHelper.setMargins(this.titleTv, 0, 273, 0, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
