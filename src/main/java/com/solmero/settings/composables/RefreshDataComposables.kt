/*
 * Shows the screen used while login data is refreshed, picking its body from a LoadState of
 * LoginResponse: a centered title and spinner while loading, a shared error view with retry on
 * failure, and nothing on success. The caller owns both the state and the retry action.
 */
package com.solmero.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.solmero.R
import com.solmero.inbox.composables.InboxGroupsComposables
import com.solmero.network.model.response.auth.LoginResponse
import com.solmero.utils.ui.flows.LoadState

object RefreshDataComposables {

    /**
     * Holds no state of its own, so each new state passed in by the caller simply recomposes the
     * matching body.
     */
    @Composable
    fun Content(
        state: LoadState<LoginResponse>,
        onRetryClick: () -> Unit
    ) {
        // The scaffold's padding is passed to whichever body is drawn, keeping it clear of the
        // scaffold's insets.
        Scaffold { paddingValues ->
            val modifier = Modifier.padding(paddingValues)

            // Success leaves the scaffold empty, while Fail forwards its error and the retry
            // callback unchanged.
            when (state) {
                is LoadState.Loading -> LoadingContent(modifier)
                is LoadState.Success -> {}
                is LoadState.Fail -> InboxGroupsComposables.Error(state.e, onRetryClick, modifier)
            }
        }
    }

    @Composable
    private fun LoadingContent(
        modifier: Modifier = Modifier
    ) {
        // Filling the padded area and centering both ways places the title and spinner mid-screen.
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.refresh_in_progress),
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Given no progress value, the indicator spins indefinitely until the state leaves
            // Loading.
            CircularProgressIndicator()
        }
    }
}
