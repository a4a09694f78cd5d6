/*
 * Holds typed references to nine views of the dialog_red_envelop_rain_check layout and offers the
 * static entry points that create a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The implementing
 * subclass finds the views and passes them to the protected constructor, which sets the fields
 * once. That subclass also applies the fixed texts later.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public abstract class DialogRedEnvelopRainCheckBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView channelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ShapeTextView ensureTv;

  @NonNull
  public final TextView payTypeTv;

  @NonNull
  public final TextView dateTv;

  /**
   * timeLabelTv is filled with fixed text by the implementation, as are amountTv and channelTv.
   * The other six fields here are only exposed for the caller to fill.
   */
  @NonNull
  public final TextView timeLabelTv;

  /**
   * This constructor accepts more views than it keeps. line, shapeBg and unitTv are
   * taken so that every layout slot can be passed, but no field stores them. Arguments are matched
   * by position, and the parameter order differs from the field order.
   */
  protected DialogRedEnvelopRainCheckBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amountTv, TextView userNameTv, ImageView closeIv,
      ShapeTextView ensureTv, View line, TextView channelTv, TextView payTypeTv,
      ShapeConstraintLayout shapeBg, TextView timeLabelTv, TextView dateTv, TextView titleTv,
      TextView unitTv) {
    // The base constructor records the component, the root and the count of observed fields, which
    // the implementation passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.amountTv = amountTv;
    this.userNameTv = userNameTv;
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.channelTv = channelTv;
    this.payTypeTv = payTypeTv;
    this.timeLabelTv = timeLabelTv;
    this.dateTv = dateTv;
  }

  /**
   * Uses the default component. The new view tree is added to root only when attachToRoot is true;
   * otherwise root only supplies layout params.
   */
  @NonNull
  public static DialogRedEnvelopRainCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedEnvelopRainCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedEnvelopRainCheckBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_check, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DialogRedEnvelopRainCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedEnvelopRainCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedEnvelopRainCheckBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_check, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout. The cast in the overload below holds only
   * for a view from dialog_red_envelop_rain_check.
   */
  public static DialogRedEnvelopRainCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedEnvelopRainCheckBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogRedEnvelopRainCheckBinding)bind(component, view, R.layout.dialog_red_envelop_rain_check);
  }
}
