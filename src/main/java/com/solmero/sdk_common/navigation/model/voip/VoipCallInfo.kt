/*
 * Describes a VoIP call (recipients, caller, org, CallType, roles) and carries it between Android
 * components as a Parcelable. writeToParcel and CREATOR walk the fields in identical order.
 * Collections are written as a count followed by their elements, and the nullable roleIds map is
 * guarded by a presence flag.
 */
package com.solmero.sdk_common.navigation.model.voip

import android.os.Parcel
import android.os.Parcelable
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

data class VoipCallInfo @OptIn(ExperimentalUuidApi::class) constructor(
    var displayName: String?,
    val orgId: String,
    var recipientIds: MutableSet<String>,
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
    val targetId: String? = null
) :
    Parcelable {
    /**
     * remoteSip and roomName are views of callId: reading either returns callId, and setting
     * roomName overwrites callId, so the three always agree.
     */
    val remoteSip: String?
        get() = callId
    var roomName: String?
        get() = callId
        set(roomName) {
            this.callId = roomName
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayName)
        dest.writeString(orgId)
        dest.writeInt(recipientIds.size)
        recipientIds.forEach { dest.writeString(it) }
        dest.writeString(callId)
        dest.writeInt(if (isOutgoing) 1 else 0)
        // CallType writes its own fields inline here, so CallType.CREATOR must consume exactly
        // those before groupId is read.
        callType.writeToParcel(dest, flags)
        dest.writeString(groupId)
        // localId is always parceled, so an unparceled copy keeps the sender's id instead of the
        // fresh random UUID the constructor would default to.
        dest.writeString(localId)
        // A flag of 0 means null. Otherwise the flag is 1, followed by the entry count, then each
        // key, its set size and its values; for example {r1: {x}} becomes 1, 1, r1, 1, x.
        if (roleIds == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(roleIds!!.size)
            roleIds!!.forEach { entry ->
                dest.writeString(entry.key)
                dest.writeInt(entry.value.size)
                entry.value.forEach { dest.writeString(it) }
            }
        }
        dest.writeString(callerId)
        dest.writeString(phoneNumber)
        dest.writeString(featureService)
        dest.writeString(loginId)
        dest.writeString(targetId)
    }

    // Personal and call identifying fields are masked so they never show up in logs
    override fun toString(): String {
        return "VoipCallInfo(displayName=\u2588\u2588, orgId=$orgId, recipientIds=$recipientIds, " +
            "callId=\u2588\u2588, isOutgoing=$isOutgoing, callType=$callType, groupId=$groupId, " +
            "localId=$localId, roleIds=$roleIds, callerId=\u2588\u2588, phoneNumber=\u2588\u2588, " +
            "featureService=$featureService, loginId=$loginId, targetId=$targetId)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VoipCallInfo> {
            override fun createFromParcel(parcel: Parcel): VoipCallInfo {
                return VoipCallInfo(
                    displayName = parcel.readString(),
                    orgId = parcel.readString()!!,
                    recipientIds = generateSequence {
                        // Named arguments run in written order, and take calls readInt before the
                        // lazy sequence pulls any string. The count is therefore read ahead of the
                        // ids, matching writeToParcel.
                        parcel.readString()
                    }.take(parcel.readInt()).mapTo(mutableSetOf()) { it },
                    callId = parcel.readString(),
                    isOutgoing = parcel.readInt() != 0,
                    callType = CallType.CREATOR.createFromParcel(parcel),
                    groupId = parcel.readString(),
                    localId = parcel.readString()!!,
                    roleIds = if (parcel.readInt() == 0) null else
                        generateSequence {
                            // The outer take reads the entry count first. Each entry then reads
                            // its key, and the inner take reads that key's set size before its
                            // values, mirroring the nested layout written above.
                            parcel.readString()?.let { key ->
                                key to generateSequence {
                                    parcel.readString()
                                }.take(parcel.readInt()).mapTo(mutableSetOf()) { it }
                            }
                        }.take(parcel.readInt()).toMap(mutableMapOf()),
                    callerId = parcel.readString(),
                    phoneNumber = parcel.readString(),
                    featureService = parcel.readString(),
                    loginId = parcel.readString()!!,
                    targetId = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VoipCallInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
