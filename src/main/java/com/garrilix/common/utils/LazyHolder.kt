/*
 * Holds a value built from the args of the first get call and returns that value afterwards,
 * ignoring later args. The volatile double-checked read skips the lock once the value is set, and
 * creator is dropped so it can be collected.
 */
package com.garrilix.common.utils

import unnamed.ClickAction

open class LazyHolder<out T : Any, in A>(
    creator: ClickAction<A, T>,
) {

    private var creator: ClickAction<A, T>? = creator

    @Volatile
    private var value: T? = null

    fun get(args: A): T {
        val value1 = value
        if (value1 != null) {
            return value1
        }
        return synchronized(this) {
            val value2 = value
            if (value2 != null) {
                value2
            } else {
                var creator2 = creator

                val created = creator2!!(args)
                value = created
                creator = null
                created
            }
        }
    }
}
