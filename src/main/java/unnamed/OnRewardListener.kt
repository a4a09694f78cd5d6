/*
 * A single-method interface, so Kotlin callers can pass a lambda.
 */
package unnamed

/** Tells the opener of a dialog which choice or result ([type]) it ended with. */
fun interface OnRewardListener {
    fun onReward(type: Int)
}
