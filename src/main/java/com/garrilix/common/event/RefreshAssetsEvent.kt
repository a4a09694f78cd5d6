package com.garrilix.common.event

/**
 * Stateless marker class with no fields.
 */
class RefreshAssetsEvent
