/*
 * Gives a Composable keyboard focus once, when it first enters composition.
 */
package com.solmero.utils.ui.composable

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

object FocusComposables {

    /**
     * Creates a Modifier with a focus requester attached to a Composable at
     * the end of its modifier chain. When the code gets composed the first
     * time, the focus request effect gets run and focus is given to the
     * Composable.
     */
    fun Modifier.requestFocus(): Modifier = composed {
        // remember keeps one requester across recompositions, and LaunchedEffect(Unit) runs only
        // on first composition, so focus is not requested again on each recomposition.
        val focusRequester = remember { FocusRequester() }

        LaunchedEffect(Unit) {
            focusRequester.requestFocus() }

        this.focusRequester(focusRequester)
    }
}
