/*
 * Converts CreateRoleGroupRequest to and from JSON with Moshi, mapping created_by, members and
 * replay_history onto the constructor. fromJson records in a bitmask whether the one defaulted
 * property appeared. If replay_history was read, it calls the primary constructor. Otherwise it
 * uses Kotlin's synthetic defaults constructor, found by reflection and kept in constructorRef, so
 * the class's own default applies. Unknown keys are skipped, and a null or absent required value
 * throws; toJson writes all three keys.
 */
package com.solmero.ttandroid.http.models.request.role

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CreateRoleGroupRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateRoleGroupRequest>() {

    /**
     * The order of names fixes the indices selectName returns: 0 created_by, 1 members, 2
     * replay_history.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("created_by", "members", "replay_history")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "createdById")

    private val collectionOfStringAdapter: JsonAdapter<Collection<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Collection::class.java,
                String::class.java
            ), emptySet(), "memberIds"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "replayHistory")

    /**
     * Volatile so that a constructor stored by one thread is visible to adapters running on other
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<CreateRoleGroupRequest>? = null

    override fun fromJson(reader: JsonReader): CreateRoleGroupRequest {
        // Starts with every bit set; clearing bit 2 (value 4) marks replay_history as read, giving
        // -1 and 4.inv() = -5.
        var mask = -1
        var createdById: String? = null
        var memberIds: Collection<String>? = null
        // Only a placeholder: if replay_history is absent, bit 2 stays set and the defaults
        // constructor ignores this false in favour of the class default.
        var replayHistory = false

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a known key throws unexpectedNull, unlike an absent key,
            // which is reported later by missingProperty.
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes the unknown name and its whole value, nested or not, so reading
                    // resumes at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> createdById = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdById", "created_by", reader)
                1 -> memberIds = collectionOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("memberIds", "members", reader)
                2 -> {
                    replayHistory = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("replayHistory", "replay_history", reader)
                    // Runs only after a non-null Boolean was read, so the mask reflects values
                    // actually present.
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the full constructor can be used directly
        if (mask == -5) {
            return CreateRoleGroupRequest(
                    createdById
                            ?: throw Util.missingProperty("createdById", "created_by", reader),
                    memberIds ?: throw Util.missingProperty("memberIds", "members", reader),
                    replayHistory
            )
        } else {
            // Reflective lookup happens on first use without replay_history; later calls reuse the
            // stored constructor.
            val localConstructor: Constructor<CreateRoleGroupRequest> =
                constructorRef ?: CreateRoleGroupRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    Collection::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // Arguments follow the defaults constructor's signature: the three properties, the
            // mask telling Kotlin which parameters to default, and null for the marker. Example:
            // {"created_by":"u1","members":["u2"]} leaves mask at -1, so replayHistory becomes
            // true.
            return localConstructor.newInstance(
                    createdById
                            ?: throw Util.missingProperty("createdById", "created_by", reader),
                    memberIds ?: throw Util.missingProperty("memberIds", "members", reader),
                    replayHistory,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CreateRoleGroupRequest?) {
        // Null requests are rejected here; callers wanting null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_by")
        stringAdapter.toJson(writer, value_.createdById)

        writer.name("members")
        collectionOfStringAdapter.toJson(writer, value_.memberIds)

        writer.name("replay_history")
        booleanAdapter.toJson(writer, value_.replayHistory)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(44).append("GeneratedJsonAdapter(")
                .append("CreateRoleGroupRequest")
                .append(')')
                .toString()
}
