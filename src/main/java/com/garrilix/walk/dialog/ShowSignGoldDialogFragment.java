/*
 * Shows the coin reward for a sign-in and adds the amount to the coin total stored locally. Which
 * buttons appear depends on ActivityStateUtils.Companion.isAlive(activity). When it is true, a
 * single "开心收下" button closes the dialog. When it is false, a second button launches an activity
 * for a result. The overridden show registers with EventBus and onDetach unregisters. In between,
 * a CalendarRemindEvent on the main thread closes the dialog, first posting SignSuccessEvent when
 * isAlive holds. setData must be called before initView.
 */
package com.garrilix.walk.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.RefreshHomeEvent;
import com.garrilix.common.event.CalendarRemindEvent;
import com.garrilix.common.event.SignSuccessEvent;
import com.garrilix.common.utils.StringLabels;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.ActivityStateUtils;
import com.garrilix.walk.utils.GoldUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdManager;
import unnamed.AnalyticsTracker;
import unnamed.DelayedTask;
import unnamed.KvStore;
import unnamed.ThreadUtils;

/**
 * 奖励成功弹窗
 */
public class ShowSignGoldDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * A string parsed by GoldUtils.toInt, both for adding to the total and for the default reward
     * text.
     */
    private String goldAmount;

    private int rewardType;
    /**
     * Set only when the activity launch happens; all clicks within the following 2000 ms are
     * ignored.
     */
    private long lastClickTime = 0;

    private String detailHtml;

    private void dismissDialog() {
        super.closeDialog(true);
    }

    public static ShowSignGoldDialogFragment newInstance() {
        ShowSignGoldDialogFragment newFragment = new ShowSignGoldDialogFragment();
        Bundle bundle = new Bundle();
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onClick(View v) {
        // For example, after a launch at time t, a click at t+1500 returns here, and a click at
        // t+2500 is handled.
        if (System.currentTimeMillis() - lastClickTime < 2000) {
            return;
        }
        int i = v.getId();
        // Both the close button and the confirm button dismiss the dialog, post the close event
        // when a tag exists, and ask the home screen to refresh with the reward type.
        if (i == R.id.closeIv || i == R.id.doubleBtnIv) {
            dismissDialog();
            if (!TextUtils.isEmpty(eventTag)) {
                EventBus.getDefault().post(new GoldCloseEvent(eventTag, true));
            }
            EventBus.getDefault().post(new RefreshHomeEvent(true, rewardType));
        } else if (i == R.id.doubleBtnIv2 || i == R.id.doubleBtnIv2_iv) {
            AnalyticsTracker.getInstance().trackEvent(AppConfig.eventCategory, "homepg_signending_click");
            // Launches for a result with request code 39321 only when an activity is attached and
            // isAlive is false, and records the time for the debounce. A null activity, or an
            // alive one, just dismisses the dialog.
            if (activity != null && !ActivityStateUtils.Companion.isAlive(activity)) {
                lastClickTime = System.currentTimeMillis();
                new ActivityStateUtils().launchForResult(39321, activity, true);
            } else {
                dismissDialog();
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The guard makes detaching harmless when show never registered this fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignCalendarRemindEvent(CalendarRemindEvent calendarRemindEvent) {

        // Ignored until the base class's isReady is set. The close button is made unclickable
        // before the dialog is dismissed.
        if (null != calendarRemindEvent && isReady) {
            if (closeView != null) {
                closeView.setClickable(false);
            }
            if (activity != null) {
                if (ActivityStateUtils.Companion.isAlive(activity)) {
                    EventBus.getDefault().post(new SignSuccessEvent());
                }
            }
            dismissDialog();
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        // EventBus throws when an object registers twice, so registration happens only if the
        // fragment is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView(View rootView) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setDimAmount(0.85f);
        }
        AdManager.preloadAd(AdManager.getInstance());

        tag = "ShowGoldDialogFragment";
        TextView tvGold = rootView.findViewById(R.id.goldTv);
        TextView doubleIv = rootView.findViewById(R.id.doubleBtnIv);
        TextView userGoldTv = rootView.findViewById(R.id.userGoldTv);
        View doubleIv2 = rootView.findViewById(R.id.doubleBtnIv2);
        View doubleIv2_iv = rootView.findViewById(R.id.doubleBtnIv2_iv);
        TextView tv_title = rootView.findViewById(R.id.tv_title);
        TextView goldDetailTv = rootView.findViewById(R.id.goldDetailTv);
        tv_title.setText("我的" + StringLabels.getCoinLabel() + "：");
        goldDetailTv.setText("连续签到，" + StringLabels.getRewardLabel() + "更高噢！");
        TextView tv_unit = rootView.findViewById(R.id.tv_unit);
        tv_unit.setText(StringLabels.getUnitLabel());
        closeView = rootView.findViewById(R.id.closeIv);
        TextView userMoneyTv = rootView.findViewById(R.id.userMoneyTv);

        //设置点击监听
        closeView.setOnClickListener(this);
        doubleIv.setOnClickListener(this);
        // With no activity attached, neither branch runs and the buttons keep their layout
        // defaults; the confirm button's listener is already set above.
        if (activity != null) {
            if (ActivityStateUtils.Companion.isAlive(activity)) {
                doubleIv.setVisibility(View.VISIBLE);
                doubleIv.setText("开心收下");
                doubleIv2_iv.setVisibility(View.GONE);
                doubleIv2.setVisibility(View.GONE);
                doubleIv.setOnClickListener(this);
            } else {
                doubleIv.setVisibility(View.INVISIBLE);
                doubleIv2_iv.setVisibility(View.VISIBLE);
                doubleIv2.setVisibility(View.VISIBLE);
                doubleIv2.setOnClickListener(this);
            }
        }

        //显示正确的金币
        if (TextUtils.isEmpty(detailHtml)) {
            tvGold.setText(Html.fromHtml(getString(R.string.dialog_gold, "" + goldAmount, StringLabels.getCoinLabel())));
        } else {
            tvGold.setText(Html.fromHtml(detailHtml));
        }

        //累加本地保存的金币并显示
        int localGoldInt = GoldUtils.toInt(KvStore.INSTANCE.getString("KEY_USER_GOLD", "0"));
        int goldInt = GoldUtils.toInt(goldAmount);
        int userGold = localGoldInt + goldInt;
        KvStore.INSTANCE.putString("KEY_USER_GOLD", String.valueOf(userGold));
        userGoldTv.setText(String.valueOf(userGold));
        userMoneyTv.setText(getString(R.string.dialog_user_money, GoldUtils.formatMoney(userGold)));

        ThreadUtils.runDelayed(new DelayedTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldUpdateEvent());
            }
        }, 300);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gold_sign;
    }


    /**
     * Stores the values that initView and onClick read. eventTag goes to the base class field.
     */
    public void setData(String goldAmount, int rewardType, boolean isShowImpulse, String eventTag) {
        this.goldAmount = goldAmount;
        this.rewardType = rewardType;
        this.eventTag = eventTag;
    }
}
