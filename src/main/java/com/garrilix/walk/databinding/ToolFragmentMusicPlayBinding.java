/*
 * Abstract binding for tool_fragment_music_play. It exposes eleven final fields: ten views plus
 * the nested binding of an included layout. It also holds two bindable values, a view model and a
 * handler, whose getters return the stored values, null until the subclass's setters run. The
 * static inflate and bind overloads all pass this layout id to the library and use the default
 * component when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.garrilix.walk.R;
import com.garrilix.walk.music.fragment.ToolMusicPlayFragment;
import com.garrilix.walk.music.viewmodel.ToolMusicPlayViewModel;

public abstract class ToolFragmentMusicPlayBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout controlPanel;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final ImageView prevIcon;

  @NonNull
  public final ImageView nextIcon;

  /**
   * This field is a binding, not a view; the included layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final ViewSelectMusicKeepTimeBinding keepTimeBinding;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ShapeButton actionButton;

  /**
   * Holds the last value given to setViewModel; getViewModel returns it as is.
   */
  @Bindable
  protected ToolMusicPlayViewModel viewModel;

  @Bindable
  protected ToolMusicPlayFragment.MusicPlayHandler presenter;

  /**
   * Stores each argument once, in the order received, so the subclass must pass its cast views in
   * this same order.
   */
  protected ToolFragmentMusicPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeLinearLayout controlPanel, FrameLayout contentFrame,
      ConstraintLayout coverLayout, TextView titleText, ImageView playIcon,
      ConstraintLayout progressLayout, ImageView prevIcon, ImageView nextIcon,
      ViewSelectMusicKeepTimeBinding keepTimeBinding, TextView statusText,
      ShapeButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlPanel = controlPanel;
    this.contentFrame = contentFrame;
    this.coverLayout = coverLayout;
    this.titleText = titleText;
    this.playIcon = playIcon;
    this.progressLayout = progressLayout;
    this.prevIcon = prevIcon;
    this.nextIcon = nextIcon;
    this.keepTimeBinding = keepTimeBinding;
    this.statusText = statusText;
    this.actionButton = actionButton;
  }

  public abstract void setViewModel(@Nullable ToolMusicPlayViewModel viewModel);

  @Nullable
  public ToolMusicPlayViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implemented by the subclass; getPresenter returns whatever it stored, or null if it was never
   * set.
   */
  public abstract void setPresenter(@Nullable ToolMusicPlayFragment.MusicPlayHandler presenter);

  @Nullable
  public ToolMusicPlayFragment.MusicPlayHandler getPresenter() {
    return presenter;
  }

  @NonNull
  public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must place the returned root.
    return ViewDataBinding.<ToolFragmentMusicPlayBinding>inflateInternal(inflater, R.layout.tool_fragment_music_play, null, false, component);
  }

  @Deprecated
  public static ToolFragmentMusicPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, which holds only for a view inflated from
    // tool_fragment_music_play.
    return (ToolFragmentMusicPlayBinding)bind(component, view, R.layout.tool_fragment_music_play);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentMusicPlayBinding>inflateInternal(inflater, R.layout.tool_fragment_music_play, root, attachToRoot, component);
  }

  public static ToolFragmentMusicPlayBinding bind(@NonNull View view) {
    // Delegates to the component overload, passing the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
