/*
 * Moshi adapter for NetworkMessageSearchResults that reads entity_type and values into locals
 * before building the object. entity_type is the only defaulted property, so a single mask bit
 * tracks whether it appeared. values must always be present and non-null.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkMessageSearchResultsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkMessageSearchResults>() {
    /**
     * Index 0 is entity_type and 1 is values, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entity_type", "values")

    private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java,
            emptySet(), "type")

    /**
     * Built from the full parameterized type, so Moshi knows each list element's container and
     * content type.
     */
    private val entitiesAdapter: JsonAdapter<List<SearchResultEntityContainer<NetworkSearchMessageContainer>>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    Types.newParameterizedType(SearchResultEntityContainer::class.java,
                            NetworkSearchMessageContainer::class.java)),
            emptySet(), "entities")

    @Volatile
    private var constructorRef: Constructor<NetworkMessageSearchResults>? = null

    override fun fromJson(reader: JsonReader): NetworkMessageSearchResults {
        // Bit 0 stands for entity_type and stays set unless that name is read.
        var localMask = -1

        var type: Type? = null

        var entities: List<SearchResultEntityContainer<NetworkSearchMessageContainer>>?
                = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val tempType = this.typeAdapter.fromJson(reader)
                    // An explicit null entity_type is an error, not a request for the default.
                    if (tempType == null) {
                        throw Util.unexpectedNull("type", "entity_type", reader)
                    } else {
                        type = tempType
                    }

                    // Null-value bits mask is inverted
                    localMask = localMask and 1.inv()

                }
                // values clears no mask bit because it has no default; if it is absent, that is
                // caught after the loop.
                1 -> {
                    val tempEntities = this.entitiesAdapter.fromJson(reader)
                    if (tempEntities == null) {
                        throw Util.unexpectedNull("entities", "values", reader)
                    } else {
                        entities = tempEntities
                    }

                }
            }
        }
        reader.endObject()
        // -2 means entity_type was read, and the cast cannot fail because a null type already
        // threw.
        if (localMask == -2) {

            @Suppress("UNCHECKED_CAST")
            return NetworkMessageSearchResults(
                type as Type,
                entities ?: throw Util.missingProperty("entities", "values", reader)
            )
        } else {
            // Reached only when entity_type was absent: mask -1 keeps bit 0 set, so the defaults
            // constructor substitutes Type.message.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorRef
            if (localConstructor == null) {
                localConstructor =
        NetworkMessageSearchResults::class.java.getDeclaredConstructor(Type::class.java,
                        List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            }
            // type is still null here but is ignored because bit 0 selects the default; the final
            // null fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            return localConstructor.newInstance(
                type,
                entities ?: throw Util.missingProperty("entities", "values", reader),
                localMask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkMessageSearchResults?) {
        // Null values are rejected; wrap this adapter with nullSafe() to allow them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entity_type")
        this.typeAdapter.toJson(writer, value_.type)
        writer.name("values")
        this.entitiesAdapter.toJson(writer, value_.entities)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 is exact: 21 for the prefix, 27 for the class name and 1 for the parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("NetworkMessageSearchResults").append(')') }
    }

}
