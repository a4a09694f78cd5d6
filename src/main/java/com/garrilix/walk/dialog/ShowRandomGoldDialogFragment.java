/*
 * Shows the result of a coin reward, optionally with a "double" button. setData must be called
 * before the view is built, because initView dereferences goldBean and reads goldText and
 * doubleEnabled. initView adds the reward to the coin total stored in KvStore, displays the new
 * total and its money value, and posts a GoldUpdateEvent after 300 ms. A click posts either a
 * YunDongEvent that starts the double flow or a GoldCloseEvent, then dismisses. Every click also
 * posts a RefreshHomeEvent carrying the stored reward type.
 */
package com.garrilix.walk.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.GoldCloseEvent;
import com.garrilix.common.bean.walk.GoldUpdateEvent;
import com.garrilix.common.bean.walk.RefreshHomeEvent;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.common.utils.StringLabels;
import com.garrilix.walk.R;
import com.garrilix.walk.utils.GoldUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdManager;
import unnamed.AnalyticsTracker;
import unnamed.DelayedTask;
import unnamed.KvStore;
import unnamed.ThreadUtils;

/**
 * 奖励成功弹窗
 */
public class ShowRandomGoldDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Chooses between the plain button and the animated double button with its guide finger, and
     * decides whether a click on the double button starts the double flow.
     */
    private boolean doubleEnabled = false;
    private ImageView doubleIcon;
    private String goldText;
    private int rewardType;


    private GoldBean goldBean;
    /**
     * Starts true and is cleared only when the double flow is started; nothing in this class reads
     * it.
     */
    public boolean keepOpen = true;


    private void dismissDialog() {
        super.closeDialog(true);
    }

    public static ShowRandomGoldDialogFragment newInstance() {
        ShowRandomGoldDialogFragment newFragment = new ShowRandomGoldDialogFragment();
        Bundle bundle = new Bundle();
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The close button takes the else branch, and so does the double button when doubling is
        // off; that branch posts a GoldCloseEvent only if an eventTag was supplied. With doubling
        // on, the double button instead posts a YunDongEvent for POSITION_RANDOM_COIN.
        if (i == R.id.closeIv || i == R.id.doubleBtnLay) {
            if (i == R.id.doubleBtnLay && doubleEnabled) {
                keepOpen = false;
                AnalyticsTracker.getInstance().trackEvent(AppConfig.eventCategory, "30yuan-speed");
                EventBus.getDefault().post(new YunDongEvent("", false, YunDongEvent.POSITION_RANDOM_COIN));
            } else {
                if (!TextUtils.isEmpty(eventTag)) {
                    EventBus.getDefault().post(new GoldCloseEvent(eventTag, true));
                }
            }
            dismissDialog();
        }
        // Runs for every click this listener receives, after any dismissal above.
        EventBus.getDefault().post(new RefreshHomeEvent(true, rewardType));
    }

    @Override
    protected void initView(View rootView) {
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setDimAmount(0.85f);
        }
        // Starts an ad preload as soon as the reward view is built.
        AdManager.preloadAd(AdManager.getInstance());

        tag = "ShowGoldDialogFragment";
        TextView tvGold = rootView.findViewById(R.id.goldTv);
        TextView doubleIv = rootView.findViewById(R.id.doubleBtnIv);
        doubleIcon = rootView.findViewById(R.id.ivDouble);
        TextView userGoldTv = rootView.findViewById(R.id.userGoldTv);
        closeView = rootView.findViewById(R.id.closeIv);
        TextView userMoneyTv = rootView.findViewById(R.id.userMoneyTv);
        TextView tvTitle = rootView.findViewById(R.id.titleTv);
        TextView tv_gold_title = rootView.findViewById(R.id.tv_gold_title);
        TextView tv_unit = rootView.findViewById(R.id.tv_unit);

        View fingerView = rootView.findViewById(R.id.guideFingerView);


        ViewGroup doubleBtn = rootView.findViewById(R.id.doubleBtnLay);

        tv_gold_title.setText("我的" + StringLabels.getCoinLabel() + "：");
        tv_unit.setText(StringLabels.getUnitLabel());

        //设置点击监听
        closeView.setOnClickListener(this);
        doubleBtn.setOnClickListener(this);
        // Both branches show goldBean's button text. Only the enabled branch shows the icon and
        // the finger and animates the button.
        if (!doubleEnabled) {
            fingerView.setVisibility(View.GONE);
            doubleBtn.clearAnimation();
            doubleIv.setText(goldBean.getBtn_text());
            doubleIcon.setVisibility(View.GONE);
        } else {
            fingerView.setVisibility(View.VISIBLE);
            doubleIv.setText(goldBean.getBtn_text());
            doubleIcon.setVisibility(View.VISIBLE);
            doubleBtn.setVisibility(View.VISIBLE);
            //设置动画
            Animation animationSet = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim);
            doubleBtn.setAnimation(animationSet);
        }
        //显示正确的金币
        if (!TextUtils.isEmpty(goldBean.getReward_text())) {
            try {
                tvGold.setText(Html.fromHtml(goldBean.getReward_text()));
            } catch (Throwable throwable) {
                tvGold.setText(Html.fromHtml(getString(R.string.dialog_random_gold, "" + goldText, StringLabels.getCoinLabel())));
            }

        } else {
            tvGold.setText(Html.fromHtml(getString(R.string.dialog_random_gold, "" + goldText, StringLabels.getCoinLabel())));
        }
        //累加本地保存的金币并显示
        int localGoldInt = GoldUtils.toInt(KvStore.INSTANCE.getString("KEY_USER_GOLD", "0"));
        int goldInt = GoldUtils.toInt(goldText);
        int userGold = localGoldInt + goldInt;
        KvStore.INSTANCE.putString("KEY_USER_GOLD", String.valueOf(userGold));
        userGoldTv.setText(String.valueOf(userGold));
        userMoneyTv.setText(getString(R.string.dialog_user_money, GoldUtils.formatMoney(userGold)));
        // The update event is posted 300 ms after the new total has been written to the store.
        ThreadUtils.runDelayed(new DelayedTask() {
            @Override
            public void run() {
                EventBus.getDefault().post(new GoldUpdateEvent());
            }
        }, 300);
        // detx_text is an optional HTML title. If it is empty, or if rendering it throws, the
        // title is hidden.
        try {
            if (TextUtils.isEmpty(goldBean.getDetx_text())) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(Html.fromHtml(goldBean.getDetx_text()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            tvTitle.setVisibility(View.GONE);
        }
        AnalyticsTracker.getInstance().trackEvent(AppConfig.eventCategory, "30yuan-jbreward");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gold_random;
    }

    /**
     * goldText is derived from goldBean.getGold() by string concatenation, so goldBean must not be
     * null here. eventTag is stored on the base class field that onClick reads.
     */
    public void setData(GoldBean goldBean, int rewardType, boolean doubleEnabled, String eventTag) {

        this.goldText = goldBean.getGold() + "";
        this.rewardType = rewardType;
        this.goldBean = goldBean;
        this.doubleEnabled = doubleEnabled;
        this.eventTag = eventTag;
    }
}
