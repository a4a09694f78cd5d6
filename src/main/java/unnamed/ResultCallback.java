/*
 * Callers implement both methods; neither has a default, unlike RewardCallback.
 */
package unnamed;

/** Outcome of a model's request: the data with the server's code, or the error message with its code. */
public interface ResultCallback<T> {
    void onSuccess(T data, int code);

    void onFailure(String msg, int code);
}
