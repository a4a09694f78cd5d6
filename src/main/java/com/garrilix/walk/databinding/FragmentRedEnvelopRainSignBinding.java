/*
 * Holds typed references to 22 views of the fragment_red_envelop_rain_sign layout and offers the
 * static bind and inflate factories for it. The factories either inflate the layout or wrap an
 * inflated tree, then hand off to ViewDataBinding, which creates the binding instance. The
 * subclass constructor passes the located views back into this class's constructor by position.
 * The root view has no field here; the subclass keeps it itself. Overloads without a component use
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.NumberFlipView;
import com.garrilix.common.widget.RoundedImageView;
import com.garrilix.walk.R;

public abstract class FragmentRedEnvelopRainSignBinding extends ViewDataBinding {
  /**
   * Declared as ImageView and filled from slot 17 (R.id.result_tag_iv). The similarly named
   * resultTagIvOld is a TextView from a tagged slot.
   */
  @NonNull
  public final ImageView resultTagIv;

  /**
   * A NumberFlipView from the common widget package, filled from slot 18. The layout must declare
   * that class for the subclass cast to succeed.
   */
  @NonNull
  public final NumberFlipView resultTestMoneyTv;

  @NonNull
  public final TextView resultMoneyTv;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final ImageView flagIv;

  /**
   * A RoundedImageView taken from slot 10 (R.id.avatar_iv). resultAvatarIv uses the same class
   * from slot 15.
   */
  @NonNull
  public final RoundedImageView avatarIv;

  @NonNull
  public final ImageView signBg;

  @NonNull
  public final ImageView closeIv;

  /**
   * A ShapeTextView from slot 21 (R.id.ensure_tv). It is distinct from ensureTextView, a plain
   * TextView in tagged slot 2 whose margin the subclass sets.
   */
  @NonNull
  public final ShapeTextView ensureTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final RoundedImageView resultAvatarIv;

  @NonNull
  public final ImageView flagIvOld;

  @NonNull
  public final ImageView tagIvOld;

  @NonNull
  public final TextView resultRightMoneyTv;

  @NonNull
  public final TextView resultRightMoneyTvOld;

  @NonNull
  public final TextView resultTestMoneyTvOld;

  @NonNull
  public final TextView resultTagIvOld;

  /**
   * The two ConstraintLayouts come from slots 9 and 14 (R.id.sign_first_layout and
   * R.id.sign_second_layout). The binding only holds them and sets nothing on them.
   */
  @NonNull
  public final ConstraintLayout signFirstLayout;

  @NonNull
  public final ConstraintLayout signSecondLayout;

  @NonNull
  public final TextView ensureTextView;

  /**
   * A FrameLayout from slot 22. Nothing in the binding adds children to it, so its contents are up
   * to the caller.
   */
  @NonNull
  public final FrameLayout ttAdContainer;

  @NonNull
  public final TextView signTextView;

  /**
   * Arguments arrive by position and must match the order of the subclass's bindings array.
   * flagIv, resultMoneyTv, resultTagIv, resultTestMoneyTv and tagIv are accepted but not
   * stored. Each slot is still cast to the parameter's declared type before the call, so the view
   * in that slot must have that type.
   */
  protected FragmentRedEnvelopRainSignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView avatarIv, ImageView signBg, ImageView closeIv,
      ShapeTextView ensureTv, ImageView flagIv, TextView moneyTv, RoundedImageView resultAvatarIv,
      ImageView flagIvOld, ImageView tagIvOld, TextView resultMoneyTv, TextView resultRightMoneyTv,
      TextView resultRightMoneyTvOld, ImageView resultTagIv, NumberFlipView resultTestMoneyTv,
      TextView resultTestMoneyTvOld, TextView resultTagIvOld, ConstraintLayout signFirstLayout,
      ConstraintLayout signSecondLayout, ImageView tagIv, TextView ensureTextView,
      FrameLayout ttAdContainer, TextView signTextView) {
    // _localFieldCount is 0 from the subclass, because no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    // All 22 view parameters are stored, including resultTagIv, resultTestMoneyTv, resultMoneyTv,
    // tagIv and flagIv, which are assigned first.
    this.resultTagIv = resultTagIv;
    this.resultTestMoneyTv = resultTestMoneyTv;
    this.resultMoneyTv = resultMoneyTv;
    this.tagIv = tagIv;
    this.flagIv = flagIv;
    this.avatarIv = avatarIv;
    this.signBg = signBg;
    this.closeIv = closeIv;
    this.ensureTv = ensureTv;
    this.moneyTv = moneyTv;
    this.resultAvatarIv = resultAvatarIv;
    this.flagIvOld = flagIvOld;
    this.tagIvOld = tagIvOld;
    this.resultRightMoneyTv = resultRightMoneyTv;
    this.resultRightMoneyTvOld = resultRightMoneyTvOld;
    this.resultTestMoneyTvOld = resultTestMoneyTvOld;
    this.resultTagIvOld = resultTagIvOld;
    this.signFirstLayout = signFirstLayout;
    this.signSecondLayout = signSecondLayout;
    this.ensureTextView = ensureTextView;
    this.ttAdContainer = ttAdContainer;
    this.signTextView = signTextView;
  }

  /**
   * Wraps an existing view tree with the default component. The lookup is keyed by
   * fragment_red_envelop_rain_sign, so the view should be that layout's root.
   */
  public static FragmentRedEnvelopRainSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToParent decides whether the inflated root is added to container or only takes its
   * layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopRainSignBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_sign, container, attachToParent, component);
  }

  /**
   * The cast relies on ViewDataBinding.bind returning the binding type registered for this layout
   * id.
   */
  @Deprecated
  public static FragmentRedEnvelopRainSignBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRedEnvelopRainSignBinding) ViewDataBinding.bind(component, view, R.layout.fragment_red_envelop_rain_sign);
  }

  @NonNull
  public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  @Deprecated
  @NonNull
  public static FragmentRedEnvelopRainSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopRainSignBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_sign, null, false, component);
  }
}
