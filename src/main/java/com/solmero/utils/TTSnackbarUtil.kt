package com.solmero.utils

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

import androidx.annotation.CheckResult
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar
import com.solmero.utils.ui.R

/**
 * Creates Snackbars in custom colours. makeSnackbar resolves colour resources and tints both the
 * background and the message text, and makeErrorSnackbar is the same with a dark red background.
 * The snackbar is returned unshown for the caller to show.
 */
object TTSnackbarUtil {
    @ColorRes
    private fun getDefaultBackgroundColor(): Int {
        return R.color.tt_rich_blue
    }

    @ColorRes
    private fun getDefaultTextColor(): Int {
        return R.color.white
    }

    @CheckResult
    fun makeErrorSnackbar(text: String, container: View): Snackbar {
        // Only the background changes here; the text stays white and the duration stays short by
        // default.
        return makeSnackbar(text, container, android.R.color.holo_red_dark)
    }

    @CheckResult
    fun makeSnackbar(
        text: String,
        container: View,
        @ColorRes backgroundColorRes: Int = getDefaultBackgroundColor(),
        @ColorRes textColorRes: Int = getDefaultTextColor(),
        length: Int = Snackbar.LENGTH_SHORT
    ): Snackbar {
        val snackbar = Snackbar.make(
            container, text,
            length
        )
        val context = container.context
        // Colour resource ids are resolved to colour ints with the container view's context.
        val textColor = ContextCompat.getColor(context, textColorRes)
        val backgroundColor = ContextCompat.getColor(
            context, backgroundColorRes
        )
        val snackbarLayout = snackbar.view
        // Tinting keeps the snackbar's existing background drawable and only recolours it.
        snackbarLayout.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        val textView =
            snackbarLayout.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        textView.setTextColor(textColor)
        return snackbar
    }
}
