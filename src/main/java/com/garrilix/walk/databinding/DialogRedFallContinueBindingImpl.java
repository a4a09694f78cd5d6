/*
 * Holds the views of a dialog layout as fields of DialogRedFallContinueBinding and writes one
 * computed label into receiveBtn. The public constructor has mapBindings walk the inflated
 * hierarchy into a ten-slot array. The private constructor casts each slot into the superclass,
 * clears the binding tags and calls invalidateAll. executeBindings later takes and clears the
 * dirty bits under the object lock and sets the button text while bit 0x1 is set. There are no
 * variables or observed fields, so only invalidateAll causes the text to be written again.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.R;

public class DialogRedFallContinueBindingImpl extends DialogRedFallContinueBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 and 1 hold the tagged root and receiveBtn, so id-only views start at 2. Each
        // index must match the bindings[] cast passed to the superclass below; for example,
        // close_iv at 9 becomes the first view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_bg, 2);
        sViewsWithIds.put(R.id.result_avatar_iv, 3);
        sViewsWithIds.put(R.id.result_flag_iv, 4);
        sViewsWithIds.put(R.id.money_desc_tv, 5);
        sViewsWithIds.put(R.id.top_iv, 6);
        sViewsWithIds.put(R.id.pay_type_iv, 7);
        sViewsWithIds.put(R.id.pay_type_desc_iv, 8);
        sViewsWithIds.put(R.id.close_iv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogRedFallContinueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: two tagged views plus eight id entries, indices 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogRedFallContinueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.garrilix.common.widget.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            );
        this.receiveBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting instead of OR-ing works only because 0x1 is the sole bit in use.
                // During construction this also replaces the all-ones field default.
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
            // Reading and clearing inside the lock means an invalidateAll that arrives mid-bind
            // sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiveBtn, "继续抢" + com.garrilix.common.utils.StringLabels.getText24());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
