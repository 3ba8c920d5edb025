/*
 * Forwards a Boolean callback to the view model's updateFingerprintSwitchLogic, passing the switch
 * value through unchanged.
 */
package com.solmero.settings.composables

import com.solmero.settings.viewmodels.SettingsViewModel

private class FingerprintSwitchReference (
    private val receiver: SettingsViewModel
) : Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {
        receiver.updateFingerprintSwitchLogic(value)
    }
}
