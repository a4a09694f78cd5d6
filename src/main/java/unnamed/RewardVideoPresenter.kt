/*
 * Gives a name to a reward-video placement based on a callback type and position. After the video
 * finishes, it routes the reward either as an EventBus event or as a double-reward network
 * request. setPosition stores the position, task id, device id and extra value that later calls
 * read. title combines the constructor's type with that stored position. dispatchCallbackEvent
 * clears the global playing flag, takes at most one type-specific action and then records a
 * completion analytics event. For type 2000, setCallback and setPosition must run before
 * dispatchCallbackEvent, because its result comes back only through RewardCallback and its request
 * uses the stored ids.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.garrilix.common.app.AppConfig
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.HomeRewardVideoTaskEvent
import com.garrilix.common.bean.walk.RedPackRewardEvent
import com.garrilix.common.bean.walk.TaskWithdrawEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.AdCloseEvent
import com.garrilix.common.event.AdSwitchEvent
import com.garrilix.common.event.AnswerFreeEnergyEvent
import com.garrilix.common.event.AnswerRequestEvent
import com.garrilix.common.event.ApplyTaskEvent
import com.garrilix.common.event.BrushVideoEvent
import com.garrilix.common.event.CountdownEvent
import com.garrilix.common.event.DailyVideoEvent
import com.garrilix.common.event.EventMessage
import com.garrilix.common.event.ExitAppEvent
import com.garrilix.common.event.GenericRewardEvent
import com.garrilix.common.event.HomeGridEvent
import com.garrilix.common.event.ModuleEvent
import com.garrilix.common.event.ModuleTaskEvent
import com.garrilix.common.event.MusicUnlockEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.event.SleepRecordEvent2
import com.garrilix.common.event.SleepResultEvent
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * callbackType is fixed for the instance and feeds only title and getCallbackType. getModuleName
 * and dispatchCallbackEvent take their own type argument, so a caller can pass a type that differs
 * from this one.
 */
class RewardVideoPresenter(val activity: Activity, private val callbackType: Int) {

    private val tag = RewardVideoPresenter::class.java.simpleName

    /**
     * Receives the outcome of the double-reward request only. Every use goes through a safe call,
     * so while this is null, gold results and errors are dropped without notice.
     */
    private var callback: RewardCallback? = null
    /**
     * Starts at 0 and changes only through setPosition. title and the two getters read it, but
     * getModuleName and dispatchCallbackEvent use their own position argument.
     */
    private var position = 0
    /**
     * Starts as empty, and setPosition turns a null task id into empty, so it is never null. It is
     * read by requestDoubleReward, by the 24002 naming branch and by getTaskId.
     */
    private var taskId = ""
    /**
     * Sent with the double-reward request and never read anywhere else. It stays empty until
     * setPosition supplies a non-null id.
     */
    private var deviceId = ""
    /**
     * Nullable: setPosition stores whatever it receives, null included. Only the 24002 dispatch
     * branch reads it, separately from the String extraValue parameter used by types 21000 and
     * 23000.
     */
    private var extraValue: Int? = 0

    fun setCallback(callback: RewardCallback?) {
        this.callback = callback
    }

    /** 包含可选 extraValue */
    fun setPosition(position: Int, taskId: String?, did: String?, extraValue: Int? = 0) {
        // Every call overwrites all four fields. A call that omits extraValue therefore resets it
        // to 0 instead of keeping an earlier value.
        this.position = position
        this.taskId = taskId ?: ""
        this.deviceId = did ?: ""
        this.extraValue = extraValue
        Logger.info(tag, "Position = ${this.position} taskId = ${this.taskId}")
    }

    /** 无 extraValue 的便捷重载 */
    fun setPositionWithoutExtra(position: Int, taskId: String?, did: String?) {
        // Relies on setPosition's default argument, so any extra value stored earlier is replaced
        // with 0.
        setPosition(position, taskId, did)
    }

