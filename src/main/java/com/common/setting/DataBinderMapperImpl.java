package com.common.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.setting.databinding.DialogRecallAuthSettingBindingImpl;
import com.common.setting.databinding.FragmentAboutUsBindingImpl;
import com.common.setting.databinding.FragmentLogOutBindingImpl;
import com.common.setting.databinding.FragmentZxBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's four data-binding layouts to their binding classes and lists the mappers of
 * the modules it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_DIALOGRECALLAUTHSETTING = 1;

    private static final int LAYOUT_FRAGMENTABOUTUS = 2;

    private static final int LAYOUT_FRAGMENTLOGOUT = 3;

    private static final int LAYOUT_FRAGMENTZX = 4;

    /**
     * Keys are R.layout ids and values are the local constants above; get() returns 0 for an
     * unknown id, and 0 is never used as a constant.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recall_auth_setting, LAYOUT_DIALOGRECALLAUTHSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zx, LAYOUT_FRAGMENTZX);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Zero means the layout does not belong to this module, so null is returned and other
        // mappers can try.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag names the layout variant, so an untagged root cannot be matched to a
            // binding.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // 根据localizedLayoutId来区分是哪个视图,然后构建对应的视图binding
            switch(localizedLayoutId) {
                case  LAYOUT_DIALOGRECALLAUTHSETTING: {
                    // Only the "_0" variant is recognised; any other tag fails loudly rather than
                    // returning null.
                    if ("layout/dialog_recall_auth_setting_0".equals(tag)) {
                        return new DialogRecallAuthSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_recall_auth_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTABOUTUS: {
                    if ("layout/fragment_about_us_0".equals(tag)) {
                        return new FragmentAboutUsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTLOGOUT: {
                    if ("layout/fragment_log_out_0".equals(tag)) {
                        return new FragmentLogOutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTZX: {
                    if ("layout/fragment_zx_0".equals(tag)) {
                        return new FragmentZxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_zx is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array yields null rather than an error.
        if(view == null || view.length == 0) {
            return null;
        }
        // Returns null for foreign layouts or tagged roots; no multi-root binding is built here,
        // so only a known layout with an untagged first view throws.
        if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view[0].getTag() != null)
            return null;
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A tag not found in the map gives 0, the same as a null tag.
        final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Unknown ids return null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity matches the six mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.example.library_mvvm.DataBinderMapperImpl());
        result.add(new com.garrilix.common.DataBinderMapperImpl());
        result.add(new com.garrilix.switch_manage.DataBinderMapperImpl());
        result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        /**
         * Index 0 is "_all"; ids 1 to 12 follow in alphabetical order of the names.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(13);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "callback");
            sKeys.put(2, "click");
            sKeys.put(3, "controller");
            sKeys.put(4, "errorDes");
            sKeys.put(5, "errorDescription");
            sKeys.put(6, "ipAddress");
            sKeys.put(7, "isTransparent");
            sKeys.put(8, "mIsTransparent");
            sKeys.put(9, "port");
            sKeys.put(10, "resource");
            sKeys.put(11, "type");
            sKeys.put(12, "vm");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * The reverse of the tag checks in getDataBinder; the keys must match those tag strings
         * exactly.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

        static {
            sKeys.put("layout/dialog_recall_auth_setting_0", R.layout.dialog_recall_auth_setting);
            sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
            sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
            sKeys.put("layout/fragment_zx_0", R.layout.fragment_zx);
        }
    }
}
