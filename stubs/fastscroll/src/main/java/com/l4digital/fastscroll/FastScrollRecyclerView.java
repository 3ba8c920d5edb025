/*
 * Stand-in for the com.l4digital FastScroll library (not served by Maven Central), with the members
 * the app calls: a RecyclerView with a handle along its right edge; dragging the handle scrolls the
 * list to the matching position.
 */
package com.l4digital.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FastScrollRecyclerView extends RecyclerView {

    private final FastScroller fastScroller = new FastScroller();
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleWidth;
    private final float handleHeight;

    public FastScrollRecyclerView(Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        handleWidth = 24 * density;
        handleHeight = 48 * density;
        handlePaint.setColor(Color.GRAY);
    }

    public void setFastScrollListener(FastScroller.FastScrollListener fastScrollListener) {
        fastScroller.setFastScrollListener(fastScrollListener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN && isOnHandleStrip(e)) {
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!isOnHandleStrip(e)) {
                    break;
                }
                fastScroller.setDragging(true);
                scrollToFraction(e.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (fastScroller.isDragging()) {
                    scrollToFraction(e.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (fastScroller.isDragging()) {
                    fastScroller.setDragging(false);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        super.draw(canvas);
        int range = computeVerticalScrollRange() - computeVerticalScrollExtent();
        if (range <= 0) {
            return;
        }
        float fraction = computeVerticalScrollOffset() / (float) range;
        float top = fraction * (getHeight() - handleHeight);
        canvas.drawRect(getWidth() - handleWidth / 3, top, getWidth(), top + handleHeight, handlePaint);
    }

    private boolean isOnHandleStrip(MotionEvent e) {
        return e.getX() >= getWidth() - handleWidth
                && computeVerticalScrollRange() > computeVerticalScrollExtent();
    }

    private void scrollToFraction(float y) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        float fraction = Math.max(0f, Math.min(1f, y / getHeight()));
        int position = Math.round(fraction * (adapter.getItemCount() - 1));
        scrollToPosition(position);
        invalidate();
    }
}
