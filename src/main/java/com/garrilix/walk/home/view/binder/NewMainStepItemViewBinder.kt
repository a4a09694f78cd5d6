/*
 * Binds the top header item of the home list from a NewHomeMainUserInfo: user name, step count,
 * the video reward button, a flipping carousel of apps, two balance counters and up to four
 * floating task slots. onBindViewHolder fills the ViewHolder's views and its taskBeans slots. The
 * ViewHolder then handles every tap, using those slots and its last bound userInfo. While a holder
 * is attached it is registered on EventBus, so GoldAnimEvent and RedPacketAnimEvent animate its
 * two flip views. The companion object holds state shared by all holders, written during binding
 * and public for other code to read: taskGroupMap, lmkhbPosition, lastKspl100Src and the two
 * withdraw rectangles.
 */
package com.garrilix.walk.home.view.binder

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment
import com.garrilix.auto.AppConfig
import com.garrilix.common.app.CommonApplication
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.DataUpdateEvent
import com.garrilix.common.bean.walk.GetTaskListEvent
import com.garrilix.common.bean.walk.HomeListCornersEvent
import com.garrilix.common.bean.walk.HomeSignTask
import com.garrilix.common.bean.walk.JumpAppDataBean
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.GoldAnimEvent
import com.garrilix.common.event.RedPacketAnimEvent
import com.garrilix.common.event.SignTaskEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.AppLaunchUtil
import com.garrilix.common.utils.ChannelChecker
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.MarketUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.ToastUtils
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemAppFlowBinding
import com.garrilix.walk.databinding.NewHomeMainStepTopLayoutBinding
import com.binioter.guideview.GuideBuilder
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.walk.guide.GuideFingerHelper
import com.garrilix.walk.guide.GuideListenerAdapter
import com.garrilix.walk.guide.GuideMainUtils
import com.garrilix.walk.guide.RedWithdrawEntryGuide
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.utils.NetworkUtils
import com.garrilix.walk.utils.TimeFormatUtils
import me.drakeet.multitype.ItemViewBinder
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdManager
import unnamed.AnalyticsReporter
import unnamed.EventTracker
import unnamed.DelayedTask
import unnamed.DownloadHelper
import unnamed.FlowTopListener
import unnamed.ImageLoader
import unnamed.KvStore
import unnamed.Logger
import unnamed.RewardCallback
import unnamed.SplashIdProvider
import unnamed.ThreadUtils
import unnamed.UserManager
import unnamed.setSingleClickListener

/**
 * The activity inflates the carousel items and hosts the guide, the confirm dialog and the
 * download helper. flowTopListener is handed to each holder on bind and receives the sign, help
 * and cash taps.
 */
