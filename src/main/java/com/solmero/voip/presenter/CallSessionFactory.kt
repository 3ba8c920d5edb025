/*
 * Chooses the session implementation from the call type. Both VoIP types get a TwilioVideoSession,
 * and both PBX types get a SipCallSession that also receives the PBX manager. The when has no else
 * branch, so any new call type must be mapped here.
 */
package com.solmero.voip.presenter

import com.solmero.pbx.PbxManager
import com.solmero.ttandroid.api.TT
import com.solmero.voip.VoipCallInfo
import com.solmero.voip.states.CallType
import com.solmero.voip.states.TwilioVideoSession

object CallSessionFactory {
    fun createSession(
        callInfo: VoipCallInfo,
        tt: TT,
        pbxManager: PbxManager
    ): CallSession {
        return when (callInfo.callType) {
            CallType.VOIP_VIDEO,
            CallType.VOIP_AUDIO -> TwilioVideoSession(
                callInfo = callInfo,
                tt = tt
            )
            CallType.PBX_NURSE_CALL,
            CallType.PBX -> SipCallSession(
                callInfo = callInfo,
                pbxManager = pbxManager,
                tt = tt
            )
        }
    }
}
