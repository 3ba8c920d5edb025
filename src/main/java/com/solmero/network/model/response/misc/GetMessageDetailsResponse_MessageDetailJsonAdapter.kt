/*
 * Converts a message-detail JSON object to and from GetMessageDetailsResponse.MessageDetail using
 * Moshi's streaming reader and writer. The options table gives each of the 21 JSON keys an index.
 * fromJson dispatches on that index to one of five type adapters, which are built once from the
 * supplied Moshi and reused on every call. toJson writes the same keys back in the same order, so
 * its output can be read back by fromJson. Sixteen keys are required and fail when null or absent,
 * while five nullable string keys may be omitted.
 */
package com.solmero.network.model.response.misc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetMessageDetailsResponse_MessageDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetMessageDetailsResponse.MessageDetail>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the numbered
     * branches in fromJson. For example, "ttl" is seventh and lands in branch 6, so adding or
     * reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "message_id",
            "sender_token",
            "sender_organization",
            "recipient_token",
            "recipient_organization",
            "created_time",
            "ttl",
            "dor",
            "status",
            "priority",
            "sort_number",
            "attachment_name",
            "dnd_auto_forwarded_from",
            "dnd_auto_forwarded_to",
            "availability_dnd_auto_forwarded_to",
            "sub_type",
            "is_group",
            "escalation_exec_id",
            "attachments",
            "data",
            "sender_token_type",
        )

    /**
     * One adapter serves all nine required string keys, even though the label passed here names
     * only the first of them. Nullness is enforced by the callers, which throw on a null result.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "messageId",
        )

    /**
     * Bound to the primitive int class, so ttl, priority and sort_number must be JSON numbers that
     * fit in an Int. A fractional or out-of-range number makes the reader throw.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "ttl",
        )

    /**
     * Bound to the primitive boolean class and shared by dor and is_group.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "dor",
        )

    /**
     * Has the same String type as stringAdapter but is declared nullable. Its null result is
     * stored unchanged, so for the five optional keys a JSON null simply leaves the model property
     * null.
     */
    private val optionalStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "dndAutoForwardedFrom",
        )

    /**
     * Reads both attachments and data as JSON arrays of strings.
     */
    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "attachments",
        )

    /**
     * Reads one object in a single pass. Each local starts as null, meaning not seen, and the loop
     * fills in whatever keys it finds. Required values are checked only after the whole object is
     * consumed. A key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): GetMessageDetailsResponse.MessageDetail {
        reader.beginObject()

        var messageId: String? = null
        var senderId: String? = null
        var senderOrgId: String? = null
        var recipientId: String? = null
        var recipientOrgId: String? = null
        var createdTime: String? = null
        var ttl: Int? = null
        var dor: Boolean? = null
        var status: String? = null
        var priority: Int? = null
        var sortNumber: Int? = null
        var attachmentName: String? = null
        var dndAutoForwardedFrom: String? = null
        var dndAutoForwardedTo: String? = null
        var availabilityDndAutoForwardedTo: String? = null
        var subType: String? = null
        var isGroup: Boolean? = null
        var escalationExecId: String? = null
        var attachments: List<String>? = null
        var data: List<String>? = null
        var senderTokenType: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a key not in options. Skipping both the name and
                    // its whole value, even a nested object or array, keeps the reader aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null on a required key fails at once with unexpectedNull, naming both the
                // Kotlin property and the JSON key. An absent key is only caught later, by
                // missingProperty.
                0 ->
                    messageId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "messageId",
                        "message_id",
                        reader,
                    )

                1 ->
                    senderId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "senderId",
                        "sender_token",
                        reader,
                    )

                2 ->
                    senderOrgId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "senderOrgId",
                        "sender_organization",
                        reader,
                    )

                3 ->
                    recipientId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "recipientId",
                        "recipient_token",
                        reader,
                    )

                4 ->
                    recipientOrgId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "recipientOrgId",
                        "recipient_organization",
                        reader,
                    )

                5 ->
                    createdTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "createdTime",
                        "created_time",
                        reader,
                    )

                // Reads "ttl" as an Int; the same null rule applies to priority (branch 9) and
                // sort_number (branch 10).
                6 -> ttl = intAdapter.fromJson(reader) ?: throw unexpectedNull("ttl", "ttl", reader)

                7 -> dor = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("dor", "dor", reader)

                8 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status", "status", reader)

                9 -> priority = intAdapter.fromJson(reader) ?: throw unexpectedNull("priority", "priority", reader)

                10 -> sortNumber = intAdapter.fromJson(reader) ?: throw unexpectedNull("sortNumber", "sort_number", reader)

                11 ->
                    attachmentName = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "attachmentName",
                        "attachment_name",
                        reader,
                    )

                // For this optional key, an explicit null and a missing key end the same way:
                // dndAutoForwardedFrom stays null.
                12 -> dndAutoForwardedFrom = optionalStringAdapter.fromJson(reader)

                13 -> dndAutoForwardedTo = optionalStringAdapter.fromJson(reader)

                14 -> availabilityDndAutoForwardedTo = optionalStringAdapter.fromJson(reader)

                15 -> subType = optionalStringAdapter.fromJson(reader)

                // is_group is required even though the optional branches around it are not.
                16 -> isGroup = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isGroup", "is_group", reader)

                17 -> escalationExecId = optionalStringAdapter.fromJson(reader)

                18 ->
                    attachments = stringListAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "attachments",
                        "attachments",
                        reader,
                    )

                // Errors for this key report the property as "data_", while the model argument is
                // data.
                19 -> data = stringListAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)

                20 ->
                    senderTokenType = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "senderTokenType",
                        "sender_token_type",
                        reader,
                    )
            }
        }
        // Consumes the closing brace before the result is built, so a malformed object fails here
        // rather than after construction.
        reader.endObject()
        // Any required local still null here was never seen, so missingProperty throws. For
        // example, an object lacking "priority" passes the loop and fails at that argument.
        // Optional values pass through as they are.
        return GetMessageDetailsResponse.MessageDetail(
            messageId = messageId ?: throw missingProperty("messageId", "message_id", reader),
            senderId = senderId ?: throw missingProperty("senderId", "sender_token", reader),
            senderOrgId = senderOrgId ?: throw missingProperty("senderOrgId", "sender_organization", reader),
            recipientId =
                recipientId
                    ?: throw missingProperty(
                        "recipientId",
                        "recipient_token",
                        reader,
                    ),
            recipientOrgId =
                recipientOrgId
                    ?: throw missingProperty(
                        "recipientOrgId",
                        "recipient_organization",
                        reader,
                    ),
            createdTime = createdTime ?: throw missingProperty("createdTime", "created_time", reader),
            ttl = ttl ?: throw missingProperty("ttl", "ttl", reader),
            dor = dor ?: throw missingProperty("dor", "dor", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            priority = priority ?: throw missingProperty("priority", "priority", reader),
            sortNumber = sortNumber ?: throw missingProperty("sortNumber", "sort_number", reader),
            attachmentName = attachmentName ?: throw missingProperty("attachmentName", "attachment_name", reader),
            dndAutoForwardedFrom = dndAutoForwardedFrom,
            dndAutoForwardedTo = dndAutoForwardedTo,
            availabilityDndAutoForwardedTo = availabilityDndAutoForwardedTo,
            subType = subType,
            isGroup = isGroup ?: throw missingProperty("isGroup", "is_group", reader),
            escalationExecId = escalationExecId,
            attachments = attachments ?: throw missingProperty("attachments", "attachments", reader),
            data = data ?: throw missingProperty("data_", "data", reader),
            senderTokenType =
                senderTokenType
                    ?: throw missingProperty(
                        "senderTokenType",
                        "sender_token_type",
                        reader,
                    ),
        )
    }

    /**
     * Writes all 21 keys in the same order as options, using the same adapter for each key as
     * fromJson does.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: GetMessageDetailsResponse.MessageDetail?,
    ) {
        // Only a non-null model is written; a null must be handled by a nullSafe() wrapper before
        // it reaches this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.messageId)
        writer.name("sender_token")
        stringAdapter.toJson(writer, value_.senderId)
        writer.name("sender_organization")
        stringAdapter.toJson(writer, value_.senderOrgId)
        writer.name("recipient_token")
        stringAdapter.toJson(writer, value_.recipientId)
        writer.name("recipient_organization")
        stringAdapter.toJson(writer, value_.recipientOrgId)
        writer.name("created_time")
        stringAdapter.toJson(writer, value_.createdTime)
        writer.name("ttl")
        intAdapter.toJson(writer, value_.ttl)
        writer.name("dor")
        booleanAdapter.toJson(writer, value_.dor)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("sort_number")
        intAdapter.toJson(writer, value_.sortNumber)
        writer.name("attachment_name")
        stringAdapter.toJson(writer, value_.attachmentName)
        writer.name("dnd_auto_forwarded_from")
        // Optional values may be null. The writer then emits null, or drops the key entirely when
        // serializeNulls is off, which is JsonWriter's default.
        optionalStringAdapter.toJson(writer, value_.dndAutoForwardedFrom)
        writer.name("dnd_auto_forwarded_to")
        optionalStringAdapter.toJson(writer, value_.dndAutoForwardedTo)
        writer.name("availability_dnd_auto_forwarded_to")
        optionalStringAdapter.toJson(writer, value_.availabilityDndAutoForwardedTo)
        writer.name("sub_type")
        optionalStringAdapter.toJson(writer, value_.subType)
        writer.name("is_group")
        booleanAdapter.toJson(writer, value_.isGroup)
        writer.name("escalation_exec_id")
        optionalStringAdapter.toJson(writer, value_.escalationExecId)
        writer.name("attachments")
        stringListAdapter.toJson(writer, value_.attachments)
        writer.name("data")
        stringListAdapter.toJson(writer, value_.data)
        writer.name("sender_token_type")
        stringAdapter.toJson(writer, value_.senderTokenType)
        writer.endObject()
    }

    /**
     * Label shown when this adapter is printed, for example in logs or error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(GetMessageDetailsResponse.MessageDetail)"
}
