/*
 * Every property is a read-only Int, so code that reads shape attributes gets their ids from
 * whatever implementation it is given and keeps no state here. The ids cover solid and stroke
 * colors for the normal, pressed, focused, selected and disabled states; gradient type, colors,
 * center and radius; per-corner radii; dash width and gap; shadow color, size and offsets; and the
 * size and ring parameters.
 */
package unnamed

/** The ids of the ShapeView attributes, one getter each; ShapeAttrIdsImpl gives them. */
interface ShapeAttrIds {
    val solidColorId: Int
    val gradientRadiusId: Int
    val thicknessRatioId: Int
    val dashGapId: Int
    val strokeCenterColorId: Int
    val heightId: Int
    val innerRadiusId: Int
    val solidSelectedColorId: Int
    val innerRadiusRatioId: Int
    val shadowOffsetYId: Int
    val dashWidthId: Int
    val strokeStartColorId: Int
    val shapeId: Int
    val strokeSelectedColorId: Int
    val angleId: Int
    val bottomLeftRadiusId: Int
    val thicknessId: Int
    val centerColorId: Int
    val strokeColorId: Int
    val endColorId: Int
    val startColorId: Int
    val radiusId: Int
    val solidFocusedColorId: Int
    val solidPressedColorId: Int
    val strokeDisabledColorId: Int
    val strokeWidthId: Int
    val centerXId: Int
    val shadowOffsetXId: Int
    val gradientTypeId: Int
    val topRightRadiusId: Int
    val strokeEndColorId: Int
    val centerYId: Int
    val topLeftRadiusId: Int
    val strokePressedColorId: Int
    val bottomRightRadiusId: Int
    val shadowColorId: Int
    val solidDisabledColorId: Int
    val widthId: Int
    val shadowSizeId: Int
    val useLevelId: Int
    val strokeFocusedColorId: Int
}
