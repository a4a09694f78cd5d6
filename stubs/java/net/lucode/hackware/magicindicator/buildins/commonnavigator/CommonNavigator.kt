// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by Maven Central: the indicator and one navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A row of tabs from an adapter, scrolling sideways when they do not fit, or sharing the width
 * equally when isAdjustMode is set; a tap on a tab is handled by the title view's own listener.
 */
class CommonNavigator(context: Context) : FrameLayout(context), IPagerNavigator {
    var isAdjustMode = false
    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field?.observer = null
            field = value
            value?.observer = { notifyDataSetChanged() }
            notifyDataSetChanged()
        }
    private val tabs = ArrayList<View>()
    private var indicatorView: View? = null
    private var current = 0

    override fun notifyDataSetChanged() {
        removeAllViews()
        tabs.clear()
        val a = adapter ?: return
        val row = LinearLayout(context)
        for (i in 0 until a.getCount()) {
            val title = a.getTitleView(context, i)
            val v = title as View
            tabs.add(v)
            val lp = if (isAdjustMode) LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            else LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            row.addView(v, lp)
            if (i == current) title.onSelected(i, a.getCount()) else title.onDeselected(i, a.getCount())
        }
        val box = FrameLayout(context)
        val indicator = a.getIndicator(context)
        indicatorView = indicator as View?
        indicatorView?.let { box.addView(it, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
        box.addView(row, LayoutParams(if (isAdjustMode) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (isAdjustMode) {
            addView(box, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        } else {
            val scroll = HorizontalScrollView(context)
            scroll.isHorizontalScrollBarEnabled = false
            scroll.addView(box, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(scroll, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // The indicator is given the tab views themselves, whereas the library's indicator
        // receives PositionData records that hold each tab's edges.
        row.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            indicator?.onPositionDataProvide(tabs)
            indicator?.onPageScrolled(current, 0f)
        }
    }

    /**
     * Only the indicator hears the scroll here. The library also tells title views as they enter
     * or leave a position, which this stub's title interface has no calls for.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        (indicatorView as? IPagerIndicator)?.onPageScrolled(position, positionOffset)
    }

    override fun onPageSelected(position: Int) {
        val a = adapter ?: return
        current = position
        tabs.forEachIndexed { i, v ->
            val t = v as IPagerTitleView
            if (i == position) t.onSelected(i, a.getCount()) else t.onDeselected(i, a.getCount())
        }
        tabs.getOrNull(position)?.let { tab ->
            (getChildAt(0) as? HorizontalScrollView)?.smoothScrollTo(tab.left - (width - tab.width) / 2, 0)
        }
    }

    /**
     * The body is empty here, while the library passes scroll-state changes on to the navigator's
     * helper and the indicator, so in this stub they have no effect.
     */
    override fun onPageScrollStateChanged(state: Int) {}

    override fun onAttachToMagicIndicator() {
        notifyDataSetChanged()
    }

    override fun onDetachFromMagicIndicator() {}
}
