package unnamed

/**
 * Function type for three parameters.
 */
public interface Function3<in P1, in P2, in P3, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    public abstract fun invoke(p1: P1, p2: P2, p3: P3): R
}
