/*
 * As a fun interface it accepts a Kotlin lambda, and the invoke operator lets callers write
 * callback().
 */
package unnamed

/**
 * Simulates `() -> R` function type.
 */
public fun interface ActionCallback2<out R> : Function<R> {
    public operator fun invoke(): R
}
