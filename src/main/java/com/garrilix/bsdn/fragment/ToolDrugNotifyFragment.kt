/*
 * Shows the stored medication reminder times from the Room database and lets the user switch each
 * one on or off as calendar events, change its time, and change how many days reminders last.
 * Switch taps and keep-day changes both pass through checkCalendarPermission. It acts at once when
 * both calendar permissions are held. Otherwise it shows an explanatory dialog, and the launcher
 * callback later resumes the same action. selectedDrug, selectedPosition and isKeepDayChanged are
 * set before that check and decide what runs afterwards. Database work runs in GlobalScope
 * coroutines, and adapter and toast updates switch back to the main thread.
 */
package com.garrilix.bsdn.fragment

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.garrilix.bsdn.R
import com.garrilix.bsdn.adapter.ToolDrugNotifyAdapter
import com.garrilix.bsdn.databinding.ToolFragmentDrugNotifyBinding
import com.garrilix.bsdn.dialog.AuthCalendarPermissionDialog
import com.garrilix.bsdn.dialog.SelectDrugKeepDayDialog
import com.garrilix.bsdn.dialog.SelectDrugNotifyTimeDialog
import com.garrilix.bsdn.viewmodel.ToolDrugNotifyViewModel
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.calendarutil.CalendarDrugNotifyUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.entity.DrugEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DensityUtils
import unnamed.KvStore
import unnamed.setSingleClickListener

/**
 * 描述 用药提醒
 */
class ToolDrugNotifyFragment : BaseDbFragment<ToolDrugNotifyViewModel, ToolFragmentDrugNotifyBinding>() {
    /**
     * Item last tapped in the list, assigned before the permission check or the time dialog and
     * read later by setNotifySwitch and the time dialog callback; while null, neither changes
     * anything.
     */
    private var selectedDrug: DrugEntity? = null
    private var selectedPosition = 0
    /**
     * Set to true only by the keep-day dialog and to false by a switch tap; it also picks
     * setNotifyChangeDay over setNotifySwitch when permission is already held.
     */
    private var isKeepDayChanged = false // 权限回调后是否按所设置的天数重新设置提醒

