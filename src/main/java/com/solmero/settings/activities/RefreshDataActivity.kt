/*
 * Shows a refresh screen that recovers from failed loads and closes itself when the refresh
 * succeeds. After edge-to-edge setup, it gets a RefreshDataViewModel inside the theme and collects
 * its result flow as state. It renders that state with retry wired to the view model, and finishes
 * the activity once the state is a success.
 */
package com.solmero.settings.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.settings.composables.RefreshDataComposables
import com.solmero.settings.viewmodels.RefreshDataViewModel
import com.solmero.utils.ui.flows.LoadState
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RefreshDataActivity : Hilt_RefreshDataActivity() {

    companion object {
        const val EXTRA_LOGIN_ID = "loginId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContent, so the window is already edge-to-edge when the first
        // composition draws.
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        setContent {
            Mdc3ThemeV2 {
                val viewModel: RefreshDataViewModel = viewModel()
                // collectAsState triggers recomposition on each new emission, so the success check
                // below sees every state change.
                val result = viewModel.result.collectAsState().value
                RefreshDataComposables.Content(state = result, onRetryClick = viewModel::retry)
                // Close once the refresh has succeeded.
                if (result is LoadState.Success) {
                    finish()
                }
            }
        }
    }
}
