/*
 * Holds one idiom as the list of its cells; grids starts empty rather than null. Each cell's flags
 * start false and track its state while the player fills it in.
 */
package com.garrilix.common.bean.ccy

/** One idiom of the grid puzzle and the cells it occupies. */
class IdiomCharsBean {
    var grids: List<GridsBean> = emptyList()

    class GridsBean {
        /** Cell index in the grid. */
        var id: Int = 0

        /** Character shown in the cell (filled in by the player for blank cells). */
        var idiom: String? = null

        /** The correct character of a blank cell. */
        var rightKey: String? = null

        /** Blank cell the player fills. */
        var isSpace: Boolean = false
        var isDisIdiom: Boolean = false
        var isComplete: Boolean = false
        var isSelect: Boolean = false
        var isShowAnim: Boolean = false
    }
}
