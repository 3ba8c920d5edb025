/*
 * Lays out the team editing screen as a Material Scaffold, with the activity's top app bar above
 * its edit-or-create content.
 */
package com.solmero.teams.activities

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal class ScaffoldContainer(
    private val activity: EditCreateTeamActivity
) {
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun renderScaffold() {
        Scaffold(
            topBar = {
                activity.TopAppBar()
            },
            content = { paddingValues ->
                activity.EditCreateTeamContent()
            }
        )
    }
}
