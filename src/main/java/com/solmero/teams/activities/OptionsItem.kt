/*
 * Adapts the activity's Options composable into a lazy list item, with invoke delegating to
 * renderOptions.
 */
package com.solmero.teams.activities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Item for rendering options
 */
internal class OptionsItem(private val activity: EditCreateTeamActivity) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        renderOptions(scope)
    }

    /**
     * The opt-in annotations allow experimental foundation and material APIs within this call.
     */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.material.ExperimentalMaterialApi::class)
    @Composable
    fun renderOptions(scope: LazyItemScope) {
        with(activity) { Options() }
    }
}
