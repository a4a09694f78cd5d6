/*
 * Models a closed Double range in which every empty range is equal to every other and hashes to
 * -1, whatever its bounds.
 */
package unnamed

/**
 * A range of values of type `Double`.
 */
private class DoubleRange(start: Double, endInclusive: Double) : ClosedFloatingRange<Double> {
    override val start: Double = start
    override val endInclusive: Double = endInclusive

    /**
     * Written as a negated <= so that a NaN bound also makes the range empty.
     */
    override fun isEmpty(): Boolean = !(start <= endInclusive)

    override fun equals(other: Any?): Boolean =
        other is DoubleRange && (isEmpty() && other.isEmpty() ||
            start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
