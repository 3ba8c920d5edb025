/*
 * Forwards a no-argument call to the view model's dismissTimer, so it can be passed as a callback.
 */
package com.solmero.settings.composables

import com.solmero.settings.viewmodels.SettingsViewModel

private class DismissTimerReference (
    private val receiver: SettingsViewModel
) : Function0<Unit> {

    override fun invoke() {
        receiver.dismissTimer()
    }
}
