/*
 * Result dialog for an extra-video gold reward that stays hidden until its data arrives.
 * onInitView wires the views, asks YunDongCoinViewModel for a random coin result and observes two
 * LiveData streams. A result goes to bindWithdrawCoin, which fills the reward text, cash balance
 * and progress bar, then shows the root and locks the dialog; a failure or a null result goes to
 * closeAndRefresh. onGoldReceived is a second fill path for RewardCallback results, and it also
 * adds the gold to the stored user total. closeAndRefresh posts two refresh events before closing
 * through the base class.
 */
package com.garrilix.answer.yudong;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garrilix.answer.R;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.tx.WithdrawCoinBean;
import com.garrilix.common.bean.walk.RefreshWithdrawCoinEvent;
import com.garrilix.common.event.CoinRefreshEvent;
import com.garrilix.common.utils.StringLabels;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.bar.StripeProgressBar;

import org.greenrobot.eventbus.EventBus;

import unnamed.AdManager;
import unnamed.AnalyticsTracker2;
import unnamed.KvStore;
import unnamed.Logger;
import unnamed.NumberUtils;

/**
 * 视频金币对话框
 */
public class ExtraVideoGoldDialogFragment extends BaseYDDialogFragment implements View.OnClickListener {

    private TextView goldTv;
    private TextView doubleBtn;

    private ImageView doubleIv;
    /**
     * Stored user gold, read once in onInitView; onGoldReceived adds new gold to this value.
     */
    private String userGold;

    private TextView cashRedTipsTv, userGoldTv, userMoneyTv;

    private String rewardType;

    private YunDongCoinViewModel viewModel;


