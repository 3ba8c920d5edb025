/*
 * Moshi adapter that reads and writes SearchKeywordResponse as a JSON object with the keys results
 * and metadata. fromJson walks the object's names once and hands each value to a field adapter
 * built in the constructor from the shared Moshi instance. It builds the response only after
 * endObject, so a missing or null results list throws while metadata may stay null. toJson always
 * writes both keys, in a fixed order.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchKeywordResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SearchKeywordResponse>() {
    /**
     * Index order here matches the when branches in fromJson: 0 is results and 1 is metadata.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results", "metadata")
    /**
     * Resolves List<NetworkKeywordSearchEntityResult<out Any>>, so each element is decoded by
     * whatever adapter this Moshi instance has for that type.
     */
    private val resultsAdapter: JsonAdapter<List<NetworkKeywordSearchEntityResult<*>>> =
            moshi.adapter<List<NetworkKeywordSearchEntityResult<*>>>(Types.newParameterizedType(
                    List::class.java,
                    Types.newParameterizedType(NetworkKeywordSearchEntityResult::class.java,
                            Types.subtypeOf(Any::class.java))),
                    emptySet(), "results")
    private val metadataAdapter: JsonAdapter<SearchResponseMetadata?> =
            moshi.adapter<SearchResponseMetadata?>(SearchResponseMetadata::class.java, emptySet(),
                    "metadata")

    override fun fromJson(reader: JsonReader): SearchKeywordResponse {
        reader.beginObject()
        var results: List<NetworkKeywordSearchEntityResult<*>>? = null
        var metadata: SearchResponseMetadata? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> results = resultsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("results", "results",
                                reader)
                1 -> metadata = metadataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped, both name and value, so parsing continues past
                    // fields this model does not declare.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input without results, for example {"metadata":{}}, throws here instead of returning an
        // empty list.
        return SearchKeywordResponse(
                results = results ?: throw Util.missingProperty("results", "results", reader),
                metadata = metadata
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchKeywordResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        resultsAdapter.toJson(writer, value_.results)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    override fun toString(): String =
            StringBuilder(43)
                    .append("GeneratedJsonAdapter(").append("SearchKeywordResponse")
                    .append(')')
                    .toString()
}
