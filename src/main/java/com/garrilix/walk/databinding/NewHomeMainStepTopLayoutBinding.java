/*
 * Gives typed access to the views of the R.layout.new_home_main_step_top_layout layout, with no
 * bindable variables. The long constructor receives the layout's views in a fixed parameter order
 * and keeps a selected set as public final fields. The concrete subclass supplies those views by
 * their slot in its bound-view array. The static inflate and bind methods wrap ViewDataBinding's
 * inflateInternal and bind for that one layout id, with or without an explicit
 * DataBindingComponent. Callers inflate or bind once and then work on the views directly, since
 * there are no variables to set.
 */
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

public abstract class NewHomeMainStepTopLayoutBinding extends ViewDataBinding {

    /**
     * Every field here is final and assigned once in the constructor, so replacing a view means
     * inflating a new binding rather than reassigning the field.
     */
    @NonNull
    public final ImageView chargeImg;
    @NonNull
    public final ImageView chbImg;
    /**
     * clMain and clStepInfo are ConstraintLayouts, so children added in code need constraints
     * before they are positioned.
     */
    @NonNull
    public final ConstraintLayout clMain;
    /**
     * There are four FrameLayouts named with the suffixes LeftBottom, LeftTop, RightBottom and
     * RightTop, declared in that order. The taskLay and taskTime fields further down use the same
     * suffixes in the same order.
     */
    @NonNull
    public final FrameLayout guideLeftBottomLay;
    @NonNull
    public final FrameLayout guideLeftTopLay;
    @NonNull
    public final FrameLayout guideRightBottomLay;
    @NonNull
    public final FrameLayout guideRightTopLay;
    /**
     * Declared as a LinearLayout rather than a TextView, so TextView methods such as setText do
     * not compile on it.
     */
    @NonNull
    public final LinearLayout helpTv;
    @NonNull
    public final ConstraintLayout clStepInfo;
    /**
     * moneyWithdrawLay and withdrawLay share the ShapeLinearLayout type, so code written against
     * one also accepts the other.
     */
    @NonNull
    public final ShapeLinearLayout moneyWithdrawLay;
    @NonNull
    public final ImageView qdImg;
    /**
     * rewardStepBtn and rewardStepBtnDisable are two separate ImageViews. This class sets no
     * visibility, so showing one or the other is the caller's job.
     */
    @NonNull
    public final ImageView rewardStepBtn;
    @NonNull
    public final ImageView rewardStepBtnDisable;
    @NonNull
    public final TextView videoRewardTv;
    @NonNull
    public final ShapeConstraintLayout sclBgMusic;
    @NonNull
    public final ShapeImageView bgMusicIcon;
    /**
     * A plain View, so only generic View calls such as setOnClickListener apply to it.
     */
    @NonNull
    public final View stepClickView;
    @NonNull
    public final TextView stepSumTv;
    /**
     * This class only stores the TuiAAdView reference and makes no calls on it.
     */
    @NonNull
    public final TuiAAdView bannerAd;
    /**
     * The left task layouts are RelativeLayouts and the right ones are ConstraintLayouts, so the
     * layout params for their children differ by side.
     */
    @NonNull
    public final RelativeLayout taskLayLeftBottom;
    @NonNull
    public final RelativeLayout taskLayLeftTop;
    @NonNull
    public final ConstraintLayout taskLayRightBottom;
    @NonNull
    public final ConstraintLayout taskLayRightTop;
    /**
     * Four ShapeTextViews whose suffixes match the task layouts above, in the same order.
     */
    @NonNull
    public final ShapeTextView taskTimeLeftBottom;
    @NonNull
    public final ShapeTextView taskTimeLeftTop;
    @NonNull
    public final ShapeTextView taskTimeRightBottom;
    @NonNull
    public final ShapeTextView taskTimeRightTop;
    @NonNull
    public final TextView howToText;
    @NonNull
    public final TextView userNameTv;
    /**
     * goldFlipView and moneyFlipView share the GoldFlipTextView type from
     * com.garrilix.walk.widget.
     */
    @NonNull
    public final GoldFlipTextView goldFlipView;
    @NonNull
    public final GoldFlipTextView moneyFlipView;
    /**
     * A ViewFlipper shows one child at a time, so its content is given as child views rather than
     * as text.
     */
    @NonNull
    public final ViewFlipper vfAppFlow;
    @NonNull
    public final ShapeLinearLayout withdrawLay;
    /**
     * withdrawMoneyTv and withdrawTv are both ShapeTextViews.
     */
    @NonNull
    public final ShapeTextView withdrawMoneyTv;
    @NonNull
    public final ShapeTextView withdrawTv;