    fun postYunDongEvent(callbackType: Int, position: Int) {
        // Posts only when position is 2 and the type is 20090; every other pair does nothing. The
        // arguments decide this, not the constructor type or the stored position.
        if (position == 2 && callbackType == 20090) {
            EventBus.getDefault()
                .post(YunDongEvent("", false, YunDongEvent.POSITION_RANDOM_COIN_SECOND))
        }
    }

    /**
     * Reached only from the type 2000 branch of dispatchCallbackEvent. It reads taskId and
     * deviceId from the fields, so without an earlier setPosition both are sent as empty strings.
     */
    private fun requestDoubleReward() {
        Logger.debug(tag, "---------- did =$deviceId mTaskId = $taskId")
        // When the activity is no longer alive the method returns before any request, so neither
        // RewardCallback method fires.
        if (!ActivityUtils.isActivityAlive(activity)) {
            return
        }
        val goldRequest = GoldRequest(object : ResultCallback<GoldBean?> {
            override fun onSuccess(bean: GoldBean?, code: Int) {
                // A null bean is ignored whatever the code, so in that case neither onGoldReceived
                // nor onError is called.
                if (bean == null) return
                // Only code 200 counts as success. Any other code shows bean.msg as a toast and
                // passes the same text to onError.
                if (code == 200) {
                    // The literal "double" is handed to the callback along with the bean as the
                    // label of this reward path.
                    callback?.onGoldReceived(bean, "double")
                } else {
                    ToastUtils.show(bean.msg)
                    callback?.onError(bean.msg)
                }
            }

            override fun onFailure(errMsg: String, code: Int) {
                // Transport failures ignore errMsg and code and always report the same fixed
                // message.
                callback?.onError("网络错误、请稍后重试")
            }
        })
        // The user id is read from the UserManager singleton when the request is made. The result
        // arrives later through the anonymous ResultCallback above.
        goldRequest.request(UserManager.getInstance().userId, this.deviceId, this.taskId)
    }

    /**
     * Computed on every read from the constructor's type and the stored position, so it changes
     * after each setPosition.
     */
    val title: String
        get() = getModuleName(this.callbackType, this.position)

