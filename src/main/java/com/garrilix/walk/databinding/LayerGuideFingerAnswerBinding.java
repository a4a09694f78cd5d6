/*
 * Exposes R.layout.layer_guide_finger_answer as two public views, cashRedTipsTv and
 * guideFingerContainer, with no bindable variables. The static inflate and bind overloads all
 * route to ViewDataBinding for that one layout id. Because this class is abstract, they yield a
 * subclass instance, whose constructor supplies the views.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.walk.R;

public abstract class LayerGuideFingerAnswerBinding extends ViewDataBinding {

    /**
     * Typed as ShapeTextView, so callers reach that class's methods without a cast.
     */
    @NonNull
    public final ShapeTextView cashRedTipsTv;
    /**
     * The layout's root container, held in slot 0 of the implementation's view array.
     */
    @NonNull
    public final ConstraintLayout guideFingerContainer;

    /**
     * The implementation passes views by index in this parameter order: bottomPosition 2,
     * cashRedTipsTv 3, guideFingerContainer 0, guideFingerView 1. Reordering parameters breaks those
     * casts.
     */
    protected LayerGuideFingerAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomPosition, ShapeTextView cashRedTipsTv, ConstraintLayout guideFingerContainer, LottieAnimationView guideFingerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cashRedTipsTv = cashRedTipsTv;
        this.guideFingerContainer = guideFingerContainer;
    }

    public static LayerGuideFingerAnswerBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent, which is null unless
        // DataBindingUtil.setDefaultComponent was called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayerGuideFingerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayerGuideFingerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true and parent is non-null, the root is added to parent;
        // otherwise parent only resolves the root's layout params.
        return ViewDataBinding.<LayerGuideFingerAnswerBinding>inflateInternal(inflater, R.layout.layer_guide_finger_answer, parent, attachToParent, component);
    }

    @Deprecated
    public static LayerGuideFingerAnswerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be inflated from this layout; the generic result is cast to this
        // type.
        return (LayerGuideFingerAnswerBinding)bind(component, view, R.layout.layer_guide_finger_answer);
    }

    @Deprecated
    @NonNull
    public static LayerGuideFingerAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root's XML layout parameters are not resolved at inflation.
        return ViewDataBinding.<LayerGuideFingerAnswerBinding>inflateInternal(inflater, R.layout.layer_guide_finger_answer, null, false, component);
    }

    @NonNull
    public static LayerGuideFingerAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

}
