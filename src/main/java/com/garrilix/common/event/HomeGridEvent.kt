package com.garrilix.common.event

/**
 * type and status default to 0 and data to null, so every argument is optional.
 */
class HomeGridEvent(val type: Int = 0, val status: Int = 0, val data: String? = null)
