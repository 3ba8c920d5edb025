/*
 * Collects sets of ids and marks the role save adapter as saved when the view model's id is in the
 * set.
 */
package com.solmero.profile.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class RoleSetCollector(private val viewModel: ProfileViewModel) :
    FlowCollector<Set<String>> {

    override suspend fun emit(value: Set<String>) {
        // An empty adapter is left untouched.
        if (viewModel.roleSaveAdapter.itemCount > 0) {
            viewModel.roleSaveAdapter.isSaved = value.contains(viewModel.id)
        }
    }
}
