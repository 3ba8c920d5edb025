/*
 * Helps with activity launches: reads the launched-from-history flag and starts an activity in a
 * separate, adjacent window.
 */
package com.solmero.utils.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import androidx.core.app.ActivityOptionsCompat
import kotlin.jvm.JvmStatic

object IntentUtils {

    /**
     * Checks whether the given intent flags mark a launch from history.
     */
    @JvmStatic
    fun isLaunchedFromHistory(flags: Int) = (flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0

    @JvmStatic
    fun startActivityInNewWindow(activity: Activity, intent: Intent) {
        // These flags change the caller's intent in place, asking for a new task and document
        // opened beside the current window.
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCH_ADJACENT)
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

        val options = ActivityOptionsCompat.makeBasic()
        val newWindowBounds = Rect()
        // The new window starts from the current window's drawing bounds, shifted by dimension
        // offsets so it doesn't sit exactly over the original.
        activity.window.decorView.getDrawingRect(newWindowBounds)
        val res = activity.resources
        newWindowBounds.offset(res.getDimensionPixelOffset(R.dimen.multi_window_offset_x),
            res.getDimensionPixelOffset(R.dimen.multi_window_offset_y))
        options.setLaunchBounds(newWindowBounds)

        activity.startActivity(intent, options.toBundle())
    }
}
