/*
 * Converts a user role between JSON and UserRolesResponse.UserRole with Moshi. It maps the keys
 * organization and product onto organizationRole and productRole, using the nested role adapters.
 * fromJson records which keys appeared in a bit mask and chooses a constructor from that mask.
 * toJson always writes both keys.
 */
package com.solmero.network.model.response.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.network.model.response.user.UserRolesResponse.UserRole
import java.lang.reflect.Constructor

class UserRolesResponse_UserRoleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserRolesResponse.UserRole>() {
  /**
   * The order of names sets the indexes selectName returns: 0 for organization, 1 for product and
   * -1 for any other key.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of("organization", "product")

  private val organizationRoleAdapter: JsonAdapter<UserRole.OrgRole?> =
    moshi.adapter<UserRole.OrgRole?>(UserRole.OrgRole::class.java, emptySet(),
        "organizationRole")

  private val productRoleAdapter: JsonAdapter<UserRole.ProductRole?> =
    moshi.adapter<UserRole.ProductRole?>(UserRole.ProductRole::class.java, emptySet(),
        "productRole")

  /**
   * The constructor is looked up by reflection on the first read that lacks a key, then reused. It
   * is volatile so other threads see the stored value.
   */
  @Volatile
  private var cachedConstructor: Constructor<UserRolesResponse.UserRole>? = null

  override fun fromJson(reader: JsonReader): UserRolesResponse.UserRole {
    var organizationRole: UserRole.OrgRole? = null
    var productRole: UserRole.ProductRole? = null
    // All bits start set, and each key that is read clears its bit, so a bit still set marks a
    // parameter that should take its Kotlin default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          organizationRole = this.organizationRoleAdapter.fromJson(reader)
          // A JSON null here still clears the bit, so an explicit null overrides the default
          // value.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          productRole = this.productRoleAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Starting from -1, clearing bits 0 and 1 gives -4, which means both keys were present and the
    // plain constructor is enough.
    if (mask0 == -4) {
      return UserRolesResponse.UserRole(
        organizationRole = organizationRole,
        productRole = productRole,
      )
    } else {
      // For example, if only organization is present the mask is -2 and bit 1 stays set, so
      // productRole takes its default. The trailing null fills the marker parameter.
      val localConstructor: Constructor<UserRolesResponse.UserRole> = this.cachedConstructor ?:
          UserRolesResponse.UserRole::class.java.getDeclaredConstructor(UserRole.OrgRole::class.java,
          UserRole.ProductRole::class.java, Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.cachedConstructor = it }
      return localConstructor.newInstance(
        organizationRole,
        productRole,
        mask0,
        null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserRolesResponse.UserRole?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organization")
    this.organizationRoleAdapter.toJson(writer, value.organizationRole)
    writer.name("product")
    this.productRoleAdapter.toJson(writer, value.productRole)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UserRolesResponse.UserRole").append(')') }
}
