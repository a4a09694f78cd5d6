/*
 * Lets the user pick a withdraw way (0 for WeChat, 1 for Alipay) and withdraw through the view
 * model, with withdrawWay as the shared state. onCreate seeds it from the bound flags. Clicks set
 * it and then either start binding or push it into the layout. The isWeChatBound and isAlipayBound
 * observers adjust it after bind results. WeChat binding finishes through EventBus: onBindWxEvent
 * passes the code to bindWxByCode. The EventBus registration in onCreate is paired with the
 * unregister in onDestroy.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogPassSelectWithdrawWayBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerWinHomeViewModel
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.RewardPosition
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.StringLabels
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 通关选择提现方式弹窗
 *
 */
@SuppressLint("ViewConstructor")
class PassSelectWithdrawWayDialog(mContext: Context, mVm: AnswerWinHomeViewModel) : BaseCenterPopupView(mContext) {

    private val viewModel = mVm

    /**
     * 提现方式, -1为未选择,0为微信,1为支付宝
     */
    private var withdrawWay = -1

    /**
     * Stays null until onCreate binds the layout.
     */
    private var binding: DialogPassSelectWithdrawWayBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pass_select_withdraw_way
    }

    inner class ClickProxy {
        fun onConfirmClick() {
            // With -1, only a toast is shown. Otherwise way 0 is sent as "1" and way 1 as "2",
            // with an empty account when account is null.
            if (withdrawWay == -1) {
                ToastHelper.showCenterToastShort("请选择" + StringLabels.getWithdrawLabel() + "方式授权绑定")
                return
            }
            //点击提现
            viewModel.withdraw(viewModel.account.value ?: "", if (withdrawWay == 0) "1" else "2")
        }

        fun close() {
            dismiss()
        }

        fun onWeChatClick() {
            //点击微信
            withdrawWay = 0
            // withdrawWay is set before this check, so a bind that has only started already counts
            // as chosen. A way counts as bound when either homeInfo's flag or isWeChatBound is
            // true.
            if (!(viewModel.homeInfo.value?.data?.bind_wx == true)
                && !(viewModel.isWeChatBound.value == true)
            ) {
                // The layout is not updated on this branch; the result arrives later through
                // onBindWxEvent and the isWeChatBound observer.
                viewModel.bindWeChat(context)
            } else {
                binding?.apply {
                    setWithdrawWay(0)
                }
            }
        }

        fun onAlipayClick() {
            //点击支付宝
            withdrawWay = 1
            // Mirrors the WeChat case, using bind_ali and isAlipayBound.
            if (!(viewModel.homeInfo.value?.data?.bind_ali == true)
                && !(viewModel.isAlipayBound.value == true)
            ) {
                viewModel.bindAlipay()
            } else {
                binding?.apply {
                    setWithdrawWay(1)
                }
            }
        }
    }

    private fun onWeChatBound(isBound: Boolean) {
        if (isBound) {
            // When bound is true, the field changes and the success is told; the binding is not
            // updated here.
            withdrawWay = 0
            ToastHelper.showCenterToastShort("绑定微信成功")
        } else {
            // On failure, the choice falls back to the other way if it is bound, otherwise to -1;
            // for example, with Alipay bound this becomes 1.
            withdrawWay = if (viewModel.homeInfo.value?.data?.bind_ali == true || viewModel.isAlipayBound.value == true) 1 else -1
            binding?.setWithdrawWay(withdrawWay)
        }
    }

    private fun onAlipayBound(isBound: Boolean) {
        if (isBound) {
            // Success sets the field without updating the layout, and the toast below reports both
            // outcomes.
            withdrawWay = 1
        } else {
            withdrawWay = if (viewModel.homeInfo.value?.data?.bind_wx == true || viewModel.isWeChatBound.value == true) 0 else -1
            binding?.setWithdrawWay(withdrawWay)
        }
        ToastHelper.showCenterToastShort("绑定${StringLabels.getPayLabel()}" + if (isBound) "宝成功" else "宝失败")
    }

    private fun observeViewModel() {
        // Both observers use the dialog as lifecycle owner.
        viewModel.isAlipayBound.observe(this, this::onAlipayBound)
        viewModel.isWeChatBound.observe(this, this::onWeChatBound)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?){
        // A null event, an empty code, or a position other than RewardPosition.WECHAT_BIND as a
        // string is ignored.
        event?.let {
            if (!TextUtils.isEmpty(it.code)) {
                if (TextUtils.equals(it.position,"" + RewardPosition.WECHAT_BIND)) {
                    viewModel.bindWxByCode(it.code)
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before the base teardown, balancing the register in onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate() {
        super.onCreate()
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        observeViewModel()
        binding = DataBindingUtil.bind<DialogPassSelectWithdrawWayBinding>(popupImplView)
        binding?.apply {
            click = ClickProxy()
            // WeChat is checked first, so when both ways are bound the initial choice is 0.
            this@PassSelectWithdrawWayDialog.withdrawWay = if (viewModel.homeInfo.value?.data?.bind_wx == true
                || viewModel.isWeChatBound.value == true) {
                0
            } else if (viewModel.homeInfo.value?.data?.bind_ali == true
                || viewModel.isAlipayBound.value == true) {
                1
            } else {
                -1
            }
            // Pushes the seeded choice into the layout so it opens with that way selected.
            setWithdrawWay(this@PassSelectWithdrawWayDialog.withdrawWay)
        }
    }
}
