/*
 * Fills the binding for the dialog_red_ad_result layout from an 8-slot view map and writes the
 * text of two views. With no variables and nothing observed, the single flag 0x1 stands for "texts
 * need writing". invalidateAll sets the flag, executeBindings takes and clears it under the lock,
 * and both texts are then built from literal parts plus StringLabels values.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.utils.StringLabels;
import com.garrilix.walk.R;

public class DialogRedAdResultBindingImpl extends DialogRedAdResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 3);
        sViewsWithIds.put(R.id.bottom_iv, 4);
        sViewsWithIds.put(R.id.top_iv, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.time_tv, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public DialogRedAdResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, slots 1 and 2 are watchVideoBtn and abandonTv found by tag, and
        // slots 3 to 7 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRedAdResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the superclass: bottomIv is slot 4, closeIv slot 3, and the line
        // view from slot 6 is passed through as well.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the tags on the views that were found by tag, once mapping has used them.
        this.abandonTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.watchVideoBtn.setTag(null);
        setRootTag(root);
        // Comes last so the first pass sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so any number of calls leaves a single pending flag.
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
        // No observed fields, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a later invalidateAll from
            // another thread is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only when flag 0x1 is set; abandonTv gets a literal, then getAbandonUnitLabel(),
        // then getAbandonRewardLabel(), joined in that order, and StringLabels is read again on
        // each such pass.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.abandonTv, "放弃最高100" + StringLabels.getAbandonUnitLabel() + StringLabels.getAbandonRewardLabel());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.watchVideoBtn, "看视频" + StringLabels.getWatchVideoLabel());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
