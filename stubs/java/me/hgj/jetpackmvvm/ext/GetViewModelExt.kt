// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm), not served by Maven Central: only the members this app calls.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.ViewModel
import java.lang.reflect.ParameterizedType

/**
 * The ViewModel class that [obj]'s class (or its nearest generic superclass) gives as a type
 * argument, e.g. XViewModel for class XFragment : BaseFragment<XViewModel, XBinding>().
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    // JetpackMvvm takes the direct superclass's first type argument; this searches upward for a
    // ViewModel one.
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            superType.actualTypeArguments.firstOrNull {
                it is Class<*> && ViewModel::class.java.isAssignableFrom(it)
            }?.let { return it as VM }
        }
        type = type.superclass
    }
    throw IllegalArgumentException("${obj.javaClass.name} gives no ViewModel type argument")
}
