/*
 * Asks the session's call manager to join the call with the given id and returns its result
 * unchanged.
 */
package com.solmero.voip.states

internal class JoinVoipCallCoroutine(private val session: TwilioVideoSession, private val callId: String) {
    suspend operator fun invoke() = session.login.callManager.joinVoipCall(callId = callId)
}
