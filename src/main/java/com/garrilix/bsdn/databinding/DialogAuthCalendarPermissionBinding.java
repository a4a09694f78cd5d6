/*
 * Typed access to the dialog_auth_calendar_permission layout, with a bindable handler field. A
 * subclass resolves the views and implements setClickHandler, while getClickHandler reads the
 * field as stored. The inflate overloads build the layout and the bind overloads wrap an existing
 * view. Each short form fills in DataBindingUtil's default component before a deprecated long form
 * passes the layout id to ViewDataBinding.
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
import com.garrilix.bsdn.dialog.AuthCalendarPermissionDialog;

/**
 * Binding for the calendar permission dialog. It keeps the confirm and cancel buttons and the
 * click clickHandler the layout forwards taps to.
 */
public abstract class DialogAuthCalendarPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnConfirm;

  @NonNull
  public final ShapeTextView btnCancel;

  /**
   * Bindable clickHandler. Replacing it through setClickHandler notifies listeners registered for
   * BrConstants.clickHandler.
   */
  @Bindable
  protected AuthCalendarPermissionDialog.ClickHandler clickHandler;

  /**
   * The parameter order is confirm, cancel, content, title, and the subclass fills it from its
   * bindings array in that order.
   */
  protected DialogAuthCalendarPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView btnConfirm, ShapeTextView btnCancel,
      AppCompatTextView tvContent, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
  }

  /**
   * An implementation stores the value in clickHandler, so getClickHandler returns the last value
   * set, null included.
   */
  public abstract void setClickHandler(@Nullable AuthCalendarPermissionDialog.ClickHandler clickHandler);

  @Nullable
  public AuthCalendarPermissionDialog.ClickHandler getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static DialogAuthCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAuthCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAuthCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the dialog layout is added under root; with false, root is used only
    // for layout parameters.
    return ViewDataBinding.<DialogAuthCalendarPermissionBinding>inflateInternal(inflater, R.layout.dialog_auth_calendar_permission, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAuthCalendarPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must place the root view, for example as a
    // dialog's content.
    return ViewDataBinding.<DialogAuthCalendarPermissionBinding>inflateInternal(inflater, R.layout.dialog_auth_calendar_permission, null, false, component);
  }

  public static DialogAuthCalendarPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAuthCalendarPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the ViewDataBinding that the base bind returns for this layout id.
    return (DialogAuthCalendarPermissionBinding)bind(component, view, R.layout.dialog_auth_calendar_permission);
  }
}
