/*
 * Renders each home-screen task bean as a RecyclerView row and routes taps on that row.
 * onBindViewHolder copies the bean's fields into the holder and loads icons with Glide. It shows
 * the countdown, button or progress bar, rounds corners by the bean's first/last flags, then calls
 * updateButtonState. A tap on the row's shape layout goes to handleTaskReward when rule_id is
 * positive; otherwise the URL picks an EventBus post, an activity, a withdraw dialog or a reward
 * ad. A holder registers with EventBus only on the kanguanggao path and unregisters when its
 * button detaches; the static guideButtonLays map is shared by every binder instance.
 */
package com.garrilix.walk.home.view.binder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.answer.mvvm.ui.dialog.WithdrawExtraDialog;
import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.HomeTask;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.common.bean.walk.TaskWithdrawEvent;
import com.garrilix.common.event.NavigateEvent;
import com.garrilix.common.event.RewardPosition;
import com.garrilix.common.event.SignTaskEvent;
import com.garrilix.common.event.TaskRewardEvent;
import com.garrilix.common.event.VideoTaskClickEvent;
import com.garrilix.common.event.WithdrawRefreshEvent;
import com.garrilix.common.helper.ToastHelper;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.StringLabels;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.webview.WebViewActivity;
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment;
import com.garrilix.jxjb.withdraw.viewmodel.WithdrawViewModel;
import com.garrilix.walk.R;
import com.garrilix.walk.guide.GuideFingerHelper;
import com.garrilix.walk.home.activity.DispatchActivity;
import com.garrilix.walk.home.activity.HomeActivity;
import com.garrilix.walk.home.activity.InnerSplashActivity;
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity;
import com.garrilix.walk.utils.PackageUtils;
import com.garrilix.walk.utils.TimeUtils;
import com.garrilix.walk.utils.UrlUtils;
import com.lxj.xpopup.core.BasePopupView;

import java.net.URLDecoder;
import java.util.HashMap;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdCallback2;
import unnamed.AnalyticsReporter;
import unnamed.AnalyticsTracker2;
import unnamed.DensityUtils;
import unnamed.FlowTopListener;
import unnamed.KvStore;
import unnamed.Logger;
import unnamed.NumberUtils;
import unnamed.RewardVideoPresenter;
import com.hjq.shape.builder.ShapeDrawableBuilder;

/**
 * One binder serves one list section; the position and moduleType given at construction are copied
 * into every holder it binds.
 */
public class HomeTaskViewBinder extends ItemViewBinder<HomeTask.DataBean.ListBean, HomeTaskViewBinder.TaskViewHolder> {

    /**
     * Copied to each holder and passed to WebViewActivity as the "position" extra.
     */
    private int position;
    /**
     * Copied to each holder, where a nonzero value selects NavigateEvent module 10 and zero
     * selects 6.
     */
    private int moduleType;
    /**
     * Handed to every holder; onClick reads its user info only when the tapped task is flagged
     * first.
     */
    private FlowTopListener userInfoSource;
    /**
     * Static, so all holders of all binders see the same dialog; on event position 24001 it is
     * cast to WithdrawExtraDialog when non-null.
     */
    private static BasePopupView popupDialog;

    public HomeTaskViewBinder(int position, int moduleType, FlowTopListener userInfoSource) {
        this.position = position;
        this.moduleType = moduleType;
        this.userInfoSource = userInfoSource;
    }

