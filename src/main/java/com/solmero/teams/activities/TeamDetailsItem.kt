/*
 * Adapts the activity's TeamDetails composable into a lazy list item: invoke delegates to
 * renderTeamDetails, which calls TeamDetails in the activity's scope.
 */
package com.solmero.teams.activities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Item for rendering team details section
 */
internal class TeamDetailsItem(private val activity: EditCreateTeamActivity) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        renderTeamDetails(scope)
    }

    @Composable
    fun renderTeamDetails(scope: LazyItemScope) {
        with(activity) { TeamDetails() }
    }
}
