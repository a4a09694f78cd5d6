/*
 * The constructor arguments isNewer and scene are exposed under other names, isDialog and
 * module_type.
 */
package com.garrilix.common.bean.qcjb

/** Bottom ad of a dialog: [scene] names the dialog in the ad reports. */
class BottomADParam(isNewer: Boolean = true, scene: String = "", val did: String = "", val height: Int = 0) {
    val isDialog: Boolean = isNewer
    val module_type: String = scene
}
