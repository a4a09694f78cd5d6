/*
 * Adds general failure and refresh-failure messages to the target-check listener it extends.
 */
package unnamed

/** Outcomes of the home step page's requests that are not keyed by a request type. */
interface StepCallback : RtaTargetListener {
    fun onFailure(message: String)
    fun onRefreshFailed(message: String)
}
