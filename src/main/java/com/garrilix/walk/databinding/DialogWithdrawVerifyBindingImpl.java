/*
 * Concrete binding for the verify dialog. The constructor maps six slots, passes all of them to
 * the abstract binding, and requests a first rebind. No variables are stored and no fields are
 * observed. executeBindings only clears the dirty flags, so the views keep whatever the layout or
 * caller set on them.
 */
package com.garrilix.walk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public class DialogWithdrawVerifyBindingImpl extends DialogWithdrawVerifyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Field names differ from the ids: tv_msg feeds tvContent and iv feeds ivImage. The root is
        // slot 0, so 6 slots are mapped.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        // verify_btn in slot 3 feeds btnConfirm. btnCancel in slot 5 is the only id here that
        // matches its field name.
        sViewsWithIds.put(R.id.verify_btn, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
    }

    public DialogWithdrawVerifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogWithdrawVerifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the superclass constructor: btnCancel, ivImage, title, tvContent,
        // btnConfirm, then the root in slot 0.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        // rootLayout is the root from slot 0. Clearing its plain tag drops the mapping marker
        // before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until the scheduled
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist for this layout, so clearing the flags is all a rebind does.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
