/*
 * Fills six text views with strings built from StringLabels values and literal text. The
 * constructor lets mapBindings gather fourteen view slots and passes eleven of them to the
 * superclass. It keeps the root and two amount labels in private fields, clears their binding tags
 * and requests the first pass. executeBindings sets the texts only when bit 0x1 is present, and
 * invalidateAll is the only method here that sets it.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.R;

public class DialogWithdrawSelectPayTypeBindingImpl extends DialogWithdrawSelectPayTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 7 to 13. Slot 0 is the root and slots 1 to 6 are the tagged text views
        // and confirm button, which gives the 14 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_iv, 7);
        sViewsWithIds.put(R.id.wx_select_layout, 8);
        sViewsWithIds.put(R.id.wx_iv, 9);
        sViewsWithIds.put(R.id.wx_select_iv, 10);
        sViewsWithIds.put(R.id.zfb_select_layout, 11);
        sViewsWithIds.put(R.id.zfb_iv, 12);
        sViewsWithIds.put(R.id.zfb_select_iv, 13);
    }
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout rootLayout;
    /**
     * tvMinAmount (slot 3) and tvAnyAmount (slot 5) receive text here but have no field in the
     * superclass, so this class holds them itself.
     */
    @NonNull
    private final android.widget.TextView tvMinAmount;
    @NonNull
    private final android.widget.TextView tvAnyAmount;

    public DialogWithdrawSelectPayTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawSelectPayTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: slot 1 becomes tvSelectHint, slot 2 tvWechat,
        // slot 4 tvAlipay, slot 6 btnConfirm, slot 8 (wx_select_layout) layoutPayTypeOne and slot
        // 11 (zfb_select_layout) layoutPayTypeTwo.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        // The layout's root must be a ShapeConstraintLayout, or this cast throws
        // ClassCastException.
        this.rootLayout = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMinAmount = (android.widget.TextView) bindings[3];
        this.tvMinAmount.setTag(null);
        this.tvAnyAmount = (android.widget.TextView) bindings[5];
        this.tvAnyAmount.setTag(null);
        this.tvWechat.setTag(null);
        this.tvAlipay.setTag(null);
        this.tvSelectHint.setTag(null);
        this.btnConfirm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value, so after construction 0x1 is the only bit
                // the passes ever see.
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
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a refresh requested mid-pass for the following
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String alipayText = null;
        java.lang.String minAmountText = null;
        java.lang.String wechatText = null;
        java.lang.String selectHintText = null;
        java.lang.String confirmText = null;
        java.lang.String anyAmountText = null;

        // Each label is read from StringLabels at bind time and joined with +. For example,
        // selectHintText is a literal prefix, then getText36(), then a literal suffix. Java
        // concatenation turns a null label into the text null rather than throwing.
        if ((dirtyFlags & 0x1L) != 0) {
                alipayText = com.garrilix.common.utils.StringLabels.getText20()+"宝"+com.garrilix.common.utils.StringLabels.getText36();
                minAmountText = "最低0.1"+com.garrilix.common.utils.StringLabels.getText32();
                wechatText = "微信"+com.garrilix.common.utils.StringLabels.getText36();
                selectHintText = "请选择"+com.garrilix.common.utils.StringLabels.getText36()+"方式";
                confirmText = "立即"+com.garrilix.common.utils.StringLabels.getText36();
                anyAmountText = "任意"+com.garrilix.common.utils.StringLabels.getText03();
        }
        // All six strings are built before any view is touched. btnConfirm is a ShapeTextView and
        // takes its text through the same TextView adapter as the plain labels.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinAmount, minAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnyAmount, anyAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWechat, wechatText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlipay, alipayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectHint, selectHintText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, confirmText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
