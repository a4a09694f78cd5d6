/*
 * Declares drag and swipe callbacks for RecyclerView items that use BaseViewHolder. As shown,
 * every method body throws NullPointerException. The open methods therefore return normally only
 * when a subclass overrides them. The final ones, isLongPressDragEnabled, isSwipeEnabled,
 * initViewHolder and attachToRecyclerView, throw on every call.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 用于处理拖拽动作的回调。
 *
 */
open class ItemTouchCallback() {

    /**
     * 是否开启长按拖拽
     *
     * @return true：开启，false：关闭
     */
    fun isLongPressDragEnabled(): Boolean {
        throw NullPointerException()
    }

    /**
     * 是否开启滑动
     *
     * @return true：开启，false：关闭
     */
    open fun isItemViewSwipeEnabled(): Boolean {
        throw NullPointerException()
    }

    /**
     * Final, so subclasses cannot replace it, and every call throws.
     */
    fun initViewHolder(holder: BaseViewHolder) {
        throw NullPointerException()
    }

    /**
     * Declared infix, so it can be written as callback attachToRecyclerView recyclerView. It is
     * final and throws on every call.
     */
    infix fun attachToRecyclerView(recyclerView: RecyclerView) {
        throw NullPointerException()
    }

    /**
     * 此方法在开始拖拽时被调用。
     * @param holder
     */
    open fun onDragStarted(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    /**
     * Takes two holders, unlike the other callbacks, which take one.
     */
    open fun onMove(fromHolder: RecyclerView.ViewHolder, toHolder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    open fun onItemReleased(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    open fun onSwiped(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    /**
     * 是否开启滑动功能
     *
     * @return true：开启，false：关闭
     */
    fun isSwipeEnabled(): Boolean {
        throw NullPointerException()
    }

    /**
     * Restores the item to its original state.
     * @param holder
     */
    open fun clearView(holder: RecyclerView.ViewHolder) {
        throw NullPointerException()
    }

    /**
     * The holder is nullable here, unlike the other callbacks, but the base body throws either
     * way.
     */
    open fun onSelectedChanged(holder: RecyclerView.ViewHolder?) {
        throw NullPointerException()
    }

    /**
     * Receives the canvas, the holder, both offsets and the active flag. The base body throws
     * before using any of them.
     */
    open fun onChildDraw(
        c: Canvas,
        holder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        throw NullPointerException()
    }
}
