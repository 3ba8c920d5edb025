/*
 * Sends string-valued user setting changes to the account manager in one call, as the boolean
 * variant does for flags.
 */
package com.solmero.settings.viewmodels

import com.solmero.ttandroid.settings.UserSetting

internal class ModifyUserStringSettingsCoroutine(
    private val viewModel: SettingsViewModel,
    private val settings: Map<UserSetting, String>
) {

    suspend operator fun invoke() {
        viewModel.tt.accountManager.modifyUserSettings(settings)
    }
}
