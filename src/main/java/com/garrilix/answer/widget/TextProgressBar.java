/*
 * Draws a "progress/max" label centered over a standard ProgressBar as outlined text. setProgress
 * rebuilds the label before delegating to the superclass, and onDraw paints it twice with one
 * shared TextPaint, first as a colored stroke and then as a white fill on top.
 */
package com.garrilix.answer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.garrilix.common.utils.ScreenUtils;

/**
 * 带文本内容的ProgressBar
 */
public class TextProgressBar extends ProgressBar {
    // -------------------------------------------------------------->变量
    private Rect bounds;
    private TextPaint paint;
    private Context context;
    private int strokeWidth;
    private String text;
    private int strokeColor;
    private int fillColor;

    // -------------------------------------------------------------->实现

    public TextProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initPaint();
    }

    private void setText(int progress) {
        // Uses the max at call time, so progress 30 with max 100 gives "30/100". Changing max
        // later does not update the label until the next setProgress.
        this.text = progress + "/" + getMax();
    }

    private void initPaint() {
        bounds = new Rect();
        paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // FILL_AND_STROKE lets the stroke width thicken the first pass into an outline around the
        // glyphs.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        paint.setTextSize(ScreenUtils.spToPx(context, 11));
        strokeWidth = ScreenUtils.dpToPx(context, 1);

        strokeColor = Color.parseColor("#843219");
        fillColor = Color.WHITE;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.getTextBounds(this.text, 0, this.text.length(), bounds);
        // Text bounds are measured from the baseline origin, so subtracting their center centers
        // the glyphs. Width 200 with bounds 0..40 gives x = 80; height 40 with bounds -10..2 gives
        // y = 20 - (-4) = 24.
        int x = getWidth() / 2 - bounds.centerX();
        int y = getHeight() / 2 - bounds.centerY();

        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.drawText(this.text, x, y, paint);

        paint.setColor(fillColor);
        // Resetting the stroke to zero draws a thinner white fill inside the 1 dp outline from the
        // previous pass.
        paint.setStrokeWidth(0);
        canvas.drawText(this.text, x, y, paint);
    }

    @Override
    public void setProgress(int progress) {
        // The label is rebuilt before super, so any redraw the superclass triggers already sees
        // the new text.
        setText(progress);
        super.setProgress(progress);
    }

}
