// Stand-in for MMKV (com.tencent.mmkv), whose native library the host can't load: only the members this app calls.
package com.tencent.mmkv

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * A key-value store of the running application kept in the app's SharedPreferences file "mmkv_<id>", each write saved at once.
 * The crypt key is not applied: the file lies in the app's private storage.
 */
class MMKV private constructor(private val prefs: SharedPreferences) {

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()
    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()
    fun encode(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()
    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()
    fun encode(key: String, value: Float): Boolean = prefs.edit().putFloat(key, value).commit()
    fun encode(key: String, value: Double): Boolean =
        prefs.edit().putLong(key, java.lang.Double.doubleToRawLongBits(value)).commit()

    fun decodeString(key: String, defaultValue: String?): String? = read(key) { prefs.getString(key, defaultValue) } ?: defaultValue
    fun decodeBool(key: String, defaultValue: Boolean): Boolean = read(key) { prefs.getBoolean(key, defaultValue) } ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int): Int = read(key) { prefs.getInt(key, defaultValue) } ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long): Long = read(key) { prefs.getLong(key, defaultValue) } ?: defaultValue
    fun decodeFloat(key: String, defaultValue: Float): Float = read(key) { prefs.getFloat(key, defaultValue) } ?: defaultValue

    fun clearAll() {
        prefs.edit().clear().commit()
    }

    /** The stored value, or null when the key is absent or holds another type. */
    private fun <T> read(key: String, get: () -> T): T? =
        if (!prefs.contains(key)) null else try { get() } catch (e: ClassCastException) { null }

    companion object {
        const val SINGLE_PROCESS_MODE = 1
        private val opened = HashMap<String, MMKV>()

        /**
         * The mode is ignored here, while MMKV honours MULTI_PROCESS_MODE. MMKV also throws unless
         * MMKV.initialize ran first, and this needs no such call.
         */
        @JvmStatic
        @Synchronized
        fun mmkvWithID(mmapID: String, mode: Int, cryptKey: String?): MMKV? {
            opened[mmapID]?.let { return it }
            val context = currentApplication() ?: return null
            val mmkv = MMKV(context.getSharedPreferences("mmkv_$mmapID", Context.MODE_PRIVATE))
            opened[mmapID] = mmkv
            return mmkv
        }

        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        } catch (e: ReflectiveOperationException) {
            null
        }
    }
}
