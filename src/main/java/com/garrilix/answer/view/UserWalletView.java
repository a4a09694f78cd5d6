/*
 * Drives a wallet screen that shows the user's balance and two lists of withdrawal rules, and
 * walks a chosen rule through checks and verification until a withdraw request is sent.
 * onCreateView inflates the layout, binds the views and asks the WalletPresenter to load the
 * wallet; the presenter then calls back into the public methods (showWallet, onWithdrawSubmitted,
 * onCaptchaSuccess, onPhoneVerified, onWechatBound, onWithdrawError and others). Most of these run
 * submitWithdraw again, so one withdrawal can pass through balance, binding, captcha, phone and
 * status checks over several round trips. The shared state is walletBean, selectedRule and the
 * prepayPending flag, which splits each request into a mode "1" call and a follow-up mode "2"
 * call.
 */
package com.garrilix.answer.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.app.ActivityTracker;
import com.garrilix.common.auth.yidun.YiDunHelper;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.tx.UserWalletBean;
import com.garrilix.common.bean.tx.UserWalletItemBean;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.bean.tx.UserWithdrawResultBean;
import com.garrilix.common.bean.tx.WechatBean;
import com.garrilix.common.bean.walk.withDrawSuccessEvent;
import com.garrilix.common.dialog.CommonDialog;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.DateUtils;
import com.garrilix.common.utils.MoneyFormatUtils;
import com.garrilix.common.utils.RouteUtils;
import com.garrilix.common.utils.StringLabels;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.PullRefreshLayout;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XGridLayoutManager;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import unnamed.AnswerViewCallback;
import unnamed.KvStore;
import unnamed.Logger;
import unnamed.WalletPresenter;

public class UserWalletView implements View.OnClickListener {
    private FrameLayout rootView;
    private Activity activity;
    private ImageView backIv;
    private TextView titleTv;
    private TextView subtitleTv;
    private TextView goldTv;
    private TextView desc2Tv;
    private TextView desc3Tv;
    private TextView desc4Tv;
    /**
     * Both adapters are created on the first data load and only get replaceAll on later loads, so
     * the item listeners attached in onUpdate keep writing to the same fields.
     */
    private CommonRecyclerAdapter<UserWalletRuleListBean> speedAdapter;
    private CommonRecyclerAdapter<UserWalletRuleListBean> normalAdapter;

    private TextView normalTxTv;
    private StrokeTextView withdrawTv;
    private RecyclerView gridRecycler;
    private RecyclerView speedRecycler;
    private View speedLayout;
    /**
     * Latest wallet from showWallet; the callbacks also change its flags in place (bind_wx,
     * captcha_verify_out) so the next check sees them without a reload.
     */
    private UserWalletBean walletBean;
    /**
     * Rule being withdrawn. Binding a selected normal item sets it, and so do the speed-list
     * button and the normalTxTv click. Every later callback acts on it.
     */
    private UserWalletRuleListBean selectedRule;
    private List<UserWalletRuleListBean> normalRules;
    private List<UserWalletRuleListBean> speedRules;
    private PullRefreshLayout refreshLayout;
    private AnswerViewCallback uiCallback;
    private WalletPresenter walletRequest;
    /**
     * Built once in startCaptcha and reused by every captcha run.
     */
    private CaptchaListener captchaListener;
    private String logTag = "UserWalletView";
    /**
     * Starts true. While true, a submit is the first (mode "1") request. onWithdrawSubmitted
     * clears it when the server answers with prepay "1", and submitWithdraw(1) sets it again.
     */
    private boolean prepayPending = true;

    public UserWalletView(Activity activity, WalletPresenter request, AnswerViewCallback listener) {
        this.activity = activity;
        this.walletRequest = request;
        this.uiCallback = listener;
    }

