/*
 * Looks up the given user within the view model's org through the user manager's synchronous call;
 * the result may be null.
 */
package com.solmero.settings.viewmodels

import com.solmero.ttandroid.User

internal class FetchUserCoroutine(
    private val viewModel: SettingsViewModel,
    private val userId: String
) {

    suspend operator fun invoke(): User? {

        return viewModel.tt.userManager.getUserSync(
            userId,
            viewModel.orgId
        )
    }
}
