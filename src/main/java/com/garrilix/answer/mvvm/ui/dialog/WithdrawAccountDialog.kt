/*
 * Shows the withdrawal result popup: onCreate binds the layout, fills it from the optional result
 * and extra value, and places a bottom express ad. The result's is_big flag chooses between a
 * confirm-only layout with no close icon and a title/content layout whose server text is parsed as
 * HTML, with local text used whenever a server field is empty or missing. Every exit goes through
 * the overridden dismiss, which first requests interaction ad 10009. Confirming then runs the
 * continue-answer callback, and contacting service opens a web page built from the result's
 * waiter_url.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.garrilix.ad.msdk.presenter.ExpressAdLoader
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogWithdrawAccountBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.bean.qcjb.WithdrawResultBean
import com.garrilix.common.network.ApiCallbacks
import com.garrilix.common.webview.WebViewActivity

import me.hgj.jetpackmvvm.ext.view.gone

import unnamed.AdLauncher
import unnamed.AppConfigHolder

@SuppressLint("ViewConstructor")
class WithdrawAccountDialog(
    private val mActivity: Activity,
    private val result: WithdrawResultBean.Result?,
    private val extra: Int?,
    private val continueAnswerListener: () -> Unit
) :
    BaseCenterPopupView(mActivity) {

    /**
     * Null until onCreate binds the popup view, so every use goes through a safe call.
     */
    private var binding: DialogWithdrawAccountBinding? = null

    /**
     * Created lazily on the first requestWithdraw and reused on later calls.
     */
    private var withdrawRequest: ApiCallbacks? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_account
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<DialogWithdrawAccountBinding?>(getPopupImplView())

        binding?.apply {
            clickHandler = ClickHandler()
            // Runs after clickHandler is set, inside the binding scope, so the names it writes
            // resolve to the binding's views.
            bindResult()
            showBottomAd(adContainer, BottomADParam(true, "我的" + com.garrilix.common.utils.StringLabels.getText10() + com.garrilix.common.utils.StringLabels.getText36(), ""))
        }
    }

    /**
     * ClickHandler exits all route through here, so each way out of the popup shows the
     * interaction ad before the popup closes.
     */
    override fun dismiss() {
        AdLauncher.showInteractionAd(mActivity, 10009)
        super.dismiss()
    }

    private fun requestWithdraw() {
        if (withdrawRequest == null) {
            withdrawRequest = ApiCallbacks()
        }
        withdrawRequest?.request(object : ApiCallbacks.ResultCallback<Any> {
            override fun onError(success: Boolean, code: Int, errMsg: String) {
            }

            override fun onSuccess(t: Any?, code: Int, msg: String) {
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun bindResult() {
        binding?.apply {
            this.extra = this@WithdrawAccountDialog.extra
            // A null result or money shows "+0.0"; otherwise the value is shown with a plus sign
            // in front.
            moneyView.text = ("+" + (result?.money ?: "0.0"))
            val warmlyTip = (result?.withdraw_tips2 ?: "")
            // An empty or missing withdraw_tips2 falls back to the formatted string resource.
            tipsView.text = if (TextUtils.isEmpty(warmlyTip)) {
                mActivity.getString(R.string.withdraw_success_warmly_tip, com.garrilix.common.utils.StringLabels.getText36(), com.garrilix.common.utils.StringLabels.getText36(), com.garrilix.common.utils.StringLabels.getText36())
            } else {
                warmlyTip
            }
            // The is_big branch hides the close icon and the extra view, leaving the confirm
            // button as the only exit, and it never sets the title or content views.
            if (result?.is_big == true) {
                ivClose.gone()
                extraView.visibility = View.GONE
                val text = (result?.detx_btn_text ?: "")
                confirmButton.text = if (TextUtils.isEmpty(text)) {
                    "我已阅读并确认"
                } else {
                    text
                }
                confirmButton.visibility = View.VISIBLE
            } else {
                val title = (result?.withdraw_tips_title ?: "")
                titleView.text = if (TextUtils.isEmpty(title)) {
                    com.garrilix.common.utils.StringLabels.getText36() + com.garrilix.common.utils.StringLabels.getText11()
                } else {
                    // FROM_HTML_MODE_COMPACT requires API 24 or later, so server titles may carry
                    // simple HTML markup.
                    Html.fromHtml(title,Html.FROM_HTML_MODE_COMPACT )
                }
                val content = (result?.withdraw_tips ?: "")
                contentView.text = if (TextUtils.isEmpty(content)) {
                    "已全部完成"
                } else {
                    Html.fromHtml(content,Html.FROM_HTML_MODE_COMPACT )
                }
            }
        }
    }

    inner class ClickHandler {
        fun onClose() {
            dismiss()
        }

        /**
         * dismiss has already requested the interaction ad by the time the continue callback runs.
         */
        fun onConfirm() {
            dismiss()
            continueAnswerListener.invoke()
        }

        /**
         * Dismisses, sends the withdraw request, then opens WebViewActivity with the Url, Task and
         * Title extras; a missing waiter_url is passed as an empty string.
         */
        fun onContactService() {
            dismiss()
            requestWithdraw()
            mActivity.startActivity(Intent(mActivity, WebViewActivity::class.java).apply {
                val param = Bundle()
                param.putString("Url", (result?.waiter_url ?: ""))
                param.putString("Task", "Login")
                param.putString("Title", "客服反馈")
                putExtras(param)
            })
        }
    }

    /**
     * Loads an express ad only when ads are not disabled globally and the dialog bottom-ad switch
     * is on; otherwise it hides the container, and a null container is skipped.
     */
    fun showBottomAd(container: FrameLayout?, param: BottomADParam) {
        if (!com.garrilix.common.app.AppConfig.getInstance().isAdDisabled() && AppConfigHolder.config.isDialog_bottom_ad_switch()) {
            ExpressAdLoader.create(mActivity).apply {
                setParams(param.isDialog, param.module_type, param.did)
                show(mActivity, container)
            }
        } else {
            container?.gone()
        }
    }
}
