/*
 * Reads and writes the LoginResponse.Auth JSON object, whose key, secret and resource members are
 * all mandatory strings. One shared String adapter parses every member. fromJson collects the
 * values by their position in the name table and builds the object once it closes, and toJson
 * writes the three names back in the same order.
 */
package com.solmero.network.model.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class LoginResponse_AuthJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse.Auth>() {
  private val options: JsonReader.Options = JsonReader.Options.of("key", "secret", "resource")

  /**
   * All three members share this adapter. Its result can be null when the JSON value is null,
   * which is why each read in fromJson is followed by a null check.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

  /**
   * 40 is the exact result length: 21 prefix characters, 18 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("LoginResponse.Auth").append(')') }

  override fun fromJson(reader: JsonReader): LoginResponse.Auth {
    var key: String? = null
    var secret: String? = null
    var resource: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value for any member fails immediately, while a member that is absent fails only
        // after the loop, through missingProperty.
        0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
            reader)
        1 -> secret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("secret",
            "secret", reader)
        2 -> resource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resource",
            "resource", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginResponse.Auth(
        key = key ?: throw Util.missingProperty("key", "key", reader),
        secret = secret ?: throw Util.missingProperty("secret", "secret", reader),
        resource = resource ?: throw Util.missingProperty("resource", "resource", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginResponse.Auth?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("secret")
    stringAdapter.toJson(writer, value_.secret)
    writer.name("resource")
    stringAdapter.toJson(writer, value_.resource)
    writer.endObject()
  }
}
