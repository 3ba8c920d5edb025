/*
 * Loads a participant and publishes the first result at once. Roles are then re-fetched so their
 * calendar shifts can load, and users without a roster entry are refreshed.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import timber.log.Timber

internal suspend fun ProfileViewModel.loadParticipant(orgId: String, id: String): Participant? {
    val result =
        tt.userManager.getParticipantSync(orgId = orgId, participantId = id)
            ?: return null
    // The result is posted before the refresh, so observers still see it if the refresh throws.
    participant.postValue(result)

    return try {
        if (result is Role) {
            tt.roleManager.fetchRole(orgId = orgId, roleId = id).also {
                loadCalendarShifts(it)
            }
        } else {
            if (result is User && !tt.rosterManager.doesRosterEntryExistInDB(orgId, id)) {
                tt.userManager.updateUserSync(orgId = orgId, userId = id) ?: result
            } else {
                result
            }
        }
    } catch (ex: Exception) {
        // Any refresh failure is logged and reported, and the unrefreshed result is returned.
        Timber.e(ex, "Error updating participant")
        errorReporter.report(ex)
        result
    }
}