    /**
     * Fills the holder from the bean, then sets visibility and shape; the holder's own fields are
     * what onClick later reads, so they must be set before any tap.
     */
    @Override
    protected void onBindViewHolder(@NonNull TaskViewHolder holder, @NonNull HomeTask.DataBean.ListBean listBean) {
        // Marks the holder non-recyclable, so RecyclerView does not rebind it to another task
        // while it keeps this task's copied fields and any EventBus registration.
        holder.setIsRecyclable(false);
        // The row's guide button layout is stored under the task index unless the task is an inner
        // "sjjetx" URL whose button text is "明日" plus the label; such an entry is removed. The
        // equals check is reached only when the first two tests hold.
        if (!(UrlUtils.isInnerUrl(listBean.getUrl()) &&
                "sjjetx".equals(UrlUtils.getPath(listBean.getUrl())) && listBean.getBtnContent().equals("明日" + StringLabels.getText36()))) {
            guideButtonLays.put(listBean.getIndex(), holder.guideButtonLayout);
        } else {
            guideButtonLays.remove(listBean.getIndex());
        }

        // For these two URL paths the task's times value is saved in KvStore; each bind overwrites
        // the earlier value under the same key.
        if ("tencentDownload".equals(UrlUtils.getPath(listBean.getUrl()))) {
            KvStore.putInt("key_sdk_app_times", listBean.getTimes());
        }
        if ("tencentVideo".equals(UrlUtils.getPath(listBean.getUrl()))) {
            KvStore.putInt("key_sdk_video_times", listBean.getTimes());
        }
        // withdrawType is built by string concatenation, so a null URL becomes the text "null" and
        // the equals call in onTaskWithdrawEvent still has a non-null receiver.
        holder.url = listBean.getUrl();
        holder.rootLayout.setBackgroundColor(Color.parseColor("#FFEED9"));
        holder.position = position;
        holder.withdrawType = "" + listBean.getUrl();
        holder.task = listBean;
        holder.taskId = listBean.getTask_id();
        holder.viewTime = listBean.getViewTime();
        // An empty or null reward is stored as "0", so DispatchActivity always receives a value.
        holder.rewardGold = TextUtils.isEmpty(listBean.getRewardGold()) ? "0" : listBean.getRewardGold();
        holder.title = listBean.getTitle();
        holder.todaySteps = listBean.getTodaySteps();
        holder.hasGotStepRed = listBean.isHasGotStepRed();
        holder.moduleType = moduleType;

        String iconUrl = listBean.getIcon();
        // A URL ending in .gif loads as an animated GIF decoded as ARGB_8888, with the decoded
        // resource kept in the disk cache; any other URL uses Glide's default load. The
        // application context means these requests are not bound to an activity's lifecycle.
        if (iconUrl != null && iconUrl.endsWith(".gif")) {
            Logger.info("iconUrl", "gif iconUrl = " + iconUrl);
            Glide
                    .with(AppConfig.appContext)
                    .asGif()
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(listBean.getIcon())
                    .into(holder.iconView);
        } else
            Glide.with(AppConfig.appContext).load(listBean.getIcon()).into(holder.iconView);

        // The title is parsed as HTML; an empty title or an exception while parsing hides the view
        // and clears its text.
        try {
            if (TextUtils.isEmpty(listBean.getTitle())) {
                holder.titleView.setText("");
                holder.titleView.setVisibility(View.GONE);
            } else {
                holder.titleView.setText(Html.fromHtml(listBean.getTitle()));
                holder.titleView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.titleView.setText("");
            holder.titleView.setVisibility(View.GONE);
        }

        // Same handling as the title: an empty or unparsable content string leaves the detail view
        // hidden and empty.
        try {
            if (TextUtils.isEmpty(listBean.getContent())) {
                holder.detailContent.setText("");
                holder.detailContent.setVisibility(View.GONE);
            } else {
                holder.detailContent.setText(Html.fromHtml(listBean.getContent()));
                holder.detailContent.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.detailContent.setText("");
            holder.detailContent.setVisibility(View.GONE);
        }

        holder.button.setText(listBean.getBtnContent());
        // The gold amount is shown only when it is non-empty and not "0". The reward icon is
        // loaded into its view, but that view is set GONE in both branches.
        if (!TextUtils.isEmpty(listBean.getRewardGold()) && !"0".equals(listBean.getRewardGold())) {
            holder.rewardIconView.setVisibility(View.GONE);
            holder.taskGoldView.setText(listBean.getRewardGold());
            Glide.with(holder.itemView.getContext()).load(listBean.getRewardIcon()).into(holder.rewardIconView);
        } else {
            holder.taskGoldView.setText("");
            holder.rewardIconView.setVisibility(View.GONE);
        }

        // The tag icon is shown and loaded only when a URL is present; otherwise the view is
        // hidden.
        if (TextUtils.isEmpty(listBean.getTagIcon())) {
            holder.tagIconView.setVisibility(View.GONE);
        } else {
            holder.tagIconView.setVisibility(View.VISIBLE);
            Glide.with(holder.itemView.getContext()).load(listBean.getTagIcon()).into(holder.tagIconView);
        }

        // A task counts as open when times or maxTimes is zero, or times is below maxTimes, and
        // the step reward is not taken. Example: times 2, maxTimes 3 only hides the button icon;
        // times 3, maxTimes 3 shows the button with "已" plus the label.
        if ((listBean.getTimes() == 0 || listBean.getMaxTimes() == 0 || listBean.getTimes() < listBean.getMaxTimes()) && !listBean.isHasGotStepRed()) {
            holder.buttonIconView.setVisibility(View.GONE);
        } else {
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTipsView.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.button.setText("已" + StringLabels.getText29());
            holder.buttonIconView.setVisibility(View.GONE);

        }

        // Runs after the cap check, so a positive countdown hides the button layout again unless
        // the step reward is taken. The countdown is in seconds: 90 becomes 90000 ms for
        // formatDuration.
        if (listBean.getCountdown() <= 0 || listBean.isHasGotStepRed()) {
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.timeView.setVisibility(View.GONE);
            holder.countDownTipsView.setVisibility(View.GONE);
        } else {
            holder.timeView.setVisibility(View.VISIBLE);
            holder.countDownTipsView.setVisibility(View.VISIBLE);
            holder.countDownTipsView.setText("后可" + StringLabels.getText29());
            holder.buttonLayout.setVisibility(View.GONE);
            holder.timeView.setText(TimeUtils.formatDuration(listBean.getCountdown() * 1000L));
        }

        // The secondary text under the button appears only when content2 is non-empty.
        if (!TextUtils.isEmpty(listBean.getContent2())) {
            holder.buttonTips.setVisibility(View.VISIBLE);
            holder.buttonTips.setText(listBean.getContent2());
        } else {
            holder.buttonTips.setVisibility(View.GONE);
        }

        // The last row of a group has no divider under it.
        if (listBean.isLast()) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // 设置边框间的距离和圆角
        int padding = 8;
        // Converts the 8 dp padding to pixels; the inner content uses a 20 dp radius and the outer
        // shape a 15 dp radius.
        padding = DensityUtils.dpToPx(padding);
        float bgCornerRadius = DensityUtils.dpToPx(20);
        float outBgCornerRadius = DensityUtils.dpToPx(15);

        // A single-row group gets all corners rounded and padding on all sides. The first row gets
        // the top corners and no bottom padding, and the last row the reverse. Middle rows get
        // radius 0 and side padding only, so adjacent rows join into one card.
        if (listBean.isFirst() || listBean.isLast()) {
            if (listBean.isFirst() && listBean.isLast()) {
                ShapeDrawableBuilder helper = holder.shapeLayout.getShapeDrawableBuilder();
                helper.setCornerRadius(outBgCornerRadius);
                helper.apply();

                ShapeDrawableBuilder helper1 = holder.contentLayout.getShapeDrawableBuilder();
                helper1.setCornerRadius(bgCornerRadius);
                helper1.apply();
                holder.contentLayout.setPadding(padding, padding, padding, padding);
            } else if (listBean.isFirst()) {
                //  头部圆角
                ShapeDrawableBuilder helper = holder.shapeLayout.getShapeDrawableBuilder();
                helper.setCornerRadii(outBgCornerRadius, outBgCornerRadius, 0, 0);
                helper.apply();

                ShapeDrawableBuilder helper1 = holder.contentLayout.getShapeDrawableBuilder();
                helper1.setCornerRadii(bgCornerRadius, bgCornerRadius, 0, 0);
                helper1.apply();
                holder.contentLayout.setPadding(padding, padding, padding, 0);
            } else if (listBean.isLast()) {
                //  尾部圆角
                ShapeDrawableBuilder helper = holder.shapeLayout.getShapeDrawableBuilder();
                helper.setCornerRadii(0, 0, outBgCornerRadius, outBgCornerRadius);
                helper.apply();

                ShapeDrawableBuilder helper1 = holder.contentLayout.getShapeDrawableBuilder();
                helper1.setCornerRadii(0, 0, bgCornerRadius, bgCornerRadius);
                helper1.apply();
                holder.contentLayout.setPadding(padding, 0, padding, padding);
            }
        } else {
            ShapeDrawableBuilder helper = holder.shapeLayout.getShapeDrawableBuilder();
            helper.setCornerRadius(0);
            helper.apply();

            ShapeDrawableBuilder helper1 = holder.contentLayout.getShapeDrawableBuilder();
            helper1.setCornerRadius(0);
            helper1.apply();
            holder.contentLayout.setPadding(padding, 0, padding, 0);
        }


        // 改变按钮的背景色
        holder.updateButtonState();

    }

    @NonNull
    @Override
    protected TaskViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        // Inflates without attaching to the parent, since RecyclerView attaches the row itself;
        // the binder's userInfoSource goes to the holder.
        return new TaskViewHolder(inflater.inflate(R.layout.new_home_task_layout, root, false), userInfoSource);
    }

    /**
     * Static and shared by every binder, keyed by task index; entries stay until a later bind
     * removes or overwrites them.
     */
    public static HashMap<Integer, ViewGroup> guideButtonLays = new HashMap<>();

    /**
     * Holds one task row. It handles taps on the shape layout and watches its button's attach
     * state, using the detach callback to leave EventBus.
     */
    static class TaskViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnAttachStateChangeListener {
        private final TextView finishProgressText;
        private ShapeLinearLayout contentLayout;
        private ImageView iconView;
        public TextView timeView;
        private ShapeTextView button;
        private TextView buttonTips;
        private View divider;
        private HomeTask.DataBean.ListBean task;
        private TextView taskGoldView;
        private ImageView rewardIconView;
        private ImageView tagIconView;
        private TextView titleView;
        private TextView detailContent;
        private View rootLayout;
        private ImageView buttonIconView;
        private RelativeLayout buttonLayout;
        private TextView countDownTipsView;
        private final ProgressBar finishProgress;
        private ConstraintLayout finishProgressLayout;
        private String withdrawType;
        /**
         * Each holder gets its own view model, used here only to report data when event position
         * 24001 arrives.
         */
        private WithdrawViewModel withdrawViewModel = new WithdrawViewModel();
        private FlowTopListener userInfoSource;
        private ShapeConstraintLayout shapeLayout;
        private ViewGroup guideButtonLayout;


        /**
         * Snapshot of bean fields taken on bind. onClick reads these, while rule_id, the first
         * flag and the withdraw id are read from task directly.
         */
        private String url;
        private String rewardGold;
        private String title;
        private int viewTime;
        private int position;
        private String taskId;
        private int todaySteps;
        private boolean hasGotStepRed;
        private int moduleType;


        @Override
        public void onViewAttachedToWindow(View v) {
            String url = task.getUrl();
            if (url.endsWith("chengyu") || url.endsWith("zhuanquan") || url.endsWith("kanguanggao")) {
            }
        }

        /**
         * Sets the progress bar and button background from finish_num and need_num. A finish_num
         * of -1 hides the progress bar. A value at or below zero, or below need_num, shows
         * progress with "去完成". Anything else shows the finished state, whose background depends on
         * is_tx.
         */
        @SuppressLint("SetTextI18n")
        private void updateButtonState() {
            Context context = itemView.getContext();
            int need_num = task.getNeed_num();
            // getFinish_num must be a decimal integer string, or parseInt throws
            // NumberFormatException and binding fails.
            int finish_num = Integer.parseInt(task.getFinish_num());
            boolean hasWithdrawd = task.isIs_tx();

            // -1 means no progress is tracked; only the button background reflects whether the
            // withdrawal happened.
            if (finish_num == -1) {
                buttonLayout.setVisibility(View.VISIBLE);
                finishProgressLayout.setVisibility(View.GONE);
                if (hasWithdrawd) {
                    button.setBackgroundResource(R.mipmap.icon_item_task_btn_enable_bg);
                } else {
                    button.setBackgroundResource(R.mipmap.icon_item_task_btn_bg);
                }
            } else if (finish_num <= 0 || finish_num < need_num) {
                detailContent.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                finishProgressLayout.setVisibility(View.VISIBLE);

                // In-progress example: finish 2, need 5 shows a bar at 2 of 5 and "2/5". With need
                // 0 and finish 0 this branch still runs (0 <= 0) and shows "0/0".
                finishProgress.setMax(need_num);
                finishProgress.setProgress(finish_num);
                finishProgressText.setText(finish_num + "/" + need_num);
                button.setText("去完成");
                button.setBackgroundResource(R.mipmap.icon_item_task_btn_bg);
            } else {
                // For rule 1, a completed and withdrawn task persists a flag in KvStore on every
                // bind in this state.
                if (task.rule_id == 1 && hasWithdrawd) {
                    KvStore.putBoolean("KEY_IDIOM_TASK_WITHDRAWED", true);
                }
                detailContent.setVisibility(View.GONE);
                //  完成状态
                buttonLayout.setVisibility(View.VISIBLE);
                finishProgressLayout.setVisibility(View.VISIBLE);

                // Completed example: finish 5, need 5 shows a full bar and "5/5".
                finishProgress.setMax(need_num);
                finishProgress.setProgress(finish_num);
                finishProgressText.setText(finish_num + "/" + need_num);


                // A withdrawn task gets the disabled background; a completed but unclaimed one
                // gets the enabled background.
                if (hasWithdrawd) {
                    button.setBackgroundResource(R.mipmap.icon_item_task_btn_disable_bg);
                } else {
                    button.setBackgroundResource(R.mipmap.icon_item_task_btn_enable_bg);
                }
            }
        }

        /**
         * Fires when the button leaves the window. The isRegistered check matters because
         * registration happens only after a kanguanggao tap, so most holders are never registered.
         */
        @Override
        public void onViewDetachedFromWindow(View v) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }

        /**
         * Delivered on the main thread, and only while the holder is registered. Events are
         * matched by comparing their type to this row's URL text.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onTaskWithdrawEvent(TaskWithdrawEvent event) {
            if (event == null) return;
            // WITHDRAW_FINISH reposts the task as completed. Position 24001 calls scheduleLoad on
            // the shared dialog when it exists, posts a WithdrawRefreshEvent and reports data.
            // Other positions are ignored.
            if (withdrawType.equals(event.getType())) {
                if (event.getPosition() == RewardPosition.WITHDRAW_FINISH) {
                    //  完成提现，发送消息，刷新页面
                    EventBus.getDefault().post(new TaskRewardEvent(task, true, false));
                } else if (event.getPosition() == 24001) {
                    Log.e("taskdev", "额外广告结束:0000");
                    if (popupDialog != null) {
                        ((WithdrawExtraDialog) popupDialog).scheduleLoad();
                    }
                    EventBus.getDefault().post(new WithdrawRefreshEvent());
                    //  上报数据
                    withdrawViewModel.reportData();
                }

            }
        }

        /**
         * Acts only for tasks whose URL ends in "chengyu" or "zhuanquan". Type 0 runs
         * handleTaskReward for the former and type 1 for the latter; other types, or a mismatched
         * URL, do nothing.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onGuide7TouchEvent(com.garrilix.common.event.GuideStepEvent event) {
            String url = task.getUrl();
            if (url.endsWith("chengyu") || url.endsWith("zhuanquan")) {
                if (event != null) {
                    switch (event.getType()) {
                        case 0:
                            if (url.endsWith("chengyu")) {
                                handleTaskReward(task);
                            }
                            break;
                        case 1:
                            if (url.endsWith("zhuanquan")) {
                                handleTaskReward(task);
                            }
                            break;
                    }

                }
            }
        }


        /**
         * Only the shape layout gets the click listener, so taps anywhere on the card reach
         * onClick; the button gets the attach-state listener used for unregistering.
         */
        TaskViewHolder(@NonNull View root, FlowTopListener userInfoSource) {
            super(root);
            contentLayout = root.findViewById(R.id.contentLay);
            iconView = root.findViewById(R.id.icon);
            button = root.findViewById(R.id.button);
            buttonTips = root.findViewById(R.id.button_tips);
            buttonLayout = root.findViewById(R.id.button_lay);
            divider = root.findViewById(R.id.divider);
            detailContent = root.findViewById(R.id.detail_content);
            titleView = root.findViewById(R.id.title);
            rewardIconView = root.findViewById(R.id.rewardIconIV);
            tagIconView = root.findViewById(R.id.tagIcon);
            countDownTipsView = root.findViewById(R.id.count_down_view_tips);
            taskGoldView = root.findViewById(R.id.taskGoldNumberTV);

            timeView = root.findViewById(R.id.tv_time);
            rootLayout = root.findViewById(R.id.root_lay);
            buttonIconView = root.findViewById(R.id.button_icon);
            finishProgress = root.findViewById(R.id.pb_finish_progress);
            finishProgressLayout = root.findViewById(R.id.cl_finish_progress);
            shapeLayout = root.findViewById(R.id.shape_rl);
            guideButtonLayout = root.findViewById(R.id.guide_btn_lay);
            finishProgressText = root.findViewById(R.id.pb_finish_tv);

            shapeLayout.setOnClickListener(this);
            button.addOnAttachStateChangeListener(this);
            this.userInfoSource = userInfoSource;
        }

        @Override
        public void onClick(View v) {
            // ClickUtils.canClick throttles repeated taps before any routing.
            if (!ClickUtils.canClick()) {
                return;
            }
            if (itemView == null) {
                return;
            }
            Context context = itemView.getContext();
            // Rule-3 tasks hide the countdown first, so the visibility check below never blocks
            // them. For other tasks a visible countdown makes the tap do nothing.
            if (task.rule_id == 3) {
                timeView.setVisibility(View.GONE);
            }
            if (context == null || timeView == null || timeView.getVisibility() == View.VISIBLE) {
                return;
            }

            if (task.isFirst()) {
                // Evaluated null-safely along the chain; any null link gives false before the next
                // guide step is scheduled.
                boolean xjhb_record = userInfoSource != null && userInfoSource.getUserInfo() != null && userInfoSource.getUserInfo().getData() != null && userInfoSource.getUserInfo().getData().isXjhb_record();
                // 首次点击，调整下个引导步骤
                GuideFingerHelper.INSTANCE.scheduleFingerShow(2, xjhb_record);
            }
            // Any positive rule_id takes the reward path whatever the URL; only rule_id 0 or below
            // reaches URL routing.
            if (task.rule_id > 0) {
                handleTaskReward(task);
            } else {
                if (UrlUtils.isInnerUrl(url)) {
                    String urlPath = UrlUtils.getPath(url);
                    Logger.debug("HomeTaskItemViewBinder", "-----" + urlPath + "-----");

                    // Within inner URLs, this deep-link prefix opens a fixed external package when
                    // installed; otherwise a reward ad is shown. The cast requires the row's
                    // context to be an Activity.
                    if (!TextUtils.isEmpty(url) && url.startsWith("openapp.jdmobile:")) {
                        //  如果安装过京东，则点击跳转
                        if (PackageUtils.isInstalled(context, "com.jingdong.app.mall")) {
                            //  跳转到京东APP
                            PackageUtils.openWithPackage(context, "com.jingdong.app.mall", url);
                            Logger.info("HomeTaskItemViewBinder", "JD mUrl = " + url);
                        } else {
                            //  未安装时直接显示奖励广告
                            showRewardAd((Activity) context);
                            Logger.info("HomeTaskItemViewBinder", "is not install JD app");
                        }
                    } else if ("rewardVideo".equals(urlPath)) {
                        showRewardAd((Activity) context);
                    } else if ("qwccy".equals(urlPath)) {
                        // These three paths switch the home pager by posting HomeViewPageEvent
                        // rather than starting an activity.
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_CCY_PAGE));
                    } else if ("dati".equals(urlPath)) {
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_DT_PAGE));
                    } else if ("qunhongbao".equals(urlPath)) {
                        EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBQ_PAGE));
                    } else if ("chouhongbao".equals(urlPath)) {
                        // Paths that start InnerSplashActivity differ only in the EXTRA_TYPE value
                        // passed.
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3);
                        context.startActivity(intent);
                    } else if ("flop".equals(urlPath)) {
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 0);
                        context.startActivity(intent);

                        // 首页-卡牌翻牌点击
                        AnalyticsTracker2.getInstance().trackEvent(AppConfig.appContext, "homepg_luckycard_click");

                    } else if ("byxjhb".equals(urlPath)) {
                        Intent intent = new Intent(context, CashRedEnvelopeActivity.class);
                        context.startActivity(intent);
                    } else if ("index_guideLottery".equals(urlPath)) {
                        Intent intent = new Intent(context, InnerSplashActivity.class);
                        intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 2);
                        context.startActivity(intent);
                    } else if ("sjjetx".equals(urlPath)) {
                        // 首页-领提现
                        if (context instanceof HomeActivity) {
                            // The withdraw dialog opens only when the context is HomeActivity,
                            // with the amount id parsed by NumberUtils.parseInt; the click is
                            // tracked in either case.
                            WithdrawFragment fragment = WithdrawFragment.newInstance(false);
                            fragment.attachFinishListener(new WithdrawFragment.OnFinishListener() {
                                @Override
                                public void onFinish() {
                                }
                            });
                            fragment.showDialogWithAmount(((HomeActivity) context).getSupportFragmentManager(), NumberUtils.parseInt(task.getWithdraw_id()));
                        }
                        AnalyticsTracker2.trackClick(AppConfig.appContext, "dailytask-click", "count-dailytask-click", "限时" + StringLabels.getText36() + "-立即解锁");

                    } else if ("xinrentixian".equals(urlPath)) {
                        //  新人提现
                        if (context instanceof HomeActivity) {
                            WithdrawFragment fragment = WithdrawFragment.newInstance(false);
                            fragment.attachFinishListener(new WithdrawFragment.OnFinishListener() {
                                @Override
                                public void onFinish() {
                                }
                            });
                            fragment.showDialogWithAmount(((HomeActivity) context).getSupportFragmentManager(), NumberUtils.parseInt(task.getWithdraw_id()));
                        }

                        // 首页-新人提现点击
                        AnalyticsTracker2.trackClick(AppConfig.appContext, "dailytask-click", "count-dailytask-click", "新人"+StringLabels.getText36()+"-去"+StringLabels.getText36());
                    } else if ("qiandaotixian".equals(urlPath)) {
                        //  通过消息通知打开签到提现
                        EventBus.getDefault().post(new SignTaskEvent(2));

                        // 首页-签到提现点击
                        AnalyticsTracker2.trackClick(AppConfig.appContext, "dailytask-click", "count-dailytask-click", "签到"+StringLabels.getText36()+"-去"+StringLabels.getText36());

                    } else if (urlPath.contains("appInstall")) {
                        //  启动应用商城

                        if (TextUtils.isEmpty(url)) {
                            // With no URL there is nothing to extract, so the tap ends here before
                            // any state changes.
                            return;
                        }

                        if (hasGotStepRed) {
                            ToastUtils.showToast(StringLabels.getText11() + "已经" + StringLabels.getText29());
                        }
                        // A task with no reward gold is marked taken at once in both the bean and
                        // the holder, and the button is restyled without waiting for a rebind.
                        if (task != null && TextUtils.isEmpty(task.getRewardGold())) {
                            task.setBtnContent("已" + StringLabels.getText29());
                            task.setHasGotStepRed(true);
                            hasGotStepRed = true;
                            button.setText("已" + StringLabels.getText29());
                            button.setBackgroundResource(R.mipmap.home_icon_task_btn_non);
                        }
                        //  从 url 参数中取出实际的下载地址
                        String realUrl = extractUrlParam(url);
                        Logger.info("HomeTaskItemViewBinder", "url =" + realUrl);
                        // Opens the extracted address with ACTION_VIEW; if no activity can handle
                        // it, startActivity throws and the exception is only printed.
                        try {
                            Intent hide = new Intent();
                            hide.setAction(Intent.ACTION_VIEW);
                            hide.setData(Uri.parse(realUrl));
                            context.startActivity(hide);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if ("kanguanggao".equals(urlPath)) {
                        // Registers before posting so this holder receives TaskWithdrawEvent and
                        // GuideStepEvent; the guard is needed because EventBus throws when a
                        // subscriber registers twice.
                        if (!EventBus.getDefault().isRegistered(this)) {
                            EventBus.getDefault().register(this);
                        }
                        postVideoTaskEvent(task, (Activity) context);

                        // 首页-看广告点击
                        AnalyticsTracker2.trackClick(AppConfig.appContext, "dailytask-click", "count-dailytask-click", "看视频"+StringLabels.getText36()+"-去完成");

                    } else if ("hongbaoyu".equals(urlPath)) {
                        openHongbaoPage(context);
                    } else if ("hongbaoyu".equals(urlPath)) {
                        openHongbaoPage(context);
                    } else {
                        // Any other inner path goes to DispatchActivity with the path, the reward
                        // gold and HOME_TASK as position.
                        DispatchActivity.launch(context, urlPath, rewardGold, RewardPosition.HOME_TASK);
                    }
                } else if (!TextUtils.isEmpty(url) && (url.startsWith("tbopen://") || url.startsWith("tmall://") || url.startsWith("taobao://") || url.startsWith("m.taobao.com"))) {
                    // These schemes open a fixed external package when installed; otherwise a
                    // reward ad is shown, which again requires an Activity context.
                    if (PackageUtils.isInstalled(context, "com.taobao.taobao")) {
                        //  跳转到淘宝APP
                        PackageUtils.openWithPackage(context, "com.taobao.taobao", url);
                        Logger.info("HomeTaskItemViewBinder", "taobao mUrl = " + url);
                    } else {
                        //  未安装时直接显示奖励广告
                        showRewardAd((Activity) context);
                        Logger.info("HomeTaskItemViewBinder", "is not install taobao app");
                    }


                } else {
                    Logger.info("HomeTaskItemViewBinder", "url =" + url);
                    // For non-inner URLs, a title containing the label text followed by "雨"
                    // switches the home pager instead of opening the URL.
                    if (title != null && title.contains(StringLabels.getText24() + "雨")) {
                        openHongbaoPage(context);
                    } else if (url.startsWith("alipays:")) {
                        // The NavigateEvent is posted before the launch, so it goes out even when
                        // no app handles the alipays: URL and the install dialog appears instead.
                        int moduleType = this.moduleType != 0 ? 10 : 6;
                        Log.e("taskdev", "moduleType:" + this.moduleType);
                        EventBus.getDefault().post(new NavigateEvent(moduleType, 1));
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (Exception e) {
                            new AlertDialog.Builder(context)
                                    .setMessage("未检测到" + StringLabels.getText20() + "宝客户端，请安装后重试。")
                                    .setPositiveButton("立即安装",
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                    int which) {
                                                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                                                            alipayUrl));
                                                }
                                            }).setNegativeButton("取消", null).show();
                        }
                    } else {
                        // URLs containing "hpfx" navigate to module 11; others use 10 or 6 by
                        // moduleType. The page then opens in WebViewActivity with the task
                        // snapshot as extras.
                        if (url.contains("hpfx")) {
                            EventBus.getDefault().post(new NavigateEvent(11, 1));
                        } else {
                            int moduleType = this.moduleType != 0 ? 10 : 6;
                            EventBus.getDefault().post(new NavigateEvent(moduleType, 1));
                        }
                        Intent intent = new Intent(context, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Url", url);
                        bundle.putString("Title", title);
                        bundle.putString("TaskId", taskId);
                        bundle.putString("Task", "cashRed");
                        bundle.putInt("ViewTime", viewTime);
                        bundle.putBoolean("HasGot", hasGotStepRed);
                        bundle.putInt("position", position);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    // The H5 click is tracked with the title as label only when a title exists,
                    // whatever branch above ran.
                    if (!TextUtils.isEmpty(title)) {
                        // 首页-h5广告点击
                        AnalyticsTracker2.getInstance().trackEventWithLabel(AppConfig.appContext, "homepg_h5ad_click", title);
                    }
                }
            }
        }

        /**
         * Builds a RewardVideoPresenter with position HOME_TASK and a null callback, then passes
         * it wrapped in AdCallback2 to the shared BestInterFullRewardAdPresenter, which shows the
         * ad under the presenter's title.
         */
        private void showRewardAd(Activity activity) {
            BestInterFullRewardAdPresenter presenter = BestInterFullRewardAdPresenter.getInstance(activity);
            RewardVideoPresenter rewardPresenter2 = new RewardVideoPresenter(activity, 9000);
            rewardPresenter2.setPositionWithoutExtra(RewardPosition.HOME_TASK, "", "");
            rewardPresenter2.setCallback(null);
            presenter.showAd(activity, rewardPresenter2.getTitle(), new AdCallback2(rewardPresenter2));
        }

        /**
         * The context argument is not used; the method only posts the page-switch event.
         */
        private void openHongbaoPage(Context context) {
            EventBus.getDefault().post(new HomeViewPageEvent(HomeViewPageEvent.HOME_HBY_PAGE));
        }

        private String extractUrlParam(String url) {
            if (TextUtils.isEmpty(url)) return "";
            String decodeUrl = URLDecoder.decode(url);
            if (TextUtils.isEmpty(decodeUrl)) return "";
            String[] splits = decodeUrl.split("&");
            if (splits == null) return "";
            for (int i = 0; i < splits.length; i++) {
                String split = splits[i];
                if (TextUtils.isEmpty(split)) continue;
                if (split.startsWith("url=")) {
                    return split.substring(4);
                }
            }
            return "";
        }

        /**
         * Called from onClick for positive rule_id and from guide step events. Below need_num, it
         * tracks an event chosen by rule_id and posts TaskRewardEvent as unfinished. Once complete
         * and not withdrawn, it posts the task as finished. A completed, withdrawn task does
         * nothing.
         */
        private void handleTaskReward(@NonNull HomeTask.DataBean.ListBean task) {
            int finishNum = Integer.parseInt(task.getFinish_num());
            int needNum = task.getNeed_num();
            //  上报任务数据
            if (finishNum < needNum) {
                String type = null;
                if (task.rule_id == 1) {
                    type = "homepg_cgtask_click";
                } else if (task.rule_id == 2) {

                    type = "homepg_zqhbtask_click";

                } else if (task.rule_id == 3) {

                    type = "homepg_hbytask_click";

                } else {

                    type = "homepg_tchbtask_click";

                }
                //  小游戏数据监控
                AnalyticsTracker2.getInstance().trackEvent(AppConfig.appContext, type);

                // Tracking runs first, so a rule-3 tap during cooldown is still counted; only the
                // toast is shown and no event is posted.
                if (task.rule_id == 3 && task.getCountdown() > 0) {
                    ToastHelper.showToast(StringLabels.getText24() + "雨冷却中，请稍后再来!", false, false);
                    return;
                }
                //  信息传递给多任务界面
                EventBus.getDefault().post(new TaskRewardEvent(task, false, finishNum >= 0 ? false : true));
            } else if (finishNum >= needNum && !task.isIs_tx()) {

                // Rule 1 also records the withdrawn flag in KvStore, the same key
                // updateButtonState sets.
                if (task.rule_id == 1) {
                    KvStore.putBoolean("KEY_IDIOM_TASK_WITHDRAWED", true);
                }
                //  已经完成了，只需要回调就行
                EventBus.getDefault().post(new TaskRewardEvent(task, true, false));

            }
        }

        /**
         * Posts VideoTaskClickEvent and reports the click count; the task's finish_num must still
         * parse as an integer or parseInt throws before anything is posted.
         */
        private void postVideoTaskEvent(@NonNull HomeTask.DataBean.ListBean task, Activity activity) {
            int finishNum = Integer.parseInt(task.getFinish_num());
            int needNum = task.getNeed_num();
            EventBus.getDefault().post(new VideoTaskClickEvent());


            //  看视频上报数据
            AnalyticsReporter.INSTANCE.reportCount("dailytask-vedio-click", "count-dailytask-vedio-click", -1);
        }

    }
}
