/*
 * Declares the view fields of the item_app_flow row and the static ways to obtain a binding for
 * it. The inflate overloads without a component fill in DataBindingUtil's default component and
 * end in inflateInternal with R.layout.item_app_flow. The bind overloads attach to a view that is
 * already inflated from that layout instead.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.MarqueeTextView;
import com.garrilix.walk.R;

public abstract class ItemAppFlowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final MarqueeTextView tvDesc;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Receives the views already looked up by the subclass and only stores them; _localFieldCount is
   * passed up unchanged.
   */
  protected ItemAppFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView ivLogo, MarqueeTextView tvDesc,
      AppCompatTextView tvBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivLogo = ivLogo;
    this.tvDesc = tvDesc;
    this.tvBtn = tvBtn;
  }

  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated row is added to root; with a null root it is returned
   * unattached.
   */
  @NonNull
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppFlowBinding>inflateInternal(inflater, R.layout.item_app_flow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAppFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed and attachToRoot is false, so the returned root view is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<ItemAppFlowBinding>inflateInternal(inflater, R.layout.item_app_flow, null, false, component);
  }

  public static ItemAppFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_app_flow layout, since that layout id selects the binding
    // that is created.
    return (ItemAppFlowBinding)bind(component, view, R.layout.item_app_flow);
  }
}
