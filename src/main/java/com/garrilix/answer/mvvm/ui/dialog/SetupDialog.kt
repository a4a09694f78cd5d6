/*
 * A settings popup offering close, rules and music-toggle actions. onCreate binds the layout,
 * installs SetupClickHandler and shows musicEnabled from the KvStore flag KEY_OPEN_ANSWER_MUSIC,
 * which defaults to true. The toggle flips the stored flag and the bound value together, then
 * notifies a MusicToggleListener if one is set. The rules action closes the popup and opens
 * WebActivity with the rules link, or shows a toast when there is no link.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.content.Context
import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSetupBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.webview.WebActivity
import unnamed.KvStore

/**
 * 描述： 设置dialog
 *
 */
@SuppressLint("ViewConstructor")
class SetupDialog protected constructor(context: Context) :
    BaseCenterPopupView(context) {

    /**
     * This field is lateinit and is never assigned in the code shown, so onRulesClick checks
     * whether it is set before reading it.
     */
    private lateinit var viewModel: AnswerHomeViewModel

    /**
     * This field is lateinit as well, and onMusicToggleClick calls it only when it is set.
     */
    private lateinit var listener: MusicToggleListener

    private var binding: DialogSetupBinding? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_setup
    }


    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            this.clickHandler = SetupClickHandler()
            // With the default of true, music counts as on until the user turns it off.
            this.musicEnabled = KvStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        }
    }

    interface MusicToggleListener {
        /**
         * 音乐开启
         */
        fun onMusicEnabled()

        /**
         * 音乐关闭
         */
        fun onMusicDisabled()
    }

    inner class SetupClickHandler {
        fun onCloseClick() {
            dismiss()
        }

        fun onRulesClick() {
            // The popup is dismissed first, so it closes whether the page opens or the 暂无链接 toast
            // is shown.
            dismiss()
            val link9: String? = if (::viewModel.isInitialized) viewModel.homeResult.value?.data?.ctivity_rules_link else null
            if (!TextUtils.isEmpty(link9)) {
                // The link is passed as web_url, and web_titlebar_bg_is_alpha is set to true for
                // the web page.
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "web_url" to link9,
                        "web_titlebar_bg_is_alpha" to true
                    )
                )
                context.startActivity(intent)
            } else {
                ToastHelper.showToast("暂无链接")
            }
        }

        fun onMusicToggleClick() {
            // If there is no binding, nothing changes, not even the stored flag.
            if (null != binding) {
                // The toggle reads the stored value rather than the view, with the same default as
                // onCreate. For example, stored true becomes false in both the view and the store,
                // and then onMusicDisabled is called.
                val isMusicOpen: Boolean = KvStore.getBoolean(
                    "KEY_OPEN_ANSWER_MUSIC", true
                )
                binding!!.musicEnabled = !isMusicOpen
                KvStore.putBoolean("KEY_OPEN_ANSWER_MUSIC", !isMusicOpen)
                // The flag and the view are updated before this check, so the toggle is saved even
                // when no listener is set.
                if (!::listener.isInitialized) {
                    return
                }
                if (!isMusicOpen) {
                    listener.onMusicEnabled()
                } else {
                    listener.onMusicDisabled()
                }
            }
        }
    }
}
