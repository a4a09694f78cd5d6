/*
 * A centred popup for choosing WeChat (0) or Alipay (1) as the withdrawal method, where -1 means
 * no choice, and then applying for the withdrawal. The selectedWay field starts from the bound
 * flags in homeResult and the two status LiveData. Taps and the observed bind results change it,
 * and it is copied into the layout's selectedWay variable. Tapping a method that is not yet bound
 * starts its authorization; a WeChat result comes back as an EventBus BindWXEvent and is passed to
 * loginWechat. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.StringLabels
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述： 选择提现方式的弹窗
 *
 */
@SuppressLint("ViewConstructor")
class SelectWithdrawWayDialog(
    mContext: Context,
    mVm: AnswerHomeViewModel
) : BaseCenterPopupView(mContext) {

    private val viewModel: AnswerHomeViewModel = mVm

    private var binding: DialogSelectWithdrawWayBinding? = null

    /**
     * Holds 0 for WeChat, 1 for Alipay and -1 for none; onConfirmClick rejects -1, sends "1" for 0
     * and "2" for any other value.
     */
    private var selectedWay: Int = -1

    private fun onWxBindResult(isBound: Boolean) {
        // When the WeChat status is false, the selection falls back to Alipay if it is bound,
        // otherwise to none. This branch shows the "绑定微信失败" toast.
        if (!isBound) {
            selectedWay = if (viewModel.homeResult.value?.data?.bind_ali == true
                || viewModel.alipayBindStatus.value == true
            ) 1 else -1
            binding?.selectedWay = selectedWay
            ToastHelper.showToast("绑定微信失败")
        } else {
            // On success only the field is set to 0, the same value that onWxBindClick assigned
            // before it started the bind.
            selectedWay = 0
        }
    }

    /**
     * Mirrors onWxBindResult for Alipay: a failure falls back to WeChat if WeChat is bound,
     * otherwise to none. A toast is shown for both outcomes, built from getPayLabel plus 宝成功 or
     * 宝失败.
     */
    private fun onAliBindResult(isBound: Boolean) {
        if (!isBound) {
            selectedWay = if (viewModel.homeResult.value?.data?.bind_wx == true
                || viewModel.wechatAuthStatus.value == true
            ) 0 else -1
            binding?.selectedWay = selectedWay
        } else {
            selectedWay = 1
        }
        ToastHelper.showToast("绑定" + StringLabels.getPayLabel() + if (isBound) "宝成功" else "宝失败")
    }

    private fun observeViewModel() {
        viewModel.run {
            // The same LiveData are also read as "bound" flags by the click handlers and onCreate,
            // so a true value both updates the selection here and makes later taps skip
            // authorization.
            alipayBindStatus.observe(this@SelectWithdrawWayDialog) { onAliBindResult(it) }
            wechatAuthStatus.observe(this@SelectWithdrawWayDialog) { onWxBindResult(it) }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_withdraw_way
    }

    /**
     * Handles an event only when it carries a non-empty code and its position equals
     * BIND_WX_WITHDRAW, so WeChat results tagged for other positions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(bindWXEvent: BindWXEvent?) {
        if (null == bindWXEvent) return
        if (!TextUtils.isEmpty(bindWXEvent.code)
            && TextUtils.equals(bindWXEvent.position, RewardPosition.BIND_WX_WITHDRAW.toString())
        ) {
            // The non-null assertion rests on the isEmpty check just above.
            viewModel.loginWechat(bindWXEvent.code!!)
        }
    }

    override fun onDestroy() {
        // Removes the subscription added in onCreate, before the base class runs its own teardown.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)
        observeViewModel()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            this.clickHandler = WithdrawWayClickHandler()
            // 已绑定微信优先选微信，其次支付宝，都未绑定则不选
            this@SelectWithdrawWayDialog.selectedWay =
                if (viewModel.homeResult.value?.data?.bind_wx == true
                    || viewModel.wechatAuthStatus.value == true
                ) 0 else if (viewModel.homeResult.value?.data?.bind_ali == true
                    || viewModel.alipayBindStatus.value == true
                ) 1 else -1
            // Copies the initial choice into the layout variable, which is how the layout learns
            // what to highlight.
            this.selectedWay = this@SelectWithdrawWayDialog.selectedWay
        }
    }

    /**
     * 提现方式点击处理器
     */
    inner class WithdrawWayClickHandler() {
        /**
         * 支付宝点击事件
         */
        fun onAliBindClick() {
            // The field is set before the bound check, so the choice already counts for
            // onConfirmClick while authorization is still in progress.
            selectedWay = 1
            if (viewModel.homeResult.value?.data?.bind_ali == true
                || viewModel.alipayBindStatus.value == true
            ) {
                binding?.selectedWay = 1
                return
            }
            // Alipay is not bound yet: its outcome arrives through alipayBindStatus and is handled
            // by onAliBindResult.
            viewModel.requestAlipayAuth()
        }

        /**
         * 微信点击事件
         */
        fun onWxBindClick() {
            selectedWay = 0
            if (viewModel.homeResult.value?.data?.bind_wx == true
                || viewModel.wechatAuthStatus.value == true
            ) {
                binding?.selectedWay = 0
                return
            }
            // The WeChat outcome is expected back through onBindWxEvent and wechatAuthStatus.
            viewModel.bindWechat(context)
        }

        /**
         * 关闭点击事件
         */
        fun onCloseClick() {
            dismiss()
        }

        /**
         * 确定点击事件
         */
        fun onConfirmClick() {
            if (selectedWay == -1) {
                ToastHelper.showToast("请选择" + StringLabels.getWithdrawLabel() + "方式授权绑定")
                return
            }
            // An empty or null tipMessage is sent as ""; the second argument is "1" for WeChat and
            // "2" for Alipay.
            viewModel.applyWithdraw(
                if (TextUtils.isEmpty(
                        viewModel.tipMessage.value
                    )
                ) "" else viewModel.tipMessage.value!!,
                if (selectedWay == 0) "1" else "2"
            )
        }
    }


}
