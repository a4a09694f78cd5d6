package unnamed

/**
 * Simulates `(T, U) -> R` function type.
 */
public interface CaptchaValidateFunction<in T, in U, out R> : Function<R> {
    /**
     * Represents a function with two arguments.
     */
    public operator fun invoke(p1: T, p2: U): R
}
