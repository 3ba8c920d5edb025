/*
 * Turns call log entries and PBX call results into display text and type checks for the call log.
 * getCallStatusText is the main path: it uses isMissedCall and isOutgoingCall to pick a status
 * string, picks the party to show, and joins the status, a label from getCallTypeLabel and a
 * formatted timestamp. getPbxCallType works the other way, mapping a finished PBX call to the
 * CallLogEntry.Type that isPbxCall, isNurseCall and isMissedCall later test. No member holds
 * state.
 */
package com.solmero.utils

import android.content.Context
import android.content.res.Resources
import com.solmero.R
import com.solmero.pbx.SipUtils
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.PBXCallEntity
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.calllog.CallLogEntry
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.voip.states.CallType
import com.solmero.voip.states.DisconnectReason

object CallLogUtils {
    /**
     * Checks run in order: VoIP types get the video or call string by isVideo, PBX and nurse types
     * get the call string, and every other type, such as missed_proxy_call, gets the mobile
     * string.
     */
    private fun getCallTypeLabel(context: Context, callLogEntry: CallLogEntry) : String {
        return when {
            isEndedVoipCall(callLogEntry) -> {
                context.getString(if (callLogEntry.isVideo) R.string.video else com.solmero.utils.ui.R.string.call)
            }
            isPbxCall(callLogEntry) -> {
                context.getString(com.solmero.utils.ui.R.string.call)
            }
            isNurseCall(callLogEntry) -> {
                context.getString(com.solmero.utils.ui.R.string.call)
            }
            else -> {
                context.getString(R.string.mobile)
            }
        }
    }

    private fun isEndedVoipCall(callLogEntry: CallLogEntry) : Boolean {
        return when (callLogEntry.type) {
            CallLogEntry.Type.missed_voip_call, CallLogEntry.Type.ended_voip_call -> true
            else -> false
        }
    }

    fun getCallDurationString(resources: Resources, isOutgoingCall: Boolean, isMissedCall: Boolean, durationSeconds: Int): String? {
        return when {
            // Returns null only for an incoming missed call; an outgoing call keeps its duration
            // even when missed, so outgoing, missed and 75 seconds still yields a duration string.
            isOutgoingCall || !isMissedCall -> TTUtilsForTimes.getDetailedCallDuration(resources, durationSeconds)
            else -> null
        }
    }

    fun getCallStatusText(context: Context, callLogEntry: CallLogEntry, userId: String): String {
        val isMissedCall = isMissedCall(callLogEntry)
        val isOutgoingCall = isOutgoingCall(callLogEntry, userId)
        // When the current user is the target, the caller is the other party; otherwise the target
        // is shown.
        val target = if ((callLogEntry.target as? User)?.id == userId) {
            callLogEntry.caller
        } else {
            callLogEntry.target
        }

        // Outgoing is tested before missed, so an outgoing entry with a missed type still reads as
        // outgoing.
        val callStatus = when {
            isOutgoingCall -> R.string.outgoing
            isMissedCall -> R.string.missed
            else -> R.string.incoming
        }.let {
            // Only a call that was not missed can switch to the group string, and only when the
            // other party is a Group that is not a role and for which PatientUtils.isPatientP2p is
            // false.
            if (!isMissedCall && target is Group && !target.isTypeRole && PatientUtils.isPatientP2p(target as RosterEntry).not()) {
                R.string.group
            } else {
                it
            }
        }

        // The result always has three parts in this order: status, type label, then the timestamp.
        val timeLabel = context.getString(com.solmero.utils.ui.R.string.join_string_space_string,
            context.getString(callStatus),
            getCallTypeLabel(context, callLogEntry)
        )
        return context.getString(com.solmero.utils.ui.R.string.join_string_space_string,
            timeLabel,
            TTUtilsForTimes.getFormattedDateOrTime(context, callLogEntry.timestamp, true)
        )
    }

