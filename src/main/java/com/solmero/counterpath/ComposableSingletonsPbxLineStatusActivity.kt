/*
 * Renders the no-lines placeholder as a lazy list item that fills the parent's width.
 */
package com.solmero.counterpath

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.solmero.counterpath.composable.PbxRegistrationComposables

@Composable
private fun LazyItemScope.noLinesItem() {
  PbxRegistrationComposables.NoLines(Modifier.fillParentMaxWidth())
}
