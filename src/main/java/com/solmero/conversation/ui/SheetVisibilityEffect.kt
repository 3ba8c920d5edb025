/*
 * Suspends while the sheet is shown or hidden, matching what isSheetOpen reports for
 * sheetOpenState.
 */
package com.solmero.conversation.ui

import androidx.compose.material3.SheetState
import androidx.compose.runtime.State

suspend fun SheetVisibilityEffect(sheetState: SheetState, sheetOpenState: State<Boolean>) {
  if (isSheetOpen(sheetOpenState)) {
    sheetState.show()
  } else {
    sheetState.hide()
  }
}
