/*
 * Implements ShapeAttrIds by returning a fixed styleable index from com.hjq.shape.R for each shape
 * attribute. The class holds no state and needs no setup, so its getters can be called in any
 * order. Code that reads shape attributes can get every index through the interface instead of
 * using the R class directly.
 */
package unnamed;

import com.hjq.shape.R;

/**
 * Maps each shape attribute to its index in the ShapeView styleable.
 */
public final class ShapeAttrIdsImpl implements unnamed.ShapeAttrIds {

    /**
     * R.styleable entries of the form ShapeView_x are positions within the R.styleable.ShapeView
     * int array, not attribute resource ids. They only make sense with a TypedArray obtained for
     * that array.
     */
    @Override
    public int getSolidColorId() {
        return R.styleable.ShapeView_shape_solidColor;
    }

    @Override
    public int getGradientRadiusId() {
        return R.styleable.ShapeView_shape_gradientRadius;
    }

    @Override
    public int getThicknessRatioId() {
        return R.styleable.ShapeView_shape_thicknessRatio;
    }

    @Override
    public int getDashGapId() {
        return R.styleable.ShapeView_shape_dashGap;
    }

    @Override
    public int getStrokeCenterColorId() {
        // The stroke colour getters from here on map their own attribute names one to one. Each
        // returns a different ShapeView entry.
        return R.styleable.ShapeView_shape_strokeCenterColor;
    }

    @Override
    public int getHeightId() {
        return R.styleable.ShapeView_shape_height;
    }

    @Override
    public int getInnerRadiusId() {
        return R.styleable.ShapeView_shape_innerRadius;
    }

    @Override
    public int getSolidSelectedColorId() {
        // Each state colour variant has its own attribute index, separate from the base solid
        // colour index.
        return R.styleable.ShapeView_shape_solidSelectedColor;
    }

    @Override
    public int getInnerRadiusRatioId() {
        return R.styleable.ShapeView_shape_innerRadiusRatio;
    }

    @Override
    public int getShadowOffsetYId() {
        return R.styleable.ShapeView_shape_shadowOffsetY;
    }

    @Override
    public int getDashWidthId() {
        return R.styleable.ShapeView_shape_dashWidth;
    }

    @Override
    public int getStrokeStartColorId() {
        return R.styleable.ShapeView_shape_strokeStartColor;
    }

    /**
     * This is the only getter whose entry has no suffix. It returns the index of the `shape`
     * attribute itself.
     */
    @Override
    public int getShapeId() {
        return R.styleable.ShapeView_shape;
    }

    @Override
    public int getStrokeSelectedColorId() {
        return R.styleable.ShapeView_shape_strokeSelectedColor;
    }

    @Override
    public int getAngleId() {
        return R.styleable.ShapeView_shape_angle;
    }

    /**
     * Each of the four corner radii has its own index, apart from getRadiusId.
     */
    @Override
    public int getBottomLeftRadiusId() {
        return R.styleable.ShapeView_shape_bottomLeftRadius;
    }

    @Override
    public int getThicknessId() {
        return R.styleable.ShapeView_shape_thickness;
    }

    @Override
    public int getCenterColorId() {
        return R.styleable.ShapeView_shape_centerColor;
    }

    @Override
    public int getStrokeColorId() {
        return R.styleable.ShapeView_shape_strokeColor;
    }

    @Override
    public int getEndColorId() {
        return R.styleable.ShapeView_shape_endColor;
    }

    @Override
    public int getStartColorId() {
        return R.styleable.ShapeView_shape_startColor;
    }

    @Override
    public int getRadiusId() {
        return R.styleable.ShapeView_shape_radius;
    }

    @Override
    public int getSolidFocusedColorId() {
        return R.styleable.ShapeView_shape_solidFocusedColor;
    }

    @Override
    public int getSolidPressedColorId() {
        return R.styleable.ShapeView_shape_solidPressedColor;
    }

    @Override
    public int getStrokeDisabledColorId() {
        return R.styleable.ShapeView_shape_strokeDisabledColor;
    }

    @Override
    public int getStrokeWidthId() {
        return R.styleable.ShapeView_shape_strokeWidth;
    }

    @Override
    public int getCenterXId() {
        return R.styleable.ShapeView_shape_centerX;
    }

    @Override
    public int getShadowOffsetXId() {
        return R.styleable.ShapeView_shape_shadowOffsetX;
    }

    /**
     * Returns the index only. Reading the value and interpreting it is left to the caller's
     * TypedArray.
     */
    @Override
    public int getGradientTypeId() {
        return R.styleable.ShapeView_shape_gradientType;
    }

    @Override
    public int getTopRightRadiusId() {
        return R.styleable.ShapeView_shape_topRightRadius;
    }

    @Override
    public int getStrokeEndColorId() {
        return R.styleable.ShapeView_shape_strokeEndColor;
    }

    @Override
    public int getCenterYId() {
        return R.styleable.ShapeView_shape_centerY;
    }

    @Override
    public int getTopLeftRadiusId() {
        return R.styleable.ShapeView_shape_topLeftRadius;
    }

    @Override
    public int getStrokePressedColorId() {
        return R.styleable.ShapeView_shape_strokePressedColor;
    }

    @Override
    public int getBottomRightRadiusId() {
        return R.styleable.ShapeView_shape_bottomRightRadius;
    }

    @Override
    public int getShadowColorId() {
        return R.styleable.ShapeView_shape_shadowColor;
    }

    @Override
    public int getSolidDisabledColorId() {
        return R.styleable.ShapeView_shape_solidDisabledColor;
    }

    @Override
    public int getWidthId() {
        return R.styleable.ShapeView_shape_width;
    }

    @Override
    public int getShadowSizeId() {
        return R.styleable.ShapeView_shape_shadowSize;
    }

    /**
     * This is the last getter, and it follows the same direct mapping as every other getter in the
     * class.
     */
    @Override
    public int getUseLevelId() {
        return R.styleable.ShapeView_shape_useLevel;
    }

    @Override
    public int getStrokeFocusedColorId() {
        return R.styleable.ShapeView_shape_strokeFocusedColor;
    }
}
