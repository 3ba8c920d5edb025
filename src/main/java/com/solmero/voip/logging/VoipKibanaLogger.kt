/*
 * Turns VoIP call events into structured log lines and, for many of them, into VoIP metrics
 * reports. Every public helper goes through logEvent, which merges the session's call properties,
 * the event name and event-specific extras into one JSON object. That object is written to Timber
 * after a KIBANA_EVENT prefix. Helpers that take a Login also call sendVoipMetrics with a phase
 * string, and buildVoipDetails samples the session's live state, app lifecycle, audio route and
 * network quality into a VoipDetails for MetricsManager. The establishedCallIds set ties
 * logCallEstablishedOnce to callEnded, so the established event fires once per call local id until
 * callEnded clears it.
 */
package com.solmero.voip.logging

import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.solmero.network.model.request.metrics.VoipMetricsRequest
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.metrics.MetricsManager
import com.solmero.voip.presenter.CallSession
import com.solmero.voip.presenter.SipCallSession
import com.solmero.voip.states.CallType
import com.solmero.voip.states.ConferenceState
import com.solmero.voip.states.DisconnectReason
import com.solmero.voip.states.TwilioVideoSession
import org.json.JSONObject
import timber.log.Timber
import java.util.Collections
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Structured VoIP event logger. Each helper logs a JSON payload through [Timber] tagged
 * `KIBANA_EVENT` with call metadata, and some also report VoIP call metrics.
 */
object VoipKibanaLogger {

    /**
     * Any exception while reading the process lifecycle falls back to "unknown", the same label
     * used for INITIALIZED, so logging never throws from here.
     */
    private fun lifecycleStateName(): String = try {
        when (ProcessLifecycleOwner.get().lifecycle.currentState) {
            Lifecycle.State.RESUMED -> "active"  // App in foreground and visible
            Lifecycle.State.STARTED -> "foreground"  // App in foreground but not focused
            Lifecycle.State.CREATED -> "created"
            Lifecycle.State.INITIALIZED -> "unknown"
            Lifecycle.State.DESTROYED -> "destroyed"
        }
    } catch (_: Exception) {
        "unknown"
    }

    // Route values follow android.telecom.CallAudioState.ROUTE_* constants
    private fun audioRouteName(session: CallSession): String {
        // Only exact values in this table get a name; every other value, including other combined
        // route bits, maps to "unknown".
        when (session.callAudioState.value) {
            1 -> return "earpiece"
            8 -> return "speaker"
            5 -> return "wired_or_earpiece"
            4 -> return "wired_headset"
            2 -> return "bluetooth"
            else -> return "unknown"
        }
    }

    /**
     * Order matters: the base properties go in first, then the event name, then extras via putAll,
     * so an extras key that equals a base key such as "ts" or "event" replaces the base value.
     */
    private fun logEvent(event: String, session: CallSession?, extras: Map<String, Any?> = emptyMap()) {
        val payload = callProperties(session).toMutableMap().apply {
            put("event", event)
            putAll(extras)
        }
        val json = JSONObject()
        // JSONObject.put with a null value removes the key, so null fields such as a missing
        // group_id or is_front_camera are left out of the JSON rather than written as null.
        payload.forEach { (key, value) -> json.put(key, value) }
        Timber.i("KIBANA_EVENT %s", json.toString())
    }

    /**
     * With a null session only "ts" is set; participants_connected is added only when the session
     * is a TwilioVideoSession.
     */
    private fun callProperties(session: CallSession?): MutableMap<String, Any?> {
        val props = mutableMapOf<String, Any?>()
        session?.let {
            props["call_local_id"] = it.callInfo.localId
            props["call_type"] = it.callInfo.callType.name
            props["is_outgoing"] = it.callInfo.isOutgoing
            props["group_id"] = it.callInfo.groupId
            props["org_id"] = it.callInfo.orgId
            props["login_id"] = it.callInfo.loginId
            props["recipient_count"] = it.callInfo.recipientIds.size
            (it as? TwilioVideoSession)?.let { twilio ->
                props["participants_connected"] = twilio.callParticipants.connectedAndPendingUserCount
            }
        }
        props["ts"] = System.currentTimeMillis()
        return props
    }

