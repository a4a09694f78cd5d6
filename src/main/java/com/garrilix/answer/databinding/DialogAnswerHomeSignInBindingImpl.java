/*
 * Concrete binding for the home sign-in dialog: it finds the layout's views once, wires four click
 * listeners and forwards each tap to the current SignClickHandler. Changes are tracked in
 * mDirtyFlags, where bit 0x1 means the handler was set and 0x2 means everything must be rebound.
 * Setters and invalidateAll raise bits and ask for a rebind. executeBindings later takes and
 * clears the bits under the same lock before touching any view.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class DialogAnswerHomeSignInBindingImpl extends DialogAnswerHomeSignInBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-bearing view to its slot in the bindings array. Slots 0 to 3 hold the root,
        // ivClose, tvNormalSign and tvSeniorSign, which are found through their binding tags
        // instead of an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_sign_list, 4);
        sViewsWithIds.put(R.id.cl_sign_way, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
        sViewsWithIds.put(R.id.tv_sign, 7);
        sViewsWithIds.put(R.id.tv_money, 8);
        sViewsWithIds.put(R.id.tv_video_money, 9);
        sViewsWithIds.put(R.id.top_sign_list, 10);
        sViewsWithIds.put(R.id.bottom_sign_list, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivClose;
    @NonNull
    private final android.widget.TextView tvNormalSign;
    @NonNull
    private final android.widget.TextView tvSeniorSign;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;

    public DialogAnswerHomeSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the highest slot index, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogAnswerHomeSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on these views only served to locate them while mapping, so they are cleared.
        this.mboundView0.setTag(null);
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.tvNormalSign = (android.widget.TextView) bindings[2];
        this.tvNormalSign.setTag(null);
        this.tvSeniorSign = (android.widget.TextView) bindings[3];
        this.tvSeniorSign.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = v -> _internalCallbackOnClick(1, v);
        mCallback2 = v -> _internalCallbackOnClick(2, v);
        mCallback3 = v -> _internalCallbackOnClick(3, v);
        mCallback4 = v -> _internalCallbackOnClick(4, v);
        // Sets bit 0x2 so that the first executeBindings attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the all-ones starting value with just the
                // full-rebind bit.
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
        // Any other variable id is ignored and reported with false, so the caller can try
        // elsewhere.
        if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only bit 0x1 is raised, and executeBindings never acts on it. The listeners read
            // mClick at tap time, so a new handler works without touching the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no outside change dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setter racing with this pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler click = this.mClick;

        // For example, after setClick alone the flags are 0x1 and this block is skipped; after
        // invalidateAll they are 0x2 and all four listeners are set again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvSign.setOnClickListener(mCallback1);
            this.ivClose.setOnClickListener(mCallback2);
            this.tvNormalSign.setOnClickListener(mCallback3);
            this.tvSeniorSign.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids follow the callbacks: 1 is tvSign, 2 is ivClose, 3 is tvNormalSign and 4 is
        // tvSeniorSign. Each case reads mClick afresh and does nothing while it is null.
        switch(sourceId) {
            case 1: {
                com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler click = this.mClick;
                if (click != null) {
                    click.onSignListClick();
                }
                break;
            }
            case 2: {
                com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler click = this.mClick;
                if (click != null) {
                    click.onSignWayClick();
                }
                break;
            }
            case 3: {
                com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler click = this.mClick;
                if (click != null) {
                    click.onNormalSignClick();
                }
                break;
            }
            case 4: {
                com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog.SignClickHandler click = this.mClick;
                if (click != null) {
                    click.onSeniorSignClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
