/*
 * Fills DialogRedWaitFirstWithdrawBinding from an eighteen-slot array and writes the message,
 * title and wait labels once per invalidation. mapBindings puts the tagged root and three tagged
 * TextViews in slots 0 to 3 and the fourteen id-only views in 4 to 17. The private constructor
 * casts them in superclass order, keeps the root ConstraintLayout privately, clears the four tags
 * and calls invalidateAll. That sets dirty bit 0x1 and requests a rebind. executeBindings then
 * builds each text by joining StringLabels values with fixed literals.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.R;

public class DialogRedWaitFirstWithdrawBindingImpl extends DialogRedWaitFirstWithdrawBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each index must equal the slot the constructor casts for that view. For example,
        // R.id.gray at 13 becomes grayShapeView and R.id.green at 11 becomes greenShapeView, so
        // renumbering here without changing the casts would feed the wrong ShapeView.
        sViewsWithIds.put(R.id.shape_bg, 4);
        sViewsWithIds.put(R.id.top_shape, 5);
        sViewsWithIds.put(R.id.avatar_iv, 6);
        sViewsWithIds.put(R.id.top_text_tv, 7);
        sViewsWithIds.put(R.id.unit_tv, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.view_bg, 10);
        sViewsWithIds.put(R.id.green, 11);
        sViewsWithIds.put(R.id.green_desc_tv, 12);
        sViewsWithIds.put(R.id.gray, 13);
        sViewsWithIds.put(R.id.gray_desc_tv, 14);
        sViewsWithIds.put(R.id.ensure_tv, 15);
        sViewsWithIds.put(R.id.close_iv, 16);
        sViewsWithIds.put(R.id.tt_ad_container, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRedWaitFirstWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest index, 17 for tt_ad_container; mapBindings sizes its
        // array from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DialogRedWaitFirstWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrilix.common.widget.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[16]
            , (com.hjq.shape.view.ShapeTextView) bindings[15]
            , (com.hjq.shape.view.ShapeView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.hjq.shape.view.ShapeView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[9]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.view.ShapeView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (com.hjq.shape.view.ShapeView) bindings[10]
            );
        // The root is held only by this subclass, not by a superclass field, and its tag is
        // cleared along with the three labels below.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTv.setTag(null);
        this.titleTv.setTag(null);
        this.waitTv.setTag(null);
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
        // Returns true between invalidateAll and the next executeBindings. The field's all-ones
        // default is already replaced by 0x1 when the constructor calls invalidateAll.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock before any text is set lets a concurrent invalidateAll
            // schedule another pass instead of being wiped out.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Each label is rebuilt from scratch by string concatenation on every pass, so later
            // changes to the StringLabels results appear only after another invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTv, "快" + com.garrilix.common.utils.StringLabels.getText36() + "啦，请确认" + com.garrilix.common.utils.StringLabels.getText40() + "信息");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, com.garrilix.common.utils.StringLabels.getText36() + com.garrilix.common.utils.StringLabels.getText04() + "确认通知");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waitTv, "待" + com.garrilix.common.utils.StringLabels.getText36() + com.garrilix.common.utils.StringLabels.getText03());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
