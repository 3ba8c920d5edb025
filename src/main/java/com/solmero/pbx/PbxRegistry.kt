/*
 * Models a registry of PBX lines held in a state flow, with derived views such as the plain line
 * collection and the preferred nurse-call address. Registration states are tracked in a parallel
 * flow.
 */
package com.solmero.pbx

import com.solmero.network.model.response.pbx.SipAccountMetadata
import kotlinx.coroutines.flow.StateFlow

interface PbxRegistry {
    val accounts: StateFlow<Map<String, PbxLine>>

    val lines: Collection<PbxLine>
        get() = accounts.value.values

    /**
     * The sip address of the best-fitting line for nurse calls: a nurse call line first,
     * then a device, user or role line, otherwise the first line
     */
    @Suppress("LocalVariableName")
    val nurseCallDefaultAccount: String?
        get() {
            val lines = accounts.value.values
            // Returning early here means lines.first() at the end of the chain never throws.
            if (lines.isEmpty()) return null

            val NURSE_CALL = { it: PbxLine -> it.metadata.isNurseCall }
            val USER = { it: PbxLine -> it.metadata.type == SipAccountMetadata.Type.User }
            val DEVICE = { it: PbxLine -> it.metadata.type == SipAccountMetadata.Type.Device }
            val ROLE = { it: PbxLine -> it.metadata.type == SipAccountMetadata.Type.Role }

            // Each lookup runs only when the one before found nothing; for example, with both a
            // user line and a device line present, the device line's address wins.
            return lines.firstOrNull(NURSE_CALL)?.sipAddress
                ?: lines.firstOrNull(DEVICE)?.sipAddress
                ?: lines.firstOrNull(USER)?.sipAddress
                ?: lines.firstOrNull(ROLE)?.sipAddress
                ?: lines.first().sipAddress
        }


    val registrationStates: StateFlow<Map<String, LineRegistrationState>>

    fun setProvisions(sdkProvisions: Map<String, String>, strettoProvision: String?)
}
