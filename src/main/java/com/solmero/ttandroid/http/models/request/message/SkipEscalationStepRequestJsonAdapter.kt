/*
 * Converts SkipEscalationStepRequest to and from a JSON object whose only known key is skip_as,
 * mapped to an array of strings. The constructor takes one Collection<String> adapter from Moshi,
 * and both fromJson and toJson delegate the array to it. Reading ignores unknown keys, keeps the
 * last skip_as value, and builds the request only after the closing brace, so the key is required.
 */
package com.solmero.ttandroid.http.models.request.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SkipEscalationStepRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SkipEscalationStepRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("skip_as")

  private val skipAsIdsAdapter: JsonAdapter<Collection<String>> =
      moshi.adapter<Collection<String>>(Types.newParameterizedType(Collection::class.java,
      String::class.java), emptySet(), "skipAsIds")

  public override fun toString(): String = "GeneratedJsonAdapter(SkipEscalationStepRequest)"

  public override fun fromJson(reader: JsonReader): SkipEscalationStepRequest {
    var skipAsIds: Collection<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns 0 only for skip_as; a null value there fails immediately with the
        // property and key named.
        0 -> skipAsIds = skipAsIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("skipAsIds",
            "skip_as", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SkipEscalationStepRequest(
        skipAsIds = skipAsIds ?: throw Util.missingProperty("skipAsIds", "skip_as", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SkipEscalationStepRequest?) {
    // A null request is refused; wrapping the adapter with nullSafe() is the way to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("skip_as")
    skipAsIdsAdapter.toJson(writer, value_.skipAsIds)
    writer.endObject()
  }
}
