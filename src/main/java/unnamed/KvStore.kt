/*
 * Key-value storage over a single encrypted MMKV instance opened once in single-process mode.
 * Every getter and setter goes through the mmkv field. putInt, putLong and putFloat do nothing
 * while it is null, but the other methods use !! and throw in that case.
 */
package unnamed

import com.tencent.mmkv.MMKV

object KvStore {
    /**
     * A var, so it can be replaced or set to null at runtime; every accessor reads the current
     * value on each call.
     */
    var mmkv: MMKV? = MMKV.mmkvWithID(
        "MyID",
        MMKV.SINGLE_PROCESS_MODE,
        "YOUR_MMKV_CRYPT_KEY"
    )

    /**
     * The overload is chosen by the type of the default, so KvStore["k", 0] calls getInt and
     * KvStore["k", false] calls getBoolean.
     */
    operator fun get(key: String, def: String) = getString(key, def)
    operator fun get(key: String, def: Boolean) = getBoolean(key, def)
    operator fun get(key: String, def: Int) = getInt(key, def)

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        // decodeString returns a nullable value; toString() is what gives this function its
        // non-null String return type.
        return mmkv!!.decodeString(key, defaultValue).toString()
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        mmkv!!.encode(key, value)
    }

    @JvmStatic
    fun putBoolean(key: String, `object`: Boolean) {
        mmkv!!.encode(key, `object`)
    }

    @JvmStatic
    fun putDouble(key: String, obj: Double) {
        mmkv!!.encode(key, obj)
    }

    /**
     * Null-checked, unlike putString, putBoolean and putDouble.
     */
    @JvmStatic
    fun putInt(key: String, obj: Int) {
        if (mmkv != null) {
            mmkv!!.encode(key, obj)
        }
    }

    @JvmStatic
    fun getInt(key: String, defValue: Int): Int {
       return mmkv!!.decodeInt(key, defValue)
    }
    @JvmStatic
    fun getBoolean(key: String, defValue: Boolean = false): Boolean  {
        return mmkv!!.decodeBool(key,defValue)
    }

    @JvmStatic
    fun putLong(key: String, obj: Long) {
        if (mmkv != null) {
            mmkv!!.encode(key, obj)
        }
    }

    @JvmStatic
    fun getFloat(key: String, defValue: Float): Float {
        return mmkv!!.decodeFloat(key, defValue)
    }

    @JvmStatic
    fun getLong(key: String, defValue: Long = 0) :Long{
        return mmkv!!.decodeLong(key, defValue)
    }

    @JvmStatic
    fun putFloat(key: String, obj: Float) {
        if (mmkv != null) {
            mmkv!!.encode(key, obj)
        }
    }

    /**
     * Removes every key in this MMKV instance, not just the keys this object wrote.
     */
    @JvmStatic
    fun clearAll() {
        mmkv!!.clearAll()
    }

}
