/*
 * Holds the listener and the id given at construction and forwards every click with them, so one
 * listener can tell many views apart by id.
 */
package unnamed;

import android.view.View;

/** The click listener the data bindings set on their views: passes the click on with the id of its source. */
public final class BindingCallbacks implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public BindingCallbacks(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
