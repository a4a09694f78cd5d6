package com.garrilix.common.event

/** [clickFrom] 1 = header card, 2 = task list. */
class SignTaskEvent(val clickFrom: Int)
