package com.garrilix.common.widget

/** Grid gaps with separate horizontal and vertical spacing; see [com.garrilix.common.decoration.GridSpacingItemDecoration]. */
class GridSpacingItemDecoration(spanCount: Int, horizontalSpacing: Int, verticalSpacing: Int, includeEdge: Boolean) :
    com.garrilix.common.decoration.GridSpacingItemDecoration(spanCount, horizontalSpacing, includeEdge, verticalSpacing)
