/*
 * Converts StartCallPayload to and from a JSON object whose snake_case keys map to the Kotlin
 * properties, using Moshi adapters built once in the constructor. fromJson matches each key
 * against the options table, collects values into locals, and tracks in mask0 which defaulted
 * properties were seen. If all were seen it calls the primary constructor; if not, it calls
 * Kotlin's defaults constructor, which is found by reflection and cached in constructorRef. toJson
 * writes every property back under the same keys.
 */
package com.solmero.ttandroid.call.payload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.ttandroid.http.models.adapter.VoipDateAdapter
import java.lang.reflect.Constructor
import java.util.Objects

class StartCallPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartCallPayload>() {

    @Volatile
    private var constructorRef: Constructor<StartCallPayload>? = null

    /**
     * The position of each name here is the index that selectName returns, so this order must
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "org_id",
        "caller_id", "identity", "name", "recipient_token", "participants_tokens", "role_tokens",
        "role_id", "recipient_role_id", "call_id", "is_video", "date", "group_id", "network_type",
        "p_id", "pc_id", "connected_participants", "metadata"
    )

    /**
     * Used for the three required strings org_id, caller_id and identity. A JSON null still comes
     * back as null, and fromJson turns that into an error.
     */
    private val orgIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orgId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * Also used for connected_participants, which has the same Set<String> type.
     */
    private val recipientIdsAdapter: JsonAdapter<Set<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Set::class.java,
                String::class.java
            ), emptySet(), "recipientIds"
        )
    /**
     * Reads role_tokens as a map from a string to a set of strings.
     */
    private val userToRoleIdsAdapter: JsonAdapter<Map<String, Set<String>>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java,
                Types.newParameterizedType(Set::class.java, String::class.java)
            ),
            emptySet(), "userToRoleIds"
        )
    private val isVideoAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isVideo")
    /**
     * getFieldJsonQualifierAnnotations reads this annotation from the field by its name, so
     * renaming the field drops the VoipDate qualifier that changes how date is read and written.
     */
    @field:VoipDateAdapter.VoipDate
    private val longAtVoipDateAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            Types.getFieldJsonQualifierAnnotations(
                StartCallPayloadJsonAdapter::class.java, "longAtVoipDateAdapter"
            ),
            "date"
        )
    /**
     * Metadata values are untyped, so Moshi's default handling of plain JSON values applies.
     */
    private val metadataAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java, String::class.java,
                Any::class.java
            ), emptySet(), "metadata"
        )

    override fun toString(): String {
        return StringBuilder(38).run {
            append("GeneratedJsonAdapter(")
            append("StartCallPayload")
            append(')')
            toString()
        }
    }

    /**
     * Missing or null required keys raise errors. Unknown keys are skipped, and if a key repeats,
     * the last value wins.
     */
    override fun fromJson(reader: JsonReader): StartCallPayload {
        // Bits are cleared for each read property that has a default value in the constructor
        var mask0 = -1
        // Every local starts as null, so after the loop null means the key was absent or, for
        // nullable properties, present as JSON null.
        var orgId: String? = null
        var callerId: String? = null
        var identity: String? = null
        var name: String? = null
        var recipientId: String? = null
        var recipientIds: Set<String>? = null
        var userToRoleIds: Map<String, Set<String>>? = null
        var roleId: String? = null
        var recipientRoleId: String? = null
        var callId: String? = null
        var isVideo: Boolean? = null
        var date: Long? = null
        var groupId: String? = null
        var networkType: String? = null
        var patientId: String? = null
        var patientContactId: String? = null
        var connectedParticipants: Set<String>? = null
        var metadata: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name was not in options, so both the name and its value are consumed to
                    // keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                // The key is present but null, which is an error for a required property.
                0 -> orgId = orgIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orgId", "org_id", reader)
                1 -> callerId = orgIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("callerId", "caller_id", reader)
                2 -> identity = orgIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identity", "identity", reader)
                // This property has no default in the constructor, so no mask bit is cleared for
                // it.
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> recipientId = nullableStringAdapter.fromJson(reader)
                5 -> recipientIds = recipientIdsAdapter.fromJson(reader)
                6 -> userToRoleIds = userToRoleIdsAdapter.fromJson(reader)
                7 -> {
                    roleId = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 7 marks roleId as supplied. An explicit JSON null also clears
                    // it, so the constructor gets null rather than its default.
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    recipientRoleId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> callId = nullableStringAdapter.fromJson(reader)
                10 -> isVideo = isVideoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isVideo", "is_video", reader)
                11 -> date = longAtVoipDateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                12 -> groupId = nullableStringAdapter.fromJson(reader)
                13 -> networkType = nullableStringAdapter.fromJson(reader)
                14 -> {
                    patientId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    patientContactId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> connectedParticipants = recipientIdsAdapter.fromJson(reader)
                17 -> {
                    metadata = metadataAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
            }
        }
        // Required keys are checked only after the whole object is read, so an absent key is
        // reported as missing.
        reader.endObject()
        // Bits 7, 8, 14, 15 and 17 are 128 + 256 + 16384 + 32768 + 131072 = 180608. Clearing them
        // from -1 gives -180609, so the check holds only when role_id, recipient_role_id, p_id,
        // pc_id and metadata were all present.
        if (mask0 == -180609) {
            // All defaulted keys were read, so the primary constructor is called without
            // reflection.
            return StartCallPayload(
                orgId = orgId ?: throw Util.missingProperty("orgId", "org_id", reader),
                callerId = callerId ?: throw Util.missingProperty("callerId", "caller_id", reader),
                identity = identity ?: throw Util.missingProperty("identity", "identity", reader),
                name = name,
                recipientId = recipientId,
                recipientIds = recipientIds,
                userToRoleIds = userToRoleIds,
                roleId = roleId,
                recipientRoleId = recipientRoleId,
                callId = callId,
                isVideo = isVideo ?: throw Util.missingProperty("isVideo", "is_video", reader),
                date = date ?: throw Util.missingProperty("date", "date", reader),
                groupId = groupId,
                networkType = networkType,
                patientId = patientId,
                patientContactId = patientContactId,
                connectedParticipants = connectedParticipants,
                metadata = metadata
            )
        }
        // Some defaulted properties are missing: use the synthetic defaults constructor
        val localConstructor: Constructor<StartCallPayload> = this.constructorRef
            ?: StartCallPayload::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Set::class.java, Map::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, Set::class.java, Map::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Arguments follow the parameter types passed to getDeclaredConstructor. In mask0, a bit
        // still set makes the constructor use the default for that position, and the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(
            orgId ?: throw Util.missingProperty("orgId", "org_id", reader),
            callerId ?: throw Util.missingProperty("callerId", "caller_id", reader),
            identity ?: throw Util.missingProperty("identity", "identity", reader),
            name,
            recipientId,
            recipientIds,
            userToRoleIds,
            roleId,
            recipientRoleId,
            callId,
            isVideo ?: throw Util.missingProperty("isVideo", "is_video", reader),
            date ?: throw Util.missingProperty("date", "date", reader),
            groupId,
            networkType,
            patientId,
            patientContactId,
            connectedParticipants,
            metadata,
            mask0,
            null
        )
    }

    /**
     * A null value is rejected, so callers wrap the adapter in nullSafe to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: StartCallPayload?) {
        val value_: StartCallPayload =
            Objects.requireNonNull<StartCallPayload>(
                value_,
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        // Keys are written in the same order as the options table, and every property is written,
        // including nullable ones.
        writer.beginObject()
        writer.name("org_id")
        orgIdAdapter.toJson(writer, value_.orgId)
        writer.name("caller_id")
        orgIdAdapter.toJson(writer, value_.callerId)
        writer.name("identity")
        orgIdAdapter.toJson(writer, value_.identity)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("recipient_token")
        nullableStringAdapter.toJson(writer, value_.recipientId)
        writer.name("participants_tokens")
        recipientIdsAdapter.toJson(writer, value_.recipientIds)
        writer.name("role_tokens")
        userToRoleIdsAdapter.toJson(writer, value_.userToRoleIds)
        writer.name("role_id")
        nullableStringAdapter.toJson(writer, value_.roleId)
        writer.name("recipient_role_id")
        nullableStringAdapter.toJson(writer, value_.recipientRoleId)
        writer.name("call_id")
        nullableStringAdapter.toJson(writer, value_.callId)
        writer.name("is_video")
        isVideoAdapter.toJson(writer, value_.isVideo)
        writer.name("date")
        // Writing also goes through the VoipDate-qualified adapter, so the date format matches
        // what fromJson accepts.
        longAtVoipDateAdapter.toJson(writer, value_.date)
        writer.name("group_id")
        nullableStringAdapter.toJson(writer, value_.groupId)
        writer.name("network_type")
        nullableStringAdapter.toJson(writer, value_.networkType)
        writer.name("p_id")
        nullableStringAdapter.toJson(writer, value_.patientId)
        writer.name("pc_id")
        nullableStringAdapter.toJson(writer, value_.patientContactId)
        writer.name("connected_participants")
        recipientIdsAdapter.toJson(writer, value_.connectedParticipants)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }
}
