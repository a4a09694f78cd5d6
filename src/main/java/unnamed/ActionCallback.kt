/*
 * Callback with one method for text messages and one for completion.
 */
package unnamed

public interface ActionCallback {
    public fun onMessage(message: String): Unit

    public fun onDone(): Unit
}
