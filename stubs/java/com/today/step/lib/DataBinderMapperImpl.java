// Stand-in for the today-step library (com.today.step.lib), not served by Maven Central: only the members this app calls.
package com.today.step.lib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding mapper of the library, which binds no layouts. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Gives null for every id, even 0, which a generated mapper names "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
