/*
 * Shows a dialog listing withdrawal tiers from the user's wallet and drives a withdrawal of the
 * chosen tier through a chain of gates: captcha, phone verification, binding a WeChat or Alipay
 * payout account, a prepay round that may play a reward video, then a success popup or a notice.
 * The wallet loads through WalletModel; its reply fills walletBean and builds the tier adapter. A
 * tier click sets currentRule, shared state that checkWithdrawCondition and every callback read.
 * Most verification and binding callbacks clear the matching flag on currentRule or walletBean and
 * call startWithdraw(1) again, so the flow loops until the checks pass. EventBus events resume the
 * flow, and dismissWithResult reports a result code, unregisters and closes.
 */
package com.garrilix.answer.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.binioter.guideview.GuideBuilder;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.ExpressAdLoader;
import com.garrilix.answer.R;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.app.ActivityTracker;
import com.garrilix.common.auth.yidun.YiDunAuthUtilV2;
import com.garrilix.common.bean.AppConfigBean;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.qcjb.BottomADParam;
import com.garrilix.common.bean.tx.Qianyuan_data;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.BindWXEvent;
import com.garrilix.common.bean.walk.UserVerityEvent;
import com.garrilix.common.bean.walk.withDrawSuccessEvent;
import com.garrilix.common.dialog.CommonDialog;
import com.garrilix.common.event.EventMessage;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.StringLabels;
import com.garrilix.common.utils.ScreenUtils;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.TextProgressBar;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AlipayBindPresenter;
import unnamed.AppConfigHolder;
import unnamed.WalletModel;
import unnamed.KvStore;
import unnamed.CaptchaValidateFunction;
import unnamed.OnRewardListener;
import unnamed.RewardVideoPresenter;
import unnamed.AdCallback;
import unnamed.CaptchaPresenter;
import unnamed.UserManager;
import unnamed.Logger;
import unnamed.BindCallback;
import unnamed.WeChatLoginPresenter;
import unnamed.AdCallback2;
import unnamed.AnalyticsTracker2;
import unnamed.WechatAuthCallback;
import unnamed.WithdrawModel;
import unnamed.ResultCallback;
import unnamed.GuideTipListener;
import unnamed.BindPhoneModel;

public class PassTxTaskDialogFragment extends DialogFragment implements View.OnClickListener, ResultCallback<Object> {
    /**
     * Taken from getActivity() in onCreateView and null before that; isActivityGone treats null as
     * gone, so async callbacks stop there.
     */
    private FragmentActivity activity;
    private Dialog dialog;

    /**
     * While true, a captcha tier skips the captcha and sends a times "1" request directly. The
     * prepay branch of requestWithdraw sets it false before sending times "2". startWithdraw(1)
     * sets it back to true only after the checks pass.
     */
    private boolean firstAttempt = true;
    /**
     * Gets 1 from close, back, failure and notice paths, and 0 right after the success popup is
     * shown.
     */
    private OnRewardListener resultCallback;

    /**
     * Log tag; show() and showAllowingStateLoss have a parameter of the same name that hides it
     * inside them.
     */
    private String tag = "TxTaskDialogFragment";

    private ConstraintLayout rootLayout;

    private RecyclerView taskRecyclerView;
    private TextView targetTextView;
    private TextProgressBar targetProgressBar;

    private Group qianyuanGroup;
    private StrokeTextView levelTextView;

    /**
     * Created lazily with this fragment as its ResultCallback, so captcha server replies land in
     * this class's onSuccess and onFailure.
     */
    private CaptchaPresenter captchaPresenter;

    /**
     * The tier being withdrawn, set by a row click. Its flags are changed in place (phone,
     * captcha, reward video count, status) so that later startWithdraw calls skip gates already
     * passed.
     */
    private UserWalletRuleListBean currentRule;

    /**
     * Built once on the first showCaptcha and reused for every later captcha configuration.
     */
    private CaptchaListener captchaListener;
    private WalletModel walletPresenter;
    private WithdrawModel withdrawPresenter;
    /**
     * Null until the first wallet reply. The bind and captcha-out flags are then updated locally
     * without a reload.
     */
    private UserWalletBean walletBean;
    private CommonRecyclerAdapter<UserWalletRuleListBean> ruleAdapter;

    /**
     * Set by onWithdrawClick before each submit. requestWithdraw sends it and the success popup
     * uses it to pick its top icon.
     */
    private int withdrawType; //1、微信 2、支付宝

    private String userId;

    private WeChatLoginPresenter wechatBindPresenter;
    private AlipayBindPresenter alipayBindPresenter;
    /**
     * One instance is reused; showFailDialog shows it only when it is not already showing.
     */
    private TxFailDialogFragment failDialog;
    /**
     * True from initView until dismissWithResult or onDismiss. onDismiss relies on it so that one
     * close reports a result only once.
     */
    private boolean dialogShowing;
    private BestInterFullRewardAdPresenter adPresenter;

    /**
     * The same list object as the wallet's rule list, so showGuide flags set on its beans are what
     * the adapter binds.
     */
    private List<UserWalletRuleListBean> ruleList;

    /**
     * Set by showDialog. When false, updateGuide returns at once and no guide overlay appears.
     */
    private boolean guideEnabled;
    private boolean guideShowing;
    /**
     * The last tier with status 2 found by updateGuide. Its withdraw id is recorded when the guide
     * overlay closes.
     */
    private UserWalletRuleListBean pendingRule;
    /**
     * Adapter position of pendingRule, or -1 when no tier has status 2.
     */
    private int guideIndex;

