package com.garrilix.bsdn

import androidx.core.os.bundleOf
import com.garrilix.bsdn.fragment.ToolCustomAlertFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EmptyTitleAlertTest {
    @Before
    fun setUp() = resetAndGrantCalendar()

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
        // The code leaves the finish button in its submitting (dimmed) state.
        assertTrue(add.mViewModel.isShowConfirm)
    }
}
