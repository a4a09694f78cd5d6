/*
 * Returns the runtime class of whatever object it is given.
 */
package com.garrilix.jxjb.withdraw.fragment

// 获取实例的 Class<*>
internal object ExtraGoldJavaClass {
    fun get(layout: Any): Class<*> {
        return layout.javaClass
    }
}
