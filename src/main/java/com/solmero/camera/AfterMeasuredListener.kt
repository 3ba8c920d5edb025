/*
 * Waits through layout passes until the view has a nonzero measured width and height, then
 * detaches itself and runs the callback exactly once.
 */
package com.solmero.camera

import android.view.View
import android.view.ViewTreeObserver

class AfterMeasuredListener(private val view: View, private val callback: () -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    }
}
