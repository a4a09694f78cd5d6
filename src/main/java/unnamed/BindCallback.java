/*
 * Failure has an empty default, so implementers may handle success only.
 */
package unnamed;

/** Outcome of binding an Alipay account. */
public interface BindCallback {
    void onBindSuccess();

    default void onBindFailed(String msg) {
    }
}
