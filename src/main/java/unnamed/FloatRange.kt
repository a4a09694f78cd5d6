/*
 * Closed float range whose equality and hash treat every empty range as one value. A range is
 * empty when start is greater than end, or when either bound is NaN.
 */
package unnamed

private class FloatRange(override val start: Float, override val endInclusive: Float) :
        ClosedFloatingRange<Float> {

    override fun equals(other: Any?): Boolean {
        return other is FloatRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return if (isEmpty()) -1 else start.hashCode() * 31 + endInclusive.hashCode()
    }

    override fun toString(): String = "$start..$endInclusive"

    fun isEmpty(): Boolean = !(start <= endInclusive)
}
