/*
 * Converts NetworkSearchGroups to and from JSON. The type and values fields are handed to adapters
 * taken from the Moshi instance. fromJson accepts keys in any order and skips unknown ones. A bit
 * mask records whether type was present, which decides between the plain constructor and a
 * reflective one that fills in defaults.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchGroupsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSearchGroups>() {

    /**
     * selectName returns the position in this list, so 0 means type and 1 means values; any other
     * name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "values")

    private val typeAdapter: JsonAdapter<Type> =
        moshi.adapter(Type::class.java, emptySet(), "type")

    private val entitiesAdapter: JsonAdapter<List<SearchResultEntityContainer<NetworkSearchGroup>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    SearchResultEntityContainer::class.java, NetworkSearchGroup::class.java
                )
            ), emptySet(), "entities"
        )

    @Volatile
    private var constructorRef: Constructor<NetworkSearchGroups>? = null

    override fun toString(): String = "GeneratedJsonAdapter(NetworkSearchGroups)"

    override fun fromJson(reader: JsonReader): NetworkSearchGroups {
        var type: Type? = null
        var entities: List<SearchResultEntityContainer<NetworkSearchGroup>>? = null

        reader.beginObject()

        // Each set bit marks a parameter that still needs its default; -1 starts with bit 0, for
        // type, set.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    // Clearing bit 0 turns -1 into -2, which records that type was read.
                    mask = mask and -2
                }

                // entities has no default, so the mask is not changed; an explicit null throws
                // here, while a missing key throws only after the object ends.
                1 -> entities = entitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "entities", "values",
                    reader
                )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return if (mask == -2) {
            NetworkSearchGroups(type!!, entities ?: throw Util.missingProperty("entities", "values", reader))
        } else {
            // "type" was absent: the synthetic constructor applies its default value
            val localConstructor = constructorRef ?: NetworkSearchGroups::class.java.getDeclaredConstructor(
                Type::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Passes a null type with bit 0 still set, so the constructor uses Type.group; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                type,
                entities ?: throw Util.missingProperty("entities", "values", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkSearchGroups?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, including type when it holds its default.
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("values")
        entitiesAdapter.toJson(writer, value.entities)
        writer.endObject()
    }
}
