/*
 * Shows one snackbar through the given host state, using custom visuals whose container colour is
 * picked from two resources by the error flag, and runs the callback after the snackbar ends.
 */
package com.solmero.composables

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.colorResource

import com.solmero.utils.ui.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object SnackBarComposables {

    @Composable
    fun ShowSnackBar(
        snackBarHostState: SnackbarHostState,
        message: String,
        error: Boolean = false,
        scope: CoroutineScope,
        function: () -> Unit = {}
    ) {
        val successSnackBarColor = colorResource(id = R.color.primary_700)
        val errorSnackBarColor = colorResource(id = R.color.tt_rich_blue)

        // Keyed on host state and message, so recomposing with the same message shows nothing new,
        // while a changed message shows another snackbar.
        LaunchedEffect(snackBarHostState, message) {
            // showSnackbar suspends until the snackbar is dismissed, so function runs only after
            // that, and only if the coroutine is not cancelled first.
            scope.launch {
                snackBarHostState.showSnackbar(
                    TCSnackbarVisuals(
                        message = message,
                        containerColor = if (error) successSnackBarColor else errorSnackBarColor
                    )
                )
                function.invoke()
            }
        }
    }
}
