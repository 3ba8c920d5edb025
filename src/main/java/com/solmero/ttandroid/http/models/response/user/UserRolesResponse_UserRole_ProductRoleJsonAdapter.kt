/*
 * Converts ProductRole to and from JSON, with "product_id" optional and "roles" required. fromJson
 * records only whether product_id appeared, in bit 0 of mask0. If it did, the constructor is
 * called directly. Otherwise the reflective constructor that takes a mask and a marker gives
 * productId its default. roles is required on both paths, and toJson writes both keys in a fixed
 * order.
 */
package com.solmero.ttandroid.http.models.response.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserRolesResponse_UserRole_ProductRoleJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserRolesResponse.UserRole.ProductRole>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product_id", "roles")

  private val productIdAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "productId")

  private val rolesAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "roles")

  @Volatile
  private var constructorRef: Constructor<UserRolesResponse.UserRole.ProductRole>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "UserRolesResponse.UserRole.ProductRole" + ")"

  override fun fromJson(reader: JsonReader): UserRolesResponse.UserRole.ProductRole {
    var productId: String? = null
    var roles: Set<String>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productId = productIdAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is kept
          // instead of being defaulted.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit null for roles fails immediately, unlike an explicit null for product_id.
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
    // Example: {"roles":["admin"]} leaves mask0 at -1. That is not 0xfffffffe, so the else branch
    // runs with bit 0 set and productId takes its default.
    return if (mask0 == 0xfffffffe.toInt()) {
      UserRolesResponse.UserRole.ProductRole(
          productId = productId,
          roles = roles ?: throw Util.missingProperty("roles", "roles", reader)
      )
    } else {
      // The constructor is looked up and cached before the roles check below. A missing "roles"
      // therefore still fills the cache before it throws.
      val localConstructor: Constructor<UserRolesResponse.UserRole.ProductRole> = this.constructorRef ?:
          UserRolesResponse.UserRole.ProductRole::class.java.getDeclaredConstructor(String::class.java,
          Set::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          productId,
          roles ?: throw Util.missingProperty("roles", "roles", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: UserRolesResponse.UserRole.ProductRole?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_id")
    productIdAdapter.toJson(writer, value.productId)
    writer.name("roles")
    rolesAdapter.toJson(writer, value.roles)
    writer.endObject()
  }
}
