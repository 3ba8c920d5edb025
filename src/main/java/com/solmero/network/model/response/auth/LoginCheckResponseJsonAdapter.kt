/*
 * Converts LoginCheckResponse to and from JSON with Moshi, matching the six snake_case keys held
 * in options. The constructor gets one delegate adapter per field type from the Moshi instance.
 * fromJson reads keys in any order into nullable locals and then builds the object. toJson writes
 * the fields in one fixed order. Required fields fail on an explicit null or when absent, and the
 * two lists accept both.
 */
package com.solmero.network.model.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LoginCheckResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginCheckResponse>() {
  /**
   * Key order matters: selectName returns an index into this list, and the when branches in
   * fromJson map each index to a field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("validated_phone_number",
      "idp_enabled", "users", "email_check", "base_url", "name")

  /**
   * Both boolean fields share this adapter, just as baseUrl and baseUrlName share stringAdapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPhoneValidated")

  private val nullableListOfLoginCheckUserAdapter: JsonAdapter<List<LoginCheckUser>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LoginCheckUser::class.java),
      emptySet(), "loginCheckUserList")

  private val nullableListOfLoginCheckEmailCheckAdapter:
      JsonAdapter<List<LoginCheckEmailCheck>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LoginCheckEmailCheck::class.java), emptySet(), "loginCheckEmailCheckList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "baseUrl")

  /**
   * Locals start as null so that, after the loop, a missing required key can be told apart from
   * one that was read. A repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): LoginCheckResponse {
    var isPhoneValidated: Boolean? = null
    var isIdpEnabled: Boolean? = null
    var loginCheckUserList: List<LoginCheckUser>? = null
    var loginCheckEmailCheckList: List<LoginCheckEmailCheck>? = null
    var baseUrl: String? = null
    var baseUrlName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for a required field throws at once: {"validated_phone_number": null} fails
        // here, not at construction.
        0 -> isPhoneValidated = this.booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isPhoneValidated", "validated_phone_number", reader)
        1 -> isIdpEnabled = this.booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isIdpEnabled", "idp_enabled", reader)
        // A list stays null both for a JSON null and for an absent key.
        2 -> loginCheckUserList = this.nullableListOfLoginCheckUserAdapter.fromJson(reader)
        3 -> loginCheckEmailCheckList =
            this.nullableListOfLoginCheckEmailCheckAdapter.fromJson(reader)
        4 -> baseUrl = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl",
            "base_url", reader)
        5 -> baseUrlName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrlName",
            "name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required field still null here was absent from the object and raises missingProperty.
    // The lists pass through as they were read.
    return LoginCheckResponse(
        isPhoneValidated = isPhoneValidated ?: throw Util.missingProperty("isPhoneValidated",
            "validated_phone_number", reader),
        isIdpEnabled = isIdpEnabled ?: throw Util.missingProperty("isIdpEnabled", "idp_enabled",
            reader),
        loginCheckUserList = loginCheckUserList,
        loginCheckEmailCheckList = loginCheckEmailCheckList,
        baseUrl = baseUrl ?: throw Util.missingProperty("baseUrl", "base_url", reader),
        baseUrlName = baseUrlName ?: throw Util.missingProperty("baseUrlName", "name", reader)
    )
  }

  /**
   * Rejects a null value instead of writing JSON null. Fields are written in the same order as
   * options.
   */
  override fun toJson(writer: JsonWriter, value_: LoginCheckResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("validated_phone_number")
    this.booleanAdapter.toJson(writer, value_.isPhoneValidated)
    writer.name("idp_enabled")
    this.booleanAdapter.toJson(writer, value_.isIdpEnabled)
    writer.name("users")
    this.nullableListOfLoginCheckUserAdapter.toJson(writer, value_.loginCheckUserList)
    writer.name("email_check")
    this.nullableListOfLoginCheckEmailCheckAdapter.toJson(writer, value_.loginCheckEmailCheckList)
    writer.name("base_url")
    this.stringAdapter.toJson(writer, value_.baseUrl)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.baseUrlName)
    writer.endObject()
  }

  /**
   * Names the adapter in debug output. The 40 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("LoginCheckResponse").append(')') }
}
