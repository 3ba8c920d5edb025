/*
 * A no-op terminal collector: collecting into it just runs the upstream flow.
 */
package com.solmero.voip.presenter

import kotlinx.coroutines.flow.FlowCollector

/**
 * Discards all [Unit] emissions.
 */
internal object UnitCollector : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
    }
}
