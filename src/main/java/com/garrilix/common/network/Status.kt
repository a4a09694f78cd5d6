package com.garrilix.common.network

/** State of a page's data load. */
enum class Status { LOADING, SUCCESS, EMPTY, ERROR }
