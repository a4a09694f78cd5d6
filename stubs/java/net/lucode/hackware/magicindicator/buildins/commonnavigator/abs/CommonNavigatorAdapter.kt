// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by Maven Central: the indicator and one navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context
import android.view.View

/** The tabs of a CommonNavigator: one title view per page, and an optional indicator. */
abstract class CommonNavigatorAdapter {
    internal var observer: (() -> Unit)? = null

    abstract fun getCount(): Int

    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    /**
     * This gives no indicator by default, while the library declares getIndicator abstract, so
     * there every adapter must supply one.
     */
    open fun getIndicator(context: Context): IPagerIndicator? = null

    fun notifyDataSetChanged() {
        observer?.invoke()
    }
}

/** A tab's title; it is told when its page becomes, or stops being, the current one. */
interface IPagerTitleView {
    fun onSelected(index: Int, totalCount: Int)
    fun onDeselected(index: Int, totalCount: Int)
}

/** Drawn under the tabs; told where the tabs are and how far the pager has scrolled. */
interface IPagerIndicator {
    fun onPositionDataProvide(tabs: List<View>)
    fun onPageScrolled(position: Int, positionOffset: Float)
}
