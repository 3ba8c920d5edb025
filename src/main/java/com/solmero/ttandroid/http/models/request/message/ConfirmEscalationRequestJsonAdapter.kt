/*
 * Converts ConfirmEscalationRequest to and from a JSON object whose only known key is confirm_as,
 * mapped to a string array. The Collection<String> adapter is resolved from Moshi when this
 * adapter is built and is reused for every read and write. fromJson stores the value in a local,
 * ignores unknown keys, and creates the request once the object closes. If the same key repeats,
 * the later value wins.
 */
package com.solmero.ttandroid.http.models.request.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ConfirmEscalationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ConfirmEscalationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("confirm_as")

  private val confirmAsIdsAdapter: JsonAdapter<Collection<String>> =
      moshi.adapter<Collection<String>>(Types.newParameterizedType(Collection::class.java,
      String::class.java), emptySet(), "confirmAsIds")

  public override fun toString(): String = "GeneratedJsonAdapter(ConfirmEscalationRequest)"

  public override fun fromJson(reader: JsonReader): ConfirmEscalationRequest {
    var confirmAsIds: Collection<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here rather than being treated as a missing key.
        0 -> confirmAsIds = confirmAsIdsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("confirmAsIds", "confirm_as", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If confirm_as never appeared, the local is still null and reading fails, naming both the
    // property and the key.
    return ConfirmEscalationRequest(
        confirmAsIds = confirmAsIds ?: throw Util.missingProperty("confirmAsIds", "confirm_as",
        reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfirmEscalationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirm_as")
    confirmAsIdsAdapter.toJson(writer, value_.confirmAsIds)
    writer.endObject()
  }
}
