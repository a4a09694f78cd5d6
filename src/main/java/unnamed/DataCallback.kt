/*
 * Callers tell results apart by requestCode; RandomTask passes its own fixed 201 or 202 there.
 */
package unnamed

/** Outcome of a withdraw step: its data, or the error, each with the server's code. */
interface DataCallback<T> {
    fun onDataResult(data: T?, requestCode: Int)

    fun onRequestError(msg: String?, requestCode: Int)
}
