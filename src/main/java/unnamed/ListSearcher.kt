/*
 * Declares an abstract search over a list starting at a position.
 */
package unnamed

internal abstract class ListSearcher<T> {
    abstract fun search(list: List<T>, position: Int): Int

    // Always throws.
    fun indexOfItem(position: Int): Int {
        throw NullPointerException()
    }
}
