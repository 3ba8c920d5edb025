/*
 * Converts a login user between JSON and the LoginResponse.LoginUser model using Moshi. fromJson
 * walks the object's keys once, matching each against a fixed option table and storing values in
 * nullable locals, then builds the model, throwing if a required field never appeared. toJson
 * writes every field back under the same JSON keys. The three delegate adapters are built once
 * from the Moshi instance passed in and are shared by both directions.
 */
package com.solmero.network.model.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponse_LoginUserJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResponse.LoginUser>() {
  /**
   * Each key's position here is the index selectName returns, so the when branches in fromJson
   * must keep this exact order; for example "ext_auth" is index 7 and feeds isExternalAuth.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "display_name",
      "first_name", "last_name", "username", "avatar", "status", "ext_auth", "last_login",
      "disable_sms_validation")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * Returns null for a JSON null instead of failing, which is what lets username, avatar, status
   * and last_login be absent or null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "username")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isExternalAuth")

  override fun fromJson(reader: JsonReader): LoginResponse.LoginUser {
    // Locals start null so that, after the loop, a required field that is still null means its key
    // never appeared in the object.
    var id: String? = null
    var displayName: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var username: String? = null
    var avatarUrl: String? = null
    var status: String? = null
    var isExternalAuth: Boolean? = null
    var lastLogin: String? = null
    var disableSmsValidation: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here rather than being stored, so a null
        // value and a missing key raise different errors.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "token", reader)
        1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "displayName", "display_name", reader)
        2 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "first_name", reader)
        3 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "last_name", reader)
        4 -> username = nullableStringAdapter.fromJson(reader)
        5 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        6 -> status = nullableStringAdapter.fromJson(reader)
        7 -> isExternalAuth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isExternalAuth", "ext_auth", reader)
        8 -> lastLogin = nullableStringAdapter.fromJson(reader)
        9 -> disableSmsValidation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "disableSmsValidation", "disable_sms_validation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value are skipped, so unknown keys, even ones holding
          // nested objects, are ignored without upsetting the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required field still missing throws an error naming both the Kotlin property and the JSON
    // key, while the optional ones pass through as null.
    return LoginResponse.LoginUser(
        id = id ?: throw Util.missingProperty("id", "token", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
            reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
        username = username,
        avatarUrl = avatarUrl,
        status = status,
        isExternalAuth = isExternalAuth ?: throw Util.missingProperty("isExternalAuth",
            "ext_auth", reader),
        lastLogin = lastLogin,
        disableSmsValidation = disableSmsValidation ?: throw Util.missingProperty(
            "disableSmsValidation", "disable_sms_validation", reader))
  }

  /**
   * Null values are refused. Each field is written under the same key fromJson reads, in the order
   * of the option table.
   */
  override fun toJson(writer: JsonWriter, value_: LoginResponse.LoginUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.id)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("username")
    nullableStringAdapter.toJson(writer, value_.username)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("ext_auth")
    booleanAdapter.toJson(writer, value_.isExternalAuth)
    writer.name("last_login")
    nullableStringAdapter.toJson(writer, value_.lastLogin)
    writer.name("disable_sms_validation")
    booleanAdapter.toJson(writer, value_.disableSmsValidation)
    writer.endObject()
  }

  /**
   * The capacity of 45 matches the length of the built text: 21 + 23 + 1 characters.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("LoginResponse.LoginUser").append(')')
    }
}
