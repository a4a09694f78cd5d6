/*
 * Abstract binding for the item_select_repeat_days row. It holds a bindable ToolSelectRepeatBean
 * and exposes no view fields. Instances come from the static inflate and bind methods for that
 * layout, and the concrete subclass implements setRepeatBean and the rendering.
 */
package com.garrilix.bsdn.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.bsdn.R;
import com.garrilix.common.bean.ltjb.ToolSelectRepeatBean;

public abstract class ItemSelectRepeatDaysBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected ToolSelectRepeatBean mRepeatBean;


    /**
     * No views are passed up because the subclass keeps its single text view privately.
     */
    protected ItemSelectRepeatDaysBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setRepeatBean(@Nullable ToolSelectRepeatBean RepeatBean);

  @Nullable
  public ToolSelectRepeatBean getRepeatBean() {
    return mRepeatBean;
  }

    @NonNull
    public static ItemSelectRepeatDaysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This uses DataBindingUtil's default component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelectRepeatDaysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemSelectRepeatDaysBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_select_repeat_days, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSelectRepeatDaysBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemSelectRepeatDaysBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated with no parent, so it is not attached and gets no parent layout
        // parameters.
        return (ItemSelectRepeatDaysBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_select_repeat_days, null, false, bindingComponent);
    }
    public static ItemSelectRepeatDaysBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSelectRepeatDaysBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // This binds to a view that already exists from item_select_repeat_days, rather than
        // inflating a new one.
        return (ItemSelectRepeatDaysBinding)bind(bindingComponent, view, R.layout.item_select_repeat_days);
    }
}
