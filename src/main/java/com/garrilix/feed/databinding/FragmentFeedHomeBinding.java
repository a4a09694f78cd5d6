/*
 * Declares the view handles and the four bindable variables of the fragment_feed_home layout. One
 * handle, layoutDefaultPage, is the binding of an included layout rather than a plain view. The
 * setters are abstract, and the getters only return the protected field that an implementing
 * subclass writes. Until a setter stores a value, each getter returns null. Static inflate
 * overloads create the tree and binding together, and bind overloads wrap an existing tree; all of
 * them resolve to ViewDataBinding helpers keyed by fragment_feed_home.
 */
package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.feed.R;

public abstract class FragmentFeedHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flBanner;

  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to all of the views it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group gpMain;

  @NonNull
  public final android.widget.ImageView ivHead;

  /**
   * Exposed as a binding, so its views and variables are reached through that object.
   */
  @NonNull
  public final com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRedPaper;

  /**
   * The getters below return these fields as stored. Values are exchanged with the layout only
   * through the abstract setters.
   */
  @Bindable
  protected com.garrilix.common.network.ApiResponse mResult;

  @Bindable
  protected com.garrilix.common.network.HomeViewModel mProxy;

  @Bindable
  protected com.garrilix.feed.viewmodel.FeedHomeViewModel mVm;

  @Bindable
  protected com.garrilix.feed.ui.fragment.FeedHomeFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable slots that the subclass asks the base class to
   * reserve.
   */
  protected FragmentFeedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flBanner, android.widget.FrameLayout flTranslucent, androidx.constraintlayout.widget.Group gpMain, android.widget.ImageView ivHead, com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage, androidx.recyclerview.widget.RecyclerView rvRedPaper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBanner = flBanner;
    this.flTranslucent = flTranslucent;
    this.gpMain = gpMain;
    this.ivHead = ivHead;
    this.layoutDefaultPage = layoutDefaultPage;
    this.rvRedPaper = rvRedPaper;
  }

  /**
   * Implemented by a subclass, which must store the value in mResult for getResult to return it.
   */
  public abstract void setResult(@Nullable com.garrilix.common.network.ApiResponse result);

  @Nullable
  public com.garrilix.common.network.ApiResponse getResult() {
    return mResult;
  }

  public abstract void setProxy(@Nullable com.garrilix.common.network.HomeViewModel proxy);

  @Nullable
  public com.garrilix.common.network.HomeViewModel getProxy() {
    return mProxy;
  }

  public abstract void setVm(@Nullable com.garrilix.feed.viewmodel.FeedHomeViewModel vm);

  @Nullable
  public com.garrilix.feed.viewmodel.FeedHomeViewModel getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable com.garrilix.feed.ui.fragment.FeedHomeFragment.ProxyClick click);

  @Nullable
  public com.garrilix.feed.ui.fragment.FeedHomeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. With attachToRoot true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedHomeBinding>inflateInternal(inflater, R.layout.fragment_feed_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedHomeBinding>inflateInternal(inflater, R.layout.fragment_feed_home, null, false, component);
  }

  public static FragmentFeedHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding created for view, and the result is cast to this type.
    return (FragmentFeedHomeBinding)bind(component, view, R.layout.fragment_feed_home);
  }
}
