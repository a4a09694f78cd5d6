package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.widget.bar.StripeProgressBar;
import com.garrilix.walk.R;

/**
 * Binding for dialog_random_gold_result. It declares no bindable variables, so it exposes views
 * only and adds no setters.
 */
public abstract class DialogRandomGoldResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBackground;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvGoldAmount;

    /**
     * This is the binding of an included layout, not a plain view. Its views are reached through
     * it.
     */
    @NonNull
    public final LayerGuideFingerAnswerBinding layerGuideFingerAnswer;

    @NonNull
    public final ImageView ivGoldIcon;

    @NonNull
    public final StripeProgressBar progressBar;

    @NonNull
    public final View viewLine;

    @NonNull
    public final FrameLayout flAdContainer;

    @NonNull
    public final TextView tvCountDown;

    @NonNull
    public final TextView tvConfirm;

    /**
     * Argument order is fixed by the generated Impl. Only 12 of the 20 views are kept.
     * randomGoldTitle, randomGoldAmount and randomGoldIcon are stored as tvTitle, tvGoldAmount and
     * ivGoldIcon.
     */
    protected DialogRandomGoldResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDouble, ImageView ivBackground, ConstraintLayout clRoot, TextView randomGoldTitle, LinearLayout llContent, View markLeft, TextView randomGoldAmount, LayerGuideFingerAnswerBinding layerGuideFingerAnswer, ImageView randomGoldIcon, ImageView randomGoldLabel, StripeProgressBar progressBar, View viewLine, FrameLayout flAdContainer, TextView tvCountDown, ImageView unlockVideoIcon, ImageView videoIconGif, FrameLayout videoLayout, TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBackground = ivBackground;
        this.clRoot = clRoot;
        this.tvTitle = randomGoldTitle;
        this.llContent = llContent;
        this.tvGoldAmount = randomGoldAmount;
        this.layerGuideFingerAnswer = layerGuideFingerAnswer;
        this.ivGoldIcon = randomGoldIcon;
        this.progressBar = progressBar;
        this.viewLine = viewLine;
        this.flAdContainer = flAdContainer;
        this.tvCountDown = tvCountDown;
        this.tvConfirm = tvConfirm;
    }

    /**
     * The view must be the root of an inflated dialog_random_gold_result layout.
     */
    public static DialogRandomGoldResultBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRandomGoldResultBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id decides which Impl is built. The cast holds only for this layout.
        return (DialogRandomGoldResultBinding) ViewDataBinding.<DialogRandomGoldResultBinding>inflateInternal(inflater, R.layout.dialog_random_gold_result, root, attachToRoot, component);
    }

    @Deprecated
    public static DialogRandomGoldResultBinding bindWithComponent(@NonNull View view,
                                                                  @Nullable Object component) {
        return (DialogRandomGoldResultBinding) ViewDataBinding.<DialogRandomGoldResultBinding>bind(component, view, R.layout.dialog_random_gold_result);
    }

    @Deprecated
    @NonNull
    public static DialogRandomGoldResultBinding inflateWithComponentNoParent(@NonNull LayoutInflater inflater,
                                                                             @Nullable Object component) {
        // There is no parent, so the root's layout params are not resolved against one.
        return (DialogRandomGoldResultBinding) ViewDataBinding.<DialogRandomGoldResultBinding>inflateInternal(inflater, R.layout.dialog_random_gold_result, null, false, component);
    }

    @NonNull
    public static DialogRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
