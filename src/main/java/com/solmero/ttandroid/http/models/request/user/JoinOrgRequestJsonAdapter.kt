/*
 * Maps JoinOrgRequest to and from a JSON object whose only recognized key is "email_address".
 * fromJson skips any other key and rejects a null email value. It fails after endObject if the key
 * never appeared. toJson writes that one key.
 */
package com.solmero.ttandroid.http.models.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JoinOrgRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JoinOrgRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email_address")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "emailAddress")

  override fun toString(): String = "GeneratedJsonAdapter(${"JoinOrgRequest"})"

  override fun fromJson(reader: JsonReader): JoinOrgRequest {
    var emailAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once instead of reaching the missing-property check.
        0 -> emailAddress = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("emailAddress", "email_address", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction runs only after the whole object is consumed, so duplicate email_address keys
    // leave the last value.
    var result = JoinOrgRequest(
        emailAddress = emailAddress ?:
            throw Util.missingProperty("emailAddress", "email_address", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: JoinOrgRequest?) {
    // Null input is refused; callers that need nulls must use the nullSafe wrapper named in the
    // message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email_address")
    stringAdapter.toJson(writer, value_.emailAddress)
    writer.endObject()
  }
}
