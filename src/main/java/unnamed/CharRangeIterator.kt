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
        // Reaching end, or a step that would pass it, clears the flag, so one more call throws.
        if (value == end || !hasNextFlag) {
            if (!hasNextFlag) throw NoSuchElementException()
            hasNextFlag = false
        } else if (if (step > 0) end - value < step else end - value > step) {
            hasNextFlag = false
        } else current += step
        return value.toChar()
    }
}
