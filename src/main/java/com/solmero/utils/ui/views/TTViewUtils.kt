/*
 * Stateless helpers that set view text, visibility and window appearance. Keyboard and status-bar
 * changes go through the AndroidX insets controller, and the text binder reports whether anything
 * was shown.
 */
package com.solmero.utils.ui.views

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.children
import kotlin.jvm.JvmStatic

/** Extension form of [TTViewUtils.bindOrHideIfEmpty]. */
fun TextView.bindOrHideIfEmpty(string: CharSequence?): Boolean = TTViewUtils.bindOrHideIfEmpty(this, string)

object TTViewUtils {

    @JvmStatic
    fun bindOrHideIfEmpty(textView: TextView, string: CharSequence?): Boolean {
        // The text is set even when it is null or empty, so a hidden view does not keep its
        // previous text.
        textView.text = string
        val isEmpty = string.isNullOrEmpty()
        textView.visibility = if (isEmpty) View.GONE else View.VISIBLE

        return !isEmpty
    }

    @JvmStatic
    fun countVisibleViews(viewGroup: ViewGroup): Int {
        // Only VISIBLE children count; INVISIBLE and GONE are both left out.
        return viewGroup.children.count { it.visibility == View.VISIBLE }
    }

    /**
     * Lets a context click, like a right click, perform the view's long click when the view is
     * long-clickable.
     */
    fun View.bridgeContextClickToLongPress() {
        // setOnContextClickListener exists only from API 23 (M), so older devices get no bridge.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        setOnContextClickListener {
            // When the view is not long-clickable this returns false without a long click, so the
            // context click stays unhandled.
            return@setOnContextClickListener isLongClickable && performLongClick()
        }
    }

    fun showKeyboard(view: View) {
        // Nothing happens when no controller is returned for the view.
        ViewCompat.getWindowInsetsController(view)?.show(WindowInsetsCompat.Type.ime())
    }

    fun hideKeyboard(view: View) {
        ViewCompat.getWindowInsetsController(view)?.hide(WindowInsetsCompat.Type.ime())
    }

    fun setStatusBarColor(view: View, window: Window, @ColorInt color: Int, lightStatusBar: Boolean) {
        window.statusBarColor = color
        // Passing true asks for dark status-bar icons, which suit a light color.
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = lightStatusBar
    }


}
