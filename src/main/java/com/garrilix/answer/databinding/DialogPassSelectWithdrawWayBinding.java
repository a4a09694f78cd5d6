/*
 * Declares the abstract binding for the dialog_pass_select_withdraw_way layout, together with its
 * static factories. Each inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this layout id, using DataBindingUtil's default component when none is given, and casts the
 * result to this type. The concrete subclass implements the two setters and keeps the views in
 * step with withdrawWay and click.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.dialog.PassSelectWithdrawWayDialog;
import com.garrilix.common.widget.StrokeTextView;

/**
 * Base for dialog_pass_select_withdraw_way. It exposes the two method layouts and the withdraw
 * button, and holds the bindable withdrawWay and click click.
 */
public abstract class DialogPassSelectWithdrawWayBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout alipayLayout;
    @NonNull
    public final ConstraintLayout wechatLayout;
    @NonNull
    public final StrokeTextView immediateWithdrawView;
    /**
     * Null is allowed. The binding unboxes it with safeUnbox, so null is treated the same as 0.
     */
    @Bindable
    protected Integer mWithdrawWay;
    @Bindable
    protected PassSelectWithdrawWayDialog.ClickProxy mClick;

    /**
     * Receives the views that mapBindings found and passes the local observable field count on to
     * ViewDataBinding. The concrete class passes 0.
     */
    protected DialogPassSelectWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout alipayLayout, ConstraintLayout wechatLayout, StrokeTextView immediateWithdrawView, StrokeTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.alipayLayout = alipayLayout;
        this.wechatLayout = wechatLayout;
        this.immediateWithdrawView = immediateWithdrawView;
    }

    /**
     * Implementations store the value, mark it dirty and request a rebind. The views change on the
     * next executeBindings, not during this call.
     */
    public abstract void setWithdrawWay(@Nullable Integer withdrawWay);

    @Nullable
    public Integer getWithdrawWay() {
        return mWithdrawWay;
    }

    public abstract void setClick(@Nullable PassSelectWithdrawWayDialog.ClickProxy click);

  @Nullable
  public PassSelectWithdrawWayDialog.ClickProxy getClick() {
    return mClick;
  }


    /**
     * Inflates with the default component. When attachToRoot is true the new tree is added to
     * root.
     */
    @NonNull
    public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                             @Nullable Object component) {
        return (DialogPassSelectWithdrawWayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pass_select_withdraw_way, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPassSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so nothing is attached and the root view gets no layout params from
        // a container.
        return (DialogPassSelectWithdrawWayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pass_select_withdraw_way, null, false, component);
    }

    /**
     * Binds a view that was already inflated from dialog_pass_select_withdraw_way.
     */
    public static DialogPassSelectWithdrawWayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPassSelectWithdrawWayBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPassSelectWithdrawWayBinding) bind(component, view, R.layout.dialog_pass_select_withdraw_way);
    }
}
