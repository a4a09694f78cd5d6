/*
 * Concrete binding for dialog_withdraw_extra, whose only bound expression is the text of
 * tvMaxMoney. The constructor gathers nine view slots through mapBindings and passes eight of them
 * to the superclass. It keeps the root itself and calls invalidateAll to schedule a binding pass.
 * executeBindings builds the text from two StringLabels values around a literal and sets it only
 * when bit 0x1 is present.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.R;

public class DialogWithdrawExtraBindingImpl extends DialogWithdrawExtraBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 8 are views found by id; slot 0 is the root and slot 1 the tagged tvMaxMoney,
        // which gives the 9 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_iv, 2);
        sViewsWithIds.put(R.id.close_iv, 3);
        sViewsWithIds.put(R.id.shape_bg, 4);
        sViewsWithIds.put(R.id.recycler, 5);
        sViewsWithIds.put(R.id.packet_iv, 6);
        sViewsWithIds.put(R.id.ensure_iv, 7);
        sViewsWithIds.put(R.id.fl_ad_container, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogWithdrawExtraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawExtraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 3 (close_iv) becomes closeIv,
        // slot 7 (ensure_iv) rewardBtn and slot 8 (fl_ad_container) adContainer.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // The binding tag on tvMaxMoney was needed only by mapBindings and is cleared once its
        // slot is filled.
        this.tvMaxMoney.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding tests; this replaces the initial all-ones value
                // of mDirtyFlags.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a refresh requested during this pass is
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String maxMoneyText = null;

        // StringLabels values are read again on every full refresh, so a changed label appears
        // after invalidateAll; a null label would be joined as the text null.
        if ((dirtyFlags & 0x1L) != 0) {
                maxMoneyText = com.garrilix.common.utils.StringLabels.getText36() + "最高10" + com.garrilix.common.utils.StringLabels.getText32();
        }
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxMoney, maxMoneyText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
