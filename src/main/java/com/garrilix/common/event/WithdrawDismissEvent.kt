package com.garrilix.common.event

class WithdrawDismissEvent
