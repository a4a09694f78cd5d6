package com.garrilix.common.event

class SleepResultEvent
