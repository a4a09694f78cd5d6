package com.garrilix.common.event

/** [type] 1 = gold, 2 = red-packet money. */
class RewardChangeEvent(val type: Int, val newValue: Double, val oldValue: Double)