    private val drugAdapter by lazy { ToolDrugNotifyAdapter() }
    /**
     * Registered as a property initializer so the registration happens when the fragment is
     * constructed, before it is started; results arrive in onPermissionResult.
     */
    val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        onPermissionResult(permissions)
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_drug_notify
    }

    override fun initView(savedInstanceState: Bundle?) {

        initEvent()

        //让ViewModel拥有View的生命周期感应
        mDatabind.lifecycleOwner = this
        //使用View绑定ViewModel中的变量
        mDatabind.vm = mViewModel
        mDatabind.fragment = this

        drugAdapter.apply {
            // Only the time text and the switch icon report child clicks, so taps elsewhere on a
            // row do nothing.
            addChildClickViewIds(R.id.timeTv, R.id.switchIv)
            setOnItemChildClickListener { adapter, view, position ->
                onAdapterItemClick(view, position)
            }
        }

        mDatabind.recyclerView.addItemDecoration(DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL))
        mDatabind.recyclerView.adapter = drugAdapter

        // The label is built from the stored day count, which defaults to 5 and gives "5天".
        mViewModel.keepDayText.value =
            KvStore.getInt("DRUG_KEEP_DAY", 5).toString() + "天"
    }

    /**
     * 弹窗权限之后回调处理
     */
    private fun onPermissionResult(permissions: Map<String, @JvmSuppressWildcards Boolean>) {
        // Every requested permission must be granted; for example READ granted and WRITE denied
        // gives 1 of 2, so only the toast is shown.
        val filteredMap = permissions.filterValues { it }
        val grantedList: ArrayList<String> = arrayListOf()
        filteredMap.forEach { (key, value) -> grantedList.add(key) }

        if (grantedList.size == permissions.size) {
            if (isKeepDayChanged) {
                // 日历权限申请成功之后,触发所有日历事件更新
                setNotifyChangeDay()
            } else {
                setNotifySwitch()
            }
        } else {
            ToastUtils.showMessage("缺少读写日历权限，无法开启提醒哦~")
        }
    }

    private fun onAdapterItemClick(view: View, position: Int) {
        selectedPosition = position
        // Position indexes the adapter's current list, and the item is kept so a later
        // asynchronous step still knows its target.
        selectedDrug = drugAdapter.data[position]
        if (view.id == R.id.timeTv) {
            clickAddNotify(false)
        } else if (view.id == R.id.switchIv) {
            isKeepDayChanged = false
            checkCalendarPermission()
        }
    }

    private fun checkCalendarPermission() {
        // Both checks compare against DENIED, so the action runs only when READ_CALENDAR and
        // WRITE_CALENDAR are both granted.
        if (ContextCompat.checkSelfPermission(
                mActivity,
                android.Manifest.permission.READ_CALENDAR
            ) != PackageManager.PERMISSION_DENIED &&
            ContextCompat.checkSelfPermission(
                mActivity,
                android.Manifest.permission.WRITE_CALENDAR
            ) != PackageManager.PERMISSION_DENIED
        ) {
            if (isKeepDayChanged) {
                setNotifyChangeDay()
            } else {
                setNotifySwitch()
            }
        } else {
            showAuthCalendarPermissionDialog()
        }
    }

    //drugSwitch 表示开、没开 0:未开启用药提醒,1:已开启
    private fun setNotifySwitch() {
        val checkDrug = selectedDrug ?: return
        // A drugSwitch other than 0 or 1 changes nothing here, but the row is still redrawn and
        // saved below.
        when (checkDrug.drugSwitch) {
            0 -> {
                checkDrug.drugSwitch = 1
                // The event length comes from the stored keep-day count, defaulting to 5 days.
                CalendarDrugNotifyUtil(mActivity, checkDrug.drugTime).addCalenderIfPermitted(KvStore.getInt("DRUG_KEEP_DAY", 5), true) // 创建日历事件
            }

            1 -> {
                checkDrug.drugSwitch = 0
                CalendarDrugNotifyUtil(mActivity, checkDrug.drugTime).closeCalender(true) // 关闭该时间的用药提醒
            }

            else -> {}
        }

        drugAdapter.notifyItemChanged(selectedPosition)

        val checkDrugs = drugAdapter.data
        // The flag is recomputed over the whole list after the change, so it is true while at
        // least one reminder is on.
        KvStore.putBoolean("IS_SWITCH_MEDICINE", checkDrugs.any { it.drugSwitch == 1 })

        GlobalScope.launch {
            selectedDrug?.let {
                // The row is saved by id, including the time and seconds values it currently
                // holds.
                DatabaseManager.database.drugDao().updateDrugSwitch(it.id, it.drugSwitch, it.drugTime, it.convertSecond)
            }
        }

    }

    /**
     * 用药提醒持续天数改变后,按新设置的天数重新设置所有用药提醒
     */
    private fun setNotifyChangeDay() {
        // Every stored row is processed: switched-on rows get new events for the new day count,
        // and all others are closed. A count of 0 or less closes every row, switched-on ones
        // included.
        GlobalScope.launch {
            val keepDay = KvStore.getInt("DRUG_KEEP_DAY", 5)
            DatabaseManager.database.drugDao().getAllDrugs().forEach { drug ->
                if (drug.drugSwitch == 1 && keepDay > 0) {
                    CalendarDrugNotifyUtil(mActivity, drug.drugTime).addCalenderIfPermitted(keepDay, false) // 根据时间添加
                    // Waits 500 ms after each added row before handling the next one.
                    delay(500)
                } else {
                    CalendarDrugNotifyUtil(mActivity, drug.drugTime).closeCalender(false)
                }
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showAuthCalendarPermissionDialog() {
        // The dialog's confirm callback is what starts the system permission request, so nothing
        // is requested without this dialog.
        if (activity == null) return

        val dialog = AuthCalendarPermissionDialog(activity!!) {
            permissionLauncher.launch(
                arrayOf(
                    android.Manifest.permission.READ_CALENDAR,
                    android.Manifest.permission.WRITE_CALENDAR
                )
            )
        }
        val popupView = DialogUtils.createBuilder(activity!!).apply {
            //设置弹窗的最大宽度
            maxWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dp(82))
        }.asCustom(dialog)
        popupView.show()
    }

    private fun initEvent() {
        // 返回
        mDatabind.titleBar.leftView.setSingleClickListener {
            activity?.finish()
        }
    }

    override fun initData() {
        // Starts with a 100 ms wait, then loads all rows from the database. Any exception is only
        // printed, and the list keeps what it showed before.
        GlobalScope.launch {
            delay(100)
            try {
                var drugData = DatabaseManager.database.drugDao().getAllDrugs()
                // 首次默认插入3条数据
                if (drugData.isEmpty()) {
                    // The seconds values match the times: 08:00 is 8*3600 = 28800 and 18:30 is
                    // 66600.
                    DatabaseManager.database
                        .drugDao()
                        .insertAll(DrugEntity(drugNum = "第一次", drugTime = "08:00", convertSecond = 28800, drugSwitch = 0))
                    DatabaseManager.database
                        .drugDao()
                        .insertAll(DrugEntity(drugNum = "第二次", drugTime = "12:30", convertSecond = 45000, drugSwitch = 0))
                    DatabaseManager.database
                        .drugDao()
                        .insertAll(DrugEntity(drugNum = "第三次", drugTime = "18:30", convertSecond = 66600, drugSwitch = 0))

                    delay(100)
                    // Reads the table again after seeding so the list shows the rows as stored,
                    // including their ids.
                    drugData = DatabaseManager.database.drugDao().getAllDrugs()
                }
                withContext(Dispatchers.Main) {
                    drugAdapter.setList(drugData)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * 修改持续天数
     */
    fun clickChangeKeepDay() {
        // The dialog gets the current count as text. Its callback reads the count from KvStore
        // again rather than taking a value from the dialog, then re-applies all reminders through
        // the permission check.
        val keepDayStr = KvStore.getInt("DRUG_KEEP_DAY", 5).toString()
        val dialog =
            SelectDrugKeepDayDialog(mActivity, keepDayStr) {
                mViewModel.keepDayText.value =
                    KvStore.getInt("DRUG_KEEP_DAY", 5).toString() + "天"

                isKeepDayChanged = true
                checkCalendarPermission()
            }
        val popupView = XPopup.Builder(mActivity).asCustom(dialog)
        popupView.show()
    }

    fun clickAddNotify(isAdd: Boolean) {
        // When no item has been tapped, selectedDrug is null, so the chosen time is neither
        // applied nor saved, although the dialog still opens.
        val dialog = SelectDrugNotifyTimeDialog(mActivity) { timeStr ->
            val array = timeStr.split(":")
            // Converts "HH:mm" to seconds since midnight, for example "12:30" gives 12*3600 +
            // 30*60 = 45000, matching the seeded rows. Input without a colon or with non-numeric
            // parts throws here. A refused save below puts the item's old time back.
            val oldTime = selectedDrug?.drugTime ?: ""
            // The old time and seconds are captured before the seconds are overwritten, so a
            // refused save can restore both.
            val oldSecond = selectedDrug?.convertSecond ?: 0L
            selectedDrug?.convertSecond = ((array[0].toInt() * 60 * 60) + (array[1].toInt() * 60)).toLong()
            GlobalScope.launch {
                selectedDrug?.let {
                    // The time text is set only inside the coroutine, after convertSecond has
                    // already changed on the main thread.
                    it.drugTime = timeStr
                    val database = DatabaseManager.database

                    // The dialog reports an existing reminder when addIfAbsent returns false (the
                    // item keeps its old time) and success otherwise, so any change to what
                    // addIfAbsent returns flips both messages.
                    if (!database.drugDao().addIfAbsent(it)){
                        it.drugTime = oldTime
                        it.convertSecond = oldSecond
                        withContext(Dispatchers.Main) {
                            ToastUtils.showMessage("当前时间段提醒已存在！")
                        }
                    }else{
                        withContext(Dispatchers.Main) {
                            ToastUtils.showMessage("修改成功！")
                        }
                        // Reloads the whole list from the database so the adapter shows the saved
                        // row.
                        initData()
                    }
                }
            }
        }
        val popupView = XPopup.Builder(mActivity).asCustom(dialog)
        popupView.show()
    }
}
