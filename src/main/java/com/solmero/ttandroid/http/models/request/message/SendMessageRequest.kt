/*
 * Holds one outgoing message and can send it in two forms. The first is a JSON object, through
 * Moshi's generated adapter or kotlinx serialization. The second is a list of multipart form
 * parts. Either constructor fills the fields: one takes values directly and the other copies them
 * from a Message. toParts then reads the stored fields without changing them, so an instance can
 * be reused. The companion's constants give the same key to each JSON property and its matching
 * form field.
 */
package com.solmero.ttandroid.http.models.request.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.adapter.BooleanStringAdapter
import com.solmero.network.model.adapter.KotlinxJsonArrayAdapter
import com.solmero.network.model.serializer.BooleanAsStringSerializer
import com.solmero.ttandroid.Message
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@JsonClass(generateAdapter = true)
@Serializable
class SendMessageRequest constructor(
    @SerialName(BODY)
    @Json(name = BODY)
    val body: String,
    @SerialName(RECIPIENT)
    @Json(name = RECIPIENT)
    val recipientId: String,
    @SerialName(RECIPIENT_ORGANIZATION)
    @Json(name = RECIPIENT_ORGANIZATION)
    val recipientOrgId: String,
    @SerialName(SENDER_ORGANIZATION)
    @Json(name = SENDER_ORGANIZATION)
    val senderOrgId: String,
    @SerialName(PRIORITY)
    @Json(name = PRIORITY)
    val priority: Int,
    @SerialName(TTL)
    @Json(name = TTL)
    val ttl: Long,
    @SerialName(DOR)
    @Json(name = DOR)
    @BooleanStringAdapter.BooleanString @Serializable(with = BooleanAsStringSerializer::class)
    val dor: Boolean,
    @SerialName(DATA)
    @Json(name = DATA)
    val data: JsonArray?,
    @SerialName(ESCALATE)
    @Json(name = ESCALATE)
    val escalate: Boolean
) {
    /**
     * The data array is taken from the "data" key of the message's metadata JSON. It stays null
     * when there is no metadata or that key holds no array. escalate is true whenever an
     * escalation execution is present, whatever its contents.
     */
    constructor(message: Message) : this(
        message.getBody(),
        message.getRecipientId(),
        message.getRecipientOrgId(),
        message.getSenderOrgId(),
        message.getPriority(),
        message.getTtl(),
        message.isDor(),
        message.getMessageMetadataJson()?.optJSONArray("data")?.let {
            with(KotlinxJsonArrayAdapter) { it.toJsonArray() }
        },
        message.getEscalationExecution() != null
    )

    fun toParts(): List<MultipartBody.Part> {
        val parts: MutableList<MultipartBody.Part> = ArrayList()

        // Each scalar part has a null filename, so it goes as a plain form field rather than a
        // file. Numbers and booleans are sent as their toString, so priority 2 sends "2" and dor
        // true sends "true".
        val bodyPart = MultipartBody.Part.createFormData(BODY, null, body.toRequestBody(MEDIA_TYPE_TEXT))
        parts.add(bodyPart)

        val recipientIdPart =
            MultipartBody.Part.createFormData(RECIPIENT, null, recipientId.toRequestBody(MEDIA_TYPE_TEXT))
        parts.add(recipientIdPart)

        val recipientOrgIdPart =
            MultipartBody.Part.createFormData(
                RECIPIENT_ORGANIZATION,
                null,
                recipientOrgId.toRequestBody(MEDIA_TYPE_TEXT)
            )
        parts.add(recipientOrgIdPart)

        val senderOrgIdPart =
            MultipartBody.Part.createFormData(
                SENDER_ORGANIZATION,
                null,
                senderOrgId.toRequestBody(MEDIA_TYPE_TEXT)
            )
        parts.add(senderOrgIdPart)

        val priorityPart =
            MultipartBody.Part.createFormData(PRIORITY, null, priority.toString().toRequestBody(MEDIA_TYPE_TEXT))
        parts.add(priorityPart)

        val ttlPart = MultipartBody.Part.createFormData(TTL, null, ttl.toString().toRequestBody(MEDIA_TYPE_TEXT))
        parts.add(ttlPart)

        val dorPart = MultipartBody.Part.createFormData(DOR, null, dor.toString().toRequestBody(MEDIA_TYPE_TEXT))
        parts.add(dorPart)

        val escalatePart =
            MultipartBody.Part.createFormData(ESCALATE, null, escalate.toString().toRequestBody(MEDIA_TYPE_TEXT))
        parts.add(escalatePart)

        // Each data entry becomes its own JSON part tagged with its namespace header.
        if (data != null) {
            // Each entry is read back as a JSON object that must have string "payload" and
            // "namespace" values. If one is missing or not a string, a JSONException is thrown and
            // no parts are returned at all.
            val array = with(KotlinxJsonArrayAdapter) { data.toJSONArray() }
            for (i in 0 until array.length()) {
                val obj = array.getJSONObject(i)
                val payload = obj.getString("payload")
                val namespace = obj.getString("namespace")
                val body = payload.toRequestBody(MEDIA_TYPE_JSON)
                // The headers are built by hand so the part can carry tt-x-namespace next to its
                // Content-Disposition. Every data part shares the field name "data", so the
                // receiver gets repeated fields in array order.
                val dataPart = MultipartBody.Part.create(
                    mapOf(
                        "tt-x-namespace" to namespace,
                        "Content-Disposition" to "form-data; name=$DATA"
                    ).toHeaders(), body
                )
                parts.add(dataPart)
            }
        }

        // Parts come out in a fixed order: body, recipient, recipient organization, sender
        // organization, priority, ttl, dor, escalate, then any data parts.
        return parts
    }

    private companion object {
        /**
         * The charset in these media types sets how the string bodies are encoded into bytes.
         */
        private val MEDIA_TYPE_TEXT = "text/plain; charset=UTF-8".toMediaTypeOrNull()
        private val MEDIA_TYPE_JSON = "application/json; charset=UTF-8".toMediaTypeOrNull()

        /**
         * These names are used both as JSON keys and as multipart field names, so changing one
         * changes both formats.
         */
        @Deprecated("")
        const val BODY = "body"

        @Deprecated("")
        const val RECIPIENT = "recipient"

        @Deprecated("")
        const val RECIPIENT_ORGANIZATION = "recipient_organization"

        @Deprecated("")
        const val SENDER_ORGANIZATION = "sender_organization"

        @Deprecated("")
        const val PRIORITY = "priority"

        @Deprecated("")
        const val TTL = "ttl"

        @Deprecated("")
        const val DOR = "dor"

        @Deprecated("")
        const val DATA = "data"

        @Deprecated("")
        const val ESCALATE = "escalate"
    }
}
