/*
 * Runs a reminder screen with two fixed reminder groups, water and medicine, plus a list of custom
 * alerts, all stored in Room tables and mirrored into calendar events. initData reads the stored
 * switch states, then loads each table on a background coroutine and computes the next due
 * reminder. A CountDownTimer for each group shows the remaining time and, when it ends, looks up
 * the next reminder. Switch taps first pass a WRITE_CALENDAR check. If that permission is missing,
 * a dialog requests it and onPermissionResult finishes the same action later. onResume reloads
 * everything after returning from the editing screens, and onDestroyView stops all three timers.
 */
package com.garrilix.bsdn.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.bsdn.R
import com.garrilix.bsdn.adapter.ToolCustomAlertAdapter
import com.garrilix.bsdn.databinding.FragmentTimingAlertBinding
import com.garrilix.bsdn.dialog.AuthCalendarPermissionDialog
import com.garrilix.bsdn.viewmodel.ToolTimingAlertViewModel
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.TimeUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.utils.calendarutil.CalendarCustomNotifyUtil
import com.garrilix.common.utils.calendarutil.CalendarDrugNotifyUtil
import com.garrilix.common.utils.calendarutil.CalendarDwNotifyUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import com.garrilix.mvvm.room.entity.DrugEntity
import com.garrilix.mvvm.room.entity.DwNotifyEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DensityUtils
import unnamed.KvStore
import unnamed.StatusBarHelper
import unnamed.ViewBindingAdapters
import unnamed.ViewHeightUtils

/**
 * @描述： 定时提醒
 */
class ToolTimingAlertFragment : BaseDbFragment<ToolTimingAlertViewModel, FragmentTimingAlertBinding>() {

    /**
     * Mirrors the water switch view's selected state. It is written only by toggleSwitch, right
     * after the flip, and setNotifySwitch reads it to choose between adding and closing calendar
     * events.
     */
    private var isWaterOn: Boolean = false
    /**
     * Medicine counterpart of isWaterOn, kept in step with tvSwitchMedicine by toggleSwitch.
     */
    private var isMedicineOn: Boolean = false

    /**
     * Chooses which group toggleSwitch, setNotifySwitch and setSwitchClickable act on. The tab
     * click handlers set it just before starting a toggle.
     */
    private var switchType = 0 // 0表示喝水，1表示吃药
    /**
     * Remembers whether the toggle that triggered the permission dialog came from a custom alert.
     * onPermissionResult runs later and uses this to pick updateSwitchStatus or the water/medicine
     * path.
     */
    private var isCustomAlertPending = false  // 是否是自定义提醒的状态待修改
    /**
     * The same object held by the adapter row, already flipped, so its id and alertSwitch are the
     * new values to persist.
     */
    private var selectedAlert: CustomAlertEntity? = null  // 保存当前选中的自定义提醒项

    /**
     * Replaced wholesale by getWaterDataBase. setNotifySwitch walks it and changes dwSwitch on
     * each element before writing the rows back.
     */
    private var waterAlerts: List<DwNotifyEntity> = mutableListOf()
    /**
     * Replaced wholesale by getMedicineDataBase, and changed in place by setNotifySwitch like
     * waterAlerts.
     */
    private var medicineAlerts: List<DrugEntity> = mutableListOf()

    /**
     * Ticks every second while any custom alert is on, so the list rebinds. Only one instance
     * lives at a time, because startRefreshTimer cancels the old one first.
     */
    private var refreshTimer: CountDownTimer? = null
    /**
     * Counts down to the next water reminder. Each start cancels the previous instance, so a
     * second lookup replaces the countdown instead of stacking another one.
     */
    private var waterTimer: CountDownTimer? = null
    private var medicineTimer: CountDownTimer? = null

    /**
     * Lazy, so initRecyclerView and initEvent, both run from initView, attach to the same adapter
     * instance.
     */
    private val toolCustomAlertAdapter by lazy { ToolCustomAlertAdapter() }
     
