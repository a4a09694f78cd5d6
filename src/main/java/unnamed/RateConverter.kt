/*
 * Scales an integer count by fixed factors into per-second and per-minute Float rates.
 */
package unnamed

object RateConverter {

    private const val UNIT_FACTOR = 0.6f
    private const val MINUTE_SCALE = 1.036f
    private const val MILLI_TO_BASE = 1000

    fun secondRate(unitsPerRegister: Int): Float {
        return unitsPerRegister * UNIT_FACTOR / MILLI_TO_BASE
    }

    fun minuteRate(unitsPerRegister: Int): Float {
        // For example, 1000 gives 0.6 per second and about 37.296 here.
        return unitsPerRegister * UNIT_FACTOR * 60 * MINUTE_SCALE / MILLI_TO_BASE
    }
}
