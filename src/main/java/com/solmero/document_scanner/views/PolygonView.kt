/*
 * The crop polygon drawn over the document image in DocCropActivity: four corners, keyed 0 top
 * left, 1 top right, 2 bottom left, 3 bottom right, in view coordinates. Each corner is drawn as a
 * handle the user drags; the edges join them. resetPoints puts back the corners first given.
 */
package com.solmero.document_scanner.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import org.opencv.core.Point

class PolygonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private var initialPoints: Map<Int, PointF>? = null

    private var draggedCorner: Int? = null

    private val handleRadius = 12 * resources.displayMetrics.density

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLUE
        strokeWidth = 2 * resources.displayMetrics.density
        style = Paint.Style.STROKE
    }

    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLUE
        alpha = 160
        style = Paint.Style.FILL
    }

    /**
     * The first value set is kept for resetPoints.
     */
    var points: Map<Int, PointF> = emptyMap()
        set(value) {
            field = value.mapValues { PointF(it.value.x, it.value.y) }
            if (initialPoints == null) {
                initialPoints = field.mapValues { PointF(it.value.x, it.value.y) }
            }
            invalidate()
        }

    /**
     * The corners in key order, as OpenCV points.
     */
    val listPoint: List<Point>
        get() = points.toSortedMap().values.map { Point(it.x.toDouble(), it.y.toDouble()) }

    /**
     * Keys four points by corner: the two above their centre are the top ones, and of each pair
     * the one further left comes first.
     */
    fun getOrderedPoints(points: List<Point>): Map<Int, PointF> {
        val centerY = points.sumOf { it.y } / points.size
        val (top, bottom) = points.partition { it.y < centerY }
        val ordered = top.sortedBy { it.x } + bottom.sortedBy { it.x }
        return ordered.withIndex().associate { (i, p) -> i to PointF(p.x.toFloat(), p.y.toFloat()) }
    }

    fun resetPoints() {
        initialPoints?.let { points = it }
    }

    /**
     * Valid when all four corners are there and top left, top right, bottom right, bottom left
     * make a convex shape, turning the same way at every corner.
     */
    fun isValidShape(points: Map<Int, PointF>): Boolean {
        if (points.size != 4) return false
        val ring = listOf(points[0]!!, points[1]!!, points[3]!!, points[2]!!)
        val turns = ring.indices.map { i ->
            val a = ring[i]
            val b = ring[(i + 1) % 4]
            val c = ring[(i + 2) % 4]
            (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x)
        }
        return turns.all { it > 0 } || turns.all { it < 0 }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points.size != 4) return
        val ring = listOf(points[0]!!, points[1]!!, points[3]!!, points[2]!!)
        for (i in ring.indices) {
            val a = ring[i]
            val b = ring[(i + 1) % 4]
            canvas.drawLine(a.x, a.y, b.x, b.y, linePaint)
        }
        for (p in ring) {
            canvas.drawCircle(p.x, p.y, handleRadius, handlePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The nearest corner within twice the handle radius is picked up.
                draggedCorner = points.entries
                    .filter { Math.hypot((it.value.x - event.x).toDouble(), (it.value.y - event.y).toDouble()) <= handleRadius * 2 }
                    .minByOrNull { Math.hypot((it.value.x - event.x).toDouble(), (it.value.y - event.y).toDouble()) }
                    ?.key
                return draggedCorner != null
            }
            MotionEvent.ACTION_MOVE -> {
                val corner = draggedCorner ?: return false
                // Corners stay inside the view.
                points[corner]?.set(event.x.coerceIn(0f, width.toFloat()), event.y.coerceIn(0f, height.toFloat()))
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                draggedCorner = null
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
