/*
 * Turns Base64 text into a UTF-8 string, giving an empty string for null input or when decoding
 * throws.
 */
package com.garrilix.common.utils

import android.util.Base64

object StringDecoder {
    /**
     * Decodes a Base64 string as UTF-8 text
     * */
    fun decode(encodeString: String?): String {
        if (encodeString == null) return ""
        try {
            val bytes = Base64.decode(encodeString, Base64.DEFAULT)
            return String(bytes, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}