    /**
     * Runs the checks in a fixed order and shows at most one dialog or prompt; returns true only
     * when every check passes. Missing wallet, rule or normal rule list shows state 2. After that
     * the checks are, in order: balance (state 1), bind_wx (state 0), captcha, phone, and wallet
     * status 2 (state 5). Example: a rule of 10.0 with a balance of 5.0 shows state 1 and returns
     * false before the binding check is reached.
     */
    private boolean checkWithdrawable() {
        if (walletBean == null || selectedRule == null || walletBean.getNormal_withdraw() == null) {
            showStatus(2);
            return false;
        }
        List<UserWalletRuleListBean> normal_withdraw_rule_list = walletBean.getNormal_withdraw().getRule_list();
        double selectedRuleMoney = selectedRule.getMoney();
        if (normal_withdraw_rule_list == null || normal_withdraw_rule_list.isEmpty()) {
            showStatus(2);
            return false;
        }

        if (selectedRuleMoney > walletBean.getMoney()) {
            showStatus(1);
        } else if (!walletBean.isBind_wx()) {
            showStatus(0);
        } else if (selectedRule.isIs_verify_captcha()) {
            // During the first phase a captcha rule skips verification and sends the mode "1"
            // request from here, yet still returns false. The captcha only starts on the mode "2"
            // pass, after onWithdrawSubmitted has cleared prepayPending.
            if (prepayPending) {
                if (walletRequest != null) walletRequest.requestWithdraw(selectedRule.getWithdraw_id() + "", "1");
            } else {
                // Once the wallet says captcha attempts are used up, only the stored tip is
                // toasted and no captcha is started.
                boolean isCaptchaVerifyOut = walletBean.isCaptcha_verify_out();
                if (!isCaptchaVerifyOut) {
                    if (selectedRule.isIs_big()) {
                        showVerifyDialog();
                    } else {
                        startCaptcha();
                    }
                } else {
                    ToastUtils.show(walletBean.getCaptcha_verify_out_text());
                }
            }
        } else if (selectedRule.getIs_verify_phone() != 0) {
            verifyPhone();
        } else if (walletBean.getStatus() == 2) {
            showStatus(5);
        } else {
            return true;
        }
        return false;
    }

    private void stopRefresh() {
        refreshLayout.setRefreshing(false);
    }

