/*
 * Contract exposing a PBX manager's phone, registry, started and account state, and startup.
 */
package com.solmero.pbx

import kotlinx.coroutines.flow.StateFlow

interface PbxManager {
    val phone: SipPhone
    val registry: PbxRegistry
    val isStarted: StateFlow<Boolean>

    fun startup(): Boolean
    val hasAccounts: StateFlow<Boolean>
}
