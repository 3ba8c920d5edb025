/*
 * Reads and writes NetworkSearchRole values as JSON with Moshi. fromJson collects the five keys
 * into locals and records in mask0 which defaulted parameters, orgId and avatarUrl, were present.
 * If both were seen, it calls the primary constructor. Otherwise it calls a cached synthetic
 * constructor that supplies defaults for the missing ones. toJson writes the same five keys in
 * order.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchRoleJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSearchRole>() {

    /**
     * Each key's position here is the index matched by the when in fromJson.
     */
    private val optionsAdapter = JsonReader.Options.of(
        "token",
        "organization_key",
        "display_name",
        "metadata",
        "avatarUrl"
    )

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * tagOwnerMetadata is read with no null check and is never reported missing, so an absent or
     * null metadata key leaves it null.
     */
    private val metadataAdapter = moshi.adapter<TagOwnerMetadata?>(TagOwnerMetadata::class.java, emptySet(), "tagOwnerMetadata")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "avatarUrl")

    @Volatile
    private var constructorRef: Constructor<NetworkSearchRole>? = null

    override fun fromJson(reader: JsonReader): NetworkSearchRole {
        var id: String? = null
        var orgId: String? = null
        var displayName: String? = null
        var metadata: TagOwnerMetadata? = null
        var avatarUrl: String? = null

        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(optionsAdapter)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "token", reader)
                }
                1 -> {
                    orgId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("orgId", "organization_key", reader)
                    // -3 clears bit 1, the position of orgId among the constructor parameters; -17
                    // below clears bit 4 for avatarUrl.
                    mask0 = mask0 and -3
                }
                2 -> {
                    displayName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                }
                3 -> {
                    metadata = metadataAdapter.fromJson(reader)
                }
                4 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // -19 is -1 with bits 1 and 4 cleared. If avatarUrl is missing, for example, mask0 stays
        // -3 and the reflective constructor fills in its default.
        return if (mask0 == -19) {
            // Both defaulted parameters (orgId, avatarUrl) were present, so the primary constructor suffices.
            NetworkSearchRole(
                id = id ?: throw Util.missingProperty("id", "token", reader),
                orgId = orgId as String,
                displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
                tagOwnerMetadata = metadata,
                avatarUrl = avatarUrl
            )
        } else {
            // Looked up with the five property types plus the mask Int and the marker, then kept
            // in constructorRef for later calls.
            val constructor = this.constructorRef ?: NetworkSearchRole::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, TagOwnerMetadata::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // orgId and avatarUrl may be null here when absent; mask0 tells the constructor to
            // replace those with their defaults.
            constructor.newInstance(
                id ?: throw Util.missingProperty("id", "token", reader),
                orgId,
                displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
                metadata,
                avatarUrl,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkSearchRole?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.id)
        writer.name("organization_key")
        stringAdapter.toJson(writer, value.orgId)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.tagOwnerMetadata)
        writer.name("avatarUrl")
        nullableStringAdapter.toJson(writer, value.avatarUrl)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the result: 21 + 17 + 1 characters.
     */
    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("NetworkSearchRole").append(')') }
}
