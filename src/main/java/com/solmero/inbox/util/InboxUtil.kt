package com.solmero.inbox.util

import android.view.ViewGroup
import com.solmero.utils.ui.views.TTViewUtils

object InboxUtil {
    /**
     * Counts visible children of the ViewGroup; the pill area should be visible if at least two are showing
     */
    @JvmStatic
    fun shouldPillAreaBeVisible(viewGroup: ViewGroup): Boolean {
        // Zero or one visible child hides the area, so set each pill's visibility before calling
        // this.
        return TTViewUtils.countVisibleViews(viewGroup) >= 2
    }
}
