/*
 * Implemented by anything that can be finished on request.
 */
package unnamed

interface Finishable{
    fun finish()
}
