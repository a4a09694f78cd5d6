// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.chad.library), not served by Maven Central: only the members this app calls.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.reflect.ParameterizedType

/**
 * A RecyclerView adapter over [data] with one item layout: subclasses fill each row in [convert].
 * The holder class is the second type argument (BaseViewHolder or a subclass with a (View)
 * constructor, such as BaseDataBindingHolder).
 */
abstract class BaseQuickAdapter<T, VH : BaseViewHolder> @JvmOverloads constructor(
    @LayoutRes private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()
        private set

    private var recyclerView: RecyclerView? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemChildClickListener: OnItemChildClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()

    /** The context of the RecyclerView this adapter is attached to. */
    val context: Context
        get() = checkNotNull(recyclerView) { "The adapter is not attached to a RecyclerView" }.context

    protected abstract fun convert(holder: VH, item: T)

    override fun getItemCount(): Int = data.size

    open fun getItem(position: Int): T = data[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val holder = createViewHolder(view)
        bindViewClickListener(holder)
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        convert(holder, getItem(position))
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewHolder(view: View): VH {
        val holderClass = findHolderClass()
        if (holderClass == null || holderClass == BaseViewHolder::class.java) {
            return BaseViewHolder(view) as VH
        }
        // Here an inner (non-static) holder class, or one with no (View) constructor, makes this
        // call throw NoSuchMethodException. BaseRecyclerViewAdapterHelper instead passes the
        // adapter as the outer instance for an inner class, and otherwise falls back to a plain
        // BaseViewHolder.
        val constructor = holderClass.getDeclaredConstructor(View::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(view) as VH
    }

    /** The class given for VH where a subclass extends BaseQuickAdapter. */
    private fun findHolderClass(): Class<*>? {
        var type: Class<*>? = javaClass
        while (type != null && type != BaseQuickAdapter::class.java) {
            val superType = type.genericSuperclass
            // This reads only a supertype that is BaseQuickAdapter itself, and always takes its
            // second type argument. The library instead scans every type argument of each generic
            // superclass and takes the first one that is a BaseViewHolder subclass.
            if (superType is ParameterizedType && superType.rawType == BaseQuickAdapter::class.java) {
                return when (val holderType = superType.actualTypeArguments[1]) {
                    is Class<*> -> holderType
                    is ParameterizedType -> holderType.rawType as Class<*>
                    else -> null
                }
            }
            type = type.superclass
        }
        return null
    }

    private fun bindViewClickListener(holder: VH) {
        onItemClickListener?.let { listener ->
            holder.itemView.setOnClickListener { v ->
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) listener.onItemClick(this, v, position)
            }
        }
        onItemChildClickListener?.let { listener ->
            for (id in childClickViewIds) {
                val child = holder.itemView.findViewById<View>(id) ?: continue
                if (!child.isClickable) child.isClickable = true
                child.setOnClickListener { v ->
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) listener.onItemChildClick(this, v, position)
                }
            }
        }
    }

    /** Replaces the items with a copy of [list] (none for null) and redraws the list. */
    open fun setList(list: Collection<T>?) {
        val items = list?.toList() ?: emptyList()
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    /** Makes [list] itself the adapter's data (a new empty list for null) and redraws the list. */
    open fun setNewData(list: MutableList<T>?) {
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    /** Replaces the item at [index] and redraws that row. */
    open fun setData(index: Int, item: T) {
        if (index >= data.size) return
        data[index] = item
        notifyItemChanged(index)
    }

    /** The view [viewId] in the row shown at [position], or null when that row is not laid out. */
    fun getViewByPosition(position: Int, @IdRes viewId: Int): View? {
        val holder = recyclerView?.findViewHolderForLayoutPosition(position) as? BaseViewHolder
        return holder?.getViewOrNull(viewId)
    }

    /** Views of each row (by id) whose clicks go to the item child click listener. */
    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        onItemChildClickListener = listener
    }
}
