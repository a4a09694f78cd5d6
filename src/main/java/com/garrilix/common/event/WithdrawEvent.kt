package com.garrilix.common.event

class WithdrawEvent(val result: Boolean) {
    var message: String = ""
}
