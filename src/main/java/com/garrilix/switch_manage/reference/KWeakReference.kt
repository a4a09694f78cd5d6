/*
 * Property delegate that stores its value in a WeakReference, so reads return null once the
 * referent is collected.
 */
package com.garrilix.switch_manage.reference

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class KWeakReference<T>(initializer: () -> T?) {

    constructor() : this({ null })

    private var weakReference = WeakReference(initializer())

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T? = weakReference.get()

    /**
     * Each assignment replaces the whole reference; assigning null clears it.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        weakReference = WeakReference(value)
    }

}
