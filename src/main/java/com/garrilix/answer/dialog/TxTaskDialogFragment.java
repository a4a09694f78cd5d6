/*
 * Shows a withdrawal-task dialog that loads the user's wallet, lists each withdrawal rule with a
 * progress bar and a status-driven button, and walks a tapped rule through account binding,
 * verification and submission. onCreateView builds the views and starts the wallet load, and the
 * load's callback fills the list. A button tap goes through onRuleItemClick and
 * onWithdrawButtonClick, which picks WeChat or Alipay, and then into continueWithdraw. That method
 * is gated by checkWithdrawConditions, which may instead launch a bind, a puzzle captcha or a
 * phone check; each success callback clears the matching flag on currentRuleBean and calls
 * continueWithdraw(1) again. userWallet, currentRuleBean, withdrawType and firstVerify are shared
 * across these steps, EventBus events resume the flow after ads, WeChat login or phone
 * verification, and closeDialog is the common exit.
 */
package com.garrilix.answer.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.binioter.guideview.GuideBuilder;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.ExpressAdLoader;
import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.app.ActivityTracker;
import com.garrilix.common.auth.yidun.YiDunAuthUtilV2;
import com.garrilix.common.bean.YiDunVerifyBean;
import com.garrilix.common.bean.YiDunVerifyErrorBean;
import com.garrilix.common.bean.ccy.RuleBean;
import com.garrilix.common.bean.qcjb.BottomADParam;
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
import com.garrilix.common.network.ApiCallbacks;
import com.garrilix.common.utils.MoneyFormatUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.StringLabels;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.XLinearLayoutManager;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;

import java.lang.reflect.Field;
import java.util.List;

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
import unnamed.AdLauncher;
import unnamed.AdCallback2;
import unnamed.AnalyticsTracker2;
import unnamed.WechatAuthCallback;
import unnamed.WithdrawModel;
import unnamed.ResultCallback;
import unnamed.GuideTipListener;
import unnamed.BindPhoneModel;
import unnamed.NativeAdParam;

/**
 * 提现任务弹窗
 */
public class TxTaskDialogFragment extends DialogFragment implements View.OnClickListener, ResultCallback<Object>, BindCallback {

    private Dialog dialog;
    private ProgressBar txTargetProgressBar;
    private TextView txTargetTextView;
    private View bottomLayout;

    private FrameLayout rootLayout;
    private TextView userGoldTextView;
    private RecyclerView taskRecyclerView;
    /**
     * Host activity captured in onCreateView; view inflation, the presenters and isActivityInvalid
     * all read it, so anything called before onCreateView sees null.
     */
    private FragmentActivity activity;
    private String userId;
    private CaptchaPresenter verifyPresenter;
    private CaptchaListener captchaListener;
    /**
     * Rebuilt on every wallet refresh around the current items list, so status changes made to
     * beans in items show up after notify calls.
     */
    private CommonRecyclerAdapter<UserWalletRuleListBean> taskAdapter;
    private List<UserWalletRuleListBean> items;
    private UserWalletBean userWallet;
    private ApiCallbacks requestHelper = null;
    /**
     * Last rule found in status 2 by checkGuide; its withdraw id is appended to the stored guide
     * record when the guide is dismissed.
     */
    private UserWalletRuleListBean userDetx;
    /**
     * Index in items to highlight with the guide, or -1 when checkGuide found no rule in status 2.
     */
    private int guidePosition;
    /**
     * Set when views are bound and cleared by closeDialog and onDismiss; onDismiss only calls
     * closeDialog while this is still true, which stops closeDialog from running twice.
     */
    private boolean isDialogShowing = false;
    private BestInterFullRewardAdPresenter adPresenter;
    private String logTag = "TxTaskDialogFragment";
    private WalletModel walletPresenter;
    private TxFailDialogFragment txFailDialogFragment;
    private WithdrawModel withdrawPresenter;
    private WeChatLoginPresenter wechatPresenter;
    private AlipayBindPresenter bindPresenter;
    /**
     * 1 for WeChat and 2 for Alipay, chosen in onWithdrawButtonClick; it is sent with the withdraw
     * request and picks the icon on the success dialog.
     */
    private int withdrawType;
    /**
     * Receives the closeDialog type: 0 after the success dialog opens, 1 for an ordinary close or
     * failure, 2 from the success dialog's buttons.
     */
    private OnRewardListener onDismissListener;

    /**
     * Set by showWithGuide before the dialog is shown; checkGuide returns at once when it is
     * false.
     */
    private boolean guideEnable;

    // 为 true 时先直接提交提现请求，不弹拼图验证
    private boolean firstVerify = true;
    /**
     * The rule being withdrawn, taken from the tapped button's tag; every verification and submit
     * callback reads and updates this same bean.
     */
    private UserWalletRuleListBean currentRuleBean;

    /**
     * Wraps the server's error text in a RuleBean for the fail dialog; closing that dialog retries
     * the same rule through continueWithdraw(1).
     */
    private void showWithdrawFailure(String withdrawErrMsg) {
        RuleBean zbBean = new RuleBean();
        zbBean.setTitle(StringLabels.getText07() + "失败");
        zbBean.setContent(withdrawErrMsg);
        showTxFailDialog(zbBean);
    }

    /**
     * Both presenters report back to this fragment: WeChat success goes to onWechatBound and
     * Alipay success to onBindSuccess, while failures only show a toast. This needs activity to be
     * set, so bindViews calls it last.
     */
    private void initPresenters() {
        wechatPresenter = new WeChatLoginPresenter(activity, new WechatAuthCallback() {
            @Override
            public void onWechatSuccess(WechatBean wechatBean) {
                onWechatBound(wechatBean);
            }

            @Override
            public void onWechatFailed(String errorTips) {
                ToastUtils.showError("绑定失败！");
            }
        });
        bindPresenter = new AlipayBindPresenter(activity, new BindCallback() {
            @Override
            public void onBindSuccess() {
                TxTaskDialogFragment.this.onBindSuccess();
            }

            @Override
            public void onBindFailed(String errorTips) {
                ToastUtils.showError("绑定失败！");
            }
        });
    }

