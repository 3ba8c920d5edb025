/*
 * Converts between JSON objects and NetworkSearchGroup using Moshi. fromJson reads the object's
 * keys once and keeps each value in a local. For each parameter that has a default, it also clears
 * a bit in mask0 when that key is seen. It then checks the required values and builds the object
 * either with the plain constructor or, when some defaults are still needed, with the Kotlin
 * defaults constructor, which is found once and kept in constructorCache. toJson writes every
 * property back under the same keys.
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

class NetworkSearchGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSearchGroup>() {
    /**
     * selectName returns a key's position in this list, and the branches in fromJson rely on that
     * position, so reordering this list breaks parsing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "organization_key",
            "name", "avatar", "description", "num_members", "members", "patient_context_id",
            "patient_context_mrn", "patient_context_first_name", "patient_context_last_name",
            "patient_context_gender", "patient_context_dob")

    /**
     * The last argument is the property name Moshi uses in error messages. This one non-null
     * adapter serves every required string property.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "avatarUrl")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "memberCount")

    /**
     * The StringArray qualifier means the Moshi instance must provide a Set<String> adapter
     * carrying that qualifier, or this lookup throws when the adapter is created.
     */
    private val membersAdapter: JsonAdapter<Set<String>> = moshi.adapter<Set<String>>(Types.newParameterizedType(Set::class.java,
                String::class.java), setOf(StringArrayAdapter.StringArray()), "members")

    /**
     * Threads that race here each look up the same constructor, so whichever write lands is
     * usable.
     */
    @Volatile
    private var constructorCache: Constructor<NetworkSearchGroup>? = null

    /**
     * A JSON null in token, organization_key, name, description, num_members or members throws
     * unexpectedNull, and a missing one throws missingProperty. When a key repeats, the later
     * value replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): NetworkSearchGroup {
        var id: String? = null
        var orgId: String? = null
        var displayName: String? = null
        var avatarUrl: String? = null
        var description: String? = null
        var memberCount: Int? = null
        var members: Set<String>? = null
        var patientContextId: String?  = null
        var patientContextMrn: String? = null
        var patientContextFirstName: String? = null
        var patientContextLastName: String? = null
        var patientContextGender: String?  = null
        var patientContextDob: String? = null
        // Bit i stands for constructor parameter i, and a set bit tells the defaults constructor
        // to use that parameter's default. Starting at -1 sets every bit. Reading avatar
        // (parameter 3) or one of the patient context keys after patient_context_id (parameters 8
        // to 12) clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "token", reader)
                }
                 1 -> {
                    orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "organization_key", reader)
                }
                 2 -> {
                    displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "name", reader)
                }
                 3 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    // 0xfffffff7 clears bit 3 even when the value read is null, so the read value
                    // is passed instead of the default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                 4 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                 5 -> {
                    memberCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberCount", "num_members", reader)
                }
                 6 -> {
                    members = membersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("members", "members", reader)
                }
                 7 -> {
                    // patientContextId has no default, so no bit is tracked. When the key is
                    // absent, null is passed.
                    patientContextId = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    patientContextMrn = nullableStringAdapter.fromJson(reader)
                    // The masks 0xfffffeff through 0xffffefff clear bits 8 to 12 in turn, one for
                    // each field from mrn to dob.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    patientContextFirstName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    patientContextLastName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    patientContextGender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    patientContextDob = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffe0f7 is -1 with bits 3 and 8 to 12 cleared, so it means every defaulted key
        // appeared. For example, JSON with only the six required keys plus avatar leaves mask0 at
        // 0xfffffff7. The reflective branch then runs, and mrn through dob take their defaults.
        if (mask0 == 0xffffe0f7.toInt()) {
               // All parameters with defaults are set, invoke the constructor directly
            return NetworkSearchGroup(
                    id = id ?: throw Util.missingProperty("id", "token", reader),
                    orgId = orgId ?: throw Util.missingProperty("orgId", "organization_key", reader),
                    displayName = displayName ?: throw Util.missingProperty("displayName", "name", reader),
                    description = description ?: throw Util.missingProperty("description", "description", reader),
                    memberCount = memberCount ?: throw Util.missingProperty("memberCount", "num_members", reader),
                    members = members ?: throw Util.missingProperty("members", "members", reader),
                    avatarUrl = avatarUrl,
                    patientContextId = patientContextId,
                    patientContextMrn = patientContextMrn,
                    patientContextFirstName = patientContextFirstName,
                    patientContextLastName = patientContextLastName,
                    patientContextGender = patientContextGender,
                    patientContextDob = patientContextDob
                )
        } else {
               // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NetworkSearchGroup> = this.constructorCache ?:
                    NetworkSearchGroup::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, MutableSet::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup's parameter list is the 13 properties followed by an int mask and the
                // marker type, which is the shape of Kotlin's defaults constructor.
                this.constructorCache = it
            }
            // Required values are checked before the constructor is invoked, so a missing key
            // raises missingProperty with its JSON name.
            val checkedId = id ?: throw Util.missingProperty("id", "token", reader)
            val checkedOrgId = orgId ?: throw Util.missingProperty("orgId", "organization_key", reader)
            val checkedDisplayName = displayName ?: throw Util.missingProperty("displayName", "name", reader)
            val checkedDescription = description ?: throw Util.missingProperty("description", "description", reader)
            val checkedMemberCount = memberCount ?: throw Util.missingProperty("memberCount", "num_members", reader)
            val checkedMembers = members ?: throw Util.missingProperty("members", "members", reader)
            // mask0 tells the constructor which parameters to replace with defaults, and the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                checkedId,
                checkedOrgId,
                checkedDisplayName,
                avatarUrl,
                checkedDescription,
                checkedMemberCount,
                checkedMembers,
                patientContextId,
                patientContextMrn,
                patientContextFirstName,
                patientContextLastName,
                patientContextGender,
                patientContextDob,
                mask0,
                null
            )
        }
    }

    /**
     * Returns "GeneratedJsonAdapter(NetworkSearchGroup)"; 40 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("NetworkSearchGroup").append(')') }

    /**
     * Always writes all 13 keys in the same order as the options list. Null properties go through
     * the nullable adapter, and the writer's serializeNulls setting decides whether those keys are
     * kept.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkSearchGroup?) {
        // A null group is rejected here; to write null, wrap this adapter with nullSafe().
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
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("num_members")
        intAdapter.toJson(writer, value_.memberCount)
        writer.name("members")
        membersAdapter.toJson(writer, value_.members)
        writer.name("patient_context_id")
        nullableStringAdapter.toJson(writer, value_.patientContextId)
        writer.name("patient_context_mrn")
        nullableStringAdapter.toJson(writer, value_.patientContextMrn)
        writer.name("patient_context_first_name")
        nullableStringAdapter.toJson(writer, value_.patientContextFirstName)
        writer.name("patient_context_last_name")
        nullableStringAdapter.toJson(writer, value_.patientContextLastName)
        writer.name("patient_context_gender")
        nullableStringAdapter.toJson(writer, value_.patientContextGender)
        writer.name("patient_context_dob")
        nullableStringAdapter.toJson(writer, value_.patientContextDob)
        writer.endObject()
    }
}
