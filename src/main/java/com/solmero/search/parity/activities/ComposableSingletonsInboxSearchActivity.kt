/*
 * Holds composable lambdas created once and reused as lazy-list item content for search results.
 * Each lambda shows one of two states: the no-results message, or the begin-typing prompt
 * stretched across the list. Several values have identical bodies. They are still separate
 * objects, so each call site keeps its own instance.
 */
package com.solmero.search.parity.activities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solmero.search.parity.composables.SearchPageComposables

internal object `ComposableSingletons$InboxSearchActivityKt` {
  internal val `lambda$260448277`:
      @Composable LazyItemScope.() -> Unit = @Composable {
    // NoResultsFound gets no modifier, so it keeps its own default size, unlike the prompt items.
    SearchPageComposables.NoResultsFound()
  }

  /**
   * fillParentMaxSize only exists on the LazyItemScope receiver. It sizes the prompt to the list's
   * viewport rather than to the item's content.
   */
  internal val `lambda$910830252`:
      @Composable LazyItemScope.() -> Unit = @Composable {
    // Begin Typing to Search TextView
    SearchPageComposables.BeginTypingToSearch(modifier = Modifier.fillParentMaxSize())
  }

  internal val `lambda$1247558951`:
      @Composable LazyItemScope.() -> Unit = @Composable {
    // Begin Typing to Search TextView
    SearchPageComposables.BeginTypingToSearch(modifier = Modifier.fillParentMaxSize())
  }

  /**
   * Same content as the first lambda. Changing one does not change the other.
   */
  internal val `lambda$2034364816`:
      @Composable LazyItemScope.() -> Unit = @Composable {
    SearchPageComposables.NoResultsFound()
  }

  internal val `lambda$2061516903`:
      @Composable LazyItemScope.() -> Unit = @Composable {
    // Begin Typing to Search TextView
    SearchPageComposables.BeginTypingToSearch(modifier = Modifier.fillParentMaxSize())
  }

  internal val `lambda$-743672286`:
      @Composable LazyItemScope.() -> Unit = @Composable {
    // Begin Typing to Search TextView
    SearchPageComposables.BeginTypingToSearch(modifier = Modifier.fillParentMaxSize())
  }
}
