/*
 * Converts NetworkSearchBroadcast to and from a JSON object keyed token, organization_key, name,
 * total_members and avatar. fromJson matches each key to an index in options and decodes it with a
 * string, int or nullable-string adapter obtained from moshi once, at construction. A bit mask
 * records whether avatar appeared. Once the object closes, the instance is built directly if
 * avatar was seen, and otherwise through a cached constructor that applies the default avatarUrl.
 * toJson writes all five keys in the same fixed order.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class NetworkSearchBroadcast(
 *   val id: String,
 *   val orgId: String,
 *   val displayName: String,
 *   val memberCount: Int,
 *   val avatarUrl: String? = null
 * )
 * ```
 */
internal class NetworkSearchBroadcastJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSearchBroadcast>() {
    /**
     * The order of these names sets the indices that selectName returns and that the when branches
     * in fromJson match, so the two must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("token", "organization_key", "name", "total_members", "avatar")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "memberCount"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "avatarUrl"
    )

    @Volatile
    private var constructorRef: Constructor<NetworkSearchBroadcast>? = null

    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("NetworkSearchBroadcast").append(')')
    }

    public override fun fromJson(reader: JsonReader): NetworkSearchBroadcast {
        reader.beginObject()

        var id: String? = null
        var orgId: String? = null
        var displayName: String? = null
        var memberCount: Int? = null

        var avatarUrl: String? = null
        // Every bit starts set, meaning every defaultable parameter is still at its default. Only
        // bit 4 (value 16), for avatarUrl, is ever cleared, and -17 is -1 with that bit cleared.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here as unexpectedNull, while a
                // key that is absent fails later as missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "token", reader)

                1 -> orgId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orgId", "organization_key", reader)

                2 -> displayName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayName", "name", reader)
                3 -> memberCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("memberCount", "total_members", reader)
                4 -> {
                    // An explicit "avatar": null still clears the bit, so null is passed as a real
                    // argument and not taken from the default.
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    // avatarUrl was read, so its default is not used
                    mask0 = mask0 and -17
                }
                -1 -> {
                    // selectName gives -1 for keys outside options without consuming them, so the
                    // name and its whole value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // mask -17 means avatar was present, so all five values are known and the plain
        // constructor is enough. For example,
        // {"token":"a","organization_key":"o","name":"n","total_members":3} leaves the mask at -1
        // and takes the else branch.
        if (mask0 == -17) {
            return NetworkSearchBroadcast(
                id = id ?: throw Util.missingProperty("id", "token", reader),
                orgId = orgId ?: throw Util.missingProperty("orgId", "organization_key", reader),
                displayName = displayName ?: throw Util.missingProperty("displayName", "name", reader),
                memberCount = memberCount ?: throw Util.missingProperty("memberCount", "total_members", reader),
                avatarUrl = avatarUrl
            )
        } else {
            // Synthetic constructor that applies the default values selected by the mask
            val localConstructor: Constructor<NetworkSearchBroadcast> = this.constructorRef
                ?: NetworkSearchBroadcast::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the declared parameter types: the four required values, avatarUrl,
            // the mask whose set bit 4 selects the default, and a null marker.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "token", reader),
                orgId ?: throw Util.missingProperty("orgId", "organization_key", reader),
                displayName ?: throw Util.missingProperty("displayName", "name", reader),
                memberCount ?: throw Util.missingProperty("memberCount", "total_members", reader),
                avatarUrl,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value_`: NetworkSearchBroadcast?) {
        // A null value is rejected here instead of being written as JSON null.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, `value_`.id)
        writer.name("organization_key")
        stringAdapter.toJson(writer, `value_`.orgId)
        writer.name("name")
        stringAdapter.toJson(writer, `value_`.displayName)
        writer.name("total_members")
        intAdapter.toJson(writer, `value_`.memberCount)
        writer.name("avatar")
        // A null avatarUrl reaches the writer as a null value, and the writer's serializeNulls
        // setting decides whether the avatar pair is emitted.
        nullableStringAdapter.toJson(writer, `value_`.avatarUrl)
        writer.endObject()
    }
}