    /**
     * Set back to true in onCreateView, so the first onResume after a new view skips the reload
     * that initData has just started.
     */
    private var isFirstLoad = true

    // 使用 ActivityResultLauncher 处理权限请求结果
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionResult(permissions)
    }

    override fun layoutId(): Int = R.layout.fragment_timing_alert

    /**
     * The RecyclerView is set up before initEvent registers the adapter's click listeners, and
     * both run before initData fills the views.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initRecyclerView()
        initEvent()
    }

    /**
     * Makes the status bar transparent and sizes the placeholder flStatusBar to the status bar
     * height, so the title bar sits below it.
     */
    private fun initStatusBar() {
        StatusBarHelper.setTransparent(activity)
        ViewHeightUtils.setHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
    }

    /**
     * Resets the first-load flag on each view creation, including a return from the back stack, so
     * onResume and initData do not both load data.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isFirstLoad = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Binds the click handler and view model, then sets both switches from KvStore. A switch that
     * is on shows a blank remaining-time label until the nearest-reminder lookup fills it in. The
     * three loads below run as independent coroutines with no fixed order between them.
     */
    override fun initData() {
        mDatabind.apply {
            viewModel = mViewModel
            click = ClickHandler()
            tvSwitchWater.isSelected = KvStore.getBoolean("IS_SWITCH_WATER")
            tvRemainingTimeWaterNotify.text = if (KvStore.getBoolean("IS_SWITCH_WATER")) "" else getString(R.string.not_enabled)
            tvSwitchMedicine.isSelected = KvStore.getBoolean("IS_SWITCH_MEDICINE")
            tvRemainingTimeMedicineNotify.text = if (KvStore.getBoolean("IS_SWITCH_MEDICINE")) "" else getString(R.string.not_enabled)
        }
        // 初始化页面 从数据库查询 然后更新页面
        getWaterDataBase()
        getMedicineDataBase()
        getAllCustomAlertData()
    }

    /**
     * Locks the switches through alertEnabled for 2.5 seconds on the main thread, then shows
     * success. switchType and the stored switch are read after the delay. The nearest-reminder
     * lookup reruns only if that group's stored switch is still on, so after turning a group off
     * this just locks and shows the toasts.
     */
    private fun setSwitchClickable() {
        GlobalScope.launch(Dispatchers.Main) {
            ToastUtils.showToast("设置中，请稍后")
            mViewModel.alertEnabled.value = false
            delay(2500)
            ToastUtils.showToast("设置成功")
            when (switchType) {
                0 -> {
                    if (KvStore.getBoolean("IS_SWITCH_WATER")) {
                        getNearestOneWaterFromDatabase() // 找到下一个喝水提醒闹钟
                    }
                }
                1 -> {
                    if (KvStore.getBoolean("IS_SWITCH_MEDICINE")) {
                        getNearestOneDrugFromDatabase() // 找到下一个吃药提醒闹钟
                    }
                }
            }
            mViewModel.alertEnabled.value = true
        }
    }

    /**
     * The back arrow finishes the host activity. The add button opens the custom alert editor in
     * add mode, and the adapter gets separate listeners for the row switch and for the row body.
     */
    private fun initEvent() {
        ViewBindingAdapters.clickNoRepeat(mDatabind.titleBar.leftView) { activity?.finish() }
        ViewBindingAdapters.clickNoRepeat(mDatabind.stvAddAlert) {
            // 跳转添加自定义提醒页面
            BaseReplaceFragmentActivity.start(ToolCustomAlertFragment().apply {
                arguments = bundleOf("is_add_custom_alert" to true)
            }, activity)
        }
        toolCustomAlertAdapter.apply {
            // Registers the switch view for child clicks. Without this call, onAlertSwitchChanged
            // never fires for taps on the row switch.
            addChildClickViewIds(R.id.tv_switch_custom_alert)
            setOnItemChildClickListener { adapter, view, position -> onAlertSwitchClick(adapter, view, position) } // 自定义提醒开关
            setOnItemClickListener { adapter, view, position -> onAlertItemClick(adapter, view, position) } // 自定义提醒item点击
        }
    }

    /**
     * Vertical list with 15dp spacing between rows.
     */
    private fun initRecyclerView() {
        mDatabind.rvCustomAlert.apply {
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dpToPx(15), 0, false))
            adapter = toolCustomAlertAdapter
        }
    }

    /**
     * Nothing is observed here. Query results are written straight into the views from the
     * coroutines below.
     */
    override fun createObserver() {

    }

    /**
     * 执行页面点击事件
     */
    inner class ClickHandler {
        /**
         * Despite the name, this toggles the water switch: switchType is set first so that
         * toggleSwitch and setNotifySwitch act on water.
         */
        fun onWaterTabClick() {
            switchType = 0
            onAlertSwitchChanged()
        }

        /**
         * Sets switchType to 1 so the toggle that follows flips and applies the medicine switch.
         */
        fun onMedicineTabClick() {
            switchType = 1
            onAlertSwitchChanged()
        }

        /**
         * Opens the water reminder list. On return, onResume rereads the rows and the stored
         * switch.
         */
        fun onWaterNotifyClick() {
            // 跳转喝水提醒页面
            BaseReplaceFragmentActivity.start(ToolDWNotifyFragment(), activity)
        }

        fun onMedicineNotifyClick() {
            // 跳转吃药提醒页面
            BaseReplaceFragmentActivity.start(ToolDrugNotifyFragment(), activity)
        }
    }

    /**
     * 自定义提醒开关点击事件
     */
    private fun onAlertSwitchClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Acts only on the switch view. The value flips between 1 and 0 in place: a row at 1
        // becomes 0, and updateSwitchStatus then deletes its calendar event. The row is redrawn at
        // once, before any permission check or database write.
        if (view.id == R.id.tv_switch_custom_alert) {
            // 保存开关的状态
            val alertSwitch = if (toolCustomAlertAdapter.getItem(position).alertSwitch == 1) 0 else 1
            toolCustomAlertAdapter.getItem(position).alertSwitch = alertSwitch
            toolCustomAlertAdapter.notifyItemChanged(position)
            selectedAlert = toolCustomAlertAdapter.getItem(position)
            onAlertSwitchChanged(true)
        }
    }

    /**
     * 自定义提醒item点击事件
     */
    private fun onAlertItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Opens the editor in edit mode with the tapped entity in the bundle. bundleOf accepts it
        // only as Parcelable or Serializable.
        val item: CustomAlertEntity = toolCustomAlertAdapter.getItem(position)
        // 跳转添加自定义提醒页面
        BaseReplaceFragmentActivity.start(ToolCustomAlertFragment().apply {
            arguments = bundleOf(
                "is_add_custom_alert" to false,
                "custom_alert_bean" to item
            )
        }, activity)
    }

    /**
     * Only WRITE_CALENDAR is checked, but the dialog then requests both read and write. When the
     * check fails, nothing changes yet: the action resumes in onPermissionResult, which uses
     * isCustomAlertPending set here.
     */
    private fun onAlertSwitchChanged(isAlertChanged: Boolean = false) {
        isCustomAlertPending = isAlertChanged
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_DENIED) {
            // 触发按钮点击事件, 隐私权限弹框
            showAuthCalendarPermissionDialog()
        } else {
            if (isAlertChanged) {
                // With no selected alert, the fallbacks pass id 0 and state 0, which takes the
                // close branch.
                updateSwitchStatus(selectedAlert?.id ?: 0, selectedAlert?.alertSwitch ?: 0)
            } else {
                toggleSwitch()
                setNotifySwitch()
            }
        }
    }

    /**
     * Counts as granted only when every returned entry is true. An empty result map also passes,
     * since 0 equals 0. Any denial leaves the switch views untouched.
     */
    private fun onPermissionResult(permissions: Map<String, Boolean>) {
        if (permissions.filterValues { it }.size == permissions.size) {
            // 全部被允许
            if (isCustomAlertPending) {
                updateSwitchStatus(selectedAlert?.id ?: 0, selectedAlert?.alertSwitch ?: 0)
            } else {
                toggleSwitch()
                setNotifySwitch()
            }
        } else {
            // 拒绝
            ToastHelper.show("缺少读写日历权限，无法开启提醒哦~")
        }
    }

    /**
     * Returns if the fragment is detached. The popup is screen width minus 82dp, and the dialog's
     * confirm callback launches the permission request whose result reaches onPermissionResult.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showAuthCalendarPermissionDialog() {
        activity ?: return
        val dialog = DialogUtils.createPopupBuilder(activity!!)
        dialog.maxWidth(ScreenUtils.getScreenWidth(activity) - DensityUtils.dpToPx(82))
        val view = AuthCalendarPermissionDialog(activity!!) {
            permissionLauncher.launch(arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            ))
        }
        dialog.asCustom(view)
        view.show()
    }

    /**
     * Must run before setNotifySwitch, which reads isWaterOn or isMedicineOn set here. Flips the
     * view, then persists the new value under the key that initData and onResume read back.
     */
    private fun toggleSwitch() {
        if (switchType == 0) {
            mDatabind.tvSwitchWater.apply {
                isSelected = !isSelected
                // 保存开关状态
                KvStore.putBoolean("IS_SWITCH_WATER", isSelected)
                isWaterOn = isSelected
            }
        } else {
            mDatabind.tvSwitchMedicine.apply {
                isSelected = !isSelected
                // 保存开关状态
                KvStore.putBoolean("IS_SWITCH_MEDICINE", isSelected)
                isMedicineOn = isSelected
            }
        }
    }

    /**
     * An empty row list returns at once, so there is no calendar work, database write or switch
     * lock. Turning on adds a calendar event per row, marks it 1, writes it in its own coroutine,
     * then locks the switches and returns. Turning off cancels the countdown, closes each event,
     * marks it 0 and falls through to the shared setSwitchClickable call.
     */
    private fun setNotifySwitch() {
        if (switchType == 0) {
            if (waterAlerts.isEmpty()) return
            if (isWaterOn) {
                mDatabind.tvRemainingTimeWaterNotify.text = ""
                for (i in waterAlerts.indices) {
                    CalendarDwNotifyUtil(mActivity,
                        waterAlerts.get(i).timeStr,
                        waterAlerts.get(i).id
                    ).addCalenderIfNeeded(false)
                    waterAlerts.get(i).dwSwitch = 1
                    //数据库更新
                    GlobalScope.launch {
                        DatabaseManager.database.waterDao().update(waterAlerts.get(i))
                    }
                }
                setSwitchClickable()
                return
            } else {
                cancelWaterTimer()
                mDatabind.tvRemainingTimeWaterNotify.text = getString(R.string.not_enabled)
                for (i in waterAlerts.indices) {
                    CalendarDwNotifyUtil(mActivity,
                        waterAlerts.get(i).timeStr,
                        waterAlerts.get(i).id
                    ).closeCalender(false)
                    waterAlerts.get(i).dwSwitch = 0
                    //数据库更新
                    GlobalScope.launch {
                        DatabaseManager.database.waterDao().update(waterAlerts.get(i))
                    }
                }
            }
        } else {
            if (medicineAlerts.isEmpty()) return
            if (isMedicineOn) {
                mDatabind.tvRemainingTimeMedicineNotify.text = ""
                // Number of days passed to the calendar helper for each dose, taken from KvStore
                // with 5 when nothing is stored.
                val DRUG_KEEP_DAY =
                    KvStore.getInt("DRUG_KEEP_DAY", 5)
                for (i in medicineAlerts.indices) {
                    CalendarDrugNotifyUtil(mActivity, medicineAlerts.get(i).drugTime).addCalenderIfPermitted(
                        DRUG_KEEP_DAY, false
                    )
                    medicineAlerts.get(i).drugSwitch = 1
                    //数据库更新
                    GlobalScope.launch {
                        DatabaseManager.database.drugDao().update(medicineAlerts.get(i))
                    }
                }
                setSwitchClickable()
                return
            } else {
                cancelMedicineTimer()
                mDatabind.tvRemainingTimeMedicineNotify.text = getString(R.string.not_enabled)
                for (i in medicineAlerts.indices) {
                    CalendarDrugNotifyUtil(
                        mActivity,
                        medicineAlerts.get(i).drugTime
                    ).closeCalender(false)
                    medicineAlerts.get(i).drugSwitch = 0
                    //数据库更新
                    GlobalScope.launch {
                        DatabaseManager.database.drugDao().update(medicineAlerts.get(i))
                    }
                }
            }
        }
        // Reached only by the two turn-off branches. The enable branches return after their own
        // setSwitchClickable call.
        setSwitchClickable()
    }

    /**
     * 更新自定义提醒开关状态
     */
    private fun updateSwitchStatus(
        id: Int,
        alertSwitch: Int
    ) {
        // Calendar work happens first, then only the switch column is written, by id. Any
        // exception is just printed, so a failure leaves the adapter row showing the flipped value
        // while the table keeps the old one.
        GlobalScope.launch {
            try {
                if (alertSwitch == 0) {
                    // 关闭提醒
                    CalendarCustomNotifyUtil(mActivity, selectedAlert!!).deleteCalenderByEventId(false)
                } else {
                    // 开启提醒
                    CalendarCustomNotifyUtil(mActivity, selectedAlert!!).addCalendarEventIfMissing(false)
                }
                DatabaseManager.database.customAlertDao().updateAlertSwitch(id, alertSwitch)
                ToastHelper.show("设置中")
                withContext(Dispatchers.Main) {
                    ToastHelper.show("设置成功")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 查询吃药提醒数据库
     */
    private fun getMedicineDataBase() {

        // Seeds three default doses when the table is empty, reads the table back and then starts
        // the nearest-dose lookup. Errors are logged and printed, and no UI change follows.
        GlobalScope.launch {
            try {
                medicineAlerts = DatabaseManager.database.drugDao().getAllDrugs()
                // First run with an empty table seeds three default doses; the convertSecond values
                // are seconds since midnight, for example 08:00 is 8 * 3600 = 28800.
                if (medicineAlerts.isEmpty()) {
                    //初始化创建数据库
                    DatabaseManager.database.drugDao().apply {
                        insertAll(
                            DrugEntity(
                                "第一次",
                                "08:00",
                                28800L,
                                0
                            )
                        )
                        insertAll(
                            DrugEntity(
                                "第二次",
                                "12:30",
                                45000L,
                                0
                            )
                        )
                        insertAll(
                            DrugEntity(
                                "第三次",
                                "18:30",
                                66600L,
                                0
                            )
                        )
                    }
                    //延迟100毫秒再执行
                    delay(100)
                    // Reads the rows back from the table, so medicineAlerts holds the stored
                    // entities that setNotifySwitch later updates.
                    medicineAlerts = DatabaseManager.database.drugDao().getAllDrugs()
                }
                //延迟100毫秒再执行
                delay(100)
                // Starts its own coroutine, so this call returns at once. The result reaches the
                // views on the main thread.
                getNearestOneDrugFromDatabase()
            } catch (e: Exception) {
                Log.d("药错误", e.localizedMessage)
                e.printStackTrace()
            }

        }
    }

    /**
     * 查询喝水提醒数据库
     */
    private fun getWaterDataBase() {
        // Same flow as the medicine load: read, seed eight defaults if the table is empty, read
        // back, then look up the nearest reminder. filterNotNull drops null elements from the DAO
        // list.
        GlobalScope.launch {
            try {
                waterAlerts = DatabaseManager.database.waterDao().getWaterList().filterNotNull()
                // First run with an empty table seeds eight default water reminders, each with
                // convertSecond in seconds since midnight, for example 13:30 is 13 * 3600 + 30 * 60 =
                // 48600.
                if (waterAlerts.isEmpty()) {
                    // 初始化创建数据库
                    DatabaseManager.database.waterDao().apply {
                        insertAll(
                            DwNotifyEntity(
                                "第一杯水",
                                "08:00",
                                28800L,
                                0
                            )
                        )

                        insertAll(
                            DwNotifyEntity(
                                "第二杯水",
                                "09:00",
                                32400L,
                                0
                            )
                        )

                        insertAll(
                            DwNotifyEntity(
                                "第三杯水",
                                "11:30",
                                41400L,
                                0
                            )
                        )

                        insertAll(
                            DwNotifyEntity(
                                "第四杯水",
                                "13:30",
                                48600L,
                                0
                            )
                        )

                        insertAll(
                            DwNotifyEntity(
                                "第五杯水",
                                "15:30",
                                55800L,
                                0
                            )
                        )

                        insertAll(
                            DwNotifyEntity(
                                "第六杯水",
                                "17:30",
                                63000L,
                                0
                            )
                        )

                        insertAll(
                            DwNotifyEntity(
                                "第七杯水",
                                "19:30",
                                70200L,
                                0
                            )
                        )

                        insertAll(
                            DwNotifyEntity(
                                "第八杯水",
                                "20:30",
                                73800L,
                                0
                            )
                        )
                    }

                    //延迟100毫秒再执行
                    delay(100)
                    waterAlerts = DatabaseManager.database.waterDao().getWaterList().filterNotNull()
                }
                //延迟100毫秒再执行
                delay(100)
                getNearestOneWaterFromDatabase()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 从数据库当中查询最临近的数据 （当前时间之后的提醒时间）吃药提醒
     */
    private fun getNearestOneDrugFromDatabase() {
        // Queries the DAO with the current second of the day. If that yields null, it takes the
        // row with the smallest convertSecond from getActiveDrugs and treats it as tomorrow's
        // first dose. If both queries come up empty, the label falls back to not enabled.
        GlobalScope.launch {
            try {
                var ma = DatabaseManager.database.drugDao()
                    .getActiveDrug(TimeUtils.getSecondsOfDay())
                //延迟100毫秒再执行
                var isBigNum = false
                delay(100)
                if (ma == null) {
                    // 今天的吃药时间已经过了 获取明天第一天的时间
                    val findAll = DatabaseManager.database.drugDao().getActiveDrugs()
                    var sortedBy = findAll?.sortedBy { it.convertSecond }
                    if (sortedBy?.isNotEmpty() == true) {
                        ma = sortedBy[0]
                    }
                    isBigNum = true
                }
                withContext(Dispatchers.Main) {
                    if (ma != null) {
                        // Same arithmetic as the water lookup: isBigNum marks the roll-over to
                        // tomorrow's first dose, so the wait is (86400 - now) + convertSecond,
                        // otherwise convertSecond - now, all in seconds of the day.
                        val todayUnix = if (isBigNum) {
                            (86400 - TimeUtils.getSecondsOfDay()) + ma.convertSecond
                        } else {
                            ma.convertSecond - TimeUtils.getSecondsOfDay()
                        }
                        // A wait of zero or less means the chosen dose is already due, so the
                        // lookup runs again instead of starting a timer.
                        if (todayUnix > 0) {
                            //大于0 为未过期
                            mDatabind.tvRemainingTimeMedicineNotify.text =
                                TimeUtils.formatRemainingCn(todayUnix)
                            // The wait is in seconds, and CountDownTimer takes milliseconds: 9000
                            // seconds becomes 9,000,000.
                            startMedicineCountDown(todayUnix * 1000)
                        } else {
                            getNearestOneDrugFromDatabase()
                        }
                    } else {
                        //没有 置空
                        mDatabind.tvRemainingTimeMedicineNotify.text =
                            getString(R.string.not_enabled)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 从数据库当中查询最临近的数据 （当前时间之后的提醒时间） 喝水提醒
     */
    private fun getNearestOneWaterFromDatabase() {
        // Water version of the nearest lookup: the DAO query is keyed on the current second of the
        // day, with getEnabledWater sorted ascending as the next-day fallback.
        GlobalScope.launch {
            try {
                var da =
                    DatabaseManager.database.waterDao()
                        .findFirstEnabledAfter(TimeUtils.getSecondsOfDay())
                //延迟100毫秒再执行
                var isBigNum = false
                delay(100)
                if (da == null) {
                    // 今天的喝水时间已经过了 获取明天第一天的时间
                    val findAll = DatabaseManager.database.waterDao().getEnabledWater()
                    var sortedBy = findAll?.sortedBy { it.convertSecond }
                    if (sortedBy?.isNotEmpty() == true) {
                        da = sortedBy[0]
                    }
                    isBigNum = true
                }
                withContext(Dispatchers.Main) {
                    if (da != null) {
                        // For example, at 20:00 (72000) with no later reminder and 08:00 (28800)
                        // first, the wait is (86400 - 72000) + 28800 = 43200 seconds. At 10:00
                        // (36000) with 11:30 (41400) next, it is 41400 - 36000 = 5400.
                        val todayUnix = if (isBigNum) {
                            (86400 - TimeUtils.getSecondsOfDay()) + da.convertSecond
                        } else {
                            da.convertSecond - TimeUtils.getSecondsOfDay()
                        }
                        if (todayUnix > 0) {
                            // 大于0 为未过期
                            mDatabind.tvRemainingTimeWaterNotify.text =
                                TimeUtils.formatRemainingCn(todayUnix)
                            startWaterCountDown(todayUnix * 1000)
                        } else {
                            getNearestOneWaterFromDatabase()
                        }
                    } else {
                        //没有 置空
                        mDatabind.tvRemainingTimeWaterNotify.text =
                            getString(R.string.not_enabled)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 查询自定义提醒的所有 本地存储的数据
     */
    private fun getAllCustomAlertData() {
        // Waits 100 ms, reads all custom alerts and, on the main thread, hides the list when it is
        // empty. The list-refresh timer runs only while at least one alert has alertSwitch 1.
        GlobalScope.launch {
            try {
                delay(100)
                val allList = DatabaseManager.database.customAlertDao().getAll()
                withContext(Dispatchers.Main) {
                    mDatabind.rvCustomAlert.visibility = if (allList.isNotEmpty()) View.VISIBLE else View.GONE
                    toolCustomAlertAdapter.setList(allList)
                    val switchOnList = allList.filter { it.alertSwitch == 1 }
                    if (switchOnList.isNotEmpty()) {
                        startRefreshTimer()
                    } else {
                        cancelRefreshTimer()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Long.MAX_VALUE makes the countdown effectively endless, so this is a once-a-second ticker
     * that rebinds every row. It stops only through cancelRefreshTimer, when the view is destroyed
     * or no alert is left on.
     */
    private fun startRefreshTimer() {
        cancelRefreshTimer()
        refreshTimer = object : CountDownTimer(Long.MAX_VALUE, 1000) {
            @SuppressLint("NotifyDataSetChanged")
            override fun onTick(millisUntilFinished: Long) {
                // Skips the rebind once the fragment is destroyed, so the tick does not touch the
                // adapter after that.
                if (isFragmentDestroyed()) return
                toolCustomAlertAdapter.notifyDataSetChanged()
            }

            override fun onFinish() {
                if (isFragmentDestroyed()) return
            }
        }
        refreshTimer?.start()
    }

    private fun cancelRefreshTimer() {
        refreshTimer?.cancel()
    }

    /**
     * Each tick rewrites the label from the time left, and onFinish runs a fresh lookup. This
     * chains one countdown after another for as long as enabled reminders exist.
     */
    private fun startWaterCountDown(millisInFuture: Long) {
        cancelWaterTimer()
        waterTimer = object : CountDownTimer(millisInFuture, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (isFragmentDestroyed()) return
                // Integer division drops the sub-second part: 5,399,600 ms shows as 5399 seconds.
                mDatabind.tvRemainingTimeWaterNotify.text = TimeUtils.formatRemainingCn(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                if (isFragmentDestroyed()) return
                // 执行下次喝水
                getNearestOneWaterFromDatabase()
            }
        }
        waterTimer?.start()
    }

    private fun cancelWaterTimer() {
        waterTimer?.cancel()
    }

    /**
     * Medicine counterpart of startWaterCountDown, chaining to the next dose through
     * getNearestOneDrugFromDatabase when it finishes.
     */
    private fun startMedicineCountDown(millisInFuture: Long) {
        cancelMedicineTimer()
        medicineTimer = object : CountDownTimer(millisInFuture, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                if (isFragmentDestroyed()) return
                mDatabind.tvRemainingTimeMedicineNotify.text =
                    TimeUtils.formatRemainingCn(millisUntilFinished / 1000)
            }

            override fun onFinish() {
                if (isFragmentDestroyed()) return
                // 执行下次吃药 数据获取
                getNearestOneDrugFromDatabase()
            }
        }
        medicineTimer?.start()
    }

    private fun cancelMedicineTimer() {
        medicineTimer?.cancel()
    }

    /**
     * The first resume after view creation only clears isFirstLoad. Later resumes, such as
     * returning from an editor, reset both switches and labels from KvStore and stop the countdown
     * of any group that is off. They then reload all three data sets, which restarts countdowns
     * where a reminder is found.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirstLoad) {
            // 当前为喝水提醒或吃药提醒tab切换状态
            mDatabind.tvSwitchWater.isSelected =
                KvStore.getBoolean("IS_SWITCH_WATER")
            mDatabind.tvRemainingTimeWaterNotify.text =
                if (KvStore.getBoolean("IS_SWITCH_WATER")) "" else getString(R.string.not_enabled)
            mDatabind.tvSwitchMedicine.isSelected =
                KvStore.getBoolean("IS_SWITCH_MEDICINE")
            mDatabind.tvRemainingTimeMedicineNotify.text =
                if (KvStore.getBoolean("IS_SWITCH_MEDICINE")) "" else getString(R.string.not_enabled)

            if (!KvStore.getBoolean("IS_SWITCH_WATER")) cancelWaterTimer()
            if (!KvStore.getBoolean("IS_SWITCH_MEDICINE")) cancelMedicineTimer()

            // 重新获取数据: the rows too, as their times may have been changed there, and the
            // switches write these rows back.
            getWaterDataBase()
            getMedicineDataBase()
            getAllCustomAlertData()
        } else {
            isFirstLoad = false
        }
        // Applied on every resume, including the first, so the status bar style is set again after
        // returning from another screen.
        StatusBarHelper.applyStatusBarStyle(activity)
    }

    /**
     * Cancels all three timers before the view goes away, so no tick or finish writes to the
     * binding afterwards.
     */
    override fun onDestroyView() {
        cancelWaterTimer()
        cancelMedicineTimer()
        cancelRefreshTimer()
        super.onDestroyView()
    }
}
