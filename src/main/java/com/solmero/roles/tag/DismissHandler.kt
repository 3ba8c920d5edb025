package com.solmero.roles.tag

import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import com.solmero.ttandroid.search.SearchResult

/**
 * Any swipe away from Default is reported to onDismiss, but the change itself is vetoed.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class DismissHandler(
    private val onDismiss: (SearchResult) -> Unit,
    private val result: SearchResult,
) : (DismissValue) -> Boolean {
    override fun invoke(v: DismissValue): Boolean {
        if (v != DismissValue.Default) onDismiss(result)
        // Never confirm the state change, so the row swipes back into place.
        return false
    }
}
