/*
 * Binds the target-withdraw dialog layout. It maps the layout's views, fills three text views from
 * label lookups and string resources, and wires two clicks to a TargetWithdrawDialog.ClickHandler.
 * mDirtyFlags is the state the methods share: invalidateAll and setHandler set bits and request a
 * rebind, and executeBindings takes and clears those bits under the object lock before it touches
 * any view. Both listeners are BindingCallbacks that report back through _internalCallbackOnClick.
 * That method reads mHandler when the click happens, so a handler set after binding still takes
 * effect.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;
import com.garrilix.walk.dialog.TargetWithdrawDialog;

import unnamed.BindingCallbacks;

public class DialogTargetWithdrawBindingImpl extends DialogTargetWithdrawBinding implements BindingCallbacks.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts =
        null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the layout ids of views that have no binding expression to fixed slots, 5 to 11, in
        // the 12-entry bindings array. Slots 0 to 4 are filled from the tagged root and bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_out_bg, 5);
        sViewsWithIds.put(R.id.iv_red_bg, 6);
        sViewsWithIds.put(R.id.iv_tip_word, 7);
        sViewsWithIds.put(R.id.gl_one, 8);
        sViewsWithIds.put(R.id.tv_money, 9);
        sViewsWithIds.put(R.id.cl_btn, 10);
        sViewsWithIds.put(R.id.v_line_one, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvWithdrawWay;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView tvSecondTip;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public DialogTargetWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the views by index, as the
        // private constructor expects. The length of 12 is one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludedLayouts, sViewsWithIds));
    }
    private DialogTargetWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[11]
            );
        this.closeIv.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.tvWithdrawWay = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.tvWithdrawWay.setTag(null);
        this.tvSecondTip = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.tvSecondTip.setTag(null);
        this.withdrawBtn.setTag(null);
        // Ties the root view to this binding, so DataBindingUtil.getBinding on the root returns
        // this object.
        setRootTag(root);
        // listeners
        mCallback2 = new BindingCallbacks(this, 2);
        mCallback1 = new BindingCallbacks(this, 1);
        // Comes last so that the first bind sees every view and listener field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-rebind bit, which also drops a pending 0x1.
                // That is harmless, because executeBindings never tests 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (BR.handler == variableId) {
            setHandler((TargetWithdrawDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable TargetWithdrawDialog.ClickHandler WithdrawData) {
        this.mHandler = WithdrawData;
        synchronized(this) {
            // Only the handler bit is marked. executeBindings never tests 0x1, so no view is
            // reset, and the new handler is used from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a flag that is set while views update, so the
        // next pass picks it up instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String withdrawWayText = null;
        java.lang.String secondTipText = null;
        java.lang.String confirmText = null;

        // Texts are recomputed only on a full rebind. Because the labels come from static calls, a
        // later label change shows only after invalidateAll. The button text is a fixed prefix
        // joined to the withdraw label.
        if ((dirtyFlags & 0x2L) != 0) {
            // read StringLabels.getAccountLabel()
            secondTipText = com.garrilix.common.utils.StringLabels.getAccountLabel();
            // read StringLabels.getWithdrawLabel()
            confirmText = com.garrilix.common.utils.StringLabels.getWithdrawLabel();
            // read tvSecondTip.getResources().getString(R.string.second_to_account, secondTipText)
            secondTipText = tvSecondTip.getResources().getString(R.string.second_to_account, secondTipText);
            // read "立即" + confirmText
            confirmText = "立即" + confirmText;
            // read tvWithdrawWay.getResources().getString(R.string.only_alipay_withdraw_way, StringLabels.getPayChannelLabel(), StringLabels.getWithdrawLabel())
            withdrawWayText = tvWithdrawWay.getResources().getString(R.string.only_alipay_withdraw_way, com.garrilix.common.utils.StringLabels.getPayChannelLabel(), com.garrilix.common.utils.StringLabels.getWithdrawLabel());
        }
        // Listeners are set in the same pass as the texts, so both are in place from the first
        // bind.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeIv.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWithdrawWay, withdrawWayText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondTip, secondTipText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawBtn, confirmText);
            this.withdrawBtn.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // withdrawData
        TargetWithdrawDialog.ClickHandler withdrawData = mHandler;
        // withdrawData != null
        boolean withdrawDataJavaLangObjectNull = false;



        // Id 1 is the withdraw button and id 2 is the close icon. Any other id does nothing, and a
        // null handler turns either click into a no-op.
        switch(sourceId) {
            case 1: {
                // withdrawData != null
                withdrawDataJavaLangObjectNull = (withdrawData) != (null);
                if (withdrawDataJavaLangObjectNull) {


                    withdrawData.onWithdrawClick();
                }
                break;
            }
            case 2: {
                // withdrawData != null
                withdrawDataJavaLangObjectNull = (withdrawData) != (null);
                if (withdrawDataJavaLangObjectNull) {


                    withdrawData.onCloseClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): withdrawData
        flag 1 (0x2L): null
    flag mapping end*/
}
