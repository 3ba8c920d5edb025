/*
 * Converts NetworkSearchRolesGroup to and from JSON with Moshi, handing the "type" value and the
 * "values" list to adapters taken from the given Moshi instance. fromJson reads keys in any order
 * into locals and tracks in a bitmask whether "type" was seen. It then builds the object either
 * directly or through a cached reflective constructor that fills in the default type. toJson
 * always writes both keys.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchRolesGroupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSearchRolesGroup>() {
    /**
     * selectName returns 0 for "type", 1 for "values" and -1 for any other key, matching the
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of("type", "values")

    private val nullableTypeAdapter = moshi.adapter<Type>(Type::class.java,
        emptySet(), "type")

    /**
     * Built from a parameterized type so Moshi knows the element class of the nested generic list.
     */
    private val listOfResultEntityContainerOfNetworkSearchRoleGroupAdapter =
        moshi.adapter<List<SearchResultEntityContainer<NetworkSearchRoleGroup>>>(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    SearchResultEntityContainer::class.java,
                    NetworkSearchRoleGroup::class.java
                )
            ), emptySet(), "entities")

    // Cached defaults constructor, used when "type" is absent
    @Volatile
    private var constructorRef: Constructor<NetworkSearchRolesGroup>? = null

    override fun fromJson(reader: JsonReader): NetworkSearchRolesGroup {
        var type: Type? = null
        var entities: List<SearchResultEntityContainer<NetworkSearchRoleGroup>>? = null
        reader.beginObject()
        // Bit 0 set means "type" still needs its default; -1 has every bit set, and reading "type"
        // clears bit 0 to give -2.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader)
                    mask0 = mask0 and -2
                }
                // If a key is repeated in the JSON, the later value overwrites the earlier one; an
                // explicit null throws instead of falling back to a default.
                1 -> entities =
                        listOfResultEntityContainerOfNetworkSearchRoleGroupAdapter.fromJson(
                            reader) ?: throw Util.unexpectedNull("entities",
                                "values", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type":..., "values":[]} leaves -2 and calls the constructor directly, while
        // {"values":[]} leaves -1, so the reflective path passes type as null with mask -1 and the
        // constructor substitutes role_group.
        if (mask0 == -2) {
            return NetworkSearchRolesGroup(
                type = type as Type,
                entities = entities
                    ?: throw Util.missingProperty("entities", "values", reader)
            )
        } else {
            // Two threads may both look up the constructor before either caches it; each stores an
            // equivalent constructor, so the race only costs an extra lookup.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: NetworkSearchRolesGroup::class.java.getDeclaredConstructor(
                Type::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return constructor.newInstance(type, entities
                    ?: throw Util.missingProperty("entities", "values", reader),
                mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NetworkSearchRolesGroup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.name("values")
        listOfResultEntityContainerOfNetworkSearchRoleGroupAdapter.toJson(writer,
            value.entities)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkSearchRolesGroup)"
    }
}
