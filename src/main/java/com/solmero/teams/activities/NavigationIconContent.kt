/*
 * Renders the back-arrow button for the EditCreateTeamActivity top bar, reading the isValid state
 * on each click to decide whether to navigate back.
 */
package com.solmero.teams.activities

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class NavigationIconContent(
    private val isValid: State<Boolean?>,
    private val activity: EditCreateTeamActivity
) {
    @Composable
    fun renderNavigationIcon() {
        IconButton(
            onClick = {
                // Navigating back is only allowed while the state is false
                if (isValid.value == false) {
                    activity.onBackPressed()
                }
            },
            content = {
                Icon(
                    imageVector = Icons.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        )
    }
}