    /**
     * Here context is a UI label string, not an Android Context; isVideo true gives selected_mode
     * "video", false gives "audio".
     */
    fun callOptionSelected(isVideo: Boolean, context: String, session: CallSession? = null) = logEvent(
        event =  "call_option_selected",
        session = session,
        extras = mapOf("selected_mode" to if (isVideo) "video" else "audio", "ui_context" to context)
    )

    /**
     * The call direction picks both the event name and the metrics phase: outgoing gives
     * call_initiated with "initiation", incoming gives incoming_call_received with "incoming".
     */
    fun callInitiated(session: CallSession, login: Login) =
        if(session.callInfo.isOutgoing) {
            logEvent("call_initiated", session)
            sendVoipMetrics(session, phase = "initiation", login = login)
        } else {
            logEvent("incoming_call_received", session)
            sendVoipMetrics(session, phase = "incoming", login = login)
        }

    fun incomingCallNotification(session: CallSession) = logEvent("incoming_call_notification", session)

    fun callRinging(session: CallSession, login: Login) {
        logEvent("call_ringing", session)
        sendVoipMetrics(session, phase = "ringing", login = login)
    }

    fun callEstablished(session: CallSession, isIncoming: Boolean) {
        logEvent(
            "call_established",
            session,
            extras = mapOf("answered_direction" to if (isIncoming) "inbound" else "outbound")
        )
    }

    fun callEnded(session: CallSession, reason: DisconnectReason, durationSec: Long, login: Login) {
        logEvent(
            "call_ended",
            session,
            extras = mapOf(
                "disconnect_reason" to reason.name,
                "duration_sec" to durationSec
            )
        )
        // Clearing the id here lets a later logCallEstablishedOnce with the same local id log
        // again.
        removeEstablishedCall(session)
        // Reasons map to phases, for example REMOTE_ERROR gives "failed"; any reason other than
        // timeout, the two errors or busy becomes "ended". duration_sec comes from the caller,
        // while the metrics duration is computed separately from establishedTime.
        val phase = when (reason) {
            DisconnectReason.LOCAL_TIMEOUT -> "timeout"
            DisconnectReason.LOCAL_ERROR,
            DisconnectReason.REMOTE_ERROR -> "failed"
            DisconnectReason.LOCAL_BUSY -> "busy"
            else -> "ended"
        }
        sendVoipMetrics(session, phase = phase, login = login, disconnectReason = reason)
    }

    fun callDeclined(session: CallSession, reason: DisconnectReason, login: Login) {
        logEvent(
            "call_declined",
            session,
            extras = mapOf("disconnect_reason" to reason.name)
        )
        sendVoipMetrics(session, phase = "declined", login = login, disconnectReason = reason)
    }

    fun lastParticipantCallEnded(session: CallSession, reason: DisconnectReason, login: Login) {
        logEvent(
            "last_participant_call_ended",
            session,
            extras = mapOf("disconnect_reason" to reason.name)
        )
        sendVoipMetrics(session, phase = "last_participant_ended", login = login, disconnectReason = reason)
    }

    fun muteToggled(session: CallSession, isMuted: Boolean, login: Login) {
        logEvent("mute_toggled", session, extras = mapOf("is_muted" to isMuted))
        sendVoipMetrics(session, phase = "state_change", login = login)
    }

    fun cameraToggled(session: CallSession, isEnabled: Boolean) =
        logEvent("camera_toggled", session, extras = mapOf("camera_enabled" to isEnabled))

    fun cameraSwitched(session: CallSession, isFront: Boolean?) =
        logEvent("camera_switched", session, extras = mapOf("is_front_camera" to isFront))

    fun audioRouteChanged(session: CallSession, route: Int, login: Login) {
        logEvent("audio_route_changed", session, mapOf("route" to route))
        sendVoipMetrics(session, "state_change", login=login)
    }

    fun messageButtonPressed(session: CallSession?) = logEvent("message_button_pressed", session)

