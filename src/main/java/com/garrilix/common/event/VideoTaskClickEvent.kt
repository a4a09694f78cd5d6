package com.garrilix.common.event

class VideoTaskClickEvent
