/*
 * Converts NetworkSearchRoles to and from JSON, working the same way as the role-group adapter but
 * with NetworkSearchRole entries. Keys are matched by index and unknown keys are skipped. A
 * bitmask records whether "type" appeared, so that when it is missing the class's declared default
 * can be applied through a reflective constructor.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchRolesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSearchRoles>() {
    private val options = JsonReader.Options.of("type", "values")

    private val nullableTypeAdapter = moshi.adapter<Type>(Type::class.java,
        emptySet(), "type")

    private val listOfResultEntityContainerOfNetworkSearchRoleAdapter =
        moshi.adapter<List<SearchResultEntityContainer<NetworkSearchRole>>>(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    SearchResultEntityContainer::class.java,
                    NetworkSearchRole::class.java
                )
            ), emptySet(), "entities")

    // Cached defaults constructor, used when "type" is absent
    @Volatile
    private var constructorRef: Constructor<NetworkSearchRoles>? = null

    override fun fromJson(reader: JsonReader): NetworkSearchRoles {
        var type: Type? = null
        var entities: List<SearchResultEntityContainer<NetworkSearchRole>>? = null
        reader.beginObject()
        // Starts with all bits set; clearing bit 0 when "type" is read is what lets the
        // direct-constructor branch below be taken.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = nullableTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader)
                    mask0 = mask0 and -2
                }
                // Both values reject explicit JSON null through unexpectedNull, so a default is
                // applied only when "type" is absent, never when it is null.
                1 -> entities =
                        listOfResultEntityContainerOfNetworkSearchRoleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("entities", "values", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the "values" check, so a missing list is reported only after the
        // whole object has been consumed.
        reader.endObject()
        if (mask0 == -2) {
            return NetworkSearchRoles(
                type as Type,
                entities ?: throw Util.missingProperty("entities", "values", reader)
            )
        } else {
            // Reached when "type" was absent: the constructor takes the parameters plus the int
            // mask and a marker, and ignores the null type because bit 0 of -1 is set. The lookup
            // is cached in constructorRef for later calls.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: NetworkSearchRoles::class.java.getDeclaredConstructor(
                Type::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return constructor.newInstance(type, entities
                    ?: throw Util.missingProperty("entities", "values", reader),
                mask0, null)
        }
    }

    /**
     * Always writes "type" before "values"; a null value throws rather than writing JSON null, so
     * callers that need nulls must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: NetworkSearchRoles?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableTypeAdapter.toJson(writer, value.type)
        writer.name("values")
        listOfResultEntityContainerOfNetworkSearchRoleAdapter.toJson(writer, value.entities)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(NetworkSearchRoles)"
    }
}
