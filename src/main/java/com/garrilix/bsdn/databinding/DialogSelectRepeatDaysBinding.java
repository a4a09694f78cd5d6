/*
 * Typed access to the dialog_select_repeat_days layout. Its list and its primary and secondary
 * buttons are final fields, and clickHandler is a protected bindable field. A subclass resolves
 * the views and supplies setClickHandler, while getClickHandler returns the field unchanged. The
 * inflate overloads build the layout and the bind overloads wrap an existing view. Each short form
 * adds DataBindingUtil's default component and forwards to a deprecated long form that passes the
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
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.bsdn.R;
import com.garrilix.bsdn.dialog.SelectRepeatDaysDialog;

/**
 * Binding for the repeat-days dialog. It exposes the list and two buttons, plus the clickHandler the
 * layout calls.
 */
public abstract class DialogSelectRepeatDaysBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeTextView btnPrimary;

  @NonNull
  public final ShapeTextView btnSecondary;

  /**
   * Bindable clickHandler. Changes made through setClickHandler notify listeners registered for
   * BrConstants.clickHandler.
   */
  @Bindable
  protected SelectRepeatDaysDialog.ClickHandler clickHandler;

  /**
   * The subclass passes the list, primary button, secondary button and title in this order.
   */
  protected DialogSelectRepeatDaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ShapeTextView btnPrimary,
      ShapeTextView btnSecondary, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
  }

  /**
   * Implementations store the clickHandler and request a rebind. Null is allowed.
   */
  public abstract void setClickHandler(@Nullable SelectRepeatDaysDialog.ClickHandler clickHandler);

  @Nullable
  public SelectRepeatDaysDialog.ClickHandler getClickHandler() {
    // Null means no handler has been set, or it was cleared.
    return clickHandler;
  }

  @NonNull
  public static DialogSelectRepeatDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectRepeatDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSelectRepeatDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new layout is added under root; with false, root is used just
    // for layout parameters.
    return ViewDataBinding.<DialogSelectRepeatDaysBinding>inflateInternal(inflater, R.layout.dialog_select_repeat_days, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSelectRepeatDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must place the returned root view.
    return ViewDataBinding.<DialogSelectRepeatDaysBinding>inflateInternal(inflater, R.layout.dialog_select_repeat_days, null, false, component);
  }

  public static DialogSelectRepeatDaysBinding bind(@NonNull View view) {
    // Uses the default component, then the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectRepeatDaysBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base binding returned for the repeat-days layout id.
    return (DialogSelectRepeatDaysBinding)bind(component, view, R.layout.dialog_select_repeat_days);
  }
}
