/*
 * Forwards a Boolean callback to the view model's updateDeleteOnRead, passing the enabled flag
 * through unchanged.
 */
package com.solmero.settings.composables

import com.solmero.settings.viewmodels.SettingsViewModel

private class DeleteOnReadReference (
    private val receiver: SettingsViewModel
) : Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {
        receiver.updateDeleteOnRead(enabled)
    }
}
