/*
 * Sealed set of three call choices, so a when over CallOption must cover C2c, Pbx and Voip; each
 * carries the loginId it runs under.
 */
package com.solmero.voip

import com.solmero.pbx.PbxLine
import com.solmero.ttandroid.entity.TCEntity
import com.solmero.ttandroid.pbx.model.PbxLineInfo

sealed interface CallOption {
    data class C2c(
        val userId: String,
        val orgId: String,
        val loginId: String,
    ) : CallOption

    data class Pbx(
        val pbxLineInfo: List<PbxLineInfo>,
        val callerProfiles: List<PbxLine>,
        val orgId: String,
        val loginId: String,
    ) : CallOption

    /**
     * Carries the entity itself and no orgId.
     */
    data class Voip(
        val isVideo: Boolean,
        val entity: TCEntity,
        val loginId: String,
    ) : CallOption
}
