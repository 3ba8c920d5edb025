/*
 * Converts CareTeamResponse objects to and from JSON for one element type T, passing each field to
 * an adapter taken from the Moshi instance at construction. fromJson requires hits, total and
 * size, and tracks in a bit mask whether the defaulted page key appeared. If page appeared, it
 * calls the constructor directly; otherwise it uses a defaults constructor, found by reflection
 * and cached. toJson writes all five keys in a fixed order.
 */
package com.solmero.network.model.response.careteam

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

class CareTeamResponseJsonAdapter<T>(moshi: Moshi, types: Array<out Type>) :
    JsonAdapter<CareTeamResponse<T>>() {
    init {
        // T is the only type variable, so exactly one type argument is needed to build the element
        // adapter for hits.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables " +
                "[T], but received ${types.size}"
        }}
    
    /**
     * selectName in fromJson returns positions in this list, so reordering these names changes
     * which branch reads each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hits",
      "total", "page", "size", "continuation")

    private val hitsAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]),
      emptySet(), "hits")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "total")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "page")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "continuation")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CareTeamResponse<T>>? = null

    override fun fromJson(reader: JsonReader): CareTeamResponse<T> {
        var hits: List<T>? = null
        var total: Int? = null
        var page: Int? = null
        var pageSize: Int? = null
        var continuation: String? = null
        // Every bit starts set, and bit 2 (value 4) stands for page, the only constructor
        // parameter with a default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null fails here with unexpectedNull, while
                    // an absent key fails later with missingProperty.
                    hits = hitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hits",
                      "hits", reader)
                }
                1 -> {
                    total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                      "total", reader)
                }
                2 -> {
                    page = nullableIntAdapter.fromJson(reader)
                    // Clears the page bit even when the value read was null, marking it as
                    // supplied: -1 and not 4 gives -5.
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    pageSize = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pageSize", "size", reader)
                }
                // continuation has no default, so an absent key leaves it null.
                4 -> continuation = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 means page was present, so no default is needed; an absent page leaves mask0 at -1
        // and falls through.
        if (mask0 == -5) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return CareTeamResponse(
                hits = hits ?: throw Util.missingProperty("hits", "hits", reader),
                total = total ?: throw Util.missingProperty("total", "total",
                  reader),
                page = page,
                pageSize = pageSize ?: throw Util.missingProperty("pageSize", "size",
                  reader),
                continuation = continuation)
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<CareTeamResponse<T>> = this.constructorRef ?:
            (CareTeamResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.java,
                Int::class.javaObjectType, Int::class.java, String::class.java, Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<CareTeamResponse<T>>).also { this.constructorRef = it }
        // The defaults constructor takes the mask, where a set bit selects page's default,
        // followed by a marker argument passed as null.
        return localConstructor.newInstance(
            hits ?: throw Util.missingProperty("hits", "hits", reader),
            total ?: throw Util.missingProperty("total", "total", reader),
            page,
            pageSize ?: throw Util.missingProperty("pageSize", "size", reader),
            continuation,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: CareTeamResponse<T>?) {
        // This adapter never writes a JSON null for the whole object; nullable values need the
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hits")
        hitsAdapter.toJson(writer, value_.hits)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        // page and continuation are passed to their adapters unchanged, including when they are
        // null.
        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)
        writer.name("size")
        intAdapter.toJson(writer, value_.pageSize)
        writer.name("continuation")
        stringAdapter.toJson(writer, value_.continuation)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CareTeamResponse").append(')') }
}
