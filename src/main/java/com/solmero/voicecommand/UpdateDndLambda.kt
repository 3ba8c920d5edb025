/*
 * Writes the Do Not Disturb setting through the account manager, storing the inverse of dndOff.
 */
package com.solmero.voicecommand

import com.solmero.ttandroid.settings.UserSetting

/**
 * Toggles Do Not Disturb off when [dndOff] is true, or on when it's false.
 */
class UpdateDndLambda(
    private val viewModel: VoiceCommandViewModel,
    private val dndOff: Boolean
) {
    suspend operator fun invoke() {
        viewModel.login.accountManager.modifyUserSettings(mapOf(UserSetting.DND to !dndOff))
    }
}
