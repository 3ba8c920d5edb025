/*
 * Attaches the measurer as the design-info provider in a semantics block, letting design tooling
 * query constraint layout details from it.
 */
package com.solmero.inbox.composables

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

internal class InboxRowConstraintLayoutDesign(
  private val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.setDesignInfoProvider(measurer)
    }

}
