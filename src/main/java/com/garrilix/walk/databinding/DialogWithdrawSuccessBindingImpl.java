/*
 * Concrete binding for the success dialog. The constructor maps five slots, hands four views to
 * the abstract binding and requests a rebind. Its one expression joins a fixed prefix with the
 * reward name from StringLabels and sets the result on btnConfirm whenever dirty bit 0x1 is set.
 * Nothing is observed, so the text is rebuilt only when that bit is set again, as invalidateAll
 * does.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class DialogWithdrawSuccessBindingImpl extends DialogWithdrawSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // btnConfirm has no id entry. It is found by its binding tag and placed in slot 1, which
        // the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 2);
        sViewsWithIds.put(R.id.top_iv, 3);
        sViewsWithIds.put(R.id.shape_bg, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogWithdrawSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // close_iv in slot 2 becomes btnClose, and the tagged view in slot 1 becomes btnConfirm.
        // shape_bg and top_iv pass through to parameters that are not stored.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.hjq.shape.view.ShapeView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on btnConfirm once it has been mapped.
        this.btnConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit executeBindings tests, so this value is enough to make it
                // rebuild the button text.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings copies and
            // clears the flags.
            return mDirtyFlags != 0;
        }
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
        // The flags are copied and cleared under the lock. If invalidateAll runs while the text is
        // being built, its bit stays set for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = null;
        java.lang.StringBuilder builder = null;
        java.lang.String rewardName = null;
        if ((dirtyFlags & 0x1L) != 0) {

            message = "你已获得";
            builder = new StringBuilder();
            // Read on every pass, so a changed reward name shows after the next rebind. A null
            // return is appended by StringBuilder as the four characters null.
            rewardName = com.garrilix.common.utils.StringLabels.getRewardName();
            builder.append(message).append(rewardName);
            message = builder.toString();
        }
        // message stays null only when the bit is clear. In that case setText is skipped, so the
        // button keeps its earlier text.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
