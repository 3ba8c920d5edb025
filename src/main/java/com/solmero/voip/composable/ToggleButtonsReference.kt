/*
 * Lambda that calls toggleButtons on the view model each time it runs.
 */
package com.solmero.voip.composable

import com.solmero.voip.viewmodel.VoipCallViewModel

internal class ToggleButtonsReference(val receiver: VoipCallViewModel) : () -> Unit {
    override fun invoke() = receiver.toggleButtons()
}
