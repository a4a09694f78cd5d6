/*
 * Binds the home feed's header item, turning one HomeMainUserInfo into a TopViewHolder that shows
 * the step count, user id, gold balance, an ad view, up to three red-packet task slots and a
 * luck-reward countdown. onBindViewHolder copies the model, the sign task and the listener into
 * the holder and sets an enabled flag for each slot and for the step reward. The holder's onClick
 * reads those flags and then shows a cooldown toast, posts an EventBus event, opens
 * InnerSplashActivity with a type extra, or calls the FlowTopListener. The countdown's remaining
 * time is saved on detach and resumed on attach, and its end callback arms the luck reward. When
 * gold is received, a task-list refresh event is posted 1.2 seconds later.
 */
package com.garrilix.walk.home.view.binder;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.iwgang.countdownview.CountdownView;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.walk.GetTaskListEvent;
import com.garrilix.common.bean.walk.HomeMainUserDataBean;
import com.garrilix.common.bean.walk.HomeMainUserInfo;
import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.YunDongEvent;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.StringLabels;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.widget.TuiAAdView;
import com.garrilix.walk.R;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.utils.GoldUtils;
import com.garrilix.walk.utils.TimeUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import unnamed.AnalyticsTracker2;
import unnamed.DelayedTask;
import unnamed.FlowTopListener;
import unnamed.KvStore;
import unnamed.Logger;
import unnamed.RewardCallback;
import unnamed.SplashIdProvider;
import unnamed.ThreadUtils;

/**
 * The listener given to the constructor is stored here and copied into the holder on every bind,
 * so the sign-in and help taps reach it whichever holder is reused.
 */
public class MainFlowTopItemViewBinder extends ItemViewBinder<HomeMainUserInfo, MainFlowTopItemViewBinder.TopViewHolder> {
    private static String TAG = "MainFlowTopItemViewBinder";
    private FlowTopListener callback;

    public MainFlowTopItemViewBinder(FlowTopListener listener) {
        this.callback = listener;
    }

