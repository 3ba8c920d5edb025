/*
 * Converts UserRole to and from JSON. fromJson reads the optional "organization" and "product"
 * keys and clears one bit of mask0 for each key it sees. If both keys appeared, it calls the
 * constructor directly. Otherwise it calls, through reflection, the constructor that takes an
 * extra int mask and a marker, so absent properties get their declared defaults. toJson always
 * writes both keys and passes any null values on to the nested adapters.
 */
package com.solmero.ttandroid.http.models.response.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRolesResponse_UserRoleJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserRolesResponse.UserRole>() {
  private val options: JsonReader.Options = JsonReader.Options.of("organization", "product")

  private val organizationRoleAdapter: JsonAdapter<UserRolesResponse.UserRole.OrgRole?> =
      moshi.adapter(UserRolesResponse.UserRole.OrgRole::class.java, emptySet(),
      "organizationRole")

  private val productRoleAdapter: JsonAdapter<UserRolesResponse.UserRole.ProductRole?> =
      moshi.adapter(UserRolesResponse.UserRole.ProductRole::class.java, emptySet(), "productRole")

  @Volatile
  private var constructorRef: Constructor<UserRolesResponse.UserRole>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "UserRolesResponse.UserRole" + ")"

  override fun fromJson(reader: JsonReader): UserRolesResponse.UserRole {
    var organizationRole: UserRolesResponse.UserRole.OrgRole? = null
    var productRole: UserRolesResponse.UserRole.ProductRole? = null
    // All bits set means nothing has been read yet. Bit 0 stands for organizationRole and bit 1
    // for productRole.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          organizationRole = organizationRoleAdapter.fromJson(reader)
          // The bit is cleared whenever the key is present, even if the value read is null, so an
          // explicit null is kept rather than replaced by the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          productRole = productRoleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when only "product" is present, mask0 ends at 0xfffffffd. Bit 0 is still set, so
    // the reflective branch runs and organizationRole gets its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      UserRolesResponse.UserRole(
          organizationRole = organizationRole,
          productRole = productRole
      )
    } else {
      // The constructor is cached in the volatile field after the first lookup. Concurrent first
      // calls may each look it up.
      val localConstructor: Constructor<UserRolesResponse.UserRole> = this.constructorRef ?:
          UserRolesResponse.UserRole::class.java.getDeclaredConstructor(UserRolesResponse.UserRole.OrgRole::class.java,
          UserRolesResponse.UserRole.ProductRole::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(organizationRole,
          productRole,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: UserRolesResponse.UserRole?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organization")
    organizationRoleAdapter.toJson(writer, value.organizationRole)
    writer.name("product")
    productRoleAdapter.toJson(writer, value.productRole)
    writer.endObject()
  }
}
