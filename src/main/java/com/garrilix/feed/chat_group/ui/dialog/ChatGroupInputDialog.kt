/*
 * Shows the chat group's input box at the bottom of the screen. create checks the activity and
 * shows the popup. onCreate binds the layout and wires the text watcher, which keeps the send
 * button's look in step with the text and forwards every change. It also wires send, which hands
 * the text over and clears the box.
 */
package com.garrilix.feed.chat_group.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.garrilix.feed.R
import com.garrilix.feed.databinding.ChatGroupDialogInputBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView

/**
 * The message box of the chat group, at the bottom of the screen. Each change of the text goes to
 * [onTextChanged]; send hands the text to [onSend] and empties the box, which stays open.
 */
@SuppressLint("ViewConstructor")
class ChatGroupInputDialog(
    activity: Activity,
    private val onTextChanged: (String) -> Unit,
    private val onSend: (String) -> Unit
) : BottomPopupView(activity) {

    override fun getImplLayoutId(): Int = R.layout.chat_group_dialog_input

    override fun onCreate() {
        super.onCreate()
        // Without a binding for the popup view, the box opens but nothing is wired.
        val binding = DataBindingUtil.bind<ChatGroupDialogInputBinding>(popupImplView) ?: return
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                // Send looks active only when the text has a non-space character; "  " leaves it
                // inactive.
                binding.tvSend.isActivated = text.isNotBlank()
                onTextChanged(text)
            }
        })
        binding.tvSend.setOnClickListener {
            val text = binding.etContent.text.toString()
            // Blank text is never sent, which matches the inactive look.
            if (text.isBlank()) return@setOnClickListener
            onSend(text)
            // Clearing fires afterTextChanged with "", so onTextChanged hears the empty text and
            // send goes inactive again.
            binding.etContent.setText("")
        }
        binding.etContent.requestFocus()
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity?, onTextChanged: (String) -> Unit, onSend: (String) -> Unit): BasePopupView? {
            // Returns null and shows nothing when there is no activity or it is finishing.
            if (activity == null || activity.isFinishing) return null
            return XPopup.Builder(activity).asCustom(ChatGroupInputDialog(activity, onTextChanged, onSend)).show()
        }
    }
}
