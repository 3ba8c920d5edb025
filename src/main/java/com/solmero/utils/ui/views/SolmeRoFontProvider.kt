/*
 * Loads the three bundled Roboto weights by numeric id and caches each Typeface in a process-wide
 * array, so later calls skip resource loading. setTypeFace uses the same lookup and applies the
 * result to a TextView.
 */
package com.solmero.utils.ui.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.core.content.res.ResourcesCompat
import com.solmero.utils.ui.R

object SolmeRoFontProvider {

    const val ROBOTO_REGULAR = 1
    const val ROBOTO_MEDIUM = 2
    const val ROBOTO_BOLD = 3

    /**
     * The array is indexed directly by fontId, so ids 1 to 3 each map to their own slot.
     */
    private val fontCache: Array<Typeface?> = arrayOfNulls(4)

    fun getFontById(
        context: Context,
        @IntRange(
            from = ROBOTO_REGULAR.toLong(),
            to = ROBOTO_BOLD.toLong()
        ) fontId: Int
    ): Typeface {
        return try {
            fontCache[fontId] ?: run {
                val provided = when (fontId) {
                    ROBOTO_REGULAR -> {
                        ResourcesCompat.getFont(context, R.font.roboto)!!
                    }

                    ROBOTO_MEDIUM -> {
                        ResourcesCompat.getFont(context, R.font.roboto_medium)!!
                    }

                    ROBOTO_BOLD -> {
                        ResourcesCompat.getFont(context, R.font.roboto_bold)!!
                    }

                    else -> {
                        // An id that is not one of the three constants but still fits the array,
                        // such as 0, gets the default typeface, and that is cached too.
                        Typeface.DEFAULT
                    }
                }

                fontCache[fontId] = provided

                provided
            }
        } catch (notFound: Resources.NotFoundException) {
            Typeface.DEFAULT
        }
    }

    fun setTypeFace(textView: TextView, fontId: Int) {
        textView.typeface = getFontById(textView.context, fontId)
    }
}
