/*
 * Draws a grid that splits its bounds into thirds with two vertical and two horizontal white
 * lines, each flanked by faint grey lines one pixel to either side, and fades the grid out after
 * it appears. A ValueAnimator moves fadeFactor from 1 to 0; each update stores the value and
 * invalidates, and draw scales both paints' alpha by it. Every setBounds call makes the grid fully
 * opaque again and restarts the fade, so the grid reappears whenever its bounds change and then
 * fades away.
 */
package com.galviria.instacropper;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.animation.LinearInterpolator;

public class GridDrawable extends Drawable {

    private Paint linePaint;
    private Paint shadowPaint;

    private Rect drawingRect;
    private ValueAnimator animator;
    /**
     * Opacity multiplier from 0 to 1, written by the animator listener and by setBounds and read
     * by draw on each frame.
     */
    private float fadeFactor;

    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            fadeFactor = (float) animation.getAnimatedValue();
            invalidateSelf();
        }
    };

    protected GridDrawable() {
        super();
        drawingRect = new Rect();
        animator = new ValueAnimator();
        fadeFactor = 1;
        new Handler();
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFFFFFFFF);
        linePaint.setStrokeWidth(1);
        shadowPaint = new Paint();
        shadowPaint.setStyle(Paint.Style.STROKE);
        shadowPaint.setColor(0x44888888);
        shadowPaint.setStrokeWidth(1);
        // Holds full opacity for 300 ms, then fades linearly from 1 to 0 over 300 ms, so the grid
        // is gone about 600 ms after start.
        animator.setDuration(300);
        animator.setStartDelay(300);
        animator.setFloatValues(1, 0);
        animator.addUpdateListener(animatorUpdateListener);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        // Alpha is recomputed each frame from the fade; for example fadeFactor 0.5 gives line
        // alpha 128 (127.5 rounded) and shadow alpha 34, where 68 is the 0x44 alpha already in the
        // shadow color.
        linePaint.setAlpha(Math.round(255 * fadeFactor));
        shadowPaint.setAlpha(Math.round(68 * fadeFactor));
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        int left = bounds.left;
        // Integer division; for width 100 starting at left 0 the lines land at 33 and 66, so the
        // last column takes the remainder and is 34 px wide.
        int verticalLine1 = left + width / 3;
        int verticalLine2 = verticalLine1 + width / 3;

        int top = bounds.top;
        int horizontalLine1 = top + height / 3;
        int horizontalLine2 = horizontalLine1 + height / 3;

        // Shadows are drawn first so the white lines drawn afterward sit on top, between a shadow
        // line one pixel before and one after.
        canvas.drawLine(verticalLine1 - 1, bounds.top, verticalLine1 - 1, bounds.bottom, shadowPaint);
        canvas.drawLine(verticalLine1 + 1, bounds.top, verticalLine1 + 1, bounds.bottom, shadowPaint);
        canvas.drawLine(verticalLine2 - 1, bounds.top, verticalLine2 - 1, bounds.bottom, shadowPaint);
        canvas.drawLine(verticalLine2 + 1, bounds.top, verticalLine2 + 1, bounds.bottom, shadowPaint);
        canvas.drawLine(bounds.left, horizontalLine1 - 1, bounds.right, horizontalLine1 - 1, shadowPaint);
        canvas.drawLine(bounds.left, horizontalLine1 + 1, bounds.right, horizontalLine1 + 1, shadowPaint);
        canvas.drawLine(bounds.left, horizontalLine2 - 1, bounds.right, horizontalLine2 - 1, shadowPaint);
        canvas.drawLine(bounds.left, horizontalLine2 + 1, bounds.right, horizontalLine2 + 1, shadowPaint);

        canvas.drawLine(verticalLine1, bounds.top, verticalLine1, bounds.bottom, linePaint);
        canvas.drawLine(verticalLine2, bounds.top, verticalLine2, bounds.bottom, linePaint);
        canvas.drawLine(bounds.left, horizontalLine1, bounds.right, horizontalLine1, linePaint);
        canvas.drawLine(bounds.left, horizontalLine2, bounds.right, horizontalLine2, linePaint);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Opacity is reset and the drawable invalidated at once so the grid shows fully at the new
        // bounds; cancel stops any fade in progress so start runs again from 1 after the 300 ms
        // delay.
        fadeFactor = 1;
        invalidateSelf();
        animator.cancel();
        animator.start();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
