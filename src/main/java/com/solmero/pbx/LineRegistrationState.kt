/*
 * Enumerates a SIP line's registration states and maps each one to a localized label and a colour
 * resource for display.
 */
package com.solmero.pbx

import android.content.Context
import com.solmero.voip.R

enum class LineRegistrationState {
    Registered, Discovering, PushHandshake, Unregistering, NotRegistered, Registering, Unauthorized, Error, None;

    /**
     * The when is exhaustive, so adding a state requires a matching string resource here.
     */
    fun localText(context: Context): String {
        return context.getString(
            when (this) {
                Registered -> R.string.registered
                NotRegistered -> R.string.not_registered
                Registering -> R.string.registering
                Unregistering -> R.string.unregistering
                Discovering -> R.string.discovering
                PushHandshake -> R.string.push_handshake
                Unauthorized -> R.string.unauthorized
                Error -> R.string.error
                None -> R.string.none
            }
        )
    }

    /**
     * Only Registered shows the success colour; every other state, including None and Registering,
     * shows the error colour.
     */
    fun getColorRes(): Int {
        return when (this) {
            Registered -> com.solmero.utils.ui.R.color.success_500
            else -> com.solmero.utils.ui.R.color.error_500
        }
    }
}
