/*
 * Holds values for a group-creation result screen; only successFlag is observable, and it starts
 * as false until something sets it.
 */
package com.garrilix.feed.viewmodel

import androidx.lifecycle.MutableLiveData

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ChatGroupResultViewModel : BaseViewModel() {

    // 群名称
    var groupName = ""

    // 群介绍
    var groupDesc = ""

    // 总收益
    var totalAmount = "0.00"

    // 现金收益
    var cashAmount = "0.00"

    // 备注
    var remark = ""

    // 创建成功标志
    val successFlag = MutableLiveData(false)
}
