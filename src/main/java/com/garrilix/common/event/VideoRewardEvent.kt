package com.garrilix.common.event

class VideoRewardEvent(val position: Int)
