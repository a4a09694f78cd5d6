/*
 * Typed access to the dialog_delete_alert layout. A subclass resolves the buttons and text views
 * and implements setClickHandler, and getClickHandler returns the protected field as stored. The
 * inflate overloads build the layout and the bind overloads wrap a view inflated from it. The
 * short forms fill in DataBindingUtil's default component before a deprecated long form passes the
 * layout id to ViewDataBinding.
 */
package com.garrilix.bsdn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.bsdn.R;
import com.garrilix.bsdn.dialog.DeleteAlertDialog;

/**
 * Binding for the delete alert dialog. It keeps the confirm and cancel buttons and the clickHandler
 * their clicks are forwarded to.
 */
public abstract class DialogDeleteAlertBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final ShapeTextView btnCancel;

  /**
   * Bindable clickHandler. setClickHandler notifies listeners registered for BrConstants.clickHandler.
   */
  @Bindable
  protected DeleteAlertDialog.ClickHandler clickHandler;

  /**
   * Expects confirm, cancel, content, title in that order, as the subclass takes them from its
   * bindings array.
   */
  protected DialogDeleteAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView btnConfirm, ShapeTextView btnCancel, AppCompatTextView tvContent,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  /**
   * Null clears the clickHandler. The buttons stay wired but their clicks are dropped.
   */
  public abstract void setClickHandler(@Nullable DeleteAlertDialog.ClickHandler clickHandler);

  @Nullable
  public DeleteAlertDialog.ClickHandler getClickHandler() {
    // Null means no handler is set.
    return clickHandler;
  }

  @NonNull
  public static DialogDeleteAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogDeleteAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout joins root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<DialogDeleteAlertBinding>inflateInternal(inflater, R.layout.dialog_delete_alert, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogDeleteAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root view.
    return ViewDataBinding.<DialogDeleteAlertBinding>inflateInternal(inflater, R.layout.dialog_delete_alert, null, false, component);
  }

  public static DialogDeleteAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeleteAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding returned for the delete alert layout id.
    return (DialogDeleteAlertBinding)bind(component, view, R.layout.dialog_delete_alert);
  }
}
