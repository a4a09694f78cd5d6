/*
 * Abstract binding for tool_fragment_music_list that holds the root's key views, the nested
 * binding of the included title bar, and two bindable values: a view model and a click handler.
 * The setters are abstract so the generated subclass can store the value and notify listeners. The
 * getters only return the stored fields, which stay null until a setter runs. The static inflate
 * and bind overloads all route to the library with this layout id and use the default component
 * when none is given.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarTransparentBlackBinding;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.walk.R;
import com.garrilix.walk.music.fragment.ToolMusicListFragment;
import com.garrilix.walk.music.viewmodel.ToolMusicListViewModel;
import com.garrilix.walk.widget.RecyclerViewPagerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Base binding for tool_fragment_music_list. includeTitle is the nested binding of an included layout,
 * not a view; its own views are reached through it.
 */
public abstract class ToolFragmentMusicListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TitleBarTransparentBlackBinding includeTitle;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerViewPagerView recyclerViewPager;

  /**
   * Holds the last value passed to setViewModel; getViewModel returns it as is.
   */
  @Bindable
  protected ToolMusicListViewModel mViewModel;

  @Bindable
  protected ToolMusicListFragment.MusicPlayNavigator mProxyClick;

  /**
   * Receives the mapped views and the nested binding from the subclass in this order. The include
   * arrives already built as a binding, not as a view.
   */
  protected ToolFragmentMusicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flTranslucent, TitleBarTransparentBlackBinding includeTitle,
      MagicIndicator magicIndicator, ShapeFrameLayout magicIndicatorLay,
      RecyclerViewPagerView recyclerViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.includeTitle = includeTitle;
    this.magicIndicator = magicIndicator;
    this.recyclerViewPager = recyclerViewPager;
  }

  /**
   * Implemented by the subclass, which stores the value and raises the property change for it.
   */
  public abstract void setViewModel(@Nullable ToolMusicListViewModel viewModel);

  @Nullable
  public ToolMusicListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProxyClick(@Nullable ToolMusicListFragment.MusicPlayNavigator proxyClick);

  @Nullable
  public ToolMusicListFragment.MusicPlayNavigator getProxyClick() {
    return mProxyClick;
  }

  @NonNull
  public static ToolFragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout through the library, which builds the subclass that maps its views.
    return ViewDataBinding.<ToolFragmentMusicListBinding>inflateInternal(inflater, R.layout.tool_fragment_music_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ToolFragmentMusicListBinding>inflateInternal(inflater, R.layout.tool_fragment_music_list, null, false, component);
  }

  public static ToolFragmentMusicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMusicListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, which is this type only when the view was inflated from
    // tool_fragment_music_list.
    return (ToolFragmentMusicListBinding)bind(component, view, R.layout.tool_fragment_music_list);
  }
}
