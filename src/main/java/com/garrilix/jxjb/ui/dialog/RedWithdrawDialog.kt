/*
 * Shows a centered popup confirming a withdrawal, with an icon chosen by type, and reports the
 * user's choice through callback: 0 when the close view is tapped and 1 when ensureTv is tapped.
 * In both cases callback runs before the popup is dismissed.
 */
package com.garrilix.jxjb.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopup
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRedWithdrawBinding
import unnamed.setSingleClickListener

@SuppressLint("ViewConstructor")
class RedWithdrawDialog(activity: Activity,private val type:Int,private val callback: (Int) -> Unit) :
    BaseCenterPopup(activity) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_withdraw
    }

    var binding: DialogRedWithdrawBinding? = null

    private fun onCloseClick(view:View){
        callback.invoke(0)
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(contentView)
        binding?.apply {
            // A type of 2 selects red_zfb_small. Any other value falls back to icon_wx.
            iconTv.setCompoundDrawablesRelativeWithIntrinsicBounds(if(type == 2)R.mipmap.red_zfb_small else R.mipmap.icon_wx,0,0,0)
            closeView.setOnClickListener {
                onCloseClick(it)
            }
            ensureTv.setSingleClickListener(500L) {
                callback.invoke(1)
                dismiss()
            }
        }
    }

}
