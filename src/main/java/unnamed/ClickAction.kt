package unnamed

/**
 * Simulates `(T) -> R` function type.
 */
public fun interface ClickAction<in T, out R> : Function<R> {
    /**
     * Represents a function with an argument.
     */
    public operator fun invoke(param: T): R
}
