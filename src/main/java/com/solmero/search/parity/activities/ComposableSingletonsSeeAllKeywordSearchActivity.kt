/*
 * Keeps reusable composable lambdas for keyword search: a receiver-free back-arrow icon that fits
 * any plain composable slot, plus lazy-item lambdas for the no-results and begin-typing states.
 */
package com.solmero.search.parity.activities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solmero.search.parity.composables.SearchPageComposables

internal object `ComposableSingletons$SeeAllKeywordSearchActivityKt` {
  internal val `lambda$-651137641`: @Composable () -> Unit = @Composable {
    // The null contentDescription gives the arrow no spoken label. The AutoMirrored variant flips
    // it in right-to-left layouts.
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
  }

  internal val `lambda$-610792805`:
      @Composable LazyItemScope.() -> Unit = @Composable {
    // This is the same no-results item, with no modifier, as the one used for inbox search.
    SearchPageComposables.NoResultsFound()
  }

  internal val `lambda$524092530`:
      @Composable LazyItemScope.() -> Unit = @Composable {
    // Begin Typing to Search TextView
    SearchPageComposables.BeginTypingToSearch(modifier = Modifier.fillParentMaxSize())
  }

  /**
   * This body is identical to the one above but is a distinct object.
   */
  internal val `lambda$1665300781`:
      @Composable LazyItemScope.() -> Unit = @Composable {
    // Begin Typing to Search TextView
    SearchPageComposables.BeginTypingToSearch(modifier = Modifier.fillParentMaxSize())
  }
}
