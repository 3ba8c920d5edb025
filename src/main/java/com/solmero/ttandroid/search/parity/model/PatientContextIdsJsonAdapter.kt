/*
 * Moshi adapter that maps PatientContextIds to an object with one required string key,
 * patient_context_ids. With no defaulted parameters it needs no mask or reflective constructor:
 * fromJson collects the value, skips unknown keys and calls the constructor directly.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PatientContextIdsJsonAdapter(moshi: Moshi) : JsonAdapter<PatientContextIds>() {
  private val options: JsonReader.Options = JsonReader.Options.of("patient_context_ids")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "patientContextIds")

  override fun fromJson(reader: JsonReader): PatientContextIds {
    var patientContextIds: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under the key throws immediately; an absent key throws only after endObject,
        // when the constructor argument is built.
        0 -> {
          patientContextIds = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientContextIds",
              "patient_context_ids", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientContextIds(
        patientContextIds = patientContextIds ?: throw Util.missingProperty("patientContextIds",
            "patient_context_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PatientContextIds?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("patient_context_ids")
    stringAdapter.toJson(writer, value_.patientContextIds)
    writer.endObject()
  }

  /**
   * 39 is 21 prefix characters, plus 17 for PatientContextIds, plus 1.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("PatientContextIds").append(')')
  }
}
