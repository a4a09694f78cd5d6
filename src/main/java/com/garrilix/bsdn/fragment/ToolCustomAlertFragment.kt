/*
 * Edits one custom reminder, either creating a new one or changing or deleting an existing one
 * passed in through the fragment arguments, and keeps a database row and a calendar event in step
 * with it. Dialogs for time and repeat days write into view-model LiveData. Observers copy that
 * data into text views, and the finish handler reads those views back into a fresh entity. Every
 * save or delete first passes a WRITE_CALENDAR check, which may detour through an explanation
 * dialog and the permission launcher before resuming. Database work runs in GlobalScope
 * coroutines, and the result is shown on the main thread before the activity finishes.
 */
package com.garrilix.bsdn.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.garrilix.bsdn.R
import com.garrilix.bsdn.databinding.FragmentCustomAlertBinding
import com.garrilix.bsdn.dialog.AuthCalendarPermissionDialog
import com.garrilix.bsdn.dialog.DeleteAlertDialog
import com.garrilix.bsdn.dialog.SelectDrugNotifyTimeDialog
import com.garrilix.bsdn.dialog.SelectRepeatDaysDialog
import com.garrilix.bsdn.viewmodel.ToolCustomAlertViewModel
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.utils.DialogUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.common.utils.calendarutil.CalendarCustomNotifyUtil
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DensityUtils
import unnamed.StatusBarHelper
import unnamed.ViewHeightUtils
import unnamed.setSingleClickListener

