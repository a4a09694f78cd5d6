/*
 * Every method has an empty default, so an implementer overrides only the callbacks it needs.
 * getUserInfo returns null unless overridden, so callers must cope with a missing user. The click
 * callbacks receive the tapped task or sign entry; onError, onEmpty and onRetry report loading
 * states.
 */
package unnamed;

import com.garrilix.common.bean.walk.HomeSignTask;
import com.garrilix.common.bean.walk.MainHeaderTaskBean;
import com.garrilix.common.bean.walk.NewHomeMainUserInfo;

/** What the home header and task rows ask of the home view. Java, so Java views keep the defaults. */
public interface FlowTopListener {
    default NewHomeMainUserInfo getUserInfo() { return null; }

    default void onCashClick(MainHeaderTaskBean bean) {}

    default void onSignClick(HomeSignTask task) {}

    default void onHelpClick() {}

    default void onHeaderTaskClick(MainHeaderTaskBean bean) {}

    default void onTaskClick(MainHeaderTaskBean bean) {}

    default void onSignTask(HomeSignTask task) {}

    default void onError(String errMsg) {}

    default void onEmpty() {}

    default void onRetry() {}
}
