/*
 * Wraps one scrollable child that sits inside a ViewPager2 and decides, for each intercepted
 * touch, whether the pager may take the gesture. On down it records the start point and blocks
 * parent interception. On move, once the scaled distance passes the touch slop, it lets parents
 * intercept if the gesture runs across the pager's axis, or runs along it while the child cannot
 * scroll further that way. It does nothing when there is no ancestor pager, or when the child
 * cannot scroll along the pager's axis in either direction.
 */
package com.solmero.utils.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var initialX = 0f
    private var initialY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Walks up the view tree and stops at the nearest ViewPager2 ancestor, giving null if the
     * chain ends first.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v
        }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A positive finger delta pulls content back toward the start, so the child is asked about
        // the opposite direction: dx = 30 checks canScrollHorizontally(-1).
        val direction = -sign(delta).toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private fun handleTouchEvent(e: MotionEvent) {
        val parentViewPager = parentViewPager ?: return

        val orientation = parentViewPager.orientation

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Interception is blocked at once, so the pager cannot grab the gesture before any
            // move has been judged.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

            // Movement along the pager's axis counts half
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            // With a horizontal pager, dx = 40 and dy = 10 scale to 20 and 10. If the slop were
            // 16, only x passes, the gesture counts as parallel, and the child is asked whether it
            // can scroll.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                parent.requestDisallowInterceptTouchEvent(
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture is perpendicular, allow all parents to intercept
                        false
                    } else {
                        // Gesture is parallel, query child if movement in that direction is possible
                        if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                            // Child can scroll, disallow all parents to intercept
                            true
                        } else {
                            // Child cannot scroll, allow all parents to intercept
                            false
                        }
                    }
                )
            }
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleTouchEvent(e)

        // Returns the default result, so the child still receives the events; the host only steers
        // the parent's interception.
        return super.onInterceptTouchEvent(e)
    }
}
