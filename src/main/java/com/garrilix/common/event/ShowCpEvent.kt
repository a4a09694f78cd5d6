package com.garrilix.common.event

class ShowCpEvent
