package com.solmero.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solmero.R

/**
 * A round progress view: a filled circle inside a rim, with a bar drawn along the rim over
 * [progress] degrees (0 to 360) from the top, clockwise, and an optional text in the middle. Its
 * look comes from the ProgressWheel attributes.
 */
class ProgressWheel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val rimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val contourPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val bounds = RectF()

    private var radius = 0f
    var text: String? = null
        set(value) {
            field = value
            invalidate()
        }

    var barColor: Int
        get() = barPaint.color
        set(value) {
            barPaint.color = value
            invalidate()
        }

    /** Degrees of the bar, 0 to 360. */
    var progress: Int = 0
        set(value) {
            field = value.coerceIn(0, 360)
            invalidate()
        }

    init {
        val density = resources.displayMetrics.density
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel, defStyleAttr, 0)
        try {
            barPaint.color = array.getColor(R.styleable.ProgressWheel_barColor, Color.DKGRAY)
            barPaint.strokeWidth = array.getDimension(R.styleable.ProgressWheel_barWidth, 4 * density)
            rimPaint.color = array.getColor(R.styleable.ProgressWheel_rimColor, Color.LTGRAY)
            rimPaint.strokeWidth = array.getDimension(R.styleable.ProgressWheel_rimWidth, 4 * density)
            circlePaint.color = array.getColor(R.styleable.ProgressWheel_circleColor, Color.TRANSPARENT)
            contourPaint.color = array.getColor(R.styleable.ProgressWheel_contourColor, Color.TRANSPARENT)
            contourPaint.strokeWidth = array.getDimension(R.styleable.ProgressWheel_contourSize, 0f)
            textPaint.color = array.getColor(R.styleable.ProgressWheel_textColor, Color.BLACK)
            textPaint.textSize = array.getDimension(R.styleable.ProgressWheel_textSize, 14 * density)
            radius = array.getDimension(R.styleable.ProgressWheel_radius, 0f)
            text = array.getString(R.styleable.ProgressWheel_text)
        } finally {
            array.recycle()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The wheel is the largest circle that fits, or the radius attribute when that is smaller.
        val stroke = maxOf(barPaint.strokeWidth, rimPaint.strokeWidth)
        val available = (minOf(w - paddingLeft - paddingRight, h - paddingTop - paddingBottom) - stroke) / 2f
        val r = if (radius > 0f) minOf(radius, available) else available
        val cx = paddingLeft + (w - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (h - paddingTop - paddingBottom) / 2f
        bounds.set(cx - r, cy - r, cx + r, cy + r)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(bounds, 0f, 360f, false, circlePaint)
        canvas.drawArc(bounds, 0f, 360f, false, rimPaint)
        if (contourPaint.strokeWidth > 0f) {
            canvas.drawArc(bounds, 0f, 360f, false, contourPaint)
        }
        canvas.drawArc(bounds, -90f, progress.toFloat(), false, barPaint)
        text?.let {
            val y = bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f
            canvas.drawText(it, bounds.centerX(), y, textPaint)
        }
    }
}
