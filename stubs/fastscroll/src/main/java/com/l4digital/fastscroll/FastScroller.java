/*
 * Stand-in for the com.l4digital FastScroll library (not served by Maven Central), with the members
 * the app calls: the drag state of a FastScrollRecyclerView's scroll handle and its listener.
 */
package com.l4digital.fastscroll;

public class FastScroller {

    public interface FastScrollListener {
        void onFastScrollStart(FastScroller fastScroller);

        void onFastScrollStop(FastScroller fastScroller);
    }

    private FastScrollListener fastScrollListener;
    private boolean dragging;

    public void setFastScrollListener(FastScrollListener fastScrollListener) {
        this.fastScrollListener = fastScrollListener;
    }

    public boolean isDragging() {
        return dragging;
    }

    void setDragging(boolean dragging) {
        if (this.dragging == dragging) {
            return;
        }
        this.dragging = dragging;
        if (fastScrollListener != null) {
            if (dragging) {
                fastScrollListener.onFastScrollStart(this);
            } else {
                fastScrollListener.onFastScrollStop(this);
            }
        }
    }
}
