/*
 * Converts SignupRequest values to and from JSON objects with eleven snake_case string keys.
 * fromJson reads keys in any order into local nullable variables. A bitmask records which of four
 * optional keys (primary_mobile, home_phone, office_phone, product) appeared. When all four
 * appeared, the object is built through the plain constructor; otherwise a defaults constructor,
 * found by reflection and cached, is called with the mask. toJson writes all eleven fields back in
 * a fixed order, and one string adapter serves every field.
 */
package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SignupRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignupRequest>() {
  /**
   * The position of each key is the index selectName returns, from 0 for unique_id to 10 for
   * product, and the when branches below depend on it. Reordering this list without changing the
   * branches would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("unique_id",
      "primary_email", "primary_mobile", "home_phone", "office_phone", "version",
      "country_code", "device_id", "password", "push_routing", "product")

  /**
   * One non-null String adapter is shared by all eleven fields, for both reading and writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uniqueId")

  /**
   * Holds the defaults constructor, which stays null until the first read that lacks an optional
   * key. Volatile makes a value stored by one thread visible to the others. Two first reads that
   * run at the same time may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<SignupRequest>? = null

  override fun fromJson(reader: JsonReader): SignupRequest {
    // Starts with every bit set, and clearing bit n records that constructor parameter n was
    // present in the JSON. Only bits 2, 3, 4 and 10 are ever cleared.
    var mask0 = -1
    reader.beginObject()
    var uniqueId: String? = null
    var primaryEmail: String? = null
    var primaryMobile: String? = null
    var homePhone: String? = null
    var officePhone: String? = null
    var appVersion: String? = null
    var countryCode: String? = null
    var deviceId: String? = null
    var password: String? = null
    var pushRouting: String? = null
    var productId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws instead of leaving the field unset. A repeated key
        // overwrites the value read earlier.
        0 -> uniqueId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueId", "unique_id",
            reader)
        1 -> primaryEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryEmail",
            "primary_email", reader)
        2 -> {
          primaryMobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryMobile",
              "primary_mobile", reader)
          // Clears bit 2 (value 4), the position of the primaryMobile parameter.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          homePhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homePhone", "home_phone",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          officePhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("officePhone",
              "office_phone", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
            "version", reader)
        6 -> countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
            "country_code", reader)
        7 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "device_id",
            reader)
        8 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
            reader)
        9 -> pushRouting = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushRouting",
            "push_routing", reader)
        10 -> {
          productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "product", reader)
          // Clears bit 10 (value 0x400), the position of the productId parameter.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values, nested objects included, are discarded, so extra keys
          // do not fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffbe3 is all bits set minus 4+8+16+0x400, which is reached only when all four optional
    // keys appeared; the as String casts below rely on this. Example: if only product is missing,
    // the mask stays 0xffffffe3, so control takes the reflective branch.
    if (mask0 == 0xfffffbe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SignupRequest(
          uniqueId = uniqueId ?: throw Util.missingProperty("uniqueId", "unique_id", reader),
          primaryEmail = primaryEmail ?: throw Util.missingProperty("primaryEmail",
              "primary_email", reader),
          primaryMobile = primaryMobile as String,
          homePhone = homePhone as String,
          officePhone = officePhone as String,
          appVersion = appVersion ?: throw Util.missingProperty("appVersion", "version", reader),
          countryCode = countryCode ?: throw Util.missingProperty("countryCode", "country_code",
              reader),
          deviceId = deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          pushRouting = pushRouting ?: throw Util.missingProperty("pushRouting", "push_routing",
              reader),
          productId = productId as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: SignupRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.javaObjectType, String::class.javaObjectType, String::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the getDeclaredConstructor types: eleven strings, then mask0, then a null
      // marker. Each set bit in mask0 makes the constructor use that parameter's default in place
      // of the null passed for an absent optional key. Required keys still throw missingProperty
      // before the call.
      return localConstructor.newInstance(
          uniqueId ?: throw Util.missingProperty("uniqueId", "unique_id", reader),
          primaryEmail ?: throw Util.missingProperty("primaryEmail", "primary_email", reader),
          primaryMobile,
          homePhone,
          officePhone,
          appVersion ?: throw Util.missingProperty("appVersion", "version", reader),
          countryCode ?: throw Util.missingProperty("countryCode", "country_code", reader),
          deviceId ?: throw Util.missingProperty("deviceId", "device_id", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          pushRouting ?: throw Util.missingProperty("pushRouting", "push_routing", reader),
          productId,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SignupRequest?) {
    // Writing a null SignupRequest throws instead of emitting JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the options list. Every field is written, including
    // optional ones that only hold their defaults.
    writer.name("unique_id")
    stringAdapter.toJson(writer, value.uniqueId)
    writer.name("primary_email")
    stringAdapter.toJson(writer, value.primaryEmail)
    writer.name("primary_mobile")
    stringAdapter.toJson(writer, value.primaryMobile)
    writer.name("home_phone")
    stringAdapter.toJson(writer, value.homePhone)
    writer.name("office_phone")
    stringAdapter.toJson(writer, value.officePhone)
    writer.name("version")
    stringAdapter.toJson(writer, value.appVersion)
    writer.name("country_code")
    stringAdapter.toJson(writer, value.countryCode)
    writer.name("device_id")
    stringAdapter.toJson(writer, value.deviceId)
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.name("push_routing")
    stringAdapter.toJson(writer, value.pushRouting)
    writer.name("product")
    stringAdapter.toJson(writer, value.productId)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length: a 21-character prefix, the 13-character class name and
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SignupRequest").append(')')
  }
}
