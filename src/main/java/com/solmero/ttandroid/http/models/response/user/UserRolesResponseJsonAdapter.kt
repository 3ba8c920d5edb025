/*
 * Reads and writes UserRolesResponse JSON. fromJson walks the object once, keeps only the "roles"
 * value, skips every other key, and then builds the response; toJson writes that single key back.
 * The list is converted by the adapter that Moshi supplies for List<UserRole>, which is built once
 * in the constructor.
 */
package com.solmero.ttandroid.http.models.response.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserRolesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserRolesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("roles")

  private val rolesAdapter: JsonAdapter<List<UserRolesResponse.UserRole>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UserRolesResponse.UserRole::class.java), emptySet(), "roles")

  override fun toString(): String = "GeneratedJsonAdapter(" + "UserRolesResponse" + ")"

  override fun fromJson(reader: JsonReader): UserRolesResponse {
    var roles: List<UserRolesResponse.UserRole>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here. A repeated key overwrites the list read earlier.
        0 -> roles = rolesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("roles", "roles", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This runs only after the whole object has been consumed, so a missing key is reported after
    // endObject rather than during the read loop.
    return UserRolesResponse(
        roles = roles ?: throw Util.missingProperty("roles", "roles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserRolesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roles")
    rolesAdapter.toJson(writer, value.roles)
    writer.endObject()
  }
}
