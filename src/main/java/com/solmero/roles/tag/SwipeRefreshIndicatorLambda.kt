/*
 * Holds one composable indicator lambda for accompanist SwipeRefresh. It draws the standard
 * indicator in the app's color resource and uses the indicator height it is given as the pull
 * distance that triggers a refresh.
 */
package com.solmero.roles.tag

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.solmero.R

internal object SwipeRefreshIndicatorLambda {
    val instance: @Composable (SwipeRefreshState, Dp) -> Unit = { state, indicatorHeight ->
        SwipeRefreshIndicator(
            state = state,
            refreshTriggerDistance = indicatorHeight,
            contentColor = colorResource(R.color.tc_clover_1),
        )
    }
}
