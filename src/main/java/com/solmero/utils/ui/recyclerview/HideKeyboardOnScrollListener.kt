package com.solmero.utils.ui.recyclerview

import android.content.res.Resources
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import com.solmero.utils.ui.R
import com.solmero.utils.ui.views.TTViewUtils
import kotlin.math.abs

/**
 * Hides the system UI (keyboard) when the user scrolls the recycler view
 *
 * @param scrollOffsetThreshold minimum number of pixels needed to be scrolled before triggering the hide
 */

class HideKeyboardOnScrollListener(private val direction: Direction, @Px private val scrollOffsetThreshold: Int) :
    RecyclerView.OnScrollListener() {

    constructor(direction: Direction, resources: Resources) :
            this(direction, resources.getDimensionPixelOffset(R.dimen.hide_keyboard_scroll_offset))

    /**
     * Net dy for the current drag. Its sign gives the direction, and it is reset when scrolling
     * goes idle or the keyboard is hidden.
     */
    @Px
    private var scrolledDistance = 0

    enum class Direction {
        UP, DOWN, BOTH
    }

    private fun matchesDirection(dy: Int): Boolean {
        return when (direction) {
            Direction.UP -> dy < 0
            Direction.DOWN -> dy > 0
            Direction.BOTH -> true
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Distance from separate gestures never adds up across a stop.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scrolledDistance = 0
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // this should not trigger if it's the user starts scrolling with a fling. it only should trigger
        // if they are actively scrubbing through it
        if (recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // Opposite moves cancel out, e.g. +30 then -20 leaves 10.
            scrolledDistance += dy

            // The threshold applies to the net distance in the configured direction. The reset
            // means another full threshold is needed before it fires again.
            if (abs(scrolledDistance) >= scrollOffsetThreshold && matchesDirection(scrolledDistance)) {
                TTViewUtils.hideKeyboard(recyclerView)
                scrolledDistance = 0
            }
        }

    }
}
