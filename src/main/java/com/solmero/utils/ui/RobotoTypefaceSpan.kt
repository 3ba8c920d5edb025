/*
 * Text span that sets the font looked up by fontId from SolmeRoFontProvider and turns on fake
 * bold. Applying it in both the measure and draw passes keeps the measured text width matching
 * what is drawn.
 */
package com.solmero.utils.ui

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import com.solmero.utils.ui.views.SolmeRoFontProvider

class RobotoTypefaceSpan(
    private val context: Context,
    private val fontId: Int
) : MetricAffectingSpan() {

    private fun applyFont(paint: Paint) {
        val tf =
            SolmeRoFontProvider.getFontById(context, fontId)
        paint.isFakeBoldText=true
        paint.typeface = tf
    }

    override fun updateDrawState(drawState: TextPaint) {
        applyFont(drawState)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyFont(paint)
    }
}
