/*
 * A Runnable that Kotlin callers can write as a lambda.
 */
package unnamed

/** A piece of work for [ThreadUtils] to run on the main thread. */
fun interface DelayedTask : Runnable {
    override fun run()
}
