/*
 * Reads and writes LoginCheckEmailCheck for Moshi without reflection. fromJson collects each known
 * key into a nullable local and skips unknown keys, then builds the object only once every field
 * has been seen. toJson writes the three fields in a fixed order.
 */
package com.solmero.network.model.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class LoginCheckEmailCheckJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginCheckEmailCheck>() {
  /**
   * The position of each name here is what selectName returns, so the 0, 1 and 2 branches in
   * fromJson must stay in step with this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email",
      "blacklisted", "domain_blocked")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "email")

  /**
   * One adapter, looked up for the primitive boolean type, serves both flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "blacklisted")

  override fun fromJson(reader: JsonReader): LoginCheckEmailCheck {
    var email: String? = null
    var blacklisted: Boolean? = null
    var domainBlocked: Boolean? = null
    
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any field throws unexpectedNull instead of being stored, so a
      // null value and an absent key fail with different errors.
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "email", reader)
        1 -> blacklisted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("blacklisted",
            "blacklisted", reader)
        2 -> domainBlocked = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("domainBlocked",
            "domain_blocked", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and throws missingProperty here; for
    // example, an object with only email fails on blacklisted.
    return LoginCheckEmailCheck(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        blacklisted = blacklisted ?: throw Util.missingProperty("blacklisted", "blacklisted",
            reader),
        domainBlocked = domainBlocked ?: throw Util.missingProperty("domainBlocked",
            "domain_blocked", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginCheckEmailCheck?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("blacklisted")
    booleanAdapter.toJson(writer, value_.blacklisted)
    writer.name("domain_blocked")
    booleanAdapter.toJson(writer, value_.domainBlocked)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("LoginCheckEmailCheck").append(')')
  }
}
