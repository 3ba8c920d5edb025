/*
 * Reads and writes AnswerVoipCallRequest as JSON through Moshi. fromJson records in a bit mask
 * whether the one defaulted field was present. When "reason" was read, it calls the primary
 * constructor directly; otherwise it reflects on the Kotlin defaults constructor so that reason
 * takes its declared default. call_id and payload stay required, and a JSON null for any of the
 * three fields fails the read.
 */
package com.solmero.ttandroid.http.models.request.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.ttandroid.call.payload.AnswerPayload
import com.solmero.ttandroid.sse.VoipCallHandler
import java.lang.reflect.Constructor

class AnswerVoipCallRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswerVoipCallRequest>() {
    @Volatile
    private var constructorRef: Constructor<AnswerVoipCallRequest>? = null

    /**
     * Index order is 0 for "reason", 1 for "call_id" and 2 for "payload", matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reason", "call_id", "payload")

    private val reasonAdapter: JsonAdapter<VoipCallHandler.VoipCallData.Reason> =
            moshi.adapter<VoipCallHandler.VoipCallData.Reason>(VoipCallHandler.VoipCallData.Reason::class.java, emptySet(),
            "reason")

    private val callIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "callId")

    private val payloadAdapter: JsonAdapter<AnswerPayload> =
            moshi.adapter<AnswerPayload>(AnswerPayload::class.java, emptySet(), "payload")

    override fun toString(): String {
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("AnswerVoipCallRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AnswerVoipCallRequest {
        // Bit 0 is cleared once "reason" has been read
        var mask0 = -1
        var reason: VoipCallHandler.VoipCallData.Reason? = null
        var callId: String? = null
        var payload: AnswerPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reason = reasonAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("reason", "reason", reader)
                    // 1.inv() has every bit set except bit 0, so mask0 goes from -1 to -2.
                    mask0 = mask0 and 1.inv()
                }
                1 -> callId = callIdAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("callId", "call_id", reader)
                2 -> payload = payloadAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -2 means the only defaulted parameter was supplied, so reason is non-null
        // here and the cast holds.
        if (mask0 == -2) {
            return AnswerVoipCallRequest(
                reason = reason as VoipCallHandler.VoipCallData.Reason,
                callId = callId ?: throw Util.missingProperty("callId", "call_id", reader),
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
            )
        }
        // Missing "reason": go through the defaults constructor so the declared default applies
        val localConstructor: Constructor<AnswerVoipCallRequest> = this.constructorRef
                ?: AnswerVoipCallRequest::class.java.getDeclaredConstructor(
                        VoipCallHandler.VoipCallData.Reason::class.java, String::class.java,
                        AnswerPayload::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the defaults constructor's layout: the three fields, then the mask,
        // whose set bit 0 makes Kotlin replace the null reason with answered, then null for the
        // marker parameter. For example, {"call_id":"c1","payload":{...}} leaves mask0 at -1 and
        // yields reason answered.
        return localConstructor.newInstance(
            reason,
            callId ?: throw Util.missingProperty("callId", "call_id", reader),
            payload ?: throw Util.missingProperty("payload", "payload", reader),
            mask0,
            null
        )
    }

    /**
     * Writes reason on every call, even when it equals the default, so the output always carries
     * all three keys; a null request throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AnswerVoipCallRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason")
        reasonAdapter.toJson(writer, value.reason)
        writer.name("call_id")
        callIdAdapter.toJson(writer, value.callId)
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
