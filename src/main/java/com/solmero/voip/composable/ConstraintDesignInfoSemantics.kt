/*
 * Semantics block that sets the receiver's designInfoProvider to the measurer, so the layout's
 * design information is reachable through semantics.
 */
package com.solmero.voip.composable

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class ConstraintDesignInfoSemantics(val measurer: Measurer2) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
