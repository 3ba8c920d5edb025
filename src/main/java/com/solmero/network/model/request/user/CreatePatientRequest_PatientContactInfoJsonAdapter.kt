/*
 * Converts the patient contact-info model to and from a JSON object with snake_case keys, sharing
 * one String adapter across all four fields. Reading matches each key by index against a fixed
 * name table, skips unknown keys, and builds the model only after the object closes, failing if
 * any field is absent or null. Writing always emits all four keys in a fixed order and rejects a
 * null model.
 */
package com.solmero.network.model.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreatePatientRequest_PatientContactInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreatePatientRequest.PatientContactInfo>() {
  /**
   * Each name's position here is the index selectName returns, so this order must match the when
   * branches 0 to 3 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
      "phone_number", "relation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  override fun toString(): String = "GeneratedJsonAdapter(CreatePatientRequest.PatientContactInfo)"

  override fun fromJson(reader: JsonReader): CreatePatientRequest.PatientContactInfo {
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
    var relation: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key outside the options table yields -1. For example, an "email" key is skipped along
      // with its value, so extra fields never cause an error.
      when (reader.selectName(options)) {
        // An explicit JSON null fails immediately with unexpectedNull, which is separate from the
        // key being missing.
        0 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)
        1 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "last_name", reader)
        2 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("phoneNumber", "phone_number", reader)
        3 -> relation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relation",
            "relation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null here means its key never appeared, and the error names both the Kotlin
    // property and the JSON key.
    return CreatePatientRequest.PatientContactInfo(
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
            reader),
        relation = relation ?: throw Util.missingProperty("relation", "relation", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreatePatientRequest.PatientContactInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("relation")
    stringAdapter.toJson(writer, value_.relation)
    writer.endObject()
  }
}
