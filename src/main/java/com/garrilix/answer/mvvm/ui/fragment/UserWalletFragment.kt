/*
 * Shows the wallet balance and a list of withdrawal rules, then walks the tapped rule through a
 * chain of checks before a withdrawal is sent. Data enters through refreshWalletData, whose wallet
 * result fills withdrawResult and the adapter. A tap on a status-2 rule stores selectedRule,
 * selectedPosition and the channel in fields and runs checkWithdrawConditions. That method hands
 * off to account binding, phone verification or the YiDun captcha, and each of these re-enters it
 * or requestWithdraw once the step succeeds, through LiveData observers, EventBus subscribers or
 * bind callbacks. onWithdrawResult then runs a two-phase submit, using isWxWithdraw to tell the
 * first reply from the second, with an optional reward ad between the phases.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.app.AppConfig
import com.garrilix.common.auth.yidun.YiDunHelper
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.bean.qcjb.YiDunVerifyBean
import com.garrilix.common.bean.qcjb.YiDunVerifyErrorBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.RefreshWithdrawCoinEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.dialog.CommonDialog
import com.garrilix.common.event.ApplyTaskEvent
import com.garrilix.common.event.CloseNewWithdrawEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.Status
import com.garrilix.common.network.HomeViewModel
import com.garrilix.common.network.AlipayBindCallback
import com.garrilix.common.utils.RouteUtils
import com.garrilix.common.utils.StringLabels
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

import me.hgj.jetpackmvvm.ext.view.gone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AlipayBindPresenter
import unnamed.AdLauncher
import unnamed.AdParam
import unnamed.BindCallback
import unnamed.DensityUtils
import unnamed.Logger
import unnamed.PageHelper
import unnamed.RewardVideoCallback
import unnamed.RewardVideoPresenter
import unnamed.StatusBarHelper
import unnamed.AppConfigHolder
import unnamed.setHeight
import unnamed.setSingleClickListener

/**
 * onBindSuccess resumes the withdrawal checks for the current rule, onBindFailed only shows a
 * toast, and onReload and onWalletRefresh both just reload the wallet data.
 */
