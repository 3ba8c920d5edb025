/*
 * Supplies the leave-team label, drawn from the leave_team string and team_leave_button color
 * resources, as an internal composable lambda with a RowScope receiver, so it can fill a RowScope
 * content slot.
 */
package com.solmero.profile.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.solmero.R

@Composable
private fun RowScope.renderLeaveTeamText() {
    Text(
        text = stringResource(R.string.leave_team),
        color = colorResource(id = R.color.team_leave_button)
    )
}

internal val leaveTeamButtonLambda: @Composable RowScope.() -> Unit = { renderLeaveTeamText() }
