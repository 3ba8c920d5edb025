/*
 * Reads and writes the LoginResponse JSON object with Moshi, where all four members
 * (inbound_sms_verification, user, auth and validation_code) are mandatory. fromJson matches
 * member names by their position in a fixed table and parses each value with an adapter fetched
 * from Moshi for its nested type. It constructs the response only after the whole object has been
 * read. toJson emits the same four names in a fixed order.
 */
package com.solmero.network.model.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {
  /**
   * Positions 0 to 3 in this list must line up with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("inbound_sms_verification",
      "user", "auth", "validation_code")

  private val inboundSmsVerificationAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "inboundSmsVerification")

  private val userAdapter: JsonAdapter<LoginResponse.LoginUser> = moshi.adapter(LoginResponse.LoginUser::class.java, emptySet(), "user")

  private val authAdapter: JsonAdapter<LoginResponse.Auth> = moshi.adapter(LoginResponse.Auth::class.java, emptySet(), "auth")

  private val validationCodeAdapter: JsonAdapter<LoginResponse.ValidationCode> = moshi.adapter(LoginResponse.ValidationCode::class.java, emptySet(), "validationCode")

  /**
   * 35 is the exact result length: 21 prefix characters, 13 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LoginResponse").append(')') }

  override fun fromJson(reader: JsonReader): LoginResponse {
    var inboundSmsVerification: Boolean? = null
    var user: LoginResponse.LoginUser? = null
    var auth: LoginResponse.Auth? = null
    var validationCode: LoginResponse.ValidationCode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each branch rejects an explicit JSON null at once with unexpectedNull, because none of
        // these properties may be null.
        0 -> inboundSmsVerification = inboundSmsVerificationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inboundSmsVerification",
            "inbound_sms_verification", reader)
        1 -> user = userAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user",
            reader)
        2 -> auth = authAdapter.fromJson(reader) ?: throw Util.unexpectedNull("auth", "auth",
            reader)
        3 -> validationCode = validationCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validationCode",
            "validation_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked after endObject, in the order the arguments are written. When several
    // keys are missing, the error therefore names inbound_sms_verification before user, auth or
    // validation_code.
    return LoginResponse(
        inboundSmsVerification = inboundSmsVerification ?: throw
            Util.missingProperty("inboundSmsVerification", "inbound_sms_verification", reader),
        user = user ?: throw Util.missingProperty("user", "user", reader),
        auth = auth ?: throw Util.missingProperty("auth", "auth", reader),
        validationCode = validationCode ?: throw Util.missingProperty("validationCode",
            "validation_code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("inbound_sms_verification")
    inboundSmsVerificationAdapter.toJson(writer, value_.inboundSmsVerification)
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("auth")
    authAdapter.toJson(writer, value_.auth)
    writer.name("validation_code")
    validationCodeAdapter.toJson(writer, value_.validationCode)
    writer.endObject()
  }
}