    /**
     * Confirmation dialog used for rules marked big before the captcha. The zysm text is rendered
     * as HTML when present. Closing it does nothing further; the verify button dismisses it and
     * then starts the captcha.
     */
    private void showVerifyDialog() {
        final CommonDialog dialog = new CommonDialog(activity, true);
        dialog.setCanceledOnTouchOutside(true);
        View v_content = View.inflate(activity, R.layout.dialog_withdraw_verify, null);

        TextView tv_msg = (TextView) v_content.findViewById(R.id.tv_msg);

        Button verify_btn = (Button) v_content.findViewById(R.id.verify_btn);

        ImageView closeIv = (ImageView) v_content.findViewById(R.id.closeIv);

        if (walletBean != null && !TextUtils.isEmpty(walletBean.getZysm())) {
            tv_msg.setText(Html.fromHtml(walletBean.getZysm()));
        }

        verify_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (null != dialog) {
                    dialog.dismiss();
                }
                startCaptcha();
            }
        });

        closeIv.setOnClickListener(view -> {
            if (null != dialog) {
                dialog.dismiss();
            }
        });

        dialog.setView(v_content);
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    /**
     * Turns the global captcha setting on even when the function returns early. The listener is
     * built on the first call, and the early return comes after that, so a rule without a
     * captcha_id still leaves a listener in place.
     */
    private void startCaptcha() {
        AppConfig.captchaSettings.setCaptchaEnabled(true);
        if (null == captchaListener) {
            captchaListener = new CaptchaListener() {

                @Override
                public void onClose(Captcha.CloseType closeType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        //用户关闭验证码
                        Logger.d(logTag, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        //校验通过，流程自动关闭
                        Logger.d(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        Logger.d(logTag, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int i, String s) {
                    Logger.d(logTag, "YiDunVerify code = " + i + " msg = " + s);

                }

                @Override
                public void onReady() {
                    // 验证页面加载完毕

                    Logger.d(logTag, "YiDunVerify onReady");
                }

                @Override
                public void onValidate(String result, String validate, String s2) {
                    // 当validate为空时，说明验证失败，其它结果为验证成功
                    Logger.d(logTag, "YiDunVerify result = " + result + " validate = " + validate + " msg = " + s2);
                    // A non-empty validate token goes to the server with the rule's captcha_id,
                    // and the reply arrives in onCaptchaSuccess. An empty token ends the verify
                    // flow through the presenter.
                    if (!TextUtils.isEmpty(validate)) {
                        //验证成功
                        Logger.d(logTag, "YiDunVerify 验证成功 ");
                        if (walletRequest != null && selectedRule != null)
                            walletRequest.requestCaptchaVerify(validate, selectedRule.getCaptcha_id());
                    } else {
                        //终端验证结果为失败
                        Logger.d(logTag, "YiDunVerify 验证失败 ");
                        if (walletRequest != null) walletRequest.stopVerify();

                    }
                }
            };
        }

        if (null == selectedRule || TextUtils.isEmpty(selectedRule.getCaptcha_id())) {
            return;
        }

        String captchaId = selectedRule.getCaptcha_id();
        // Mode is MODE_CAPTCHA only when verify_mode matches that enum's name exactly; any other
        // value, including null, picks MODE_INTELLIGENT_NO_SENSE.
        boolean isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(selectedRule.getVerify_mode());
        Logger.d(logTag, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + isModeCaptcha);

        CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                .captchaId(captchaId)
                .mode(isModeCaptcha ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                .listener(captchaListener)
                .timeout(10000L)
                .build(activity);
        // Reinitialises the shared Captcha singleton with this rule's configuration on each call,
        // with a 10000 ms timeout.
        Captcha.getInstance().init(configuration).validate();
    }

    private void reloadWallet() {
        if (walletRequest != null) walletRequest.loadUserWallet();
    }

    /**
     * Guard used by every presenter callback so nothing touches views or shows dialogs after the
     * activity is finishing or destroyed.
     */
    private boolean isActivityInvalid() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Binds the level-based rules. Each row shows progress toward the rule's level, and a button
     * whose look and click action depend on withdraw_status.
     */
    private void setupSpeedList() {
        if (speedAdapter == null) {
            speedAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_wallet_speed, speedRules) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
                    TextView taskTargetTextTv = helper.getView(R.id.taskTargetTextTv);
                    TextProgressBar taskTargetPb = helper.getView(R.id.taskTargetPb);
                    TextView taskTargetTipsTv = helper.getView(R.id.taskTargetTipsTv);

                    StrokeTextView txt = helper.getView(R.id.txTargetTv);
                    taskTargetPb.setMax(item.getLevel());
                    // Progress is clamped to the max. Example: user_level 7 and level 5 show 5 of
                    // 5, while user_level 2 shows 2 of 5.
                    taskTargetPb.setProgress(Math.min(item.getUser_level(), item.getLevel()));
                    taskTargetTextTv.setText(item.getDescribe());

                    // Statuses 3 and 5 disable the button. Status 5 is what onWithdrawSubmitted
                    // sets after a successful submit.
                    txt.setEnabled(item.getWithdraw_status() != 3 && item.getWithdraw_status() != 5);

                    if (item.getWithdraw_status() == 4) {
                        taskTargetTipsTv.setText(StringLabels.getText36() + "失败");
                    } else {
                        taskTargetTipsTv.setText(MoneyFormatUtils.format(item.getMoney()) + StringLabels.getText32());
                    }

                    if (item.getWithdraw_status() == 1) {

                        //待提现
                        txt.setStrokeColor(Color.parseColor("#36A231"));
                        txt.setText("待" + StringLabels.getText36());
                        txt.setBackgroundResource(R.mipmap.icon_wallet_btn_green);
                    } else if (item.getWithdraw_status() == 2) {

                        //立即提现
                        txt.setStrokeColor(Color.parseColor("#CD660A"));
                        txt.setText("立即" + StringLabels.getText36());
                        txt.setBackgroundResource(R.mipmap.icon_wallet_btn_yellow);

                    } else if (item.getWithdraw_status() == 3) {

                        //已提现
                        txt.setStrokeColor(Color.parseColor("#A2A2A2"));
                        txt.setText("已" + StringLabels.getText36());
                        txt.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                    } else if (item.getWithdraw_status() == 4) {

                        //提现失败
                        txt.setStrokeColor(Color.parseColor("#C01B21"));
                        txt.setText("查看原因");
                        txt.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
                    } else {

                        //不可提现
                        txt.setStrokeColor(Color.parseColor("#A2A2A2"));
                        txt.setText("正在" + StringLabels.getText07());
                        txt.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                    }

                    // The row's item is stored on the view and read back in the click listener, so
                    // a recycled row acts on the item it was last bound to.
                    txt.setTag(R.id.tagId, item);
                    txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserWalletRuleListBean target = (UserWalletRuleListBean) v.getTag(R.id.tagId);
                            // Selecting a speed row replaces any normal-list selection. Status 2
                            // submits, status 4 shows the error message as a rule dialog, and
                            // status 1 shows state 3. Other statuses only change selectedRule.
                            selectedRule = target;
                            if (target.getWithdraw_status() == 2) {
                                //申请提现
                                submitWithdraw(1);
                            } else if (target.getWithdraw_status() == 4) {
                                showFailureRule(target.getWithdraw_error_msg());
                            } else if (target.getWithdraw_status() == 1) {
                                showStatus(3);
                            }
                        }
                    });
                }
            };
            speedRecycler.setAdapter(speedAdapter);
        } else {
            speedAdapter.replaceAll(speedRules);
        }
    }

    /**
     * Passed as a Kotlin callback to authorize from onWithdrawResult; it only opens the auth page.
     */
    private Unit onAuthPassed() {
        openAuthPage("", "");
        return null;
    }

    /**
     * Looks up every view, sets the label texts, and wires the click and refresh listeners; it
     * needs activity to be set. It also starts the authorize flow once, whose callback opens the
     * auth page.
     */
    private void bindViews(FrameLayout root) {
        backIv = root.findViewById(R.id.backIv);
        titleTv = root.findViewById(R.id.titleTv);
        subtitleTv = root.findViewById(R.id.subtitleTv);
        goldTv = root.findViewById(R.id.goldTv);
        normalTxTv = root.findViewById(R.id.normalTxTv);
        gridRecycler = root.findViewById(R.id.gridView);
        speedRecycler = root.findViewById(R.id.recyclerView);
        desc2Tv = root.findViewById(R.id.des2Tv);
        desc3Tv = root.findViewById(R.id.des3Tv);
        desc4Tv = root.findViewById(R.id.des4Tv);
        speedLayout = root.findViewById(R.id.speedTxLay);
        withdrawTv = root.findViewById(R.id.tv_btn_withdraw);
        refreshLayout = root.findViewById(R.id.pull_refresh_layout);

        normalTxTv.setText("立即" + StringLabels.getText36());
        // This is the same view as withdrawTv, looked up again to set its text from a string
        // resource.
        TextView walk_tv_btn_withdraw = (TextView) root.findViewById(R.id.tv_btn_withdraw);
        walk_tv_btn_withdraw.setText(activity.getString(R.string.immediately_withdraw, StringLabels.getText36()));

        TextView title = (TextView) root.findViewById(R.id.des1Tv);
        title.setText("可" + StringLabels.getText36() + "（" + StringLabels.getText32() + "）");

        // Normal rules are laid out three per row; speed rules go in a vertical list.
        gridRecycler.setLayoutManager(new XGridLayoutManager(activity, 3));
        speedRecycler.setLayoutManager(new XLinearLayoutManager(activity));

        titleTv.setText("我的" + StringLabels.getText10());
        subtitleTv.setText(StringLabels.getText36() + "规则");

        refreshLayout.setOnRefreshListener(() -> onRefreshRequested());

        backIv.setOnClickListener(this);
        subtitleTv.setOnClickListener(this);
        normalTxTv.setOnClickListener(this);
        withdrawTv.setOnClickListener(this);

        YiDunHelper.Companion.getInstance().authorize(activity, () -> onAuthAborted());
    }

    private void showFailureRule(String message) {
        if (uiCallback != null) {
            RuleBean ruleBean = new RuleBean();
            ruleBean.setTitle(StringLabels.getText07() + "失败");
            ruleBean.setContent(message);
            uiCallback.showRule(ruleBean);
        }
    }

    /**
     * Expects both normal_withdraw and level_withdraw to be non-null, since their titles are read
     * without checks. The normal list is always rebuilt, and the speed list only when it has
     * entries.
     */
    private void fillWalletData() {
        goldTv.setText(MoneyFormatUtils.format(walletBean.getMoney()));

        UserWalletItemBean normal_withdraw = walletBean.getNormal_withdraw();
        UserWalletItemBean level_withdraw = walletBean.getLevel_withdraw();

        desc2Tv.setText(normal_withdraw.getTitle());
        desc3Tv.setText(level_withdraw.getTitle());
        desc4Tv.setText(level_withdraw.getDesc());

        normalRules = normal_withdraw.getRule_list();
        setupNormalList();

        speedRules = level_withdraw.getRule_list();
        // The layout is only hidden here; nothing in this class shows it again after a later load
        // returns entries.
        if (speedRules != null && !speedRules.isEmpty()) {
            setupSpeedList();
        } else {
            //当速度排行集合为空时，说明没有速度排行，隐藏对应的ui布局
            speedLayout.setVisibility(View.GONE);
        }

    }


    private Unit onAuthAborted() {
        openAuthPage("", "");
        return null;
    }

    /**
     * Callback from phone-number verification. If either token is empty, the auth page opens
     * instead of sending the tokens to bindAccount.
     */
    private Unit onVerifyResult(String token, String accessToken) {
        if (token.isEmpty() || accessToken.isEmpty()) {
            openAuthPage("", "");
        } else {
            submitCaptchaValidate(token, accessToken);
        }
        return null;
    }

    /**
     * Passing 1 resets prepayPending so the flow starts again from mode "1". Trace:
     * submitWithdraw(1) sends mode "1"; a prepay "1" reply clears the flag and calls
     * submitWithdraw(2). That re-runs the checks and, if they pass, sends mode "2". Nothing is
     * sent when the checks fail, apart from the captcha branch's own call.
     */
    private void submitWithdraw(int modeType) {
        if (checkWithdrawable()) {
            if (walletRequest != null) {
                if (modeType == 1) prepayPending = true;
                walletRequest.requestWithdraw(selectedRule.getWithdraw_id() + "", modeType + "");
            }
        }
    }

    /**
     * The first rule is marked selected on every load. selectedRule is assigned while rows bind,
     * not when a row is clicked: a click only flips the select flags and calls
     * notifyDataSetChanged, and the rebind of the selected row then updates selectedRule.
     */
    private void setupNormalList() {

        if (normalRules != null && !normalRules.isEmpty()) {
            //默认选中第一个
            UserWalletRuleListBean target = normalRules.get(0);
            target.setSelect(true);
        }
        if (normalAdapter == null) {
            normalAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(activity, R.layout.item_wallet_normal, normalRules) {
                @Override
                public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
                    TextView goldTv = helper.getView(R.id.goldTv);
                    goldTv.setSelected(item.isSelect());
                    goldTv.setText(MoneyFormatUtils.format(item.getMoney()) + StringLabels.getText32());

                    if (item.isSelect()) {
                        selectedRule = item;
                    }

                    goldTv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int listSize = normalRules.size();

                            for (int i = 0; i < listSize; i++) {
                                // Uses the position captured when the row was bound, so the flags
                                // match the list as it was at that bind.
                                if (position == i) {
                                    normalRules.get(i).setSelect(true);
                                } else {
                                    normalRules.get(i).setSelect(false);
                                }
                            }
                            normalAdapter.notifyDataSetChanged();
                        }
                    });

                }
            };
            gridRecycler.setAdapter(normalAdapter);
        } else {
            normalAdapter.replaceAll(normalRules);
        }
    }

    /**
     * Keeps a call counter and the current day in KvStore. Outside the time window the counter is
     * written back unchanged, the date is saved, and then the counter is incremented. Inside the
     * window the gate is shown only when the counter equals 2. Example inside the window from a
     * missing key: the first call stores 2 with no gate, the second shows the gate and stores 3,
     * and later calls only increment.
     */
    private void handleAdGate() {
        if (!DateUtils.isInTimeWindow(6)) {
            KvStore.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM", KvStore.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM", 1));
            KvStore.INSTANCE.putString("KEY_AD_USERWALLETVIEW", DateUtils.today());
        }
        if (DateUtils.isInTimeWindow(6) && KvStore.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) == 2) {
            uiCallback.showAdGate();
            KvStore.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM", KvStore.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) + 1);
        } else {
            KvStore.INSTANCE.putInt("KEY_AD_USERWALLETVIEW_NUM", KvStore.INSTANCE.getInt("KEY_AD_USERWALLETVIEW_NUM", 1) + 1);
        }
    }

    /**
     * Returns without doing anything when the activity is gone or ClickUtils.canClick refuses;
     * otherwise the result arrives in onVerifyResult.
     */
    private void verifyPhone() {
        if (isActivityInvalid()) return;
        if (!ClickUtils.canClick()) return;
        YiDunHelper.Companion.getInstance().verifyPhoneNumber((token, accessToken) -> onVerifyResult(token, accessToken));
    }

    /**
     * The spinner stops after a fixed 4000 ms, whether or not the reload has finished.
     */
    private void onRefreshRequested() {
        reloadWallet();
        // 刷新状态在4秒后自动结束
        refreshLayout.postDelayed(() -> stopRefresh(), 4000L);
    }


    /**
     * normalTxTv picks the first normal rule flagged selected before submitting. If none is
     * flagged, the previous selectedRule, possibly a speed rule, is submitted.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backIv) {
            if (activity != null) activity.onBackPressed();

        } else if (id == R.id.subtitleTv) {
            if (uiCallback != null && walletBean != null) {
                uiCallback.openRuleUrl(walletBean.getWithdraw_rule_url());
            }


        } else if (id == R.id.normalTxTv) {
            if (normalRules != null) {
                for (UserWalletRuleListBean rule : normalRules) {
                    if (rule.isSelect()) {
                        selectedRule = rule;
                        break;
                    }
                }
            }
            submitWithdraw(1);

        } else if (id == R.id.tv_btn_withdraw) {
            // tv_btn_withdraw does not run the checks here; it only routes to another screen.
            RouteUtils.navigate("/b_walk_feed/AtmWithDrawActivity", null);
        }
    }

    /**
     * Stores the server's captcha-exhausted flag and tip on the wallet, so later checks toast the
     * tip instead of starting a captcha. When exhausted, the Captcha singleton is destroyed, and
     * any exception from that is only printed.
     */
    public void onYiDunErrorReported(YiDunVerifyErrorBean bean) {
        Logger.d(logTag, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityInvalid()) return;
        if (bean != null && walletBean != null) {
            boolean isCaptchaVerifyOut = bean.isCaptchaVerifyOut();
            walletBean.setCaptcha_verify_out(isCaptchaVerifyOut);

            if (isCaptchaVerifyOut) {
                try {
                    Captcha.getInstance().destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(bean.getCaptchaVerifyOutText())) {
                String captchaTips = bean.getCaptchaVerifyOutText();
                walletBean.setCaptcha_verify_out_text(captchaTips);
                ToastUtils.show(captchaTips);
            }

            Logger.d(logTag, "YiDunVerify isCaptchaVerifyOut = " + isCaptchaVerifyOut + " tips = " + bean.getCaptchaVerifyOutText());

        }
    }

    public void onAdWatched() {
        handleAdGate();
    }

    /**
     * Stores the bean and redraws everything from it; reached through the presenter after
     * loadUserWallet.
     */
    public void showWallet(UserWalletBean bean) {
        if (isActivityInvalid()) return;
        this.walletBean = bean;
        fillWalletData();
    }

    public void openAuthPage(String code, String identityCode) {
        if (isActivityInvalid()) return;

        openMessageAuthActivity();
    }

    /**
     * Resolves the auth activity by class name at runtime. A ClassNotFoundException or a start
     * failure is caught and printed, so nothing opens.
     */
    private void openMessageAuthActivity() {
        try {
            Intent intent = new Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"));
            intent.putExtra("position", RewardPosition.WALLET);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns off the same global flag that startCaptcha turns on.
     */
    public void stopCaptchaMode() {
        AppConfig.captchaSettings.setCaptchaEnabled(false);
    }

    /**
     * Starts the authorize flow, whose callback opens the auth page, and shows the message as an
     * error toast.
     */
    public void onWithdrawResult(String message, int state) {
        if (isActivityInvalid()) return;

        YiDunHelper.Companion.getInstance().authorize(activity, () -> onAuthPassed());
        ToastUtils.showError(message);
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Builds one status dialog per state code. Only state 4 cannot be cancelled, and its button
     * exits the app. State 0's button starts the binding login, and state 8's goes back. Any code
     * without its own branch gets the generic failure text. The dialog is built first and shown
     * only if the activity is still valid.
     */
    public void showStatusDialog(int state, String message) {

        final CommonDialog dialog = new CommonDialog(activity, true);

        if (state == 4) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }

        View v_content = View.inflate(activity, R.layout.dialog_withdraw_status, null);

        TextView tvTitle = (TextView) v_content.findViewById(R.id.titleTv);
        TextView tvContent = (TextView) v_content.findViewById(R.id.contentTv);

        ImageView close_btn = (ImageView) v_content.findViewById(R.id.close_btn);

        TextView btn = (TextView) v_content.findViewById(R.id.submitBtnTv);

        if (state == 0) {
            btn.setText("立即绑定");
            tvContent.setText(StringLabels.getText24() + "直接" + StringLabels.getText36() + "至微信" + StringLabels.getText04() + "\n请先绑定微信");
        } else if (state == 1) {
            btn.setText("做" + StringLabels.getText11());
            tvContent.setText(StringLabels.getText04() + StringLabels.getText19() + "不足");
        } else if (state == 3) {
            btn.setText("做" + StringLabels.getText11());
            tvContent.setText("请先完成" + StringLabels.getText11());
        } else if (state == 2) {
            btn.setText("知道了");
            tvContent.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (state == 4) {

            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText("温馨提示");

            btn.setText("退出App");

            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            // States 4 and 6 show the server message when one is given and fall back to fixed text
            // when it is empty.
            if (TextUtils.isEmpty(message)) {
                tvContent.setText("系统检测账号状态异常");
            } else {
                tvContent.setText(message);
            }
        } else if (state == 5) {
            btn.setText("知道了");
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvContent.setText("系统检测账号状态异常，" + StringLabels.getText36() + "失败！\n如有疑问请联系软件下方客服QQ反馈。");
        } else if (state == 6) {
            //每日提现次数达到上限
            btn.setText("好的");
            if (TextUtils.isEmpty(message)) {
                tvContent.setText("今日" + StringLabels.getText36() + "次数超过限制！请明日再来");
            } else {
                tvContent.setText(message);
            }

        } else if (state == 8) {
            btn.setText("知道了");
            tvContent.setText(StringLabels.getText16() + "申请提交成功\n请稍后查看你的微信" + StringLabels.getText19());
        } else {

            btn.setText("知道了");
            tvContent.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }

        // Every state dismisses the dialog after its action; states without an action just close
        // it.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 0 && walletRequest != null) {
                    walletRequest.loginWechat();
                } else if (state == 4) {
                    //退出App
                    ActivityTracker.getInstance().exitApp();
                } else if (state == 8 && activity != null) {
                    activity.onBackPressed();
                }

                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        });

        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        });

        dialog.setView(v_content);
        if (isActivityInvalid()) return;
        dialog.show();
    }

    public void retryWithdraw() {
        submitWithdraw(1);
    }

    /**
     * Maps two server codes to dialogs (11007 to state 4, 11004 to state 6) and toasts any other
     * code.
     */
    public void onWithdrawError(int errorCode, String message) {
        if (isActivityInvalid()) return;

        if (errorCode == 11007) {
            showStatusDialog(4, message);
        } else if (errorCode == 11004) {//每日提现次数达到上限
            showStatusDialog(6, message);
        } else {
            ToastUtils.showError(message);
        }

    }

    /**
     * Must run before the other methods that use views, since it creates rootView and binds the
     * fields. It then starts the first wallet load. Returns early with no view if activity is
     * null.
     */
    public void onCreateView(Bundle savedInstanceState) {
        if (activity == null) return;
        LayoutInflater inflater = LayoutInflater.from(activity);
        rootView = (FrameLayout) inflater.inflate(R.layout.view_user_wallet, null);
        bindViews(rootView);
        reloadWallet();
    }

    /**
     * Passes verification tokens to the presenter to bind an account; also reached from
     * onVerifyResult.
     */
    public void submitCaptchaValidate(String token, String accessToken) {
        if (isActivityInvalid()) return;
        if (walletRequest != null) walletRequest.bindAccount(token, accessToken);
    }

    /**
     * Marks the wallet as bound and resubmits so the withdrawal carries on past the binding check.
     * Without a loaded wallet it only reloads and toasts.
     */
    public void onWechatBound(WechatBean bean) {
        if (isActivityInvalid()) return;
        if (walletBean != null) {
            walletBean.setBind_wx(true);
            submitWithdraw(1);
        } else {
            reloadWallet();
            ToastUtils.showSuccess("绑定成功！");
        }
    }

    /**
     * Clears the captcha flag on the rule so the resubmit passes the captcha branch and goes on to
     * the phone and status checks.
     */
    public void onCaptchaSuccess() {
        Logger.d(logTag, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityInvalid()) return;
        if (selectedRule != null) selectedRule.setIs_verify_captcha(false);
        submitWithdraw(1);
    }

    public void onBindFailed() {
        if (isActivityInvalid()) return;
        ToastUtils.showError("绑定失败！");
    }

    /**
     * A prepay "1" reply triggers the single mode "2" follow-up while prepayPending is still true,
     * and any later prepay reply is ignored. Risk 2 shows the blocking state 4 dialog. Otherwise
     * the rule is marked status 5 and the speed list refreshes, which disables that row's button.
     * The success dialog is shown and a success event is posted on EventBus.
     */
    public void onWithdrawSubmitted(UserWithdrawResultBean bean) {
        if (isActivityInvalid()) return;
        if ("1".equals(bean.getPrepay())) {
            if (prepayPending) {
                prepayPending = false;
                submitWithdraw(2);
            }
            return;
        }
        if (bean.getRisk() == 2) {
            showStatusDialog(4, bean.getRisk_tips());
            return;
        }
        if (selectedRule != null && speedAdapter != null) {
            selectedRule.setWithdraw_status(5);
            speedAdapter.notifyDataSetChanged();
        }
        // The withdraw was submitted, so the success dialog (state 8) shows whatever contact_tips
        // says.
        showStatus(8);
        EventBus.getDefault().post(new withDrawSuccessEvent());
    }

    /**
     * Clears the phone flag on the selected rule and resubmits. Without a selected rule it reloads
     * the wallet and toasts instead.
     */
    public void onPhoneVerified() {
        if (isActivityInvalid()) return;
        if (selectedRule != null) {
            selectedRule.setIs_verify_phone(0);
            submitWithdraw(1);
        } else {
            reloadWallet();
            ToastUtils.show("恭喜" + StringLabels.getText17() + "成功，请继续" + StringLabels.getText36() + "！");
        }
    }

    /**
     * Shorthand for a status dialog with an empty message, so states 4 and 6 show their fixed
     * fallback text.
     */
    public void showStatus(int state) {
        showStatusDialog(state, "");
    }
}
