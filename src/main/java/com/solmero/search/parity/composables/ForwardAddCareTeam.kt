/*
 * Exposes addCareTeam on the forward message view model as a function with no arguments, which a
 * caller can hold and run later.
 */
package com.solmero.search.parity.composables

import com.solmero.search.parity.viewmodel.ForwardMessageViewModel

// Bound reference to ForwardMessageViewModel.addCareTeam.
internal class ForwardAddCareTeam(private val receiver: ForwardMessageViewModel) : kotlin.jvm.functions.Function0<kotlin.Unit> {
    public open fun addCareTeam() {
        receiver.addCareTeam()
    }

    /**
     * Each call runs addCareTeam once, and repeated calls are not filtered out.
     */
    public override fun invoke() {
        addCareTeam()
    }
}
