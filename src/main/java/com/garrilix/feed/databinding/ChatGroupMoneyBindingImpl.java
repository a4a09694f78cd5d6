/*
 * Binds the chat_group_money row, which has a money text view and a withdraw text view inside the
 * root layout. mDirtyFlags keeps one bit per input: 0x1 for the money string, 0x2 for the click
 * listener and 0x4 for a full refresh from invalidateAll. Each setter sets its bit and requests a
 * rebind, and executeBindings then updates only the views whose own bit, or the full-refresh bit,
 * is set.
 */
package com.garrilix.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.feed.BR;
import com.garrilix.feed.R;

public class ChatGroupMoneyBindingImpl extends ChatGroupMoneyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView tvUserMoney;
    @NonNull
    private final android.widget.TextView tvWithdraw;

    public ChatGroupMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, tvUserMoney and tvWithdraw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatGroupMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserMoney = (android.widget.TextView) bindings[1];
        this.tvUserMoney.setTag(null);
        this.tvWithdraw = (android.widget.TextView) bindings[2];
        this.tvWithdraw.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both update masks, 0x5 and 0x6, so a full refresh rewrites both
                // the text and the listener.
                mDirtyFlags = 0x4L;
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
        // Two ids are handled and any other returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.userMoney == variableId) {
            setUserMoney((java.lang.String) variable);
        }
        else if (BR.moneyWithdrawOnClick == variableId) {
            setMoneyWithdrawOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserMoney(@Nullable java.lang.String UserMoney) {
        this.mUserMoney = UserMoney;
        synchronized(this) {
            // Sets only the money bit and leaves any pending listener change untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.userMoney);
        super.requestRebind();
    }

    @Override
    public void setMoneyWithdrawOnClick(@Nullable android.view.View.OnClickListener MoneyWithdrawOnClick) {
        this.mMoneyWithdrawOnClick = MoneyWithdrawOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.moneyWithdrawOnClick);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userMoney = this.mUserMoney;
        android.view.View.OnClickListener moneyWithdrawOnClick = this.mMoneyWithdrawOnClick;
        // 0x5 means money changed or a full refresh is pending. Example: if only the listener
        // changed, the flags are 0x2, and 0x2 & 0x5 = 0, so the text is not rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserMoney, userMoney);
        }
        // 0x6 means the listener changed or a full refresh is pending. With flags 0x1 this test
        // gives 0 and the old listener stays. A null listener is still passed on.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvWithdraw.setOnClickListener(moneyWithdrawOnClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
