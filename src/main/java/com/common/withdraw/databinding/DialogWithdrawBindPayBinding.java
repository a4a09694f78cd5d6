/*
 * Declares the typed view handles for the bind-pay dialog and the static factories that create
 * them. The inflate overloads without a component forward to the deprecated ones with
 * DataBindingUtil's default component. Those call ViewDataBinding.inflateInternal with
 * R.layout.dialog_withdraw_bind_pay. bind wraps an already inflated view the same way through
 * ViewDataBinding.bind. The concrete subclass finds the views and passes them in.
 */
package com.common.withdraw.databinding;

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

import com.common.withdraw.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogWithdrawBindPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final ShapeTextView btnBind;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView ivPayIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes seven views but keeps only five; shapeBg and ttAdContainer are accepted and then
   * dropped, so neither has a public field.
   */
  protected DialogWithdrawBindPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, ShapeTextView btnBind, ImageView btnCancel, ImageView ivPayIcon,
      TextView tvTitle, ShapeConstraintLayout shapeBg, FrameLayout ttAdContainer) {
    // The subclass passes 0 for _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.btnBind = btnBind;
    this.btnCancel = btnCancel;
    this.ivPayIcon = ivPayIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWithdrawBindPayBinding>inflateInternal(inflater, R.layout.dialog_withdraw_bind_pay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWithdrawBindPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root is detached.
    return ViewDataBinding.<DialogWithdrawBindPayBinding>inflateInternal(inflater, R.layout.dialog_withdraw_bind_pay, null, false, component);
  }

  public static DialogWithdrawBindPayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawBindPayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind resolving this layout id to this layout's binding
    // class.
    return (DialogWithdrawBindPayBinding)ViewDataBinding.bind(component, view, R.layout.dialog_withdraw_bind_pay);
  }
}
