/*
 * Converts between JSON objects and NetworkSearchCareTeam values with Moshi: fromJson reads the
 * "type" key through a Type adapter and the "values" key into the entities list, then builds the
 * object, and toJson writes the same two keys back. A bit mask records whether type was read. That
 * mask picks either the plain constructor or a reflected defaults constructor, which is looked up
 * once and cached.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchCareTeamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkSearchCareTeam>() {
    /**
     * Index order matters: selectName returns 0 for "type" and 1 for "values", and the when
     * branches in fromJson rely on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "values")

    private val typeAdapter: JsonAdapter<Type> = moshi.adapter<Type>(Type::class.java, emptySet(),
        "type")

    /**
     * The JSON key "values" feeds the entities property; "entities" here only names the property
     * in error messages.
     */
    private val entitiesAdapter: JsonAdapter<List<SearchResultEntityContainer<NetworkSearchIndividual>>> =
        moshi.adapter<List<SearchResultEntityContainer<NetworkSearchIndividual>>>(
            Types.newParameterizedType(List::class.java,
                Types.newParameterizedType(SearchResultEntityContainer::class.java,
                    NetworkSearchIndividual::class.java)),
            emptySet(),
            "entities")

    /**
     * The cached reflected constructor is volatile so other threads see it once set; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkSearchCareTeam>? = null

    override fun fromJson(reader: JsonReader): NetworkSearchCareTeam {
        var type: Type? = null
        var entities: List<SearchResultEntityContainer<NetworkSearchIndividual>>? = null
        reader.beginObject()
        // All 32 bits start set (-1). Clearing bit 0 marks that type was read, so a mask still at
        // -1 means type is absent and its default is needed.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = typeAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    // Example: -1 and 0xfffffffe gives -2, which is the value checked after the
                    // loop.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    entities = entitiesAdapter.fromJson(reader)
                    if (entities == null) {
                        // An explicit JSON null under "values" is rejected here, apart from the
                        // case where the key is absent.
                        throw Util.unexpectedNull("entities", "values", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned. Keys such as
                    // a polymorphic "entity_type" label pass through here.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals 0xfffffffe only when type was read, so every argument is known and no
        // reflection is needed.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters except the bit mask have been set.
            if (entities == null) {
                // entities has no default, so a missing "values" key fails in both branches.
                throw Util.missingProperty("entities", "values", reader)
            }
            return com.solmero.ttandroid.search.parity.model.NetworkSearchCareTeam(
                type as Type,
                entities)
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NetworkSearchCareTeam> =
                this.constructorRef ?: com.solmero.ttandroid.search.parity.model.NetworkSearchCareTeam::class.java.getDeclaredConstructor(
                    Type::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                // Storing the constructor lets later calls skip getDeclaredConstructor. Its
                // trailing int and marker parameters select the variant that applies defaults for
                // set mask bits.
                this.constructorRef = it
            }
            if (entities == null) {
                throw Util.missingProperty("entities", "values", reader)
            }
            // mask0 still has bit 0 set, so the constructor uses type's default value; the final
            // null fills the marker parameter.
            return localConstructor.newInstance(type,
                entities,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkSearchCareTeam?) {
        // Null values are refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() allows them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        // Writing entities under "values" mirrors fromJson, so the output reads back.
        writer.name("values")
        entitiesAdapter.toJson(writer, value_.entities)
        writer.endObject()
    }

    /**
     * 43 is only the initial StringBuilder capacity.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("NetworkSearchCareTeam").append(')')
    }
}
