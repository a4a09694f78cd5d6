/*
 * Declares the typed binding for the finish-task dialog layout. It stores the click handler and
 * reward that the layout reads, and leaves their setters to the subclass that updates the views.
 * Its static factories inflate or bind R.layout.dialog_finish_task through ViewDataBinding with
 * the default component.
 */
package com.garrilix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.R;
import com.garrilix.common.dialog.FinishTaskDialog;

/**
 * Binding for R.layout.dialog_finish_task. It holds the click handler and reward variables that the
 * layout reads, and the concrete subclass applies them to the views.
 */
public abstract class DialogFinishTaskBinding extends ViewDataBinding {

    /**
     * The subclass reads this at click time. It is not copied into any view.
     */
    @Bindable
    protected FinishTaskDialog.ClickHandler mClickHandler;
    /**
     * Boxed so it can be null. The subclass unboxes it with safeUnbox, so null behaves as 0 there.
     */
    @Bindable
    protected Integer mReward;

    /**
     * The base class gets only the component, the root and the local field count. The cl_main view
     * is passed in from slot 4 of the mapped bindings.
     */
    protected DialogFinishTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMain) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setReward(@Nullable Integer reward);

    public abstract void setClickHandler(@Nullable FinishTaskDialog.ClickHandler clickHandler);

  @Nullable
  public FinishTaskDialog.ClickHandler getClickHandler() {
    return mClickHandler;
  }

    @Nullable
    public Integer getReward() {
        return mReward;
    }

    @NonNull
    public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must place the root view, for
        // example as a dialog's content.
        return inflateDetachedWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static DialogFinishTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from dialog_finish_task. The cast in bindWithComponent assumes
     * the returned binding belongs to that layout.
     */
    public static DialogFinishTaskBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogFinishTaskBinding inflateDetachedWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root and false attach are what make this the detached variant behind
        // inflate(LayoutInflater).
        return (DialogFinishTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_finish_task, null, false, component);
    }


    @Deprecated
    @NonNull
    public static DialogFinishTaskBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DialogFinishTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_finish_task, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogFinishTaskBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (DialogFinishTaskBinding) bind(component, view, R.layout.dialog_finish_task);
    }
}
