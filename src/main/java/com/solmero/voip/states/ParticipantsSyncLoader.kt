package com.solmero.voip.states

import androidx.collection.ArraySet
import com.solmero.ttandroid.api.TT

/**
 * A runner that performs the action of syncing a set of entry ids.
 */
internal class ParticipantsSyncLoader(
    private val participantIds: ArraySet<String>,
    private val presenter: TwilioVideoPresenter,
) {
    /**
     * The id set is fixed at construction, while the org id is read from the presenter on each
     * call.
     */
    suspend operator fun invoke() =
        TT.getInstance().userManager.getParticipantsSync(participantIds, presenter.callInfo.orgId!!)
}
