package com.solmero.voip.states

import com.solmero.ttandroid.api.TT

/**
 * A runner that performs the action of syncing a collection of entry ids.
 */
internal class CollectionParticipantsLoader(
    private val participantIds: Collection<String>,
    private val orgId: String,
) {
    /**
     * Same sync as ParticipantsSyncLoader, but it takes any collection and an explicit org id.
     */
    suspend operator fun invoke() =
        TT.getInstance().userManager.getParticipantsSync(participantIds, orgId)
}