class UserWalletFragment : BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(),
    BindCallback, AlipayBindCallback, HomeViewModel {

    /**
     * Created in initView with this fragment as the callback, so startBind reports back through
     * onBindSuccess or onBindFailed.
     */
    private var walletPresenter: AlipayBindPresenter? = null
    /**
     * Built on the first showEnergyOverDialog call and reused after that; onTakeLivesResult
     * dismisses it.
     */
    private var energyOverPopup: BasePopupView? = null
    /**
     * Phase flag for a withdrawal: false makes requestWithdraw send channel "1"; after a non-null
     * first reply it becomes true and the next submit sends "2". Each tap on a status-2 rule
     * resets it to false.
     */
    private var isWxWithdraw: Boolean = false
    /**
     * Set before leaving for the answer screens or after a withdrawal, so onResume reloads the
     * wallet once when the user comes back.
     */
    private var needRefresh: Boolean = false
    /**
     * Built once by showLimitedActivityDialog and reused; dismissed when the activity status turns
     * to "1".
     */
    private var limitedActivityPopup: BasePopupView? = null
    /**
     * Rule of the last tapped status-2 item; the bind, captcha and phone callbacks read it to
     * continue the same withdrawal.
     */
    private var selectedRule: AnswerWithdrawBean.Result.Rule_list? = null
    //易盾验证码回调
    private var captchaListener: CaptchaListener? = null
    /**
     * Latest wallet data from onWalletLoaded; bind_wx, bind_zfb and bmCgStatus are changed here
     * locally between reloads so re-run checks see the new state at once.
     */
    private var withdrawResult: AnswerWithdrawBean.Result? = null
    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null

    private val withdrawTaskAdapter by lazy { WithdrawTaskAdapter() }
    /**
     * Adapter index of selectedRule, -1 until a status-2 tap; the handlers that call
     * getItem(selectedPosition) assume a tap has set it.
     */
    private var selectedPosition = -1
    /**
     * Set to 1 or 2 by checkWithdrawConditions and sent as the third submitWithdraw argument and
     * to WithdrawAccountDialog; it keeps its old value in the branch where both accounts are
     * unbound.
     */
    private var withdrawChannel = -1

    override fun layoutId(): Int = R.layout.fragment_user_wallet

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroyView, so the @Subscribe handlers only run while
        // the view exists.
        EventBus.getDefault().register(this)

        mDatabind.includeTitle.root.setBackgroundColor(Color.WHITE)
        walletPresenter = AlipayBindPresenter(context, this)
        initStatusBar()
        initYiDunAuth()
        initRecyclerView()
        initEvent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PageHelper.onPageCreated()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after one reload, so later resumes do not reload again until it is
        // set anew.
        if (needRefresh) {
            refreshWalletData()
            needRefresh = false
        }
    }

    /**
     * 设置状态栏
     */
    private fun initStatusBar() {
        StatusBarHelper.setLightMode(activity)
        StatusBarHelper.setDarkMode(activity)
        // Sizes the flStatusBar placeholder to the system status bar height, so the page content
        // starts below the bar.
        mDatabind.flStatusBar.setHeight(StatusBarHelper.getHeight(activity))
    }

    /**
     * 初始化点击与下拉刷新事件
     */
    private fun initEvent() {
        mDatabind.ivBack.setSingleClickListener {
            // Only finishes an activity that is attached and not already destroyed.
            if (activity != null && activity?.isDestroyed == false) {
                activity?.finish()
            }
        }

        //提现明细
        mDatabind.tvWithdrawDetail.setSingleClickListener {
            RouteUtils.navigate(
                "/b_walk_feed/NewWithDrawDataActivity"
            )
        }

        //去提现按钮
        mDatabind.tvBtnWithdraw.setSingleClickListener {
            if (activity == null) return@setSingleClickListener
            // The "UserWalletFragment" value is the same string onFinishNewWithdrawEvent compares
            // against event.source before it reloads.
            RouteUtils.navigate(
                "/b_walk_feed/NewWithDrawActivity",
                bundleOf("skip_from_new_withdraw_dialog" to "UserWalletFragment")
            )
        }

        mDatabind.refreshLayout.setOnRefreshListener {
            // Starts a reload and schedules a stop of the spinner as a fallback.
            refreshOnSwipe()
        }
    }

    private fun initRecyclerView() {
        with(mDatabind.rvWithdrawTask) {
            layoutManager = LinearLayoutManager(context)
            // Puts 13dp of spacing between rule cards.
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dp(13), 0, false))
            adapter = withdrawTaskAdapter
        }

        // Only stv_status_btn is registered, so the child-click listener below only fires for that
        // button.
        withdrawTaskAdapter.addChildClickViewIds(R.id.stv_status_btn)
        withdrawTaskAdapter.setOnItemChildClickListener { adapter, view, position ->
            val rule = withdrawTaskAdapter.getItem(position)
            when (view.id){
                R.id.stv_status_btn->{
                    // Status 1 starts the answer flow that earns withdrawals, status 2 starts a
                    // withdrawal for this rule, and any other status does nothing.
                    when(rule.withdraw_status){
                        1 -> {
                            needRefresh = true
                            handleWithdraw()
                        }
                        2 -> {
                            // A new tap always starts from the first submit phase.
                            isWxWithdraw = false
                            selectedRule = rule
                            selectedPosition = position
                            checkWithdrawConditions()
                        }
                        else -> {  }
                    }
                }
            }
        }
    }

    /**
     * 处理手机号验证或绑定逻辑 微信或支付宝提现时
     */
    private fun handleVerifyOrBindPhone() {
        // Large rules (is_big) first show the verification dialog with clickType 1, whose button
        // leads to the same requestPhoneIfAllowed path.
        if (selectedRule?.is_big == true) {
            showVerifyDialog(1)
        } else {
            requestPhoneIfAllowed()
        }
    }

    private fun requestPhoneIfAllowed() {
        if (isInvalid()) return
        // Throttles repeated taps so the permission request and phone lookup are not started
        // twice.
        if (!ClickUtils.isClickAllowed()) return
        requestPhonePermissions()
    }

    override fun initData() {
        // Exposes this fragment to the layout binding as proxy.
        mDatabind.proxy = this
        refreshWalletData()
    }

    private fun initYiDunAuth() {
        if(activity == null) return
        // When the YiDun helper's callback fires, falls back to the SMS auth screen, provided the
        // fragment is still valid.
        YiDunHelper.getInstance().initYiDunAuth(requireActivity()){
            if(isInvalid()) return@initYiDunAuth
            launchMessageAuth()
        }
    }

    //打开短信认证页面
    private fun launchMessageAuth() {
        // The screen class is loaded by name at runtime; if it cannot be found or started, the
        // exception is printed and nothing opens.
        try {
            val intent = Intent(
                activity,
                Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity")
            )
            intent.putExtra("position", RewardPosition.USER_WALLET)
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun createObserver() {
        // Each LiveData from the view model drives one step of the flow; observers are tied to
        // this fragment's lifecycle.
        mViewModel.walletResult.observe(this, Observer { result -> onWalletLoaded(result) })
        mViewModel.withdrawResult.observe(this, Observer { result -> onWithdrawResult(result) })
        mViewModel.withdrawStatus.observe(this, Observer { status -> onWithdrawStatusChanged(status) })
        mViewModel.takeLives.observe(this, Observer { res -> onTakeLivesResult(res) })
        mViewModel.bindWxResult.observe(this, Observer { res -> onWxBindResult(res) })
        mViewModel.bindPhoneResult.observe(this, Observer { res -> onPhoneVerified(res) })
        mViewModel.captcha.observe(this, Observer { res -> onCaptchaVerified(res) })
        mViewModel.captchaError.observe(this, Observer { res -> onCaptchaError(res) })
    }

    //易盾验证码校验成功
    private fun onCaptchaVerified(result: YiDunVerifyBean.Result) {
        if (isInvalid()) return
        // Only an explicit true result resumes the withdrawal; false or null leaves the flow where
        // it is.
        if (result.result == true) {
            // 1. 更新当前操作的数据
            val bean = withdrawTaskAdapter.getItem(selectedPosition)
            bean.is_verify_captcha = false

            selectedRule?.is_verify_captcha = false

            checkWithdrawConditions()
        }
    }

    //手机号验证或者绑定完成结果
    private fun onPhoneVerified(request: Boolean) {
        if (isInvalid()) return
        if (request) {
            // Same double update as for the captcha flag: is_verify_phone is set to 0 on the item
            // and the rule, so the phone check in checkWithdrawConditions passes next time.
            withdrawTaskAdapter.getItem(selectedPosition).let {
                it.is_verify_phone = 0
                selectedRule?.is_verify_phone = 0
                ToastHelper.showShort("手机号${StringLabels.getPhoneVerifyText()}成功")
                // 触发提现
                requestWithdraw()
            }
        } else {
            //手机号验证未通过时，打开短信认证页面
            YiDunHelper.getInstance().initYiDunAuth(requireActivity()) {
                if (isInvalid()) return@initYiDunAuth
                launchMessageAuth()
            }
        }
    }

    //提现结果
    private fun onWithdrawResult(withdrawBean: WithdrawResultBean.Result?) {
        if (isInvalid()) return
        // First phase: a non-null reply flips isWxWithdraw, so the next submit uses channel "2"; a
        // null reply leaves the flow at phase one.
        if (!isWxWithdraw) {
            isWxWithdraw = withdrawBean != null
            if (withdrawBean != null) {
                // With jlsp_num == 1 a reward ad comes first; the resubmit then happens in
                // onUserWalletWithdrawEvent instead of here.
                val isFreeWithdraw = selectedRule?.jlsp_num == 1
                if (isFreeWithdraw) {
                    showRewardAd()
                    return
                }
                // Second submit, this time through the captcha gate.
                requestWithdraw(true)
            }
        } else {
            if (withdrawBean != null) {
                // Second phase success: shows the account dialog for the channel chosen earlier
                // and reloads the balance.
                needRefresh = true
                showWithdrawAccountDialog(withdrawChannel)
                refreshWalletData()
            } else {
                val message = ""
                if (!TextUtils.isEmpty(message)) {
                    ToastHelper.showShort(message)
                }
            }
        }
    }

    //活动参与状态
    private fun onWithdrawStatusChanged(status: String?) {
        if (isInvalid()) return
        // Only "1" counts as joined; any other value, or null, is ignored.
        if (TextUtils.equals(status, "1")) {
            limitedActivityPopup?.dismiss()
            // Setting 2 locally makes handleWithdraw skip the activity dialog and energy checks
            // and open AnswerQYActivity.
            withdrawResult?.bmCgStatus = 2
            handleWithdraw()
        }
    }

    //领取体力
    private fun onTakeLivesResult(res: TakeLivesBean.Result?) {
        // The energy popup is dismissed even when the result is null; the toast only appears for a
        // non-null result.
        energyOverPopup?.dismiss()
        res?.let {
            ToastHelper.showShort("免费领能量成功")
        }
    }

    //支付宝绑定回调
    override fun onBindSuccess() {
        if (isInvalid()) return
        ToastHelper.showShort("绑定${StringLabels.getAlipayPrefix()}宝成功")
        // Without a tapped rule there is no withdrawal to resume, so only the toast is shown.
        if (selectedRule == null) return
        // Marked as bound locally so the re-run check moves past the binding step without a
        // reload.
        withdrawResult?.bind_zfb = true
        checkWithdrawConditions()
    }

    override fun onBindFailed(errMsg: String?) {
        if (isInvalid()) return
        ToastHelper.showShort("绑定${StringLabels.getAlipayPrefix()}宝失败，请稍后再试！")
    }

    override fun onReload() = refreshWalletData()

    //刷新钱包
    override fun onWalletRefresh() {
        refreshWalletData()
    }

    //请求钱包数据
    private fun refreshWalletData() {
        mViewModel.getWalletInfo()
    }

    private fun requestWithdraw(needVerify: Boolean = false) {
        // The captcha gate only applies when the caller asks for it and the rule still has
        // is_verify_captcha set; large rules first show the dialog with clickType 2.
        if (needVerify && selectedRule?.is_verify_captcha == true) {
            if (selectedRule?.is_big == true) {
                showVerifyDialog(2)
            } else {
                startYiDunCaptcha()
            }
            return
        }
        // Phase one sends "1", phase two sends "2"; withdrawChannel is a separate value from this
        // one.
        val withDrawChannel = if (!isWxWithdraw) "1" else "2"
        mViewModel.submitWithdraw(
            withDrawChannel,
            selectedRule?.withdraw_id.toString(),
            withdrawChannel.toString()
        )
    }

    /**
     * 微信绑定
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        if (isInvalid()) return
        // Drops events without a code or from another position, so a bind started elsewhere in the
        // app is not handled here.
        if (event == null || TextUtils.isEmpty(event.code) || !TextUtils.equals(
                event.position,
                "${RewardPosition.USER_WALLET}"
            )
        ) return

        val code = event.code
        mViewModel.bindWx(code)
    }

    /**
     * 微信绑定结果
     */
    private fun onWxBindResult(bindWx: Boolean) {
        if (bindWx) {
            ToastHelper.showShort("绑定微信成功")
            withdrawResult?.bind_wx = true
            checkWithdrawConditions()
        } else ToastHelper.showShort("绑定微信失败")
    }

    fun requestPhonePermissions() {
        val mPermissionList: MutableList<String> = ArrayList()
        if (context == null) return
        // From API 30 (R) the phone number permission is READ_PHONE_NUMBERS; older versions use
        // READ_PHONE_STATE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        try {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                mPermissionList.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //权限全被授权后直接获取易盾认证相关信息
        if (mPermissionList.isEmpty()) {
            YiDunHelper.getInstance().getInfo { yidunToken, phoneNumber ->
                if (yidunToken.isEmpty() || phoneNumber.isEmpty()){
                    if(isInvalid()) return@getInfo
                    launchMessageAuth()
                }else{
                    if (isInvalid()) return@getInfo
                    mViewModel.bindPhone(yidunToken, phoneNumber)
                }
            }
        } else {//请求权限方法
            val mRequestPermissionList = mPermissionList.toTypedArray()
            // Request code 1000 is matched in onRequestPermissionsResult.
            requestPermissions(mRequestPermissionList, 1000)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Any reply to request 1000 runs the same getInfo path as the already-granted case.
        if (requestCode == 1000) {
            YiDunHelper.getInstance().getInfo{ yidunToken, phoneNumber ->
                if (yidunToken.isEmpty() || phoneNumber.isEmpty()){
                    if(isInvalid()) return@getInfo
                    launchMessageAuth()
                }else{
                    if(isInvalid()) return@getInfo
                    mViewModel.bindPhone(yidunToken, phoneNumber)
                }
            }
        }
    }

    /**下拉刷新*/
    private fun refreshOnSwipe() {
        refreshWalletData()
        // onWalletLoaded normally stops the spinner; this 4000 ms post stops it anyway if no
        // result arrives, and stopRefreshing checks isInvalid first.
        mDatabind.root.postDelayed({ stopRefreshing() }, 4000L)
    }

    private fun onWalletLoaded(result: ApiResponse<AnswerWithdrawBean.Result>?) {
        // Binding data and stopping the spinner happen before the validity check, so the spinner
        // stops even when the rest is skipped.
        mDatabind.walletData = result
        mDatabind.refreshLayout.isRefreshing = false
        if(isInvalid()) return
        result?.let {
            withdrawResult = result.data
            // The balance text is set for any status, including errors, from whatever data the
            // response holds.
            mDatabind.tvMoney.text = withdrawResult?.money
            when(result.status){
                Status.SUCCESS ->{
                    val levelWithdraw = withdrawResult?.level_withdraw
                    mDatabind.tvLevelTitle.text = levelWithdraw?.title
                    mDatabind.tvLevelDesc.text = levelWithdraw?.desc
                    //等级提现区域
                    mDatabind.flRules.visibility =
                        if (levelWithdraw == null || levelWithdraw.rule_list == null || levelWithdraw.rule_list!!.isEmpty()
                        ) View.GONE else View.VISIBLE
                    //提现规则列表
                    val rule_list = levelWithdraw?.rule_list
                    withdrawTaskAdapter.setList(levelWithdraw?.rule_list)
                    mDatabind.tvNoData.visibility =
                        if (rule_list == null || rule_list.isEmpty()) View.VISIBLE else View.GONE
                }
                else -> {
                    // On a non-success status only the no-data label is hidden; the list keeps its
                    // previous items.
                    mDatabind.tvNoData.gone()
                }
            }
        }
    }

    private fun handleWithdraw() {
        //检查是否有有效活动
        if (handleLimitedActivity())
            return
        // Example: bmCgStatus 0, lives 0 and video_day_num 0 gives the used-up toast; lives 0 with
        // video_day_num 3 opens the energy dialog instead; bmCgStatus 2 skips both checks.
        val no_withdraw_limit = (withdrawResult?.bmCgStatus != 2
                && (withdrawResult?.lives ?: 0) <= 0
                && (withdrawResult?.video_day_num ?: 0) <= 0)
        if (no_withdraw_limit) {
            ToastHelper.showShort("可${StringLabels.getEnergyUseText()}的体力值已${StringLabels.getEnergyUseText()}完毕！")
            return
        } else {
            if (withdrawResult?.bmCgStatus != 2 && (withdrawResult?.lives ?: 0) <= 0) {
                showEnergyOverDialog()
                return
            }
        }
        // Without status 2 the answer fragment opens in a replace-fragment activity; with status 2
        // AnswerQYActivity opens.
        if (withdrawResult?.bmCgStatus != 2) {
            BaseReplaceFragmentActivity.startFragment(
                AnswerIdiomNewFragment(),
                activity
            )
        } else {
            startActivity(Intent(activity, AnswerQYActivity::class.java))
        }
    }

    /**
     * 处理活动
     */
    private fun handleLimitedActivity(): Boolean {
        var result = false
        // A missing withdrawResult or status counts as 0, so the dialog only shows for status 1.
        val status = withdrawResult?.bmCgStatus ?: 0
        when (status) {
            1 -> {
                showLimitedActivityDialog()
                result = true
            }
        }
        return result
    }

    /**
     * 复用体力不足弹框
     */
    private fun showEnergyOverDialog() {
        if (activity == null) return
        if (energyOverPopup == null) {
            val popupBuilder = createPopupBuilder()
            // The popup is capped at the screen width minus 40dp; its listener calls
            // requestEnergy, whose result reaches onTakeLivesResult.
            popupBuilder.maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp(40))
            EnergyOverDialog(
                activity = requireActivity(),
                listener = {
                    mViewModel.requestEnergy()
                }).apply {
                popupBuilder.asCustom(this)
                energyOverPopup = this
            }
        }
        energyOverPopup?.show()
    }

    /**
     * 提现成功弹框
     */
    private fun showWithdrawAccountDialog(withdrawChannel: Int?) {
        if (activity == null) return
        // Unlike the other popups this one is built fresh each time, so it always shows the
        // current withdrawResult value and channel.
        val popupBuilder = createPopupBuilder()
        popupBuilder.maxWidth(ScreenUtils.getScreenWidth(context))
        WithdrawAccountDialog(
            requireActivity(),
            mViewModel.withdrawResult.value,
            withdrawChannel,
            continueAnswerListener = {
                needRefresh = true
                handleWithdraw()
            }).apply {
            popupBuilder.asCustom(this)
            this.show()
        }
    }

    /**
     * 弹窗活动弹框
     */
    private fun showLimitedActivityDialog() {
        // Built only once while an activity is attached; later calls just show the cached popup.
        if (limitedActivityPopup == null && activity != null) {
            val popupBuilder = createPopupBuilder()
            popupBuilder.maxWidth(ScreenUtils.getScreenWidth(context))
            LimitedActivityDialog(
                requireActivity(),
                object : LimitedActivityDialog.ActionListener {
                    override fun onJoin() {
                        mViewModel.joinLimitedActivity()
                    }

                    override fun onClose() {
                    }

                    override fun onRulesClick() {
                        // Opens the rules link in WebActivity with a transparent title bar, or
                        // shows a toast when the link is empty.
                        val url = withdrawResult?.ctivity_rules_link
                        if (!TextUtils.isEmpty(url)) {
                            val webUtil = Intent(context, WebActivity::class.java)
                            webUtil.putExtras(
                                bundleOf(
                                    "web_url" to url,
                                    "web_titlebar_bg_is_alpha" to true
                                )
                            )
                            activity?.startActivity(webUtil)
                        } else {
                            ToastHelper.showShort("暂无链接")
                        }
                    }
                }).apply {
                popupBuilder.asCustom(this)
                limitedActivityPopup = this
            }
        }
        limitedActivityPopup?.show()
    }

    /**检查提现条件兑换是否足够以及显示易盾还是支付宝弹框*/
    private fun checkWithdrawConditions() {
        // Example: rule money 5.0 against a balance of "3.5" shows the not-enough toast and stops;
        // missing values count as 0.
        val withdrawCost = selectedRule?.money ?: 0f
        val userMoney = withdrawResult?.money?.toFloat() ?: 0f
        if (withdrawCost > userMoney) {
            ToastHelper.showShort("${StringLabels.getCoinText()}${StringLabels.getCoinUnitText()}不足\n无法${StringLabels.getWithdrawText()}")
            return
        }

        //微信和支付宝账号是否绑定标志
        val isBindWx = withdrawResult?.bind_wx
        val isBindAli = withdrawResult?.bind_zfb

        val money = selectedRule?.money ?: 0f

        if (activity == null) return

        // 如果两个都没绑定，处理逻辑
        if (isBindAli == false && isBindWx == false) {
            AppConfig.setFlag(true)
            if (money < 0.3f) {
                walletPresenter?.startBind()
            } else {
                activity?.let { mViewModel.openWithdraw(it) }
            }
            return
        } else if (isBindAli == false) { // 未绑定支付宝
            if (money < 0.3f) {
                withdrawChannel = 2
                AppConfig.setFlag(true)
                walletPresenter?.startBind()
                return
            } else {
                withdrawChannel = 1
                if (isBindWx == false) {
                    activity?.let {
                        AppConfig.setFlag(true)
                        mViewModel.openWithdraw(it)
                    }
                    return
                }
            }
        } else {
            // 支付宝已绑定
            withdrawChannel = 2
        }

        // Only the value 1 requires phone verification; onPhoneVerified later sets it to 0 and
        // submits.
        val isVerifyPhone = selectedRule?.is_verify_phone == 1

        if (isVerifyPhone) {
            handleVerifyOrBindPhone()
            return
        }

        // Every check passed, so the first-phase submit is sent without the captcha gate.
        requestWithdraw()
    }

    /**展示安全验证弹窗*/
    private fun showVerifyDialog(clickType: Int) {
        if (isInvalid()) return
        if (activity == null) return
        // clickType 2 leads to the captcha, and any other value leads to the phone permission
        // path.
        val dialog = CommonDialog(getActivity()!!, true)
        dialog.setCanceledOnTouchOutside(true)
        val view =
            View.inflate(getActivity(), R.layout.dialog_new_withdraw_verify, null)
        val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
        val btnRequestVerify = view.findViewById<Button>(R.id.verify_btn)
        val closeIv = view.findViewById<ImageView>(R.id.closeIv)
        val flAdContainer = view.findViewById<FrameLayout>(R.id.fl_ad_container)

        // 广告
        val isShow = AppConfigHolder.config.isDialog_bottom_ad_switch
        // A bottom ad fills the container only when the remote config switch is on; otherwise the
        // container is removed.
        if (isShow) {
            AdLauncher.showBottomAd(
                activity,
                flAdContainer,
                AdParam(scene = "安全验证弹窗底部")
            )
        } else {
            flAdContainer.gone()
        }

        tvMsg.movementMethod = ScrollingMovementMethod.getInstance()
        // yzsm is shown as compact HTML in a scrollable text view.
        tvMsg.text = Html.fromHtml(withdrawResult?.yzsm, Html.FROM_HTML_MODE_COMPACT)
        btnRequestVerify.setOnClickListener {
            dialog.dismiss()
            if (clickType == 2) {
                startYiDunCaptcha()
            } else {
                requestPhoneIfAllowed()
            }
        }
        closeIv.setOnClickListener { dialog.dismiss() }
        dialog.setView(view)
        // Guards against showing a dialog that is already visible.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private fun stopRefreshing() {
        if (isInvalid()) return
        // Runs after a delay, so the view may be gone by then; the validity check covers that.
        mDatabind.refreshLayout.isRefreshing = false
    }


    //易盾验证码错误回调
    private fun onCaptchaError(res: YiDunVerifyErrorBean.Result?) {
        if (isInvalid()) return
        res?.let {
            // When the server reports captcha_verify_out, the shared Captcha instance is
            // destroyed; any exception from that is only printed.
            if (it.captcha_verify_out == true) {
                try{
                    Captcha.getInstance().destroy()
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
            if (!TextUtils.isEmpty(it.captcha_verify_out_text)) {
                ToastHelper.showShort(it.captcha_verify_out_text.toString())
            }
        }
    }

    /*-------易盾验证码回调------*/
    private fun startYiDunCaptcha() {
        AppConfig.setFlag(true)
        // The listener is created once and reused by every later captcha run in this fragment.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                /**
                 * 关闭验证码结果 closeType:关闭类型
                 */
                override fun onClose(closeType: Captcha.CloseType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        Logger.log("UserWalletFragment", "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        Logger.log("UserWalletFragment", "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        Logger.log("UserWalletFragment", "YiDunVerify onClose loading关闭")
                    }
                }

                /**
                 * 验证结果 result：验证返回结果 ； validate：验证返回的流水号； msg：验证失败返回的信息
                 * validate 不为空时视为验证成功
                 */
                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.log(
                        "UserWalletFragment",
                        "YiDunVerify result = $result validate = $validate msg = $msg"
                    )
                    // A non-empty validate string counts as success and is sent to verifyCaptcha
                    // with the rule's captcha_id, whose result reaches onCaptchaVerified; an empty
                    // one goes to onCaptchaFailed.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.log("UserWalletFragment", "YiDunVerify 验证成功 ")
                        if (selectedRule != null) {
                            val captchaId = selectedRule?.captcha_id ?: ""
                            mViewModel.verifyCaptcha(validate, captchaId)
                        }
                    } else {
                        Logger.log("UserWalletFragment", "YiDunVerify 验证失败 ")
                        mViewModel.onCaptchaFailed()
                    }
                }

                /**
                 * 加载完毕 当验证码加载完成之后回调
                 */
                override fun onReady() {
                    Logger.log("UserWalletFragment", "YiDunVerify onReady")
                }

                /**
                 * 错误回调 code：错误码； msg：错误信息
                 */
                override fun onError(code: Int, msg: String) {
                    Logger.log("UserWalletFragment", "YiDunVerify code = $code msg = $msg")
                }
            }
        }

        val captchaId = selectedRule?.captcha_id
        // Without a captcha_id nothing is shown and the withdrawal stays paused.
        if (TextUtils.isEmpty(captchaId)) {
            return
        }
        val verifyMode = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString()
        // The rule's verify_mode string is compared with the MODE_CAPTCHA name; any other value
        // uses the no-sense intelligent mode.
        val isModeCaptcha = verifyMode == selectedRule?.verify_mode
        Logger.log(
            "UserWalletFragment",
            "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha"
        )
        // Small widget, 10000 ms timeout, and debug mode following the app's debug flag.
        val captchaConfig = CaptchaConfiguration.Builder().captchaId(captchaId)
            .size("small")
            .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
            .listener(captchaListener)
            .timeout(10000)
            .debug(AppConfig.isDebug())
            .build(activity)
        val captcha = Captcha.getInstance().init(captchaConfig)
        captcha.validate()
    }

    override fun onDestroyView() {
        // Unregisters before the view is torn down, pairing with the register call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    //新提现弹窗关闭事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFinishNewWithdrawEvent(event: CloseNewWithdrawEvent?) {
        if (isInvalid()) return
        // Only events whose source is "UserWalletFragment", the value passed when opening the new
        // withdraw page, reload this wallet.
        if (event == null || !TextUtils.equals(event.source, "UserWalletFragment")) return
        Logger.log("UserWalletFragment", "close_new_withdraw_dialog  ${event.source}")
        refreshWalletData()
    }
    //刷新现金
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCoinEvent(event: RefreshWithdrawCoinEvent?) {
        if (isInvalid()) return
        if (event == null) return
        Logger.log("UserWalletFragment", "refresh_coin_from_withdraw_page")
        refreshWalletData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(event: ApplyTaskEvent?) {
        // Matches the same USER_WALLET_WITHDRAW position that showRewardAd sets on its presenter.
        if (event == null || event.position != RewardPosition.USER_WALLET_WITHDRAW) return
        // Clearing jlsp_num on both references means another tap on this item, before a reload, no
        // longer asks for the ad; the submit then goes through the captcha gate.
        selectedRule?.jlsp_num = 0
        withdrawTaskAdapter.getItem(selectedPosition).jlsp_num = 0
        requestWithdraw(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isInvalid()) return
        if (event == null) return
        if (event.isSuccess) {
            refreshWalletData()
            // After a successful verification the wallet reloads and the current rule is submitted
            // without the captcha gate.
            requestWithdraw()
        }
    }

    /*------------广告------------*/
    private fun showRewardAd() {
        if (rewardAdPresenter == null) {
            // The ad presenter is fetched once and reused.
            rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(requireActivity())
        }
        // A new presenter with id 1014 is made on each call; its position ties the ad's completion
        // to onUserWalletWithdrawEvent.
        val mPresenter = RewardVideoPresenter(requireActivity(), 1014)
        mPresenter.setPosition(RewardPosition.USER_WALLET_WITHDRAW, "", "")
        mPresenter.setCallback(null)
        rewardAdPresenter?.showAd(
            requireActivity(),
            mPresenter.title,
            RewardVideoCallback(mPresenter)
        )
    }
}