    /**
     * Arguments are an empty Bundle; all data comes from the wallet request made in initView.
     */
    public static PassTxTaskDialogFragment newInstance() {
        PassTxTaskDialogFragment dialogFragment = new PassTxTaskDialogFragment();
        Bundle bundle = new Bundle();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    /**
     * Pre-captcha notice used only for tiers flagged big. It shows the wallet's zysm text as HTML
     * when present. The verify button closes the notice and opens the captcha; the close icon only
     * closes it, which leaves the withdrawal stopped.
     */
    private void showVerifyDialog() {
        CommonDialog dl = new CommonDialog(activity, true);
        dl.setCanceledOnTouchOutside(true);
        View view = View.inflate(activity, R.layout.dialog_withdraw_verify, null);
        TextView tv_msg = view.findViewById(R.id.tv_msg);
        Button verify_btn = view.findViewById(R.id.verify_btn);
        ImageView closeIv = view.findViewById(R.id.closeIv);
        if (walletBean != null && !TextUtils.isEmpty(walletBean.getZysm())) {
            tv_msg.setText(Html.fromHtml(walletBean.getZysm()));
        }
        verify_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dl != null) {
                    dl.dismiss();
                }
                showCaptcha();
            }
        });

        closeIv.setOnClickListener(v -> {
            if (dl != null) {
                dl.dismiss();
            }
        });
        dl.setView(view);
        if (!dl.isShowing()) {
            dl.show();
        }
    }

    /**
     * Sets dialogShowing, preloads the interstitial reward ad, wires the list and the close icon,
     * then requests the wallet. The rule list is filled only when the wallet reply reaches
     * refreshRules.
     */
    private void initView(View rootView) {
        dialogShowing = true;
        BestInterFullRewardAdPresenter.getInstance(activity).preload();
        ImageView closeView = rootView.findViewById(R.id.closeIv);
        taskRecyclerView = rootView.findViewById(R.id.taskRecyclerView);

        targetTextView = rootView.findViewById(R.id.txTargetTextTv);
        targetProgressBar = rootView.findViewById(R.id.txTargetPb);

        View bottomLay = rootView.findViewById(R.id.bottomLay);

        LottieAnimationView lav_all_withdraw = rootView.findViewById(R.id.lav_all_withdraw);

        qianyuanGroup = rootView.findViewById(R.id.gp_one);
        levelTextView = rootView.findViewById(R.id.st_thousands_yuan);

        closeView.setOnClickListener(this);

        taskRecyclerView.setLayoutManager(new XLinearLayoutManager(activity));
        // With change animations off, notifyItemChanged rebinds a row in place, for example the
        // guide row, instead of cross-fading it.
        if (taskRecyclerView.getItemAnimator() != null && taskRecyclerView.getItemAnimator() instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) taskRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        // Kept for verifyYiDun, which sends it with the phone verification token.
        userId = UserManager.getInstance().getUserId();

        loadWallet();

        YiDunAuthUtilV2.instance.getAuth().init(activity);

        initPresenters();
    }

    /**
     * Reads the tier bean stored as the button tag in onUpdate. Status 2 (pending) starts
     * onWithdrawClick, 4 (failed) shows the server's error message, and 1 closes this dialog with
     * result 1. Statuses 3 and 5 fall through with no action; their buttons are disabled in
     * onUpdate.
     */
    private void onRuleClick(View v) {
        UserWalletRuleListBean ruleBean = (UserWalletRuleListBean) v.getTag(R.id.tagId);
        currentRule = ruleBean;
        if (ruleBean.getWithdraw_status() == 2) {
            onWithdrawClick();
            return;
        }
        if (ruleBean.getWithdraw_status() == 4) {
            showWithdrawErrorDialog(ruleBean.getWithdraw_error_msg());
            return;
        }
        if (ruleBean.getWithdraw_status() == 1) {
            dismissWithResult(1);
            return;
        }
    }

    /**
     * Wraps the server's failure reason in a RuleBean so the shared fail dialog can show it under
     * a failure title.
     */
    private void showWithdrawErrorDialog(String withdraw_error_msg) {
        RuleBean ruleBean = new RuleBean();
        ruleBean.setTitle(StringLabels.getText07() + "失败");
        ruleBean.setContent(withdraw_error_msg);
        showFailDialog(ruleBean);
    }

    /**
     * Marks only the bean at guideIndex to show the guide and rebinds that row. For example, with
     * four tiers and guideIndex 2, beans 0, 1 and 3 get false and bean 2 gets true; onUpdate then
     * posts showGuideIfNeeded, which opens the overlay once.
     */
    private void showGuideOnRule() {
        int ruleSize;
        if (guideIndex >= 0 && ruleList.size() > guideIndex) {
            if (taskRecyclerView != null) {
                taskRecyclerView.scrollToPosition(guideIndex);
            }
            ruleSize = ruleList.size();
            for (int i = 0; i < ruleSize; i++) {
                UserWalletRuleListBean bean = ruleList.get(i);
                bean.setShowGuide(guideIndex == i);
            }
            if (ruleAdapter != null) {
                ruleAdapter.notifyItemChanged(guideIndex);
            }
        }
    }

    /**
     * The presenter and its callback are built once and each call reloads the wallet. A failure
     * shows the message only while the activity is alive, but closes the dialog with result 1 in
     * every case.
     */
    private void loadWallet() {
        if (walletPresenter == null) {
            walletPresenter = new WalletModel(new ResultCallback<UserWalletBean>() {
                @Override
                public void onSuccess(UserWalletBean bean, int position) {
                    walletBean = bean;
                    refreshRules();
                }

                @Override
                public void onFailure(String message, int position) {
                    if (!isActivityGone()) {
                        ToastUtils.showError(message);
                    }
                    dismissWithResult(1);
                }
            });
        }

        walletPresenter.load();
    }

    /**
     * Confirm button of the success popup: closes the popup, then this dialog with result 1.
     */
    private void onConfirmClick(CommonDialog dl, View view) {
        dl.dismiss();
        dismissWithResult(1);
    }

    /**
     * Gates run in order and the first match wins: missing wallet or tier (type 2 notice), then
     * tier money above balance (type 1; money 5 against balance 3 stops here), then the captcha
     * tier, then the phone tier, then wallet status 2 (type 5). A captcha tier on its first
     * attempt sends request "1" itself. Later attempts show the verify notice or the captcha, or a
     * toast once captcha is locked out. Returns true only when no gate intervened.
     */
    private boolean checkWithdrawCondition() {
        if (walletBean == null || currentRule == null) {
            showWithdrawDialogByType(2);
            return false;
        }
        if (currentRule.getMoney() > walletBean.getMoney()) {
            showWithdrawDialogByType(1);
            return false;
        }
        // Trace for a captcha tier. The first click sends "1"; a prepay reply then calls
        // startWithdraw(2), which reaches the captcha now that firstAttempt is false. A passed
        // server check clears the flag, and startWithdraw(1) sends "1" again.
        if (currentRule.isIs_verify_captcha()) {
            if (firstAttempt) {
                requestWithdraw(currentRule.getWithdraw_id() + "", "1");
                return false;
            }

            if (!walletBean.isCaptcha_verify_out()) {
                if (currentRule.isIs_big()) {
                    showVerifyDialog();
                } else {
                    showCaptcha();
                }
                return false;
            } else {
                ToastUtils.showTip(walletBean.getCaptcha_verify_out_text());
                return false;
            }
        } else if (currentRule.getIs_verify_phone() != 0) {
            verifyCaptcha();
            return false;
        } else {
            if (walletBean.getStatus() == 2) {
                showWithdrawDialogByType(5);
                return false;
            }
        }
        return true;
    }

    /**
     * times becomes the request's times field: 1 from clicks and resumed gates, 2 from the prepay
     * follow-up and the reward video continue event. The reset of firstAttempt sits after the
     * checks, so it happens only when a request is really sent here.
     */
    private void startWithdraw(int times) {
        if (!checkWithdrawCondition() || currentRule == null) {
            return;
        }
        if (times == 1) {
            firstAttempt = true;
        }
        requestWithdraw(currentRule.getWithdraw_id() + "", times + "");
    }

    /**
     * Close icon of the success popup; it reports result 1 exactly as the confirm button does.
     */
    private void onDismissClick(CommonDialog dl, View view) {
        dl.dismiss();
        dismissWithResult(1);
    }

    /**
     * Opens the SMS auth screen by class name so this module needs no compile-time reference to
     * it. The position extra is what onUserVerityEvent matches on. Any failure, including a
     * missing class, is only printed.
     */
    private void openMessageAuth() {
        try {
            Intent intent = new Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"));
            intent.putExtra("position", "TxTaskDialogFragment");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the captcha returns an empty validate. It hands off to the presenter, whose
     * replies come back to this fragment's callbacks.
     */
    private void retryCaptcha() {
        if (captchaPresenter == null) {
            captchaPresenter = new CaptchaPresenter(this);
        }
        captchaPresenter.start();
    }

    /**
     * Does nothing once the activity is gone or the wallet has no level_withdraw. Otherwise it
     * rebuilds the adapter and the header progress from the latest wallet.
     */
    private void refreshRules() {
        if (isActivityGone()) {
            return;
        }
        if (walletBean == null || walletBean.getLevel_withdraw() == null) {
            return;
        }
        ruleList = walletBean.getLevel_withdraw().getRule_list();
        setupRuleList();
        updateQianyuan();
    }

    /**
     * Sends the captcha's validate token with the tier's captcha id for the server-side check. The
     * YiDunVerifyBean reply reaches onSuccess.
     */
    private void submitCaptchaResult(String validate, String captcha_id) {
        if (captchaPresenter == null) {
            captchaPresenter = new CaptchaPresenter(this);
        }
        captchaPresenter.verify(validate, captcha_id);
    }


    /**
     * Called only after walletBean is set. The header bar has max equal to level and progress
     * equal to user_level: level 1000 with user_level 250 shows a quarter-filled bar. The group is
     * hidden when the wallet has no such data.
     */
    private void updateQianyuan() {
        Qianyuan_data data = walletBean.getQianyuan_data();
        if (data != null) {
            qianyuanGroup.setVisibility(View.VISIBLE);
            targetTextView.setText(data.getDescribe());
            int level = data.getLevel();
            levelTextView.setText(level + StringLabels.getText32());
            String totalStr = level + "";
            int total = TextUtils.isEmpty(totalStr) ? 1000 : level;
            targetProgressBar.setMax(total);
            targetProgressBar.setProgress(data.getUser_level());
        } else {
            qianyuanGroup.setVisibility(View.GONE);
        }
    }

    /**
     * The success callbacks lead to onWechatBound and onAlipayBound, which mark the account bound
     * and resume the withdrawal; failures only toast.
     */
    private void initPresenters() {
        wechatBindPresenter = new WeChatLoginPresenter(activity, new WechatAuthCallback() {
            @Override
            public void onWechatSuccess(WechatBean wechatBean) {
                onWechatBound(wechatBean);
            }

            @Override
            public void onWechatFailed(String message) {
                ToastUtils.showFailure("绑定微信失败！");
            }
        });
        alipayBindPresenter = new AlipayBindPresenter(activity, new BindCallback() {
            @Override
            public void onBindSuccess() {
                onAlipayBound();
            }

            @Override
            public void onBindFailed(String error) {
                ToastUtils.showFailure("绑定" + StringLabels.getText20() + "宝失败！");
            }
        });
    }

    /**
     * Plays a reward video through the shared ad presenter, with the CONTINUE position that
     * onContinueEvent filters on. No callback is set on the reward presenter; it is only handed to
     * AdCallback2.
     */
    private void requestRewardAd(int position) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity);
        }
        RewardVideoPresenter rewardVideoPresenter = new RewardVideoPresenter(activity, 5000);
        rewardVideoPresenter.setPositionWithoutExtra(position, "", "");
        rewardVideoPresenter.setCallback(null);
        adPresenter.showAd(activity, rewardVideoPresenter.getTitle(), new AdCallback2(rewardVideoPresenter));
    }

    /**
     * Highlights the given row with a rounded cutout and a tip component, unless the activity is
     * gone or a guide is already up. On close it appends the pending tier's id and "_" to the
     * stored list: "12_" with id 15 becomes "12_15_", and updateGuide skips ids found there.
     */
    @SuppressLint("ResourceType")
    private void showGuideView(View targetView) {
        Logger.d(tag, "showGuideView");
        if (targetView == null || isActivityGone() || guideShowing) {
            return;
        }
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(targetView);
        builder.setHighTargetCorner(20);
        builder.setHighTargetPadding(10);
        builder.setExitAnimationId(R.anim.anim_fade_out);
        builder.setAlpha(0);
        builder.ᜏ(true);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onDismiss() {
                guideShowing = false;
                String key = "KEY_ANSWER_GUIDE_5";
                String string = KvStore.INSTANCE.getString(key, "");
                KvStore.INSTANCE.putString(key, string + pendingRule.getWithdraw_id() + "_");
            }

            @Override
            public void onShown() {
                guideShowing = true;
            }

            @Override
            public void ڌ() {

            }

            @Override
            public void ᄃ() {

            }
        });
        builder.addComponent(new GuideTipListener());
        builder.createGuide().show(activity, rootLayout);
    }

    /**
     * Returns early on an empty list, leaving any previous adapter. rules holds only the pending
     * tiers; the first of them is the row that gets the finger icon. The adapter binds the full
     * list, and a new adapter replaces the old one on every wallet reload.
     */
    private void setupRuleList() {
        if (ruleList == null || ruleList.isEmpty()) {
            return;
        }
        List<UserWalletRuleListBean> rules = ruleList.stream().filter(it -> {
            return it.getWithdraw_status() == 2;//待提现
        }).collect(Collectors.toList());
        ruleAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_pass_tx_task, ruleList) {
            @Override
            public void onUpdate(final BaseAdapterHelper helper, final UserWalletRuleListBean item, final int position) {
                View itemView = helper.getView(R.id.itemView);
                TextView taskTargetTextTv = helper.getView(R.id.taskTargetTextTv);
                TextProgressBar taskTargetPb = helper.getView(R.id.taskTargetPb);
                TextView taskTargetTipsTv = helper.getView(R.id.taskTargetTipsTv);
                StrokeTextView txTargetTv = helper.getView(R.id.txTargetTv);
                ConstraintLayout cl_btn = helper.getView(R.id.cl_btn);
                ImageView iv_video = helper.getView(R.id.iv_video);
                ImageView ivGuide = helper.getView(R.id.lav_finger_guide);
                ImageView iv_bg = helper.getView(R.id.iv_bg);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv_bg.getLayoutParams();
                // Rows get a 10dp gap below their background, except the last row.
                if (position != ruleAdapter.getItemCount() - 1) {
                    layoutParams.bottomMargin = ScreenUtils.dp2px(context, 10);
                } else {
                    layoutParams.bottomMargin = 0;
                }
                iv_bg.setLayoutParams(layoutParams);
                taskTargetPb.setMax(item.getLevel());
                // Progress is clamped to the bar max: level 10 with user_level 14 shows 10 of 10.
                taskTargetPb.setProgress(Math.min(item.getUser_level(), item.getLevel()));
                taskTargetTextTv.setText(item.getDescribe());
                // The action button is disabled for status 3 (done) and 5 (in progress), so
                // onRuleClick never sees those states from a tap.
                txTargetTv.setEnabled(item.getWithdraw_status() != 3 && item.getWithdraw_status() != 5);
                if (item.getWithdraw_status() == 4) {
                    taskTargetTipsTv.setText(StringLabels.getText36() + "失败");
                }

                // Rows are recycled, so the video badge is hidden first and only the status 2
                // branch shows it again, when jlsp_num is 1.
                iv_video.setVisibility(View.GONE);
                if (item.getWithdraw_status() == 1) {
                    taskTargetTipsTv.setVisibility(View.VISIBLE);
                    taskTargetTipsTv.setText("最高" + item.getMax_tx_money() + StringLabels.getText32());
                    txTargetTv.setStrokeColor(Color.parseColor("#782F17"));
                    txTargetTv.setText("去闯关");
                    cl_btn.setBackgroundResource(R.mipmap.bg_pass_withdraw_orange);
                    ivGuide.setVisibility(View.GONE);
                } else if (item.getWithdraw_status() == 2) {
                    taskTargetTipsTv.setVisibility(View.VISIBLE);
                    taskTargetTipsTv.setText("最高" + item.getMax_tx_money() + StringLabels.getText32());
                    txTargetTv.setStrokeColor(Color.parseColor("#326F0F"));
                    txTargetTv.setText("待" + StringLabels.getText36());
                    cl_btn.setBackgroundResource(R.mipmap.bg_pass_withdraw_green);
                    // The finger icon shows only on the first pending tier, compared by reference
                    // against the filtered list.
                    if (!rules.isEmpty()) {
                        if (item == rules.get(0)) {
                            ivGuide.setVisibility(View.VISIBLE);
                        }
                    }
                    iv_video.setVisibility(item.getJlsp_num() == 1 ? View.VISIBLE : View.GONE);
                } else if (item.getWithdraw_status() == 3) {
                    taskTargetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#808080"));
                    txTargetTv.setText("已" + StringLabels.getText36());
                    cl_btn.setBackgroundResource(R.mipmap.bg_pass_withdraw_gray);
                    ivGuide.setVisibility(View.GONE);
                } else if (item.getWithdraw_status() == 4) {
                    taskTargetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#C01B21"));
                    txTargetTv.setText("查看原因");
                    cl_btn.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
                    ivGuide.setVisibility(View.GONE);
                } else if (item.getWithdraw_status() == 5) {
                    taskTargetTipsTv.setVisibility(View.GONE);
                    txTargetTv.setStrokeColor(Color.parseColor("#808080"));
                    txTargetTv.setText("正在" + StringLabels.getText07());
                    cl_btn.setBackgroundResource(R.mipmap.bg_pass_withdraw_gray);
                    ivGuide.setVisibility(View.GONE);
                } else {
                    ivGuide.setVisibility(View.GONE);
                }
                // The bean is stored on the button so onRuleClick can read which tier was tapped.
                txTargetTv.setTag(R.id.tagId, item);
                txTargetTv.setOnClickListener(v -> onItemClick(v));

                // Posted so the guide overlay measures the row after it has been laid out.
                itemView.post(() -> {
                    showGuideIfNeeded(item, itemView);
                });
            }


            // The flag is cleared before the overlay opens, so a rebind of the same row does not
            // open a second guide.
            private void showGuideIfNeeded(UserWalletRuleListBean item, View itemView) {
                if (item.isShowGuide()) {
                    item.setShowGuide(false);
                    showGuideView(itemView);
                }
            }

            private void onItemClick(View v) {
                onRuleClick(v);
            }
        };

        taskRecyclerView.setAdapter(ruleAdapter);
        // Runs after the adapter is attached, so showGuideOnRule can scroll to the row and rebind
        // it.
        updateGuide();
    }


    /**
     * Phone verification through the auth helper, throttled by ClickUtils.canClick. When both
     * values come back non-empty they go to verifyYiDun; otherwise the SMS auth screen opens as a
     * fallback. The function returns null as its Unit result.
     */
    private void verifyCaptcha() {
        if (isActivityGone()) {
            return;
        }
        if (!ClickUtils.canClick()) {
            return;
        }
        YiDunAuthUtilV2.Helper helper = YiDunAuthUtilV2.instance;
        helper.getAuth().setValidateFunction(new CaptchaValidateFunction<String, String, Unit>() {
            @Override
            public Unit invoke(String validate, String message) {
                if (!TextUtils.isEmpty(validate) && !TextUtils.isEmpty(message)) {
                    onCaptchaValidate(validate, message);
                } else {
                    onVerifyFallback("", "");
                }

                return null;
            }
        });
        helper.getAuth().startVerify();
    }

    /**
     * The loop keeps overwriting, so the guide targets the last pending tier: statuses [3,2,1,2]
     * give guideIndex 3. The guide shows only when that tier's user_level has reached its level,
     * the config's is_guide contains "3", and the tier's id is not yet in the stored list.
     */
    private void updateGuide() {
        if (!guideEnabled) {
            return;
        }
        int ruleSize = ruleList.size();
        guideIndex = -1;
        for (int i = 0; i < ruleSize; i++) {
            UserWalletRuleListBean bean = ruleList.get(i);
            if (bean.getWithdraw_status() == 2) {
                guideIndex = i;
                pendingRule = bean;
            }
        }
        if (pendingRule == null) {
            return;
        }
        UserWalletRuleListBean userRule = pendingRule;
        if (userRule.getUser_level() < userRule.getLevel()) {
            return;
        }
        String we_drawGuide = KvStore.INSTANCE.getString("KEY_ANSWER_GUIDE_5", "");
        String is_guide = AppConfigHolder.config.getIs_guide();
        if (!TextUtils.isEmpty(is_guide) && is_guide.contains("3") && !we_drawGuide.contains(pendingRule.getWithdraw_id() + "")) {
            showGuideOnRule();
        }
    }


    /**
     * Counts success popups in storage and reports them in buckets. A stored 0 becomes 1 and
     * "-1次", a stored 1 becomes "-2次", and a stored 2 or more becomes "-3次及以上". The popup then
     * shows the amount, tips text (or a default text) and a bottom ad. Nothing is shown if the
     * fragment has been detached.
     */
    private void showWithdrawSuccessDialog(UserWithdrawResultBean resultBean) {
        int num = KvStore.INSTANCE.getInt("KEY_CLICK_WIN_ANSWER_AD_FREE_PASS_COUNT", 0);
        num = num + 1;
        String numLabel = "";
        if (num == 1) {
            numLabel = "-1次";
        } else if (num == 2) {
            numLabel = "-2次";
        } else {
            numLabel = "-3次及以上";
        }
        numLabel = StringLabels.getText37() + "弹窗" + numLabel;
        AnalyticsTracker2.track(AppConfig.instance, "cashout-popup", "cashout-popup-show", numLabel);
        // The count is saved after tracking, so the next popup reads it one higher.
        KvStore.INSTANCE.putInt("KEY_CLICK_WIN_ANSWER_AD_FREE_PASS_COUNT", num);
        CommonDialog dl = new CommonDialog(activity, true);
        dl.setCanceledOnTouchOutside(true);
        dl.getWindow().setDimAmount(0.82f);
        View view = View.inflate(activity, R.layout.dialog_pass_withdraw_cash_task, null);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView moneyTv = view.findViewById(R.id.moneyTv);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        TextView submitBtnTv = view.findViewById(R.id.submitBtnTv);
        TextView tipsTv = view.findViewById(R.id.tipsTv);
        TextView desTv = view.findViewById(R.id.desTv);
        ImageView topIv = view.findViewById(R.id.topIv);
        FrameLayout tt_ad_container = view.findViewById(R.id.tt_ad_container);
        BottomADParam bottomADParam = new BottomADParam(true, StringLabels.getText36() + "成功弹窗", "", 150);
        showBottomAd(tt_ad_container, bottomADParam);
        desTv.setText(getString(R.string.withdraw_progress_to_detail, StringLabels.getText36(), StringLabels.getText36()));
        titleTv.setText(StringLabels.getText36() + "成功");
        topIv.setImageResource(withdrawType == 1 ? R.mipmap.ic_wechat_withdraw_success : R.mipmap.ic_alipay_withdraw_success);
        SpannableString spanString = new SpannableString(resultBean.getMoney() + StringLabels.getText32());
        int indexEnd = spanString.length();
        // Only the last character, the unit suffix after the amount, is set to 21dp; the span runs
        // from length-1 to length.
        spanString.setSpan(new AbsoluteSizeSpan(21, true), indexEnd - 1, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyTv.setText(spanString);
        String tips = resultBean.getWithdraw_tips();
        if (!TextUtils.isEmpty(tips)) {
            tipsTv.setText(Html.fromHtml(tips, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tipsTv.setText(Html.fromHtml("已全部完成", Html.FROM_HTML_MODE_LEGACY));
        }
        closeBtn.setOnClickListener(v -> onDismissClick(dl, v));
        submitBtnTv.setOnClickListener(v -> onConfirmClick(dl, v));
        if (isDetached()) {
            return;
        }
        dl.setView(view);
        dl.show();
    }


    /**
     * Raises the app-wide captcha flag, which dismissWithResult clears, and shows the captcha only
     * when the tier has a captcha id. A verify_mode equal to the MODE_CAPTCHA enum name picks the
     * visible captcha; any other value picks the no-sense mode. The timeout is 10000 ms.
     */
    private void showCaptcha() {
        AppConfig.instance.setCaptchaShowing(true);
        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {
                @Override
                public void onClose(Captcha.CloseType closeType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        Logger.d(tag, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        Logger.d(tag, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        Logger.d(tag, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    Logger.d(tag, "YiDunVerify code = " + code + " msg = " + msg);

                }

                @Override
                public void onReady() {
                    Logger.d(tag, "YiDunVerify onReady");
                }

                @Override
                public void onValidate(String result, String validate, String msg) {
                    Logger.d(tag, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + msg);
                    // A non-empty validate goes to the server check with the tier's captcha id. An
                    // empty one goes to retryCaptcha instead.
                    if (!TextUtils.isEmpty(validate)) {
                        /**
                         * 易盾验证成功,服务端数据二次校验
                         */
                        Logger.d(tag, "YiDunVerify 验证成功 ");
                        if (currentRule != null) {
                            submitCaptchaResult(validate, currentRule.getCaptcha_id());
                        }

                    } else {
                        Logger.d(tag, "YiDunVerify 验证失败 ");
                        retryCaptcha();
                    }
                }
            };
        }


        if (currentRule != null && !TextUtils.isEmpty(currentRule.getCaptcha_id())) {
            String captchaId = currentRule.getCaptcha_id();
            boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(currentRule.getVerify_mode());
            Logger.d(tag, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);
            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)//使用智能无感知模式 MODE_INTELLIGENT_NO_SENSE、验证码MODE_CAPTCHA
                    .listener(captchaListener)
                    .timeout(10000)
                    .build(activity);
            Captcha.getInstance().init(configuration).validate();
        }

    }

    /**
     * Handles the WeChat auth reply only for the BIND_WX position with a non-empty code.
     * loginWithCode completes the bind, which reaches onWechatBound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent event) {
        if (isActivityGone()) {
            return;
        }
        if (wechatBindPresenter != null && event != null && !TextUtils.isEmpty(event.getCode()) && TextUtils.equals(event.getPosition(), "" + RewardPosition.BIND_WX)) {
            wechatBindPresenter.loginWithCode(event.getCode());
        }
    }


    /**
     * Handles taps on the close icon and on views with the txTargetTv id. A new or old user's
     * first withdraw tap is reported once each, guarded by stored flags. The tapped view's tag
     * becomes currentRule before startWithdraw(1).
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.txTargetTv) {//提现
            AppConfigBean.UserDataBean userData = AppConfigHolder.config.getUserData();
            if (userData != null && !userData.isOld() && !KvStore.INSTANCE.getBoolean("KEY_IS_REPORT_NEW_USER_PASS_WITHDRAW", false)) {
                AnalyticsTracker2.track(AppConfig.instance, "cashout-popup", "cashout-button-click", "新用户");
                KvStore.INSTANCE.putBoolean("KEY_IS_REPORT_NEW_USER_PASS_WITHDRAW", true);
            } else if (userData != null && userData.isOld() && !KvStore.INSTANCE.getBoolean("KEY_IS_REPORT_OLD_USER_PASS_WITHDRAW", false)) {
                AnalyticsTracker2.track(AppConfig.instance, "cashout-popup", "cashout-button-click", "老用户");
                KvStore.INSTANCE.putBoolean("KEY_IS_REPORT_OLD_USER_PASS_WITHDRAW", true);
            }
            currentRule = (UserWalletRuleListBean) v.getTag(R.id.tagId);
            if (currentRule != null) {
                startWithdraw(1);
            }
        } else if (viewId == R.id.closeIv) {
            dismissWithResult(1);
        }
    }

    /**
     * Continues after the reward video: an event of type 5000 at the CONTINUE position sends the
     * second round (times 2) for currentRule.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(EventMessage event) {
        if (isActivityGone()) {
            return;
        }
        if (event != null && event.getType() == 5000 && event.getPosition() == RewardPosition.CONTINUE) {
            startWithdraw(2);
        }
    }

    /**
     * Registers for events once; dismissWithResult unregisters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Centers the dialog with a dark dim and a transparent background, inflates the layout and
     * runs initView. Back is consumed and closes through dismissWithResult(1), so the result
     * callback always fires.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
            dialogWindow.setDimAmount(0.82f);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        rootLayout = (ConstraintLayout) inflater.inflate(R.layout.dialog_new_tx_task, container, false);
        initView(rootLayout);
        // getDialog() is used here without the null check applied above.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissWithResult(1);
                    return true;
                }
                return false;
            }
        });
        return rootLayout;
    }

    /**
     * A close that did not come from dismissWithResult (touch outside, system cancel) still
     * reports result 1. dismissWithResult clears dialogShowing first, which stops a double report,
     * and configuration changes are skipped.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dialogShowing && activity != null && !activity.isChangingConfigurations()) {
            dismissWithResult(1);
        }
        dialogShowing = false;
    }

    /**
     * Resumes the withdrawal when the SMS auth screen reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isActivityGone()) {
            return;
        }
        if (event != null) {
            // The SMS auth screen is opened with position "TxTaskDialogFragment"; only results
            // carrying that position resume this flow, once passed.
            if (event.isSuccess() && TextUtils.equals("TxTaskDialogFragment", event.getPosition())) {
                onPhoneVerified();
            }
        }
    }

    /**
     * Removes this fragment from the manager before a normal show, so showing it again does not
     * add it twice. If show throws, for example after state was saved, it falls back to
     * showAllowingStateLoss.
     */
    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        guideShowing = false;
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction().remove(this);
            fragmentTransaction.commit();
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(fragmentManager, tag);
        }
    }

    /**
     * Server reply after a failed captcha. It stores whether captcha attempts are used up, so
     * checkWithdrawCondition then toasts the stored text instead of opening the captcha. When they
     * are used up, the captcha instance is destroyed.
     */
    public void onYiDunVerifyError(YiDunVerifyErrorBean yiDunVerifyErrorBean) {
        Logger.d(tag, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityGone()) {
            return;
        }
        if (yiDunVerifyErrorBean == null || walletBean == null) {
            return;
        }
        boolean isCaptchaVerifyOut = yiDunVerifyErrorBean.isCaptchaVerifyOut();
        walletBean.setCaptcha_verify_out(isCaptchaVerifyOut);
        if (isCaptchaVerifyOut) {
            try {
                Captcha.getInstance().destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!TextUtils.isEmpty(yiDunVerifyErrorBean.getCaptchaVerifyOutText())) {
            String tips = yiDunVerifyErrorBean.getCaptchaVerifyOutText();
            walletBean.setCaptcha_verify_out_text(tips);
            ToastUtils.showTip(tips);
        }
        Logger.d(tag, "YiDunVerify isCaptchaVerifyOut = " + isCaptchaVerifyOut + " tips = " + yiDunVerifyErrorBean.getCaptchaVerifyOutText());
    }

    /**
     * Starts the WeChat login tagged with BIND_WX; the reply returns as a BindWXEvent.
     */
    public void bindWechat() {
        if (wechatBindPresenter != null) {
            wechatBindPresenter.startLogin(RewardPosition.BIND_WX + "");
        }
    }

    /**
     * Sends the user id and phone verification token to the server. Only a success with position
     * 211 counts as verified. On failure the auth helper is initialized again so a new attempt can
     * start, and the message is shown.
     */
    public void verifyYiDun(String validate, String token) {
        BindPhoneModel bindPhoneModel = new BindPhoneModel(new ResultCallback() {
            @Override
            public void onSuccess(Object o, int position) {
                if (isActivityGone()) {
                    return;
                }
                if (position == 211) {
                    onPhoneVerified();
                }
            }

            @Override
            public void onFailure(String message, int position) {
                if (isActivityGone()) {
                    return;
                }
                YiDunAuthUtilV2.Helper helper = YiDunAuthUtilV2.instance;
                helper.getAuth().init(activity);
                ToastUtils.showError(message);
            }
        });
        bindPhoneModel.verify(userId, validate, token);
    }

    /**
     * Hides the container when ads are disabled or the dialog bottom ad switch is off; otherwise
     * it loads an express ad into it with the given module type and did.
     */
    public void showBottomAd(FrameLayout frameLayout, BottomADParam bottomADParam) {
        if (AppConfig.instance.isAdDisabled() || !AppConfigHolder.config.isDialog_bottom_ad_switch()) {
            frameLayout.setVisibility(View.GONE);
            return;
        }
        ExpressAdLoader instance = ExpressAdLoader.create(activity);
        instance.setParams(bottomADParam.isDialog(), bottomADParam.getModule_type(), bottomADParam.getDid());
        instance.show(activity, frameLayout);
    }

    /**
     * Both arguments are ignored; it only opens the SMS auth screen if the activity is still
     * alive.
     */
    public void onVerifyFallback(String result, String validate) {
        if (isActivityGone()) {
            return;
        }
        openMessageAuth();
    }

    /**
     * Throttled by ClickUtils.canShow. The listener is set again on every call. When the fail
     * dialog's ad closes, the withdrawal restarts with times 1 for currentRule.
     */
    public void showFailDialog(RuleBean item) {
        if (!ClickUtils.canShow()) {
            return;
        }
        if (failDialog == null) {
            failDialog = TxFailDialogFragment.newInstance();
        }
        if (!failDialog.isShowing()) {
            failDialog.show(getChildFragmentManager(), "TxTaskDialogFragment", item);
        }
        failDialog.setListener(new AdCallback() {
            @Override
            public void onAdClose() {
                startWithdraw(1);
            }
        });
    }

    public boolean isDialogShowing() {
        return dialogShowing;
    }

    /**
     * Clears the phone flag on the tier in place so the retry passes that gate. With no tier
     * selected it reloads the wallet and asks the user to continue instead.
     */
    public void onPhoneVerified() {
        if (isActivityGone()) {
            return;
        }
        if (currentRule != null) {
            currentRule.setIs_verify_phone(0);
            startWithdraw(1);
        } else {
            loadWallet();
            ToastUtils.showTip("恭喜" + StringLabels.getText17() + "成功，请继续" + StringLabels.getText36() + "！");
        }
    }

    /**
     * Should be set before showing, since dismissWithResult is the only place that calls it.
     */
    public void setResultCallback(OnRewardListener callback) {
        this.resultCallback = callback;
    }

    /**
     * Receives replies from the CaptchaPresenter created with this fragment. A passed check
     * resumes the withdrawal, a failed one shows a retry message through onFailure (its position
     * 101 is unused there), and an error report goes to onYiDunVerifyError.
     */
    @Override
    public void onSuccess(Object success, int position) {
        if (success instanceof YiDunVerifyBean) {
            Logger.i("YiDunVerify Model", " success ");
            YiDunVerifyBean yiDunVerifyBean = (YiDunVerifyBean) success;
            boolean result = yiDunVerifyBean.isResult();
            if (result) {
                onYiDunSuccess();
            } else {
                onFailure("验证失败，请重新验证!", 101);
            }
        }
        if (success instanceof YiDunVerifyErrorBean) {
            Logger.i("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");
            onYiDunVerifyError((YiDunVerifyErrorBean) success);
        }
    }

    /**
     * The presenter and callback are built once, and the callback reads currentRule when each
     * reply arrives. A prepay reply plays the reward video once, since jlsp_num is zeroed first;
     * otherwise it sends the second round once, guarded by firstAttempt. Risk 2 shows the blocking
     * type 4 dialog, and any other reply counts as success.
     */
    public void requestWithdraw(String id, String times) {
        if (withdrawPresenter == null) {
            withdrawPresenter = new WithdrawModel(new ResultCallback<UserWithdrawResultBean>() {
                @Override
                public void onSuccess(UserWithdrawResultBean resultBean, int position) {
                    if (isActivityGone()) {
                        return;
                    }
                    if ("1".equals(resultBean.getPrepay())) {
                        if (currentRule.getJlsp_num() > 0) {
                            currentRule.setJlsp_num(0);
                            requestRewardAd(RewardPosition.CONTINUE);
                        } else {
                            if (firstAttempt) {
                                firstAttempt = false;
                                startWithdraw(2);
                            }
                        }
                    } else if (resultBean.getRisk() == 2) {
                        showWithdrawDialog(4, resultBean.getRisk_tips());
                    } else {
                        onWithdrawSuccess(resultBean);
                    }
                }

                @Override
                public void onFailure(String message, int position) {
                    // Code 11007 shows the type 4 risk dialog, whose only action closes every
                    // activity. Like the toast branch, it is skipped when the activity is gone.
                    if (isActivityGone()) {
                        return;
                    }
                    if (position == 11007) {
                        showWithdrawDialog(4, message);
                    } else {
                        if (isActivityGone()) {
                            return;
                        }
                        ToastUtils.showError(message);
                    }
                }
            });
        }
        // Sends the tier id, the round, an empty field, the payout channel from withdrawType and a
        // fixed "1".
        withdrawPresenter.submit(id, times, "", withdrawType + "", "1");
    }

    /**
     * Sets DialogFragment's private mDismissed to false and mShownByMe to true through reflection,
     * the state a normal show sets, then adds the fragment with commitAllowingStateLoss. If a
     * field is missing, the error is printed and the commit still happens.
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * Clears the captcha flag on the tier so the next check skips the captcha, then restarts with
     * times 1.
     */
    public void onYiDunSuccess() {
        Logger.d(tag, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityGone()) {
            return;
        }
        if (currentRule != null) {
            currentRule.setIs_verify_captcha(false);
        }
        startWithdraw(1);
    }

    /**
     * Marks Alipay bound locally and resumes. Without a wallet it reloads the wallet and shows a
     * success toast instead.
     */
    public void onAlipayBound() {
        if (walletBean != null) {
            walletBean.setBind_zfb(true);
            startWithdraw(1);
        } else {
            loadWallet();
            ToastUtils.showSuccess("绑定" + StringLabels.getText20() + "宝成功！");
        }
    }

    public void onWithdrawSuccess(UserWithdrawResultBean resultBean) {
        // Status 5 rebinds the row as the gray, disabled in-progress button.
        if (currentRule != null && ruleAdapter != null) {
            currentRule.setWithdraw_status(5);
            ruleAdapter.notifyDataSetChanged();
        }
        // contact_tips == 1 shows the success popup and closes this dialog with result 0.
        // Otherwise the submitted notice (type 8) is shown, whose button closes this dialog; the
        // withdraw success event is posted either way.
        if (resultBean.getContact_tips() == 1) {
            showWithdrawSuccessDialog(resultBean);
            dismissWithResult(0);
        } else {
            showWithdrawDialogByType(8);
        }
        EventBus.getDefault().post(new withDrawSuccessEvent());
    }

    /**
     * Builds a notice from a type code: 0 asks to bind WeChat, 1 and 3 point to tasks, 2 and
     * unknown types show a generic submit failure, 4 is the risk block, 5 an account problem, 6
     * the daily limit and 8 the submitted notice. Type 4 cannot be cancelled.
     */
    public void showWithdrawDialog(int type, String withdrawRiskTips) {
        CommonDialog dl = new CommonDialog(activity, true);
        if (type == 4) {
            dl.setCancelable(false);
            dl.setCanceledOnTouchOutside(false);
        } else {
            dl.setCancelable(true);
            dl.setCanceledOnTouchOutside(true);
        }
        View view = View.inflate(activity, R.layout.dialog_withdraw_task, null);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView contentTv = view.findViewById(R.id.contentTv);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        TextView submitBtnTv = view.findViewById(R.id.submitBtnTv);
        if (type == 0) { //提示绑定微信
            AnalyticsTracker2.track(AppConfig.instance, "cashout-popup", "cashout-popup-show", StringLabels.getText40() + "失败弹窗");
            submitBtnTv.setText("立即绑定");
            contentTv.setText(StringLabels.getText24() + "直接" + StringLabels.getText36() + "现至微信" + StringLabels.getText04() + "\n请先绑定微信");
        } else if (type == 1) {
            submitBtnTv.setText("做" + StringLabels.getText11());
            contentTv.setText(StringLabels.getText04() + StringLabels.getText19() + "不足");
        } else if (type == 3) {
            submitBtnTv.setText("做" + StringLabels.getText11());
            contentTv.setText("请先完成" + StringLabels.getText11());
        } else if (type == 2) {
            submitBtnTv.setText("知道了");
            contentTv.setText("提交失败，请稍后再试" + "\n如有疑问，可联系客服");
        } else if (type == 4) {//withdraw_risk
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("温馨提示");
            submitBtnTv.setText("退出App");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            if (TextUtils.isEmpty(withdrawRiskTips)) {
                contentTv.setText("系统检测账号状态异常");
            } else {
                contentTv.setText(withdrawRiskTips);
            }
        } else if (type == 5) {
            submitBtnTv.setText("知道了");
            contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            contentTv.setText("系统检测账号状态异常，" + StringLabels.getText36() + "失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (type == 6) {
            submitBtnTv.setText("好的");
            contentTv.setText("今日" + StringLabels.getText36() + "次数超过限制！请明日再来");
        } else if (type == 8) {
            submitBtnTv.setText("知道了");
            contentTv.setText(StringLabels.getText16() + "申请提交成功\n请稍后查看你的微信" + StringLabels.getText19());
        } else {
            submitBtnTv.setText("知道了");
            contentTv.setText("提交失败，请稍后再试" + "\n如有疑问，可联系客服");
        }
        submitBtnTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only types 0, 4 and 8 have extra actions; every button press closes the notice.
                if (type == 0) {
                    bindWechat();
                } else if (type == 4) {
                    ActivityTracker.getInstance().finishAll();
                } else if (type == 8) {
                    dismissWithResult(1);
                }
                dl.dismiss();
            }
        });
        // The close icon only closes the notice and never runs the type's action.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dl.dismiss();
            }
        });
        dl.setView(view);
        dl.show();
    }

    /**
     * Picks the payout channel from the tier amount and bound accounts. 0.2 with Alipay bound uses
     * channel 2, and 0.2 without it starts the Alipay bind. 1.0 with WeChat bound uses channel 1.
     * 1.0 without it, with WeChat installed, starts the WeChat bind; when WeChat is not installed
     * it uses Alipay, binding first if needed. Exactly 0.3 counts as the upper range.
     */
    public void onWithdrawClick() {
        if (walletBean == null || currentRule == null || isActivityGone()) {
            return;
        }
        if (currentRule.getMoney() < 0.3 && walletBean.isBind_zfb()) { //3毛以下 直接提现支付宝
            withdrawType = 2;
        } else if (currentRule.getMoney() >= 0.3 && walletBean.isBind_wx()) {
            withdrawType = 1;
        } else if (currentRule.getMoney() < 0.3 && !walletBean.isBind_zfb()) { //3毛以下 没绑定提示绑定支付宝
            withdrawType = 2;
            startAlipayBind();
            return;
        } else {
            // The bind branches return early; their success callbacks call startWithdraw(1)
            // themselves.
            if (wechatBindPresenter != null && wechatBindPresenter.isWxInstalled() && !walletBean.isBind_wx()) {
                withdrawType = 1;
                bindWechat();
                return;
            } else if (wechatBindPresenter != null && wechatBindPresenter.isWxInstalled() && walletBean.isBind_wx()) {
                withdrawType = 1;
            } else {
                if (walletBean.isBind_zfb()) {
                    withdrawType = 2;
                } else {
                    withdrawType = 2;
                    startAlipayBind();
                    return;
                }
            }
        }

        startWithdraw(1);
    }

    /**
     * Does nothing if called before initPresenters has run.
     */
    public void startAlipayBind() {
        if (alipayBindPresenter != null) {
            alipayBindPresenter.startBind();
        }
    }

    /**
     * Clears the captcha flag and dialogShowing before dismissing, so the onDismiss that follows
     * does not report a second time. It then notifies the listener, unregisters from events and
     * dismisses with state loss allowed; dismiss errors are only printed.
     */
    public void dismissWithResult(int resultCode) {
        AppConfig.instance.setCaptchaShowing(false);
        dialogShowing = false;
        if (resultCallback != null) {
            resultCallback.onReward(resultCode);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the auth helper's two values to verifyYiDun as validate and token while the activity
     * is alive.
     */
    public void onCaptchaValidate(String validate, String message) {
        if (isActivityGone()) {
            return;
        }
        verifyYiDun(validate, message);
    }

    /**
     * Marks WeChat bound locally and resumes. Without a wallet it reloads the wallet and toasts
     * success.
     */
    public void onWechatBound(WechatBean wechatBean) {
        if (isActivityGone()) {
            return;
        }
        if (walletBean != null) {
            walletBean.setBind_wx(true);
            startWithdraw(1);
        } else {
            loadWallet();
            ToastUtils.showSuccess("绑定微信成功！");
        }
    }

    /**
     * guideEnabled must be set before showing, because updateGuide reads it once the wallet reply
     * arrives.
     */
    public void showDialog(FragmentManager fragmentManager, String tag, boolean isGuide) {
        guideEnabled = isGuide;
        show(fragmentManager, tag);
    }

    public void showWithdrawDialogByType(int type) {
        showWithdrawDialog(type, "");
    }

    /**
     * Checked at the start of most callbacks. It is true before onCreateView, after the activity
     * finishes, or once the fragment is no longer added.
     */
    protected boolean isActivityGone() {
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }


    /**
     * Shows failures from the captcha presenter and the retry message from onSuccess, but only
     * while the activity is alive.
     */
    @Override
    public void onFailure(String message, int position) {
        if (isActivityGone()) {
            return;
        }
        ToastUtils.showError(message);
    }
}
