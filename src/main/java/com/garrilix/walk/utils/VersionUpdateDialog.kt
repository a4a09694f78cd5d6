package com.garrilix.walk.utils

import androidx.fragment.app.Fragment
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.walk.dialog.Update1DialogFragment

/** Shows the app-update dialog for [UpdateInfoBean] over a fragment; see [Update1DialogFragment]. */
class VersionUpdateDialog {
    fun show(host: Fragment, info: UpdateInfoBean) {
        if (!host.isAdded) return
        Update1DialogFragment.newInstance().showWithInfo(host.childFragmentManager, "VersionUpdateDialog", info)
    }
}
