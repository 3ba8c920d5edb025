/*
 * Lets a child be dragged vertically and reports the drag to a Callback as a fraction of this
 * layout's height. On release the pull either completes or the child springs back to the top-left.
 * Touches are intercepted only once setTrackedView has supplied a view, and then only for downward
 * moves, unless the tracked view is an ImageViewer that is zoomed in. The nested DragCallback
 * reads the outer callback and minFlingVelocity fields, and computeScroll drives the spring-back
 * animation that onViewReleased starts.
 */
package com.solmero.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.solmero.conversation.attachment_open.views.ImageViewer;

/**
 * Layout that lets its child be dragged vertically to dismiss it; an {@link ImageViewer}
 * is only dragged while it is not zoomed in.
 */
public class SwipeDismissLayout extends FrameLayout {

    /**
     * A sensitivity of 1/8 makes ViewDragHelper's touch slop eight times the system default, so a
     * drag must travel further before a child is captured.
     */
    private final ViewDragHelper dragHelper = ViewDragHelper.create(this, 1f / 8f, new DragCallback());
    /**
     * Scaled system minimum, compared with the release velocity in onViewReleased to pick the
     * smaller dismiss threshold.
     */
    private final int minFlingVelocity;

    @Nullable
    private Callback callback;
    /**
     * Recorded on ACTION_DOWN in onInterceptTouchEvent so that later MOVE events can tell which
     * direction the finger went.
     */
    private float touchDownY;
    /**
     * While null, touches are neither intercepted nor passed to the drag helper.
     */
    private View trackedView;

    public SwipeDismissLayout(Context context) {
        this(context, null);
    }

    public SwipeDismissLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeDismissLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /**
     * True only when the finger is now below where it went down. For example, down at y=100 and
     * move at y=130 intercepts, while a move to y=80 or back to y=100 leaves the gesture with the
     * child.
     */
    private boolean shouldInterceptSwipe(MotionEvent event) {
        float newY = event.getY();
        if (touchDownY < newY) {
            if (trackedView instanceof ImageViewer) {
                ImageViewer viewer = (ImageViewer) trackedView;
                return !viewer.isZoomedIn();
            } else {
                return true;
            }
        }

        return false;
    }

    @Override
    public void computeScroll() {
        // continueSettling returns true while the spring-back animation is still running; posting
        // an invalidate brings another computeScroll on the next frame.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // nothing to drag until a view is tracked
        if (trackedView == null) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                // The down event must reach the helper so it records the initial pointer state
                // before any later capture.
                return dragHelper.shouldInterceptTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                // Once this returns true, the rest of the gesture goes to onTouchEvent, where the
                // helper does the actual dragging.
                return shouldInterceptSwipe(event);
            default:
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        if (trackedView != null) {
            dragHelper.processTouchEvent(event);
        }

        // Returning true keeps this layout receiving the rest of the gesture, even when no view is
        // tracked.
        return true;
    }

    public void setCallback(@Nullable final Callback callback) {
        this.callback = callback;
    }

    public void setTrackedView(View trackedView) {
        this.trackedView = trackedView;
    }

    public interface Callback {
        void onPull(float amount);
        void onPullStart();
        void onPullCancel();
        void onPullComplete();
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Any child under the pointer may be captured, not only the tracked view.
            return true;
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // The vertical position is unclamped, so top can go negative when the child is dragged
            // upward after capture.
            return top;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // The child is pinned horizontally at left 0.
            return 0;
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // A non-zero range lets the helper treat vertical movement as draggable and scales the
            // settle duration.
            return getHeight();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return 0;
        }

        @Override
        public void onViewCaptured(@NonNull View child, int activePointerId) {
            if (callback != null) {
                callback.onPullStart();
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View child, int left, int top, int dx, int dy) {
            if (callback != null) {
                // With a height of 1000 and top=250 this reports 0.25; an upward drag gives
                // negative amounts.
                callback.onPull(top / (float) getHeight());
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // With a height of 1200, a downward fling faster than the minimum needs only 200 px,
            // otherwise 400 px. Because of Math.abs, an upward drag past the threshold also
            // completes the pull. On completion the child is left where it was released.
            final int topThreshold = yvel > minFlingVelocity ? getHeight() / 6 : getHeight() / 3;
            final boolean topEdgeBeyondThreshold = Math.abs(releasedChild.getTop()) > topThreshold;

            if (topEdgeBeyondThreshold) {
                if (callback != null) {
                    callback.onPullComplete();
                }
            } else {
                // cancel pull
                if (callback != null) {
                    callback.onPullCancel();
                }
                // Animates the child back to (0,0); the invalidate starts the computeScroll loop
                // that advances it.
                dragHelper.settleCapturedViewAt(0, 0);
                invalidate();
            }
        }
    }
}
