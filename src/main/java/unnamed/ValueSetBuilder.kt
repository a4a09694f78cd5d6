/*
 * putInt collects ints in a map, and build copies that map into a read-only ValueSet, so later
 * puts do not change sets already built. The typed reads convert any stored Number.
 */
package unnamed

import com.bykv.vk.openvk.api.proto.ValueSet

/** Builds an immutable [ValueSet] of int-keyed values; a missing key reads as null or 0. */
class ValueSetBuilder private constructor() {
    private val values = HashMap<Int, Any?>()

    fun putInt(key: Int, value: Int): ValueSetBuilder = apply { values[key] = value }

    fun build(): ValueSet = MapValueSet(HashMap(values))

    private class MapValueSet(private val map: Map<Int, Any?>) : ValueSet {
        // A value of the wrong type reads as null: an Int stored under key 5 and read as String
        // gives null.
        override fun <T : Any?> objectValue(key: Int, type: Class<T>): T? = map[key]?.let { if (type.isInstance(it)) type.cast(it) else null }
        override fun intValue(key: Int): Int = (map[key] as? Number)?.toInt() ?: 0
        override fun longValue(key: Int): Long = (map[key] as? Number)?.toLong() ?: 0L
        override fun floatValue(key: Int): Float = (map[key] as? Number)?.toFloat() ?: 0f
    }

    companion object {
        @JvmField
        val EMPTY: ValueSet = ValueSetBuilder().build()

        @JvmStatic
        fun builder() = ValueSetBuilder()
    }
}
