/*
 * Gives subclasses a helper of type Nothing; it ignores its code argument, so every call throws
 * whatever the value.
 */
package unnamed

open class UnimplementedStub {

    /**
     * 直接抛出空指针异常
     */
    fun throwUnsupported(code: Int): Nothing = throw NullPointerException()
}
