/*
 * Wraps PatientForwardMessageViewModel.addCareTeam as a plain no-argument function for callers
 * expecting a callback.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel

private class AddCareTeamAction(private val receiver: PatientForwardMessageViewModel) : () -> Unit {
    override fun invoke() = receiver.addCareTeam()
}
