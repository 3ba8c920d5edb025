/*
 * Forwards a no-argument call to the view model's dismissTimer for use as a callback.
 */
package com.solmero.settings.composables

import com.solmero.settings.viewmodels.SettingsViewModel

private class DismissTimerActionReference (
    private val receiver: SettingsViewModel
) : Function0<Unit> {

    override fun invoke() {
        receiver.dismissTimer()
    }
}
