/*
 * Renders the save check-mark action for the team edit screen's top bar. Its enabled state and
 * tint are recomputed from the isValid and isSaving states on each recomposition, and a click asks
 * the activity's view model to save the team.
 */
package com.solmero.teams.activities

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import com.solmero.R

internal class TopAppBarActions(
    private val activity: EditCreateTeamActivity,
    private val isValid: State<Boolean?>,
    private val isSaving: State<Boolean?>
) {
    @Composable
    fun RowScope.renderActions() {
        IconButton(
            onClick = {
                activity.viewModel.saveTeam()
            },
            enabled = isValid.value == true && isSaving.value == false,
            content = {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = stringResource(id = R.string.save),
                    tint = Color(
                        ContextCompat.getColor(
                            activity,
                            if (isValid.value == true) {
                                com.solmero.utils.ui.R.color.links_color
                            } else {
                                R.color.light_gray
                            }
                        )
                    )
                )
            }
        )
    }
}
