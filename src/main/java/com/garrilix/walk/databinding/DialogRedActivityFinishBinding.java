/*
 * Declares the typed view fields of the dialog_red_activity_finish layout and the static factories
 * that create or attach its binding. The inflate overloads differ only in parent handling, attach
 * handling and the component object; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). bind returns the binding for a view already inflated from
 * this layout. A subclass supplies the views through the protected constructor after mapping them
 * from the view tree.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public abstract class DialogRedActivityFinishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView expiredTipTv;

  @NonNull
  public final ShapeTextView btnOpen;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Receives views already cast by the subclass; _localFieldCount sizes the superclass table of
   * observed fields and is 0 when nothing is observed.
   */
  protected DialogRedActivityFinishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCancel, ShapeConstraintLayout contentBg, TextView expiredTipTv,
      ShapeTextView btnOpen, TextView tvCountdown, TextView topTextTv, FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.expiredTipTv = expiredTipTv;
    this.btnOpen = btnOpen;
    this.tvCountdown = tvCountdown;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root and attaches only when attachToRoot is true; root may be null, in which
    // case no parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedActivityFinishBinding>inflateInternal(inflater, R.layout.dialog_red_activity_finish, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedActivityFinishBinding>inflateInternal(inflater, R.layout.dialog_red_activity_finish, null, false, component);
  }

  /**
   * The view must be the root of a dialog_red_activity_finish layout; otherwise the cast to this
   * type can fail.
   */
  public static DialogRedActivityFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedActivityFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the binding framework for the binding tied to this layout id and casts it to this type.
    return (DialogRedActivityFinishBinding)bind(component, view, R.layout.dialog_red_activity_finish);
  }
}
