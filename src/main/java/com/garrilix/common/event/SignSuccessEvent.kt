package com.garrilix.common.event

class SignSuccessEvent
