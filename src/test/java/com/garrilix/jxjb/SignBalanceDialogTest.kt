/*
 * Checks the sign-in balance dialog's texts for two of its types, with no server involved. shown
 * builds a fresh AppCompatActivity for each call, shows the dialog on it and idles the looper, so
 * data binding has filled the views before the binding is returned.
 */
package com.garrilix.jxjb

import androidx.appcompat.app.AppCompatActivity
import com.garrilix.jxjb.ui.dialog.UserSignInBalanceDialog
import com.garrilix.walk.pacedFrames
import com.garrilix.walk.databinding.DialogUserSignInBalanceBinding
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SignBalanceDialogTest {
    private fun shown(type: Int, amount: String): DialogUserSignInBalanceBinding {
        // pacedFrames runs before each activity is built, since this test does not start a server.
        pacedFrames()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The AppCompat theme is set before the dialog is built on this activity.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val dialog = UserSignInBalanceDialog(activity, type, amount, false, "", null, 0, {}, {})
        dialog.show()
        // Idling runs the queued layout and binding work, so the texts are set before they are
        // read.
        ShadowLooper.idleMainLooper()
        // popupImplView is the dialog's inflated content, and its data binding holds the text
        // views checked below.
        return DataBindingUtil.getBinding(dialog.popupImplView)!!
    }

    @Test
    fun showsTodaysAndTomorrowsAmounts() {
        val today = shown(1, "1.50")
        assertEquals("¥1.50", today.tvAmount.text.toString())
        // Each call builds its own activity, so the second dialog does not share state with the
        // first.
        val tomorrow = shown(3, "0.30")
        assertEquals("¥0.30", tomorrow.tvAmount.text.toString())
        assertEquals("明日再来", tomorrow.tvConfirm.text.toString())
    }
}
