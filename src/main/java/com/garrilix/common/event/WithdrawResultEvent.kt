package com.garrilix.common.event

import com.garrilix.common.bean.walk.WithdrawResult

class WithdrawResultEvent {
    var result: Boolean = false
    var message: String = ""
    var withdrawResult: WithdrawResult? = null
}
