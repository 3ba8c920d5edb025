/*
 * Converts NetworkSearchBroadcasts to and from a JSON object with a "type" key and a "values"
 * array of broadcast entity containers. fromJson fills type and entities, using a mask to note
 * whether type was present. A missing type is then filled with the class default through a cached
 * reflective constructor, and a missing values key always fails. toJson writes both keys every
 * time.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * ```
 * data class NetworkSearchBroadcasts(
 *   val type: Type = Type.distribution_list,
 *   val entities: List<SearchResultEntityContainer<NetworkSearchBroadcast>>
 * )
 * ```
 */
internal class NetworkSearchBroadcastsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSearchBroadcasts>() {
    /**
     * The indices 0 and 1 here are the branch labels in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "values")

    private val typeAdapter: JsonAdapter<Type> = moshi.adapter(
        Type::class.java,
        emptySet(),
        "type"
    )

    /**
     * Moshi resolves this parameterized list type to a collection adapter that delegates each
     * element to the adapter for SearchResultEntityContainer<NetworkSearchBroadcast>.
     */
    private val entitiesAdapter: JsonAdapter<List<SearchResultEntityContainer<NetworkSearchBroadcast>>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Types.newParameterizedType(SearchResultEntityContainer::class.java, NetworkSearchBroadcast::class.java)
            ),
            emptySet(),
            "entities"
        )

    @Volatile
    private var constructorRef: Constructor<NetworkSearchBroadcasts>? = null

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("NetworkSearchBroadcasts").append(')')
    }

    public override fun fromJson(reader: JsonReader): NetworkSearchBroadcasts {
        reader.beginObject()
        // Bit 0 (value 1) stands for type, and clearing it gives -2 (-2L.toInt() is also -2).
        // entities has no default, so it has no bit.
        var mask0 = -1
        var type: Type? = null
        var entities: List<SearchResultEntityContainer<NetworkSearchBroadcast>>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for type is rejected instead of falling back to the default,
                    // because only an absent key uses distribution_list.
                    type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                    mask0 = mask0 and -2L.toInt()
                }
                1 -> entities = entitiesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("entities", "values", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching mask -2 means type was read non-null, so the cast cannot fail and the default
        // is not needed.
        if (mask0 == -2) {
            // Static constructor invoked
            return NetworkSearchBroadcasts(
                type = type as Type,
                entities = entities ?: throw Util.missingProperty("entities", "values", reader)
            )
        } else {
            // Dynamic constructor invoked
            val localConstructor: Constructor<NetworkSearchBroadcasts> = this.constructorRef
                ?: NetworkSearchBroadcasts::class.java.getDeclaredConstructor(
                    Type::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Here type is still null. With bit 0 set in mask0, the constructor ignores that
            // argument and uses distribution_list. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                type,
                entities ?: throw Util.missingProperty("entities", "values", reader),
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value_`: NetworkSearchBroadcasts?) {
        // A null value is rejected instead of being written as JSON null.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, `value_`.type)
        writer.name("values")
        entitiesAdapter.toJson(writer, `value_`.entities)
        writer.endObject()
    }
}