    fun feedbackSubmitted(session: CallSession, rating: String) {
        logEvent("feedback_submitted", session, extras = mapOf("rating" to rating))
        // The phase embeds the rating, so rating "5" gives "feedback_5". The login comes from the
        // session, not from a parameter.
        sendVoipMetrics(session, phase = "feedback_$rating", login = session.login)
    }

    fun permissionAccepted(session: CallSession?, permission: String) =
        logEvent("permission_granted", session, mapOf("permission" to permission))

    fun permissionDenied(session: CallSession?, permission: String) =
        logEvent("permission_denied", session, mapOf("permission" to permission))

    fun participantsViewOpened(session: CallSession) =
        logEvent("participants_view_opened", session)

    fun addParticipantPressed(session: CallSession) =
        logEvent("add_participant_pressed", session)

    fun participantInviteSent(session: CallSession, targetUserId: String, login: Login) {
        logEvent(
            "participant_invite_sent",
            session,
            extras = mapOf("target_user_id" to targetUserId)
        )
        sendVoipMetrics(session, phase = "participant_invite", login = login)
    }

    fun participantAdded(session: CallSession, userId: String, isSelf: Boolean, login: Login) {
        logEvent(
            "participant_added",
            session,
            extras = mapOf("user_id" to userId, "is_self" to isSelf)
        )
        sendVoipMetrics(session, phase = "participant_change", login = login)
    }

    fun participantRemoved(
        session: CallSession,
        userId: String,
        reason: DisconnectReason,
        isSelf: Boolean,
        includeMetrics: Boolean = true, login: Login
    ) {
        logEvent(
            "participant_removed",
            session,
            extras = mapOf(
                "user_id" to userId,
                "is_self" to isSelf,
                "reason" to reason.name
            )
        )
        // With includeMetrics false only the log event is written and no metrics report is sent.
        if (includeMetrics)
            sendVoipMetrics(session, phase = "participant_change", login = login, disconnectReason = reason)
    }

    fun startConversationPressed(session: CallSession?) =
        logEvent("conversation_from_call_pressed", session)

    fun acceptButtonPressed(session: CallSession) =
        logEvent("accept_pressed", session)

    fun declineButtonPressed(session: CallSession) =
        logEvent("decline_pressed", session)

    fun logCallEstablishedOnce(session: CallSession, isIncoming: Boolean, login: Login) {
        val callId = session.callInfo.localId
        // add returns false when the id is already present, so repeated calls for one call log and
        // report "established" only once. On a concurrent set, only one racing thread sees true.
        if (establishedCallIds.add(callId)) {
            callEstablished(session, isIncoming)
            sendVoipMetrics(session, phase = "established", login = login, sendToMetrics = true)
        }
    }

    private fun removeEstablishedCall(session: CallSession) {
        establishedCallIds.remove(session.callInfo.localId)
    }

    /**
     * Entries stay until callEnded removes them; callDeclined and lastParticipantCallEnded leave
     * them in place.
     */
    private val establishedCallIds = Collections.newSetFromMap(java.util.concurrent.ConcurrentHashMap<String, Boolean>())

    private fun callStateName(session: CallSession): String =
        when (session.state.value) {
            is CallSession.State.NotConnected -> "not_connected"
            is CallSession.State.Connecting -> "connecting"
            is CallSession.State.Established -> "established"
            is CallSession.State.Ended -> "ended"
        }

