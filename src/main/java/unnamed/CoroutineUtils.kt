/*
 * Start or resume coroutines through their interceptor in cancellable mode. If starting throws,
 * the exception is delivered to the completion continuation as a failure instead of escaping to
 * the caller.
 */
@file:OptIn(InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Resumes the receiver with Unit on its dispatcher; a throw during that resume is reported as a
 * failure to the given continuation, not to the receiver.
 */
internal fun Continuation<Unit>.resumeWithSafely(continuation: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        continuation.resumeWith(Result.failure(e))
    }
}

public fun <T> (ClickAction<Continuation<T>, Any?>).startCoroutineSafely(completion: Continuation<T>) {
    try {
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}


/**
 * Same as startCoroutineSafely but with a receiver value for the coroutine body, and
 * onCancellation passed on to resumeCancellableWith.
 */
public fun <R, T> (CaptchaValidateFunction<R, Continuation<T>, Any?>).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>, onCancellation: ClickAction<Throwable, Unit>? = null
) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(
            Result.success(Unit), onCancellation
        )
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}
