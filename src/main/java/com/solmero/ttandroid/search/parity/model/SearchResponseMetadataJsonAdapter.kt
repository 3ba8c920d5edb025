/*
 * Converts SearchResponseMetadata to and from a JSON object with the keys total_hits, first_hit
 * and continuation, using adapters obtained from the given Moshi instance. Reading walks the
 * object's names and matches each one against a fixed option list by position. It skips any name
 * it does not know and leaves any key that never appears as null. Writing always emits all three
 * keys in a fixed order.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SearchResponseMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponseMetadata>() {
  /**
   * The key order here sets the indices 0, 1 and 2 that the when branches in fromJson rely on, so
   * keys and branches must be reordered together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_hits", "first_hit",
      "continuation")

  /**
   * Boxed Int rather than primitive int, so the value can be null; the same adapter serves both
   * total_hits and first_hit.
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalHits")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "continuation")

  override fun fromJson(reader: JsonReader): SearchResponseMetadata {
    var totalHits: Int? = null
    var firstHit: Int? = null
    var continuation: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name outside options.
      when (reader.selectName(options)) {
        0 -> totalHits = integerAdapter.fromJson(reader)
        1 -> firstHit = integerAdapter.fromJson(reader)
        2 -> continuation = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing is required here, so an empty object {} yields metadata with all three fields null.
    return SearchResponseMetadata(
        totalHits = totalHits,
        firstHit = firstHit,
        continuation = continuation
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchResponseMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_hits")
    integerAdapter.toJson(writer, value.totalHits)
    writer.name("first_hit")
    integerAdapter.toJson(writer, value.firstHit)
    writer.name("continuation")
    stringAdapter.toJson(writer, value.continuation)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("SearchResponseMetadata").append(')') }
}