    /**
     * Matches on the type first and, for types 2000, 5000, 21000 and 24002, on the position as
     * well. The name is fixed text joined with StringLabels pieces. A type or position with no
     * branch leaves the initial empty string; for example, type 1000 with any position other than
     * CARD_FLIP returns "".
     */
    fun getModuleName(callbackType: Int, position: Int): String {
        var moduleName = ""

        when (callbackType) {
            1000 -> {
                if (position == RewardPosition.CARD_FLIP) {
                    moduleName = "翻牌"
                }
            }
            1005 -> {
                moduleName = "答题首页签到"
            }
            1006 -> {
                moduleName = "答题首页免费能量"
            }
            1007 -> {
                moduleName = "答题申请" + StringLabels.getText36();
            }
            1014 -> {
                moduleName = "我的" + StringLabels.getText10() + "申请" + StringLabels.getText36()
            }
            1018 -> {
                moduleName = "每日" + StringLabels.getText11() + "看3次视频"
            }
            1019 -> {
                moduleName =
                    "关闭零门槛" + StringLabels.getText24() + StringLabels.getText27() + "弹窗插屏"
            }

            2000 -> {
                // Three conditional assignments run in turn, and each keeps the previous value
                // unless its own position matches. The result is the plain getText39 text unless
                // the position is NEW_USER_GIFT, BIG_WHEEL or DAILY_DRAW; for example, BIG_WHEEL
                // yields "大转盘" followed by getText39.
                val sText39 = StringLabels.getText39().toString()
                moduleName =
                    if (position == RewardPosition.NEW_USER_GIFT) "新人好礼" + StringLabels.getText39() else sText39
                moduleName =
                    if (position == RewardPosition.BIG_WHEEL) "大转盘" + StringLabels.getText39() else moduleName
                moduleName = if (position == RewardPosition.DAILY_DRAW) "天天抽" + StringLabels.getText24() else moduleName
            }

            4000 -> {
                moduleName = "猜成语"
            }
            4001 -> {
                moduleName = "新人" + StringLabels.getText24() + StringLabels.getText39()
            }
            4002 -> {
                moduleName = "新人" + StringLabels.getText24()
            }

            5000 -> {
                // Branches are tested from the top and the first matching constant wins. A
                // position not listed here leaves the name empty.
                when (position) {
                    RewardPosition.THREE_HOUR_PACKAGE -> {
                        moduleName = StringLabels.getText36() + "界面"
                    }

                    RewardPosition.SCREEN -> {
                        moduleName = (StringLabels.getText36()
                                + "界面")
                    }

                    RewardPosition.CRAZY_QUIZ -> {
                        moduleName = "疯狂答题王"
                    }

                    RewardPosition.IDIOM_GUESS -> {
                        moduleName = "猜成语" + StringLabels.getText14() + "快"
                    }

                    RewardPosition.ADVANCED_SIGN -> {
                        moduleName = "高级签到"
                    }

                    RewardPosition.HOME_FLOAT -> {
                        moduleName = "首页漂浮" + StringLabels.getText24()
                    }

                    RewardPosition.HUNDRED_DAILY -> {
                        moduleName =
                            "百" + StringLabels.getText32() + StringLabels.getText25() + "天天领"
                    }

                    RewardPosition.RANDOM_POPUP -> {
                        moduleName = "随机" + StringLabels.getText36() + "弹窗"
                    }

                    RewardPosition.REWARD_VIDEO_POPUP -> {
                        moduleName =
                            StringLabels.getText36() + "激励视频" + StringLabels.getText11() + "弹窗"
                    }

                    RewardPosition.RANDOM_BANNER -> {
                        moduleName =
                            StringLabels.getText36() + "界面随机" + StringLabels.getText36() + "banner"
                    }

                    RewardPosition.RANDOM_SIGN -> {
                        moduleName =
                            StringLabels.getText36() + "界面随机" + StringLabels.getText36() + "签到"
                    }

                    RewardPosition.THOUSAND_AD_FREE -> {
                        moduleName = "千" + StringLabels.getText32() + "闯关看广告免3关"
                    }

                    RewardPosition.ZERO_DOOR -> {
                        moduleName = "零门槛" + StringLabels.getText24() + StringLabels.getText39()
                    }

                    RewardPosition.DRAW_ENERGY -> {
                        moduleName = "抽道具能量" + StringLabels.getText39()
                    }

                    RewardPosition.DRAW_BUTTON -> {
                        moduleName = "抽道具" + StringLabels.getText30() + "按钮"
                    }

                    RewardPosition.THOUSAND_SIGN -> {
                        moduleName = "千" + StringLabels.getText32() + "闯关签到"
                    }

                    RewardPosition.THOUSAND_QUIZ_PASS -> {
                        moduleName = "千" + StringLabels.getText32() + "闯关答题过关" + StringLabels.getText24()
                    }

                    RewardPosition.CLASSIC_QUIZ -> {
                        moduleName = "经典答题过关" + StringLabels.getText24()
                    }

                    RewardPosition.SPEED_POPUP -> {
                        moduleName = "闯关极速" + StringLabels.getText36() + "弹窗"
                    }

                    RewardPosition.RAIN_HOME -> {
                        moduleName = "" + StringLabels.getText24() + "雨首页-" + StringLabels.getText11()
                    }

                    RewardPosition.RAIN_DOUBLE -> {
                        moduleName =
                            "" + StringLabels.getText29() + StringLabels.getText24() + "雨" + StringLabels.getText21() + StringLabels.getText27()
                    }

                    RewardPosition.RAIN_LEFT -> {
                        moduleName =
                            "" + StringLabels.getText29() + StringLabels.getText24() + "雨" + StringLabels.getText36() + StringLabels.getText27()
                    }

                    RewardPosition.DRAW_SPECIAL -> {
                        moduleName = "抽" + StringLabels.getText36() + "特权"
                    }

                    RewardPosition.RANDOM_BANNER -> {
                        moduleName =
                            "解锁随机" + StringLabels.getText03() + "视频"
                    }

                    RewardPosition.RANDOM_SIGN -> {
                        moduleName =
                            "看视频获得随机" + StringLabels.getText36()
                    }

                    RewardPosition.EXTRA_VIDEO -> {
                        moduleName = "额外" + StringLabels.getText27() + "视频"
                    }

                    RewardPosition.REWARD_VIDEO_POPUP -> {
                        moduleName = StringLabels.getText36() + StringLabels.getText11() + "视频"
                    }

                    RewardPosition.HOME_NOW -> {
                        moduleName = StringLabels.getText36() + "页-立即" + StringLabels.getText14()
                    }

                    RewardPosition.NINE_GRID_SPORT -> {
                        moduleName = "九宫格-运动" + StringLabels.getText24()
                    }

                    RewardPosition.EXTRA_SPORT -> {
                        moduleName = "额外" + StringLabels.getText27() + "-运动" + StringLabels.getText24()
                    }

                    RewardPosition.PRE_REWARD -> {
                        moduleName = StringLabels.getText36() + "前-激励视频"
                    }

                    // Three rain-grab positions share one branch and therefore one name.
                    RewardPosition.RAIN_GRAB, RewardPosition.RAIN_GRAB_SECOND, RewardPosition.RAIN_GRAB_THIRD -> {
                        moduleName = "" + StringLabels.getText24() + "雨抢" + StringLabels.getText24()
                    }

                    RewardPosition.ANSWER_FREE_STAMINA -> {
                        moduleName = "答题页免费增加体力值"
                    }

                    RewardPosition.GROUP_RESULT_INTERSTITIAL -> {
                        moduleName = StringLabels.getText24() + "群结果页插屏"
                    }
                }
            }

            7000 -> {
                moduleName = "流量" + StringLabels.getText33()
            }

            11000 -> { // 保留默认名称
                moduleName = "新人好礼"
            }

            14000 -> {
                moduleName = "" + StringLabels.getText24() + "雨界面"
            }

            // Two types share one name here, although the dispatch method treats them separately.
            15000, 19000 -> {
                moduleName = "随机" + StringLabels.getText24() + StringLabels.getText11()
            }

            16000 -> {
                moduleName = "刷视频" + StringLabels.getText39() + StringLabels.getText29()
            }

            17000 -> {
                moduleName = "退出App" + StringLabels.getText24()
            }

            20010 -> {
                moduleName = StringLabels.getText20() + "宝签到第一次" + StringLabels.getText36()
            }

            20020 -> {
                moduleName = StringLabels.getText20() + "宝签到第二次" + StringLabels.getText36()
            }

            20050 -> {
                moduleName = StringLabels.getText31() + "千" + StringLabels.getText32() + "首页" + StringLabels.getText36()
            }

            20060 -> {
                moduleName = "同城" + StringLabels.getText24() + "群" + StringLabels.getText36()
            }

            20070 -> {
                moduleName = "答题九宫格" + StringLabels.getText30()
            }

            20080 -> {
                moduleName = StringLabels.getText16() + StringLabels.getText25() + "首页九宫格" + StringLabels.getText30()
            }

            20090 -> {
                moduleName = "首页看视频领100" + StringLabels.getText32()
            }

            20120 -> {
                moduleName = "签到明日可" + StringLabels.getText36() + "弹窗后"
            }

            21000 -> {
                // Positions for this type are YunDongEvent constants rather than RewardPosition
                // ones; any other position gives an empty name.
                when (position) {
                    YunDongEvent.POSITION_STEP -> { // 计步
                        moduleName = "步数" + StringLabels.getText33() + StringLabels.getText24()
                    }

                    YunDongEvent.POSITION_MONEY_RED -> {
                        moduleName = "零门槛" + StringLabels.getText24()
                    }

                    YunDongEvent.POSITION_RED -> {
                        moduleName = "运动" + StringLabels.getText24()
                    }

                    YunDongEvent.POSITION_RED_TWICE -> { //二次领取
                        moduleName = "二次领运动" + StringLabels.getText24()
                    }
                }
            }

            22000 -> {
                moduleName = StringLabels.getText24() + "群界面"
            }

            23000 -> {
                moduleName = "零门槛" + StringLabels.getText24()
            }

            23001 -> {
                moduleName = "零门槛" + StringLabels.getText24() + StringLabels.getText39()
            }

            24000 -> {
                moduleName = "每日" + StringLabels.getText11() + StringLabels.getText36()
            }

            24001 -> {
                moduleName = "看视频" + StringLabels.getText36() + StringLabels.getText11()
            }

            24002 -> {
                when (position) {
                    // Positions for type 24002 are raw numbers from 10001 to 10004.
                    10001 -> {
                        // Reads the stored taskId field rather than an argument, so this name
                        // depends on the last setPosition call. Only the exact id "take_newer_red"
                        // selects the first text.
                        moduleName = if (TextUtils.equals(taskId, "take_newer_red")) {
                            ("新人好礼群领新人" + StringLabels.getText24())
                        } else {
                            "新人好礼群领" + StringLabels.getText24()
                        }
                    }

                    10002 -> {
                        moduleName = "同城" + StringLabels.getText24() + "群" + "领" + StringLabels.getText24()
                    }

                    10003 -> {
                        moduleName = "拼手速群" + "领" + StringLabels.getText24()
                    }

                    10004 -> {
                        moduleName = "拼运气群" + "群领" + StringLabels.getText24()
                    }
                }
            }

            24100 -> {
                moduleName = "睡眠记录功能解锁"
            }

            24101 -> {
                moduleName = "睡眠记录结果解锁"
            }

            24201 -> {
                moduleName = "音乐冥想解锁"
            }
        }

        // Logs every lookup, including ones that produce an empty name.
        Log.d(tag, "setModuleType  module_type = $moduleName callBackType = $callbackType")
        return moduleName
    }

