package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.StatusBarHeightView;
import com.garrilix.common.widget.TuiAAdView;
import com.garrilix.walk.R;
import com.garrilix.walk.widget.GoldFlipTextView;

/**
 * Binding for R.layout.new_home_main_step_top_layout. It has no variables and no setter, so
 * callers update the exposed views themselves.
 */
public abstract class NewHomeMainStepTopLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCoinIcon;
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FrameLayout flAdContainer;
    @NonNull
    public final FrameLayout flStepContainer;
    @NonNull
    public final FrameLayout flGoldContainer;
    @NonNull
    public final FrameLayout flTipContainer;
    @NonNull
    public final LinearLayout llNoticeLayout;
    @NonNull
    public final ConstraintLayout clStepInfo;
    @NonNull
    public final ShapeLinearLayout sllActionBar;
    @NonNull
    public final ImageView ivLeftDecor;
    @NonNull
    public final ImageView ivRightDecor;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ShapeConstraintLayout sclProgress;
    @NonNull
    public final ShapeImageView sivAvatar;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TuiAAdView adView;
    @NonNull
    public final RelativeLayout rlTopBar;
    @NonNull
    public final RelativeLayout rlBottomBar;
    @NonNull
    public final ConstraintLayout clRewardPanel;
    @NonNull
    public final ConstraintLayout clCashPanel;
    @NonNull
    public final ShapeTextView stvWithdraw;
    @NonNull
    public final ShapeTextView stvSignIn;
    @NonNull
    public final ShapeTextView stvInvite;
    @NonNull
    public final ShapeTextView stvDouble;
    @NonNull
    public final TextView tvStepCount;
    @NonNull
    public final TextView tvCalorie;
    @NonNull
    public final GoldFlipTextView gftGold;
    @NonNull
    public final GoldFlipTextView gftCash;
    @NonNull
    public final ViewFlipper vfNotice;
    @NonNull
    public final ShapeLinearLayout sllBanner;
    @NonNull
    public final ShapeTextView stvTip;
    @NonNull
    public final ShapeTextView stvHelp;

    /**
     * The implementation casts views out of its bindings array in exactly this parameter order.
     * Adding, removing or reordering views with ids in the layout changes the list and the casts
     * together.
     */
    protected NewHomeMainStepTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionBarSpace, ImageView ivCoinIcon, ImageView ivArrow, ConstraintLayout rootLayout, View adSpace, FrameLayout flAdContainer, View stepSpace, FrameLayout flStepContainer, View goldSpace, FrameLayout flGoldContainer, View tipSpace, FrameLayout flTipContainer, View noticeSpace, LinearLayout llNoticeLayout, Guideline horizontalGuideline, ConstraintLayout clStepInfo, ImageView ivArrow2, ShapeLinearLayout sllActionBar, ImageView ivLeftDecor, ImageView ivRightDecor, ImageView ivBadge, TextView tvTitle, Guideline progressGuideline, ShapeConstraintLayout sclProgress, ShapeImageView sivAvatar, View divider, TextView tvSubtitle, ConstraintLayout statusBar, TuiAAdView adView, TextView tvAdTitle, TextView tvAdSubtitle, ImageView avatarAd, TextView tvCashBottom, TextView tvGoldBottom, ImageView ivAdMark, TextView tvBottomTitle, TextView tvBottomSubtitle, ImageView ivBadgeLeft, TextView tvBottomSubtitle2, TextView tvBottomSubtitle3, ImageView ivBadgeTip, RelativeLayout rlTopBar, RelativeLayout rlBottomBar, ConstraintLayout clRewardPanel, ConstraintLayout clCashPanel, ShapeTextView stvWithdraw, ShapeTextView stvSignIn, ShapeTextView stvInvite, ShapeTextView stvDouble, StatusBarHeightView statusBarSpace, TextView tvStepCount, TextView tvCalorie, GoldFlipTextView gftGold, GoldFlipTextView gftCash, View tipSpace2, ViewFlipper vfNotice, ShapeLinearLayout sllBanner, ShapeTextView stvTip, ShapeTextView stvHelp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCoinIcon = ivCoinIcon;
        this.ivArrow = ivArrow;
        this.rootLayout = rootLayout;
        this.flAdContainer = flAdContainer;
        this.flStepContainer = flStepContainer;
        this.flGoldContainer = flGoldContainer;
        this.flTipContainer = flTipContainer;
        this.llNoticeLayout = llNoticeLayout;
        this.clStepInfo = clStepInfo;
        this.sllActionBar = sllActionBar;
        this.ivLeftDecor = ivLeftDecor;
        this.ivRightDecor = ivRightDecor;
        this.ivBadge = ivBadge;
        this.tvTitle = tvTitle;
        this.sclProgress = sclProgress;
        this.sivAvatar = sivAvatar;
        this.divider = divider;
        this.tvSubtitle = tvSubtitle;
        this.adView = adView;
        this.rlTopBar = rlTopBar;
        this.rlBottomBar = rlBottomBar;
        this.clRewardPanel = clRewardPanel;
        this.clCashPanel = clCashPanel;
        this.stvWithdraw = stvWithdraw;
        this.stvSignIn = stvSignIn;
        this.stvInvite = stvInvite;
        this.stvDouble = stvDouble;
        this.tvStepCount = tvStepCount;
        this.tvCalorie = tvCalorie;
        this.gftGold = gftGold;
        this.gftCash = gftCash;
        this.vfNotice = vfNotice;
        this.sllBanner = sllBanner;
        this.stvTip = stvTip;
        this.stvHelp = stvHelp;
    }

    /**
     * Uses the default component. The view must be this layout's root, or the cast result will not
     * match.
     */
    public static NewHomeMainStepTopLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // An explicit component lets binding adapters be resolved on it instead of the default.
        return ViewDataBinding.<NewHomeMainStepTopLayoutBinding>inflateInternal(inflater, R.layout.new_home_main_step_top_layout, parent, attachToParent, component);
    }

    @Deprecated
    public static NewHomeMainStepTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (NewHomeMainStepTopLayoutBinding)bind(component, view, R.layout.new_home_main_step_top_layout);
    }

    @Deprecated
    @NonNull
    public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, root layout_ attributes that need one stay unresolved until the view
        // is added to a container.
        return ViewDataBinding.<NewHomeMainStepTopLayoutBinding>inflateInternal(inflater, R.layout.new_home_main_step_top_layout, null, false, component);
    }

    @NonNull
    public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
