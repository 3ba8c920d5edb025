/*
 * Carries one VoIP call's description (people, org, direction, type and identifiers) as a
 * Parcelable. Each new instance gets a random UUID as localId unless one is passed in, and copy()
 * keeps the existing one.
 */
package com.solmero.voip

import android.os.Parcelable
import com.solmero.voip.states.CallType
import kotlinx.parcelize.Parcelize
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
@Parcelize
data class VoipCallInfo(
    var displayName: String?,
    val orgId: String,
    var recipientIds: Set<String>,
    @Deprecated("Use localId instead for all call tracking and tagging")
    var callId: String?,
    var isOutgoing: Boolean = false,
    var callType: CallType,
    val groupId: String?,
    val localId: String = Uuid.random().toString(),
    var roleIds: Map<String, Set<String>>?,
    var callerId: String?,
    val phoneNumber: String? = null,
    var featureService: String? = null,
    val loginId: String,
    val targetId: String? = null,
) : Parcelable {
    /**
     * Reads callId, so it changes whenever callId or roomName is set.
     */
    val remoteSip: String?
        get() = callId

    var roomName: String?
        get() = callId
        set(value) {
            // Writing roomName overwrites callId, and that also changes what remoteSip returns.
            callId = value
        }

    override fun toString(): String {
        // Prints displayName, callId, callerId and phoneNumber as a fixed mask instead of their
        // values, and prints every other field as it is.
        return "VoipCallInfo(displayName=██, orgId=$orgId, recipientIds=$recipientIds, callId=██, isOutgoing=$isOutgoing, callType=$callType, groupId=$groupId, localId=$localId, roleIds=$roleIds, callerId=██, phoneNumber=██, featureService=$featureService, loginId=$loginId, targetId=$targetId)"
    }
}