    private void bindWithdrawCoin(WithdrawCoinBean response) {
        // A null result closes the dialog immediately, the same way the failure stream does.
        if (response == null) {
            closeAndRefresh();
            return;
        }
        int gold = response.getGold();
        doubleBtn.setText(response.getBtn_text());
        // Empty reward_text falls back to the formatted dialog_gold string with the gold amount.
        // Otherwise the server HTML is used, and a parse failure only leaves the previous text in
        // place.
        if (TextUtils.isEmpty(response.getReward_text())) {
            goldTv.setText(Html.fromHtml(getString(R.string.dialog_gold, gold + "", StringLabels.getText21())));
        } else {
            //结果页文案
            try {
                goldTv.setText(Html.fromHtml(response.getReward_text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (userGoldTv != null && userMoneyTv != null) {
            userGoldTv.setText(String.valueOf(response.getUserGold()));
            userMoneyTv.setText(response.getUserMoney().toString());
        }

        // This is the same view as userMoneyTv, so its final text is the money followed by the
        // cash unit.
        TextView textView = rootView.findViewById(R.id.userMoneyTv);
        textView.setText(response.getUserMoney().toString() + StringLabels.getCashUnit());

        int progress = response.getJindu_num();

        //根据进度计算设置自定义条移动位置
        final StripeProgressBar progressBar = rootView.findViewById(R.id.progress);
        // Posted so it runs after the bar has been laid out. Max 100 makes jindu_num a percentage,
        // so 40 fills 40% of the bar. The width reported through the listener becomes
        // progressIndexView's width.
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(100);
                progressBar.setProgress(progress);
                progressBar.getProgressBarWidth();
                final View view = rootView.findViewById(R.id.progressIndexView);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                progressBar.getProgressBarWidth(new StripeProgressBar.StripeProgressBarListener() {
                    @Override
                    public void getProgressBarWidth(int viewWidth) {
                        if (layoutParams != null) {
                            layoutParams.width = viewWidth;
                            view.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
        });
        // The dialog only becomes visible here, and it is made non-cancelable once the result is
        // shown.
        rootView.setVisibility(View.VISIBLE);
        setDialogCancelable(false);
    }

    private void closeAndRefresh() {
        // Refresh events go out before closing so other screens update their withdraw-coin and
        // coin data. closeDialog(true) also fires the ad callback.
        EventBus.getDefault().post(new RefreshWithdrawCoinEvent());

        EventBus.getDefault().post(new CoinRefreshEvent());
        super.closeDialog(true);
    }

    public static ExtraVideoGoldDialogFragment newInstance() {
        ExtraVideoGoldDialogFragment fragment = new ExtraVideoGoldDialogFragment();
        Bundle bundle = new Bundle();
        // The arguments bundle is empty; all data is fetched in onInitView.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.closeIv) {
            closeAndRefresh();
        } else if (id == R.id.doubleBtnIv) {
            closeAndRefresh();

            AnalyticsTracker2.getInstance().trackEvent(activity, "count_click_jb_double");
        }
    }

    @Override
    protected void onInitView(View root) {
        // Set here because the base class loads its express ad with adPosId right after onInitView
        // returns.
        adPosId = StringLabels.getText36() + "页-立即" + StringLabels.getText14() + "-领" + StringLabels.getText21();
        AdManager.init(AdManager.getInstance());
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setDimAmount(0.85f);
        }
        // Hidden until bindWithdrawCoin or onGoldReceived fills it.
        rootView.setVisibility(View.GONE);
        logTag = "JLGoldDialogFragment";
        View dialogLay = root.findViewById(R.id.dialogLay);

        goldTv = root.findViewById(R.id.goldTv);
        doubleBtn = root.findViewById(R.id.doubleBtnIv);
        doubleIv = root.findViewById(R.id.ivDouble);
        // Assigning the inherited closeIv lets the base countdown hide and restore this button.
        closeIv = root.findViewById(R.id.closeIv);
        userMoneyTv = root.findViewById(R.id.userMoneyTv);
        cashRedTipsTv = root.findViewById(R.id.cashRedTipsTv);
        String tip = "继续领" + StringLabels.getText24() + "\n马上就可以" + StringLabels.getText36() + "了";
        cashRedTipsTv.setText(tip);
        // Defaults to "0" when nothing is stored.
        userGold = KvStore.INSTANCE.getString("KEY_USER_GOLD", "0");

        rewardType = "withdraw_coin";

        if (activity != null) {
            if (viewModel == null) {
                viewModel = new YunDongCoinViewModel();
            }
            if ("jlvideo".equals(rewardType)) {
                rewardType = "video";
            }
            // Requests the coin result. The observers below deliver it and are tied to the view
            // lifecycle, so they stop when the view is destroyed.
            viewModel.requestRandomCoin(2, "extra_video");
        }
        viewModel.getCoinLiveData().observe(getViewLifecycleOwner(), new Observer<WithdrawCoinBean>() {
            @Override
            public void onChanged(WithdrawCoinBean withdrawCoinBean) {
                bindWithdrawCoin(withdrawCoinBean);
            }
        });
        viewModel.getCoinFailLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                closeAndRefresh();
            }
        });

        closeIv.setOnClickListener(this);
        doubleBtn.setOnClickListener(this);
        // Starts cancelable; binding a result switches this off.
        setDialogCancelable(true);
    }

    @Override
    public void onError(String errMsg) {
        // Cancelable is restored first, so the user can still leave even when the early return
        // below skips the close.
        setDialogCancelable(true);
        if (isContextInvalid()) {
            return;
        }
        // "done" means every task for today is finished, so a toast tells the user to come back
        // tomorrow.
        if ("done".equals(errMsg)) {
            String text11 = StringLabels.getText11();
            ToastUtils.showToast("今日" + text11 + "已全部完成，请明天再来");
        }
        // Closes only while still showing, which avoids a second close after dismissal.
        if (showing) {
            closeAndRefresh();
        }
        Log.e(logTag, "onFetchGoldFail errMsg = " + errMsg + " mType = " + rewardType + " isShowing = " + showing);
        // Base handling still runs, and it closes the dialog for the full-error code.
        super.onError(errMsg);
    }

    @Override
    public void onGoldReceived(GoldBean goldBean, String msg) {
        // Late results after dismissal or detachment, and null data, are ignored.
        if (isContextInvalid() || !showing || !isAdded() || rootView == null || goldBean == null) {
            return;
        }
        int gold = goldBean.getGold();
        Logger.i(logTag, "onFetchGoldSuccess gold = " + gold + " , msg = " + msg);

        // These messages mark the final reward: the button gets a fixed label and the double icon
        // is hidden. Any other message is kept in fetchMsg, the value the base class passes to its
        // ad loader.
        if ("local".equals(msg) || "double".equals(msg)) {
            if (doubleBtn != null) {
                doubleBtn.clearAnimation();
                doubleBtn.setText("开心收下");
                doubleIv.clearAnimation();
                doubleIv.setVisibility(View.GONE);
            }
        } else {
            fetchMsg = msg;
        }

        int intUserGold = NumberUtils.parseInt(userGold);
        // The sum is written back as a string: a stored "120" plus gold 30 stores "150".
        int newGold = intUserGold + gold;
        KvStore.INSTANCE.putString("KEY_USER_GOLD", String.valueOf(newGold));
        //结果页文案
        if (TextUtils.isEmpty(goldBean.getReward_text())) {
            goldTv.setText(Html.fromHtml(getString(R.string.dialog_gold, gold + "", StringLabels.getText21())));
        } else {
            try {
                goldTv.setText(Html.fromHtml(goldBean.getReward_text()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (userGoldTv != null && userMoneyTv != null) {
            userGoldTv.setText(String.valueOf(newGold));
            userMoneyTv.setText(goldBean.getUser_money() + "");
        }

        TextView textView = rootView.findViewById(R.id.userMoneyTv);
        textView.setText(goldBean.getUser_money() + StringLabels.getCashUnit());

        int progress = goldBean.getJindu_num();

        //根据进度计算设置自定义条移动位置
        final StripeProgressBar progressBar = rootView.findViewById(R.id.progress);
        // Same layout-dependent update as in bindWithdrawCoin: percentage progress on a max of
        // 100, and the indicator width taken from the bar's listener.
        progressBar.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(100);
                progressBar.setProgress(progress);
                progressBar.getProgressBarWidth();
                final View view = rootView.findViewById(R.id.progressIndexView);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                progressBar.getProgressBarWidth(new StripeProgressBar.StripeProgressBarListener() {
                    @Override
                    public void getProgressBarWidth(int viewWidth) {
                        if (layoutParams != null) {
                            layoutParams.width = viewWidth;
                            view.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
        });
        rootView.setVisibility(View.VISIBLE);
        setDialogCancelable(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_extra_video_gold_result;
    }

}