    @NonNull
    @Override
    protected TopViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Logger.d(TAG,"onCreateViewHolder  ");
        // attachToRoot is false because RecyclerView attaches the item view itself; attaching it
        // here would add it to the parent twice.
        return new TopViewHolder(inflater.inflate(R.layout.home_main_step_top_layout, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull TopViewHolder holder, @NonNull HomeMainUserInfo data) {
        Logger.d(TAG, "onBindViewHolder  ");

        HomeMainUserDataBean dataBean = data.getData();
        // Without inner data the bind stops before touching any view, so a recycled holder keeps
        // the text, tasks and flags of its previous bind.
        if (dataBean == null) return;
        // The string resource is a format filled with the step sum and three labels, then parsed
        // as HTML so markup in the resource can style the numbers.
        holder.stepCountText.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.home_step_count, data.getStepSum(),
                StringLabels.getText33(),
                StringLabels.getText24(),
                StringLabels.getText27())));
        // These are reassigned on every bind because holders are recycled. The countdown's
        // interval listener writes into userInfo, so it must point at the model currently shown.
        holder.callback = callback;
        holder.userInfo = data;
        holder.signTask = data.getHomeSignTask();
        holder.uidText.setText("ID:" + AppConfig.INSTANCE.getUid());
        Logger.d(TAG, "holder.mCoinCount = " + holder.coinCount + " data.getGold() = " + dataBean.getGold());
        // coinCount starts at 1, so a first bind with a gold value of 1 skips setText and leaves
        // the layout's own text. Any other value, such as 250, is written and then remembered for
        // the next comparison.
        if (holder.coinCount != dataBean.getGold()) {
            holder.userGoldText.setText("" + dataBean.getGold());
        }
        holder.coinCount = dataBean.getGold();


        // When ads are allowed the ad loads at once and again 3000 ms later. The delayed task
        // captures this holder, so the second load runs even if the holder has since been rebound
        // to other data.
        if (ClickUtils.canLoadAd()) {
            holder.adView.loadAd(SplashIdProvider.splashId + "", "", 1);
            ThreadUtils.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    if (holder.adView != null) {
                        holder.adView.loadAd(SplashIdProvider.splashId + "", "", 1);
                    }

                }
            }, 3 * 1000);
        }
        List<MainHeaderTaskBean> taskList = data.getTaskBeanList();
        // At most three task slots exist. A list longer than three matches no branch here, so slot
        // visibility stays as the last bind left it; a missing or empty list hides every slot.
        {
            int size = null == taskList ? 0 : taskList.size();
            if (size == 0) {
                holder.leftTopLayout.setVisibility(View.GONE);
                holder.leftBottomLayout.setVisibility(View.GONE);
                holder.rightTopLayout.setVisibility(View.GONE);
            } else if (size == 1) {
                holder.leftTopLayout.setVisibility(View.VISIBLE);
                holder.leftBottomLayout.setVisibility(View.GONE);
                holder.rightTopLayout.setVisibility(View.GONE);
            } else if (size == 2) {
                holder.leftTopLayout.setVisibility(View.VISIBLE);
                holder.leftBottomLayout.setVisibility(View.VISIBLE);
                holder.rightTopLayout.setVisibility(View.GONE);
            } else if (size == 3) {
                holder.leftTopLayout.setVisibility(View.VISIBLE);
                holder.leftBottomLayout.setVisibility(View.VISIBLE);
                holder.rightTopLayout.setVisibility(View.VISIBLE);
            }
        }
        // 红包任务
        if (null != taskList && !taskList.isEmpty()) {
            // Indexes 0, 1 and 2 fill the left-top, left-bottom and right-top slots; later items
            // are skipped. A times value above 1 disables the slot and shows a countdown built
            // from times * 1000 ms, so 90 becomes 90000 ms. A value of 0 or 1 enables the slot and
            // shows the task name.
            for (int i = 0; i < taskList.size(); i++) {
                MainHeaderTaskBean taskBean = taskList.get(i);
                if (i == 0) {
                    holder.leftTopTask = taskBean;
                    if (taskBean.getTimes() > 1) {
                        holder.leftTopEnabled = false;
                        holder.leftTopName.setText(TimeUtils.formatCountdown(taskBean.getTimes() * 1000));
                    } else {
                        holder.leftTopEnabled = true;
                        holder.leftTopName.setText(taskBean.getName());
                    }
                    // Each filled slot is made visible again here, whatever the size check above
                    // decided, and starts shaking.
                    holder.leftTopLayout.setVisibility(View.VISIBLE);
                    startShakeAnimation(holder, holder.leftTopLayout);
                } else if (i == 1) {
                    holder.leftBottomTask = taskBean;
                    if (taskBean.getTimes() > 1) {
                        holder.leftBottomEnabled = false;
                        holder.leftBottomName.setText(TimeUtils.formatCountdown(taskBean.getTimes() * 1000));
                    } else {
                        holder.leftBottomEnabled = true;
                        holder.leftBottomName.setText(taskBean.getName());
                    }
                    holder.leftBottomLayout.setVisibility(View.VISIBLE);
                    startShakeAnimation(holder, holder.leftBottomLayout);
                } else if (i == 2) {
                    holder.rightTopTask = taskBean;
                    if (taskBean.getTimes() > 1) {
                        holder.rightTopEnabled = false;
                        holder.rightTopName.setText(TimeUtils.formatCountdown(taskBean.getTimes() * 1000));
                    } else {
                        holder.rightTopEnabled = true;
                        holder.rightTopName.setText(taskBean.getName());
                    }
                    holder.rightTopLayout.setVisibility(View.VISIBLE);
                    startShakeAnimation(holder, holder.rightTopLayout);
                }
            }
        }

        // The step reward uses the same rule as the task slots: a red time above 1 disables the
        // get-gold button, and a tap then only shows a toast.
        if (dataBean.getYundongRedTime() > 1) {
            holder.stepEnabled = false;
        } else {
            holder.stepEnabled = true;
        }
        // A value is stored only when the formatted text is non-empty, so an empty result keeps
        // whatever was stored under this key before.
        String signRmb = GoldUtils.formatSignRmb(dataBean.getSign_hot());
        if (!TextUtils.isEmpty(signRmb)) {
            KvStore.putString("KEY_SIGN_RMB_COUNT", signRmb);
        }
    }

    private void clearViewAnimation(View view) {
        if (view == null) {
            return;
        }
        view.clearAnimation();
    }

    /**
     * Clears any running animation on the view, then builds one TranslateAnimation per holder on
     * first use. It moves 15 pixels down over 500 ms, reverses and repeats forever. All three
     * slots start the same instance, so they move in step.
     */
    private void startShakeAnimation(TopViewHolder holder, View view) {
        if (null == view || null == holder) {
            return;
        }
        clearViewAnimation(view);
        if (null == holder.shakeAnimation) {
            holder.shakeAnimation = new TranslateAnimation(0f, 0, 0f, 15f);
            holder.shakeAnimation.setDuration(500);
            holder.shakeAnimation.setRepeatMode(Animation.REVERSE);
            holder.shakeAnimation.setRepeatCount(Animation.INFINITE);
        }
        view.startAnimation(holder.shakeAnimation);
    }

    /**
     * Keeps per-item state between binds and is its own click listener, reward callback and attach
     * listener for the countdown view.
     */
    static class TopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, RewardCallback, View.OnAttachStateChangeListener {
        private TextView stepCountText;
        private ImageView signImage;// 签到
        private ImageView chbImage;
        private ImageView chargeImage;
        private TextView userGoldText;// 金币

        private TextView uidText;// uid
        private TextView helpText;
        private TextView withdrawText;// 微信提现

        private TextView clickGetGoldText;
        private TuiAAdView adView;// 广告

        private RelativeLayout leftTopLayout;
        private TextView leftTopName;
        private RelativeLayout rightTopLayout;
        private TextView rightTopName;
        private RelativeLayout leftBottomLayout;
        private TextView leftBottomName;

        private RelativeLayout countDownLayout;
        public FlowTopListener callback;
        private MainHeaderTaskBean leftTopTask;
        private MainHeaderTaskBean rightTopTask;
        private MainHeaderTaskBean leftBottomTask;
        public HomeSignTask signTask;
        private CountdownView luckCountDownView;
        private TextView countDownTips;
        /**
         * todayFinished and luckReady gate taps on the countdown area. In this code luckReady is
         * set only by the countdown end callback.
         */
        private boolean todayFinished;
        private boolean luckReady;
        private HomeMainUserInfo userInfo;
        /**
         * Remaining countdown time in milliseconds, saved when the countdown view detaches and
         * used to restart it on attach.
         */
        private long countDownTime;
        private Animation shakeAnimation;
        /**
         * Last gold value written to userGoldText; a redraw happens only when a bind brings a
         * different value.
         */
        private int coinCount = 1;
        /**
         * These flags start true, so a slot or the step button stays clickable until a bind sees a
         * cooldown value above 1.
         */
        private boolean leftTopEnabled = true;
        private boolean rightTopEnabled = true;
        private boolean leftBottomEnabled = true;
        private boolean stepEnabled = true;

        TopViewHolder(@NonNull View itemView) {
            super(itemView);
            leftTopLayout = itemView.findViewById(R.id.task_lay_left_top);
            TextView leftTopGold = itemView.findViewById(R.id.task_gold_left_top);
            leftTopName = itemView.findViewById(R.id.task_name_left_top);
            rightTopLayout = itemView.findViewById(R.id.task_lay_right_top);
            TextView rightTopGold = itemView.findViewById(R.id.task_gold_right_top);
            rightTopName = itemView.findViewById(R.id.task_name_right_top);
            leftBottomLayout = itemView.findViewById(R.id.task_lay_left_bottom);
            TextView leftBottomGold = itemView.findViewById(R.id.task_gold_left_bottom);
            leftBottomName = itemView.findViewById(R.id.task_name_left_bottom);
            countDownLayout = itemView.findViewById(R.id.count_down_lay_1);
            luckCountDownView = itemView.findViewById(R.id.count_down_view_1);
            countDownTips = itemView.findViewById(R.id.count_down_tips_1);

            withdrawText = itemView.findViewById(R.id.withdrawTv);
            userGoldText = itemView.findViewById(R.id.userGoldTv);
            adView = itemView.findViewById(R.id.ta_ad);
            helpText = itemView.findViewById(R.id.helpTv);
            clickGetGoldText = itemView.findViewById(R.id.clickGetGoldTv);

            chbImage = itemView.findViewById(R.id.chb_img);
            signImage = itemView.findViewById(R.id.qd_img);
            chargeImage = itemView.findViewById(R.id.charge_img);
            uidText = itemView.findViewById(R.id.uid);
            stepCountText = itemView.findViewById(R.id.stepCountTv);

            // Set once here instead of in bind, because the label does not depend on the bound
            // data.
            withdrawText.setText(" 微信" + StringLabels.getText36() + " ");

            helpText.setOnClickListener(this);
            clickGetGoldText.setOnClickListener(this);
            chbImage.setOnClickListener(this);
            signImage.setOnClickListener(this);
            chargeImage.setOnClickListener(this);
            withdrawText.setOnClickListener(this);
            countDownLayout.setOnClickListener(this);
            leftTopLayout.setOnClickListener(this);
            rightTopLayout.setOnClickListener(this);
            leftBottomLayout.setOnClickListener(this);
            // The attach listener is on the countdown view itself, so pausing and resuming follow
            // that view's attach state.
            luckCountDownView.addOnAttachStateChangeListener(this);
            // Ticks every 1000 ms and writes the remaining whole seconds into the bound model. The
            // cast applies before the division, so 65432 ms becomes 65.
            luckCountDownView.setOnCountdownIntervalListener(1000,
                    new CountdownView.OnCountdownIntervalListener() {
                        @Override
                        public void onInterval(CountdownView cv, long remainTime) {
                            if (null != userInfo && null != userInfo.getData()) {
                                userInfo.getData().setSqhbResiduetime((int) remainTime / 1000);
                            }
                            Logger.d(TAG, "mLuckCountDownView onInterval  SqhbResiduetime = " + remainTime);
                        }
                    });
            luckCountDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {

                @Override
                public void onEnd(CountdownView countdownView) {
                    // Hides the countdown, shows the claim-now tip and sets luckReady with
                    // todayFinished cleared, so the next tap on the countdown area posts a
                    // RewardPosition.
                    if (countdownView == null) return;
                    if (null != luckCountDownView && null != countDownTips) {
                        long remainTime = countdownView.getRemainTime();
                        Logger.d(TAG, "mLuckCountDownView end RemainTime = " + remainTime);
                        luckCountDownView.setVisibility(View.GONE);
                        countDownTips.setVisibility(View.VISIBLE);
                        countDownTips.setText("立即" + StringLabels.getText29());
                        luckReady = true;
                        todayFinished = false;
                    }
                }
            });


        }

        @Override
        public void onClick(View v) {
            // Rapid repeat taps are dropped before any action, so one burst of taps cannot post
            // several events.
            if (!ClickUtils.isFastClickAllowed()) {
                return;
            }
            final Context context = itemView.getContext();
            if (context == null) {
                return;
            }
            final int viewId = v.getId();
            // The withdraw label and the chb and charge images each open InnerSplashActivity; they
            // differ only in the type extra, 10, 3 or 4.
            if (viewId == R.id.withdrawTv) {
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 10);
                context.startActivity(intent);
            } else if (viewId == R.id.task_lay_left_top) {
                // A slot with no task from a bind is ignored. A disabled slot shows the cooldown
                // toast. Otherwise the task id is posted as a string in a YunDongEvent with
                // POSITION_RED.
                if (null == leftTopTask) {
                    return;
                }
                if (!leftTopEnabled) {
                    ToastUtils.showToast(StringLabels.getText24() + "冷却中，请稍后再来!");
                    return;
                }
                EventBus.getDefault().post(new YunDongEvent(leftTopTask.getTask_id() + "", false, YunDongEvent.POSITION_RED));

            } else if (viewId == R.id.task_lay_left_bottom) {
                if (null == leftBottomTask) {
                    return;
                }
                if (!leftBottomEnabled) {
                    ToastUtils.showToast(StringLabels.getText24() + "冷却中，请稍后再来!");
                    return;
                }
                EventBus.getDefault().post(new YunDongEvent(leftBottomTask.getTask_id() + "", false, YunDongEvent.POSITION_RED));

            } else if (viewId == R.id.task_lay_right_top) {
                if (null == rightTopTask) {
                    return;
                }
                if (!rightTopEnabled) {
                    ToastUtils.showToast(StringLabels.getText24() + "冷却中，请稍后再来!");
                    return;
                }
                EventBus.getDefault().post(new YunDongEvent(rightTopTask.getTask_id() + "", false, YunDongEvent.POSITION_RED));
            } else if (viewId == R.id.count_down_lay_1) { // 立即手气红包
                // todayFinished is checked before luckReady, so the finished-for-today toast wins
                // even when the countdown has ended.
                if (todayFinished) {
                    ToastUtils.showToast("今日手气" + StringLabels.getText24()
                            + StringLabels.getText29() + "完毕，请明天再来");
                    return;
                }
                if (luckReady) {
                    EventBus.getDefault().post(new RewardPosition(true, "limitSqhb", RewardPosition.POSITION_SQHB, ""));
                } else {
                    ToastUtils.showToast("手气" + StringLabels.getText24() + "冷却中，请稍后再来");
                }
            } else if (viewId == R.id.chb_img) {
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                context.startActivity(intent);

            } else if (viewId == R.id.qd_img) {// 签到领取
                // Passes the sign task stored by the last bind to the listener as it is, with no
                // check of its own.
                if (null != callback) {
                    callback.onSignClick(signTask);
                }

            } else if (viewId == R.id.charge_img) {
                Intent intent = new Intent(context, InnerSplashActivity.class);
                intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 4);
                context.startActivity(intent);
            } else if (viewId == R.id.clickGetGoldTv) {
                // The analytics event is tracked only on the enabled path, after the step
                // YunDongEvent has been posted.
                if (!stepEnabled) {
                    ToastUtils.showToast("你刚" + StringLabels.getText33()
                            + "了" + StringLabels.getText24() + "，请再积累步数后来"
                            + StringLabels.getText29() + "吧!");
                    return;
                }
                EventBus.getDefault().post(new YunDongEvent("", false, YunDongEvent.POSITION_STEP));
                AnalyticsTracker2.getInstance().trackEvent(context, "count_click_llq");

            } else if (viewId == R.id.helpTv) {
                if (null != callback) {
                    callback.onHelpClick();
                }
            }

        }

        @Override
        public void onViewAttachedToWindow(View v) {
            // Restarts the countdown from the saved milliseconds only when some time remains; with
            // 0 the view is left as it is.
            if (luckCountDownView != null && countDownTime > 0) {
                luckCountDownView.start(countDownTime);
            }
            Logger.d(TAG, "CountDown onViewAttachedToWindow  CountDownTime = " + countDownTime);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (null != luckCountDownView) {
                // Snapshots the remaining time so the countdown can resume from this point when
                // the view attaches again.
                countDownTime = luckCountDownView.getRemainTime();
            }
            Logger.d(TAG, "CountDown onViewDetachedFromWindow  CountDownTime = " + countDownTime);
        }

        @Override
        public void onError(String errMsg) {
            // Reward errors are only logged; the header shows nothing to the user.
            Logger.d(TAG, "errMsg = " + errMsg);
        }


        @Override
        public void onGoldReceived(GoldBean result, String tips) {
            // Posts GetTaskListEvent 1200 ms after a reward, so the task list reloads, and the
            // task slots are rebound, only after that delay.
            ThreadUtils.postDelayed(new DelayedTask() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new GetTaskListEvent());
                }
            }, 1200);
        }
    }
}
