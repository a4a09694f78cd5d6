/*
 * Wires the about-us layout: the back image's click listener is set once per full invalidation,
 * and a click calls closeActivity on whatever proxy is set at that moment. Dirty bit 0x1 records a
 * proxy change and bit 0x2 a full invalidation. setProxy and invalidateAll set these bits,
 * requestRebind schedules executeBindings, and executeBindings takes and clears them under the
 * lock.
 */
package com.common.setting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.common.setting.BR;
import com.common.setting.R;

public class FragmentAboutUsBindingImpl extends FragmentAboutUsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // version_text has only an id, so mapBindings places it in slot 2 by this table; the back
        // image gets slot 1 from its binding tag, and the root gets slot 0.
        sViewsWithIds.put(R.id.version_text, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView ivBack;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;

    public FragmentAboutUsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAboutUsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = v -> _internalCallbackOnClick(1, v);
        // Sets 0x2, so the first executeBindings attaches mCallback1, whose source id 1 selects
        // case 1 in _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them, so a pending 0x1 bit is dropped;
                // nothing is lost, because the listener reads mProxy when clicked.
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
        if (BR.proxy == variableId) {
            // A variable of another type throws ClassCastException here.
            setProxy((com.common.setting.ui.fragment.AboutUsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxy(@Nullable com.common.setting.ui.fragment.AboutUsFragment Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // ViewDataBinding is itself observable, so code listening on this binding for BR.proxy
        // hears about the change.
        notifyPropertyChanged(BR.proxy);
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
        com.common.setting.ui.fragment.AboutUsFragment proxy = this.mProxy;

        // Example: a setProxy after the first pass leaves the flags at 0x1, so this is skipped and
        // the existing listener stays.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.common.setting.ui.fragment.AboutUsFragment proxy = this.mProxy;
                // A click before any proxy is set does nothing.
                if (proxy != null) {
                    proxy.closeActivity();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