    /**
     * For 3725 seconds, hours is 1, minutes is 62 % 60 = 2 and seconds is 5, giving "1:02:05". For
     * 125 seconds the result is "02:05". Locale.US keeps the digits ASCII.
     */
    private fun formatDuration(durationSec: Long): String {
        val hours = TimeUnit.SECONDS.toHours(durationSec)
        val minutes = TimeUnit.SECONDS.toMinutes(durationSec) % 60
        val seconds = durationSec % 60
        return if (hours > 0) {
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    private fun networkQualityLabel(session: CallSession): String {
        // Non-Twilio sessions, or a missing room or quality value, fall back to 0 and are labelled
        // "unknown".
        val value = (session as? TwilioVideoSession)?.webRoom?.networkQuality?.value ?: 0
        return when (value) {
            1 -> "very_poor"
            2 -> "poor"
            3 -> "fair"
            4 -> "good"
            5 -> "excellent"
            else -> "unknown"
        }
    }

    /**
     * A SIP session counts 1 while its conference is in the ADD state and 2 otherwise; any other
     * session type counts 1.
     */
    private fun getParticipantCount(session: CallSession): Int =
        when (session) {
            is TwilioVideoSession -> session.callParticipants.connectedAndPendingUserCount
            is SipCallSession -> if (session.conference.conferenceState.value == ConferenceState.ADD) 1 else 2
            else -> 1
        }

    /**
     * This prefers the first recipient that is not the local login id, then the first recipient of
     * any kind, then an empty string when the list is empty. For example, recipients [me, bob]
     * with loginId me gives bob.
     */
    private fun getRemoteRecipientId(session: CallSession): String =
        session.callInfo.recipientIds.firstOrNull { it != session.callInfo.loginId } ?: session.callInfo.recipientIds.firstOrNull() ?: ""

    
    private fun getPeerDisplayName(session: CallSession): String =
        when (session) {
            is TwilioVideoSession -> {
                // The fallback chain runs: first connected or pending user other than self, then
                // group id, then first non-self recipient, then caller id, then "unknown".
                session.callParticipants.users.value.keys.firstOrNull { it != session.callInfo.loginId }
                    ?: session.callInfo.groupId
                    ?: session.callInfo.recipientIds.firstOrNull { it != session.callInfo.loginId }
                    ?: session.callInfo.callerId
                    ?: "unknown"
            }
            is SipCallSession ->
                session.callInfo.displayName
                    ?: session.callInfo.callerId
                    ?: "unknown"
            else ->
                session.callInfo.recipientIds.firstOrNull { it != session.callInfo.loginId }
                    ?: "unknown"
        }

    /**
     * For SIP sessions the count is at most 2, so only a non-null groupId makes them a group call.
     */
    private fun isGroupCall(session: CallSession): Boolean =
        getParticipantCount(session) >= 3 || session.callInfo.groupId != null

    /**
     * Arguments are positional, so their order alone binds each value to a constructor parameter.
     * Reordering would silently swap same-typed values such as the repeated roomName and orgId.
     * Every helper here reads live session state, so values reflect the moment of the metrics
     * call.
     */
    private fun buildVoipDetails(
        session: CallSession,
        phase: String,
        disconnectReason: DisconnectReason?
    ) = VoipMetricsRequest.VoipDetails(
        session.callInfo.roomName,
        session.isMuted.value,
        session.callInfo.orgId,
        session.callAudioState.value == 8,
        isGroupCall(session),
        disconnectReason?.name,
        callStateName(session),
        session.callInfo.callType.name.lowercase(Locale.ROOT),
        session.isIncoming,
        session.callInfo.callType == CallType.VOIP_VIDEO,
        formatDuration(getElapsedSeconds(session)),
        getParticipantCount(session),
        lifecycleStateName(),
        audioRouteName(session),
        session.callInfo.orgId,
        getPeerDisplayName(session),
        session.callInfo.roomName,
        session.callInfo.roomName,
        networkQualityLabel(session),
        session.callInfo.callerId,
        getRemoteRecipientId(session),
        phase,
        disconnectReason?.name,
        session.callAudioState.value.toString(),
        Build.VERSION.SDK_INT
    )

    /**
     * The details are built even when sendToMetrics is false; every caller in this object uses the
     * default of true.
     */
    fun sendVoipMetrics(session: CallSession, phase: String, login: Login, disconnectReason: DisconnectReason? = null, sendToMetrics: Boolean = true) {
        val voipDetails = buildVoipDetails(session, phase, disconnectReason)

        if (sendToMetrics) {
            MetricsManager.sendVoipMetrics(
                login,
                voipDetails
            )
        }
    }
    /**
     * The result is milliseconds from establishedTime to now, integer-divided by 1000, so 90500 ms
     * gives 90. A session that was never established gives 0.
     */
    private fun getElapsedSeconds(session: CallSession): Long {
        val startTime = session.establishedTime
        return if (startTime != null) {
            (System.currentTimeMillis() - startTime) / 1000
        } else {
            0
        }
    }
}
