/*
 * Returns the runtime class of whatever object it is given.
 */
package com.garrilix.jxjb.withdraw.fragment

internal object GoldJavaClass {
    fun get(layout: Any): Class<*> {
        return layout.javaClass
    }
}
