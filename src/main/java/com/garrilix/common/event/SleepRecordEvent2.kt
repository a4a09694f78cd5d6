package com.garrilix.common.event

class SleepRecordEvent2