    /**
     * With a null or empty rule list no adapter is set. checkGuide runs after setAdapter so that
     * its notifyItemChanged reaches the new adapter.
     */
    private void setupRuleList() {
        if (items != null && !items.isEmpty()) {
            taskAdapter = new CommonRecyclerAdapter<UserWalletRuleListBean>(this.activity, R.layout.item_tx_task, items) {

                private void onItemClick(View view) {
                    onRuleItemClick(view);
                }

                // The flag is cleared before the guide is shown, so a later rebind of the same
                // item does not open the guide again.
                private void showGuideIfNeeded(UserWalletRuleListBean item, View itemView) {
                    if (item.isShowGuide()) {
                        item.setShowGuide(false);
                        showGuideView(itemView);
                    }
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean item, int position) {
                    View taskItemView = helper.getView(R.id.itemView);
                    TextView taskTargetTextView = helper.getView(R.id.taskTargetTextTv);
                    TextProgressBar taskTargetProgressBar = helper.getView(R.id.taskTargetPb);
                    TextView taskTargetTipsView = helper.getView(R.id.taskTargetTipsTv);
                    StrokeTextView taskTxBtn = helper.getView(R.id.txTargetTv);
                    // The bar is clamped so levels beyond the target still show full: level 10 and
                    // user_level 14 give max 10, progress 10.
                    taskTargetProgressBar.setMax(item.getLevel());
                    taskTargetProgressBar.setProgress(Math.min(item.getUser_level(), item.getLevel()));
                    taskTargetTextView.setText(item.getDescribe());
                    // Statuses 3 and 5 disable the button; the branches below give 1 a green
                    // "pending" style, 2 a yellow "now" style, 3 gray, 4 red with a "view reason"
                    // label, and 5 gray in-progress.
                    taskTxBtn.setEnabled(!(item.getWithdraw_status() == 3 || item.getWithdraw_status() == 5));

                    if (item.getWithdraw_status() == 4) {
                        taskTargetTipsView.setText(StringLabels.getText36() + "失败");
                    }
                    // Only statuses 1 and 2 show the tip line with the rule's maximum amount; the
                    // other statuses hide it.
                    if (item.getWithdraw_status() == 1) {
                        taskTargetTipsView.setVisibility(View.VISIBLE);
                        taskTargetTipsView.setText("最高" + item.getMax_tx_money() + StringLabels.getText32());
                        taskTxBtn.setStrokeColor(Color.parseColor("#36A231"));
                        taskTxBtn.setText("待" + StringLabels.getText36());
                        taskTxBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_green);
                    } else if (item.getWithdraw_status() == 2) {
                        taskTargetTipsView.setVisibility(View.VISIBLE);
                        taskTargetTipsView.setText("最高" + item.getMax_tx_money() + StringLabels.getText32());
                        taskTxBtn.setStrokeColor(Color.parseColor("#CD660A"));
                        taskTxBtn.setText("立即" + StringLabels.getText36());
                        taskTxBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_yellow);
                    } else if (item.getWithdraw_status() == 3) {
                        taskTargetTipsView.setVisibility(View.GONE);
                        taskTxBtn.setStrokeColor(Color.parseColor("#A2A2A2"));
                        taskTxBtn.setText("已" + StringLabels.getText36());
                        taskTxBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                    } else if (item.getWithdraw_status() == 4) {
                        taskTargetTipsView.setVisibility(View.GONE);
                        taskTxBtn.setStrokeColor(Color.parseColor("#C01B21"));
                        taskTxBtn.setText("查看原因");
                        taskTxBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
                    } else if (item.getWithdraw_status() == 5) {
                        taskTargetTipsView.setVisibility(View.GONE);
                        taskTxBtn.setStrokeColor(Color.parseColor("#A2A2A2"));
                        taskTxBtn.setText("正在" + StringLabels.getText07());
                        taskTxBtn.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
                    }
                    // The bean travels in the tag so onRuleItemClick can read back which rule was
                    // tapped.
                    taskTxBtn.setTag(R.id.tagId, item);
                    taskTxBtn.setOnClickListener(view -> onItemClick(view));
                    // Posting defers the guide until the item view is laid out, so the guide gets
                    // a measured target to highlight.
                    taskItemView.post(() -> {
                        showGuideIfNeeded(item, taskItemView);
                    });
                }
            };
            taskRecyclerView.setAdapter(taskAdapter);
            checkGuide();
        }
    }

    /**
     * Tracks the click, then closes both the success dialog and this fragment with type 2.
     */
    private void onPassSubmit(CommonDialog mCommonDialog, View view) {
        AnalyticsTracker2.getInstance().trackClick(null, "cgtxdztc_view");
        mCommonDialog.dismiss();
        closeDialog(2);
    }

    /**
     * Creates the helper once; each call installs a fresh callback on it.
     */
    private void initRequestHelper() {
        if (requestHelper == null) {
            requestHelper = new ApiCallbacks();
        }
        requestHelper.setCallback(new ApiCallbacks.ResultCallback<Object>() {

            @Override
            public void onSuccess(Object value, int requestTag, String message) {

            }

            @Override
            public void onError(boolean showErrorMessage, int requestTag, String errorMsg) {

            }
        });
    }

    /**
     * isDialogShowing is set first, so a dismiss while the wallet is still loading still runs
     * closeDialog through onDismiss.
     */
    private void bindViews(View view) {
        isDialogShowing = true;
        // 初始化一次广告数据
        BestInterFullRewardAdPresenter.getInstance(activity).preload();
        ImageView closeBtn = view.findViewById(R.id.closeIv);
        userGoldTextView = view.findViewById(R.id.userGoldTv);
        taskRecyclerView = view.findViewById(R.id.taskRecyclerView);
        txTargetTextView = view.findViewById(R.id.txTargetTextTv);
        txTargetProgressBar = view.findViewById(R.id.txTargetPb);
        bottomLayout = view.findViewById(R.id.bottomLay);
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(StringLabels.getText01() + StringLabels.getText05());
        closeBtn.setOnClickListener(this);

        taskRecyclerView.setLayoutManager(new XLinearLayoutManager(activity));
        // With change animations off, notifyItemChanged and notifyDataSetChanged after status
        // updates redraw rows in place without a crossfade.
        if (taskRecyclerView.getItemAnimator() != null) {
            RecyclerView.ItemAnimator itemAnimator = taskRecyclerView.getItemAnimator();
            if (itemAnimator instanceof DefaultItemAnimator) {
                ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
            }
        }
        userId = UserManager.getInstance().getUserId();

        new AlipayBindPresenter(activity, this);

        // The load is asynchronous; the list and balance are filled in its success callback
        // through refreshWalletUi.
        loadWalletInfo();

        YiDunAuthUtilV2.INSTANCE.getInstance().release(activity);

        initPresenters();
    }

    /**
     * 进入消息授权
     */
    private void openMessageAuth() {
        // The activity is resolved by class name at runtime; if the lookup or start throws, the
        // exception is printed and nothing opens.
        try {
            Intent intent = new Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"));
            // This is the same position string that onUserVerityEvent matches before resuming the
            // withdrawal.
            intent.putExtra("position", "TxTaskDialogFragment");
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The model is created once and reused on later reloads. A failed load shows the error if the
     * activity is still usable and then closes the whole dialog with type 1.
     */
    private void loadWalletInfo() {
        if (walletPresenter == null) {
            walletPresenter = new WalletModel(new ResultCallback<UserWalletBean>() {
                @Override
                public void onSuccess(UserWalletBean result, int requestTag) {
                    userWallet = result;
                    refreshWalletUi();
                }

                @Override
                public void onFailure(String errorMsg, int errorCode) {
                    if (!isActivityInvalid()) {
                        ToastUtils.showToast(errorMsg);
                    }
                    closeDialog(1);
                }
            });
        }
        walletPresenter.load();
    }

    /**
     * 联系客服反馈
     */
    private void onContactServiceClick(CommonDialog mCommonDialog, UserWithdrawResultBean value, View view) {
        mCommonDialog.dismiss();
        closeDialog(2);
        initRequestHelper();
        Intent it = new Intent(activity, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("Url", value.getWaiter_url());
        bundle.putString("Task", "Login");
        bundle.putString("Title", "客服反馈");
        it.putExtras(bundle);
        activity.startActivity(it);
    }

    /**
     * Raises the global captcha-showing flag, which closeDialog clears, and creates the listener
     * only once. The flag stays set even when the method returns early because there is no rule or
     * no captcha id.
     */
    private void startCaptcha() {
        AppConfig.INSTANCE.setCaptchaShowing(true);
        if (captchaListener == null) {
            captchaListener = new CaptchaListener() {

                @Override
                public void onClose(Captcha.CloseType closeType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        Logger.info(logTag, "YiDunVerify onClose 用户关闭验证码 ");
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        Logger.info(logTag, "YiDunVerify onClose 校验通过，流程自动关闭 ");
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        Logger.info(logTag, "YiDunVerify onClose loading关闭");
                    }
                }

                @Override
                public void onError(int errorCode, String message) {
                    Logger.info(logTag, "YiDunVerify code = " + errorCode + " msg = " + message);
                }

                @Override
                public void onReady() {
                    Logger.info(logTag, "YiDunVerify onReady");
                }

                @Override
                public void onValidate(String result, String validateStr, String message) {
                    Logger.info(logTag, "YiDunVerify result = " + result + " validate = " + validateStr + " msg = " + message);
                    // An empty validate string counts as a failed puzzle and starts the
                    // CaptchaPresenter flow, which reports back to this fragment's onSuccess and
                    // onFailure.
                    if (TextUtils.isEmpty(validateStr)) {
                        Logger.info(logTag, "YiDunVerify 验证失败 ");
                        startVerifyFlow(); // 校验失败
                    } else {
                        Logger.info(logTag, "YiDunVerify 验证成功 ");
                        if (currentRuleBean != null) {
                            // A non-empty validate string is checked on the server; a positive
                            // YiDunVerifyBean then reaches onCaptchaSuccess.
                            verifyCaptchaResult(validateStr, currentRuleBean.getCaptcha_id());
                        }
                    }
                }
            };
        }
        if (currentRuleBean != null) {
            if (TextUtils.isEmpty(currentRuleBean.getCaptcha_id())) {
                return;
            }
            String captchaId = currentRuleBean.getCaptcha_id();
            // verify_mode is compared with the enum constant's name; any other value, including
            // null, selects the intelligent no-sense mode.
            boolean mode = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString().equals(currentRuleBean.getVerify_mode());
            Logger.info(logTag, "YiDunVerify captchaId = " + captchaId + " isModeCaptcha = " + mode);
            CaptchaConfiguration configuration = new CaptchaConfiguration.Builder()
                    .captchaId(captchaId)
                    .mode(mode ? CaptchaConfiguration.ModeType.MODE_CAPTCHA : CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
                    .listener(captchaListener)
                    // 设置验证的超时时间，单位毫秒
                    .timeout(10000)
                    .build(activity);
            Captcha.getInstance().init(configuration).validate();
        }
    }

    /**
     * Builds the success dialog with an optional bottom ad; withdrawType 1 shows the WeChat icon
     * and any other value shows the Alipay icon.
     */
    private void showWithdrawSuccessDialog(UserWithdrawResultBean value) {
        CommonDialog mCommonDialog = new CommonDialog(activity, true);
        mCommonDialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(activity, R.layout.dialog_pass_withdraw_cash_task, null);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView moneyTv = view.findViewById(R.id.moneyTv);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        TextView submitBtn = view.findViewById(R.id.submitBtnTv);
        TextView tipsTv = view.findViewById(R.id.tipsTv);
        TextView desTv = view.findViewById(R.id.desTv);
        ImageView topIv = view.findViewById(R.id.topIv);
        FrameLayout adContainer = view.findViewById(R.id.tt_ad_container);
        Group gp_no_manual_review = view.findViewById(R.id.gp_no_manual_review);
        ShapeTextView stv_manual_review = view.findViewById(R.id.stv_manual_review);
        loadBottomAd(adContainer, new BottomADParam(true, StringLabels.getText36() + "成功弹窗", "", 150));
        titleTv.setText(StringLabels.getText36() + "成功");
        topIv.setImageResource(withdrawType == 1 ? R.mipmap.ic_wechat_withdraw_success : R.mipmap.ic_alipay_withdraw_success);
        // The span covers only the final character, the end of the unit label; a 4-character text
        // gets the 21dp size on index 3 alone.
        SpannableString span = new SpannableString(value.getMoney() + StringLabels.getText32());
        int length = span.length();
        span.setSpan(new AbsoluteSizeSpan(21, true), length - 1, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyTv.setText(span);
        desTv.setText(value.getWithdraw_tips2());

        // Big withdrawals hide the close icon and the normal-review group and show a confirm
        // button that leads to customer service; the dialog can still be cancelled by touching
        // outside it.
        if (value.isIs_big()) {
            closeBtn.setVisibility(View.GONE);
            gp_no_manual_review.setVisibility(View.GONE);
            String tips = value.getDetx_btn_text();
            stv_manual_review.setText(TextUtils.isEmpty(tips) ? "我已阅读并确认" : tips);
            stv_manual_review.setVisibility(View.VISIBLE);
        } else {
            // withdraw_tips may hold HTML; the fallback uses a br tag so Html.fromHtml renders a
            // line break.
            String tips = !TextUtils.isEmpty(value.getWithdraw_tips()) ? value.getWithdraw_tips() : StringLabels.getText36() + StringLabels.getText11() + "<br>已全部完成";
            tipsTv.setText(Html.fromHtml(tips, Html.FROM_HTML_MODE_COMPACT));
        }

        closeBtn.setOnClickListener(view15 -> onPassCloseClick(mCommonDialog, view15));
        submitBtn.setOnClickListener(view14 -> onPassSubmit(mCommonDialog, view14));
        stv_manual_review.setOnClickListener(v -> onContactServiceClick(mCommonDialog, value, v));

        // Nothing is shown if the fragment has been detached since the request was sent.
        if (isDetached()) return;
        mCommonDialog.setView(view);
        mCommonDialog.show();
        AnalyticsTracker2.getInstance().trackShow(null, "cgtxdztc_view");
    }

    /**
     * Checks run in a fixed order and return true only when nothing else is needed; whenever a
     * bind, captcha, phone check or tip is started instead, the result is false. The order is
     * balance, then captcha, then phone, then wallet status 2. A null wallet or rule shows tip 2.
     */
    private boolean checkWithdrawConditions() {
        if (userWallet != null && currentRuleBean != null) {
            // A rule amount larger than the balance shows tip 1 and stops there, before any
            // verification.
            if (currentRuleBean.getMoney() > userWallet.getMoney()) {
                showWithdrawTip(1);
                return false;
            } else if (currentRuleBean.isIs_verify_captcha()) {
                // While firstVerify is true the rule is submitted directly with type "1" and no
                // puzzle; the server reply in requestWithdrawApi decides whether a puzzle comes
                // next.
                if (firstVerify) {
                    requestWithdrawApi(currentRuleBean.getWithdraw_id() + "", "1");
                } else if (!userWallet.isCaptcha_verify_out()) {
                    // Big rules first show the explanation dialog, where type 2 leads to the
                    // captcha; small rules go straight to the puzzle.
                    if (currentRuleBean.isIs_big()) {
                        showVerifyDialog(2);
                    } else {
                        startCaptcha();
                    }
                } else {
                    // 不再弹拼图，只提示
                    ToastUtils.showTip(userWallet.getCaptcha_verify_out_text());
                }
                return false;
            } else {
                // Phone verification follows the same pattern: big rules show the dialog with type
                // 1, small ones start YiDun auth directly.
                if (currentRuleBean.getIs_verify_phone() != 0) {
                    if (currentRuleBean.isIs_big()) {
                        showVerifyDialog(1);
                    } else {
                        startYiDunAuth();
                    }
                    return false;
                } else {
                    // Wallet status 2 blocks the withdrawal with tip 5 even after all verification
                    // has passed.
                    if (userWallet.getStatus() == 2) {
                        showWithdrawTip(5);
                        return false;
                    }
                    return true;
                }
            }
        } else {
            showWithdrawTip(2);
        }
        return false;
    }

    /**
     * Type 2 leads to the captcha and any other type to phone auth. The explanation comes from the
     * wallet's yzsm field as scrollable HTML, and a native ad is shown only when the config switch
     * is on.
     */
    private void showVerifyDialog(int type) {
        if (!activity.isDestroyed() && activity != null) {
            CommonDialog dialog1 = new CommonDialog(activity, true);
            dialog1.setCanceledOnTouchOutside(true);
            View view = View.inflate(activity, R.layout.dialog_new_withdraw_verify, null);
            TextView tv_msg = view.findViewById(R.id.tv_msg);
            ShapeButton verify_btn = view.findViewById(R.id.verify_btn);
            ImageView iv = view.findViewById(R.id.closeIv);
            FrameLayout flAdContainer = view.findViewById(R.id.fl_ad_container);
            if (AppConfigHolder.config.isDialog_bottom_ad_switch()) {
                NativeAdParam nativeAdParam = new NativeAdParam(true, "安全验证弹窗底部", "");
                AdLauncher.showNativeFeedAd(activity,flAdContainer,nativeAdParam);
            } else {
                flAdContainer.setVisibility(View.GONE);
            }

            tv_msg.setMovementMethod(ScrollingMovementMethod.getInstance());
            tv_msg.setText(Html.fromHtml(userWallet.getYzsm(), Html.FROM_HTML_MODE_COMPACT));
            verify_btn.setOnClickListener(view1 -> onVerifyDialogClick(dialog1, type, view1));
            iv.setOnClickListener(view12 -> dialog1.dismiss());
            dialog1.setView(view);
            if (!dialog1.isShowing()) {
                dialog1.show();
            }
        }
    }

    /**
     * Runs only for an index inside the list. It sets showGuide on that one item, clears it on all
     * others, and refreshes that row so onUpdate posts the guide.
     */
    private void showGuideOnPosition() {
        if (guidePosition >= 0 && items.size() > guidePosition) {
            if (taskRecyclerView != null) taskRecyclerView.scrollToPosition(guidePosition);
            int size = items.size();
            for (int i = 0; i < size; i++) {
                UserWalletRuleListBean item = items.get(i);
                item.setShowGuide(guidePosition == i);
            }
            if (taskAdapter != null) {
                taskAdapter.notifyItemChanged(guidePosition);
            }
        }
    }

    /**
     * Only statuses 2, 4 and 1 do anything; 3 and 5 fall through, and their buttons are disabled
     * anyway.
     */
    private void onRuleItemClick(View view) {
        UserWalletRuleListBean item = (UserWalletRuleListBean) view.getTag(R.id.tagId);
        currentRuleBean = item;
        if (item.getWithdraw_status() == 2) {
            onWithdrawButtonClick();
        } else if (item.getWithdraw_status() == 4) {
            showWithdrawFailure(item.getWithdraw_error_msg());
        } else if (item.getWithdraw_status() == 1) {
            showWithdrawTip(3);
        }
    }

    private void startVerifyFlow() {
        if (verifyPresenter == null) {
            verifyPresenter = new CaptchaPresenter(this);
        }
        verifyPresenter.start();
    }

    /**
     * Builds a reward request of type 5000 for the given position; onContinueEvent resumes on an
     * EventMessage carrying that same type and the CONTINUE_WITHDRAW position.
     */
    private void showRewardAd(int position) {
        if (adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
        }
        RewardVideoPresenter data = new RewardVideoPresenter(activity, 5000);
        data.setPositionWithoutExtra(position, "", "");
        data.setCallback(null);
        adPresenter.showAd(activity, data.getTitle(), new AdCallback2(data));
    }

    /**
     * Skipped when the activity is unusable or the click throttle refuses. A result with both
     * strings non-empty goes to server validation; anything else opens the message-auth screen.
     */
    private void startYiDunAuth() {
        if (isActivityInvalid()) return;
        if (!ClickUtils.isClickAllowed()) return;
        YiDunAuthUtilV2.Holder holder = YiDunAuthUtilV2.INSTANCE;
        holder.getInstance().setValidateFunction((CaptchaValidateFunction<String, String, Unit>) (validate, message) -> {
            if (!TextUtils.isEmpty(validate) && !TextUtils.isEmpty(message)) {
                onYiDunValidateSuccess(validate, message);
            } else {
                onAuthFailed("", "");
            }
            return null;
        });
        holder.getInstance().start();
    }

    /**
     * Scans every item, and the last status-2 item wins: statuses [2, 1, 2] give guidePosition 2.
     * If none is found, userDetx keeps its earlier value while guidePosition stays -1, and
     * showGuideOnPosition then rejects the index.
     */
    private void checkGuide() {
        if (!guideEnable) return;
        int size = items.size();
        guidePosition = -1;
        for (int i = 0; i < size; i++) {
            UserWalletRuleListBean item = items.get(i);
            if (item.getWithdraw_status() == 2) {
                guidePosition = i;
                userDetx = item;
            }
        }
        if (userDetx != null) {
            // The guide needs the rule's target to be reached, the config guide value to contain
            // "3", and the rule's withdraw id to be absent from the stored record.
            if (userDetx.getUser_level() >= userDetx.getLevel()) {
                // 新手指引：-3：立即提现引导
                String guideStr = KvStore.getString("KEY_ANSWER_GUIDE_5", "");
                String guide_value = AppConfigHolder.config.getIs_guide();
                if (!TextUtils.isEmpty(guide_value) && guide_value.contains("3")) {
                    if (!guideStr.contains(userDetx.getWithdraw_id() + "")) {
                        showGuideOnPosition();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Dismisses the explanation dialog first; type 2 starts the puzzle and any other type starts
     * phone auth.
     */
    private void onVerifyDialogClick(CommonDialog mCommonDialog, int type, View view) {
        mCommonDialog.dismiss();
        if (type == 2) {
            startCaptcha();
        } else {
            startYiDunAuth();
        }
    }

    /**
     * The presenter is shared with startVerifyFlow and is created on whichever call comes first.
     */
    private void verifyCaptchaResult(String validateStr, String captchaId) {
        if (verifyPresenter == null) {
            verifyPresenter = new CaptchaPresenter(this);
        }
        verifyPresenter.verify(validateStr, captchaId);
    }

    /**
     * Max is the cash target cut to an int, and progress is target minus remaining distance:
     * cashMoney 30 and distanceGk 12.5 give max 30, progress 17.
     */
    private void updateBottomProgress() {
        UserWalletBean.BottomRuleBean bottomTaskRule = userWallet.getWithdraw_rule();
        if (bottomTaskRule != null) {
            bottomLayout.setVisibility(View.VISIBLE);
            txTargetTextView.setText(bottomTaskRule.getMsg());
            txTargetProgressBar.setMax((int) bottomTaskRule.getCashMoney());
            txTargetProgressBar.setProgress((int) (bottomTaskRule.getCashMoney() - bottomTaskRule.getDistanceGk()));
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True while a guide is on screen, which blocks a second one; show() resets it to false.
     */
    private boolean isShowGuided = false;

    /**
     * Highlights the item with a rounded, padded cutout on rootLayout. On dismiss the rule's
     * withdraw id plus "_" is appended to the stored record, so checkGuide does not show the guide
     * for that rule again.
     */
    @SuppressLint("ResourceType")
    private void showGuideView(View view) {
        Logger.info(logTag, "showGuideView");
        if (view == null || isActivityInvalid() || isShowGuided) return;
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view);
        builder.setHighTargetCorner(20);
        builder.setHighTargetPadding(10);
        builder.setExitAnimationId(R.anim.anim_fade_out);
        builder.setAlpha(0);
        builder.ᜏ(true);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

            @Override
            public void ڌ() {
            }

            @Override
            public void ᄃ() {
            }

            @Override
            public void onShown() {
                isShowGuided = true;
            }

            @Override
            public void onDismiss() {
                isShowGuided = false;
                KvStore.putString("KEY_ANSWER_GUIDE_5", KvStore.getString("KEY_ANSWER_GUIDE_5", "") + userDetx.getWithdraw_id() + "_");
            }
        });
        builder.addComponent(new GuideTipListener());
        builder.createGuide().show(activity, rootLayout);
    }

    public static TxTaskDialogFragment newInstance() {
        TxTaskDialogFragment fragment = new TxTaskDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Stops when the activity is unusable or the wallet has no level data. items must be assigned
     * before setupRuleList, which builds the adapter from it.
     */
    private void refreshWalletUi() {
        if (isActivityInvalid() || userWallet == null || userWallet.getLevel_withdraw() == null) return;

        userGoldTextView.setText(getString(R.string.money, MoneyFormatUtils.format(userWallet.getMoney())));
        items = userWallet.getLevel_withdraw().getRule_list();
        setupRuleList();
        updateBottomProgress();
    }

    /**
     * Type 1 is a fresh attempt and type 2 a resumed one; the type is sent with the request as a
     * string. Nothing is submitted here unless checkWithdrawConditions returns true.
     */
    private void continueWithdraw(int type) {
        if (!checkWithdrawConditions()) return;
        if (currentRuleBean != null) {
            if (type == 1) {
                // Reached only after every check passed, so a later rule that needs a captcha
                // again tries direct submission first.
                firstVerify = true;
            }
            requestWithdrawApi(currentRuleBean.getWithdraw_id() + "", type + "");
        }
    }

    /**
     * Same effect as the submit button: tracks the click and closes both dialogs with type 2.
     */
    private void onPassCloseClick(CommonDialog mCommonDialog, View view) {
        AnalyticsTracker2.getInstance().trackClick(null, "cgtxdztc_view");
        mCommonDialog.dismiss();
        closeDialog(2);
    }

    /**
     * Only events with a code and the WECHAT_BIND position exchange the code; the login result
     * returns through the presenter callback to onWechatBound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindWxEvent(BindWXEvent bindWXEvent) {
        if (isActivityInvalid()) return;
        if (wechatPresenter == null || bindWXEvent == null || TextUtils.isEmpty(bindWXEvent.getCode())) {
            return;
        }
        if (TextUtils.equals(bindWXEvent.getPosition(), RewardPosition.WECHAT_BIND + "")) {
            wechatPresenter.loginWithCode(bindWXEvent.getCode());
        }
    }

    /**
     * List buttons get their own listener in onUpdate, which routes to onRuleItemClick; here the
     * close icon ends the dialog with type 1.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.txTargetTv) {
            currentRuleBean = (UserWalletRuleListBean) v.getTag(R.id.tagId);
            if (currentRuleBean != null) {
                continueWithdraw(1);
            }
        } else if (id == R.id.closeIv) {
            closeDialog(1);
        }
    }

    /**
     * Resumes the current rule with type 2 after a reward ad on the CONTINUE_WITHDRAW position.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContinueEvent(EventMessage event) {
        if (isActivityInvalid()) return;
        if (event != null && event.getType() == 5000 && event.getPosition() == RewardPosition.CONTINUE_WITHDRAW) {
            continueWithdraw(2);
        }
    }

    /**
     * The registration check avoids a double register if the fragment is created again;
     * closeDialog unregisters.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * Centers the window with a 0.7 dim over a transparent background. The back key is consumed
     * and routed to closeDialog(1), so the dismiss listener runs instead of a plain cancel.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();

        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams mParams = window.getAttributes();
            mParams.gravity = Gravity.CENTER;
            window.setAttributes(mParams);
            window.setDimAmount(0.7f);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        rootLayout = (FrameLayout) inflater.inflate(R.layout.dialog_tx_task, container, false);
        bindViews(rootLayout);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closeDialog(1);
                    return true;
                }
                return false;
            }
        });
        return rootLayout;
    }

    /**
     * Catches dismissals that did not go through closeDialog, such as an outside touch, so the
     * listener and EventBus cleanup still happen. closeDialog clears isDialogShowing before its
     * own dismiss, so this does not run it a second time.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (isDialogShowing && activity != null && !activity.isChangingConfigurations()) {
            closeDialog(1);
        }
        isDialogShowing = false;
    }

    /**
     * Only a successful event tagged with this fragment's position resumes the withdrawal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVerityEvent(UserVerityEvent event) {
        if (isActivityInvalid()) return;
        if (event != null && event.isSuccess() && TextUtils.equals("TxTaskDialogFragment", event.getPosition())) {
            onPhoneVerified();
        }
    }

    /**
     * Removes any earlier add of this instance before showing. If the normal show throws, for
     * example after state is saved, it falls back to showAllowingStateLoss.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        isShowGuided = false;
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showAllowingStateLoss(manager, tag);
        }
    }

    /**
     * The container is hidden when bottom ads are blocked or the config switch is off; otherwise
     * an express ad loads with the dialog flag, module type and id from the param.
     */
    public void loadBottomAd(FrameLayout frameLayout, BottomADParam parentViewKey) {
        if (AppConfig.INSTANCE.isBottomAdBlocked() || !AppConfigHolder.config.isDialog_bottom_ad_switch()) {
            frameLayout.setVisibility(View.GONE);
            return;
        }
        ExpressAdLoader loader = ExpressAdLoader.create(activity);
        loader.setParams(parentViewKey.isDialog(), parentViewKey.getModule_type(), parentViewKey.getDid());
        loader.show(activity, frameLayout);
    }

    public boolean isFragmentShowing() {
        return isDialogShowing;
    }

    /**
     * Does nothing until initPresenters has run.
     */
    public void startAlipayBind() {
        if (bindPresenter != null) {
            bindPresenter.startBind();
        }
    }

    /**
     * Sets DialogFragment's private mDismissed and mShownByMe flags by reflection, as show
     * normally would, then adds the fragment with a state-loss commit. If a field cannot be
     * reached the error is printed and the add still goes ahead.
     */
    public void showAllowingStateLoss(@NonNull FragmentManager manager, @Nullable String tag) {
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
     * Builds a tip dialog keyed by type: 0 asks to bind WeChat, 1 and 3 prompt tasks, 4 is a
     * blocking risk notice that uses msg, 5 an account error, 6 the daily limit, 8 a submit
     * success, and any other value the generic failure text.
     */
    public void showWithdrawTaskDialog(int type, String msg) {
        CommonDialog mCommonDialog = new CommonDialog(activity, true);
        // Type 4 cannot be cancelled, so its button, which exits the app, is the way out apart
        // from the close icon.
        if (type == 4) {
            mCommonDialog.setCancelable(false);
            mCommonDialog.setCanceledOnTouchOutside(false);
        } else {
            mCommonDialog.setCancelable(true);
            mCommonDialog.setCanceledOnTouchOutside(true);
        }
        View view = View.inflate(activity, R.layout.dialog_withdraw_task, null);
        TextView titleTv = view.findViewById(R.id.titleTv);
        TextView textView = view.findViewById(R.id.contentTv);
        ImageView closeBtn = view.findViewById(R.id.close_btn);
        TextView submitBtn = view.findViewById(R.id.submitBtnTv);
        if (type == 0) {
            submitBtn.setText("立即绑定");
            textView.setText(StringLabels.getText39() + "直接" + StringLabels.getText36() + "至微信" + StringLabels.getText01() + "\n请先绑定微信");
        } else if (type == 1) {
            submitBtn.setText("做" + StringLabels.getText11());
            textView.setText(StringLabels.getText01() + StringLabels.getText05() + "不足");
        } else if (type == 3) {
            submitBtn.setText("做" + StringLabels.getText11());
            textView.setText("请先完成" + StringLabels.getText11());
        } else if (type == 2) {
            submitBtn.setText("知道了");
            textView.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        } else if (type == 4) {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText("温馨提示");
            submitBtn.setText("退出App");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            if (TextUtils.isEmpty(msg)) {
                textView.setText("系统检测账号状态异常");
            } else {
                textView.setText(msg);
            }
        } else if (type == 5) {
            submitBtn.setText("知道了");
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            String prepayStr = "系统检测账号状态异常，" + StringLabels.getText36() + "失败！\n如有疑问请联系软件下方客服QQ反馈。";
            textView.setText(prepayStr);
        } else if (type == 6) {
            submitBtn.setText("好的");
            textView.setText("今日" + StringLabels.getText36() + "次数超过限制！请明日再来");
        } else if (type == 8) {
            submitBtn.setText("知道了");
            String text = StringLabels.getText16() + "申请提交成功" + "\n请稍后查看你的微信" + StringLabels.getText05();
            textView.setText(text);
        } else {
            submitBtn.setText("知道了");
            textView.setText("提交失败，请稍后再试\n如有疑问，可联系客服");
        }
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 starts WeChat login, type 4 exits the app, and type 8 also closes this
                // fragment; every type then dismisses the tip.
                if (type == 0) {
                    startWechatLogin();
                } else if (type == 4) {
                    ActivityTracker.getInstance().exitApp();
                } else if (type == 8) {
                    closeDialog(1);
                }
                mCommonDialog.dismiss();
            }
        });

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommonDialog.dismiss();
            }
        });
        mCommonDialog.setView(view);
        mCommonDialog.show();
    }

    /**
     * Flags are cleared before the listener and dismiss run, so the onDismiss triggered by
     * dismissAllowingStateLoss finds isDialogShowing false and does not re-enter. Any exception
     * from the dismiss is printed.
     */
    public void closeDialog(int type) {
        AppConfig.INSTANCE.setCaptchaShowing(false);
        isDialogShowing = false;
        if (onDismissListener != null) {
            onDismissListener.onReward(type);
        }
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        AnalyticsTracker2.getInstance().trackClick(null, "cgtxtc_view");
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throttled, and the fail fragment is reused in the child manager. The listener is replaced on
     * every call, so closing the fail dialog retries whatever currentRuleBean is at that moment.
     */
    public void showTxFailDialog(RuleBean ruleBean) {
        if (!ClickUtils.isDialogClickAllowed()) return;
        if (txFailDialogFragment == null) {
            txFailDialogFragment = TxFailDialogFragment.newInstance();
        }
        if (!txFailDialogFragment.isShowing()) {
            txFailDialogFragment.show(getChildFragmentManager(), "TxTaskDialogFragment", ruleBean);
        }
        txFailDialogFragment.setListener(new AdCallback() {
            @Override
            public void onAdClose() {
                continueWithdraw(1);
            }
        });
    }

    /**
     * With a loaded wallet, the bind is recorded locally and the withdrawal retried; otherwise the
     * wallet is reloaded and a success toast shown.
     */
    public void onWechatBound(WechatBean wechatBean) {
        if (isActivityInvalid()) return;
        if (userWallet != null) {
            userWallet.setBind_wx(true);
            continueWithdraw(1);
        } else {
            loadWalletInfo();
            ToastUtils.showSuccess("绑定成功！");
        }
    }

    /**
     * Stores the server's verify-out flag on the wallet, destroys the captcha once it is set, and
     * saves and shows the tip that checkWithdrawConditions shows later.
     */
    public void reportYiDunError(YiDunVerifyErrorBean value) {
        Logger.info(logTag, "YiDunVerify reportYiDunVerifyErrorSuccess");
        if (isActivityInvalid()) return;
        if (value != null && userWallet != null) {
            boolean isCaptchaVerifyOut = value.isCaptchaVerifyOut();
            userWallet.setCaptcha_verify_out(isCaptchaVerifyOut);
            if (isCaptchaVerifyOut) {
                try {
                    Captcha.getInstance().destroy();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!TextUtils.isEmpty(value.getCaptchaVerifyOutText())) {
                String tips = value.getCaptchaVerifyOutText();
                userWallet.setCaptcha_verify_out_text(tips);
                ToastUtils.showTip(tips);
            }
            Logger.info(logTag, "YiDunVerify isCaptchaVerifyOut = " + isCaptchaVerifyOut
                    + " tips = " + value.getCaptchaVerifyOutText());
        }
    }

    /**
     * Dispatches by result type. A negative captcha result goes through onFailure with code 101,
     * which only shows a toast.
     */
    @Override
    public void onSuccess(Object entry, int requestCode) {
        if (entry instanceof YiDunVerifyBean) {
            Logger.debug("YiDunVerify Model", " success ");
            YiDunVerifyBean bean = (YiDunVerifyBean) entry;
            if (bean.isResult()) {
                onCaptchaSuccess();
            } else {
                onFailure("验证失败，请重新验证!", 101);
            }
        }
        if (entry instanceof YiDunVerifyErrorBean) {
            Logger.debug("YiDunVerify Model", "reportYiDunVerifyErrorSuccess ");
            reportYiDunError((YiDunVerifyErrorBean) entry);
        }
    }

    public void showWithdrawTip(int type) {
        showWithdrawTaskDialog(type, "");
    }

    /**
     * guideEnable must be set before show, because checkGuide runs after the wallet loads.
     */
    public void showWithGuide(FragmentManager fm, String str, boolean guideEnable) {
        this.guideEnable = guideEnable;
        AnalyticsTracker2.getInstance().trackShow(null, "cgtxtc_view");
        show(fm, str);
    }

    /**
     * Mirrors onWechatBound for Alipay: it marks Alipay as bound and retries, or reloads the
     * wallet if none is loaded.
     */
    @Override
    public void onBindSuccess() {
        if (userWallet != null) {
            userWallet.setBind_zfb(true);
            continueWithdraw(1);
        } else {
            loadWalletInfo();
            ToastUtils.showSuccess("绑定成功！");
        }
    }

    /**
     * Only a success with request code 211 counts as a verified phone; other success codes are
     * ignored. A failure releases the auth helper and shows the message.
     */
    public void submitYiDunValidate(String validate, String message) {
        new BindPhoneModel(new ResultCallback() {

            @Override
            public void onSuccess(Object value, int requestCode) {
                if (isActivityInvalid()) return;
                if (requestCode == 211) {
                    onPhoneVerified();
                }
            }

            @Override
            public void onFailure(String msg, int errorCode) {
                if (isActivityInvalid()) return;
                YiDunAuthUtilV2.INSTANCE.getInstance().release(activity);
                ToastUtils.showToast(msg);
            }
        }).verify(userId, validate, message);
    }

    /**
     * Marks the rule as status 5 locally, which disables its button on redraw. With contact_tips 1
     * the success dialog opens and this fragment closes with type 0; otherwise tip 8 is shown.
     * withDrawSuccessEvent is posted in both cases.
     */
    public void onWithdrawSuccess(UserWithdrawResultBean value) {
        if (currentRuleBean != null && taskAdapter != null) {
            currentRuleBean.setWithdraw_status(5);
            taskAdapter.notifyDataSetChanged();
        }
        if (value.getContact_tips() == 1) {
            showWithdrawSuccessDialog(value);
            closeDialog(0);
        } else {
            showWithdrawTip(8);
        }
        EventBus.getDefault().post(new withDrawSuccessEvent());
    }

    public void onYiDunValidateSuccess(String validate, String message) {
        if (isActivityInvalid()) return;
        submitYiDunValidate(validate, message);
    }

    /**
     * Clearing the phone flag lets checkWithdrawConditions move on to its next check; without a
     * current rule the wallet is reloaded instead.
     */
    public void onPhoneVerified() {
        if (isActivityInvalid()) return;
        if (currentRuleBean != null) {
            currentRuleBean.setIs_verify_phone(0);
            continueWithdraw(1);
        } else {
            loadWalletInfo();
            ToastUtils.showTip("恭喜" + StringLabels.getText17() + "成功，请继续" + StringLabels.getText36() + "！");
        }
    }

    /**
     * Created once and reused. The callback reads currentRuleBean and firstVerify when the reply
     * arrives, not when the request is sent.
     */
    public void requestWithdrawApi(String withdrawId, String type) {
        if (withdrawPresenter == null) {
            withdrawPresenter = new WithdrawModel(new ResultCallback<UserWithdrawResultBean>() {
                @Override
                public void onSuccess(UserWithdrawResultBean value, int requestCode) {
                    if (isActivityInvalid()) return;
                    // Prepay "1" means another step is needed. Example: a captcha rule submitted
                    // directly with firstVerify true and jlsp_num 0 sets firstVerify false and
                    // calls continueWithdraw(2), which now reaches the puzzle branch. With
                    // jlsp_num above 0 the count is zeroed and a reward ad plays first.
                    if ("1".equals(value.getPrepay())) {
                        if (currentRuleBean.getJlsp_num() > 0) {
                            currentRuleBean.setJlsp_num(0);
                            showRewardAd(RewardPosition.CONTINUE_WITHDRAW);
                        } else {
                            if (firstVerify) {
                                firstVerify = false;
                                continueWithdraw(2);
                            }
                        }
                        return;
                    }
                    // Risk 2 opens the blocking type-4 notice with the server's tips instead of
                    // completing.
                    if (value.getRisk() == 2) {
                        showWithdrawTaskDialog(4, value.getRisk_tips());
                        return;
                    }
                    onWithdrawSuccess(value);
                }

                @Override
                public void onFailure(String msg, int errorCode) {
                    // Error 11007 opens the blocking notice before the activity check; other
                    // errors only show a toast.
                    if (errorCode == 11007) {
                        showWithdrawTaskDialog(4, msg);
                        return;
                    }
                    if (isActivityInvalid()) return;
                    ToastUtils.showToast(msg);
                }
            });
        }
        withdrawPresenter.submit(withdrawId, type, "", withdrawType + "", "1");
    }

    /**
     * Tags the login with the WECHAT_BIND position, which onBindWxEvent matches to continue.
     */
    public void startWechatLogin() {
        if (wechatPresenter != null) {
            wechatPresenter.startLogin(RewardPosition.WECHAT_BIND + "");
        }
    }

    /**
     * Both arguments are ignored; any failed auth leads to the message-auth screen.
     */
    public void onAuthFailed(String validate, String message) {
        if (isActivityInvalid()) return;
        openMessageAuth();
    }

    public void setDismissListener(OnRewardListener callback) {
        onDismissListener = callback;
    }

    /**
     * Any of these conditions makes the callbacks skip UI work.
     */
    protected boolean isActivityInvalid() {
        return activity == null || activity.isDestroyed() || activity.isFinishing() || !isAdded() || isDetached();
    }

    /**
     * Splits on 0.5: under 0.5 uses Alipay (binding it first if needed), and 0.5 or more uses
     * WeChat when it is bound. Example: 1.0 with WeChat unbound and installed starts WeChat login;
     * if WeChat is not installed, Alipay is bound if needed, else used.
     */
    public void onWithdrawButtonClick() {
        if (userWallet == null) return;
        if (currentRuleBean == null) return;
        if (isActivityInvalid()) return;
        if (currentRuleBean.getMoney() < 0.5f && userWallet.isBind_zfb()) {
            withdrawType = 2;
        } else if (currentRuleBean.getMoney() >= 0.5f && userWallet.isBind_wx()) {
            withdrawType = 1;
        } else if (currentRuleBean.getMoney() < 0.5f && !userWallet.isBind_zfb()) {
            withdrawType = 2;
            startAlipayBind();
            return;
        } else if (wechatPresenter != null && wechatPresenter.isWxInstalled() && !userWallet.isBind_wx()) {
            withdrawType = 1;
            startWechatLogin();
            return;
        } else if (wechatPresenter != null && wechatPresenter.isWxInstalled() && userWallet.isBind_wx()) {
            withdrawType = 1;
        } else if (!userWallet.isBind_zfb()) {
            withdrawType = 2;
            startAlipayBind();
            return;
        } else {
            withdrawType = 2;
        }
        continueWithdraw(1);
    }

    /**
     * Shared failure path for the captcha presenter and for negative verify results routed from
     * onSuccess.
     */
    @Override
    public void onFailure(String errorMsg, int errorCode) {
        if (isActivityInvalid()) return;
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Clearing the captcha flag on the rule lets the next pass through checkWithdrawConditions go
     * on to the phone and status checks.
     */
    public void onCaptchaSuccess() {
        Logger.info(logTag, "YiDunVerify Success 服务端校验通过 ");
        if (isActivityInvalid()) return;
        if (currentRuleBean != null) {
            currentRuleBean.setIs_verify_captcha(false);
        }
        continueWithdraw(1);
    }

    @Override
    public void onBindFailed(String errorTips) {
    }
}