    /**
     * Only an incoming call whose target is not a Group shows the caller side; outgoing calls and
     * incoming group calls show the target with proxyTarget.
     */
    fun getCallTargetPair(isOutgoingCall: Boolean, caller: BaseEntity, target: BaseEntity, proxyCaller: Role?, proxyTarget: Role?): Pair<Role?, BaseEntity> {
        return when {
            isOutgoingCall -> { Pair(proxyTarget, target) }
            else -> {
                if (target is Group) {
                    Pair(proxyTarget, target)
                } else {
                    // Incoming single user call: show the caller details.
                    Pair(proxyCaller, caller)
                }
            }
        }
    }

    fun getFormattedPbxDisplayNameAndNumber(context: Context, displayName: String, address: String): String {
        // A null username becomes an empty string, so the blank checks below treat it as a missing
        // number.
        val number = SipUtils.getUsernameFromSipAddress(address) ?: ""
        // If both parts are set, they are joined with the dash string, and a name alone is
        // returned as is; otherwise the number is returned, which is empty when both are blank.
        return when {
            displayName.isNotBlank() && number.isNotBlank() -> {
                context.getString(com.solmero.utils.ui.R.string.join_string_dash_string, displayName, number)
            }
            displayName.isNotBlank() -> {
                displayName
            }
            else -> {
                number
            }
        }
    }

    /**
     * Picks the target for outgoing calls and the caller for incoming ones, then returns null when
     * that side is not a PBXCallEntity.
     */
    fun getPbxCallTarget(isOutgoingCall: Boolean, caller: BaseEntity, target: BaseEntity): PBXCallEntity? {
        return when {
            isOutgoingCall -> { target }
            else -> { caller }
        } as? PBXCallEntity
    }

    fun getPbxCallType(duration: Long, disconnectReason: Int, callType: CallType): CallLogEntry.Type {
        // Only a zero duration can give a missed or declined type; any nonzero duration counts as
        // answered. For example, 0 seconds with REMOTE_ENDED on a nurse call gives
        // missed_nurse_call, and 0 seconds with LOCAL_BUSY on another call type gives
        // declined_pbx_call.
        if (duration == 0L) {
            when (disconnectReason) {
                DisconnectReason.REMOTE_ENDED -> {
                    return when (callType) {
                        CallType.PBX_NURSE_CALL -> { CallLogEntry.Type.missed_nurse_call }
                        else -> { CallLogEntry.Type.missed_pbx_call }
                    }
                }
                DisconnectReason.REMOTE_DECLINED, DisconnectReason.LOCAL_BUSY, DisconnectReason.LOCAL_REJECTED -> {
                    return when (callType) {
                        CallType.PBX_NURSE_CALL -> { CallLogEntry.Type.declined_nurse_call }
                        else -> { CallLogEntry.Type.declined_pbx_call }
                    }
                }
                else -> { /* Do nothing, go to the answered return statement */ }
            }
        }
        return when (callType) {
            CallType.PBX_NURSE_CALL -> { CallLogEntry.Type.answered_nurse_call }
            else -> { CallLogEntry.Type.answered_pbx_call }
        }
    }

    /**
     * Nurse misses and declined types are not in this set, so they return false.
     */
    fun isMissedCall(callLogEntry: CallLogEntry): Boolean {
        return when (callLogEntry.type) {
            CallLogEntry.Type.missed_proxy_call, CallLogEntry.Type.missed_voip_call, CallLogEntry.Type.missed_pbx_call -> true
            else -> false
        }
    }

    fun isNurseCall(callLogEntry: CallLogEntry): Boolean {
        return callLogEntry.type == CallLogEntry.Type.answered_nurse_call ||
                callLogEntry.type == CallLogEntry.Type.missed_nurse_call ||
                callLogEntry.type == CallLogEntry.Type.declined_nurse_call
    }

    /**
     * Either an outgoing direction or the caller being a User with this id is enough.
     */
    fun isOutgoingCall(callLogEntry: CallLogEntry, userId: String): Boolean {
        return callLogEntry.direction == CallLogEntry.Direction.outgoing
            || ((callLogEntry.caller as? User)?.id == userId)
    }

    fun isPbxCall(callLogEntry: CallLogEntry): Boolean {
        return callLogEntry.type == CallLogEntry.Type.answered_pbx_call ||
                callLogEntry.type == CallLogEntry.Type.missed_pbx_call ||
                callLogEntry.type == CallLogEntry.Type.declined_pbx_call
    }
}
