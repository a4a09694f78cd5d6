/*
 * Maps this module's two layouts to their binding classes, and maps a view's layout tag back to
 * the layout id. Each lookup first turns the layout resource id into a small local number, then
 * checks the root view's tag against the expected "layout/<name>_0" form before building the
 * binding. A layout it doesn't know gives null or 0, which leaves it to the mappers that
 * collectDependencies returns.
 */
package com.garrilix.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.databinding.DialogFinishTaskBindingImpl;
import com.garrilix.common.databinding.LayoutDefaultPageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGFINISHTASK = 1;

  private static final int LAYOUT_LAYOUTDEFAULTPAGE = 2;

  /**
   * Resource layout id to local number; SparseIntArray.get gives 0 for a missing key, so 0 means
   * the layout isn't this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.dialog_finish_task, LAYOUT_DIALOGFINISHTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.garrilix.common.R.layout.layout_default_page, LAYOUT_LAYOUTDEFAULTPAGE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only this module's layouts pass; any other id falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout of this module must carry its tag, since the tag selects the binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGFINISHTASK: {
          // For example, a dialog_finish_task root tagged "layout/dialog_finish_task_0" gets a
          // DialogFinishTaskBindingImpl, and any other tag throws.
          if ("layout/dialog_finish_task_0".equals(tag)) {
            return new DialogFinishTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_finish_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDEFAULTPAGE: {
          if ("layout/layout_default_page_0".equals(tag)) {
            return new LayoutDefaultPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_default_page is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // With no views there is nothing to bind, so it returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This module has no binding built from several root views, so after the tag check the result
    // is always null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same as an unknown tag.
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id this module doesn't use.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The mappers of the libraries this module binds through, which handle the layouts this one
    // doesn't know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(com.garrilix.common.BR.apiResponse, "apiResponse");
      sKeys.put(com.garrilix.common.BR.clickHandler, "clickHandler");
      sKeys.put(com.garrilix.common.BR.reward, "reward");
      sKeys.put(com.garrilix.common.BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_finish_task_0", com.garrilix.common.R.layout.dialog_finish_task);
      sKeys.put("layout/layout_default_page_0", com.garrilix.common.R.layout.layout_default_page);
    }
  }
}
