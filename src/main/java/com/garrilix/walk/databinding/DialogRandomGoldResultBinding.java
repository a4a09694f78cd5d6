/*
 * Declares the binding for the dialog_random_gold_result layout as public final references to its
 * views plus one nested binding, with no bindable variables. The static bind and inflate methods
 * pass the layout id and a component to ViewDataBinding, using the default component unless one is
 * given, and cast the result to this type. The fields are set once in the constructor, and callers
 * read them directly.
 */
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

public abstract class DialogRandomGoldResultBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final TextView btnText;

    @NonNull
    public final LinearLayout doubleBtnLay;

    @NonNull
    public final TextView goldTv;

    /**
     * Typed as LayerGuideFingerAnswerBinding rather than a View, so the views it holds are reached
     * through that object.
     */
    @NonNull
    public final LayerGuideFingerAnswerBinding guideFingerLay;

    @NonNull
    public final ImageView ivDouble;

    @NonNull
    public final StripeProgressBar progress;

    @NonNull
    public final View viewLine;

    @NonNull
    public final FrameLayout tagLay;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView userGoldTv;

    /**
     * Argument order is fixed by the generated Impl. Only 12 of the 20 views are kept.
     * randomGoldTitle, randomGoldAmount and randomGoldIcon are stored as btnText, goldTv and
     * ivDouble.
     */
    protected DialogRandomGoldResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDouble, ImageView closeIv, ConstraintLayout containerLayout, TextView randomGoldTitle, LinearLayout doubleBtnLay, View markLeft, TextView randomGoldAmount, LayerGuideFingerAnswerBinding guideFingerLay, ImageView randomGoldIcon, ImageView randomGoldLabel, StripeProgressBar progress, View viewLine, FrameLayout tagLay, TextView tagText, ImageView unlockVideoIcon, ImageView videoIconGif, FrameLayout videoLayout, TextView userGoldTv) {
        // btnDouble, markLeft, randomGoldLabel, unlockVideoIcon, videoIconGif and videoLayout are
        // accepted but not stored, so callers cannot reach them through this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.containerLayout = containerLayout;
        this.btnText = randomGoldTitle;
        this.doubleBtnLay = doubleBtnLay;
        this.goldTv = randomGoldAmount;
        this.guideFingerLay = guideFingerLay;
        this.ivDouble = randomGoldIcon;
        this.progress = progress;
        this.viewLine = viewLine;
        this.tagLay = tagLay;
        this.tagText = tagText;
        this.userGoldTv = userGoldTv;
    }

    public static DialogRandomGoldResultBinding bind(@NonNull View view) {
        // Uses the default component and casts what ViewDataBinding.bind returns for this layout
        // id.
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
        // inflateInternal inflates dialog_random_gold_result and returns its binding, which is
        // cast to this type.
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
        // Passing null and false gives a detached view, which the caller must add to a parent or
        // window itself.
        return (DialogRandomGoldResultBinding) ViewDataBinding.<DialogRandomGoldResultBinding>inflateInternal(inflater, R.layout.dialog_random_gold_result, null, false, component);
    }

    @NonNull
    public static DialogRandomGoldResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
