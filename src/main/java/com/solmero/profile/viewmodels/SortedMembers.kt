/*
 * Fetches participants for the given ids and sorts them by display name, ignoring case, so "bob"
 * comes before "Carol".
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.group.Participant

internal suspend fun ProfileViewModel.sortedMembers(ids: Collection<String>, orgId: String): List<Participant> {
    val participants = tt.userManager.getParticipantsSync(ids, orgId)

    return participants.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.displayName })
}
