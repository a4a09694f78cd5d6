/*
 * Holds one observable switch flag for the timing alert page, starting true so the switches start
 * out enabled.
 */
package com.garrilix.bsdn.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolTimingAlertViewModel : BaseViewModel() {
    /** False while a water or medicine switch change is written to the calendar: the switches are disabled. */
    val alertEnabled = MutableLiveData(true)
}
