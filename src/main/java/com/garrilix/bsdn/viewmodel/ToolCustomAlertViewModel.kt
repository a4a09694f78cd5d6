/*
 * Holds the fields of the alert being added or edited as observable values, plus a plain
 * submitting flag.
 */
package com.garrilix.bsdn.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The fields of the custom alert being added or edited. */
class ToolCustomAlertViewModel : BaseViewModel() {
    val title = MutableLiveData<String>()
    val content = MutableLiveData<String>()
    val remark = MutableLiveData<String>()

    /** "HH:mm". */
    val alertTime = MutableLiveData<String>()

    /** The repeat day names joined with "、". */
    val repeatDays = MutableLiveData<String>()

    /** True while a save runs: the finish button is dimmed. */
    var isShowConfirm = false
        private set

    fun setSubmitting(submitting: Boolean) {
        isShowConfirm = submitting
    }
}
