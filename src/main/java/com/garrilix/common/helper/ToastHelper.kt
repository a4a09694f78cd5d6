package com.garrilix.common.helper

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import com.garrilix.common.app.AppConfig

/** Toasts from any thread; an empty message shows nothing. */
object ToastHelper {
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    @JvmOverloads
    fun showToast(message: CharSequence?, long: Boolean = false, center: Boolean = false) {
        if (message.isNullOrEmpty()) return
        val task = Runnable {
            val toast = Toast.makeText(AppConfig.appContext, message, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            if (center) toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else main.post(task)
    }

    @JvmStatic fun show(message: CharSequence?) = showToast(message)
    @JvmStatic fun showShort(message: CharSequence?) = showToast(message)
    @JvmStatic fun showCenterToastShort(message: CharSequence?) = showToast(message, false, true)
}
