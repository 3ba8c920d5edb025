/*
 * Reads a qualified List as empty whenever the JSON value is not an array. create finds Moshi's
 * plain adapter for the same List type and wraps it. Arrays pass to that adapter, while null,
 * objects and scalars are skipped, so the reader still ends up after the value.
 */
package com.solmero.network.model.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

object ListOrEmptyFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Make sure this type is annotated
        val delegateAnnotations = Types.nextAnnotations(annotations, ListOrEmpty::class.java) ?: return null

        if (Types.getRawType(type) != List::class.java) {
            throw IllegalArgumentException("@SingleOrList requires the type to be List. Found this type: $type")
        }
        // The qualifier is left out of delegateAnnotations, so this lookup does not come back to
        // this factory.
        val adapter: JsonAdapter<List<Any>> = moshi.adapter(type, delegateAnnotations)
        @Suppress("UNCHECKED_CAST")
        return object : JsonAdapter<List<Any>>() {
            override fun fromJson(reader: JsonReader): List<Any>? {
                if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
                    reader.skipValue()
                    return emptyList()
                } else {
                    return adapter.fromJson(reader)
                }
            }

            override fun toJson(writer: JsonWriter, value: List<Any>?) {
                // Null and empty lists write a null, which the writer omits unless nulls are serialized.
                if (value != null && value.isNotEmpty()) {
                    adapter.toJson(writer, value)
                } else {
                    writer.nullValue()
                }
            }
        }
    }
}
