/*
 * Runs a group chat screen. Page data from ChatGroupViewModel is turned into typed list items for
 * a MultiTypeAdapter, and more items keep arriving from random-message, feed, next-envelope and
 * reply requests, each through its own LiveData observer. A tap on a red envelope passes
 * checkRedEnvelopeOpenableFor and then goes to a direct take, an ad transition dialog or a
 * newer-envelope expiry check; the results mark the item's status and open a result page or an
 * amount dialog. Most of the flow hangs on shared fields: messageList (given to the adapter),
 * currentRedEnvelope, redRequesting, randomMsgEnabled, canAutoScroll and pendingRefresh. initView
 * registers EventBus, the result launcher, the network receiver and the list before initData binds
 * the layout, and the first onResume sends the first page request.
 */
package com.garrilix.feed.chat_group.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.garrilix.common.dialog.ADTransitionDialog
import com.garrilix.common.event.ModuleTaskEvent
import com.garrilix.common.event.RefreshEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.HomeViewModel
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ActivityUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.DateUtils
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.bean.ChatGroupFeedMessageBean
import com.garrilix.feed.chat_group.bean.ChatGroupGetNextRedBean
import com.garrilix.feed.chat_group.bean.ChatGroupMessageBackBean
import com.garrilix.feed.chat_group.bean.ChatGroupMessageBean
import com.garrilix.feed.chat_group.bean.ChatGroupNewerRedExpireBean
import com.garrilix.feed.chat_group.bean.ChatGroupPageBean
import com.garrilix.feed.chat_group.bean.ChatGroupPageRefreshBean
import com.garrilix.feed.chat_group.bean.ChatGroupRandomMessageBean
import com.garrilix.feed.chat_group.bean.ChatGroupResultBean
import com.garrilix.feed.chat_group.bean.MessageLeftADBean
import com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.feed.chat_group.bean.MessageLeftTextBean
import com.garrilix.feed.chat_group.bean.MessageRightTextBean
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupInputDialog
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupRedArrivedDialog
import com.garrilix.feed.databinding.FragmentChatGroupBinding
import com.garrilix.feed.helper.WithdrawEntryHelper
import com.garrilix.feed.ui.fragment.NineLotteryFragment
import com.garrilix.feed.viewmodel.ChatGroupViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.drakeet.multitype.MultiTypeAdapter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLauncher
import unnamed.AppConfigHolder
import unnamed.ChatGroupAdBinder
import unnamed.ChatGroupFragment_RedBinder
import unnamed.ChatGroupLeftTextBinder
import unnamed.ChatGroupRightTextBinder
import unnamed.CpAdType
import unnamed.DensityUtils
import unnamed.KvStore
import unnamed.LogUtil
import unnamed.NetworkReceiver
import unnamed.RedEnvelopeListener
import unnamed.StatusBarHelper
import unnamed.UserManager
import unnamed.ViewHeightUtils

/**
 * Also implements HomeViewModel, so initData can set the fragment itself as binding.listener and
 * the layout can call onReload.
 */
