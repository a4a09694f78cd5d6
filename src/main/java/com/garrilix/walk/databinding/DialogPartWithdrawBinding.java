/*
 * Declares the binding for the dialog_part_withdraw layout: five final view references, two
 * bindable variables and static factories. Each factory passes the layout id and a binding
 * component to ViewDataBinding, using the default component unless one is given. ViewDataBinding
 * builds the concrete subclass, and the result is cast back to this type. The type and handler
 * values are written only by the abstract setters that the subclass implements, and they are read
 * back through the getters.
 */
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

public abstract class DialogPartWithdrawBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final NumberFlipView flipView;

    /**
     * Null until setType is called; getType returns it unchanged.
     */
    @Bindable
    protected Integer mType;

    /**
     * Null until setHandler is called; getHandler returns it unchanged.
     */
    @Bindable
    protected PartWithdrawDialog.FinishHandler mHandler;

    @NonNull
    public final ShapeConstraintLayout shapeLayout;

    @NonNull
    public final AppCompatTextView tvDayRentMoney;

    /**
     * clMoney, ivBgLight and ivTitle are accepted but not stored, so they have no public field
     * here.
     */
    protected DialogPartWithdrawBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clMoney, FrameLayout adContainer, AppCompatImageView ivBgLight, AppCompatImageView ivClose, AppCompatImageView ivTitle, NumberFlipView flipView, ShapeConstraintLayout shapeLayout, AppCompatTextView tvDayRentMoney) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivClose = ivClose;
        this.flipView = flipView;
        this.shapeLayout = shapeLayout;
        this.tvDayRentMoney = tvDayRentMoney;
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static DialogPartWithdrawBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return mType;
  }

    /**
     * Implemented by the subclass, which raises a dirty bit and asks for a rebind.
     */
    public abstract void setHandler(@Nullable PartWithdrawDialog.FinishHandler handler);

  @Nullable
  public PartWithdrawDialog.FinishHandler getHandler() {
    return mHandler;
  }

    /**
     * attachToRoot follows LayoutInflater: when it is true, the new views are added to root.
     */
    @NonNull
    public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPartWithdrawBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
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
        // Inflates with no parent and no attaching, so the root element's layout params are not
        // resolved against a parent.
        return (DialogPartWithdrawBinding) ViewDataBinding.<DialogPartWithdrawBinding>inflateInternal(inflater, R.layout.dialog_part_withdraw, null, false, component);
    }

    @NonNull
    public static DialogPartWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
