package com.garrilix.common.event

/**
 * Has no fields or methods, so only its type carries any meaning.
 */
class CloseWithdrawEvent
