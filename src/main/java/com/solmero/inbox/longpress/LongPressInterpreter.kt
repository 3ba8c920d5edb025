/*
 * Subclasses turn an entry into its long-press actions, and each action carries an enabled flag,
 * label, drawable and color resource. ICON_COLOR_NONE means the icon gets no tint.
 */
package com.solmero.inbox.longpress

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.solmero.utils.ui.R

abstract class LongPressInterpreter {

    abstract fun getActions(entry: Any): List<LongPressAction>

    data class LongPressAction(
            val actionType: Int,
            val enabled: Boolean,
            val label: String,
            @DrawableRes val icon: Int,
            @ColorRes val iconColor: Int = R.color.patient_network_primary)

    companion object {
        const val ICON_COLOR_NONE = 0
    }
}
