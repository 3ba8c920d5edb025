/*
 * Exposes retrying a paging list as a function object that takes no arguments.
 */
package com.solmero.search.parity.composables

import androidx.paging.compose.LazyPagingItems

/**
 * Retries loading the given paging items.
 */
internal class RetryPagingCallback3(private val `receiver`: LazyPagingItems<*>) :
    Function0<Unit> {
  /**
   * Calls retry on every invocation and keeps no state.
   */
  override fun invoke() {
    receiver.retry()
  }
}
