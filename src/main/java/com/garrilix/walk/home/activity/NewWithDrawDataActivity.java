/*
 * Shows a paged list of the current user's records, loaded through WithdrawRecordModel for the
 * user id taken from UserManager. onCreate builds the views and requests the first page. Each
 * load-more from the ScollListView requests the page held in pageIndex. The success callback
 * compares the returned size with pageSize to decide whether more pages remain. It then either
 * replaces the list and adapter (first page) or appends to the shared records list and refreshes
 * the existing adapter.
 */
package com.garrilix.walk.home.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.garrilix.common.base.BaseActivity;
import com.garrilix.common.bean.walk.WithdrawBeanList;
import com.garrilix.common.utils.StringLabels;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.CustomProgressdialog;
import com.garrilix.walk.R;
import com.garrilix.walk.home.adapter.WithdrawRecordAdapter;
import com.garrilix.walk.home.model.WithdrawRecordModel;
import com.garrilix.walk.widget.ScollListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.UserManager;
import unnamed.ResultCallback;

@Route(path = "/b_walk_feed/NewWithDrawDataActivity")
public class NewWithDrawDataActivity extends BaseActivity {
    private Context context;
    private String userId;
    private ScollListView recordListView;
    private List<WithdrawBeanList.WithdrawInfo> records = new ArrayList<>();
    private WithdrawRecordAdapter adapter;

    private CustomProgressdialog progressDialog;

    /**
     * A page that returns exactly this many items is taken to mean more may follow.
     */
    private int pageSize = 20;
    /**
     * Page to request on the next load-more. It starts at 1 and advances only after a full page
     * arrives.
     */
    private int pageIndex = 1;


    private void initViews() {

        ((TextView) findViewById(R.id.title)).setText(StringLabels.getText36() + "\u660e\u7ec6");

        ImageView backIcon = findViewById(R.id.telephone_back);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recordListView = findViewById(R.id.tx_result_lv);
        // Load-more passes isHead as false, so the request uses pageIndex and the results are
        // appended.
        recordListView.setOnLoadMoreListener(new ScollListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadRecords(userId, false);
            }
        });
    }

    private void initStatusBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.barColor("#FFFFFF");
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor("#ffffff");
        immersionBar.navigationBarColor("#ffffff");
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_withdrawjl_layout);

        initStatusBar();

        this.context = this;

        userId = UserManager.getInstance().getUserId();

        initViews();

        loadRecords(userId, true);
    }

    public void loadRecords(String userId, final boolean isHead) {

        // A new progress dialog is created for every request; both callbacks dismiss it.
        progressDialog = new CustomProgressdialog(context, "\u6b63\u5728\u83b7\u53d6\u8bb0\u5f55...", true, true);

        WithdrawRecordModel model = new WithdrawRecordModel(new ResultCallback<List<WithdrawBeanList.WithdrawInfo>>() {
            @Override
            public void onSuccess(List<WithdrawBeanList.WithdrawInfo> list, int code) {

                // Results that arrive after the activity is finishing or destroyed are dropped
                // without touching the views.
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                if (records == null) {
                    return;
                }
                progressDialog.dismiss();
                // The no-records toast appears only when nothing is shown yet and the returned
                // page is empty. An empty later page goes to the branch below, where a size of 0
                // turns load-more off.
                if (records.isEmpty() && (list == null || list.isEmpty())) {
                    ToastUtils.show("\u6ca1\u6709" + StringLabels.getText36() + "\u8bb0\u5f55");
                    adapter = new WithdrawRecordAdapter(context, list);
                    recordListView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {

                    // For example, 20 items on page 1 set pageIndex to 2 and keep load-more on; 7
                    // items turn it off.
                    if (list.size() == pageSize) {
                        pageIndex++;
                        recordListView.setLoadState(true, "");
                    } else {
                        recordListView.setLoadState(false, "");
                    }
                    Log.d("TAG", "---------- responseStr isHead =" + isHead);
                    // The first page replaces records and builds a new adapter over them. Later
                    // pages append to the same list, so notifyDataSetChanged on the existing
                    // adapter is enough.
                    if (isHead) {
                        records.clear();
                        records.addAll(list);
                        adapter = new WithdrawRecordAdapter(context, records);
                        recordListView.setAdapter(adapter);
                    } else {
                        records.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg, int code) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                if (progressDialog == null) {
                    return;
                }
                progressDialog.dismiss();
                ToastUtils.show("\u6570\u636e\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5...");
            }
        });

        // The first load always requests page "1"; later loads send pageIndex as a string.
        model.requestRecords(userId, isHead ? "1" : pageIndex + "");
    }
}
