/*
 * Changes Android drawables in place: setColor recolors a drawable according to its concrete type,
 * and setCorners rounds the top corners, the bottom corners or both on gradient shapes, including
 * the gradient shapes inside ripple and state-list drawables. Both call mutate before editing, so
 * the change stays on that instance and does not reach other drawables that share its constant
 * state. A null drawable leaves both functions with nothing to do.
 */
package com.solmero.utils

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import androidx.annotation.ColorInt
import timber.log.Timber

object TTDrawableUtils {
    /**
     * Please use tinting instead of setting the color directly
     */
    @Deprecated("Prefer to use tints or tintLists instead of changing a drawable itself")
    @JvmStatic
    fun setColor(drawable: Drawable?, @ColorInt colorInt: Int) {
        // Shape, gradient and color drawables get their color set directly. The last branch
        // compares the subject with itself, so it matches every other value, including null: for
        // null the ?. calls do nothing, and any other drawable gets a SRC_IN color filter.
        when (drawable) {
            is ShapeDrawable -> (drawable.mutate() as ShapeDrawable).paint.color = colorInt
            is GradientDrawable -> (drawable.mutate() as GradientDrawable).setColor(colorInt)
            is ColorDrawable -> (drawable.mutate() as ColorDrawable).color = colorInt
            drawable -> drawable?.mutate()?.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
        }
    }

    @JvmStatic
    fun setCorners(drawable: Drawable?,
                   radius: Float,
                   roundTop: Boolean,
                   roundBottom: Boolean) {
        if (drawable == null) {
            return
        }

        // setCornerRadii reads four x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left, and entries that are not set stay 0. For example, radius 8 with only
        // roundTop gives [8,8,8,8,0,0,0,0].
        val corners = FloatArray(8)

        if (roundTop) {
            corners[0] = radius
            corners[1] = radius
            corners[2] = radius
            corners[3] = radius
        }

        if (roundBottom){
            corners[4] = radius
            corners[5] = radius
            corners[6] = radius
            corners[7] = radius
        }

        when (drawable) {
            is RippleDrawable -> {
                // Layers 0 and 1 must both be GradientDrawable; a layer of another type fails the
                // cast and throws.
                val rippleDrawable = drawable.mutate() as RippleDrawable
                (rippleDrawable.getDrawable(0).mutate() as GradientDrawable).setCornerRadii(corners)
                (rippleDrawable.getDrawable(1).mutate() as GradientDrawable).setCornerRadii(corners)
                // Asks the ripple to redraw so that the new radii show.
                drawable.invalidateSelf()
            }
            is StateListDrawable -> {
                val stateListDrawable = drawable.mutate() as StateListDrawable
                // State count and state drawables are read through reflection
                val stateCount = StateListDrawable::class.java.getMethod("getStateCount")
                        .invoke(stateListDrawable) as Int
                if (stateCount > 0) {
                    for (i in 0 until stateCount) {
                        // Each state drawable is mutated, but only GradientDrawable states receive
                        // the radii; states of other types keep their shape.
                        val stateDrawable =
                            StateListDrawable::class.java.getMethod("getStateDrawable",
                                    Int::class.javaPrimitiveType).invoke(stateListDrawable,
                                i) as Drawable
                        stateDrawable.mutate()

                        (stateDrawable as? GradientDrawable)?.setCornerRadii(corners)
                    }
                }
            }
            is GradientDrawable -> (drawable.mutate() as GradientDrawable).setCornerRadii(corners)
            else -> Timber.e("Unexpected drawable type to set corners: %s", drawable)
        }
    }
}
