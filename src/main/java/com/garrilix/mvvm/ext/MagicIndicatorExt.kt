/*
 * Links a MagicIndicator to a ViewPager2 both ways: a tapped title sets the pager's current item,
 * and a page-change callback forwards the pager's scroll, selection and scroll-state events to the
 * indicator so its line and title colors move with the swipe. Each call replaces the indicator's
 * navigator and registers one more callback on the pager.
 */
package com.garrilix.mvvm.ext

import android.content.Context
import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Shows [titles] as tabs of [viewPager]: a tap on a tab opens its page, and the tabs and the line
 * under the current one follow the pager. With [adjustMode] the tabs share the width instead of
 * scrolling; [indicatorMode] 2 draws a fixed 20dp line, other values a line as wide as its tab.
 */
fun MagicIndicator.bindViewPager2(
    viewPager: ViewPager2,
    titles: List<String>,
    adjustMode: Boolean = false,
    indicatorMode: Int = 0,
) {
    // Density turns dp into pixels for the line: at density 3 a 3dp line is 9px high.
    val density = resources.displayMetrics.density
    navigator = CommonNavigator(context).apply {
        isAdjustMode = adjustMode
        adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                SimplePagerTitleView(context).apply {
                    text = titles[index]
                    textSize = 15f
                    // Unselected titles are translucent white and turn fully white when selected.
                    normalColor = Color.parseColor("#99FFFFFF")
                    selectedColor = Color.WHITE
                    setOnClickListener { viewPager.currentItem = index }
                }

            override fun getIndicator(context: Context): IPagerIndicator =
                LinePagerIndicator(context).apply {
                    lineHeight = 3 * density
                    roundRadius = 2 * density
                    // MODE_EXACTLY draws lineWidth as given; the default mode spans the tab's
                    // width.
                    if (indicatorMode == 2) { mode = LinePagerIndicator.MODE_EXACTLY; lineWidth = 20 * density }
                    setColors(Color.WHITE)
                }
        }
    }
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // The indicator has no link to the pager of its own; these three forwards are what
            // move it.
            this@bindViewPager2.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            this@bindViewPager2.onPageSelected(position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            this@bindViewPager2.onPageScrollStateChanged(state)
        }
    })
}
