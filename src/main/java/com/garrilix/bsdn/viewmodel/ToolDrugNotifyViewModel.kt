/*
 * Holds the medicine reminder page's keep-day text as observable state, empty until first set.
 */
package com.garrilix.bsdn.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ToolDrugNotifyViewModel : BaseViewModel() {
    /** How many days the medicine reminders are kept, as shown ("5天"). */
    val keepDayText = MutableLiveData<String>()
}
