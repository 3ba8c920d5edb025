/*
 * Converts between JSON objects and NetworkSearchRoleGroup values with Moshi. fromJson reads the
 * object once, stores each known key in a local and clears a bit in mask0 for each defaulted
 * parameter it sees. After the object closes, it calls the primary constructor if every defaulted
 * parameter was present. Otherwise it calls a synthetic constructor, found once by reflection,
 * that applies defaults for the bits still set. toJson writes all thirteen keys in a fixed order.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.json.JSONObject
import java.lang.reflect.Constructor

/**
 * JSON adapter for [NetworkSearchRoleGroup].
 */
class NetworkSearchRoleGroupJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSearchRoleGroup>() {

    /**
     * The order of these keys fixes the indexes that selectName returns and that the when branches
     * in fromJson switch on, so adding or reordering a key means renumbering those branches.
     */
    private val optionsAdapter = JsonReader.Options.of(
        "token",
        "name",
        "organization_key",
        "created_time",
        "created_by_display_name",
        "metadata",
        "description",
        "avatar",
        "created_by",
        "target_display_name",
        "num_members",
        "members",
        "replay_history"
    )

    /**
     * stringAdapter and dateAdapter are both plain String adapters and differ only in how their
     * results are used. A JSON null read through stringAdapter is rejected with unexpectedNull,
     * while dateAdapter reads for created_time, description and avatar keep null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val dateAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "createdTime")
    /**
     * The Moshi instance must be able to supply an adapter for JSONObject, or building this
     * adapter fails.
     */
    private val jsonAdapter = moshi.adapter<JSONObject?>(JSONObject::class.java, emptySet(), "metadata")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "numMembers")
    private val listAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "members"
    )
    /**
     * The boxed Boolean type lets a JSON null for replay_history be stored as null.
     */
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "replayHistory")

    @Volatile
    private var constructorRef: Constructor<NetworkSearchRoleGroup>? = null

    override fun fromJson(reader: JsonReader): NetworkSearchRoleGroup {
        var id: String? = null
        var displayName: String? = null
        var orgId: String? = null
        var createdTime: String? = null
        var createdByDisplayName: String? = null
        var metadata: JSONObject? = null
        var description: String? = null
        var avatarUrl: String? = null
        var createdBy: String? = null
        var targetDisplayName: String? = null
        // The 0 is only a placeholder: when num_members is absent its mask bit stays set, and the
        // synthetic constructor applies the parameter's default instead.
        var numMembers = 0
        var members: List<String>? = null
        var replayHistory: Boolean? = null

        // Bits cleared in mask0 mark defaulted parameters that were present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(optionsAdapter)) {
                // A JSON null for a required key throws here, but an absent key is caught only
                // after the loop, through missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "token", reader)
                1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "name", reader)
                2 -> orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "organization_key", reader)
                3 -> {
                    createdTime = dateAdapter.fromJson(reader)
                    // Each cleared bit is the parameter's position: created_time is parameter 3,
                    // so bit 3 (0x8) is cleared.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    createdByDisplayName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdByDisplayName", "created_by_display_name", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                // metadata and created_by are required and clear no mask bit.
                5 -> metadata = jsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                6 -> {
                    description = dateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> avatarUrl = dateAdapter.fromJson(reader)
                8 -> createdBy = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdById", "created_by", reader)
                9 -> {
                    targetDisplayName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetDisplayName", "target_display_name", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    numMembers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numMembers", "num_members", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    members = listAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    replayHistory = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                -1 -> {
                    // selectName gives -1 for an unknown key; the name and its whole value, nested
                    // or not, are skipped so reading resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // 0xffffe1a7 is -1 with bits 3, 4, 6, 9, 10, 11 and 12 cleared, meaning every defaulted
        // key was seen. If only members is missing, bit 11 stays set, giving 0xffffe9a7, and the
        // reflective branch runs. The casts below hold because those bits are cleared only after a
        // non-null read.
        return if (mask0 == 0xffffe1a7.toInt()) {
            NetworkSearchRoleGroup(
                id ?: throw Util.missingProperty("id", "token", reader),
                displayName ?: throw Util.missingProperty("displayName", "name", reader),
                orgId ?: throw Util.missingProperty("orgId", "organization_key", reader),
                createdTime,
                createdByDisplayName as String,
                metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                description,
                avatarUrl,
                createdBy ?: throw Util.missingProperty("createdById", "created_by", reader),
                targetDisplayName as String,
                numMembers,
                members,
                replayHistory
            )
        } else {
            // The synthetic constructor takes the 13 properties, then the Int mask and a marker.
            // These parameter types must match that signature exactly, or getDeclaredConstructor
            // throws NoSuchMethodException.
            val constructor = this.constructorRef ?: NetworkSearchRoleGroup::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                JSONObject::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                List::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Absent defaulted values go in as placeholders (null or 0), and mask0 tells the
            // constructor which ones to replace with defaults; the marker slot takes null.
            constructor.newInstance(
                id ?: throw Util.missingProperty("id", "token", reader),
                displayName ?: throw Util.missingProperty("displayName", "name", reader),
                orgId ?: throw Util.missingProperty("orgId", "organization_key", reader),
                createdTime,
                createdByDisplayName,
                metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
                description,
                avatarUrl,
                createdBy ?: throw Util.missingProperty("createdById", "created_by", reader),
                targetDisplayName,
                numMembers,
                members,
                replayHistory,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkSearchRoleGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as optionsAdapter, each through the adapter that
        // reads it in fromJson.
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("organization_key")
        stringAdapter.toJson(writer, value.orgId)
        writer.name("created_time")
        dateAdapter.toJson(writer, value.createdTime)
        writer.name("created_by_display_name")
        stringAdapter.toJson(writer, value.createdByDisplayName)
        writer.name("metadata")
        jsonAdapter.toJson(writer, value.metadata)
        writer.name("description")
        dateAdapter.toJson(writer, value.description)
        writer.name("avatar")
        dateAdapter.toJson(writer, value.avatarUrl)
        writer.name("created_by")
        stringAdapter.toJson(writer, value.createdById)
        writer.name("target_display_name")
        stringAdapter.toJson(writer, value.targetDisplayName)
        writer.name("num_members")
        intAdapter.toJson(writer, value.numMembers)
        writer.name("members")
        listAdapter.toJson(writer, value.members)
        writer.name("replay_history")
        booleanAdapter.toJson(writer, value.replayHistory)
        writer.endObject()
    }

    /**
     * The capacity of 44 is exactly the length of the result: 21 + 22 + 1 characters.
     */
    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(").append("NetworkSearchRoleGroup").append(')') }
}
