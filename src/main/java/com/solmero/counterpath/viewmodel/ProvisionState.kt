/*
 * Provisioning progress: either loading, or ready with PBX lines grouped by string key.
 */
package com.solmero.counterpath.viewmodel

import com.solmero.pbx.PbxLine

sealed interface ProvisionState {
    data object Loading: ProvisionState
    data class Ready(val lines: Map<String,Collection<PbxLine>>): ProvisionState
}