    /**
     * The parameter order is fixed by the subclass's positional casts. Adding a view means
     * inserting a parameter at its matching place and, to expose it, declaring a field and adding
     * an assignment below.
     */
    protected NewHomeMainStepTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View actionBarSpace, ImageView chargeImg, ImageView chbImg, ConstraintLayout clMain, View adSpace, FrameLayout guideLeftBottomLay, View stepSpace, FrameLayout guideLeftTopLay, View goldSpace, FrameLayout guideRightBottomLay, View tipSpace, FrameLayout guideRightTopLay, View noticeSpace, LinearLayout helpTv, Guideline horizontalGuideline, ConstraintLayout clStepInfo, ImageView ivArrow2, ShapeLinearLayout moneyWithdrawLay, ImageView qdImg, ImageView rewardStepBtn, ImageView rewardStepBtnDisable, TextView videoRewardTv, Guideline progressGuideline, ShapeConstraintLayout sclBgMusic, ShapeImageView bgMusicIcon, View stepClickView, TextView stepSumTv, ConstraintLayout statusBar, TuiAAdView bannerAd, TextView tvAdTitle, TextView tvAdSubtitle, ImageView avatarAd, TextView tvCashBottom, TextView tvGoldBottom, ImageView ivAdMark, TextView tvBottomTitle, TextView tvBottomSubtitle, ImageView ivBadgeLeft, TextView tvBottomSubtitle2, TextView tvBottomSubtitle3, ImageView ivBadgeTip, RelativeLayout taskLayLeftBottom, RelativeLayout taskLayLeftTop, ConstraintLayout taskLayRightBottom, ConstraintLayout taskLayRightTop, ShapeTextView taskTimeLeftBottom, ShapeTextView taskTimeLeftTop, ShapeTextView taskTimeRightBottom, ShapeTextView taskTimeRightTop, StatusBarHeightView statusBarSpace, TextView howToText, TextView userNameTv, GoldFlipTextView goldFlipView, GoldFlipTextView moneyFlipView, View tipSpace2, ViewFlipper vfAppFlow, ShapeLinearLayout withdrawLay, ShapeTextView withdrawMoneyTv, ShapeTextView withdrawTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chargeImg = chargeImg;
        this.chbImg = chbImg;
        this.clMain = clMain;
        this.guideLeftBottomLay = guideLeftBottomLay;
        this.guideLeftTopLay = guideLeftTopLay;
        this.guideRightBottomLay = guideRightBottomLay;
        this.guideRightTopLay = guideRightTopLay;
        this.helpTv = helpTv;
        this.clStepInfo = clStepInfo;
        this.moneyWithdrawLay = moneyWithdrawLay;
        this.qdImg = qdImg;
        this.rewardStepBtn = rewardStepBtn;
        this.rewardStepBtnDisable = rewardStepBtnDisable;
        this.videoRewardTv = videoRewardTv;
        this.sclBgMusic = sclBgMusic;
        this.bgMusicIcon = bgMusicIcon;
        this.stepClickView = stepClickView;
        this.stepSumTv = stepSumTv;
        this.bannerAd = bannerAd;
        this.taskLayLeftBottom = taskLayLeftBottom;
        this.taskLayLeftTop = taskLayLeftTop;
        this.taskLayRightBottom = taskLayRightBottom;
        this.taskLayRightTop = taskLayRightTop;
        this.taskTimeLeftBottom = taskTimeLeftBottom;
        this.taskTimeLeftTop = taskTimeLeftTop;
        this.taskTimeRightBottom = taskTimeRightBottom;
        this.taskTimeRightTop = taskTimeRightTop;
        this.howToText = howToText;
        this.userNameTv = userNameTv;
        this.goldFlipView = goldFlipView;
        this.moneyFlipView = moneyFlipView;
        this.vfAppFlow = vfAppFlow;
        this.withdrawLay = withdrawLay;
        this.withdrawMoneyTv = withdrawMoneyTv;
        this.withdrawTv = withdrawTv;
    }

    public static NewHomeMainStepTopLayoutBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null unless one was
        // installed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true and parent is non-null, the inflated root is added to
        // parent; otherwise parent only resolves the root's layout params.
        return ViewDataBinding.<NewHomeMainStepTopLayoutBinding>inflateInternal(inflater, R.layout.new_home_main_step_top_layout, parent, attachToParent, component);
    }

    @Deprecated
    public static NewHomeMainStepTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to come from this layout; the generic result is cast to this type.
        return (NewHomeMainStepTopLayoutBinding)bind(component, view, R.layout.new_home_main_step_top_layout);
    }

    @Deprecated
    @NonNull
    public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root is not attached and its XML layout params
        // are not resolved.
        return ViewDataBinding.<NewHomeMainStepTopLayoutBinding>inflateInternal(inflater, R.layout.new_home_main_step_top_layout, null, false, component);
    }

    @NonNull
    public static NewHomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
