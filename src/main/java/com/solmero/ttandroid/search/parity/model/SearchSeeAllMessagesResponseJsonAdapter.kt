package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchSeeAllMessagesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchSeeAllMessagesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("results", "metadata")

  private val resultsAdapter: JsonAdapter<List<SearchResultEntityContainerSeeAll>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchResultEntityContainerSeeAll::class.java), emptySet(), "results")

  private val nullableMetadataAdapter: JsonAdapter<SearchResponseMetadata?> =
      moshi.adapter(SearchResponseMetadata::class.java, emptySet(), "metadata")

  /**
   * Unknown keys are skipped. "results" is required; "metadata" may be null or missing.
   */
  override fun fromJson(reader: JsonReader): SearchSeeAllMessagesResponse {
    var results: List<SearchResultEntityContainerSeeAll>? = null
    var metadata: SearchResponseMetadata? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> results = resultsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
            "results", reader)
        1 -> metadata = nullableMetadataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SearchSeeAllMessagesResponse(
        results = results ?: throw Util.missingProperty("results", "results", reader),
        metadata = metadata
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchSeeAllMessagesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    resultsAdapter.toJson(writer, value.results)
    writer.name("metadata")
    nullableMetadataAdapter.toJson(writer, value.metadata)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SearchSeeAllMessagesResponse").append(')')
  }
}
