/*
 * Holds typed references to the views of the fragment_red_envelop_rain_falling layout and offers
 * static bind and inflate entry points for it. Each factory either inflates that layout or wraps a
 * view tree that is already inflated, then hands off to ViewDataBinding, which creates the binding
 * instance. The subclass constructor passes the located views back into this class's constructor
 * in a fixed positional order. The two-argument bind and the three- and one-argument inflate
 * overloads fill in DataBindingUtil's default component and delegate to the deprecated overloads
 * that take an explicit component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.jxjb.redenveloprain.view.RedPacketClickResultView;
import com.garrilix.jxjb.redenveloprain.view.RedPacketFallingView;
import com.garrilix.walk.R;

public abstract class FragmentRedEnvelopRainFallingBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftTimeUnit;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView countDownBg;

  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * A ConstraintLayout Group, a helper that draws nothing itself. The subclass fills it from slot
   * 9, which its id table gives to R.id.group.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView leftTimeUnitOld;

  @NonNull
  public final TextView leftTimeTv;

  @NonNull
  public final ImageView ivRedPacketIcon;

  /**
   * The subclass casts its slot to RedPacketFallingView, so the layout must declare this class, or
   * a subclass of it, under R.id.red_falling_view.
   */
  @NonNull
  public final RedPacketFallingView redFallingView;

  @NonNull
  public final RedPacketClickResultView redTipView;

  /**
   * The layout's root view, taken from slot 0 of the subclass's bindings array.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Arguments arrive by position from the subclass, so their order must match the slots it reads
   * from its bindings array. leftTimeUnit is accepted but not stored in any field.
   */
  protected FragmentRedEnvelopRainFallingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackground, ImageView countDownBg, FrameLayout flStatusBar,
      Group group, TextView leftTimeUnitOld, TextView leftTimeTv, TextView leftTimeUnit,
      ImageView ivRedPacketIcon, RedPacketFallingView redFallingView,
      RedPacketClickResultView redTipView, ConstraintLayout rootLayout) {
    // The first three arguments go straight to ViewDataBinding. _localFieldCount is the number of
    // observable fields the binding tracks, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // The leftTimeUnit parameter is stored here. All eleven view parameters end up in the field of
    // the same name.
    this.leftTimeUnit = leftTimeUnit;
    this.ivBackground = ivBackground;
    this.countDownBg = countDownBg;
    this.flStatusBar = flStatusBar;
    this.group = group;
    this.leftTimeUnitOld = leftTimeUnitOld;
    this.leftTimeTv = leftTimeTv;
    this.ivRedPacketIcon = ivRedPacketIcon;
    this.redFallingView = redFallingView;
    this.redTipView = redTipView;
    this.rootLayout = rootLayout;
  }

  /**
   * Wraps an existing view tree using the default component. The lookup is keyed by
   * fragment_red_envelop_rain_falling, so the view should be the root inflated from that layout.
   */
  public static FragmentRedEnvelopRainFallingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, the container only supplies layout params and the view is not added
   * to it; with true, the inflated root is also attached.
   */
  @Deprecated
  @NonNull
  public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopRainFallingBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_falling, container, attachToParent, component);
  }

  /**
   * The cast relies on ViewDataBinding.bind returning the binding type mapped to this layout id.
   */
  @Deprecated
  public static FragmentRedEnvelopRainFallingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedEnvelopRainFallingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_red_envelop_rain_falling);
  }

  @NonNull
  public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No container is passed, so the inflated root receives no parent layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentRedEnvelopRainFallingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopRainFallingBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_falling, null, false, component);
  }
}
