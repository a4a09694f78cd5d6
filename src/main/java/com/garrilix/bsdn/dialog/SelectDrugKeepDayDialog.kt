/*
 * Centered popup with a picker of day counts from 0 to 90, preselected with selectDay. Scrolling
 * the picker overwrites selectDay. Confirm stores that value as an integer under the DRUG_KEEP_DAY
 * key in KvStore, then runs the callback and dismisses the popup. The callback takes no argument,
 * so callers read the stored value or the public selectDay themselves.
 */
package com.garrilix.bsdn.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.garrilix.bsdn.R
import com.lxj.xpopup.core.CenterPopupView
import me.simple.picker.widget.TextPickerView
import unnamed.KvStore

/**
 * 选择保存天数弹窗
 */
@SuppressLint("ViewConstructor")
class SelectDrugKeepDayDialog(
    context: Context,
    var selectDay: String,
    private val confirmCallback: () -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_drug_keep_day
    }

    //点击确定
    private fun onConfirmClick(view: View) {
        // toInt() throws if selectDay came in as a non-numeric string and the picker never
        // replaced it.
        KvStore.putInt("DRUG_KEEP_DAY", selectDay.toInt())
        confirmCallback.invoke()
        dismiss()
    }

    //点击取消
    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        val dayTpv = findViewById<TextPickerView>(R.id.dayTpv)

        val tvCancel = findViewById<ShapeTextView>(R.id.tvCancel)
        tvCancel.setOnClickListener {
            onCancelClick(it)
        }

        val tvConfirm = findViewById<ShapeTextView>(R.id.tvConfirm)
        tvConfirm.setOnClickListener {
            onConfirmClick(it)
        }

        val days = mutableListOf<String>()

        for (i in 0..90) {
            days.add(i.toString())
        }
        dayTpv.setData(days)
        dayTpv.selectedItem(selectDay)
        // The listener maps the picked index back into days, so after any scroll selectDay holds
        // one of the strings from "0" to "90".
        dayTpv.addOnSelectedItemListener { dataIndex ->
            selectDay = days[dataIndex].trim()
        }
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }
}
