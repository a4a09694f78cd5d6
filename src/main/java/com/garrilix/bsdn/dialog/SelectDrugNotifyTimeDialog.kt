/*
 * Centered popup with two pickers, hours 00–23 and minutes 00–59, both zero-padded and preselected
 * at 08:00. Each scroll overwrites hour or minute from the picked index. Confirm passes them to
 * the callback as one "HH:mm" string, such as "07:30", and then dismisses the popup. Cancel
 * dismisses it without calling back.
 */
package com.garrilix.bsdn.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.garrilix.bsdn.R
import com.lxj.xpopup.core.CenterPopupView
import me.simple.picker.widget.TextPickerView

/**
 * 选择用药提醒时间
 */
@SuppressLint("ViewConstructor")
class SelectDrugNotifyTimeDialog(
    context: Context,
    private val confirmCallback: (String) -> Unit
) : CenterPopupView(context) {

    /**
     * These defaults are both the initial picker selection and the result if the user confirms
     * without scrolling.
     */
    private var hour: String = "08"
    private var minute: String = "00"

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_drug_notify_time
    }

    //点击確定
    private fun onConfirmClick(view: View) {
        confirmCallback.invoke("$hour:$minute")
        dismiss()
    }

    //点击取消
    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onCreate() {
        super.onCreate()
        val tvHourTimePicker = findViewById<TextPickerView>(R.id.hTimeTpv)
        val tvMinutePicker = findViewById<TextPickerView>(R.id.sTimeTpv)

        val tvCancel = findViewById<ShapeTextView>(R.id.tvCancel)
        tvCancel.setOnClickListener {
            onCancelClick(it)
        }

        val tvConfirm = findViewById<ShapeTextView>(R.id.tvConfirm)
        tvConfirm.setOnClickListener {
            onConfirmClick(it)
        }

        val hours = mutableListOf<String>()
        val minutes = mutableListOf<String>()

        for (i in 0..23) {
            // Pads single digits, so 5 becomes "05", which matches the default strings and keeps a
            // fixed two-digit format.
            hours.add(if (i < 10) "0$i" else "$i")
        }
        for (i in 0..59) {
            minutes.add(if (i < 10) "0$i" else "$i")
        }
        tvHourTimePicker.setData(hours)
        tvMinutePicker.setData(minutes)
        tvHourTimePicker.selectedItem(hour)
        tvMinutePicker.selectedItem(minute)

        // dataIndex indexes the same list given to setData, so hour stays within 00–23, and minute
        // stays within 00–59 in the same way.
        tvHourTimePicker.addOnSelectedItemListener { dataIndex ->
            hour = hours[dataIndex].trim()
        }
        tvMinutePicker.addOnSelectedItemListener { dataIndex ->
            minute = minutes[dataIndex].trim()
        }
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getPopupHeight(): Int {
        return 0
    }

}
