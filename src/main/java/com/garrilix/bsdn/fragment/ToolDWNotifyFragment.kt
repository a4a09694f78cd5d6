/*
 * Shows a list of daily water-drinking reminders that are stored in a Room table, and seeds eight
 * default times when the table is empty. The user can change a reminder's time or turn it on and
 * off. Tapping a row stores the row's index and entity in position and currentItem, which the time
 * dialog, the permission flow and setNotifySwitch all read later. A time edit is written in the
 * background and then the list is reloaded from the table. A switch change updates a calendar
 * event and a shared flag, then saves the row.
 */
package com.garrilix.bsdn.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.garrilix.bsdn.R
import com.garrilix.bsdn.adapter.ToolDwNotifyAdapter
import com.garrilix.bsdn.databinding.ToolFragmentDwNotifyBinding
import com.garrilix.bsdn.dialog.AuthCalendarPermissionDialog
import com.garrilix.bsdn.dialog.SelectDrugNotifyTimeDialog
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.calendarutil.CalendarDwNotifyUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.entity.DwNotifyEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.DensityUtils
import unnamed.KvStore
import unnamed.setSingleClickListener

class ToolDWNotifyFragment :
    BaseDbFragment<BaseViewModel, ToolFragmentDwNotifyBinding>() {

    private val dwNotifyAdapter: ToolDwNotifyAdapter by lazy { ToolDwNotifyAdapter() }
    /**
     * Index of the last tapped row; it is read only to redraw that one row after a switch change.
     */
    private var position = 0
    /**
     * Entity of the last tapped row, taken from the adapter's own data. It stays null until the
     * first tap, and the edit and switch paths skip their database work while it is null.
     */
    private var currentItem : DwNotifyEntity? = null

    override fun layoutId(): Int {
        return R.layout.tool_fragment_dw_notify
    }

    override fun initData() {
        // Reads the rows off the main thread and hands them to the adapter on Main. This method
        // also runs again after a successful time edit to reload the list.
        GlobalScope.launch {
            delay(100)
            try {
                var waterData = DatabaseManager.database.waterDao().getWaterList().filterNotNull()
                // Each default row stores both its display text and its seconds since midnight,
                // for example 13:30 gives (13*60+30)*60 = 48600. Every default starts switched off
                // (dwSwitch = 0).
                if (waterData.isEmpty()) {
                    val dwNotifyDao = DatabaseManager.database.waterDao()
                    dwNotifyDao.insertAll(DwNotifyEntity("第一杯水", "08:00", 8 * 60 * 60, dwSwitch = 0))
                    dwNotifyDao.insertAll(DwNotifyEntity("第二杯水", "09:00", 9 * 60 * 60, dwSwitch = 0))
                    dwNotifyDao.insertAll(DwNotifyEntity("第三杯水", "11:30", (11 * 60 + 30) * 60, dwSwitch = 0))
                    dwNotifyDao.insertAll(DwNotifyEntity("第四杯水", "13:30", (13 * 60 + 30) * 60, dwSwitch = 0))
                    dwNotifyDao.insertAll(DwNotifyEntity("第五杯水", "15:30", (15 * 60 + 30) * 60, dwSwitch = 0))
                    dwNotifyDao.insertAll(DwNotifyEntity("第六杯水", "17:30", (17 * 60 + 30) * 60, dwSwitch = 0))
                    dwNotifyDao.insertAll(DwNotifyEntity("第七杯水", "19:30", (19 * 60 + 30) * 60, dwSwitch = 0))
                    dwNotifyDao.insertAll(DwNotifyEntity("第八杯水", "20:30", (20 * 60 + 30) * 60, dwSwitch = 0))
                    delay(100)
                    // The local list is still empty after seeding, so it is read again to give the
                    // adapter the rows as stored.
                    waterData = DatabaseManager.database.waterDao().getWaterList().filterNotNull()
                }
                withContext(Dispatchers.Main){
                    dwNotifyAdapter.setList(waterData)
                }
            }catch (e : Exception){
                // A failure while loading or seeding is only printed, and the adapter keeps
                // whatever list it had.
                e.printStackTrace()
            }
        }
    }

    private fun initEvent() {
        mDatabind.titleBar.leftView.setSingleClickListener {
            activity?.finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.lifecycleOwner = this
        initEvent()
        dwNotifyAdapter.run {
            // Only the time text and the switch icon react to taps. The row's index and entity are
            // saved before either action runs.
            addChildClickViewIds(R.id.timeTv, R.id.switchIv)
            setOnItemChildClickListener { adapter, view, position ->
                this@ToolDWNotifyFragment.position = position
                currentItem = data[position]
                if (view.id == R.id.timeTv) {
                    clickAddNotify(false)
                } else if (view.id == R.id.switchIv) {
                    checkCalendarPermission()
                }
            }
        }

        mDatabind.recyclerView.run {
            adapter = dwNotifyAdapter
            // Draws a 0.5 dp divider line in a fixed color between rows.
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtils.dpToPxFloat(0.5f),
                    mActivity.getColor(R.color.color_EBEAEA), false
                )
            )
        }
    }

    fun clickAddNotify(isAdd: Boolean) {
        // The picked string is split on ':' and its first two parts are parsed as integers, so it
        // must have at least two numeric fields.
        XPopup.Builder(mActivity).asCustom(
            SelectDrugNotifyTimeDialog(mActivity) { selectTime ->
                val splitTime = selectTime.split(":")
                // Converts the picked "HH:mm" into seconds since midnight, e.g. "11:30" gives
                // (11*3600)+(30*60) = 41400. The value is set on the item before the background
                // write; a refused save below puts the item's old time back.
                val oldTime = currentItem?.timeStr ?: ""
                // The previous text and seconds are kept so that a refused update can restore the
                // entity in memory.
                val oldSecond = currentItem?.convertSecond ?: 0L
                currentItem?.convertSecond = ((splitTime[0].toInt() * 60 * 60) + (splitTime[1].toInt() * 60)).toLong()
                GlobalScope.launch {
                    if(currentItem != null){
                        currentItem?.timeStr = selectTime
                        val dwNotifyDao = DatabaseManager.database.waterDao()
                        // When updateIfTimeAbsent() returns false the edit is treated as a duplicate time
                        // slot: the item keeps its old time, the toast is shown and the list is not reloaded.
                        val id = dwNotifyDao.updateIfTimeAbsent(currentItem!!)
                        if(!id){
                            currentItem?.timeStr = oldTime
                            currentItem?.convertSecond = oldSecond
                            withContext(Dispatchers.Main){
                                ToastUtils.showToast("当前时间段提醒已存在！")
                            }
                            return@launch
                        }
                        withContext(Dispatchers.Main){
                            ToastUtils.showToast("修改成功！")
                        }
                        // After a successful save, the whole list is reloaded from the table
                        // instead of patching the one row.
                        initData()
                    }
                }
            }).show()
    }

    private fun checkCalendarPermission() {
        // Only WRITE_CALENDAR is checked here. If it is missing, an explanation dialog opens
        // first. If it is granted, the switch flips at once.
        if (ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.WRITE_CALENDAR
            ) == PackageManager.PERMISSION_DENIED
        ) {
            showAuthCalendarPermissionDialog()
        }else{
            setNotifySwitch()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showAuthCalendarPermissionDialog() {
        // Returns early when the fragment is not attached to an activity.
        activity ?: return
        DialogUtils.createPopupBuilder(activity!!)
            .maxWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(82))
            .asCustom(AuthCalendarPermissionDialog(activity!!) { launcher.launch(arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)) }).show()
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, as the Activity Result API requires.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        // 所有申请的权限都已授予时才切换提醒
        permissions.filter { it.value }.mapNotNull { it.key }.size.let {
            // If READ is granted and WRITE is denied, the map has 2 entries but only 1 is granted,
            // so the toast shows and the switch is left unchanged.
            if(permissions.size == it){
                setNotifySwitch()
            } else {
                ToastUtils.showToast("缺少读写日历权限，无法开启提醒哦~")
            }
        }
    }

    /**
     * Flips dwSwitch between 0 and 1, and adds or closes the calendar event for the item's time
     * and id (0 if the id is null). Any other value leaves the item unchanged.
     */
    private fun setNotifySwitch(){
        if (currentItem == null) return
        if (currentItem?.dwSwitch == 0) {
            currentItem?.dwSwitch = 1
            //添加日历事件
            CalendarDwNotifyUtil(mActivity, currentItem!!.timeStr, currentItem?.id ?: 0).addCalenderIfNeeded(true)
        } else if (currentItem?.dwSwitch == 1) {
            currentItem?.dwSwitch = 0
            try {
                //需要删除日历提醒事件
                CalendarDwNotifyUtil(mActivity, currentItem!!.timeStr, currentItem?.id?: 0).closeCalender(true)
            } catch (e : Exception){
                // If closing the calendar event fails, the error is printed and the switch is
                // still saved as off.
                e.printStackTrace()
            }
        }

        // Computed over every row after the flip. Because currentItem is the same object as the
        // adapter's entry, its new value is included.
        when (dwNotifyAdapter.data.any { it.dwSwitch == 1 }) {
            true -> KvStore.putBoolean("IS_SWITCH_WATER", true)
            else -> KvStore.putBoolean("IS_SWITCH_WATER", false)
        }

        // Only the tapped row is redrawn.
        dwNotifyAdapter.notifyItemChanged(position)
        // The new switch state is on screen before this background write of switch, id, time text
        // and seconds finishes.
        GlobalScope.launch {
            if(currentItem != null){
                DatabaseManager.database.waterDao().updateSwitchAndTime(currentItem?.dwSwitch ?: 0, currentItem?.id ?: 0, currentItem?.timeStr ?: "", currentItem?.convertSecond ?: 0L)
            }
        }
    }
}
