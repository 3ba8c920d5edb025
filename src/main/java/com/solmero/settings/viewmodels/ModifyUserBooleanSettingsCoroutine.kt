/*
 * Sends boolean-valued user setting changes to the account manager in one call; the string-valued
 * variant mirrors it.
 */
package com.solmero.settings.viewmodels

import com.solmero.ttandroid.settings.UserSetting

internal class ModifyUserBooleanSettingsCoroutine(
    private val viewModel: SettingsViewModel,
    private val settings: Map<UserSetting, Boolean>
) {

    suspend operator fun invoke() {
        viewModel.tt.accountManager.modifyUserSettings(settings)
    }
}
