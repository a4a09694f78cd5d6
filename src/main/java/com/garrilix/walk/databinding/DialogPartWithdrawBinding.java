package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.common.widget.NumberFlipView;
import com.garrilix.jxjb.ui.dialog.PartWithdrawDialog;
import com.garrilix.walk.R;

/**
 * Base binding for dialog_part_withdraw. It exposes the views that have ids and the two bindable
 * variables, which the generated Impl sets.
 */
public abstract class DialogPartWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final NumberFlipView nfvMoney;

    @Bindable
    protected Integer mPayType;

    @Bindable
    protected PartWithdrawDialog.FinishHandler mEventHandler;

    @NonNull
    public final ShapeConstraintLayout sclTitle;

    @NonNull
    public final AppCompatTextView tvDayRentMoney;

    /**
     * Argument order is fixed by the Impl's super call. clMoney, ivBgLight and ivTitle are passed
     * in but are not kept as fields.
     */
    protected DialogPartWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMoney, FrameLayout flAdContainer, AppCompatImageView ivBgLight, AppCompatImageView ivClose, AppCompatImageView ivTitle, NumberFlipView nfvMoney, ShapeConstraintLayout sclTitle, AppCompatTextView tvDayRentMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdContainer = flAdContainer;
        this.ivClose = ivClose;
        this.nfvMoney = nfvMoney;
        this.sclTitle = sclTitle;
        this.tvDayRentMoney = tvDayRentMoney;
    }

    /**
     * The view must be the root of an inflated dialog_part_withdraw layout.
     */
    public static DialogPartWithdrawBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setPayType(@Nullable Integer payType);

    public abstract void setEventHandler(@Nullable PartWithdrawDialog.FinishHandler eventHandler);

    @NonNull
    public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPartWithdrawBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which Impl class ViewDataBinding builds. The cast holds only for
        // this layout.
        return (DialogPartWithdrawBinding) ViewDataBinding.<DialogPartWithdrawBinding>inflateInternal(inflater, R.layout.dialog_part_withdraw, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogPartWithdrawBinding bindWithComponent(@NonNull View view,
                                                              @Nullable Object component) {
        return (DialogPartWithdrawBinding) ViewDataBinding.<DialogPartWithdrawBinding>bind(component, view, R.layout.dialog_part_withdraw);
    }

    @Deprecated
    @NonNull
    public static DialogPartWithdrawBinding inflateWithComponentNoParent(@NonNull LayoutInflater inflater,
                                                                         @Nullable Object component) {
        // There is no parent, so the root's layout params are not resolved against one.
        return (DialogPartWithdrawBinding) ViewDataBinding.<DialogPartWithdrawBinding>inflateInternal(inflater, R.layout.dialog_part_withdraw, null, false, component);
    }

    @NonNull
    public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
