/*
 * Holds the single PbxManager in a state flow; pbxManager throws until setInstance has run.
 */
package com.solmero.pbx

import kotlinx.coroutines.flow.MutableStateFlow

object PbxServiceProvider {
    val pbxManagerState = MutableStateFlow<PbxManager?>(null)
    val pbxManager get() = pbxManagerState.value!!
    fun setInstance(pbxManager: PbxManager) {
        pbxManagerState.value = pbxManager
    }
}
