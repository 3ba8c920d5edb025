/*
 * Converts SignupRequest objects to and from JSON objects with snake_case keys such as unique_id
 * and logged_in_users. fromJson reads the keys in any order into nullable locals. It uses a
 * bitmask to record which of four defaulted fields appeared. It then builds the object through the
 * primary constructor, or, when any of those four is absent, through the Kotlin synthetic defaults
 * constructor, which it finds by reflection and caches. toJson writes all twelve keys in a fixed
 * order, and both directions share the String and Set adapters taken from Moshi at construction.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SignupRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignupRequest>() {
  /**
   * selectName returns the index of the matched name in this list, so the order must match the
   * when branches in fromJson, from 0 for unique_id to 11 for logged_in_users; reordering one
   * without the other would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "unique_id", "primary_email", "primary_mobile", "home_phone", "office_phone",
      "version", "country_code", "device_id", "password", "push_routing", "product",
      "logged_in_users")

  /**
   * One String adapter serves all eleven string keys; the last argument is only the property name
   * Moshi puts in its error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uniqueId")

  /**
   * Built from a parameterized type so that Moshi resolves the String element type; it handles
   * logged_in_users in both directions.
   */
  private val loggedInUserIdsAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "loggedInUserIds")

  /**
   * Looked up on the first input that lacks a defaulted field and reused afterwards; volatile so
   * that a constructor stored by one thread is seen by others, and threads racing on the first
   * lookup each store the same constructor.
   */
  @Volatile
  private var cachedConstructor: Constructor<SignupRequest>? = null

  public override fun fromJson(reader: JsonReader): SignupRequest {
    // Bit n set means constructor parameter n was not read and should take its default; it starts
    // as all ones, and only bits 2, 3, 4 and 10 (primaryMobile, homePhone, officePhone, productId)
    // are ever cleared.
    var mask0 = -1
    var uniqueId_: String? = null
    var primaryEmail_: String? = null
    var primaryMobile_: String? = null
    var homePhone_: String? = null
    var officePhone_: String? = null
    var appVersion_: String? = null
    var countryCode_: String? = null
    var deviceId_: String? = null
    var password_: String? = null
    var pushRouting_: String? = null
    var productId_: String? = null
    var loggedInUserIds_: Set<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for a string key throws unexpectedNull at once, while a missing key
      // is reported only after the object ends; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          uniqueId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uniqueId",
              "unique_id", reader)
        }
        1 -> {
          primaryEmail_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryEmail",
              "primary_email", reader)
        }
        2 -> {
          primaryMobile_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryMobile",
              "primary_mobile", reader)
          // 0x4 is bit 2, the position of primaryMobile among the constructor parameters.
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          homePhone_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homePhone",
              "home_phone", reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          officePhone_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("officePhone",
              "office_phone", reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          appVersion_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
              "version", reader)
        }
        6 -> {
          countryCode_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "country_code", reader)
        }
        7 -> {
          deviceId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId",
              "device_id", reader)
        }
        8 -> {
          password_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        9 -> {
          pushRouting_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushRouting",
              "push_routing", reader)
        }
        10 -> {
          productId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId",
              "product", reader)
          mask0 = mask0 and 0x00000400.inv()
        }
        11 -> {
          // There is no null check here, so logged_in_users may be null or absent, and it clears
          // no mask bit.
          loggedInUserIds_ = loggedInUserIdsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the unmatched key and skipValue drops the whole value under it,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffbe3 is all ones minus 0x4, 0x8, 0x10 and 0x400 (together 0x41C), so equality means
    // all four defaulted fields were read and the casts below cannot fail. For example, a body
    // without home_phone leaves 0x8 set, mask0 becomes 0xfffffbeb, and the reflective branch runs
    // instead.
    if (mask0 == 0xfffffbe3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return SignupRequest(
          uniqueId = uniqueId_ ?: throw Util.missingProperty("uniqueId", "unique_id", reader),
          primaryEmail = primaryEmail_ ?: throw Util.missingProperty("primaryEmail",
              "primary_email", reader),
          primaryMobile = primaryMobile_ as String,
          homePhone = homePhone_ as String,
          officePhone = officePhone_ as String,
          appVersion = appVersion_ ?: throw Util.missingProperty("appVersion", "version", reader),
          countryCode = countryCode_ ?: throw Util.missingProperty("countryCode", "country_code",
              reader),
          deviceId = deviceId_ ?: throw Util.missingProperty("deviceId", "device_id", reader),
          password = password_ ?: throw Util.missingProperty("password", "password", reader),
          pushRouting = pushRouting_ ?: throw Util.missingProperty("pushRouting", "push_routing",
              reader),
          productId = productId_ as String,
          loggedInUserIds = loggedInUserIds_)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
      val localConstructor: Constructor<SignupRequest> = this.cachedConstructor ?:
          SignupRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Set::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Storing the constructor means getDeclaredConstructor runs only on the first reads rather
        // than on every read that lacks a field.
        this.cachedConstructor = it
      }
      // The synthetic constructor takes the twelve values, then mask0, then a marker passed as
      // null. For each set bit it ignores the passed value and uses that parameter's default, so
      // the nulls for unread fields never reach the object. Required fields still throw
      // missingProperty here.
      return localConstructor.newInstance(
          uniqueId_ ?: throw Util.missingProperty("uniqueId", "unique_id", reader),
          primaryEmail_ ?: throw Util.missingProperty("primaryEmail", "primary_email", reader),
          primaryMobile_,
          homePhone_,
          officePhone_,
          appVersion_ ?: throw Util.missingProperty("appVersion", "version", reader),
          countryCode_ ?: throw Util.missingProperty("countryCode", "country_code", reader),
          deviceId_ ?: throw Util.missingProperty("deviceId", "device_id", reader),
          password_ ?: throw Util.missingProperty("password", "password", reader),
          pushRouting_ ?: throw Util.missingProperty("pushRouting", "push_routing", reader),
          productId_,
          loggedInUserIds_,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SignupRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve keys are written in this order, whether or not they were defaulted on read; null
    // handling for logged_in_users is left to the Set adapter and the writer.
    writer.beginObject()
    writer.name("unique_id")
    stringAdapter.toJson(writer, value_.uniqueId)
    writer.name("primary_email")
    stringAdapter.toJson(writer, value_.primaryEmail)
    writer.name("primary_mobile")
    stringAdapter.toJson(writer, value_.primaryMobile)
    writer.name("home_phone")
    stringAdapter.toJson(writer, value_.homePhone)
    writer.name("office_phone")
    stringAdapter.toJson(writer, value_.officePhone)
    writer.name("version")
    stringAdapter.toJson(writer, value_.appVersion)
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("device_id")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("push_routing")
    stringAdapter.toJson(writer, value_.pushRouting)
    writer.name("product")
    stringAdapter.toJson(writer, value_.productId)
    writer.name("logged_in_users")
    loggedInUserIdsAdapter.toJson(writer, value_.loggedInUserIds)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length of GeneratedJsonAdapter(SignupRequest): 21 + 13 + 1.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SignupRequest").append(')') }
}
