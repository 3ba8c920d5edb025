/*
 * Renders a full-width outlined button as a lazy list item that asks the activity's view model to
 * delete the team. Its label, colours and click action come from the activity, and the observed
 * state decides whether it can be pressed.
 */
package com.solmero.teams.activities

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.solmero.R

/**
 * Item for handling delete team interactions
 */
internal class DeleteTeamItem(private val state: State<Boolean?>, private val activity: EditCreateTeamActivity) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        renderDeleteTeamButton(scope)
    }

    @Composable
    fun renderDeleteTeamButton(scope: LazyItemScope) {
        // Inside this block, viewModel and getString resolve against the activity.
        with(activity) {
            OutlinedButton(
                onClick = {
                    viewModel.deleteTeam()
                }, modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 10.dp, top = 25.dp, end = 10.dp, bottom = 64.dp),
                enabled = state.value == false,
                border = BorderStroke(1.dp, MaterialTheme.colors.primary)
            ) {
                Text(text = getString(R.string.delete_team), color = MaterialTheme.colors.primary)
            }
        }
    }
}
