/*
 * Converts ContactLookupRequest to and from JSON objects with Moshi. fromJson matches each key
 * against options, keeps the value in a local variable, and builds the request only after the
 * whole object is read. toJson writes the five keys in a fixed order. Both directions share the
 * two String adapters, which are created once in the constructor.
 */
package com.solmero.network.model.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ContactLookupRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContactLookupRequest>() {
  /**
   * The order of these names sets the indexes that selectName returns, from 0 for display_name to
   * 4 for last_name, so the when branches must follow any reordering.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("display_name", "first_name",
      "phone_number", "email_address", "last_name")

  private val displayNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * This is the same String lookup as displayNameAdapter but typed nullable, so the optional
   * fields keep a JSON null as null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  public override fun fromJson(reader: JsonReader): ContactLookupRequest {
    var displayName: String? = null
    var firstName: String? = null
    var phoneNumber: String? = null
    var emailAddress: String? = null
    var lastName: String? = null
    reader.beginObject()
    // If a key appears twice, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for display_name fails here, and a missing key fails later, when
          // the request is built.
          displayName = displayNameAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("displayName", "display_name", reader)
        }
        1 -> {
          firstName = stringAdapter.fromJson(reader)
        }
        2 -> {
          phoneNumber = stringAdapter.fromJson(reader)
        }
        3 -> {
          emailAddress = stringAdapter.fromJson(reader)
        }
        4 -> {
          lastName = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Optional fields that are absent from the JSON stay null, so {"display_name":"A"} yields a
    // request with only displayName set.
    return ContactLookupRequest(
        displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
            reader),
        firstName = firstName,
        phoneNumber = phoneNumber,
        emailAddress = emailAddress,
        lastName = lastName
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ContactLookupRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All five names are written every time, but with Moshi's default writer settings a null value
    // drops its name from the output.
    writer.beginObject()
    writer.name("display_name")
    displayNameAdapter.toJson(writer, value_.displayName)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("email_address")
    stringAdapter.toJson(writer, value_.emailAddress)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ContactLookupRequest").append(')') }
}
