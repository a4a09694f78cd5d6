@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.recoverStackTrace
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

/**
 * Runs this block immediately in the current thread, with the thread context of [completion]
 * installed, and resumes [completion] with the result unless the block suspended.
 */
@Suppress("UNCHECKED_CAST")
public fun <T> ClickAction<Continuation<T>, Any?>.startCoroutineUndispatched(completion: Continuation<T>) {
    // Registers the coroutine with the debug probes before any of its code runs.
    probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // Installs the completion's thread context elements for the body; the finally restores
        // them even when the body throws.
        val oldValue = updateThreadContext(context, null)
        try {
            invoke(completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    // A suspended body resumes completion itself later; resuming here too would resume it twice.
    if (value !== COROUTINE_SUSPENDED) {
        completion.resumeWith(Result.success(value as T))
    }
}

/**
 * Runs this block with [receiver] immediately in the current thread, with the thread context of
 * [completion] installed, and resumes [completion] with the result unless the block suspended.
 */
@Suppress("UNCHECKED_CAST")
public fun <R, T> CaptchaValidateFunction<R, Continuation<T>, Any?>.startCoroutineUndispatched(
    receiver: R,
    completion: Continuation<T>
) {
    probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            invoke(receiver, completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        completion.resumeWith(Result.success(value as T))
    }
}

/**
 * Executes given [block] immediately in the current thread until its first suspension point
 * and returns its result, or [COROUTINE_SUSPENDED] if the body suspended.
 */
@Suppress("NOTHING_TO_INLINE")
internal inline fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: CaptchaValidateFunction<R, Continuation<T>, Any?>): Any? {
    // The parent job is attached before the block runs, so cancelling the parent reaches this
    // coroutine.
    initParentJob()
    // shouldThrow is always true here, so an exceptional result is rethrown to the caller.
    return undispatchedResult({ true }) { block(receiver, this) }
}

internal inline fun <T> ScopeCoroutine<T>.undispatchedResult(shouldThrow: () -> Boolean, startBlock: () -> Any?): Any? {
    var result = try {
        startBlock()
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // atomic state machine: do while waits in completing state
    val state = makeCompletingOnce(result)
    // COMPLETING_WAITING means children are still running; the caller treats this like a
    // suspension.
    if (state === COMPLETING_WAITING) return COROUTINE_SUSPENDED
    // The stack trace is rebuilt against uCont so it shows the caller's frames.
    if (state is CompletedExceptionally && shouldThrow()) throw recoverStackTrace(state.cause, uCont)
    return state.unboxState()
}