class ToolCustomAlertFragment : BaseDbFragment<ToolCustomAlertViewModel, FragmentCustomAlertBinding>() {
    /**
     * The entity being edited: it comes from the arguments in edit mode and is rebuilt by the
     * finish handler before any save, so the save and delete paths read it with non-null
     * assertions.
     */
    private var customAlert: CustomAlertEntity? = null
    /**
     * Remembers which action asked for calendar permission, so the launcher callback resumes
     * deletion rather than saving.
     */
    private var pendingDelete = false
    /**
     * Scratch list holding the current day names, handed to the repeat-days dialog as its
     * preselection; it is rebuilt each time that dialog opens.
     */
    private val selectedRepeatDays: MutableList<String> = mutableListOf()
    /**
     * Starts as add mode; initView overwrites it whenever arguments are present.
     */
    private var isAddMode: Boolean? = true
    /**
     * Day numbers matching the displayed day names, set by the repeat-days dialog or loaded from
     * the edited entity, and stored in the entity on save.
     */
    private var repeatDayNumbers: String? = ""
    /**
     * Must be registered as a field initializer, during fragment construction, because registering
     * after the fragment is created is not allowed.
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val grantedPermissions = permissions.filter { it.value }
            // Counts granted entries against all requested ones, so both READ_CALENDAR and
            // WRITE_CALENDAR must be granted before the pending action continues.
            val allGranted = grantedPermissions.size == permissions.size
            if (allGranted) {
                if (pendingDelete) {
                    showDeleteAlertDialog()
                } else {
                    addCustomAlert()
                }
            } else {
                ToastHelper.showToast("缺少读写日历权限，无法开启提醒哦~")
            }
        }


    override fun initData() {
        mDatabind.setViewModel(mViewModel)
    }

    override fun createObserver() {
        // These observers are the only route from dialog choices to the text views that the finish
        // handler validates and saves.
        mViewModel.alertTime.observe(viewLifecycleOwner) { mDatabind.tvAlertTimeValue.text = it }
        mViewModel.repeatDays.observe(viewLifecycleOwner) { mDatabind.tvRepeatValue.text = it }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_custom_alert
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        initEvent()
        arguments?.let {
            // Bundle.getBoolean returns false for a missing key, so arguments without this flag
            // open the screen in edit mode.
            isAddMode = it.getBoolean("is_add_custom_alert")
            customAlert = (it.getSerializable("custom_alert_bean") as? CustomAlertEntity)
        }
        mDatabind.ivBtnDelete.visibility = if (isAddMode == true) View.GONE else View.VISIBLE
        mDatabind.stvFinish.text = if (isAddMode == true) "完成" else "修改"
        // Fields are prefilled only when an entity was actually passed; edit mode without one
        // leaves them empty.
        if (isAddMode == false && customAlert != null) {
            mViewModel.title.value = customAlert?.title
            mViewModel.alertTime.value = customAlert?.alertTime
            mViewModel.repeatDays.value = customAlert?.repeatDays
            repeatDayNumbers = customAlert?.repeatDayNumbers
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.applyStatusBarStyle(activity)
    }

    private fun initStatusBar() {
        StatusBarHelper.setTransparent(activity)
        // 状态栏占位视图的高度设为状态栏高度
        ViewHeightUtils.setHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSelectAlertTimeDialog() {
        if (activity == null) {
            return
        }
        val builder = XPopup.Builder(activity)
        // The chosen time goes into alertTime, whose observer updates tvAlertTimeValue.
        val selectDrugTimeDialog = SelectDrugNotifyTimeDialog(activity!!) { time ->
            mViewModel.alertTime.value = time
        }
        builder.asCustom(selectDrugTimeDialog)
        selectDrugTimeDialog.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun addCustomAlert() {
        if (activity == null) {
            return
        }
        if (isAddMode == true) {
            GlobalScope.launch {
                try {
                    // In add mode customAlert was just rebuilt with id 0, and insert returns the
                    // generated row ids.
                    val ids = DatabaseManager.database.customAlertDao().insert(customAlert!!)

                    withContext(Dispatchers.Main) {
                        if (ids.isNotEmpty()) {
                            // The generated id is copied back before the calendar event is
                            // created, so the calendar helper sees the stored row's id.
                            customAlert?.id = ids[0].toInt()
                        }
                        CalendarCustomNotifyUtil(
                            activity!!, customAlert!!
                        ).addCalendarEventIfMissing(false)
                        mViewModel.setSubmitting(false)
                        ToastHelper.showToast("添加成功")
                        activity?.finish()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        mViewModel.setSubmitting(false)
                        ToastHelper.showToast("添加失败")
                    }
                    e.printStackTrace()
                }
            }
        } else {
            // In edit mode the calendar event is added on the main thread before the update
            // coroutine starts, so a failed database update still leaves that event in place.
            CalendarCustomNotifyUtil(
                activity!!,
                customAlert!!
            ).addCalendarEventIfMissing(false)
            GlobalScope.launch {
                try {
                    Log.d("添加日历了88", Gson().toJson(customAlert))
                    // Each null field falls back to 0 or an empty string, so the update never
                    // receives nulls.
                    DatabaseManager.database.customAlertDao().updateAlert(
                        customAlert?.id ?: 0,
                        customAlert?.title ?: "",
                        customAlert?.alertTime ?: "",
                        customAlert?.repeatDays ?: "",
                        customAlert?.repeatDayNumbers ?: "",
                        customAlert?.convertSecond ?: 0,
                        customAlert?.alertSwitch ?: 0
                    )
                    withContext(Dispatchers.Main) {
                        mViewModel.setSubmitting(false)
                        ToastHelper.showToast("修改成功")
                        activity?.finish()
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        mViewModel.setSubmitting(false)
                        ToastHelper.showToast("修改失败")
                    }
                    e.printStackTrace()
                }
            }
        }
    }

    private fun initEvent() {
        mDatabind.titleBar.leftView.setSingleClickListener {
            activity?.finish()
        }

        mDatabind.ivBtnDelete.setSingleClickListener {
            checkCalendarPermission(true)
        }

        mDatabind.tvAlertTime.setSingleClickListener {
            showSelectAlertTimeDialog()
        }
        mDatabind.tvRepeat.setSingleClickListener {
            showSelectRepeatDaysDialog()
        }
        mDatabind.stvFinish.setSingleClickListener {
            val title = mDatabind.etTitle.text.toString()
            if (TextUtils.isEmpty(title)) {
                ToastHelper.showToast("请输入提醒名称")
                return@setSingleClickListener
            }
            val time = mDatabind.tvAlertTimeValue.text.toString()
            if (TextUtils.isEmpty(time)) {
                ToastHelper.showToast(getString(R.string.select_alert_time))
                return@setSingleClickListener
            }
            val repeatDays = mDatabind.tvRepeatValue.text.toString()
            if (TextUtils.isEmpty(repeatDays)) {
                ToastHelper.showToast(getString(R.string.select_repeat_days))
                return@setSingleClickListener
            }
            // The submitting flag is set once the fields have passed validation.
            mViewModel.setSubmitting(true)
            mDatabind.stvFinish.requestFocus()//EditText失去焦点
            // The time text is treated as hours and minutes; for example "08:30" gives 8*3600 +
            // 30*60 = 30600 seconds, while text without a colon leaves the value at 0.
            var allTime = time.split(":")
            var allTimeValue: Long = 0
            if (allTime.size > 1) {
                allTimeValue = allTime[0].toLong() * 60 * 60 + allTime[1].toLong() * 60
            }
            // The existing id and eventId are kept (0 and -1 when adding), and the time and repeat
            // text come from the validated views rather than the view model.
            customAlert = CustomAlertEntity(
                customAlert?.id ?: 0,
                title,
                time,
                allTimeValue,
                1,
                mDatabind.tvRepeatValue.text.toString(),
                repeatDayNumbers ?: "",
                customAlert?.eventId ?: -1
            )
            // Saving goes through the same permission gate as deleting, with false so the launcher
            // callback calls addCustomAlert.
            checkCalendarPermission(false)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showDeleteAlertDialog() {
        if (activity == null) {
            return
        }
        val builder = DialogUtils.createBuilder(activity!!)
        // The dialog is capped at screen width minus 72 dp; the permission and repeat dialogs use
        // 82 dp and 30 dp.
        val popWidth = ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(72)
        builder.maxWidth(popWidth)
        val deleteAlertDialog = DeleteAlertDialog(activity!!) {
            // Confirming deletion passes the entity's id, or 0 when there is none.
            deleteCustomAlert(customAlert?.id ?: 0)
        }
        builder.asCustom(deleteAlertDialog)
        deleteAlertDialog.show()
    }

    private fun checkCalendarPermission(isDelete: Boolean) {
        // Set before the check so the value is ready when the asynchronous permission result
        // arrives.
        pendingDelete = isDelete
        // 检查权限
        if (ContextCompat.checkSelfPermission(
                mActivity, Manifest.permission.WRITE_CALENDAR
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // When permission is denied, the explanation dialog opens first, and its confirm
            // button launches the system request.
            showAuthCalendarPermissionDialog()
        } else {
            if (isDelete) {
                showDeleteAlertDialog()
            } else {
                addCustomAlert()
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showAuthCalendarPermissionDialog() {
        if (activity == null) {
            return
        }
        val builder = DialogUtils.createBuilder(activity!!)
        val popWidth = ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(82)
        builder.maxWidth(popWidth)
        val dialog = AuthCalendarPermissionDialog(activity!!) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR
                )
            )
        }
        builder.asCustom(dialog)
        dialog.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSelectRepeatDaysDialog() {
        if (activity == null) {
            return
        }
        // Rebuilt from the displayed names joined with "、"; no value gives an empty list.
        selectedRepeatDays.clear()
        selectedRepeatDays.addAll(
            mViewModel.repeatDays.value?.split("、") ?: listOf()
        )

        val builder = XPopup.Builder(context)
        builder.popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
        val popWidth = ScreenUtils.getScreenWidth(activity) - DensityUtils.dp2px(30)
        builder.maxWidth(popWidth)

        val selectRepeatDaysDialog = SelectRepeatDaysDialog(
            activity!!, selectedRepeatDays
        ) { repeatDayNames, repeatDayNumbers ->
            mViewModel.repeatDays.value = repeatDayNames.joinToString("、")
            // The qualifier is needed because the lambda parameter shadows the field; the names
            // are joined back with "、" for display.
            this.repeatDayNumbers = repeatDayNumbers
        }
        builder.asCustom(selectRepeatDaysDialog)
        selectRepeatDaysDialog.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun deleteCustomAlert(id: Int) {
        // The calendar event is removed on the main thread before the row is deleted, so it is
        // gone even if the database delete fails.
        CalendarCustomNotifyUtil(
            mActivity, customAlert!!
        ).deleteCalenderByEventId(false)
        GlobalScope.launch {
            try {
                // Unlike the save paths, deletion does not touch the submitting flag, since
                // setSubmitting is never set to true here.
                DatabaseManager.database.customAlertDao().delete(id)
                withContext(Dispatchers.Main) {
                    ToastHelper.showToast("删除成功")
                    activity?.finish()
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    ToastHelper.showToast("删除失败")
                }
                e.printStackTrace()
            }
        }
    }

}
