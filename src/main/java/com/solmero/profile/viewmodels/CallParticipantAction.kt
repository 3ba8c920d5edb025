/*
 * Starts a call from a profile view. It first loads the groups shared with the participant on the
 * IO dispatcher and keeps only the patient p2p ones. It then calls that group when exactly one
 * matches, and the participant otherwise. No activity starts when no call intent comes back.
 */
package com.solmero.profile.viewmodels

import android.view.View
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTIntentUtils
import kotlinx.coroutines.withContext

internal suspend fun callParticipantAction(
    participant: Participant,
    view: View,
    viewModel: ProfileViewModel
) {
    val context = view.context
    val callOptions = TTCallUtils.getCallOptions(participant, context)

    val groups = withContext(viewModel.dispatcherProvider.io) {
        viewModel.tt.rosterManager.getSharedGroupsWithUser(participant.id, participant.orgId)
            .filter { group ->
                PatientUtils.isPatientP2p(group)
            }
    }
    // A single shared patient p2p group is called instead of the participant.
    val mayBePatientGroup = groups.size == 1

    // Zero matches, or two or more, fall back to calling the participant directly.
    val rosterEntry: TCEntity = if (mayBePatientGroup) groups.first() else participant
    TTIntentUtils.getCallIntent(
        context,
        rosterEntry,
        callOptions,
        "Profile"
    )?.let { callIntent ->
        view.context.startActivity(callIntent)
    }
}
