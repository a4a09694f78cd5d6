/*
 * Declares the abstract binding type for the dialog_pass_withdraw_cash_task layout. It has no
 * variables and stores no view fields, so callers reach the inflated views through the
 * ViewDataBinding API, such as getRoot. The inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is given.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.answer.R;

public abstract class DialogPassWithdrawCashTaskBinding extends ViewDataBinding {

    /**
     * Forwards the component, the root view and the local observable field count to
     * ViewDataBinding.
     */
    protected DialogPassWithdrawCashTaskBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeImage, AppCompatTextView titleText, Group contentGroup, AppCompatImageView coinImage, AppCompatTextView amountText, ShapeConstraintLayout cardLayout, ShapeTextView confirmButton, ShapeTextView cancelButton, AppCompatTextView hintText, AppCompatTextView tipText, AppCompatImageView arrowImage, FrameLayout containerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root. With false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        return (DialogPassWithdrawCashTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pass_withdraw_cash_task, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPassWithdrawCashTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the result is detached.
        return (DialogPassWithdrawCashTaskBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_pass_withdraw_cash_task, null, false, component);
    }

    /**
     * Binds a view that was already inflated from dialog_pass_withdraw_cash_task, using the
     * default component.
     */
    public static DialogPassWithdrawCashTaskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPassWithdrawCashTaskBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogPassWithdrawCashTaskBinding) bind(component, view, R.layout.dialog_pass_withdraw_cash_task);
    }
}
