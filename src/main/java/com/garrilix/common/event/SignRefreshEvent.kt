package com.garrilix.common.event

class SignRefreshEvent
