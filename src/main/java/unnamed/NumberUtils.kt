/*
 * Parses text to an Int without throwing.
 */
package unnamed

/** Lenient number parsing: blanks and malformed text read as 0, decimals are cut to whole numbers. */
object NumberUtils {
    @JvmStatic
    fun parseInt(text: String?): Int {
        val t = text?.trim().orEmpty()
        // " 12 " gives 12. "3.9" fails toIntOrNull, parses as a Double and is cut to 3. "abc" and
        // null give 0.
        return t.toIntOrNull() ?: t.toDoubleOrNull()?.toInt() ?: 0
    }

    @JvmStatic fun parseNumber(text: String?) = parseInt(text)
}
