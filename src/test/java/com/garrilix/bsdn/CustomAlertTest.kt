package com.garrilix.bsdn

import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.garrilix.bsdn.adapter.ToolCustomAlertAdapter
import com.garrilix.bsdn.databinding.DialogDeleteAlertBinding
import com.garrilix.bsdn.databinding.DialogSelectRepeatDaysBinding
import com.garrilix.bsdn.dialog.DeleteAlertDialog
import com.garrilix.bsdn.dialog.SelectDrugNotifyTimeDialog
import com.garrilix.bsdn.dialog.SelectRepeatDaysDialog
import com.garrilix.bsdn.fragment.ToolCustomAlertFragment
import com.garrilix.bsdn.fragment.ToolTimingAlertFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.open
import com.garrilix.walk.homeTab
import com.garrilix.walk.shutdown
import com.garrilix.walk.startStubServer
import com.garrilix.mvvm.room.entity.CustomAlertEntity
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomAlertTest {
    @Before
    fun setUp() = resetAndGrantCalendar()

    @Test
    fun customAlertIsSavedListedAndDeleted() {
        val add = ToolCustomAlertFragment().apply { arguments = bundleOf("is_add_custom_alert" to true) }
        val addPage = open(add)
        add.mDatabind.etTitle.setText("吃维生素")
        add.mDatabind.tvAlertTime.tap()
        addPage.popup<SelectDrugNotifyTimeDialog>().findViewById<View>(R.id.tvConfirm).tap() // 08:00
        add.mDatabind.tvRepeat.tap()
        val repeat = DataBindingUtil.getBinding<DialogSelectRepeatDaysBinding>(addPage.popup<SelectRepeatDaysDialog>().popupImplView)!!
        repeat.recyclerView.clickInRow(0) // 星期一
        repeat.btnSecondary.tap()
        assertEquals("08:00", add.mDatabind.tvAlertTimeValue.text.toString())
        assertEquals("星期一", add.mDatabind.tvRepeatValue.text.toString())

        add.mDatabind.stvFinish.tap()
        waitUntil { db { it.customAlertDao().getAll() }.singleOrNull()?.eventId?.let { it > 0 } == true }
        val saved = db { it.customAlertDao().getAll() }.single()
        assertEquals("吃维生素", saved.title)
        assertEquals("2", saved.repeatDayNumbers)
        assertEquals(8 * 3600L, saved.convertSecond)
        assertEquals(1, saved.alertSwitch)
        assertTrue(addPage.isFinishing)
        val event = calendarInserts(CalendarContract.Events.CONTENT_URI)
            .single { it.getAsString(CalendarContract.Events.TITLE) == "吃维生素" }
        assertEquals("FREQ=WEEKLY;BYDAY=MO", event.getAsString(CalendarContract.Events.RRULE))

        val list = ToolTimingAlertFragment()
        open(list)
        val adapter = list.mDatabind.rvCustomAlert.adapter as ToolCustomAlertAdapter
        waitUntil { adapter.data.size == 1 }
        assertEquals("吃维生素", adapter.data[0].title)

        val edit = ToolCustomAlertFragment().apply {
            arguments = bundleOf("is_add_custom_alert" to false, "custom_alert_bean" to saved)
        }
        val editPage = open(edit)
        assertEquals("吃维生素", edit.mViewModel.title.value)
        edit.mDatabind.ivBtnDelete.tap()
        DataBindingUtil.getBinding<DialogDeleteAlertBinding>(editPage.popup<DeleteAlertDialog>().popupImplView)!!
            .btnConfirm.tap()
        waitUntil { db { it.customAlertDao().getAll() }.isEmpty() && editPage.isFinishing }
        waitUntil { resolver.deleteStatements.any { it.uri.lastPathSegment == saved.eventId.toString() } }
    }

    @Test
    fun everySavedAlertIsDrawnInTheToolsTab() {
        db { it.customAlertDao().insert(CustomAlertEntity(title = "吃维生素", alertTime = "08:00"), CustomAlertEntity(title = "量血压", alertTime = "09:00")) }
        val server = startStubServer()
        val (controller, tools) = homeTab<ToolTimingAlertFragment>()
        try {
            val list = tools.mDatabind.rvCustomAlert
            waitUntil { list.childCount == 2 }
            assertTrue((0..1).all { list.getChildAt(it).height > 0 && list.getChildAt(it).top < list.height })
        } finally {
            controller.pause().stop().destroy()
            server.shutdown()
        }
    }

    @Test
    fun aSavedAlertIsSwitchedOnByItsRowSwitch() {
        db { it.customAlertDao().insert(CustomAlertEntity(title = "吃维生素", alertTime = "08:00", convertSecond = 8 * 3600L)) }
        val server = startStubServer()
        val (controller, tools) = homeTab<ToolTimingAlertFragment>()
        try {
            val list = tools.mDatabind.rvCustomAlert
            waitUntil { list.childCount == 1 }
            val switch = list.getChildAt(0).findViewById<View>(R.id.tv_switch_custom_alert)
            assertTrue(switch.width > 0 && switch.height > 0)
            switch.tap()
            // The row is drawn again, with the time to its next alert.
            fun left() = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_custom_alert_rent_time)?.text.toString()
            waitUntil { left().endsWith("后") && db { it.customAlertDao().getAll() }.single().alertSwitch == 1 }
        } finally {
            controller.pause().stop().destroy()
            server.shutdown()
        }
    }

    @Test
    fun anEveryDayAlertWhoseTimeHasPassedIsNextDueTomorrow() {
        val server = startStubServer()
        val (controller, tools) = homeTab<ToolTimingAlertFragment>()
        try {
            tools.mDatabind.stvAddAlert.tap()
            val addPage = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
            val add = addPage.supportFragmentManager.fragments.filterIsInstance<ToolCustomAlertFragment>().single()
            add.mDatabind.etTitle.setText("吃维生素")
            add.mViewModel.alertTime.value = "00:00" // passed today
            add.mDatabind.tvRepeat.tap()
            val repeat = DataBindingUtil.getBinding<DialogSelectRepeatDaysBinding>(addPage.popup<SelectRepeatDaysDialog>().popupImplView)!!
            (0..6).forEach { repeat.recyclerView.clickInRow(it) } // 星期一 … 星期日
            repeat.btnSecondary.tap()
            add.mDatabind.stvFinish.tap()
            waitUntil { addPage.isFinishing && calendarInserts(CalendarContract.Events.CONTENT_URI).isNotEmpty() }
            val start = calendarInserts(CalendarContract.Events.CONTENT_URI).single().getAsLong(CalendarContract.Events.DTSTART)
            assertTrue(start - System.currentTimeMillis() < 24 * 3600_000L)
            controller.pause().resume()
            val list = tools.mDatabind.rvCustomAlert
            waitUntil { list.childCount == 1 }
            val left = list.getChildAt(0).findViewById<TextView>(R.id.tv_custom_alert_rent_time).text.toString()
            assertTrue(left, (Regex("(\\d+)小时").find(left)?.groupValues?.get(1)?.toInt() ?: 0) < 24)
        } finally {
            controller.pause().stop().destroy()
            server.shutdown()
        }
    }

    @Test
    fun alertWithEmptyTitleIsRefusedWithAHint() {
        val add = ToolCustomAlertFragment().apply { arguments = bundleOf("is_add_custom_alert" to true) }
        val page = open(add)
        add.mViewModel.alertTime.value = "09:30"
        add.mViewModel.repeatDays.value = "永不"
        add.mDatabind.stvFinish.tap()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请输入提醒名称", ShadowToast.getTextOfLatestToast())
        Thread.sleep(300)
        waitUntil { true }
        assertTrue(db { it.customAlertDao().getAll() }.isEmpty())
        assertFalse(page.isFinishing)
        // The refused form is not left in its submitting (dimmed) state.
        assertFalse(add.mViewModel.isShowConfirm)
    }
}
