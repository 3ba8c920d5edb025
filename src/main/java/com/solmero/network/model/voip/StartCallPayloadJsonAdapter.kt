/*
 * Converts StartCallPayload to and from JSON with Moshi, mapping each snake_case key to a
 * constructor argument. Reading walks the object once, sends each key by its index in options to
 * one of the typed field adapters, and collects the values in locals. Writing emits all seventeen
 * keys in one fixed order. The field adapters are built once from the given Moshi and serve both
 * directions, and the reflective constructor is cached across reads.
 */
package com.solmero.network.model.voip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.network.model.adapter.VoipDateAdapter
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class StartCallPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<StartCallPayload>() {

    /**
     * selectName returns a key's position in this list, so the when branches in fromJson must keep
     * this same order, and a new key needs a branch with the matching index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "org_id", "caller_id", "identity", "name", "recipient_token", "participants_tokens",
        "role_tokens", "role_id", "recipient_role_id", "call_id", "is_video", "date",
        "group_id", "network_type", "p_id", "pc_id", "connected_participants",
    )

    /**
     * Non-null String adapter, also reused for caller_id and identity; a JSON null under any of
     * these three keys makes fromJson throw.
     */
    private val orgIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "orgId"
    )

    /**
     * Nullable String adapter shared by every optional string field in both directions.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    /**
     * Used for both participants_tokens and connected_participants.
     */
    private val recipientIdsAdapter: JsonAdapter<Set<String>?> = moshi.adapter(
        Types.newParameterizedType(Set::class.java, String::class.java),
        emptySet(),
        "recipientIds",
    )

    private val userToRoleIdsAdapter: JsonAdapter<Map<String, Set<String>>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(Set::class.java, String::class.java),
        ),
        emptySet(),
        "userToRoleIds",
    )

    private val isVideoAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isVideo"
    )

    /**
     * The VoipDate qualifier makes Moshi use the adapter registered for that annotation instead of
     * the plain Long one, so that adapter decides the date's wire form.
     */
    private val dateAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, setOf(VoipDateAdapter.VoipDate()), "date"
    )

    /**
     * Holds the default-arguments constructor after its first reflective lookup. Volatile makes
     * the stored reference visible to other threads, and a race on first use only repeats the
     * lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<StartCallPayload>? = null

    /**
     * Required keys are org_id, caller_id, identity, is_video and date. A JSON null throws
     * unexpectedNull as it is read, and an absent key throws missingProperty when the object is
     * built; unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): StartCallPayload {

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
        var pId: String? = null
        var pcId: String? = null
        var connectedParticipants: Set<String>? = null
        // Bit i stands for constructor parameter i and stays set while that parameter should take
        // its default. Only bits 7, 8, 14 and 15 (roleId, recipientRoleId, pId, pcId) are ever
        // cleared, when their key appears, even with a null value.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are skipped to put the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> orgId = orgIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orgId", "org_id", reader
                )

                1 -> callerId = orgIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("callerId", "caller_id", reader)

                2 -> identity = orgIdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identity", "identity", reader)

                3 -> name = stringAdapter.fromJson(reader)
                4 -> recipientId = stringAdapter.fromJson(reader)
                5 -> recipientIds = recipientIdsAdapter.fromJson(reader)
                6 -> userToRoleIds = userToRoleIdsAdapter.fromJson(reader)
                7 -> {
                    roleId = stringAdapter.fromJson(reader)
                    // Clearing bit 7 records that role_id was present, so an explicit null
                    // replaces roleId's default.
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    recipientRoleId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> callId = stringAdapter.fromJson(reader)
                10 -> isVideo = isVideoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isVideo", "is_video", reader)

                11 -> date = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)

                12 -> groupId = stringAdapter.fromJson(reader)
                13 -> networkType = stringAdapter.fromJson(reader)
                14 -> {
                    pId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }

                15 -> {
                    pcId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }

                16 -> connectedParticipants = recipientIdsAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // -49537 is -1 with 0x80, 0x100, 0x4000 and 0x8000 cleared (-1 - 49536). It means all four
        // defaultable keys were present, so the plain constructor is enough and no reflection is
        // needed.
        val result: StartCallPayload = if (mask0 == -49537) {
            StartCallPayload(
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
                patientId = pId,
                patientContactId = pcId,
                connectedParticipants = connectedParticipants,
            )
        } else {
            // If any defaultable key was missing, Kotlin's default-arguments constructor with the
            // mask and a DefaultConstructorMarker is used. Its parameter types must match
            // StartCallPayload's constructor in order, or getDeclaredConstructor throws
            // NoSuchMethodException. For example, a payload with role_id and recipient_role_id but
            // no p_id or pc_id gives mask0 = -1 & ~0x180 = -385, so bits 14 and 15 stay set and
            // those two take their defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StartCallPayload> = cachedConstructor ?: StartCallPayload::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Set::class.java,
                Map::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Set::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }

            // Masked fields that were absent are passed as null and get their defaults instead;
            // the trailing null fills the marker parameter.
            localConstructor.newInstance(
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
                pId,
                pcId,
                connectedParticipants,
                mask0,
                null
            )
        }

        return result
    }

    /**
     * Every key is written in the same order as options. Null optional values go through the
     * nullable adapters, and Moshi's writer then drops the pair unless serializeNulls is on.
     */
    override fun toJson(writer: JsonWriter, value: StartCallPayload?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("org_id")
        orgIdAdapter.toJson(writer, value.orgId)
        writer.name("caller_id")
        orgIdAdapter.toJson(writer, value.callerId)
        writer.name("identity")
        orgIdAdapter.toJson(writer, value.identity)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("recipient_token")
        stringAdapter.toJson(writer, value.recipientId)
        writer.name("participants_tokens")
        recipientIdsAdapter.toJson(writer, value.recipientIds)
        writer.name("role_tokens")
        userToRoleIdsAdapter.toJson(writer, value.userToRoleIds)
        writer.name("role_id")
        stringAdapter.toJson(writer, value.roleId)
        writer.name("recipient_role_id")
        stringAdapter.toJson(writer, value.recipientRoleId)
        writer.name("call_id")
        stringAdapter.toJson(writer, value.callId)
        writer.name("is_video")
        isVideoAdapter.toJson(writer, value.isVideo)
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("network_type")
        stringAdapter.toJson(writer, value.networkType)
        writer.name("p_id")
        stringAdapter.toJson(writer, value.patientId)
        writer.name("pc_id")
        stringAdapter.toJson(writer, value.patientContactId)
        writer.name("connected_participants")
        recipientIdsAdapter.toJson(writer, value.connectedParticipants)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${StartCallPayload::class.simpleName})"

}
