/*
 * All three methods default to doing nothing, so an implementer overrides only the outcomes it
 * handles.
 */
package unnamed;

import com.garrilix.common.bean.GoldBean;

/**
 * The outcome of a reward request: the gold granted, or why it was not. Java, so that Kotlin
 * implementers may take the arguments as nullable or not.
 */
public interface RewardCallback {
    default void onGoldReceived(GoldBean bean, String msg) {}

    default void onError(String msg) {}

    /** The reward ad of [title] was closed. */
    default void onClose(String title) {}
}
