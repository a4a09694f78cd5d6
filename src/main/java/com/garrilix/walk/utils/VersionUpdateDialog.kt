/*
 * Builds the update dialog, wires its two callbacks and shows it as a child of the host fragment.
 * The download starts only from the dialog's update callback, and the forced flag decides whether
 * the dialog stays up afterwards.
 */
package com.garrilix.walk.utils

import androidx.fragment.app.Fragment
import com.garrilix.auto.AppConfig
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.walk.R
import com.garrilix.walk.dialog.Update1DialogFragment
import unnamed.DownloadHelper
import unnamed.TaskCallback

/**
 * Shows the app-update dialog for [UpdateInfoBean] over a fragment; see [Update1DialogFragment]. Its close control closes it;
 * its update button downloads the offered package and opens the installer, and closes it unless the update is forced.
 */
class VersionUpdateDialog {
    fun show(host: Fragment, info: UpdateInfoBean) {
        // requireContext and childFragmentManager need an attached fragment, so a detached host
        // shows nothing.
        if (!host.isAdded) return
        val dialog = Update1DialogFragment.newInstance()
        dialog.setListener(object : TaskCallback {
            override fun onStart() = dialog.dismissSafely()
            override fun onFinish() {
                DownloadHelper.getInstance(host.requireContext()).apply {
                    setFileName(AppConfig.appName + ".apk")
                    setUrl(info.down_link)
                    setDescription(info.message)
                    setIcon(R.mipmap.auto_app_icon)
                    start()
                }
                // With is_force equal to 1 the dialog stays open after the download starts; any
                // other value closes it.
                if (info.is_force != 1) dialog.dismissSafely()
            }
        })
        dialog.showWithInfo(host.childFragmentManager, "VersionUpdateDialog", info)
    }
}
