/*
 * Converts between a forum search result's JSON object and NetworkSearchForum, mapping keys such
 * as token, organization_key and num_members onto properties. fromJson reads the object in one
 * pass. It matches each key by its position in options, keeps each value in a nullable local, and
 * records in a bit mask whether avatar was seen. After the object closes, it calls the constructor
 * directly, or, when avatar was absent, calls a default-arguments constructor that is found by
 * reflection once and then cached. toJson writes all nine keys in a fixed order.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.network.model.adapter.StringArrayAdapter
import java.lang.reflect.Constructor

class NetworkSearchForumJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSearchForum>() {
    /**
     * selectName returns the index of the matching key in this list, and fromJson's when branches
     * use those indices, so reordering the list means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "organization_key",
        "name", "avatar", "num_members", "is_public", "is_member", "description", "members")

    /**
     * One adapter serves every String property (token, organization_key, name and description);
     * the last argument is only a property name that Moshi uses in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * This is declared nullable because avatarUrl is the only property that accepts a JSON null;
     * every other property rejects null through unexpectedNull.
     */
    private val avatarUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "avatarUrl")

    private val memberCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "memberCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isPublic")

    /**
     * The StringArray qualifier makes Moshi use the adapter registered for that annotation instead
     * of its default Set adapter.
     */
    private val membersAdapter: JsonAdapter<Set<String>> = moshi.adapter(
        Types.newParameterizedType(Set::class.java, String::class.java),
        setOf(StringArrayAdapter.StringArray()), "members")

    @Volatile
    private var cachedConstructor: Constructor<NetworkSearchForum>? = null

    /**
     * Explicit nulls for non-null properties throw at once, while required keys that are absent
     * throw missingProperty only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): NetworkSearchForum {
        var id: String? = null
        var orgId: String? = null
        var displayName: String? = null
        var avatarUrl: String? = null
        var memberCount: Int? = null
        var isPublic: Boolean? = null
        var isMember: Boolean? = null
        var description: String? = null
        var members: Set<String>? = null

        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("id", "token", reader)
                }
                1 -> {
                    orgId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("orgId", "organization_key", reader)
                }
                2 -> {
                    displayName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("displayName", "name", reader)
                }
                3 -> {
                    avatarUrl = avatarUrlAdapter.fromJson(reader)
                    // Bit 3 is avatarUrl's parameter position (id 0, orgId 1, displayName 2,
                    // avatarUrl 3); clearing it turns -1 into -9, recording that avatar was
                    // present even if its value was null.
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    memberCount = memberCountAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("memberCount", "num_members", reader)
                }
                5 -> {
                    isPublic = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isPublic", "is_public", reader)
                }
                6 -> {
                    isMember = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isMember", "is_member", reader)
                }
                7 -> {
                    description = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                }
                8 -> {
                    members = membersAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("members", "members", reader)
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is true only when avatar was present (mask0 == -9), so every argument is known and
        // no reflection is needed.
        if (mask0 == 0x00000008.inv()) {
            return NetworkSearchForum(
                id = id ?: throw Util.missingProperty("id", "token", reader),
                orgId = orgId ?: throw Util.missingProperty("orgId", "organization_key", reader),
                displayName = displayName ?: throw Util.missingProperty("displayName", "name",
            reader),
                avatarUrl = avatarUrl,
                memberCount = memberCount ?: throw Util.missingProperty("memberCount", "num_members", reader),
                isPublic = isPublic ?: throw Util.missingProperty("isPublic", "is_public",
                        reader),
                isMember = isMember ?: throw Util.missingProperty("isMember", "is_member",
                        reader),
                description = description ?: throw Util.missingProperty("description",
                        "description", reader),
                members = members ?: throw Util.missingProperty("members", "members", reader)
                    )
        } else {
            // Here avatar was absent, so mask0 is still -1. The default-arguments constructor
            // takes the nine values plus the mask and a marker, and the set bit 3 makes it ignore
            // the null avatarUrl and use the declared default.
            val localConstructor: Constructor<NetworkSearchForum> = this.cachedConstructor ?:
                    NetworkSearchForum::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType, String::class.java,
                            Set::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Required properties are still checked here; the trailing null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "token", reader),
                orgId ?: throw Util.missingProperty("orgId", "organization_key", reader),
                displayName ?: throw Util.missingProperty("displayName", "name", reader),
                avatarUrl,
                memberCount ?: throw Util.missingProperty("memberCount", "num_members", reader),
                isPublic ?: throw Util.missingProperty("isPublic", "is_public", reader),
                isMember ?: throw Util.missingProperty("isMember", "is_member", reader),
                description ?: throw Util.missingProperty("description", "description", reader),
                members ?: throw Util.missingProperty("members", "members", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Keys are written in the same order as options; null handling for the whole object is left to
     * a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkSearchForum?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.id)
        writer.name("organization_key")
        stringAdapter.toJson(writer, value_.orgId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("avatar")
        avatarUrlAdapter.toJson(writer, value_.avatarUrl)
        writer.name("num_members")
        memberCountAdapter.toJson(writer, value_.memberCount)
        writer.name("is_public")
        booleanAdapter.toJson(writer, value_.isPublic)
        writer.name("is_member")
        booleanAdapter.toJson(writer, value_.isMember)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("members")
        membersAdapter.toJson(writer, value_.members)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is the exact length of the result (21 + 18 + 1 characters), so the builder
        // never grows.
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("NetworkSearchForum")
            append(')')
        }
    }
}
