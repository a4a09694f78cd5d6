/*
 * Data binding mapper for ten layouts. A layout resource id is first turned into a local constant
 * from 1 to 10 through LAYOUT_IDS. getDataBinder then checks the root view's tag against the
 * single tag that layout accepts before building its binding class. getLayoutId runs the other
 * way, from tag to resource id, and convertBrIdToString turns a variable id into its name. Layouts
 * not listed here are left to the eight mappers from collectDependencies.
 */
package com.garrilix.bsdn;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.bsdn.databinding.ActivityToolWebBindingImpl;
import com.garrilix.bsdn.databinding.DialogAuthCalendarPermissionBindingImpl;
import com.garrilix.bsdn.databinding.DialogDeleteAlertBindingImpl;
import com.garrilix.bsdn.databinding.DialogSelectRepeatDaysBindingImpl;
import com.garrilix.bsdn.databinding.FragmentCustomAlertBindingImpl;
import com.garrilix.bsdn.databinding.FragmentTimingAlertBindingImpl;
import com.garrilix.bsdn.databinding.ItemCustomAlertBindingImpl;
import com.garrilix.bsdn.databinding.ItemSelectRepeatDaysBindingImpl;
import com.garrilix.bsdn.databinding.ToolFragmentDrugNotifyBindingImpl;
import com.garrilix.bsdn.databinding.ToolFragmentDwNotifyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers start at 1 because 0 is what SparseIntArray.get returns for an absent
     * key, and getDataBinder treats 0 as unknown.
     */
    private static final int LAYOUT_ACTIVITYTOOLWEB = 1;

    private static final int LAYOUT_DIALOGAUTHCALENDARPERMISSION = 2;

    private static final int LAYOUT_DIALOGDELETEALERT = 3;

    private static final int LAYOUT_DIALOGSELECTREPEATDAYS = 4;

    private static final int LAYOUT_FRAGMENTCUSTOMALERT = 5;

    private static final int LAYOUT_FRAGMENTTIMINGALERT = 6;

    private static final int LAYOUT_ITEMCUSTOMALERT = 7;

    private static final int LAYOUT_ITEMSELECTREPEATDAYS = 8;

    private static final int LAYOUT_TOOLFRAGMENTDRUGNOTIFY = 9;

    private static final int LAYOUT_TOOLFRAGMENTDWNOTIFY = 10;

    /**
     * Keyed by R.layout resource id and valued by the local constant; filled once in the static
     * block below.
     */
    private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(10);

    static {
        // Each of the ten layouts must appear both here and in InnerLayoutIdLookup so that lookups
        // in both directions find it.
        LAYOUT_IDS.put(R.layout.activity_tool_web, LAYOUT_ACTIVITYTOOLWEB);
        LAYOUT_IDS.put(R.layout.dialog_auth_calendar_permission, LAYOUT_DIALOGAUTHCALENDARPERMISSION);
        LAYOUT_IDS.put(R.layout.dialog_delete_alert, LAYOUT_DIALOGDELETEALERT);
        LAYOUT_IDS.put(R.layout.dialog_select_repeat_days, LAYOUT_DIALOGSELECTREPEATDAYS);
        LAYOUT_IDS.put(R.layout.fragment_custom_alert, LAYOUT_FRAGMENTCUSTOMALERT);
        LAYOUT_IDS.put(R.layout.fragment_timing_alert, LAYOUT_FRAGMENTTIMINGALERT);
        LAYOUT_IDS.put(R.layout.item_custom_alert, LAYOUT_ITEMCUSTOMALERT);
        LAYOUT_IDS.put(R.layout.item_select_repeat_days, LAYOUT_ITEMSELECTREPEATDAYS);
        LAYOUT_IDS.put(R.layout.tool_fragment_drug_notify, LAYOUT_TOOLFRAGMENTDRUGNOTIFY);
        LAYOUT_IDS.put(R.layout.tool_fragment_dw_notify, LAYOUT_TOOLFRAGMENTDWNOTIFY);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list order follows the add calls; the capacity of 8 matches the eight mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.common.setting.DataBinderMapperImpl());
        result.add(new com.example.library_mvvm.DataBinderMapperImpl());
        result.add(new com.garrilix.common.DataBinderMapperImpl());
        result.add(new com.garrilix.switch_manage.DataBinderMapperImpl());
        result.add(new com.today.step.lib.DataBinderMapperImpl());
        result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
        int layoutId) {
        // Example: R.layout.dialog_delete_alert maps to 3, the tag must equal
        // layout/dialog_delete_alert_0, and a DialogDeleteAlertBindingImpl is returned. An
        // unlisted layout id gives 0 and falls through to null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A listed layout whose root view carries no tag is an error rather than a null
            // result.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case LAYOUT_ACTIVITYTOOLWEB: {
                    // Only this exact tag string is accepted; any other tag for a listed layout
                    // throws IllegalArgumentException naming the layout and the received tag.
                    if ("layout/activity_tool_web_0".equals(tag)) {
                        return new ActivityToolWebBindingImpl(component, view);
                    }
                    // The same tag check repeats for each of the other nine cases.
                    throw new IllegalArgumentException("The tag for activity_tool_web is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGAUTHCALENDARPERMISSION: {
                    if ("layout/dialog_auth_calendar_permission_0".equals(tag)) {
                        return new DialogAuthCalendarPermissionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_auth_calendar_permission is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGDELETEALERT: {
                    if ("layout/dialog_delete_alert_0".equals(tag)) {
                        return new DialogDeleteAlertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_delete_alert is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGSELECTREPEATDAYS: {
                    if ("layout/dialog_select_repeat_days_0".equals(tag)) {
                        return new DialogSelectRepeatDaysBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_select_repeat_days is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCUSTOMALERT: {
                    if ("layout/fragment_custom_alert_0".equals(tag)) {
                        return new FragmentCustomAlertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_custom_alert is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTTIMINGALERT: {
                    if ("layout/fragment_timing_alert_0".equals(tag)) {
                        return new FragmentTimingAlertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_timing_alert is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMCUSTOMALERT: {
                    if ("layout/item_custom_alert_0".equals(tag)) {
                        return new ItemCustomAlertBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_custom_alert is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMSELECTREPEATDAYS: {
                    if ("layout/item_select_repeat_days_0".equals(tag)) {
                        return new ItemSelectRepeatDaysBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_select_repeat_days is invalid. Received: " + tag);
                }
                case LAYOUT_TOOLFRAGMENTDRUGNOTIFY: {
                    if ("layout/tool_fragment_drug_notify_0".equals(tag)) {
                        return new ToolFragmentDrugNotifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_drug_notify is invalid. Received: " + tag);
                }
                case LAYOUT_TOOLFRAGMENTDWNOTIFY: {
                    if ("layout/tool_fragment_dw_notify_0".equals(tag)) {
                        return new ToolFragmentDwNotifyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tool_fragment_dw_notify is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids not in LAYOUT_IDS, since every listed case either returns or
        // throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
        int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // This overload builds no bindings: after the tag check, every layout falls through the
        // empty switch to null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Reverse of the layout lookup: null or unlisted tags give 0, and a listed tag gives its
        // R.layout id.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 13.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        /**
         * Fourteen names indexed 0 to 13 in alphabetical order after _all; for example, id 4 gives
         * errorDes and id 13 gives vm.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(14);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "callback");
            sKeys.put(2, "click");
            sKeys.put(3, "controller");
            sKeys.put(4, "errorDes");
            sKeys.put(5, "errorDescription");
            sKeys.put(6, "ipAddress");
            sKeys.put(7, "isTransparent");
            sKeys.put(8, "item");
            sKeys.put(9, "mIsTransparent");
            sKeys.put(10, "port");
            sKeys.put(11, "resource");
            sKeys.put(12, "type");
            sKeys.put(13, "vm");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The tag strings are the same ones getDataBinder compares against, so this table and that
         * switch must change together.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

        static {
            // The key is the root view tag; the value is the R.layout id that getLayoutId returns.
            sKeys.put("layout/activity_tool_web_0", R.layout.activity_tool_web);
            sKeys.put("layout/dialog_auth_calendar_permission_0", R.layout.dialog_auth_calendar_permission);
            sKeys.put("layout/dialog_delete_alert_0", R.layout.dialog_delete_alert);
            sKeys.put("layout/dialog_select_repeat_days_0", R.layout.dialog_select_repeat_days);
            sKeys.put("layout/fragment_custom_alert_0", R.layout.fragment_custom_alert);
            sKeys.put("layout/fragment_timing_alert_0", R.layout.fragment_timing_alert);
            sKeys.put("layout/item_custom_alert_0", R.layout.item_custom_alert);
            sKeys.put("layout/item_select_repeat_days_0", R.layout.item_select_repeat_days);
            sKeys.put("layout/tool_fragment_drug_notify_0", R.layout.tool_fragment_drug_notify);
            sKeys.put("layout/tool_fragment_dw_notify_0", R.layout.tool_fragment_dw_notify);
        }
    }
}
