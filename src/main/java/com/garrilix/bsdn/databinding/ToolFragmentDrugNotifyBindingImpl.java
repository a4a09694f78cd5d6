/*
 * Binds the medicine reminder layout. It finds the layout's views once, hands them to the base
 * binding and wires two click listeners that forward to the fragment variable. Setting the
 * fragment or the view model sets a dirty bit and requests a rebind. executeBindings attaches the
 * listeners only when the all bit 0x4 is set, as after invalidateAll. The listeners read the
 * current fragment when clicked, so replacing the fragment needs no new listeners, and a click
 * with no fragment set does nothing.
 */
package com.garrilix.bsdn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrilix.bsdn.BR;
import com.garrilix.bsdn.R;

public class ToolFragmentDrugNotifyBindingImpl extends ToolFragmentDrugNotifyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with the root in slot 0; for
        // example recycler_view lands in slot 5 and becomes the fifth view passed to the base
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_status_bar, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.iv_setting, 3);
        sViewsWithIds.put(R.id.title_tv_text, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.title_bar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout flStatusBar;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivSetting;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleTvText;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;

    public ToolFragmentDrugNotifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolFragmentDrugNotifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.flStatusBar = (android.widget.FrameLayout) bindings[1];
        this.ivSetting = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.titleTvText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = v -> _internalCallbackOnClick(1, v);
        mCallback2 = v -> _internalCallbackOnClick(2, v);
        // Sets the all bit so the first executeBindings attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the all bit stands in for the fragment and vm
                // bits too.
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
        // Returns false for any id other than fragment or vm, so the caller learns this layout
        // lacks that variable.
        if (BR.fragment == variableId) {
            setFragment((com.garrilix.bsdn.fragment.ToolDrugNotifyFragment) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.garrilix.bsdn.viewmodel.ToolDrugNotifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.garrilix.bsdn.fragment.ToolDrugNotifyFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 marks the fragment as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.garrilix.bsdn.viewmodel.ToolDrugNotifyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 marks the view model as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so a variable set during this pass sets fresh
        // bits and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.bsdn.fragment.ToolDrugNotifyFragment fragment = this.mFragment;
        com.garrilix.bsdn.viewmodel.ToolDrugNotifyViewModel vm = this.mVm;

        // Listeners are attached only after a full invalidation; later fragment changes need no
        // new listeners because each click reads mFragment itself.
        if ((dirtyFlags & 0x4L) != 0) {
            this.imageView.setOnClickListener(mCallback1);
            this.ivSetting.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 1, from the image view, calls clickAddNotify(true); source 2, from the settings
        // icon, calls clickChangeKeepDay; either is skipped while no fragment is set.
        switch(sourceId) {
            case 1: {
                com.garrilix.bsdn.fragment.ToolDrugNotifyFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.clickAddNotify(true);
                }
                break;
            }
            case 2: {
                com.garrilix.bsdn.fragment.ToolDrugNotifyFragment fragment = this.mFragment;
                if (fragment != null) {
                    fragment.clickChangeKeepDay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
