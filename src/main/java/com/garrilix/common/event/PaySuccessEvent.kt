package com.garrilix.common.event

/**
 * Empty marker type; its instances hold no data at all.
 */
class PaySuccessEvent
