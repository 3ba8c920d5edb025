package com.solmero.roles.tag

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.solmero.utils.compose.ui.ErrorRow

/** Error row; retrying restarts the saved search engine. */
internal class ErrorRowItem(
    private val activity: FilterTagsActivity
) {
    @Composable
    fun LazyItemScope.renderError() {
        // Retry restarts savedEngine only; this row restarts no other engine.
        ErrorRow { activity.viewModel.savedEngine.retry() }
    }
}