class ChatGroupFragment : BaseVmDbFragment<ChatGroupViewModel, FragmentChatGroupBinding>(),
    HomeViewModel {

    companion object {
        private const val TAG = "ChatGroupFragment"

        /**
         * groupType value of the speed-grab group: only this group runs a per-second countdown on
         * the open envelope, asks for the next envelope when it ends, and always sends "2" with
         * random-message requests.
         */
        private const val TYPE_SPELL_SPEED = 3
    }

    private val mAdapter by lazy { MultiTypeAdapter() }
    private var pageBean: ChatGroupPageBean? = null

    /**
     * Tears down in the reverse order of initView: it dismisses any loading dialog, stops the
     * random-message timer and the countdown, and removes the EventBus subscription and the
     * network receiver before the view goes away.
     */
    override fun onDestroyView() {
        DialogUtils.dismiss()
        spellSpeedJob?.takeUnless { it.isCancelled }?.cancel()
        randomMsgJob?.takeUnless { it.isCancelled }?.cancel()
        EventBus.getDefault().takeIf { it.isRegistered(this) }?.unregister(this)
        mActivity?.unregisterReceiver(networkReceiver)
        super.onDestroyView()
    }

    /**
     * The first onResume sends the initial page request with position 1; later resumes only
     * restart the random-message timer.
     */
    private var firstResume = true
    /**
     * Set when a take result arrives while the fragment is not resumed; onResume then opens the
     * result page from the ViewModel's last takeRedEnvelopeResult.
     */
    private var resultPendingOnResume = false

    private val binding: FragmentChatGroupBinding
        get() = mDatabind

    /**
     * Read by initArguments and stays -1 when no argument is given; values 1, 2 and
     * TYPE_SPELL_SPEED each change how envelopes and random messages behave.
     */
    private var groupType: Int? = -1
    private var groupName: String? = ""

    override fun layoutId(): Int = R.layout.fragment_chat_group


    /**
     * The list that every loader appends to and that is handed to the adapter as its items, so
     * adapter positions are positions in this list.
     */
    private var messageList: MutableList<Any>? = ArrayList()
    private val gson by lazy { Gson() }
    /**
     * Holds the balance and withdraw task counters; refreshPage copies them from pageBean, and
     * onRefreshBeanLoaded replaces the whole object.
     */
    private var refreshBean: ChatGroupPageRefreshBean? = ChatGroupPageRefreshBean()

    /**
     * Runs from the pageData observer, only on Status.SUCCESS. Action type 1 clears the list and
     * rebuilds it; type 2 converts the new messages into a separate list and inserts it at index 0
     * when pullMoreAddPosition is 1, otherwise at the end. Example: 10 items on screen, 3 older
     * messages with pullMoreAddPosition 1 go to indices 0 to 2, and position becomes 2.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun refreshPage() {
        binding.refreshLayout.apply {
            setEnabledRefresh(true)
            setRefreshing(false)
        }
        binding.tvTitle.text = "$groupName(${pageBean?.people_num})"
        refreshBean?.apply {
            user_money = pageBean?.user_money
            ew_tx_task?.apply {
                sy_dk_num = pageBean?.sy_dk_num
                user_video_num = pageBean?.user_video_num
                video_num = pageBean?.video_num
                has_de_tx = pageBean?.has_de_tx
            }
            hb_tx_task = pageBean?.hb_tx_task
        }
        // Runs after refreshBean takes the new counters, so the progress bar and userMoney show
        // this page's values.
        updateWithdrawProgress()
        var position = 0
        when (pageBean?.pageActionType) {
            1 -> {
                messageList?.clear()
                val list = pageBean?.list
                if (!list.isNullOrEmpty()) {
                    list.forEach {
                        messageList = addMessageToList(it, messageList!!)
                    }
                }
            }

            2 -> {
                // A new type 1 message is a fresh envelope, so the envelope still open in the list
                // is shown as all taken before the new one is added.
                if (pageBean?.list?.indexOfFirst { it.type == 1 } != -1) {
                    markLastRedFinished()
                }
                var messages: MutableList<Any>? = ArrayList()
                val list = pageBean?.list
                if (!list.isNullOrEmpty()) {
                    list.forEach { msgBean ->
                        messages = addMessageToList(msgBean, messages!!)
                    }
                    val size = messages?.size ?: 0
                    if (size > 0) {
                        position = size - 1
                        messageList?.addAll(
                            if (pageBean?.pullMoreAddPosition == 1) 0 else mAdapter.items.size,
                            messages!!
                        )
                    }
                }
            }
        }
        // Insertions may have shifted positions, so the whole list is redrawn instead of notifying
        // ranges.
        mAdapter.apply {
            items = messageList!!
            notifyDataSetChanged()
        }
        when (pageBean?.pageActionType) {
            1 -> {
                if (pageBean?.finish == true) {
                    ToastHelper.showToast(
                        getString(
                            R.string.chat_group_tip_red_run_out, StringLabels.redPacket()
                        )
                    )
                }

                binding.rvMessage.smoothScrollToPosition((messageList?.size ?: 0) - 1)

                // Groups other than 1 had randomMsgEnabled set in initView and start at once.
                // Group 1 holds random messages back for 10 seconds through randomMsgRunnable when
                // a newer envelope (hb_type 3 or 4) is in the list; otherwise it enables them now.
                if (groupType != 1) {
                    startDelayOneRandomMessage(6)
                } else {
                    if (hasRedEnvelopeOfType(intArrayOf(3, 4))) {
                        pendingDelayedPost = true
                    } else {
                        randomMsgEnabled = true
                        startDelayOneRandomMessage(5)
                    }
                    if (pendingDelayedPost) {
                        // 存在新人红包时延迟开始随机消息
                        pendingDelayedPost = false
                        binding.rvMessage.postDelayed(randomMsgRunnable, 10 * 1000L)
                    }
                }
            }

            // Jumps without animation to the last inserted item, which for a top insert keeps the
            // old first message just below the viewport.
            2 -> binding.rvMessage.scrollToPosition(position)
        }
        // 拼手速群异步任务开启
        val hasActiveRed = pageBean?.list?.indexOfFirst { it.type == 1 }
        if (groupType == TYPE_SPELL_SPEED && hasActiveRed != -1) {
            goCountDownForSpellSpeedGroup()
        }

        // When the entry ad switch is 1, an interaction ad is shown if DateUtils.isSameDay(66) is
        // false or nothing was stored yet, and then the current date is written under
        // KEY_ENTER_CHAT_GROUP.
        if (pageBean?.cpad_switch_mrscjrhbqym == 1 &&
            (!DateUtils.isSameDay(66)
                    || TextUtils.isEmpty(KvStore.getString("KEY_ENTER_CHAT_GROUP", "")))
        ) {
            AdLauncher.showInteractionAd(mActivity, 10020)
            val currentInfo = DateUtils.getCurrentDate()
            KvStore.putString("KEY_ENTER_CHAT_GROUP", currentInfo)
        }
    }

    /**
     * Threshold seen last in this fragment instance; it starts at 0, so the first reward check in
     * each instance resets the stored count.
     */
    private var backFromResultNum: Int = 0
    /**
     * Counts returns from the result page in KvStore and shows an interaction ad when the count
     * reaches cpad_switch_reward_run_view. Example: threshold 3 and stored count 1 gives 2, which
     * is saved; the next return gives 3, the ad shows and 0 is saved. A threshold of 0 or less
     * turns this off.
     */
    private fun showCpadReward() {
        val curBackFromResultNum = pageBean?.cpad_switch_reward_run_view ?: 0
        if (curBackFromResultNum > 0) {
            var backFromResultCount = KvStore.getInt("KEY_CHAT_GROUP_BACK_FROM_RESULT_COUNT", 0)
            if (backFromResultNum != curBackFromResultNum) {
                backFromResultNum = curBackFromResultNum
                backFromResultCount = 0
            }
            backFromResultCount++
            LogUtil.d(TAG, "back_from_count=$backFromResultCount  curBackFromResultNum=$curBackFromResultNum")
            if (backFromResultCount >= curBackFromResultNum) {
                AdLauncher.showInteractionAd(mActivity, 10015)
                backFromResultCount = 0
            }
            KvStore.putInt("KEY_CHAT_GROUP_BACK_FROM_RESULT_COUNT", backFromResultCount)
        }
    }

    /**
     * Gate checked by startDelayOneRandomMessage; set in initView for groups other than 1, and for
     * group 1 set once newer-envelope handling allows it.
     */
    private var randomMsgEnabled = false

    /**
     * Posted on rvMessage with a delay in refreshPage and removed when a newer envelope is opened,
     * so the delayed start only happens if the user leaves that envelope alone.
     */
    private val randomMsgRunnable = Runnable {
        randomMsgEnabled = true
        startDelayOneRandomMessage(1)
    }

    private var randomMsgJob: Job? = null

    private var spellSpeedJob: Job? = null
    private var pendingDelayedPost: Boolean = false

    /**
     * True while a group 1 or 2 take is in progress; it makes random-message requests send "2" as
     * their second argument, and is cleared by the take result, expiry or a newer-envelope result.
     */
    @Volatile
    private var redRequesting = false

    /**
     * The position argument only marks the caller in the log. After the guards it cancels any
     * earlier timer, so only one random message is ever waiting. It then waits ad_msg_rate seconds
     * (5 when missing, so 8 gives 8000 ms) before requesting. onRandomMessageLoaded calls this
     * again, which keeps a steady loop of messages while the page is visible.
     */
    @Synchronized
    private fun startDelayOneRandomMessage(position: Int) {
        if (mActivity == null) {
            return
        }
        LogUtil.d(TAG, "start_one_random_message_call_position:$position")
        LogUtil.d(
            TAG,
            "start_one_random_message:${mViewModel.isOneRandomInProgress()} ${mViewModel.pageData.value?.data != null}   isVisible=${isVisible}  isResumed=${isResumed} isHidden=${isHidden}${ActivityUtils.isActivityVisible(mActivity!!)}  $randomMsgEnabled"
        )
        // Every condition must hold: view alive, no random request in flight, page data loaded,
        // fragment and activity visible, and the gate open.
        if (isPageDestroyed() || mViewModel.isOneRandomInProgress() || mViewModel.pageData.value?.data == null || !isVisible || !ActivityUtils.isActivityVisible(mActivity!!) || !randomMsgEnabled) {
            return
        }
        if (randomMsgJob?.isCancelled == false || randomMsgJob?.isCompleted == false || randomMsgJob?.isActive == true) {
            randomMsgJob?.cancel()
        }
        randomMsgJob = lifecycleScope.launch {
            delay((pageBean?.ad_msg_rate ?: 5) * 1000L)
            // Checked again after the delay because the fragment may have been hidden or destroyed
            // while waiting.
            if (isVisible && !isPageDestroyed()) {
                mViewModel.requestOneRandomMessage(
                    groupType.toString(),
                    if (redRequesting) {
                        "2"
                    } else {
                        if (groupType == TYPE_SPELL_SPEED) "2" else "0"
                    }
                )
            }
        }
    }

    /**
     * Scans every adapter item and returns true if any envelope's hb_type is in types; an empty
     * list gives false.
     */
    @Synchronized
    private fun hasRedEnvelopeOfType(types: IntArray): Boolean {
        var hasType = false
        for (i in 0 until mAdapter.items.size) {
            val item = mAdapter.items[i]
            val bean = item as? MessageLeftRedEnvelopeBean
            if (null != bean) {
                types.forEach { type ->
                    if (bean.hb_type == type) {
                        hasType = true
                    }
                }
            }
        }
        return hasType
    }

    /**
     * Publishes the balance to userMoney first, then hides the progress block when has_de_tx is 1
     * or video_num is 0. Otherwise the bar is filled with the watched videos against the required
     * ones, for example 2 of 5 shows "2/5".
     */
    @SuppressLint("SetTextI18n")
    private fun updateWithdrawProgress() {
        mViewModel.userMoney.value = refreshBean?.user_money.toString()
        if (refreshBean?.ew_tx_task?.has_de_tx == 1) {
            binding.includeMoneyWithdrawProgress.root.gone()
            return
        }
        val video_num = refreshBean?.ew_tx_task?.video_num ?: 0
        val user_video_num = refreshBean?.ew_tx_task?.user_video_num ?: 0
        if (video_num > 0) {
            binding.includeMoneyWithdrawProgress.apply {
                if (root.visibility != View.VISIBLE) {
                    root.visible()
                }
                progressBar.apply {
                    max = video_num
                    progress = user_video_num
                }
                tvProgress.text = "${progressBar.progress}/${progressBar.max}"
            }
        } else {
            binding.includeMoneyWithdrawProgress.root.gone()
        }
    }


    /**
     * Makes the status bar transparent and sizes the flStatusBar spacer to its height, so the
     * content starts below it.
     */
    private fun setupStatusBar() {
        StatusBarHelper.setTransparent(activity)
        ViewHeightUtils.setHeight(binding.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
    }

    /**
     * Set by the amount dialog's second callback; the next loaded refresh bean then starts
     * withdraw with the reloaded balance and counters.
     */
    private var withdrawAfterReload = false

    /**
     * Observer of pageRefresh. A null bean is ignored, and any pending withdraw waits for the next
     * non-null one.
     */
    private fun onRefreshBeanLoaded(bean: ChatGroupPageRefreshBean?) {
        if (isPageDestroyed()) return
        bean?.also {
            refreshBean = it
            updateWithdrawProgress()
            if (withdrawAfterReload) {
                withdrawAfterReload = false
                mDatabind.click?.withdraw()
            }
        }
    }

    /**
     * Pull-to-refresh handler; it requests page data with "2" as the position, and the answer
     * comes back through the pageData observer into refreshPage.
     */
    private fun onRefresh() {
        if (isPageDestroyed()) return
        requestNextMessage(2)
    }

    /**
     * Registered in initView; startResultPage does nothing while it is null.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Only RESULT_OK is handled. The amount extra defaults to "0.00", and toPlainString keeps it
     * out of exponent notation. When a newer or speed-group result was pending, the dialog is also
     * asked to send a new message.
     */
    private fun onActivityResultReceived(result: ActivityResult) {
        // 2、根据业务来处理返回结果
        if (result.resultCode == Activity.RESULT_OK) {
            val getMoney =
                BigDecimal(
                    result.data?.getStringExtra("chat_group_get_money")
                        ?: "0.00"
                ).toPlainString()
            if (newerRedPending) {
                newerRedPending = false
                showRedArrivedDialog(getMoney, true, true)
            } else {
                showRedArrivedDialog(getMoney, backFromResultPage = true)
            }
        }
    }

    /**
     * Counts non-ad items inserted since the last feed request; the adapter observer compares it
     * with appear_ad_msg_num.
     */
    private var insertMsgCount: Int = 0

    /**
     * Turns a generic message into the typed bean that the adapter binders expect: Gson serializes
     * it and reads it back as the class chosen by type (1 envelope, 2 left text, 3 right text, 4
     * ad). Envelopes are forced to hb_status 1, meaning open, and every bean gets groupType. A
     * parse failure is swallowed by runCatching and nothing is added. The given list is changed in
     * place and returned; a null bean returns null.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun addMessageToList(bean: ChatGroupMessageBean?, list: MutableList<Any>): MutableList<Any>? {
        if (null == bean) {
            return null
        }
        if (bean.type == 1) {
            bean.hb_status = 1
        }
        bean.group_type = groupType
        val str = gson.toJson(bean)
        val type = when (bean.type) {
            1 -> MessageLeftRedEnvelopeBean::class.java

            2 -> MessageLeftTextBean::class.java

            3 -> MessageRightTextBean::class.java

            4 -> MessageLeftADBean::class.java

            else -> Any::class.java
        }
        runCatching {
            val itemBean = gson.fromJson(str, type)
            list.add(itemBean)
        }
        return list
    }

    private var inputDialog: BasePopupView? = null

    /**
     * The envelope last tapped; take, expiry and newer-envelope results all update this bean.
     */
    private var currentRedEnvelope: MessageLeftRedEnvelopeBean? = null

    /**
     * 是否为新人红包待处理状态
     */
    private var newerRedPending = false

    /**
     * Only groups 1 and 2. The first adapter envelope still open (hb_status 1) gets status 5, the
     * all-taken state, and the search stops there, so at most one item changes per call.
     */
    private fun markLastRedFinished() {
        if (groupType != 1 && groupType != 2) return
        LogUtil.d(TAG, "finish_took_last_red start")
        val itemCount = mAdapter.items.size
        for (i in 0 until itemCount) {
            val item = mAdapter.items[i]
            if (item is MessageLeftRedEnvelopeBean) {
                if (item.hb_status == 1) {
                    LogUtil.d(TAG, "finish_took_last_red position=$i")
                    updateRedEnvelopeStatus(mAdapter.items[i] as MessageLeftRedEnvelopeBean, value = 5)
                    break
                }
            }
        }
    }

    /**
     * Passed to the envelope binder. Each tap is checked, recorded as currentRedEnvelope, and sent
     * down one of three paths: a direct take, an ad dialog followed by a take, or a newer-envelope
     * expiry check.
     */
    private val groupRedEnvelopeListener: RedEnvelopeListener = object : RedEnvelopeListener() {
        override fun openRedEnvelope(redEnvelopeBean: MessageLeftRedEnvelopeBean) {
            if (isPageDestroyed()) return
            if (!checkRedEnvelopeOpenableFor(redEnvelopeBean)) {
                return
            }
            currentRedEnvelope = redEnvelopeBean
            // Groups 1 and 2 cancel the pending random request only on the first tap of a take,
            // and then mark the take in progress.
            if (groupType == 1 || groupType == 2) {
                if (!redRequesting) {
                    mViewModel.cancelOneRandomRequest()
                }
                redRequesting = true
            }

            val isNewer =
                redEnvelopeBean.hb_type == 3 || redEnvelopeBean.hb_type == 4

            LogUtil.d(TAG, "is_newer:$isNewer  red_type:${redEnvelopeBean.hb_type}")

            // In group 1 a newer envelope stops the delayed random-message start. hb_type 4 goes
            // straight to the expiry check without any ad dialog.
            if (groupType == 1) {
                if (isNewer) {
                    binding.rvMessage.removeCallbacks(randomMsgRunnable)
                    if (redEnvelopeBean.hb_type == 4) {
                        checkNewerRedExpire(1)
                        return
                    }
                }
            } else if (groupType == TYPE_SPELL_SPEED) {
                // 当前为拼手速，所有领取操作都停止倒计时
                if (spellSpeedJob?.isCancelled == false || spellSpeedJob?.isCompleted == false || spellSpeedJob?.isActive == true) {
                    spellSpeedJob?.cancel()
                }
            }
            // hb_type 1 and 3 first show the ad transition dialog; after it, a newer envelope is
            // checked for expiry and any other is taken. Of the rest, hb_type 2 with ad_status 1
            // shows the 5-second ad tip before the take, and anything else is taken directly.
            when (redEnvelopeBean.hb_type) {
                1, 3 ->
                    ADTransitionDialog.show(mActivity) {
                        if (isNewer) {
                            checkNewerRedExpire(1)
                        } else {
                            grabRedEnvelope(2)
                        }
                    }

                else -> {
                    if (redEnvelopeBean.hb_type == 2 && redEnvelopeBean.ad_status == 1) {
                        ADTransitionDialog.showTip(
                            mActivity, "观看5s广告即可${StringLabels.claim()}"
                        ) {
                            grabRedEnvelope(1)
                        }
                        return
                    }
                    grabRedEnvelope(2)
                }
            }
        }
    }

    /**
     * Set by onSendClick(1); the next showInputDialog call builds a new dialog instead of toggling
     * the old one.
     */
    private var forceShowInput = false
    private fun showInputDialog() {
        inputDialog?.requestFocus()
        // An existing dialog is toggled: closed when shown, shown again when closed;
        // forceShowInput (set by sendType 1) makes the next call build a fresh dialog instead.
        if (inputDialog != null && !forceShowInput) {
            if (inputDialog?.isShow == true) {
                inputDialog?.dismiss()
            } else {
                inputDialog?.show()
            }
        } else {
            forceShowInput = false
            // The first callback gets the typed text: it activates the send button when the text
            // is not empty and stores the trimmed text in placeholderText. The second sends
            // through onSendClick(2).
            inputDialog = ChatGroupInputDialog.create(activity, {
                binding.includeInput.tvSend.isActivated = !TextUtils.isEmpty(it)
                mViewModel.placeholderText.value = it.trim()
            }) {
                mDatabind.click?.onSendClick(2)
                LogUtil.d(TAG, "send_content:$it")
            }
        }
    }

    /**
     * Window y of the money area, measured once while it is 0 or less and saved under
     * KEY_CHAT_GROUP_MONEY_REGION_TOP; the amount dialog gets it as a position.
     */
    private var moneyRegionTop: Int = 0

    /**
     * The first callback passed to the dialog reloads the page, shows the small-envelope ad after
     * an hb_type 2 take, runs the reward count after a return from the result page, and, when a
     * new message is wanted, resumes random messages in group 1 or asks for the next envelope in
     * the speed group.
     */
    private fun showRedArrivedDialog(
        grabMoney: String,
        mNeedSendNewMsg: Boolean? = false,
        backFromResultPage: Boolean? = false
    ) {
        if (moneyRegionTop <= 0) {
            val location = intArrayOf(0, 0)
            binding.includeMoney.root.getLocationInWindow(location)
            moneyRegionTop = location[1]
            KvStore.putInt("KEY_CHAT_GROUP_MONEY_REGION_TOP", moneyRegionTop)
            LogUtil.d(
                TAG,
                "money_region_x:" + "${DensityUtils.px2dp(location[0])},y:${DensityUtils.px2dp(location[1])}"
            )
        }
        ChatGroupRedArrivedDialog.show(
            mActivity,
            refreshBean?.user_money ?: "0.00",
            grabMoney,
            moneyRegionTop,
            {
                reloadPage()
                if (currentRedEnvelope?.hb_type == 2) {
                    showSmallRedPacketAd()
                }

                if (backFromResultPage == true) {
                    showCpadReward()
                }
                if (mNeedSendNewMsg == true) {
                    when (groupType) {
                        1 -> {
                            randomMsgEnabled = true
                            startDelayOneRandomMessage(7)
                        }

                        TYPE_SPELL_SPEED -> {
                            pendingRefresh = true
                            requestPendingRefresh()
                        }
                    }
                }
            }, {
                // The balance and count with this envelope are the page's once its close reloads them.
                withdrawAfterReload = true
            })
    }

    /**
     * Compares xehb_num from the last take result with the count stored when the ad last ran.
     * Example: stored 2, rate 3, xehb_num 5 gives a difference of 3, so the ad shows and 5 is
     * stored; xehb_num 4 gives 2 and nothing happens. Non-numeric values or an equal count return
     * at once.
     */
    private fun showSmallRedPacketAd() {
        val nextRedBean = mViewModel.takeRedEnvelopeResult.value ?: return
        val xeCount = KvStore.getInt("KEY_GET_SMALL_RED_PACKET_CPAD", 0)
        val cpadRate = (AppConfigHolder.appConfig?.xehb_ad_cp_rate ?: "0").toIntOrNull()
        val nextRedXeNum = (nextRedBean.xehb_num ?: "0").toIntOrNull()
        if (cpadRate == null || nextRedXeNum == null) {
            return
        }
        // 如果已经记录 返回
        if (nextRedXeNum == xeCount) {
            return
        }
        if (nextRedXeNum - xeCount >= cpadRate) {
            KvStore.putInt("KEY_GET_SMALL_RED_PACKET_CPAD", nextRedXeNum)
            AdLauncher.showInteractionAd(requireActivity(), CpAdType.CHAT_GROUP_SMALL_RED_PACKET)
        }
    }

    /**
     * A small envelope (hb_type 2) gets only the amount dialog, which for the speed group also
     * asks for the next envelope. Any other type opens the result page, and the speed group first
     * sets newerRedPending so its return shows the dialog that requests the next envelope.
     */
    private fun openResultPage(chatGroupResult: ChatGroupResultBean?) {
        if (chatGroupResult == null) {
            return
        }
        // 点击小额红包不进入结果页面,弹出提示金币数弹窗
        if (currentRedEnvelope?.hb_type == 2) {
            showRedArrivedDialog(
                BigDecimal(chatGroupResult.hongbao_money ?: "0.00").toPlainString(),
                groupType == TYPE_SPELL_SPEED
            )
        } else {
            // 跳转详情
            if (groupType == TYPE_SPELL_SPEED) {
                newerRedPending = true
            }
            startResultPage(chatGroupResult)
        }
    }

    /**
     * Stamps group_type on the result, passes it as JSON under chat_group_take_red_result, and
     * starts it through resultLauncher so the outcome returns to onActivityResultReceived.
     */
    private fun startResultPage(chatGroupResult: ChatGroupResultBean) {
        if (resultLauncher == null) {
            return
        }
        chatGroupResult.group_type = groupType
        val fragment: Fragment = ChatGroupResultFragment()
        fragment.arguments = bundleOf("chat_group_take_red_result" to gson.toJson(chatGroupResult))
        BaseReplaceFragmentActivity.startForResult(fragment, mActivity, resultLauncher!!)
    }

    private fun setupListeners() {
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
        binding.includeInput.root.setOnClickListener { onInputClick(it) }
    }

    /**
     * The touch listener only tracks finger down and up for auto-scroll and returns false, so the
     * list still scrolls.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.rvMessage.setOnTouchListener { v, event -> onListTouch(v, event) }
    }

    private var networkReceiver: NetworkReceiver? = null

    /**
     * Connectivity broadcasts are throttled to one every 800 ms under their own key; each restarts
     * the random timer and, in the speed group, retries a pending next-envelope request.
     */
    private fun onNetworkChanged() {
        if (!ClickUtils.check("networkChange", 800)) return
        startDelayOneRandomMessage(8)
        if (groupType == TYPE_SPELL_SPEED) {
            requestPendingRefresh()
        }
    }

    /**
     * False while the finger is on the list; new items are then added without scrolling to the
     * bottom.
     */
    @Volatile
    private var canAutoScroll = true

    /**
     * Posted static_oper_time seconds after the finger lifts; it allows auto-scroll again and
     * brings the newest item into view.
     */
    private val scrollEnableRunnable = Runnable {
        LogUtil.d(TAG, "list_up_count_down_can_scroll")
        canAutoScroll = true
        val size = mAdapter.items.size
        if (size > 0) {
            binding.rvMessage.smoothScrollToPosition(size - 1)
        }
    }

    /**
     * Set when the next envelope is needed but may not go out yet (countdown finished, empty
     * next-envelope answer, amount dialog). requestPendingRefresh only clears it when the page and
     * activity are visible, so an unsent request is kept for a later call.
     */
    private var pendingRefresh = false

    @Synchronized
    private fun requestPendingRefresh() {
        if (!pendingRefresh || isPageDestroyed() || !isVisible || !ActivityUtils.isActivityVisible(mActivity!!)) return
        pendingRefresh = false
        mViewModel.requestGetNextRed(groupType.toString())
    }

    /**
     * Marks the tapped envelope as received (status 2) right away. If the fragment is not resumed,
     * opening the result page waits for onResume.
     */
    private fun onTakeRedEnvelopeResult(chatGroupResultBean: ChatGroupResultBean?) {
        if (isPageDestroyed() || chatGroupResultBean == null) return
        currentRedEnvelope?.hb_status = 2
        updateRedEnvelopeStatus(currentRedEnvelope, value = 2)
        if (isResumed) {
            openResultPage(chatGroupResultBean)
        } else {
            resultPendingOnResume = true
        }
        if (groupType == 1 || groupType == 2) {
            redRequesting = false
        }
    }

    /**
     * A finished answer only shows the run-out toast. A non-empty one appends its first message,
     * redraws the last two rows and scrolls unless the user is touching the list, then restarts
     * the countdown for a new envelope. An empty answer sets pendingRefresh so a later network
     * change or dialog close asks again.
     */
    private fun onNextRedLoaded(nextRedBean: ChatGroupGetNextRedBean?) {
        if (isPageDestroyed()) return
        if (nextRedBean?.finish == true) {
            ToastHelper.showToast(
                getString(R.string.chat_group_tip_red_run_out, StringLabels.redPacket())
            )
            return
        }
        val listSize = nextRedBean?.list?.size ?: 0
        if (nextRedBean != null && listSize > 0) {
            messageList = addMessageToList(nextRedBean.list?.get(0), messageList!!)
            mAdapter.items = messageList!!
            val size = messageList?.size ?: 0
            if (size > 1) {
                val position = size - 1
                mAdapter.notifyItemInserted(position)
                mAdapter.notifyItemRangeChanged(size - 2, position)
                if (canAutoScroll) {
                    binding.rvMessage.smoothScrollToPosition(position)
                }
            }
            // 拼手速群异步任务开启
            val hasActiveRed = nextRedBean.list?.indexOfFirst { it.type == 1 }
            if (groupType == TYPE_SPELL_SPEED && hasActiveRed != -1) {
                goCountDownForSpellSpeedGroup()
            }
            return
        }
        pendingRefresh = true
    }

    /**
     * Reply to the user's own message: all items are appended, the list is redrawn in full, and it
     * jumps to the bottom whether or not auto-scroll is on.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun onMessageBackLoaded(chatGroupMsgBackBean: ChatGroupMessageBackBean?) {
        if (isPageDestroyed() || chatGroupMsgBackBean == null) return
        val msgList = chatGroupMsgBackBean.list
        val hasActiveRed = chatGroupMsgBackBean.list?.indexOfFirst { it.type == 1 }
        if (hasActiveRed != -1) {
            markLastRedFinished()
        }
        if (!msgList.isNullOrEmpty()) {
            msgList.forEach { msgBean ->
                messageList = addMessageToList(msgBean, messageList!!)
            }
        }
        mAdapter.items = messageList!!
        mAdapter.notifyDataSetChanged()
        binding.rvMessage.scrollToPosition((messageList?.size ?: 0) - 1)

        // 拼手速群异步任务开启
        if (groupType == TYPE_SPELL_SPEED && hasActiveRed != -1) {
            goCountDownForSpellSpeedGroup()
        }
    }

    /**
     * Appends the first feed item. The position it notifies is pendingInsertPosition, which the
     * adapter observer set, or the last index while that is still -1, and the notification only
     * goes out when that position is inside the list.
     */
    private fun onFeedMessageLoaded(chatGroupFeedMessageBean: ChatGroupFeedMessageBean?) {
        if (isPageDestroyed() || chatGroupFeedMessageBean == null) return
        if ((chatGroupFeedMessageBean.list?.size ?: 0) <= 0) return
        messageList = addMessageToList(chatGroupFeedMessageBean.list?.get(0), messageList!!)
        mAdapter.items = messageList!!
        val size = messageList?.size ?: 0
        if (size > 1) {
            val insertPosition =
                if (pendingInsertPosition == -1) size - 1 else pendingInsertPosition
            if (insertPosition < mAdapter.items.size) {
                mAdapter.notifyItemInserted(insertPosition)
                mAdapter.notifyItemRangeChanged(insertPosition - 1, size - 1)
            }
            if (canAutoScroll) {
                binding.rvMessage.smoothScrollToPosition(size - 1)
            }
        }
    }

    /**
     * Registers one binder per bean class, matching the types addMessageToList produces.
     */
    private fun setupList() {
        mAdapter.run {
            register(MessageLeftTextBean::class.java, ChatGroupLeftTextBinder())
            register(MessageRightTextBean::class.java, ChatGroupRightTextBinder())
            register(MessageLeftRedEnvelopeBean::class.java, ChatGroupFragment_RedBinder(groupRedEnvelopeListener))
            register(MessageLeftADBean::class.java, ChatGroupAdBinder())
        }
        // Only notifyItemInserted or range-insert calls reach this observer, so full redraws from
        // refreshPage and onMessageBackLoaded are not counted. A run starting with an ad item is
        // skipped. Example: threshold 3 and single inserts at 10, 11 and 12 reach 3 at 12, so
        // pendingInsertPosition becomes 13, one feed message is requested and the count resets.
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                LogUtil.d(
                    TAG,
                    "has_data_insert:itemCount=$positionStart  itemCount=$itemCount" +
                            " currentInsertMsgCount=$insertMsgCount" +
                            " appear_ad_msg_num=${pageBean?.appear_ad_msg_num}"
                )
                if (mAdapter.items[positionStart] is MessageLeftADBean) {
                    return
                }
                insertMsgCount += itemCount
                LogUtil.d(TAG, "final_currentInsertMsgCount=$insertMsgCount")
                if (insertMsgCount >= (pageBean?.appear_ad_msg_num ?: 3)) {
                    LogUtil.d(TAG, "final_current_insert_position=$insertMsgCount")
                    pendingInsertPosition = positionStart + 1
                    requestOneFeedMessage()
                    insertMsgCount = 0
                }
            }
        })
        binding.rvMessage.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // With no item animator, the per-second notifyItemChanged calls during a countdown
            // redraw rows without change animations.
            itemAnimator = null
            adapter = mAdapter
        }
    }

    /**
     * 当前插入item的位置
     */
    private var pendingInsertPosition = -1

    /**
     * Uses the same visibility and loaded-data guards as the random timer, and skips a request
     * while another feed request is in flight.
     */
    private fun requestOneFeedMessage() {
        if (mActivity == null) {
            return
        }
        LogUtil.d(
            TAG,
            "request_one_feed_message:${mViewModel.isOneFeedInProgress()} ${mViewModel.pageData.value?.data != null}   ${isVisible}  ${ActivityUtils.isActivityVisible(mActivity!!)}"
        )
        if (isPageDestroyed() || mViewModel.isOneFeedInProgress() || mViewModel.pageData.value?.data == null || !isVisible || !ActivityUtils.isActivityVisible(mActivity!!) || !isVisible || isPageDestroyed()) {
            return
        }
        mViewModel.requestOneFeedMessage()
    }

    /**
     * Callers are the amount dialog close, entry to the withdraw page, lottery close and
     * RefreshEvent.
     */
    private fun reloadPage() {
        // 再次请求页面数据
        mViewModel.requestRefreshPage()
    }

    /**
     * position is sent as a string together with groupType; the first resume and onReload pass 1,
     * pull-to-refresh passes 2.
     */
    private fun requestNextMessage(position: Int, pageActionTaskType: Int? = 1) {
        mViewModel.requestPageData(position.toString(), groupType.toString(), pageActionTaskType)
    }

    /**
     * Together with startDelayOneRandomMessage this forms the random-message loop. An empty answer
     * reschedules at once. Otherwise the open envelope is closed if a new one came, the first
     * message is appended and shown, the speed countdown starts if needed, and the next timer is
     * scheduled.
     */
    private fun onRandomMessageLoaded(chatGroupRandomMessageBean: ChatGroupRandomMessageBean?) {
        if (isPageDestroyed()) return

        if (chatGroupRandomMessageBean == null || (chatGroupRandomMessageBean.list?.size
                ?: 0) <= 0
        ) {
            startDelayOneRandomMessage(3)
            return
        }

        val hasActiveRed =
            chatGroupRandomMessageBean.list?.indexOfFirst { it.type == 1 }
        if (hasActiveRed != -1) {
            markLastRedFinished()
        }
        messageList = addMessageToList(chatGroupRandomMessageBean.list?.get(0), messageList!!)
        mAdapter.items = messageList!!
        val size = messageList?.size ?: 0
        if (size > 1) {
            val position = size - 1
            mAdapter.notifyItemInserted(position)
            mAdapter.notifyItemRangeChanged(size - 2, position)
            if (canAutoScroll) {
                binding.rvMessage.smoothScrollToPosition(position)
            }
        }

        // 拼手速群异步任务开启
        if (groupType == TYPE_SPELL_SPEED && hasActiveRed != -1) {
            goCountDownForSpellSpeedGroup()
        }

        startDelayOneRandomMessage(4)
    }

    /**
     * Saved state wins over arguments whenever it holds the key. A first launch whose arguments do
     * not set chat_group_is_legal_jump to true throws IllegalAccessError, so the screen must be
     * opened with that flag.
     */
    private fun initArguments(savedInstanceState: Bundle?) {
        groupType = savedInstanceState?.takeIf { it.containsKey("chat_group_type") }?.getInt(
            "chat_group_type", -1
        ) ?: arguments?.getInt(
            "chat_group_type", -1
        )
        groupName = savedInstanceState?.takeIf { it.containsKey("chat_group_name") }?.getString("chat_group_name", "")
            ?: arguments?.getString("chat_group_name", "")
        val isLegalJump = savedInstanceState?.getString(
            "chat_group_is_legal_jump", ""
        ) ?: arguments?.getBoolean("chat_group_is_legal_jump", false)
        if (isLegalJump == false) {
            throw IllegalAccessError("Please use 'ChatGroupJumpHelper' to jump!")
        }
    }

    /**
     * Arguments are read first because groupType decides randomMsgEnabled. Pull-to-refresh stays
     * off until refreshPage turns it on. registerForActivityResult has to be called here, before
     * the fragment is started, as the Activity Result API requires.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initArguments(savedInstanceState)

        LogUtil.d(TAG, "groupType:$groupType  groupName:$groupName")
        if (groupType != 1) {
            randomMsgEnabled = true
        }

        // 不开启下拉刷新
        binding.refreshLayout.setEnabledRefresh(false)
        // 使用 takeIf { !isRegistered(this) } 避免重复注册抛异常
        EventBus.getDefault().takeIf { !it.isRegistered(this) }?.register(this)

        setupStatusBar()
        registerResultLauncher()
        registerNetworkReceiver()
        setupListeners()
        setupList()
        setupTouchListener()
    }

    /**
     * The title shows the bare group name until refreshPage adds the member count.
     */
    override fun initData() {
        binding.listener = this
        binding.click = Controller()
        binding.vm = mViewModel
        binding.tvTitle.text = groupName
    }

    /**
     * position only tags the caller in the log. A loading dialog is shown and the take is
     * requested for currentRedEnvelope's id, or an empty id when there is none; the answer arrives
     * on takeRedEnvelopeResult.
     */
    private fun grabRedEnvelope(position: Int) {
        LogUtil.d(TAG, "get_one_random_msg222:$position  ${currentRedEnvelope?.hongbao_id}")
        mActivity?.let {
            DialogUtils.showLoading(it, "正在${StringLabels.receive()}中")
        }
        mViewModel.requestTakeRedEnvelope(
            currentRedEnvelope?.hongbao_id ?: "",
            groupType.toString()
        )
    }

    /**
     * Every ViewModel stream is sent to its handler here. For pageData, pageState is bound even
     * after the view is gone, pageBean is updated for every status, and only SUCCESS rebuilds the
     * page.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // 刷新页面状态
        mViewModel.pageData.observe(this) { data ->
            mDatabind.pageState = data
            if (isPageDestroyed()) return@observe
            data?.also {
                pageBean = data.data
                if (data.status == Status.SUCCESS) {
                    refreshPage()
                }
            }
        }

        mViewModel.messageBack.observe(this) { data ->
            onMessageBackLoaded(data)
        }

        mViewModel.takeRedEnvelopeResult.observe(this) { data ->
            onTakeRedEnvelopeResult(data)
        }

        // 红包过期
        mViewModel.redEnvelopeExpired.observe(this) { data ->
            onRedExpired(data)
        }

        mViewModel.pageRefresh.observe(this) { data ->
            onRefreshBeanLoaded(data)
        }

        mViewModel.newerRedExpire.observe(this) { data ->
            onNewerRedExpireLoaded(data)
        }

        mViewModel.takeNewerRedResult.observe(this) { data ->
            onNewerRedResult(data)
        }

        mViewModel.oneFeedMessage.observe(this) { data ->
            onFeedMessageLoaded(data)
        }

        // 随机消息数据监听
        mViewModel.oneRandomMessage.observe(this) { data ->
            onRandomMessageLoaded(data)
        }

        mViewModel.nextRed.observe(this) { data ->
            onNextRedLoaded(data)
        }
    }

    /**
     * A true value in group 1 or 2 closes the open envelope as all taken and ends the take in
     * progress; false does nothing.
     */
    private fun onRedExpired(data: Boolean) {
        if (isPageDestroyed()) return
        if (data) {
            LogUtil.d(TAG, "get_one_random_msg333:expire")
            if (groupType == 1 || groupType == 2) {
                markLastRedFinished()
                redRequesting = false
            }
        }
    }

    /**
     * Finds the bean by indexOf, sets its status and redraws only that row; a null or missing bean
     * changes nothing.
     */
    private fun updateRedEnvelopeStatus(redEnvelope: MessageLeftRedEnvelopeBean?, value: Int) {
        val index = mAdapter.items.indexOf(redEnvelope)
        if (index != -1 && mAdapter.items[index] is MessageLeftRedEnvelopeBean) {
            (mAdapter.items[index] as MessageLeftRedEnvelopeBean).hb_status = value
            mAdapter.notifyItemChanged(index)
        }
    }


    /**
     * Only is_expire == false goes on to take the newer envelope, so a null flag is handled as
     * expired. An expired envelope gets status 3 and random messages start again.
     */
    private fun onNewerRedExpireLoaded(chatGroupNewerRedExpireBean: ChatGroupNewerRedExpireBean?) {
        if (isPageDestroyed() || chatGroupNewerRedExpireBean == null) return
        if (chatGroupNewerRedExpireBean.is_expire == false) {
            activity?.let {
                DialogUtils.showLoading(it, "正在${StringLabels.receive()}中")
            }
            mViewModel.requestTakeNewerRedResult()
        } else {
            redRequesting = false
            updateRedEnvelopeStatus(
                currentRedEnvelope,
                value = 3
            )
            randomMsgEnabled = true
            startDelayOneRandomMessage(9)
        }
    }

    /**
     * Unlike a normal take, the result page opens without waiting for onResume, and
     * newerRedPending makes its RESULT_OK return show the dialog that asks for a new message.
     */
    private fun onNewerRedResult(chatGroupResultBean: ChatGroupResultBean?) {
        if (isPageDestroyed() || chatGroupResultBean == null) return

        redRequesting = false
        currentRedEnvelope?.hb_status = 2
        updateRedEnvelopeStatus(currentRedEnvelope, value = 2)
        newerRedPending = true
        chatGroupResultBean.is_newer_red = true
        startResultPage(chatGroupResultBean)
    }

    /**
     * The random timer restarts on every resume because its guards fail while the page is hidden.
     */
    override fun onResume() {
        super.onResume()

        startDelayOneRandomMessage(2)

        if (firstResume) {
            firstResume = false
            requestNextMessage(1)
        }
        if (resultPendingOnResume) {
            resultPendingOnResume = false
            openResultPage(mViewModel.takeRedEnvelopeResult.value)
        }
        StatusBarHelper.setDarkMode(activity)
    }

    /**
     * Ignores the input area until the first page data has loaded.
     */
    private fun onInputClick(view: View) {
        if (mViewModel.pageData.value?.data == null) {
            ToastHelper.showToast("请耐心等待页面数据加载完成！")
            return
        }
        showInputDialog()
    }

    /**
     * Bound as binding.click, so the layout calls these methods; the fragment also calls
     * onSendClick and withdraw directly.
     */
    inner class Controller {

        fun onBackClick() {
            LogUtil.d(TAG, "click_back")
            activity?.finish()
        }

        /**
         * 单独抽离处理发送消息的操作
         */
        fun onSendClick(sendType: Int) {
            if (!ClickUtils.check("send_msg", 800)) return
            LogUtil.d(TAG, "click_send")
            val content = mViewModel.placeholderText.value?.trim()
            if (TextUtils.isEmpty(content)) {
                ToastHelper.showToast(getString(R.string.chat_group_what_you_say))
                return
            }
            if (messageList == null || isPageDestroyed()) return
            val bean = MessageRightTextBean().apply {
                msg = content
                val userName = UserManager.getInstance().getUserName()
                name = if (TextUtils.isEmpty(userName)) "我" else userName
                touxiang = UserManager.getInstance().getUserPic()
                type = 3
            }
            if (sendType == 1) {
                forceShowInput = true
            }
            mViewModel.placeholderText.value = ""
            binding.includeInput.tvSend.isActivated = false // 发送消息时不可点击
            messageList?.add(bean)
            val size = messageList?.size ?: 0
            if (size > 1) {
                mAdapter.notifyItemInserted(size - 1)
                mAdapter.notifyItemRangeChanged(size - 2, size - 1)
                binding.rvMessage.scrollToPosition(size - 1)
                mViewModel.requestMessageBack(groupType.toString())
            }
        }

        /**
         * Needs hb_tx_task; the balance is passed as a Double and missing counts as 0, and
         * entering the withdraw page reloads this page.
         */
        fun withdraw() {
            LogUtil.d(TAG, "click_withdraw")
            if (refreshBean?.hb_tx_task == null) {
                return
            }
            LogUtil.d(TAG, "withdraw_info_json:${gson.toJson(refreshBean?.hb_tx_task)}")

            WithdrawEntryHelper.instance.goWithdraw(
                mActivity,
                this@ChatGroupFragment,
                refreshBean?.user_money?.toDouble() ?: 0.0,
                refreshBean?.hb_tx_task?.total_num ?: 0,
                refreshBean?.hb_tx_task?.lq_num ?: 0,
                enterPageCallBack = {
                    reloadPage()
                }
            )
        }

        /**
         * Shares the send_msg throttle key with onSendClick, so a send less than 800 ms earlier
         * blocks it. The checks run in order: withdraw chances left, a video task, then progress.
         * Example: video_num 5, user_video_num 3 and sy_dk_num 2 show the tip with 2 videos left
         * and 2 chances; 5 of 5 opens the lottery, which reloads the page on close.
         */
        fun onLotteryClick() {
            if (!ClickUtils.check("send_msg", 800)) return
            val video_num = refreshBean?.ew_tx_task?.video_num ?: 0
            val user_video_num = refreshBean?.ew_tx_task?.user_video_num ?: 0
            val sy_dk_num = refreshBean?.ew_tx_task?.sy_dk_num ?: 0
            if (sy_dk_num <= 0) {
                ToastHelper.showToast("今日${StringLabels.withdraw()}机会已用完，请明日再来！")
                return
            }
            if (video_num <= 0) {
                binding.includeMoneyWithdrawProgress.root.gone()
                ToastHelper.showToast("暂无${StringLabels.available()}${StringLabels.withdraw()}${StringLabels.task()}！")
                return
            }
            if (user_video_num >= video_num) {
                val lottery = NineLotteryFragment.newInstance()
                lottery.setCloseListener {
                    reloadPage()
                }
                lottery.showDialog(parentFragmentManager)
            } else {
                ChatGroupMoneyWithdrawTipDialog.show(mActivity, video_num - user_video_num, sy_dk_num)
            }
        }
    }


    /**
     * 处理页面点击事件
     */
    private fun onListTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 手指接触屏幕，停止自动滚动
                LogUtil.d(TAG, "list_down_can_not_scroll")
                binding.root.removeCallbacks(scrollEnableRunnable)
                canAutoScroll = false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                LogUtil.d(TAG, "list_up_can_not_scroll")
                // Example: static_oper_time 3 brings auto-scroll back 3000 ms after the finger
                // lifts; a missing value gives a 0 ms post.
                binding.root.postDelayed(
                    scrollEnableRunnable, (pageBean?.static_oper_time ?: 0) * 1000L
                )
            }
        }
        return false
    }

    /**
     * 开启拼手速倒计时
     */
    private fun goCountDownForSpellSpeedGroup() {
        LogUtil.d(
            TAG,
            "spell_speed_group_count_down_job:${spellSpeedJob?.isCompleted}  ${spellSpeedJob?.isCancelled} ${spellSpeedJob?.isActive}"
        )
        // A countdown already running is left alone, so only one runs at a time.
        if (spellSpeedJob?.isCompleted == false) {
            return
        }
        // Counts down the first open envelope in the list; its expire field is the number of
        // seconds left.
        var redBean: MessageLeftRedEnvelopeBean? = null
        for (i in 0 until mAdapter.items.size) {
            val bean = mAdapter.items[i] as? MessageLeftRedEnvelopeBean
            if (bean?.hb_status == 1) {
                redBean = bean
                break
            }
        }
        var countDown = redBean?.expire ?: 0
        LogUtil.d(TAG, "spell_speed_group_count_down:$countDown")
        if (redBean == null || countDown <= 0) {
            return
        }
        val countDownBean: MessageLeftRedEnvelopeBean = redBean
        // Each second expire drops by one, is written back to the bean and redraws its row.
        // Example: expire 3 gives three ticks over about 3 seconds and then a normal finish.
        spellSpeedJob = lifecycleScope.launch(Dispatchers.Main) {
            while (countDown > 0) {
                delay(1000L)
                countDown--
                countDownBean.expire = countDown
                val index = mAdapter.items.indexOf(countDownBean)
                if (index != -1) {
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
        // A normal finish has a null cause and asks for the next envelope. A cancel from a tap,
        // from onDestroyView or from the lifecycle scope has a non-null cause and asks for
        // nothing.
        spellSpeedJob?.invokeOnCompletion {
            LogUtil.d(TAG, "start_next_red:${it?.localizedMessage}  ${it?.message}")
            if (it == null) {
                pendingRefresh = true
                requestPendingRefresh()
            }
        }
    }

    private fun registerResultLauncher() {
        // 1. 注册Launcher，定义结果处理回调
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            onActivityResultReceived(result)
        }

    }

    /**
     * 注册网络监听
     */
    private fun registerNetworkReceiver() {
        // Listens to the CONNECTIVITY_CHANGE broadcast on the activity; onDestroyView unregisters
        // it.
        networkReceiver = NetworkReceiver()
        networkReceiver?.setOnNetworkChangeListener {
            onNetworkChanged()
        }
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        mActivity?.registerReceiver(networkReceiver, filter)
    }

    /**
     * Only handles events whose id equals this fragment's hashCode, so another chat screen's video
     * events are ignored. Duplicates are throttled to one every 800 ms, and the tapped envelope
     * must still be openable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatGroupFinishEvent(videoEvent: ModuleTaskEvent?) {
        if (isPageDestroyed()) {
            return
        }
        if (videoEvent == null || videoEvent.id != hashCode()) {
            return
        }
        if (!ClickUtils.check("ChatGroupFinishEvent", 800)) return
        LogUtil.d(TAG, "finish_video_event:${gson.toJson(videoEvent)}")

        if (!checkRedEnvelopeOpenableFor(currentRedEnvelope)) {
            return
        }
        // 激励视频完成回调
        if (videoEvent.type == 24002) {
            if (currentRedEnvelope == null) return
            when (videoEvent.code) {
                10001 -> {
                    if (TextUtils.equals(videoEvent.text, "take_newer_red")) {
                        checkNewerRedExpire(2)
                    } else {
                        grabRedEnvelope(3)
                    }
                }

                10002, 10003, 10004 -> {
                    grabRedEnvelope(4)
                }
            }
        }
    }

    /** The withdraw lottery closed; a draw took the watched videos. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: RefreshEvent?) {
        if (!isPageDestroyed()) reloadPage()
    }

    /**
     * Called through binding.listener; it restarts with a full page load (action 1).
     */
    override fun onReload() {
        requestNextMessage(1)
    }

    /**
     * Three checks in order: the same envelope as the last tap with status 2 to 5 shows that
     * state's toast; a newer last tap (hb_type 3 or 4) with an expiry check still running is
     * refused; any take already running is refused. The checks look at the previous
     * currentRedEnvelope, which is only replaced after this returns true.
     */
    private fun checkRedEnvelopeOpenableFor(redEnvelopeBean: MessageLeftRedEnvelopeBean?): Boolean {
        if (redEnvelopeBean?.hongbao_id == currentRedEnvelope?.hongbao_id) {
            val tip = when (currentRedEnvelope?.hb_status) {
                2 -> "该${StringLabels.redPacket()}已${StringLabels.receive()}！"
                3 -> "该${StringLabels.redPacket()}已过期！"
                4 -> "该${StringLabels.redPacket()}已失效！"
                5 -> "该${StringLabels.redPacket()}已领完！"
                else -> ""
            }
            if (!TextUtils.isEmpty(tip)) {
                ToastHelper.showToast(tip)
                return false
            }
        }
        if (currentRedEnvelope?.hb_type == 3 || currentRedEnvelope?.hb_type == 4) {
            if (mViewModel.isNewerRedOutDateInProgress()) {
                ToastHelper.showToast("该${StringLabels.redPacket()}检测中，请勿重复操作！")
                return false
            }
        }
        if (!mViewModel.isTakeRedEnvelopeInProgress() && !mViewModel.isTakeNewerRedInProgress()) {
            return true
        }
        ToastHelper.showToast(
            "该${StringLabels.redPacket()}${StringLabels.receive()}中，请勿重复${StringLabels.receive()}！"
        )
        return false
    }

    /**
     * 检查新人红包是否过期
     */
    private fun checkNewerRedExpire(position: Int) {
        LogUtil.d(TAG, "check_newer_red_expire:call_position=$position")
        mActivity?.let {
            DialogUtils.showLoading(it, "检测中")
        }
        mViewModel.requestNewerRedOutDate()
    }

}
