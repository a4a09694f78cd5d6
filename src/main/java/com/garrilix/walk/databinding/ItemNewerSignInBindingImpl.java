/*
 * Binds the newer sign-in row. It maps ten view slots, then on its single dirty bit fills the
 * withdrawable and took labels from string resources formatted with StringLabels values. It has no
 * variables or observed fields, so after the first pass only invalidateAll sets the flag again.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.walk.R;

public class ItemNewerSignInBindingImpl extends ItemNewerSignInBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Views with ids go to slots 3 to 9. Slots 0 to 2 hold the root and the withdrawable and
        // took labels; mapBindings matches them through layout tags, and the constructor clears
        // those tags afterwards.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_bg, 3);
        viewIdMap.put(R.id.tv_day, 4);
        viewIdMap.put(R.id.cl_money, 5);
        viewIdMap.put(R.id.tv_money, 6);
        viewIdMap.put(R.id.v_line_one, 7);
        viewIdMap.put(R.id.iv_icon_signIned, 8);
        viewIdMap.put(R.id.gp_signIned, 9);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemNewerSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }
    private ItemNewerSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slot 5 (cl_money) comes
        // first and slot 9 (gp_signIned) second; withdrawableText is slot 1 and tookText is slot
        // 2.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.Group) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (com.hjq.shape.view.ShapeTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (com.hjq.shape.view.ShapeTextView) bindings[2]
                , (android.view.View) bindings[7]
                );
        // The root is held here because the base class exposes no field for it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.withdrawableText.setTag(null);
        this.tookText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit 0x1 so that the next pass formats both labels again.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Carries the formatted withdrawable label between the two flag checks; it stays null
            // when bit 0x1 is clear, but then the second check also skips setText.
            java.lang.String withdrawableJavaLangStringFormattedWithdrawableString = null;

        if ((dirtyFlags & 0x1L) != 0) {

                // read withdrawable.getResources().getString(R.string.withdrawable, StringLabels.getText36())
                withdrawableJavaLangStringFormattedWithdrawableString = withdrawableText.getResources().getString(R.string.withdrawable, com.garrilix.common.utils.StringLabels.getText36());
        }
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawableText, withdrawableJavaLangStringFormattedWithdrawableString);
            // The took label is formatted inline from R.string.took and StringLabels.getText29().
            // Both labels depend only on resources and StringLabels, so they are set on the first
            // pass or after invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tookText, tookText.getResources().getString(R.string.took, com.garrilix.common.utils.StringLabels.getText29()));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
