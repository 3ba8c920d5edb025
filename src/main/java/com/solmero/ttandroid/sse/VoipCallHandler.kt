/*
 * Parses VoIP call signals, which arrive either as a JSON event or as an FCM data map, into
 * VoipCallData. Each result is published immediately on the "voip_call" pub-sub channel. Both
 * paths map the type string to VoipCallData.Type, choose a Moshi adapter for the matching payload
 * class and attach an optional reason. The JSON path throws on an unknown reason. The FCM path
 * instead logs and reports it, then publishes with no reason.
 */
package com.solmero.ttandroid.sse

import androidx.annotation.CheckResult
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.call.payload.AnswerPayload
import com.solmero.ttandroid.call.payload.CallStatePayload
import com.solmero.ttandroid.call.payload.EndCallPayload
import com.solmero.ttandroid.call.payload.StartCallPayload
import com.solmero.ttandroid.call.payload.VoipPayload
import com.solmero.ttandroid.http.models.adapter.JsonAdapterExtensions
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException

object VoipCallHandler {

    class VoipCallData(
        val roomName: String,
        val type: Type,
        val reason: Reason?,
        val payload: VoipPayload
    ) {
        /**
         * The constants are lowercase because valueOf matches the incoming string exactly, for
         * example "call_ended". Any other string throws IllegalArgumentException.
         */
        enum class Type {
            incoming_call, call_ended, call_answered, call_state
        }

        enum class Reason {
            failed, ended, remote_ended, declined, answered, unanswered
        }
    }

    /**
     * Map and JSON keys shared by the event and FCM paths.
     */
    const val TYPE = "type"
    const val REASON = "reason"
    const val PAYLOAD = "payload"

    private fun createPayloadAdapter(
        type: VoipCallData.Type,
        moshi: Moshi = TT.getInstance().httpManager.moshi
    ): JsonAdapter<out VoipPayload> {
        // The when covers every Type, so each type has exactly one payload class; for example,
        // incoming_call decodes into StartCallPayload.
        val adapter = when (type) {
            VoipCallData.Type.incoming_call -> moshi.adapter(StartCallPayload::class.java)
            VoipCallData.Type.call_ended -> moshi.adapter(EndCallPayload::class.java)
            VoipCallData.Type.call_answered -> moshi.adapter(AnswerPayload::class.java)
            VoipCallData.Type.call_state -> moshi.adapter(CallStatePayload::class.java)
        }
        return adapter
    }

    @JvmStatic
    @CheckResult
    @Throws(JSONException::class)
    fun handleEvent(eventData: JSONObject): Boolean {
        val roomName = eventData.getString("room_name")
        val type = VoipCallData.Type.valueOf(eventData.getString(TYPE))
        val reason = eventData.opt(REASON) as String?
        val parsedReason = reason?.let { VoipCallData.Reason.valueOf(it) }
        // A missing payload is decoded from an empty object. The result then depends on the
        // payload class accepting no fields, and a null result fails at the !! below.
        val payloadJson = eventData.optJSONObject("payload") ?: JSONObject()
        val payloadAdapter = createPayloadAdapter(type)
        val payload: VoipPayload = with(JsonAdapterExtensions) {
            payloadAdapter.fromJsonObject(payloadJson)
        }!!
        TT.getInstance().ttPubSub.publishEvent(
            "voip_call",
            VoipCallData(
                roomName, type, parsedReason, payload
            )
        )
        return true
    }

    @JvmStatic
    @Throws(IOException::class)
    fun handleFcmEvent(bundle: Map<String, String>): Boolean {
        val roomName = bundle["room_name"]
        val type = bundle[TYPE]
        // Without a room name and a type, nothing is parsed and false is returned. A type that is
        // present but unknown still throws from valueOf.
        if (!roomName.isNullOrEmpty() && !type.isNullOrEmpty()) {
            val eventType = VoipCallData.Type.valueOf(type)
            val reason = bundle[REASON]
            // runCatching turns a bad reason into a failed Result, so getOrNull later yields null
            // instead of aborting the call event.
            val parsedReason: Result<VoipCallData.Reason?>? =
                reason?.let { runCatching { VoipCallData.Reason.valueOf(it) } }
            parsedReason?.onFailure {
                Timber.e(it, "Couldn't parse reason")
                NonFatalErrorReporter.reportException(it)
            }
            val payload = bundle[PAYLOAD]
            val payloadAdapter = createPayloadAdapter(eventType)
            // The payload is required here: a missing key fails at payload!!. The string is parsed
            // as JSON, which can throw IOException.
            val voipPayload: VoipPayload = payloadAdapter.fromJson(payload!!)!!
            TT.getInstance().ttPubSub.publishEvent(
                "voip_call",
                VoipCallData(
                    roomName,
                    eventType,
                    parsedReason?.getOrNull(),
                    voipPayload,
                )
            )
            return true
        } else {
            return false
        }
    }
}
