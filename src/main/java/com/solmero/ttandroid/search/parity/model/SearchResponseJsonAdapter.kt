/*
 * Reads and writes SearchResponse JSON with Moshi. fromJson walks the object once, stores results
 * and metadata as they appear, skips any other key, and then builds the response. toJson writes
 * both keys in order. The results adapter is requested for a list of NetworkSearchEntityResult
 * with any type argument, so each element's decoding is left to the adapter Moshi supplies for
 * that type.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SearchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results", "metadata")

  /**
   * Types.subtypeOf(Any::class.java) expresses the star projection in
   * NetworkSearchEntityResult<*>.
   */
  private val resultsAdapter: JsonAdapter<List<NetworkSearchEntityResult<*>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(NetworkSearchEntityResult::class.java, Types.subtypeOf(Any::class.java))),
      emptySet(), "results")

  private val metadataAdapter: JsonAdapter<SearchResponseMetadata?> =
      moshi.adapter(SearchResponseMetadata::class.java, emptySet(), "metadata")

  override fun fromJson(reader: JsonReader): SearchResponse {
    var results: List<NetworkSearchEntityResult<*>>? = null
    var metadata: SearchResponseMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for results throws here, while a missing results key throws only after
        // the object ends. Metadata may be null or missing, and in either case it stays null.
        0 -> results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
         "results", reader)
        1 -> metadata = metadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchResponse(
        results = results ?: throw Util.missingProperty("results", "results", reader),
        metadata = metadata)
  }

  override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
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

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SearchResponse").append(')') }
}
