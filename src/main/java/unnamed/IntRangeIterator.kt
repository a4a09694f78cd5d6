package unnamed

import java.util.NoSuchElementException

/**
 * An iterator over a progression of values of type `Int`.
 * @property step the number by which the value is incremented on each step.
 */
class IntRangeIterator(start: Int, private val last: Int, private val step: Int) : IntIterator() {
    /**
     * Empty when start is past last in the step's direction; for example 5 to 1 with step 1 yields
     * nothing.
     */
    private var hasNextValue: Boolean = if (step > 0) start <= last else start >= last
    private var next: Int = if (hasNextValue) start else last

    override fun hasNext(): Boolean = hasNextValue

    override fun nextInt(): Int {
        val value = next
        // Reaching last, or a step that would pass it, ends the iteration instead of adding the
        // step again, so values near Int.MAX_VALUE cannot overflow.
        if (value == last || !hasNextValue) {
            if (!hasNextValue) throw NoSuchElementException()
            hasNextValue = false
        }
        else if (if (step > 0) last.toLong() - value < step else last.toLong() - value > step) {
            hasNextValue = false
        }
        else {
            next += step
        }
        return value
    }
}
