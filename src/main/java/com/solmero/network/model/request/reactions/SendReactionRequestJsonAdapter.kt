/*
 * Converts SendReactionRequest to and from JSON, where expiresAt is the only key that may be
 * absent. fromJson reads each key into a local and uses an int bitmask to record whether expiresAt
 * was seen. When it was seen, the public constructor is called directly. Otherwise the adapter
 * calls Kotlin's synthetic defaults constructor by reflection, so the class default applies, and
 * that constructor is cached after its first lookup.
 */
package com.solmero.network.model.request.reactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SendReactionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SendReactionRequest>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("counterPartyId", "counterPartyType", "expiresAt", "messageId", "reaction")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The adapter uses the boxed Long class, and no null check follows, so a JSON null is kept as
     * null instead of raising an error.
     */
    private val expiresAtAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "expiresAt")

    /**
     * The field is volatile so a constructor found by one thread is visible to the others. If two
     * threads race, each does the same lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<SendReactionRequest>? = null

    override fun fromJson(reader: JsonReader): SendReactionRequest {
        var id: String? = null
        var type: String? = null
        var expiresAt: Long? = null
        var messageId: String? = null
        var emoji: String? = null
        // All bits start set, which means every defaultable parameter takes its default. Bit 2
        // belongs to expiresAt, the third constructor parameter.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "counterPartyId", reader)
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "counterPartyType", reader)
                // Clearing bit 2 (value 4) turns -1 into 0xfffffffb, which is -5. This happens
                // even when the value is a JSON null, so an explicit null goes to the constructor
                // directly.
                2 -> {
                    expiresAt = expiresAtAdapter.fromJson(reader)
                    // Clear the default-value bit for expiresAt
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    messageId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("messageId", "messageId", reader)
                }
                4 -> {
                    emoji = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reaction", "reaction", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON without expiresAt leaves mask at -1, so the else branch runs. Adding
        // "expiresAt":5 makes mask -5, and the direct constructor is used.
        if (mask == 0xfffffffb.toInt()) {
            return SendReactionRequest(
                id ?: throw Util.missingProperty("id", "counterPartyId", reader),
                type ?: throw Util.missingProperty("type", "counterPartyType", reader),
                expiresAt,
                messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
                emoji ?: throw Util.missingProperty("reaction", "reaction", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST") var localConstructor = cachedConstructor
            if (localConstructor == null) {
                // The parameter list is the five properties followed by the int mask and the
                // marker type.
                @Suppress("UNCHECKED_CAST")
                localConstructor = SendReactionRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, java.lang.Long::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.cachedConstructor = localConstructor
            }
            // The mask tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the marker slot. Required fields are checked before the call.
            val result = localConstructor!!.newInstance(
                id ?: throw Util.missingProperty("id", "counterPartyId", reader),
                type ?: throw Util.missingProperty("type", "counterPartyType", reader),
                expiresAt, messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
                emoji ?: throw Util.missingProperty("reaction", "reaction", reader), mask, null
            )

            return result
        }
    }

    /**
     * Writes all five keys in a fixed order. A null value throws, so callers with nullable values
     * need nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: SendReactionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("counterPartyId")
        stringAdapter.toJson(writer, value.id)
        writer.name("counterPartyType")
        stringAdapter.toJson(writer, value.type)
        writer.name("expiresAt")
        expiresAtAdapter.toJson(writer, value.expiresAt)
        writer.name("messageId")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("reaction")
        stringAdapter.toJson(writer, value.reaction)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("SendReactionRequest")
        append(')')
    }

}
