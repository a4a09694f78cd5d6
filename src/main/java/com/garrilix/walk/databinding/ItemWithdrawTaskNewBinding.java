/*
 * Gives typed access to the views of the R.layout.item_withdraw_task_new layout and holds one
 * bindable variable, task, a WithdrawFragment.ClickHandler. The static inflate and bind methods
 * all end in ViewDataBinding's inflateInternal or bind for that layout id. Because this class is
 * abstract, what they return is an instance of a subclass that implements setTask. Callers inflate
 * or bind once, then call setTask so that clicks have a handler to reach.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.walk.R;

public abstract class ItemWithdrawTaskNewBinding extends ViewDataBinding {

    @Bindable
    protected WithdrawFragment.ClickHandler task;
    @NonNull
    public final ImageView withdrawButton;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView extraTv;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Six of the passed views are kept as public final fields. The subclass passes views by their
     * slot in its bound-view array, so the parameter order must stay as it is or its casts break.
     */
    protected ItemWithdrawTaskNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView withdrawButton, TextView contentTv, TextView extraTv, ImageView leftIcon, ProgressBar progressBar, ConstraintLayout rootLayout, ShapeView shapeBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.withdrawButton = withdrawButton;
        this.contentTv = contentTv;
        this.extraTv = extraTv;
        this.leftIcon = leftIcon;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
    }

    public static ItemWithdrawTaskNewBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent installed in DataBindingUtil, which is null unless
        // one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true and parent is non-null, the inflated root is added to
        // parent; otherwise parent only supplies the root's layout params.
        return ViewDataBinding.<ItemWithdrawTaskNewBinding>inflateInternal(inflater, R.layout.item_withdraw_task_new, parent, attachToParent, component);
    }

    @Deprecated
    public static ItemWithdrawTaskNewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemWithdrawTaskNewBinding)bind(component, view, R.layout.item_withdraw_task_new);
    }

    @Deprecated
    @NonNull
    public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root's XML layout parameters are not resolved until the caller
        // adds it to a container.
        return ViewDataBinding.<ItemWithdrawTaskNewBinding>inflateInternal(inflater, R.layout.item_withdraw_task_new, null, false, component);
    }

    @NonNull
    public static ItemWithdrawTaskNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setTask(@Nullable WithdrawFragment.ClickHandler task);

  @Nullable
  public WithdrawFragment.ClickHandler getTask() {
    return task;
  }

}
