/*
 * Two outcomes, each with a code and a message; neither carries data.
 */
package unnamed

/** Outcome of a request that returns no data. */
interface ApiCallback {
    fun onSuccess(code: Int, msg: String)

    fun onFail(errCode: Int, errMsg: String)
}
