package com.garrilix.common.event

/**
 * Immutable holder of a class name, an integer mode and a package name.
 */
class AppEvent(val className: String, val mode: Int, val packName: String)
