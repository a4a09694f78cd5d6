/*
 * Shows a centered popup with one toggleable row per week day plus "永不", pre-ticked from the names
 * passed in, and returns the chosen names and day numbers through selectListener on confirm.
 * onCreate binds the layout, attaches the adapter, fills the rows from dayNames and only then
 * registers the click handler. The selection state lives in the adapter's data list: onItemClick
 * changes it and ClickHandler.onConfirm reads it. "永不" excludes every other choice and is ticked
 * again whenever nothing else is selected.
 */
package com.garrilix.bsdn.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.bsdn.R
import com.garrilix.bsdn.adapter.ToolSelectRepeatDaysAdapter
import com.garrilix.bsdn.databinding.DialogSelectRepeatDaysBinding
import com.garrilix.common.bean.ltjb.ToolSelectRepeatBean
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class SelectRepeatDaysDialog(
    mContext: Context,
    private val selectedValues: List<String>,
    private val selectListener: (List<String>, String) -> Unit
) : CenterPopupView(mContext) {

    private var binding: DialogSelectRepeatDaysBinding? = null
    private var repeatItems: MutableList<ToolSelectRepeatBean> = mutableListOf()
    private val daysAdapter: ToolSelectRepeatDaysAdapter by lazy { ToolSelectRepeatDaysAdapter() }
    /**
     * Insertion order fixes the row order, so "永不" is always the last row, and onItemClick finds
     * it through itemCount - 1. The keys are the numbers reported back on confirm.
     */
    private val dayNames = mapOf(
        2 to "星期一", 3 to "星期二", 4 to "星期三",
        5 to "星期四", 6 to "星期五", 7 to "星期六",
        1 to "星期日", 0 to "永不"
    )

    @SuppressLint("NotifyDataSetChanged")
    private fun bindItemClick() {
        daysAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = daysAdapter
        }
    }

    private fun populateDays() {
        for (key in dayNames.keys) {
            // Matching is by display name, so selectedValues must hold these exact strings; any
            // value not in the map is ignored.
            val isSelected = selectedValues.contains(dayNames.getValue(key))
            repeatItems.add(ToolSelectRepeatBean(dayNames[key], key, isSelected))
        }
        daysAdapter.setList(repeatItems)
    }

    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Example: with only Monday ticked, clicking Monday clears "永不", toggles Monday off, finds
        // nothing selected and ticks "永不" again, so a row is always selected.
        if (TextUtils.equals(daysAdapter.getItem(position).name, "永不")) {
            // If "永不" is clicked, deselect all items
            daysAdapter.data.forEach { it.isSelected = false }
        } else {
            // If any other item is clicked, deselect "永不"
            daysAdapter.getItem(daysAdapter.itemCount - 1).isSelected = false
        }

        // Toggle the selection state of the clicked item
        daysAdapter.getItem(position).isSelected = !daysAdapter.getItem(position).isSelected!!

        // Select "永不" when no item is left selected
        if (daysAdapter.data.none { it.isSelected == true }) {
            daysAdapter.getItem(daysAdapter.itemCount - 1).isSelected = true
        }
        // The whole list is refreshed because one click can change several rows.
        daysAdapter.notifyDataSetChanged()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_repeat_days
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView is only available after super.onCreate(), so the binding has to follow
        // that call.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.clickHandler = ClickHandler()
        setupRecyclerView()
        populateDays()
        bindItemClick()
    }

    inner class ClickHandler {
        fun onCancel() {
            dismiss()
        }

        fun onConfirm() {
            dismiss()
            // The names follow adapter order, Monday first, whatever order the user clicked.
            val selectedDays = daysAdapter.data.filter { it.isSelected == true }.map { it.name }
            // Day numbers are joined in ascending order with "、", as the next-alert search reads
            // them; Monday and Sunday give "1、2", and "永不" alone gives "0".
            val selectedDaysOfWeek: String = daysAdapter.data.filter { it.isSelected == true }.map { it.dayOfWeek }.sorted().joinToString("、")
            selectListener.invoke(selectedDays, selectedDaysOfWeek)
        }
    }

}
