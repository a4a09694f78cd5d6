/*
 * Concrete binding for the pay-type dialog; its only expressions are fixed label texts. The
 * constructor gathers fourteen views with mapBindings. Slot 0 is the root, slots 1 to 6 are views
 * that get text, and slots 7 to 13 come from sViewsWithIds. executeBindings builds six strings
 * from literal text plus StringLabels values. It writes them whenever bit 0 of the dirty flags is
 * set, and only invalidateAll sets that bit.
 */
package com.common.withdraw.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.common.withdraw.R;
import com.garrilix.common.utils.StringLabels;

public class DialogWithdrawSelectPayTypeCommonBindingImpl extends DialogWithdrawSelectPayTypeCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Lists only views that get no text; their slots start at 7 because slots 1 to 6 hold the
        // views whose text is written in executeBindings.
        sViewsWithIds.put(R.id.close_iv, 7);
        sViewsWithIds.put(R.id.wx_select_layout, 8);
        sViewsWithIds.put(R.id.wx_iv, 9);
        sViewsWithIds.put(R.id.wx_select_iv, 10);
        sViewsWithIds.put(R.id.zfb_select_layout, 11);
        sViewsWithIds.put(R.id.zfb_iv, 12);
        sViewsWithIds.put(R.id.zfb_select_iv, 13);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;

    public DialogWithdrawSelectPayTypeCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root, six text views and seven views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawSelectPayTypeCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots by field: selectHint 1, wxTitle 2, alipayLabel 4, btnConfirm 6. Slots 3 and 5 stay
        // local as mboundView3 and mboundView5.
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
        this.mboundView0 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[0];
        // The tags on the root and the text views have already been used to find them, so they are
        // cleared after mapping.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.wxTitle.setTag(null);
        this.alipayLabel.setTag(null);
        this.selectHint.setTag(null);
        this.btnConfirm.setTag(null);
        setRootTag(root);
        // Must come after every field is assigned, because the executeBindings it schedules writes
        // into six of these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag, and it covers all six texts.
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
            // Accepts any id and stores nothing, since the layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so an invalidateAll that arrives
            // during the writes below stays set for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All six texts are rewritten together; no single text has its own bit.
        if ((dirtyFlags & 0x1L) != 0) {
            // Literal parts are fixed, and the StringLabels parts are read again at each bind, so
            // a changed label shows up after the next invalidateAll.
            TextViewBindingAdapter.setText(this.mboundView3, "最低0.1" + StringLabels.getMinAmountSuffix());
            TextViewBindingAdapter.setText(this.mboundView5, "任意" + StringLabels.getAnyAmountSuffix());
            TextViewBindingAdapter.setText(this.wxTitle, "微信" + StringLabels.getActionName());
            // Joins three parts with no separator: getAlipayPrefix(), the literal character, then
            // getActionName().
            TextViewBindingAdapter.setText(this.alipayLabel, StringLabels.getAlipayPrefix() + "宝" + StringLabels.getActionName());
            // If getActionName() returns A, the hint becomes the opening literal, then A, then the
            // closing literal, with nothing in between.
            TextViewBindingAdapter.setText(this.selectHint, "请选择" + StringLabels.getActionName() + "方式");
            TextViewBindingAdapter.setText(this.btnConfirm, "立即" + StringLabels.getActionName());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
