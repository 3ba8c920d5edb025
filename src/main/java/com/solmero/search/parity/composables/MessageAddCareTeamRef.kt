/*
 * Wraps the message search view model as a no-argument callback; invoking the object runs its
 * addCareTeam.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel

internal class MessageAddCareTeamRef(private val viewModel: NewMessageSearchViewModel) : () -> Unit {

    fun addCareTeam() {
        viewModel.addCareTeam()
    }

    override operator fun invoke() = addCareTeam()
}
