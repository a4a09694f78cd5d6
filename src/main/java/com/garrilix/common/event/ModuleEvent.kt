/*
 * The one-argument constructor sets type to SIGN_IN (8000), so isSignedIn is then true.
 */
package com.garrilix.common.event

/** [type] [SIGN_IN] (a finished sign-in video, the default) or another reward callback type. */
class ModuleEvent(val type: Int, val position: Int) {
    constructor(position: Int) : this(SIGN_IN, position)

    val isSignedIn: Boolean get() = type == SIGN_IN

    companion object {
        const val TYPE_GUESS_IDIOM = 4000
        const val SIGN_IN = 8000
    }
}