    fun getTaskId(): String {
        return this.taskId
    }

    fun getPosition(): Int {
        return this.position
    }

    fun getCallbackType(): Int {
        return this.callbackType
    }

    /**
     * Called once a reward video has completed. The type and position come from the arguments, and
     * the instance's fields are used only where a branch reads them (2000 and 24002). A type with
     * no branch posts nothing but still reaches the analytics call at the end.
     */
    fun dispatchCallbackEvent(
        callbackType: Int,
        position: Int,
        taskId: String,
        extraValue: String?
    ) {
        // Cleared before any branch runs, so the flag is reset even for unmatched types and when
        // requestDoubleReward returns early.
        AppConfig.instance.setRewardVideoPlaying(false)
        Logger.debug(tag, "setCallback type = $callbackType mPosition = $position")
        when (callbackType) {
            1005 -> { // 答题首页签到
                EventBus.getDefault().post(
                    CountdownEvent(
                        taskId,
                        position
                    )
                )
            }

            1006 -> { // 答题首页免费能量
                EventBus.getDefault().post(AnswerFreeEnergyEvent(taskId, position))
            }

            1007 -> { // 答题申请
                EventBus.getDefault().post(
                    AnswerRequestEvent(
                        taskId,
                        position
                    )
                )
            }

            1014 -> {
                EventBus.getDefault().post(ApplyTaskEvent(taskId, position))
            }

            1018 -> {
                EventBus.getDefault().post(DailyVideoEvent(taskId, position))
            }

            // The only branch that posts no event; the reward is delivered asynchronously through
            // RewardCallback instead.
            2000 -> requestDoubleReward() // 领取双倍奖励

            4000 -> {
                EventBus.getDefault().post(EventMessage(EventMessage.TYPE_GUESS_IDIOM, position))
            }

            // Nine types share AdCloseEvent, and the taskId and position are passed unchanged.
            4001, 4002, 20010, 20020, 20050, 20060, 20070, 20080, 20120 -> {
                EventBus.getDefault().post(
                    AdCloseEvent(
                        taskId,
                        position
                    )
                )
            }

            5000 -> {
                // Types 5000 and 7000 use their own type number as the EventMessage type. Type
                // 4000 uses TYPE_GUESS_IDIOM instead.
                EventBus.getDefault().post(EventMessage(5000, position))
            }

            7000 -> {
                EventBus.getDefault().post(EventMessage(7000, position))
            }

            8000 -> {
                EventBus.getDefault().post(ModuleEvent(position))
            }

            9000 -> {
                // Ignores taskId and position and posts a RewardPosition built from constant
                // values.
                EventBus.getDefault().post(
                    RewardPosition(
                        true, "ad",
                        RewardPosition.DEFAULT_POSITION, ""
                    )
                )
            }

            11000 -> {
                // 11000 posts false and 11001 posts true; neither uses taskId or position.
                EventBus.getDefault().post(AdSwitchEvent(false))
            }

            11001 -> {
                EventBus.getDefault().post(AdSwitchEvent(true))
            }

            12000, 13000, 14000, 18000 -> {
                EventBus.getDefault().post(
                    GenericRewardEvent(taskId, position)
                )
            }

            16000 -> {
                // Only the position varies; the other two arguments are constant.
                EventBus.getDefault().post(BrushVideoEvent(position, 1, true));
            }

            17000 -> {
                EventBus.getDefault().post(ExitAppEvent());
            }

            19000 -> {
                EventBus.getDefault().post(
                    RedPackRewardEvent(
                        position,
                        "adReward"
                    )
                )
            }

            20000 -> {
                // Ignores position and always sends POSITION_FLOW_REWARD_TASK with the count 1.
                EventBus.getDefault().post(
                    HomeRewardVideoTaskEvent(taskId, HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1)
                )
            }

            20090 -> {
                // Ignores every argument and posts fixed values.
                EventBus.getDefault().post(HomeGridEvent(0, 1, null))
            }

            // A null extraValue is replaced with "0", so the event always carries a string.
            21000, 23000 -> EventBus.getDefault().post(
                YunDongEvent(
                    taskId,
                    true,
                    position,
                    extraValue ?: "0"
                )
            )

            22000 -> {
                // Posts two events for one type, with GenericRewardEvent going out before
                // HomeRewardVideoTaskEvent.
                EventBus.getDefault().post(GenericRewardEvent(taskId, position))
                EventBus.getDefault().post(
                    HomeRewardVideoTaskEvent(taskId, HomeRewardVideoTaskEvent.POSITION_FLOW_REWARD_TASK, 1)
                )
            }

            24000 -> {
                // Sends the position as the first value.
                EventBus.getDefault().post(TaskWithdrawEvent(position, taskId))
            }

            24001 -> {
                // Unlike 24000, sends the type number itself (24001) in place of a position, with
                // the same taskId.
                EventBus.getDefault().post(TaskWithdrawEvent(callbackType, taskId))
            }

            24002 -> {
                // Uses the Int? field set by setPosition, not the String extraValue parameter of
                // this method.
                EventBus.getDefault().post(
                    ModuleTaskEvent(
                        24002,
                        position,
                        taskId,
                        this.extraValue
                    )
                )
            }

            24100 -> {
                // The sleep and music unlock events carry no data, so taskId and position are not
                // used for types 24100 to 24201.
                EventBus.getDefault().post(SleepRecordEvent2())
            }

            24101 -> {
                EventBus.getDefault().post(SleepResultEvent())
            }

            24201 -> {
                EventBus.getDefault().post(MusicUnlockEvent())
            }
        }

        // Runs on every call whatever the branch, including type 2000, whose request may still be
        // pending or may fail. The label is "old" or "new" depending on
        // SplashIdProvider.isOldUser().
        AnalyticsTracker2.getInstance().onEvent(
            AppConfig.instance,
            "count_reward_video_play_complete",
            if (SplashIdProvider.isOldUser()) "old" else "new"
        )
        Logger.debug(tag, "rewardVideoAd Callback")
    }
}
