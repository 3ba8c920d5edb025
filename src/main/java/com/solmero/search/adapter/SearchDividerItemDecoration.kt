/*
 * Draws a horizontal divider under each RecyclerView row whose next adapter item has the same view
 * type, so dividers only separate rows within a run of one type. getItemOffsets reserves the
 * divider's intrinsic height below such rows. onDraw paints the drawable into that space, using
 * the same type check so the reserved space and the drawing stay in step. Patient rows get
 * full-width dividers and other rows are inset on the left by halfMargin.
 */
package com.solmero.search.adapter

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import kotlin.math.roundToInt

class SearchDividerItemDecoration(
    private var halfMargin: Int,
    var divider: Drawable,
) : RecyclerView.ItemDecoration() {

    /**
     * Reused for every child in onDraw, so no Rect is allocated per frame.
     */
    private val decoratedBounds = Rect()

    /**
     * Returns false for holders with no adapter position and for the last item. With 5 items,
     * position 4 gives 4 + 1 >= 5, so the last row never gets a divider.
     */
    private fun isFollowedBySameType(holder: RecyclerView.ViewHolder, adapter: RecyclerView.Adapter<*>): Boolean {
        val position = holder.absoluteAdapterPosition
        if (position == RecyclerView.NO_POSITION) return false
        if (position + 1 >= adapter.itemCount) return false
        val nextType = adapter.getItemViewType(position + 1)
        return holder.itemViewType == nextType
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val holder = parent.getChildViewHolder(view)
        val adapter = parent.adapter as RecyclerView.Adapter<*>
        if (isFollowedBySameType(holder, adapter)) {
            // Sets left, top and right to 0 and bottom to the divider height, leaving room under
            // the row.
            outRect[0, 0, 0] = divider.intrinsicHeight
        } else {
            outRect[0, 0, 0] = 0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val right = parent.width
        val childCount = parent.childCount
        if (childCount > 0) {
            for (childIndex in 0 until childCount) {
                val child = parent.getChildAt(childIndex)
                val holder = parent.getChildViewHolder(child)
                val adapter = parent.adapter as RecyclerView.Adapter<*>
                if (isFollowedBySameType(holder, adapter)) {
                    val left: Int = if (holder.itemViewType == R.layout.view_patient_search_row) 0 else halfMargin
                    parent.getDecoratedBoundsWithMargins(child, decoratedBounds)
                    // Decorated bounds include this decoration's offset, and adding translationY
                    // keeps the divider attached to the row while it animates.
                    val bottom = decoratedBounds.bottom + child.translationY.roundToInt()
                    // The divider fills the bottom intrinsicHeight pixels, which is exactly the
                    // space reserved in getItemOffsets.
                    val top = bottom - divider.intrinsicHeight
                    divider.setBounds(left, top, right, bottom)
                    divider.draw(canvas)
                }
            }
        }
    }
}
