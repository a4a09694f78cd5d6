/*
 * Abstract binding for the tool_fragment_drug_notify layout. It exposes an image view, a recycler
 * view and a title bar, and has two bindable slots for the owning ToolDrugNotifyFragment and its
 * ToolDrugNotifyViewModel. The concrete subclass implements setFragment and setVm, and the getters
 * return whatever was last stored. The static inflate and bind methods create or attach instances
 * for that layout, and the shorter overloads use DataBindingUtil's default component.
 */
package com.garrilix.bsdn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.bsdn.R;

/**
 * ====================================================
 * 工具页-用药提醒
 * ====================================================
 */
public abstract class ToolFragmentDrugNotifyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.hjq.bar.TitleBar titleBar;
    // variables
    @Bindable
    protected com.garrilix.bsdn.fragment.ToolDrugNotifyFragment mFragment;
    @Bindable
    protected com.garrilix.bsdn.viewmodel.ToolDrugNotifyViewModel mVm;


    /**
     * The view arguments follow the order in which the implementation reads its bindings array.
     * _localFieldCount is the number of observable registrations the base class reserves.
     */
    protected ToolFragmentDrugNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flStatusBar, androidx.appcompat.widget.AppCompatImageView imageView, androidx.appcompat.widget.AppCompatImageView ivSetting, androidx.appcompat.widget.AppCompatTextView titleTvText, androidx.recyclerview.widget.RecyclerView recyclerView, com.hjq.bar.TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
            this.imageView = imageView;
            this.recyclerView = recyclerView;
            this.titleBar = titleBar;
    }

    public abstract void setFragment(@Nullable com.garrilix.bsdn.fragment.ToolDrugNotifyFragment Fragment);

    public abstract void setVm(@Nullable com.garrilix.bsdn.viewmodel.ToolDrugNotifyViewModel Vm);
    /**
     * Returns null until setFragment has stored a fragment.
     */
    @Nullable
    public com.garrilix.bsdn.fragment.ToolDrugNotifyFragment getFragment() {
        return mFragment;
    }
    /**
     * Returns null until setVm has stored a view model.
     */
    @Nullable
    public com.garrilix.bsdn.viewmodel.ToolDrugNotifyViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ToolFragmentDrugNotifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolFragmentDrugNotifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root supplies
        // only layout parameters.
        return (ToolFragmentDrugNotifyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_drug_notify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ToolFragmentDrugNotifyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ToolFragmentDrugNotifyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated with no parent, so it is detached and gets no parent layout
        // parameters.
        return (ToolFragmentDrugNotifyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.tool_fragment_drug_notify, null, false, bindingComponent);
    }
    public static ToolFragmentDrugNotifyBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolFragmentDrugNotifyBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // This wraps an existing view inflated from tool_fragment_drug_notify, rather than
        // creating a new one.
        return (ToolFragmentDrugNotifyBinding)bind(bindingComponent, view, R.layout.tool_fragment_drug_notify);
    }
}
