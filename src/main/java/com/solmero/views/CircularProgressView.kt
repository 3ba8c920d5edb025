/*
 * Shows an indeterminate spinning progress indicator, drawn as the view's own background and
 * cycling through four colors.
 */
package com.solmero.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.solmero.R

class CircularProgressView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    init {
        val progressDrawable = CircularProgressDrawable(context).apply {
            setColorSchemeColors(
                ContextCompat.getColor(context, R.color.tc_clover_1),
                ContextCompat.getColor(context, R.color.tc_clover_2),
                ContextCompat.getColor(context, R.color.tc_clover_3),
                ContextCompat.getColor(context, R.color.tc_clover_4)
            )
            setStyle(CircularProgressDrawable.LARGE)
            centerRadius = 0f
        }
        // Using the drawable as the background lets the view draw it without overriding onDraw,
        // and lets the lifecycle hooks below find it again.
        background = progressDrawable
        // The animation starts at construction; it stops on detach and starts again on attach.
        progressDrawable.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (background as? CircularProgressDrawable)?.start()
    }

    override fun onDetachedFromWindow() {
        (background as? CircularProgressDrawable)?.stop()
        super.onDetachedFromWindow()
    }
}
