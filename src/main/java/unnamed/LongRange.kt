/*
 * A closed Long range whose bounds, emptiness, equality, hash and text all come from the ڌ() and
 * ᄃ() values inherited from LongProgression.
 */
package unnamed

public class LongRange(start: Long, endInclusive: Long) : LongProgression(start, endInclusive, 1), ClosedRange<Long> {
    override val start: Long get() = ڌ()
    override val endInclusive: Long get() = ᄃ()

    override fun isEmpty(): Boolean = ڌ() > ᄃ()

    /**
     * Any two empty ranges are equal whatever their bounds; otherwise both values must match.
     */
    override fun equals(other: Any?): Boolean =
        other is LongRange && (isEmpty() && other.isEmpty() || ڌ() == other.ڌ() && ᄃ() == other.ᄃ())

    /**
     * Each value is folded by XORing its high 32 bits into its low bits: with ڌ() = 2 and ᄃ() = 5
     * this gives 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (ڌ() xor (ڌ() ushr 32)).toInt() + (ᄃ() xor (ᄃ() ushr 32)).toInt())

    override fun toString(): String = "${ڌ()}..${ᄃ()}"

    companion object {
        /** An empty range of values of type Long. */
        public val EMPTY: LongRange = LongRange(1, 0)
    }
}
