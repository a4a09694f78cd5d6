/*
 * Abstract binding for the item_custom_alert list row. It exposes four views as public final
 * fields and holds a bindable CustomAlertEntity that the concrete subclass sets and renders. The
 * static inflate and bind overloads all resolve to that one layout. The non-deprecated overloads
 * pass DataBindingUtil's default binding component.
 */
package com.garrilix.bsdn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.bsdn.R;

public abstract class ItemCustomAlertBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.garrilix.mvvm.room.entity.CustomAlertEntity mCustomAlertEntity;
    // views
    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView rentTimeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView switchText;


    /**
     * The view arguments arrive in the order the implementation reads them from its bindings
     * array. _localFieldCount tells the base class how many observable registrations to reserve.
     */
    protected ItemCustomAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivCustomAlert, com.hjq.shape.layout.ShapeConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatTextView rentTimeText, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView switchText) {
        super(_bindingComponent, _root, _localFieldCount);
            this.rootLayout = rootLayout;
            this.rentTimeText = rentTimeText;
            this.titleText = titleText;
            this.switchText = switchText;
    }

    public abstract void setCustomAlertEntity(@Nullable com.garrilix.mvvm.room.entity.CustomAlertEntity CustomAlertEntity);

  @Nullable
  public com.garrilix.mvvm.room.entity.CustomAlertEntity getCustomAlertEntity() {
    return mCustomAlertEntity;
  }

    @NonNull
    public static ItemCustomAlertBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This fills in the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCustomAlertBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root is used only for layout parameters. With a null root, the
        // view is inflated detached.
        return (ItemCustomAlertBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_alert, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCustomAlertBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCustomAlertBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // This inflates with no parent, so the view is detached and gets no layout parameters from
        // a parent.
        return (ItemCustomAlertBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_custom_alert, null, false, bindingComponent);
    }
    public static ItemCustomAlertBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCustomAlertBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // This wraps a view that was already inflated from item_custom_alert, rather than
        // inflating a new one.
        return (ItemCustomAlertBinding)bind(bindingComponent, view, R.layout.item_custom_alert);
    }
}
