/*
 * Reads values from the current theme.
 */
package com.solmero.utils.ui

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

object TTThemeUtils {
    /** The color a theme attribute such as colorAccent resolves to in the context's theme. */
    @JvmStatic
    @ColorInt
    fun getAttrColor(context: Context, @AttrRes attr: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attr, typedValue, true)
        return if (typedValue.resourceId != 0) {
            ContextCompat.getColor(context, typedValue.resourceId)
        } else {
            typedValue.data
        }
    }
}
