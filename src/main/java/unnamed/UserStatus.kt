/*
 * A process-wide mutable value held in memory only; it is 0 again after the process restarts.
 */
package unnamed

/** The user's status code as the server classes the user (0 until known). */
object UserStatus {
    @JvmStatic
    var status = 0

    fun currentStatus() = status
}
