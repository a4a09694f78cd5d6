/*
 * Declares the views that a newer sign-in list row exposes, plus the factory methods for the
 * item_new_sign_in layout. The constructor receives its views from the subclass and keeps the
 * seven offered as public fields. The inflate overloads without a component fill in
 * DataBindingUtil's default component and end in inflateInternal with R.layout.item_newer_sign_in.
 * The bind overloads wrap a view that is already inflated from that layout.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public abstract class ItemNewerSignInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatTextView dayText;

  @NonNull
  public final ConstraintLayout moneyLayout;

  @NonNull
  public final AppCompatTextView moneyText;

  /**
   * A ConstraintLayout Group, so changing its visibility shows or hides every view it references
   * together.
   */
  @NonNull
  public final Group signedInGroup;

  @NonNull
  public final ShapeTextView tookText;

  @NonNull
  public final ShapeTextView withdrawableText;

  /**
   * Parameters arrive in the order the subclass reads them from its slot array, which differs from
   * the field order; swapping two arguments of the same type would still compile but bind the
   * wrong views.
   */
  protected ItemNewerSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout moneyLayout, Group signedInGroup, AppCompatImageView backgroundImage,
      AppCompatImageView signedInIcon, ShapeTextView withdrawableText, AppCompatTextView dayText,
      AppCompatTextView moneyText, ShapeTextView tookText, View lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyLayout = moneyLayout;
    this.signedInGroup = signedInGroup;
    this.backgroundImage = backgroundImage;
    this.withdrawableText = withdrawableText;
    this.dayText = dayText;
    this.moneyText = moneyText;
    this.tookText = tookText;
  }

  @NonNull
  public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload with no parent, so the row view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated row is added to root; with a null root it is not
    // attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewerSignInBinding>inflateInternal(inflater, R.layout.item_newer_sign_in, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewerSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewerSignInBinding>inflateInternal(inflater, R.layout.item_newer_sign_in, null, false, component);
  }

  public static ItemNewerSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewerSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an item_newer_sign_in layout, since that layout id selects the
    // binding that is created.
    return (ItemNewerSignInBinding)bind(component, view, R.layout.item_newer_sign_in);
  }
}
