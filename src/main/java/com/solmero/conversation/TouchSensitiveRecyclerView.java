/*
 * Fast-scroll RecyclerView that reports the raw action of each touch event reaching its intercept
 * step to one optional listener, then leaves the intercept decision to the superclass unchanged.
 */
package com.solmero.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.l4digital.fastscroll.FastScrollRecyclerView;

public class TouchSensitiveRecyclerView extends FastScrollRecyclerView {

    public TouchSensitiveRecyclerView(Context context) {
        super(context);
    }

    public TouchSensitiveRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchSensitiveRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface TouchAction {
        void onAction(int action);
    }

    private TouchAction touchActionListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // With no listener set, events pass straight through; getAction() includes pointer-index
        // bits, not only the masked action.
        if (touchActionListener != null) {
            touchActionListener.onAction(e.getAction());
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Replaces any previous listener; passing null detaches it.
     */
    public void setTouchActionListener(TouchAction listener) {
        this.touchActionListener = listener;
    }
}
