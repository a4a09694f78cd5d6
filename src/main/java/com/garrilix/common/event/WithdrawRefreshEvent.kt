package com.garrilix.common.event

class WithdrawRefreshEvent
