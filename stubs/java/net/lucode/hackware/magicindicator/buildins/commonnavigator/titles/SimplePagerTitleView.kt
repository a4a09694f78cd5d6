// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), not served by Maven Central: the indicator and one navigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** A text tab in normalColor, turning selectedColor on its page. */
open class SimplePagerTitleView(context: Context) : TextView(context), IPagerTitleView {
    var normalColor = 0xFF999999.toInt()
    var selectedColor = 0xFF333333.toInt()

    init {
        gravity = Gravity.CENTER
        val pad = (10 * resources.displayMetrics.density).toInt()
        setPadding(pad, 0, pad, 0)
        setSingleLine()
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        setTextColor(normalColor)
    }
}
