/*
 * Reflection fallback for binding inflation: walks up from the owner's class, takes the first
 * ViewDataBinding type argument of a generic superclass and calls its static inflate with
 * attachToParent false. Throws IllegalArgumentException when no class in the chain names one.
 */
package com.garrilix.mvvm.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the binding class that [owner]'s class (or its nearest generic superclass) gives as a
 * type argument, through that class's static inflate(inflater, parent, attachToParent), for pages
 * that name no [BaseVmDbFragment.layoutId].
 */
@Suppress("UNCHECKED_CAST")
internal fun <DB : ViewDataBinding> inflateBinding(owner: Any, inflater: LayoutInflater, parent: ViewGroup?): DB {
    var type: Class<*>? = owner.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            // Only concrete classes count: a type variable such as DB is not a Class, so a
            // superclass still generic in DB sends the walk one level up.
            superType.actualTypeArguments.firstOrNull {
                it is Class<*> && ViewDataBinding::class.java.isAssignableFrom(it)
            }?.let {
                val inflate = (it as Class<*>).getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
                )
                return inflate.invoke(null, inflater, parent, false) as DB
            }
        }
        type = type.superclass
    }
    throw IllegalArgumentException("${owner.javaClass.name} gives no binding type argument")
}
