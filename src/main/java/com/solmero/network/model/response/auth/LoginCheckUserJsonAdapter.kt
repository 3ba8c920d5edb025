/*
 * Converts between JSON objects and LoginCheckUser values using Moshi. fromJson walks the object's
 * members once, matches each name against a fixed table and hands the value to a delegate adapter
 * for its type. It builds the result only after the object is closed. Four properties (token,
 * ext_auth, local_auth and disable_sms_validation) are mandatory and non-null, while the other
 * seven may be absent or null. toJson writes every property back under the same JSON names in a
 * fixed order. The delegate adapters are fetched from the Moshi instance once, at construction,
 * and reused on every call.
 */
package com.solmero.network.model.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class LoginCheckUserJsonAdapter(moshi: Moshi) : JsonAdapter<LoginCheckUser>() {
  /**
   * selectName returns a name's position in this list, so index 0 is "token" and index 10 is
   * "auth". Reordering these names without changing the branches in fromJson would send values
   * into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "ext_auth",
      "local_auth", "username", "last_login", "first_name", "display_name",
      "disable_sms_validation", "emails", "phones", "auth")

  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isExtAuth")

  /**
   * This nullable String adapter is shared by username, last_login, first_name and display_name,
   * so a JSON null for any of them is kept as null rather than rejected.
   */
  private val usernameAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "username")

  private val emailListAdapter: JsonAdapter<List<LoginCheckEmail>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LoginCheckEmail::class.java), emptySet(), "emailList")

  private val phoneListAdapter: JsonAdapter<List<LoginCheckPhone>?> = moshi.adapter(Types.newParameterizedType(List::class.java, LoginCheckPhone::class.java), emptySet(), "phoneList")

  private val authenticationTypeListAdapter: JsonAdapter<List<AuthenticationType>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AuthenticationType::class.java), emptySet(), "authenticationTypeList")

  /**
   * The capacity 36 is the exact length of the result: 21 characters of prefix, 14 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("LoginCheckUser").append(')') }

  override fun fromJson(reader: JsonReader): LoginCheckUser {
    var id: String? = null
    var isExtAuth: Boolean? = null
    var isLocalAuth: Boolean? = null
    var username: String? = null
    var lastLogin: String? = null
    var firstName: String? = null
    var displayName: String? = null
    var disableSmsValidation: Boolean? = null
    var emailList: List<LoginCheckEmail>? = null
    var phoneList: List<LoginCheckPhone>? = null
    var authenticationTypeList: List<AuthenticationType>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key is rejected here with unexpectedNull, while a key that
        // never appears is caught later by missingProperty. If a key occurs twice, the later value
        // overwrites the earlier one.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "token", reader)
        1 -> isExtAuth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExtAuth",
            "ext_auth", reader)
        2 -> isLocalAuth = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLocalAuth",
            "local_auth", reader)
        3 -> username = usernameAdapter.fromJson(reader)
        4 -> lastLogin = usernameAdapter.fromJson(reader)
        5 -> firstName = usernameAdapter.fromJson(reader)
        6 -> displayName = usernameAdapter.fromJson(reader)
        7 -> disableSmsValidation = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disableSmsValidation",
            "disable_sms_validation", reader)
        8 -> emailList = emailListAdapter.fromJson(reader)
        9 -> phoneList = phoneListAdapter.fromJson(reader)
        10 -> authenticationTypeList = authenticationTypeListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader stays positioned on the next
          // member; this lets extra fields from the server pass without error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked only after endObject, so the whole object is consumed before
    // a missing one throws. For example, an object without "local_auth" fails here with an error
    // naming isLocalAuth and local_auth.
    return LoginCheckUser(
        id = id ?: throw Util.missingProperty("id", "token", reader),
        isExtAuth = isExtAuth ?: throw Util.missingProperty("isExtAuth", "ext_auth", reader),
        isLocalAuth = isLocalAuth ?: throw Util.missingProperty("isLocalAuth", "local_auth",
            reader),
        username = username,
        lastLogin = lastLogin,
        firstName = firstName,
        displayName = displayName,
        disableSmsValidation = disableSmsValidation ?: throw
            Util.missingProperty("disableSmsValidation", "disable_sms_validation", reader),
        emailList = emailList,
        phoneList = phoneList,
        authenticationTypeList = authenticationTypeList
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginCheckUser?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including the nullable ones; a null property is passed to its delegate
    // adapter unchanged.
    writer.beginObject()
    writer.name("token")
    idAdapter.toJson(writer, value_.id)
    writer.name("ext_auth")
    booleanAdapter.toJson(writer, value_.isExtAuth)
    writer.name("local_auth")
    booleanAdapter.toJson(writer, value_.isLocalAuth)
    writer.name("username")
    usernameAdapter.toJson(writer, value_.username)
    writer.name("last_login")
    usernameAdapter.toJson(writer, value_.lastLogin)
    writer.name("first_name")
    usernameAdapter.toJson(writer, value_.firstName)
    writer.name("display_name")
    usernameAdapter.toJson(writer, value_.displayName)
    writer.name("disable_sms_validation")
    booleanAdapter.toJson(writer, value_.disableSmsValidation)
    writer.name("emails")
    emailListAdapter.toJson(writer, value_.emailList)
    writer.name("phones")
    phoneListAdapter.toJson(writer, value_.phoneList)
    writer.name("auth")
    authenticationTypeListAdapter.toJson(writer, value_.authenticationTypeList)
    writer.endObject()
  }
}
