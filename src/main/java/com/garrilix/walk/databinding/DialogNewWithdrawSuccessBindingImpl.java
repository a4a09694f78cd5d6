/*
 * Binds the withdraw-success dialog layout. It maps the inflated views, shows a title made of a
 * fixed prefix plus StringLabels.getText36(), and sends two button clicks to a
 * NewWithdrawSuccessDialog.ClickHandler. Setters and invalidateAll only raise bits in mDirtyFlags
 * and request a rebind. executeBindings then reads and clears those bits under the lock and does
 * the view work. The listeners are attached once and read mClickHandler at click time, so changing
 * the handler never touches the views.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;
import com.garrilix.walk.BR;
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog;

import unnamed.BindingCallbacks;

public class DialogNewWithdrawSuccessBindingImpl extends DialogNewWithdrawSuccessBinding implements BindingCallbacks.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_way_name, 6);
        sViewsWithIds.put(R.id.tv_money, 7);
        sViewsWithIds.put(R.id.tv_money_tip_two, 8);
        sViewsWithIds.put(R.id.fl_ad_container, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogNewWithdrawSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size, indices 0 to 9, which reaches the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private DialogNewWithdrawSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.btnCancel.setTag(null);
        this.closeBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.successTitleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingCallbacks(this, 1);
        mCallback2 = new BindingCallbacks(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops a pending 0x1 bit. That costs nothing,
                // because 0x2 alone makes executeBindings redo every view.
                mDirtyFlags = 0x2L;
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
        // Ids other than clickHandler return false so the caller knows the variable is not in this
        // layout. A value of the wrong type throws ClassCastException.
        if (BR.clickHandler == variableId) {
            setClickHandler((NewWithdrawSuccessDialog.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ClickHandler DialogHandler) {
        // No branch of executeBindings tests 0x1. The stored handler takes effect at the next
        // click, and this bit only makes hasPendingBindings report true until the next pass.
        this.mClickHandler = DialogHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass raises fresh bits for the next pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String androidDataBindingJavaLangStringTvMoneyJavaLangStringTvm = null;
        // Only the invalidate-all bit builds the title. It is computed after construction or
        // invalidateAll, never on a handler change.
        if ((dirtyFlags & 0x2L) != 0) {

            androidDataBindingJavaLangStringTvMoneyJavaLangStringTvm = "恭喜成功"+ com.garrilix.common.utils.StringLabels.getText36();
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnCancel.setOnClickListener(mCallback1);
            this.closeBtn.setOnClickListener(mCallback2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.successTitleTv, androidDataBindingJavaLangStringTvMoneyJavaLangStringTvm);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean dialogHandlerJavaLangObjectNull = false;
                // The check and the call use the same copied handler even if setClickHandler runs
                // between them. With no handler the click is ignored.
                com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ClickHandler dialogHandler = mClickHandler;

                dialogHandlerJavaLangObjectNull = (dialogHandler) != (null);
                if (dialogHandlerJavaLangObjectNull) {

                    dialogHandler.onCancel();
                }
                break;
            }
            // closeBtn's callback lands here and calls onConfirm.
            case 2: {
                // localize variables for thread safety
                com.garrilix.walk.dialog.NewWithdrawSuccessDialog.ClickHandler dialogHandler = mClickHandler;
                boolean dialogHandlerJavaLangObjectNull = false;

                dialogHandlerJavaLangObjectNull = (dialogHandler) != (null);
                if (dialogHandlerJavaLangObjectNull) {

                    dialogHandler.onConfirm();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
