/*
 * Provides data-binding adapters for visibility and click throttling. setVisibleGone and
 * setVisibleInvisible map a Boolean to VISIBLE, or to GONE or INVISIBLE. setSingleClickListener
 * drops clicks that come within an interval of the last accepted one, which is kept in a view tag,
 * and clickNoRepeat wraps it for plain lambdas.
 */
package unnamed

import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter
import com.garrilix.common.R
import com.garrilix.common.utils.ActivityUtils

object ViewBindingAdapters {
    @BindingAdapter("visibleGone")
    @JvmStatic
    fun setVisibleGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The same as [setVisibleGone], under the name the sign-in binding calls (shown while true). */
    @JvmStatic
    fun setGone(view: View, visible: Boolean) = setVisibleGone(view, visible)

    @BindingAdapter(
        "visibleInvisible"
    )
    @JvmStatic
    fun setVisibleInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /** * 忽略快速重复点击事件  */
    @BindingAdapter(
        value = ["singleClickInterval", "isShareSingleClick", "onSingleClick"],
        requireAll = false
    )
    @JvmStatic
    fun View.setSingleClickListener(
        singleClickInterval: Long? = 800L,
        isShareSingleClick: Boolean? = true,
        listener: ClickAction<View, Unit>
    ) {
        setOnClickListener {
            // When shared, the timestamp lives on the activity's decor view, so shared views in
            // one window throttle together; with no activity it stays on this view.
            val target = if (isShareSingleClick == true) ActivityUtils.getActivity(this)?.window?.decorView ?: this else this
            val lastSingleClickMillis = target.getTag(R.id.single_click_tag_last_single_click_millis) as? Long ?: 0L
            val elapsedMillis: Long = SystemClock.uptimeMillis() - lastSingleClickMillis
            // For example, with an interval of 800 and the last accepted click at 10000 ms, a
            // click at 10500 is ignored.
            if (elapsedMillis >= (singleClickInterval ?: 800L)) {
                target.setTag(R.id.single_click_tag_last_single_click_millis, SystemClock.uptimeMillis())
                listener.invoke(this)
            }
        }
    }

    /** Runs [action] on clicks of [view], ignoring repeats within [interval] ms. */
    @JvmStatic
    fun clickNoRepeat(view: View, interval: Long = 500L, action: (View) -> Unit) {
        // false keeps the throttle per view rather than per window.
        view.setSingleClickListener(interval, false, ClickAction { action(it) })
    }
}
