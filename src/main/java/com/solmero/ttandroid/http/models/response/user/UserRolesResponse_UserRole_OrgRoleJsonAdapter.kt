/*
 * Converts OrgRole to and from JSON, where both "organization_id" and "roles" are required.
 * fromJson reads matching keys into nullable locals and skips unknown ones. It checks that each
 * key was present only after endObject, when it builds the object. toJson writes both keys in that
 * fixed order.
 */
package com.solmero.ttandroid.http.models.response.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserRolesResponse_UserRole_OrgRoleJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserRolesResponse.UserRole.OrgRole>() {
  private val options: JsonReader.Options = JsonReader.Options.of("organization_id", "roles")

  private val orgIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orgId")

  /**
   * Roles are read as a Set, so a role string that repeats in the JSON array is held only once.
   */
  private val rolesAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "roles")

  override fun toString(): String = "GeneratedJsonAdapter(" + "UserRolesResponse.UserRole.OrgRole" +
      ")"

  override fun fromJson(reader: JsonReader): UserRolesResponse.UserRole.OrgRole {
    var orgId: String? = null
    var roles: Set<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull, which names both the Kotlin
        // property and the JSON key.
        0 -> orgId = orgIdAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("orgId", "organization_id", reader)

        1 -> roles = rolesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("roles", "roles", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails with missingProperty. orgId is checked first, so when both
    // keys are absent the error names organization_id.
    return UserRolesResponse.UserRole.OrgRole(
        orgId = orgId ?: throw Util.missingProperty("orgId", "organization_id", reader),
        roles = roles ?: throw Util.missingProperty("roles", "roles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UserRolesResponse.UserRole.OrgRole?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organization_id")
    orgIdAdapter.toJson(writer, value.orgId)
    writer.name("roles")
    rolesAdapter.toJson(writer, value.roles)
    writer.endObject()
  }
}
