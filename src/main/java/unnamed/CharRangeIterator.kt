package unnamed

import java.util.NoSuchElementException

/**
 * Iterates chars from first towards last by step, including last only when the walk lands on it
 * exactly.
 */
class CharRangeIterator(
    first: Char,
    last: Char,
    private val step: Int
) : CharIterator() {
    private val end: Int = last.code
    /**
     * An empty range, such as step > 0 with first > last, starts with no elements.
     */
    private var hasNextFlag = if (step > 0) first <= last else first >= last
    private var current = if (hasNextFlag) first.code else last.code

    override fun hasNext(): Boolean = hasNextFlag

    override fun nextChar(): Char {
        val value = current
        // Reaching end clears the flag, so one more call throws.
        if (value == end) {
            if (!hasNextFlag) throw NoSuchElementException()
            hasNextFlag = false
        } else current += step
        return value.toChar()
    }
}
