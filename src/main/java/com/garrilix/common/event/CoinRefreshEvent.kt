package com.garrilix.common.event

/**
 * Empty marker class: instances carry no data, so all of them are interchangeable.
 */
class CoinRefreshEvent
