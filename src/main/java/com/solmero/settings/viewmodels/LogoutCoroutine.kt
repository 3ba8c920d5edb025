/*
 * Runs the account manager's logout-and-cleanup call for the settings screen.
 */
package com.solmero.settings.viewmodels

internal class LogoutCoroutine(private val viewModel: SettingsViewModel) {

    suspend operator fun invoke() {
        viewModel.tt.getAccountManager().logoutAndCleanup()
    }
}
