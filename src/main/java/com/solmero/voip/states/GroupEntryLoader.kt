package com.solmero.voip.states

import com.solmero.ttandroid.api.TT

/**
 * A runner that performs the action of getting a group entry.
 */
internal class GroupEntryLoader(private val presenter: TwilioVideoPresenter) {
    /**
     * The group id is read from the presenter when invoked, not at construction.
     */
    suspend operator fun invoke() =
        TT.getInstance().rosterManager.getGroupEntry(presenter.callInfo.groupId!!)
}
