package com.garrilix.common.event

class YiDunVerifyEvent(val isResult: Boolean)
