/*
 * Declares the typed view fields of the dialog_red_ad_result layout and the static factories that
 * inflate it or bind an existing view. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call inflateInternal
 * with this layout id. A subclass maps the views and passes them in through the protected
 * constructor.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public abstract class DialogRedAdResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView abandonTv;

  @NonNull
  public final ShapeTextView watchVideoBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final ImageView topIv;

  /**
   * Views arrive already cast by the subclass in this parameter order, which is not the order of
   * their mapping slots; _localFieldCount sizes the superclass table of observed fields.
   */
  protected DialogRedAdResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bottomIv, ImageView closeIv, TextView abandonTv, View line,
      ShapeTextView watchVideoBtn, TextView timeTv, ImageView topIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIv = bottomIv;
    this.closeIv = closeIv;
    this.abandonTv = abandonTv;
    this.watchVideoBtn = watchVideoBtn;
    this.timeTv = timeTv;
    this.topIv = topIv;
  }

  @NonNull
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the inflated root to root only when attachToRoot is true; a null root means no
    // parent layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedAdResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_result, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedAdResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedAdResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_result, null, false, component);
  }

  /**
   * The view must be the root of a dialog_red_ad_result layout, or the cast of the looked-up
   * binding can fail.
   */
  public static DialogRedAdResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedAdResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRedAdResultBinding)bind(component, view, R.layout.dialog_red_ad_result);
  }
}
