/*
 * Declares the abstract binding for the frament_answer_win_home layout: public final fields expose
 * the views the subclass pulls out of its bindings array, two @Bindable fields hold the variables,
 * and static helpers create instances. The single-argument overloads fetch DataBindingUtil's
 * default component and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with this layout id. Subclass setters write mViewModel
 * and mHomeData; the getters read them back without triggering a rebind.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the win home layout. The impl fills in the view fields, and the two variables
 * are stored in mViewModel and mHomeData.
 */
public abstract class FramentAnswerWinHomeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBgHeader;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGoAnswer;
    @NonNull
    public final android.widget.FrameLayout flStatusBar;
    /**
     * The included default page is exposed as its own binding rather than as a view, so callers
     * reach its views and variables through it.
     */
    @NonNull
    public final com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivThousandsWithdraw;
    @NonNull
    public final com.garrilix.common.widget.PullRefreshLayout pullRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPassList;
    @NonNull
    public final com.hjq.shape.layout.ShapeConstraintLayout sclMusicSwitch;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView sivMusicSwitch;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView stvRule;
    @NonNull
    public final com.hjq.shape.view.ShapeTextView stvScrollTip;
    @NonNull
    public final com.garrilix.common.widget.TextProgressBar tpbPassProgressbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPassProgressRentTime;
    @NonNull
    public final android.widget.ViewFlipper vfRollingInfo;
    // variables
    @Bindable
    protected com.garrilix.common.network.HomeViewModel mViewModel;
    /**
     * Written by the subclass's setHomeData and returned as-is by getHomeData.
     */
    @Bindable
    protected com.garrilix.common.network.ApiResponse mHomeData;

    /**
     * The constructor receives clMain and vLineOne but keeps no field for them.
     * Arguments must stay in the same order as the impl's super call.
     */
    protected FramentAnswerWinHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clGoAnswer
        , androidx.constraintlayout.widget.ConstraintLayout clMain
        , android.widget.FrameLayout flStatusBar
        , com.garrilix.common.databinding.LayoutDefaultPageBinding layoutDefaultPage
        , androidx.appcompat.widget.AppCompatImageView ivBgHeader
        , androidx.appcompat.widget.AppCompatImageView ivThousandsWithdraw
        , com.garrilix.common.widget.PullRefreshLayout pullRefreshLayout
        , androidx.recyclerview.widget.RecyclerView rvPassList
        , com.hjq.shape.layout.ShapeConstraintLayout sclMusicSwitch
        , androidx.appcompat.widget.AppCompatImageView sivMusicSwitch
        , com.hjq.shape.view.ShapeTextView stvRule
        , com.hjq.shape.view.ShapeTextView stvScrollTip
        , com.garrilix.common.widget.TextProgressBar tpbPassProgressbar
        , androidx.appcompat.widget.AppCompatTextView tvDescription
        , androidx.appcompat.widget.AppCompatTextView tvPassProgressRentTime
        , android.view.View vLineOne
        , android.widget.ViewFlipper vfRollingInfo) {
        // The local field count goes straight to ViewDataBinding, which sizes its per-field
        // observer tracking by it; the impl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBgHeader = ivBgHeader;
        this.clGoAnswer = clGoAnswer;
        this.flStatusBar = flStatusBar;
        this.layoutDefaultPage = layoutDefaultPage;
        this.ivThousandsWithdraw = ivThousandsWithdraw;
        this.pullRefreshLayout = pullRefreshLayout;
        this.rvPassList = rvPassList;
        this.sclMusicSwitch = sclMusicSwitch;
        this.sivMusicSwitch = sivMusicSwitch;
        this.stvRule = stvRule;
        this.stvScrollTip = stvScrollTip;
        this.tpbPassProgressbar = tpbPassProgressbar;
        this.tvDescription = tvDescription;
        this.tvPassProgressRentTime = tvPassProgressRentTime;
        this.vfRollingInfo = vfRollingInfo;
    }

    /**
     * Registered under the BR id viewModel, not viewModel. See setVariable in the impl.
     */
    public abstract void setViewModel(@Nullable com.garrilix.common.network.HomeViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null before any call.
   */
  @Nullable
  public com.garrilix.common.network.HomeViewModel getViewModel() {
    return mViewModel;
  }
    public abstract void setHomeData(@Nullable com.garrilix.common.network.ApiResponse homeData);

  /**
   * Returns the last value given to setHomeData, or null before any call.
   */
  @Nullable
  public com.garrilix.common.network.ApiResponse getHomeData() {
    return mHomeData;
  }

    /**
     * Uses DataBindingUtil's default component; with attachToRoot false the inflated root is not
     * added to root.
     */
    @NonNull
    public static FramentAnswerWinHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no parent layout params are applied.
     */
    @NonNull
    public static FramentAnswerWinHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout, using the default component.
     */
    public static FramentAnswerWinHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FramentAnswerWinHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates frament_answer_win_home and builds its generated binding; the
        // cast relies on that layout mapping to this class.
        return (FramentAnswerWinHomeBinding) ViewDataBinding.inflateInternal(inflater, com.garrilix.answer.R.layout.frament_answer_win_home, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FramentAnswerWinHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above but with no parent and no attachment.
        return (FramentAnswerWinHomeBinding) ViewDataBinding.inflateInternal(inflater, com.garrilix.answer.R.layout.frament_answer_win_home, null, false, component);
    }
    @Deprecated
    public static FramentAnswerWinHomeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view instead of inflating one; component may be null.
        return (FramentAnswerWinHomeBinding) ViewDataBinding.bind(component, view, com.garrilix.answer.R.layout.frament_answer_win_home);
    }
}
