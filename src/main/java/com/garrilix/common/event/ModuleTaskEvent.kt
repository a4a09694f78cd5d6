package com.garrilix.common.event

/** Reward-video result: [code] is the ad position, [text] the task id, [id] the tag of the screen that started it. */
class ModuleTaskEvent(val type: Int, val code: Int, val text: String, val id: Int?)
