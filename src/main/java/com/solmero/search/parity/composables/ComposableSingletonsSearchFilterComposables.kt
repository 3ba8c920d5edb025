/*
 * Holds one fixed composable lambda that draws SearchFilterComposables.SearchFilter with every
 * Type value both selected and selectable.
 */
package com.solmero.search.parity.composables

import androidx.compose.runtime.Composable
import com.solmero.ttandroid.search.parity.model.Type

/** Shared composable lambda rendering a sample filter for [SearchFilterComposables]. */
object ComposableSingletonsSearchFilterComposables {
  /**
   * The change callback drops its arguments, so the selection set never changes after a tap.
   */
  val lambda1: @Composable () -> Unit = {
    SearchFilterComposables.SearchFilter(
      selectedTypes = Type.entries.toSet(),
      selectableTypes = Type.entries.toTypedArray().toMutableSet(),
      onSelectionChange = { _, _ -> },
    )
  }
}
