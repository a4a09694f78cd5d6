/*
 * Shows an about screen in a data-binding fragment. initView stores the host activity, passes the
 * fragment to the binding as its proxy and styles the system bars. initData writes the app version
 * into versionText. The stored activity is read by the version lookup, the bar setup and
 * closeActivity.
 */
package com.common.setting.ui.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.common.setting.R;
import com.common.setting.databinding.FragmentAboutUsBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.utils.AppVersionUtils;
import com.garrilix.mvvm.base.BaseDbFragment;

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel;

public class AboutUsFragment extends BaseDbFragment<BaseViewModel, FragmentAboutUsBinding> {

    private Activity activity;

    @Override
    public int layoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        activity = getActivity();

        getMDatabind().setProxy(this);

        initStatusBar();
    }

    @Override
    public void initData() {
        super.initData();

        getMDatabind().versionText.setText("当前版本：v"+ AppVersionUtils.getVersionName(activity));
    }

    protected void initStatusBar() {
        // reset drops earlier ImmersionBar settings on this activity, so only the values below
        // take effect when init runs.
        ImmersionBar.with(activity)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor("#000000")
                .navigationBarColor("#000000")
                .statusBarDarkFont(true, 0.5f)
                .init();
    }

    /**
     * 关闭Activity
     */
    public void closeActivity() {
        // Does nothing if no activity was stored yet or getActivity returned null.
        if (activity == null) return;
        activity.finish();
    }

}
