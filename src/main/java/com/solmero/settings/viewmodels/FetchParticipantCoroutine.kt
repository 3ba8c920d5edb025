/*
 * Synchronously loads the signed-in user's participant record for the view model's org; the !!
 * throws when no user id is set.
 */
package com.solmero.settings.viewmodels

import com.solmero.ttandroid.group.Participant

internal class FetchParticipantCoroutine(private val viewModel: SettingsViewModel) {

    suspend operator fun invoke(): Participant? {

        return viewModel.tt.userManager.getParticipantSync(
            viewModel.tt.getAccountManager().userId!!,
            viewModel.orgId
        )
    }
}
