/*
 * Moshi adapter that turns a NetworkSearchMessages JSON object into the data class and back.
 * fromJson reads the fields in any order, skips unknown keys, and uses a bitmask to record whether
 * the defaulted "type" field was present. That mask picks the path: the plain constructor if
 * "type" was present, or a cached reflective default constructor otherwise. toJson always writes
 * all three fields.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchMessagesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkSearchMessages>() {
    /**
     * selectName returns an index in this order: 0 for type, 1 for organization_id, 2 for entity,
     * or -1 for an unmatched name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "organization_id", "entity")
    private val typeAdapter: JsonAdapter<Type> =
        moshi.adapter(Type::class.java, emptySet(), "type")
    private val orgIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orgId")
    private val valuesAdapter: JsonAdapter<NetworkSearchMessageContainer> =
        moshi.adapter(
            NetworkSearchMessageContainer::class.java,
            emptySet(),
            "values"
        )

    @Volatile
    private var constructorRef: Constructor<NetworkSearchMessages>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkSearchMessages)"
    }

    override fun fromJson(reader: JsonReader): NetworkSearchMessages {
        reader.beginObject()
        var type: Type? = null
        var orgId: String? = null
        var values: NetworkSearchMessageContainer? = null
        // Every bit starts set, which means each defaulted parameter is still unset; only bit 0
        // (type) is ever cleared.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so extra server fields
                    // never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader
                    )
                    // Clear the bit of the defaulted "type" parameter
                    mask = mask and (1 shl 0).inv() // 0xfffffffe
                }

                1 -> {
                    orgId = orgIdAdapter.fromJson(reader)
                    if (orgId == null) throw Util.unexpectedNull(
                        "orgId",
                        "organization_id",
                        reader
                    )
                }

                2 -> {
                    values = valuesAdapter.fromJson(reader)
                    if (values == null) throw Util.unexpectedNull(
                        "values",
                        "entity",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only when "type" was read, so every argument is known and the
        // ordinary constructor is called.
        return if (mask == 0xfffffffe.toInt()) {
            NetworkSearchMessages(
                type = type!!,
                orgId = orgId ?: throw Util.missingProperty(
                    "orgId",
                    "organization_id",
                    reader
                ),
                values = values ?: throw Util.missingProperty(
                    "values",
                    "entity",
                    reader
                ),
            )
        } else {
            // If "type" was absent, for example with input {"organization_id":"o","entity":{...}},
            // the mask stays -1 and this path is taken.
            val localConstructor = this.constructorRef
                ?: NetworkSearchMessages::class.java.getDeclaredConstructor(
                    Type::class.java,
                    String::class.java,
                    NetworkSearchMessageContainer::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Bit 0 still set tells the synthetic constructor to ignore the null type and use
            // Type.message. A missing organization_id or entity still throws missingProperty here,
            // just as on the other path.
            localConstructor.newInstance(
                type,
                orgId ?: throw Util.missingProperty(
                    "orgId",
                    "organization_id",
                    reader
                ),
                values ?: throw Util.missingProperty(
                    "values",
                    "entity",
                    reader
                ),
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkSearchMessages?) {
        if (value == null) {
            // Null is rejected here; a nullable value must go through nullSafe() instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("type")
            typeAdapter.toJson(writer, value.type)
            writer.name("organization_id")
            orgIdAdapter.toJson(writer, value.orgId)
            writer.name("entity")
            valuesAdapter.toJson(writer, value.values)
            writer.endObject()
        }
    }
}
