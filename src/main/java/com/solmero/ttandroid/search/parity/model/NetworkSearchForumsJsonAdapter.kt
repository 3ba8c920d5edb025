/*
 * Converts between the JSON wrapper of forum search results and NetworkSearchForums, reading type
 * through the Type adapter and values through a list adapter built for
 * SearchResultEntityContainer<NetworkSearchForum> elements. Only type has a default, so fromJson
 * tracks it in bit 0 of a mask. Depending on that bit, it calls the constructor directly or calls
 * a cached default-arguments constructor that is found by reflection.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchForumsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSearchForums>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "values")

    private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

    private val entitiesAdapter: JsonAdapter<List<SearchResultEntityContainer<NetworkSearchForum>>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                Types.newParameterizedType(SearchResultEntityContainer::class.java,
                    NetworkSearchForum::class.java)), emptySet(), "entities")

    @Volatile
    private var cachedConstructor: Constructor<NetworkSearchForums>? = null

    override fun fromJson(reader: JsonReader): NetworkSearchForums {
        var type: Type? = null
        var entities: List<SearchResultEntityContainer<NetworkSearchForum>>? = null

        // Each cleared bit marks a defaulted property that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                    // Bit 0 is type's parameter position; once it is cleared, mask0 is -2.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    entities = entitiesAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("entities", "values", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // type cannot be null here, because bit 0 is cleared only after a non-null assignment, so
        // the cast succeeds.
        if (mask0 == 0x00000001.inv()) {
            return NetworkSearchForums(
                type = type as Type,
                entities = entities ?: throw Util.missingProperty("entities", "values", reader) 
            )
        } else {
            // This branch is reached when type was absent: for example, {"values": []} leaves
            // mask0 at -1, so the constructor sees bit 0 set and uses Type.public_group instead of
            // the null passed in.
            val localConstructor: Constructor<NetworkSearchForums> = this.cachedConstructor ?:
                    NetworkSearchForums::class.java.getDeclaredConstructor(Type::class.java,
                            List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // entities has no default and is still required; the final null fills the
            // DefaultConstructorMarker slot.
            return localConstructor.newInstance(
                type,
                entities ?: throw Util.missingProperty("entities", "values", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkSearchForums?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("values")
        entitiesAdapter.toJson(writer, value_.entities)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 41 matches the exact length of the result (21 + 19 + 1 characters).
        return buildString(41) {
            append("GeneratedJsonAdapter(")
            append("NetworkSearchForums")
            append(')')
        }
    }
}
