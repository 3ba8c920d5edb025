/*
 * Converts SaveTagRequest to and from a JSON object with a single tag_id string. Reading walks the
 * object's names, keeps tag_id and skips anything else, while writing emits exactly that one
 * field.
 */
package com.solmero.ttandroid.http.models.request.tag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveTagRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveTagRequest>() {
  /**
   * selectName returns index 0 for tag_id and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tag_id")

  private val tagIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "tagId")

  override fun toString(): String = "GeneratedJsonAdapter(SaveTagRequest)"

  override fun fromJson(reader: JsonReader): SaveTagRequest {
    var tagId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A present but null tag_id throws here instead of being stored.
      when (reader.selectName(options)) {
        0 -> tagId = tagIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagId", "tag_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If tag_id never appeared, as in input {}, this throws rather than building a request.
    return SaveTagRequest(
        tagId = tagId ?: throw Util.missingProperty("tagId", "tag_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SaveTagRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag_id")
    tagIdAdapter.toJson(writer, value_.tagId)
    writer.endObject()
  }
}
