/*
 * Reads and writes OrgJson.ClickToCallV2 as a JSON object with optional proxy_number and
 * phone_label strings, using one nullable string adapter for both fields.
 */
package com.solmero.network.model.response.org

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrgJson_ClickToCallV2JsonAdapter(moshi: Moshi) : JsonAdapter<OrgJson.ClickToCallV2>() {

  private val options: JsonReader.Options = JsonReader.Options.of("proxy_number", "phone_label")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "proxyNumber")

  override fun fromJson(reader: JsonReader): OrgJson.ClickToCallV2 {
    var proxyNumber: String? = null
    var phoneLabel: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Missing keys and JSON nulls both leave the field null, unrecognized keys are skipped,
        // and a repeated key keeps its last value.
        0 -> proxyNumber = nullableStringAdapter.fromJson(reader)
        1 -> phoneLabel = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required here, so the object is always built directly, whatever keys were seen.
    return OrgJson.ClickToCallV2(
      proxyNumber = proxyNumber,
      phoneLabel = phoneLabel
    )
  }

  override fun toJson(writer: JsonWriter, value: OrgJson.ClickToCallV2?) {
    // Both names are always emitted, and a null field is handed to the string adapter as null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("proxy_number")
    nullableStringAdapter.toJson(writer, value.proxyNumber)
    writer.name("phone_label")
    nullableStringAdapter.toJson(writer, value.phoneLabel)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("OrgJson.ClickToCallV2").append(')')
  }
}
