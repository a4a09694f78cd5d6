package com.garrilix.walk.utils

import androidx.fragment.app.Fragment
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.walk.dialog.Update1DialogFragment
import unnamed.TaskCallback

/** Shows the app-update dialog for [UpdateInfoBean] over a fragment; see [Update1DialogFragment]. Its close control closes it. */
class VersionUpdateDialog {
    fun show(host: Fragment, info: UpdateInfoBean) {
        if (!host.isAdded) return
        val dialog = Update1DialogFragment.newInstance()
        dialog.setListener(object : TaskCallback { override fun onStart() = dialog.dismissSafely() })
        dialog.showWithInfo(host.childFragmentManager, "VersionUpdateDialog", info)
    }
}
