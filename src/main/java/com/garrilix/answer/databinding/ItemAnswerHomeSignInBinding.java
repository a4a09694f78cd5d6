/*
 * Declares the binding for the item_answer_home_sign_in layout: the constructor receives five
 * views and keeps only clSignIn as a public field, and static helpers either inflate the layout or
 * bind an existing view. It declares no variables.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAnswerHomeSignInBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clSignIn;

    /**
     * ivFirst, ivSecond, tvFirst and tvSecond reach the constructor but no field holds them, so
     * this class exposes only clSignIn.
     */
    protected ItemAnswerHomeSignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clSignIn
        , androidx.appcompat.widget.AppCompatImageView ivFirst
        , androidx.appcompat.widget.AppCompatImageView ivSecond
        , androidx.appcompat.widget.AppCompatTextView tvFirst
        , androidx.appcompat.widget.AppCompatTextView tvSecond
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clSignIn = clSignIn;
    }

    @NonNull
    public static ItemAnswerHomeSignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAnswerHomeSignInBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemAnswerHomeSignInBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemAnswerHomeSignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_answer_home_sign_in through inflateInternal; the cast relies on that
        // layout producing this binding type.
        return (ItemAnswerHomeSignInBinding) ViewDataBinding.inflateInternal(inflater, com.garrilix.answer.R.layout.item_answer_home_sign_in, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ItemAnswerHomeSignInBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching.
        return (ItemAnswerHomeSignInBinding) ViewDataBinding.inflateInternal(inflater, com.garrilix.answer.R.layout.item_answer_home_sign_in, null, false, component);
    }
    @Deprecated
    public static ItemAnswerHomeSignInBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ItemAnswerHomeSignInBinding) ViewDataBinding.bind(component, view, com.garrilix.answer.R.layout.item_answer_home_sign_in);
    }
}