class NewMainStepItemViewBinder(
    private val activity: Activity,
    private val flowTopListener: FlowTopListener
) : ItemViewBinder<NewHomeMainUserInfo, NewMainStepItemViewBinder.ViewHolder>() {

    /**
     * Lives as long as this binder, not a holder, so "cashicon-show" is tracked at most once
     * however often the slots are rebound.
     */
    private var hasShownCashIcon = false

    /**
     * The holder gets the activity because its click handling shows dialogs through HomeActivity's
     * supportFragmentManager.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val binding = NewHomeMainStepTopLayoutBinding.inflate(inflater, parent, false)
        return ViewHolder(binding, activity)
    }

    override fun onBindViewHolder(holder: ViewHolder, userInfo: NewHomeMainUserInfo) {
        Logger.log("MainFlowTopItemViewBinder", "onBindViewHolder  ")
        // With null data the whole bind is skipped, so the holder keeps every view and its
        // userInfo from the previous bind.
        val data = userInfo.data ?: return

        // The default true means the icon shows music on until the user toggles it; onClick flips
        // the same key for scl_bg_music.
        val bgMusic = KvStore.getBoolean("KEY_OPEN_ALL_BG_MUSIC", true)
        holder.binding.bgMusicIcon.setImageResource(
            if (bgMusic) R.mipmap.ic_bg_music_open else R.mipmap.ic_bg_music_close
        )
        holder.binding.userNameTv.text = UserManager.getInstance().getUserName()
        holder.binding.stepSumTv.text = userInfo.stepSum.toString()
        // Reassigned on every bind so the holder's click handling always calls the listener this
        // binder was built with.
        holder.flowTopListener = flowTopListener

        // Computed before holder.userInfo is replaced. It decides below whether the two flip
        // counters are overwritten: a rebind with an equal object leaves any running or finished
        // flip animation alone.
        val isNeedUpdateBankUI = holder.userInfo != userInfo
        holder.userInfo = userInfo

        // Combines kspl100_btn_money with the money unit label. A money value of 0.3 gives
        // "看视频领0.3" followed by the unit.
        holder.binding.videoRewardTv.text =
            "看视频领${data.kspl100_btn_money}${StringLabels.getMoneyUnit()}"

        // When the remaining count is positive the live button shows; otherwise the disabled image
        // takes over. invisible, unlike gone, keeps rewardStepBtn's space in the layout.
        if (data.yundong_red_remain > 0) {
            holder.binding.rewardStepBtn.visible()
            holder.binding.rewardStepBtnDisable.gone()
        } else {
            holder.binding.rewardStepBtn.invisible()
            holder.binding.rewardStepBtnDisable.visible()
            try {
                // The Glide load runs only when the image source changes, since the last request
                // or for this holder, so frequent rebinds do not reload the same image. A null
                // source counts as "" here, but the !! throws if the source is null and the last
                // value was non-empty. The surrounding catch absorbs that exception.
                if (lastKspl100Src != (data.kspl100_btn_src ?: "") || holder.boundKspl100Src != (data.kspl100_btn_src ?: "")) {
                    holder.boundKspl100Src = data.kspl100_btn_src!!
                    lastKspl100Src = holder.boundKspl100Src
                    Glide.with(CommonApplication.instance)
                        .load(holder.boundKspl100Src)
                        .into(holder.binding.rewardStepBtnDisable)
                }
            } catch (_: Throwable) {
            }
        }

        // This must run before the loop further down that scans holder.taskBeans for
        // lmkhbPosition, since it refills those slots.
        bindTaskList(holder, userInfo)

        // Posted so the rectangles are measured after layout. On a first bind the withdraw views
        // may still be 0×0, and updateWithdrawRects then leaves the rectangles empty.
        holder.itemView.post {
            holder.updateWithdrawRects()
        }

        // The red withdraw entry shows only when the server flag is set, and that is also the only
        // place the one-time entry guide can start.
        if (data.isShow_lmkhb_tx) {
            holder.binding.moneyWithdrawLay.visible()
            showRedWithdrawEntryGuide(holder)
        } else {
            holder.binding.moneyWithdrawLay.gone()
        }

        val jumpAppDataList = data.jump_app_data

        val inflaterView = activity.layoutInflater
        // Flipping stops before the children change. An empty or null list leaves it stopped and
        // hides the carousel.
        holder.binding.vfAppFlow.stopFlipping()
        if (jumpAppDataList != null && jumpAppDataList.size > 0) {
            // Clears the old entries so a rebind replaces the carousel instead of appending to it.
            holder.binding.vfAppFlow.removeAllViews()
            for (i in jumpAppDataList.indices) {
                val itemBinding = ItemAppFlowBinding.inflate(inflaterView)
                val jumpAppDataBean = jumpAppDataList[i]
                // Declared as Comparable<*> so it can hold either the Int drawable resource used
                // as a fallback or a String logo URL. Both are then passed to ImageLoader the same
                // way.
                var logo: Comparable<*> = R.drawable.bg_pic_default
                // Empty or null fields fall back to these defaults, so every entry shows a button
                // label and a description.
                var btn_text: String = "去下载"
                var desc: String = "暂无描述"
                if (!TextUtils.isEmpty(jumpAppDataBean.logo))
                    logo = jumpAppDataBean.logo
                if (!TextUtils.isEmpty(jumpAppDataBean.btn_text))
                    btn_text = jumpAppDataBean.btn_text!!
                if (!TextUtils.isEmpty(jumpAppDataBean.desc))
                    desc = jumpAppDataBean.desc!!
                // The logo is loaded with 5f rounded corners through the application context, so
                // the request does not hold the activity.
                ImageLoader.loadRoundedCorners(CommonApplication.instance, logo, itemBinding.ivLogo, 5f)
                itemBinding.tvDesc.text = desc
                itemBinding.tvBtn.text = btn_text
                // Captures this entry's root view so handleJumpAppClick can remove exactly this
                // child when its app is already installed.
                itemBinding.tvBtn.setSingleClickListener {
                    handleJumpAppClick(holder, itemBinding.root, jumpAppDataBean)
                }
                holder.binding.vfAppFlow.addView(itemBinding.root)
            }
            // app_lunbo_time is in seconds and the flipper wants milliseconds. A value of 3 gives
            // a 3000 ms interval.
            holder.binding.vfAppFlow.flipInterval = data.app_lunbo_time * 1000
            holder.binding.clMain.visible()
            // A single entry stays static; flipping starts only with two or more children.
            if (holder.binding.vfAppFlow.childCount > 1) {
                holder.binding.vfAppFlow.startFlipping()
            } else {
                holder.binding.vfAppFlow.stopFlipping()
            }
        } else {
            holder.binding.clMain.gone()
        }
        // The event carries true when the carousel is hidden because the list is null or empty,
        // and false when it shows.
        EventBus.getDefault().post(
            HomeListCornersEvent(
                jumpAppDataList == null || jumpAppDataList.size <= 0
            )
        )

        holder.setGold(data.gold)

        Log.e("zhangsan", "lockGoldText:" + data.lockGoldText)
        Log.e("zhangsan", "isNeedUpdateBankUI:" + isNeedUpdateBankUI)
        Log.e("zhangsan", "lockGoldText:" + data.money)

        // When lockGoldText is true or the userInfo is unchanged, moneyFlipView keeps its text and
        // only GoldAnimEvent changes it. Otherwise the money value is written straight in without
        // animation.
        if (!data.lockGoldText && isNeedUpdateBankUI) {
            try {
                holder.binding.moneyFlipView.setText(data.money.toString() + StringLabels.getMoneyUnit())
                Log.e("zhangsan", "lockGoldText:" + data.money)
            } catch (e: Throwable) {
                Log.e("zhangsan", "failed:" + e)
                e.printStackTrace()
            }
        }

        // xjhb_money is truncated to an Int, so 12.9 shows as 12. A positive value rewrites
        // goldFlipView only when that integer differs from xjhbMoney. Zero or a negative value
        // always resets it to 0.
        if (!data.lockMoneyText && isNeedUpdateBankUI) {
            try {
                if (data.xjhb_money > 0) {
                    if (holder.xjhbMoney != data.xjhb_money.toInt()) {
                        holder.xjhbMoney = data.xjhb_money.toInt()
                        holder.binding.goldFlipView.setText(holder.xjhbMoney.toString())
                    }
                } else {
                    holder.xjhbMoney = 0
                    holder.binding.goldFlipView.setText(holder.xjhbMoney.toString())
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        if (ClickUtils.shouldShowAd()) {
            // The banner ad is requested again on every bind while shouldShowAd holds.
            holder.binding.bannerAd.loadAd(SplashIdProvider.splashId.toString() + "", "首页" + StringLabels.getAdPositionLabel() + "宝sdk", 1)
        }
        // Keeps the last slot index whose type is "lmkhb". When no slot matches, the loop leaves
        // the previous value, which starts at -1.
        for (i in holder.taskBeans.indices) {
            if (holder.taskBeans[i]?.type == "lmkhb") {
                lmkhbPosition = i
            }
        }
        holder.setYundongRedReady(data.yundong_red_time <= 1)
        // Either a current guide task with no task list yet, or a current task of type 0 or 1,
        // makes the finger guide available.
        if (GuideFingerHelper.getCurrentTask() != null && userInfo.taskBeanList == null) {
            GuideFingerHelper.setAvailable(true)
        }
        val currentTask = GuideFingerHelper.getCurrentTask()
        if (currentTask?.type == 0 || currentTask?.type == 1) {
            GuideFingerHelper.setAvailable(true)
        }
        // Posted on every bind while the head tasks are flagged as loaded, not just once.
        if (userInfo.isHeadTaskLoaded) {
            EventBus.getDefault().post(DataUpdateEvent(1, "", null))
        }
    }

    /**
     * Clears the shared taskGroupMap, empties all four slots, then places each task at its
     * position index. The slot order is left-top, left-bottom, right-top, right-bottom, matching
     * the onClick mapping. A position outside 0..3 is dropped, and when two tasks share a position
     * the later one wins. Each slot is then shown with its icon, tag, text and bounce, or hidden
     * when empty.
     */
    private fun bindTaskList(holder: ViewHolder, userInfo: NewHomeMainUserInfo) {
        taskGroupMap.clear()
        val tasks = userInfo.taskBeanList ?: emptyList()

        for (i in holder.taskBeans.indices) {
            holder.taskBeans[i] = null
        }
        for (task in tasks) {
            val maxSize = holder.taskBeans.size
            // With four slots, a task at position 4 or -1 is skipped here.
            if (task.position < 0 || task.position >= maxSize) continue
            holder.taskBeans[task.position] = task
        }

        val groups = arrayOf(
            holder.binding.taskLayLeftTop,
            holder.binding.taskLayLeftBottom,
            holder.binding.taskLayRightTop,
            holder.binding.taskLayRightBottom
        )
        val times = arrayOf(
            holder.binding.taskTimeLeftTop,
            holder.binding.taskTimeLeftBottom,
            holder.binding.taskTimeRightTop,
            holder.binding.taskTimeRightBottom
        )
        // The icon, text and tag views are looked up inside each task group, so each array lines
        // up index by index with groups.
        val goldIcons = arrayOf(
            groups[0].findViewById<View>(R.id.task_gold_left_top),
            groups[1].findViewById<View>(R.id.task_gold_left_bottom),
            groups[2].findViewById<View>(R.id.task_gold_right_top),
            groups[3].findViewById<View>(R.id.task_gold_right_bottom)
        )
        val goldTexts = arrayOf(
            groups[0].findViewById<TextView>(R.id.task_gold_left_top_desc),
            groups[1].findViewById<TextView>(R.id.task_gold_left_bottom_desc),
            groups[2].findViewById<TextView>(R.id.task_gold_right_top_desc),
            groups[3].findViewById<TextView>(R.id.task_gold_right_bottom_desc)
        )
        val taskTags = arrayOf(
            groups[0].findViewById<View>(R.id.task_gold_left_top_tag),
            groups[1].findViewById<View>(R.id.task_gold_left_bottom_tag),
            groups[2].findViewById<View>(R.id.task_gold_right_top_tag),
            groups[3].findViewById<View>(R.id.task_gold_right_bottom_tag)
        )
        // Recorded per task in taskGroupMap, so other code can find the guide area that belongs to
        // a given task.
        val guideAreas = arrayOf(
            holder.binding.guideLeftTopLay,
            holder.binding.guideLeftBottomLay,
            holder.binding.guideRightTopLay,
            holder.binding.guideRightBottomLay
        )

        for (i in groups.indices) {
            val taskBean = holder.taskBeans[i]
            // A "zfblxj" task in any slot triggers the one-time show tracking.
            if (taskBean?.type == "zfblxj" && !hasShownCashIcon) {
                hasShownCashIcon = true
                EventTracker.getInstance().trackEvent(CommonApplication.instance, "cashicon-show")
            }
            val group = groups.getOrNull(i)
            if (taskBean == null) {
                // An empty slot stops its bounce and becomes invisible, so the other groups keep
                // their positions.
                clearAnimation(group)
                if (group != null && group.visibility != View.INVISIBLE) group.invisible()
                continue
            }
            if (group != null && group.visibility != View.VISIBLE) group.visible()
            taskGroupMap[taskBean] = guideAreas[i]
            holder.taskBeans[i] = taskBean
            groups[i].visible()

            // A positive remaining time means the task is still cooling down
            val isCoolDown = taskBean.times > 0

            // While cooling down the slot shows a countdown instead of the name. times is in
            // seconds, so 90 is formatted from 90000 ms.
            times[i].text = if (isCoolDown) {
                TimeFormatUtils.formatDuration(taskBean.times * 1000)
            } else {
                taskBean.name
            }
            // Only the four known types get their own background; any other type, including
            // "gold", uses the default gold background.
            goldIcons[i].setBackgroundResource(
                when (taskBean.type) {
                    "signed" -> R.mipmap.ic_home_sign_in
                    "lmkhb" -> R.mipmap.ic_xuanfuhongbao_bg
                    "bsjl" -> R.mipmap.ic_xuanfujinbi_step_bg
                    "zfblxj" -> R.mipmap.home_pic_zfb_hb
                    else -> R.mipmap.ic_xuanfujinbi_bg
                }
            )
            // Only "signed" and "lmkhb" show a tag, each with its own image; every other type
            // hides the tag view completely.
            taskTags[i].visibility = when (taskBean.type) {
                "signed" -> {
                    taskTags[i].setBackgroundResource(R.mipmap.ic_home_sign_tag)
                    View.VISIBLE
                }
                "lmkhb" -> {
                    taskTags[i].setBackgroundResource(R.mipmap.ic_xuanfuhongbao_tag)
                    View.VISIBLE
                }
                else -> View.GONE
            }
            // Only "bsjl" slots show an amount, and a null money value shows as empty.
            goldTexts[i].text = if (taskBean.type == "bsjl") (taskBean.money ?: "") else ""
            startBlinkAnimation(holder, groups[i])
        }
    }

    /**
     * The first time the red packet money can be withdrawn, the home is scrolled to the top and a
     * guide points at its entry; a tap on the guide withdraws.
     */
    private fun showRedWithdrawEntryGuide(holder: ViewHolder) {
        // The key is set before the guide is built, so it is offered at most once. A run that ends
        // before the posted block runs, or one where the activity is finishing, still counts as
        // shown.
        if (KvStore.getBoolean("KEY_RED_WITHDRAW_ENTRY_GUIDE", false)) return
        KvStore.putBoolean("KEY_RED_WITHDRAW_ENTRY_GUIDE", true)
        // Announces the guide's start with the position GuideMainUtils reports for the forced
        // withdraw guide.
        EventBus.getDefault().post(
            HomeGuideEvent(GuideMainUtils.getGuidePosition(GuideMainUtils.GuideType.MONEY_FORCE_WITHDRAW_GUIDE), HomeGuideEvent.Status.START)
        )
        // Posted so the target view has been laid out before the guide measures it.
        holder.itemView.post {
            if (activity.isFinishing) return@post
            GuideBuilder().setTargetView(holder.binding.moneyWithdrawLay).setOnVisibilityChangedListener(object : GuideListenerAdapter() {
                override fun onDismiss() {
                    // Dismissing the guide replays a tap on the withdraw money text. That runs the
                    // holder's onClick, which posts MoneyWithDrawEvent, provided
                    // ClickUtils.canClick allows it.
                    holder.binding.withdrawMoneyTv.performClick()
                }
            }).addComponent(RedWithdrawEntryGuide()).createGuide().show(activity)
        }
    }

    /**
     * Gives a task group the holder's shared bounce animation. A view already running that same
     * animation is left alone, so rebinds do not restart its bounce.
     */
    private fun startBlinkAnimation(holder: ViewHolder, view: View?) {
        if (view == null) return
        if (view.animation != null && view.animation == holder.animation) return
        clearAnimation(view)
        if (holder.animation == null) {
            // Arguments are fromX, toX, fromY and toY in pixels, so the view moves 15 px down and
            // back: 500 ms each way, reversing forever.
            val transAnim = TranslateAnimation(
                0f, 0f, 0f, 15f
            )
            transAnim.duration = 500
            transAnim.repeatMode = Animation.REVERSE
            transAnim.repeatCount = Animation.INFINITE
            holder.animation = transAnim
        }
        view.startAnimation(holder.animation)
    }

    private fun clearAnimation(view: View?) {
        view?.clearAnimation()
    }

    /**
     * An installed app is launched. An app listed on the store of the current vendor channel opens
     * that store. Anything else downloads the APK directly after a confirmation.
     */
    private fun handleJumpAppClick(
        holder: ViewHolder,
        inflateView: View?,
        jumpAppDataBean: JumpAppDataBean
    ) {
        val pkgName = jumpAppDataBean.pkg_name ?: ""
        val downloadLink = jumpAppDataBean.down_link ?: ""
        val ydAppId = jumpAppDataBean.yd_app_id
        val installed = AppLaunchUtil.isPackageInstalled(pkgName)
        if (installed) {
            // The entry for an installed app leaves the carousel before launch. A null yd_app_id
            // is passed as 0.
            holder.binding.vfAppFlow.removeView(inflateView)
            AppLaunchUtil.launchAppWithId(pkgName, ydAppId ?: 0)
        } else if ((ChannelChecker.isXiaomi() && jumpAppDataBean.online_xiaomi == true)
            || (ChannelChecker.isHuawei() && jumpAppDataBean.online_huawei == true)
            || (ChannelChecker.isOppo() && jumpAppDataBean.online_oppo == true)
            || (ChannelChecker.isVivo() && jumpAppDataBean.online_vivo == true)
        ) {
            // Only the Xiaomi, Huawei, OPPO and vivo channels reach here, and only when that
            // store's flag is true; a null flag counts as false.
            MarketUtils.jumpToMarket(activity, pkgName, downloadLink)
        } else {
            // Checks the direct-download path in order: activity destroyed, a download already
            // running, then no network, each ending the tap.
            if (activity.isDestroyed) return
            // downloadHelper stays null until the first startAppDownload, so before that this busy
            // check never blocks.
            if (downloadHelper?.isDownloading == true) {
                ToastHelper.show("请等待上个下载完成")
                return
            }
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                ToastHelper.show("当前网络不可用")
                return
            }
            // The download starts only if the user confirms the dialog.
            DialogUtils.showConfirm(
                activity,
                "确定下载该app?"
            ) { startAppDownload(jumpAppDataBean) }
        }
    }

    /**
     * Checks the link and the busy state again, since the state can change while the dialog is
     * open. An empty or null down_link shows a toast and stops.
     */
    private fun startAppDownload(jumpAppDataBean: JumpAppDataBean) {
        if (TextUtils.isEmpty(jumpAppDataBean.down_link)) {
            ToastHelper.show("下载链接为空！")
            return
        }
        downloadHelper = DownloadHelper.getInstance(activity)
        if (downloadHelper?.isDownloading == true) {
            return
        }
        downloadHelper?.let {
            // Every download is saved under the app's own name plus ".apk", whatever package it
            // fetches.
            it.setFileName(AppConfig.appName + ".apk")
            it.setUrl(jumpAppDataBean.down_link)
            // No system download notification is shown for these downloads.
            it.setShowNotification(false)
            it.setDescription(jumpAppDataBean.desc)
            it.setIcon(R.mipmap.auto_app_icon)
            it.start()
        }
    }

    /**
     * The isRegistered guard matters because EventBus throws when the same subscriber is
     * registered twice, and a holder can be attached again.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        Logger.log("MainFlowTopItemViewBinder", "onViewAttachedToWindow  ")
        super.onViewAttachedToWindow(holder)
        if (!EventBus.getDefault().isRegistered(holder))
            EventBus.getDefault().register(holder)
    }

    /**
     * Unregistering on detach means holders that are off screen get no animation events.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        Logger.log("MainFlowTopItemViewBinder", "onViewDetachedFromWindow  ")
        super.onViewDetachedFromWindow(holder)
        if (EventBus.getDefault().isRegistered(holder))
            EventBus.getDefault().unregister(holder)
    }

    /**
     * Kept so later taps can see whether the last download is still running.
     */
    private var downloadHelper: DownloadHelper? = null

    /**
     * Handles every tappable view in the header through one onClick, receives reward callbacks,
     * and subscribes to the two flip-counter events while attached.
     */
    class ViewHolder(val binding: NewHomeMainStepTopLayoutBinding, private val activity: Activity) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener,
        RewardCallback {

        private var signTask: HomeSignTask? = null
        /**
         * Created once by startBlinkAnimation and then shared by all four task groups of this
         * holder.
         */
        var animation: Animation? = null
        /**
         * The last integer written to goldFlipView by the bind, so an unchanged value is not
         * written again.
         */
        var xjhbMoney = 0
        /**
         * The image source last loaded into this holder's disabled reward button.
         */
        var boundKspl100Src: String = ""

        // Lists the characters a flip column passes through; digits wrap from 9 back to 0
        private fun expandCharRange(start: Char, end: Char): List<String> {
            val s = start.code
            val e = end.code
            // Digit pairs count upward and wrap: '3' to '7' gives 3,4,5,6,7, and '8' to '2' gives
            // 8,9,0,1,2.
            if (s == e) return listOf(s.toChar().toString())
            if (s in '0'.code..'9'.code) {
                val digits = mutableListOf<String>()
                if (s <= e) {
                    for (c in s..e) {
                        digits.add(c.toChar().toString())
                    }
                } else {
                    for (c in s..'9'.code) {
                        digits.add(c.toChar().toString())
                    }
                    // When end is not a digit, a digit start only runs up to '9'.
                    if (end >= '0') {
                        for (c in '0'.code..e) {
                            digits.add(c.toChar().toString())
                        }
                    }
                }
                return digits
            }
            // A start that is not a digit, such as '.', gives just two entries: start, then end.
            return listOf(s.toChar().toString(), end.toString())
        }
        /**
         * The userInfo from the last bind. The bind compares against it to detect changes, and the
         * step tap reads its remaining count.
         */
        var userInfo: NewHomeMainUserInfo? = null
        var flowTopListener: FlowTopListener? = null
        /**
         * Four slots in left-top, left-bottom, right-top, right-bottom order. bindTaskList fills
         * them and onClick reads them by the tapped view.
         */
        val taskBeans = arrayOfNulls<MainHeaderTaskBean>(4)

        // Pads both values with leading zeros to equal length and builds one column per character
        private fun buildDigitColumns(
            fromStr: String,
            toStr: String
        ): List<List<String>> {
            val columns = mutableListOf<List<String>>()
            val fromDigits = StringBuilder(fromStr)
            val toDigits = StringBuilder(toStr)

            val fromLen = fromDigits.length
            val toLen = toDigits.length
            if (fromLen > toLen) {
                repeat(fromLen - toLen) {
                    toDigits.insert(0, "0")
                }
            } else if (toLen > fromLen) {
                repeat(toLen - fromLen) {
                    fromDigits.insert(0, "0")
                }
            }

            // For "5.00" to "12.50", "5.00" is padded to "05.00", giving the columns [0,1],
            // [5,6,7,8,9,0,1,2], ["."], [0..5] and ["0"].
            for (i in fromDigits.indices) {
                columns.add(expandCharRange(fromDigits[i], toDigits[i]))
            }

            return columns
        }

        /**
         * Every tappable view sends its taps to this holder's onClick. Both flip counters share
         * one size, weight and color.
         */
        init {
            binding.withdrawTv.setOnClickListener(this)
            binding.withdrawMoneyTv.setOnClickListener(this)
            binding.stepClickView.setOnClickListener(this)
            binding.chbImg.setOnClickListener(this)
            binding.qdImg.setOnClickListener(this)
            binding.chargeImg.setOnClickListener(this)
            binding.taskLayLeftTop.setOnClickListener(this)
            binding.taskLayRightTop.setOnClickListener(this)
            binding.taskLayLeftBottom.setOnClickListener(this)
            binding.taskLayRightBottom.setOnClickListener(this)
            binding.helpTv.setOnClickListener(this)
            binding.sclBgMusic.setOnClickListener(this)
            binding.moneyFlipView.apply {
                setTextSize(16f)
                setBold(true)
                setTextColor(Color.parseColor("#ff985612"))
            }
            binding.goldFlipView.apply {
                setTextSize(16f)
                setBold(true)
                setTextColor(Color.parseColor("#ff985612"))
            }

            binding.howToText.text = "如何${StringLabels.getWithdrawLabel()}"
        }

        /**
         * Drives moneyFlipView with two-decimal values: a change from 1.5 to 2.25 flips "1.50" to
         * "2.25". A last fixed column holds the money unit, or nothing if the unit is null.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onChangeGoldEvent(event: GoldAnimEvent) {
            val fromFull = event.from
            val toFull = event.to
            val numberColumns = mutableListOf<List<String>>()

            val fromFormatted = String.format("%.2f", fromFull.toFloat())
            val toFormatted = String.format("%.2f", toFull.toFloat())

            numberColumns.addAll(buildDigitColumns(fromFormatted, toFormatted))
            numberColumns.add(listOf(StringLabels.getMoneyUnit() ?: ""))

            binding.moneyFlipView.setValues(numberColumns, event.isAnimated)
        }

        /**
         * Drives goldFlipView with whole numbers, truncating fractions. A change from 98 to 102
         * pads to "098" and "102", giving the columns [0,1], [9,0] and [8,9,0,1,2].
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onChangeRedPacketEvent(event: RedPacketAnimEvent) {
            val fromFull = event.from
            val toFull = event.to
            val numberColumns = mutableListOf<List<String>>()

            val fromFormatted = fromFull.toInt().toString()
            val toFormatted = toFull.toInt().toString()

            numberColumns.addAll(buildDigitColumns(fromFormatted, toFormatted))

            binding.goldFlipView.setValues(numberColumns, event.isAnimated)
        }

        override fun onClick(v: View) {
            // The shared click throttle applies to every view before anything else runs.
            if (!ClickUtils.canClick()) {
                return
            }
            val context = itemView.context ?: return
            when (v.id) {
                R.id.withdrawTv -> {
                    val assess = WithdrawFragment.newInstance()
                    assess.attachFinishListener(object : WithdrawFragment.OnFinishListener {
                        override fun onFinish() {
                        }
                    })
                    // The withdraw dialog is shown with HomeActivity's fragment manager, and the
                    // tap is reported both by user type and as a count.
                    assess.show((activity as? HomeActivity)?.supportFragmentManager)

                    AnalyticsReporter.reportUserType(
                        "withdraw-entrance-click",
                        "gold-entrance-click-usertype"
                    )
                    AnalyticsReporter.reportCount(
                        "withdraw-entrance-click",
                        "count-gold-entrance-click"
                    )
                }
                R.id.withdrawMoneyTv -> {
                    EventBus.getDefault().post(MoneyWithDrawEvent())
                    AnalyticsReporter.reportUserType(
                        "withdraw-entrance-click",
                        "redpacket-entrance-click-usertype"
                    )
                    AnalyticsReporter.reportCount(
                        "withdraw-entrance-click",
                        "count-redpacket-entrance-click"
                    )
                }
                // The tapped group's id selects slot 0 to 3 in the same order bindTaskList used. A
                // tap on an empty slot does nothing.
                R.id.task_lay_left_top, R.id.task_lay_left_bottom, R.id.task_lay_right_top, R.id.task_lay_right_bottom -> {
                    var taskTxt = ""
                    val taskBean = when (v.id) {
                        R.id.task_lay_left_top -> {
                            taskBeans.getOrNull(0)
                        }
                        R.id.task_lay_left_bottom -> {
                            taskBeans.getOrNull(1)
                        }
                        R.id.task_lay_right_top -> {
                            taskBeans.getOrNull(2)
                        }
                        R.id.task_lay_right_bottom -> {
                            taskBeans.getOrNull(3)
                        }
                        else -> {
                            null
                        }
                    }
                    if (taskBean == null) {
                        return
                    }
                    // A positive remaining time blocks "gold", "lmkhb", "zfblxj" and "choutixian"
                    // with a toast. "signed" and "bsjl" proceed even while cooling down.
                    val isCoolDownning = taskBean.times > 0
                    when (taskBean.type) {
                        "gold" -> {
                            if (isCoolDownning) {
                                ToastUtils.show("冷却中，请稍后再来!")
                                return
                            }
                            // The reward itself is left to whoever handles YunDongEvent. The
                            // position constant tells it which kind of slot was tapped.
                            EventBus.getDefault().post(
                                YunDongEvent(
                                    taskBean.task_id.toString(),
                                    false,
                                    YunDongEvent.POSITION_RED
                                )
                            )
                            taskTxt = "Goldcoin-click"
                            EventTracker.getInstance().trackEvent(CommonApplication.instance, taskTxt)
                        }
                        "signed" -> {
                            EventBus.getDefault().post(
                                SignTaskEvent(1)
                            )
                            val hasXjhbRecord =
                                flowTopListener?.userInfo?.data?.isXjhb_record == true
                            // Signing and the lottery schedule finger step 1, and the "lmkhb" slot
                            // schedules step 0. Each passes whether the listener's current user
                            // data shows an xjhb record.
                            GuideFingerHelper.scheduleFingerShow(1, hasXjhbRecord)
                            AnalyticsReporter.reportUserType(
                                "homepage-signicon-click",
                                "signicon-click-usertype"
                            )
                        }
                        "lmkhb" -> {
                            if (isCoolDownning) {
                                ToastUtils.show("${StringLabels.getCashRedPacketLabel()}冷却中，请稍后再来!")
                                return
                            }
                            EventBus.getDefault().post(
                                YunDongEvent(
                                    taskBean.task_id.toString(),
                                    false,
                                    YunDongEvent.POSITION_MONEY_RED
                                )
                            )
                            taskTxt = "Redpacketicon-click"
                            EventTracker.getInstance().trackEvent(CommonApplication.instance, taskTxt)
                            val hasXjhbRecord =
                                flowTopListener?.userInfo?.data?.isXjhb_record == true
                            GuideFingerHelper.scheduleFingerShow(0, hasXjhbRecord)
                        }
                        "bsjl" -> {
                            EventBus.getDefault().post(
                                YunDongEvent(
                                    taskBean.task_id.toString(),
                                    false,
                                    YunDongEvent.POSITION_STEP
                                )
                            )
                            taskTxt = "Walkingreward-click"
                            EventTracker.getInstance().trackEvent(CommonApplication.instance, taskTxt)
                        }
                        "zfblxj" -> {
                            if (isCoolDownning) {
                                ToastUtils.show("${StringLabels.getCashRedPacketLabel()}冷却中，请稍后再来!")
                                return
                            }
                            EventTracker.getInstance()
                                .trackClick(CommonApplication.instance, "cashicon-click", "cashicon-click-count(点击次数)")
                            // Cash is claimed through the listener only while the remaining count
                            // is positive; otherwise a daily-limit toast shows.
                            if (taskBean.remain_num > 0) {
                                flowTopListener?.onCashClick(taskBean)
                            } else {
                                ToastUtils.show("今日${StringLabels.getCashLimitLabel()}已达上限，请明日再来~")
                            }
                        }
                        "choutixian" -> {
                            if (isCoolDownning) {
                                ToastUtils.show("冷却中，请稍后再来!")
                                return
                            }
                            AnalyticsReporter.reportCount(
                                "homepage-cash-raffle",
                                "cash-raffle-icon-click"
                            )
                            // The lottery dialog opens through HomeActivity's fragment manager,
                            // and the popup is tracked with a description.
                            val dialog = NineLotteryFragment.newInstance()
                            dialog.showInManager((activity as? HomeActivity)?.supportFragmentManager)
                            val hasXjhbRecord =
                                flowTopListener?.userInfo?.data?.isXjhb_record == true
                            GuideFingerHelper.scheduleFingerShow(1, hasXjhbRecord)
                            EventTracker.trackEventWithDesc(
                                CommonApplication.instance,
                                "homepage-cash-raffle",
                                "homepage-cash-raffle-show",
                                "抽${StringLabels.getLotteryPrizeLabel()}特权弹窗"
                            )
                        }
                    }
                }
                R.id.stepClickView -> {
                    // A missing userInfo or data counts as zero remaining, so the tap shows the
                    // used-up toast.
                    val yundong_red_remain = userInfo?.data?.yundong_red_remain ?: 0
                    if (yundong_red_remain > 0) {
                        EventBus.getDefault().post(
                            YunDongEvent(
                                "",
                                false,
                                YunDongEvent.POSITION_RANDOM_COIN
                            )
                        )
                        val aid = "30yuan-click"
                        EventTracker.getInstance().trackEvent(CommonApplication.instance, aid)
                    } else {
                        ToastUtils.show("次数已用完，请明日再来!")
                    }
                }
                R.id.chb_img -> {
                    // chb_img and charge_img open the same activity and differ only in the
                    // EXTRA_TYPE value they pass.
                    val intent = Intent(context, InnerSplashActivity::class.java)
                    intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 3)
                    context.startActivity(intent)
                }
                R.id.qd_img -> {
                    // Passes the holder's signTask field to the listener.
                    flowTopListener?.onSignClick(signTask)
                }
                R.id.charge_img -> {
                    val intent = Intent(context, InnerSplashActivity::class.java)
                    intent.putExtra(InnerSplashActivity.EXTRA_TYPE, 4)
                    context.startActivity(intent)
                }
                R.id.helpTv -> {
                    flowTopListener?.onHelpClick()
                }
                R.id.scl_bg_music -> {
                    // Inverts the stored setting, so with the default of true the first tap turns
                    // music off. The icon, the stored key and playback are then updated together.
                    val bgMusic = !KvStore.getBoolean("KEY_OPEN_ALL_BG_MUSIC", true)
                    binding.bgMusicIcon.setImageResource(
                        if (bgMusic) R.mipmap.ic_bg_music_open else R.mipmap.ic_bg_music_close
                    )
                    KvStore.putBoolean("KEY_OPEN_ALL_BG_MUSIC", bgMusic)
                    if (bgMusic) {
                        AdManager.playBgMusic()
                    } else {
                        AdManager.stopBgMusic()
                    }
                }
            }
        }

        /**
         * Reward errors are only logged.
         */
        override fun onError(errMsg: String) {
            Logger.log("MainFlowTopItemViewBinder", "errMsg = $errMsg")
        }

        override fun onGoldReceived(goldBean: GoldBean, msg: String) {
            // Once a reward arrives, a refreshed task list is requested 1200 ms later through
            // GetTaskListEvent.
            ThreadUtils.postDelayed(object : DelayedTask {
                override fun run() {
                    EventBus.getDefault().post(GetTaskListEvent())
                }
            }, 1200)
        }

        fun setYundongRedReady(ready: Boolean) {
        }

        /**
         * Fills the shared rectangles in window coordinates, each only while it is still empty and
         * its view has a size. A view at (40, 300) sized 200×80 gives RectF(40, 300, 240, 380).
         * This function never remeasures a filled rectangle, and the first holder to measure sets
         * it for all.
         */
        fun updateWithdrawRects() {
            val tempLocation = IntArray(2)
            if (withdrawRect.isEmpty) {
                val g = binding.withdrawLay
                g.getLocationInWindow(tempLocation)
                if (g.width > 0 && g.height > 0) {
                    withdrawRect.set(
                        tempLocation[0].toFloat(),
                        tempLocation[1].toFloat(),
                        (tempLocation[0] + g.width).toFloat(),
                        (tempLocation[1] + g.height).toFloat()
                    )
                }
            }
            if (moneyWithdrawRect.isEmpty) {
                val g = binding.moneyWithdrawLay
                g.getLocationInWindow(tempLocation)
                if (g.width > 0 && g.height > 0) {
                    moneyWithdrawRect.set(
                        tempLocation[0].toFloat(),
                        tempLocation[1].toFloat(),
                        (tempLocation[0] + g.width).toFloat(),
                        (tempLocation[1] + g.height).toFloat()
                    )
                }
            }
        }

        fun setGold(gold: Int) {
        }
    }

    companion object {
        /**
         * Insertion-ordered map from each placed task to its guide area. bindTaskList clears and
         * rebuilds it on every bind.
         */
        val taskGroupMap = LinkedHashMap<MainHeaderTaskBean, ViewGroup>()

        /**
         * Slot index of the "lmkhb" task, or -1 until a bind finds one.
         */
        var lmkhbPosition = -1
        /** The last image of the video reward button, so a rebind loads it only when it changes. */
        var lastKspl100Src: String = ""
        /**
         * Window-coordinate bounds of the gold withdraw entry. Empty until updateWithdrawRects
         * measures it.
         */
        val withdrawRect = RectF()
        /**
         * Window-coordinate bounds of the red packet withdraw entry, filled the same way.
         */
        val moneyWithdrawRect = RectF()
    }
}
