/*
 * Dialer states, where Ready holds the available lines and the selected one.
 */
package com.solmero.counterpath.viewmodel

import com.solmero.pbx.PbxLine

sealed interface PbxDialState {
    data object Loading : PbxDialState
    data object NoLines : PbxDialState

    data class Ready(
        val lines: List<PbxLine>,
        val selectedProfile: PbxLine
    ) : PbxDialState
}
