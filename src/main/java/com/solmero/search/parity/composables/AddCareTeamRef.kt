/*
 * Wraps the group search view model as a no-argument callback; invoking the object runs its
 * addCareTeam.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.NewGroupSearchViewModel

internal class AddCareTeamRef(private val viewModel: NewGroupSearchViewModel) : () -> Unit {

    fun addCareTeam() {
        viewModel.addCareTeam()
    }

    override operator fun invoke() = addCareTeam()
}
