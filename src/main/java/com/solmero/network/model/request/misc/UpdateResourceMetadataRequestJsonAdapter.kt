/*
 * Moshi adapter that reads and writes UpdateResourceMetadataRequest as a JSON object with
 * snake_case keys. fromJson reads the object once and stores each known field. For each defaulted
 * property it sees, it clears a bit in a mask. If every defaulted property was present, it calls
 * the primary constructor; otherwise it calls the Kotlin defaults constructor, found by reflection
 * and cached. toJson always writes all seven keys in a fixed order.
 */
package com.solmero.network.model.request.misc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateResourceMetadataRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<UpdateResourceMetadataRequest>() {
  @Volatile
  private var cachedConstructor: Constructor<UpdateResourceMetadataRequest>? = null
  /**
   * Position in this list is the index selectName returns in fromJson: 0 for device_os through 6
   * for tt_product_version.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "device_os",
      "device_type",
      "device_version",
      "phone_model",
      "mobile_carrier",
      "resource",
      "tt_product_version")

  /**
   * Shared by the six non-null properties; only resource uses the nullable adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, setOf<Annotation>(), "deviceOS")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    setOf<Annotation>(), "resource")

  override fun fromJson(reader: JsonReader): UpdateResourceMetadataRequest {
    var deviceOS: String? = null
    var deviceType: String? = null
    var deviceVersion: String? = null
    var phoneModel: String? = null
    var mobileCarrier: String? = null
    var resource: String? = null
    var ttProductVersion: String? = null
    // Starts with all bits set, and a set bit tells the defaults constructor to use that
    // property's default. Bits 0 to 3 and 5 belong to defaulted properties; bits 4 and 6 (carrier,
    // product version) are never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped with their values, so extra fields do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          deviceOS = stringAdapter.fromJson(reader)
          // An explicit JSON null for a defaulted non-null field throws instead of falling back to
          // the default.
          mask0 = deviceOS?.let {
            mask0 and 0x0000001.inv()
          } ?: throw Util.unexpectedNull("deviceOS", "device_os", reader)

        }
        1 -> {
          deviceType = stringAdapter.fromJson(reader)
          mask0 = deviceType?.let {
            mask0 and 0x0000002.inv()
          } ?: throw Util.unexpectedNull("deviceType", "device_type", reader)
        }
        2 -> {
          deviceVersion = stringAdapter.fromJson(reader)
          mask0 = deviceVersion?.let {
            mask0 and 0x0000004.inv()
          } ?: throw Util.unexpectedNull("deviceVersion", "device_version", reader)
        }
        3 -> {
          phoneModel = stringAdapter.fromJson(reader)
          mask0 = phoneModel?.let { mask0 and 0x00000008.inv() } ?: throw Util.unexpectedNull(
                                                                                 "phoneModel",
                                                                                 "phone_model",
                                                                                 reader)
        }
        4 -> {
          // Required fields only reject explicit null here; absence is reported after the loop by
          // missingProperty.
          mobileCarrier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "mobileCarrier",
            "mobile_carrier",
            reader)
        }
        5 -> {
          resource = nullableStringAdapter.fromJson(reader)
          // Cleared even for a JSON null, which equals the default anyway.
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          ttProductVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "ttProductVersion",
            "tt_product_version",
            reader)
        }
      }
    }
    reader.endObject()

    // Every property with a default value was present: use the primary constructor
    if (mask0 == -48) {
      // -48 is -1 with bits 1, 2, 4, 8 and 32 cleared (-1 minus 47), so all five defaulted keys
      // appeared; the !! asserts hold because each bit clears only after a non-null read.
      return UpdateResourceMetadataRequest(
        deviceOS = deviceOS!!,
        deviceType = deviceType!!,
        deviceVersion = deviceVersion!!,
        phoneModel = phoneModel!!,
        mobileCarrier = mobileCarrier ?: throw Util.missingProperty("mobileCarrier",
                                                                    "mobile_carrier", reader),
        resource = resource,
        ttProductVersion = ttProductVersion ?: throw Util.missingProperty("ttProductVersion",
                                                                          "tt_product_version",
                                                                          reader)
      )
    }

    // Otherwise let the synthetic defaults constructor fill in the missing values from the mask
    val constructor = cachedConstructor ?: UpdateResourceMetadataRequest::class.java.getDeclaredConstructor(
      String::class.java, String::class.java, String::class.java, String::class.java,
      String::class.java, String::class.java, String::class.java,
      Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      // Cached so later reads skip getDeclaredConstructor; the field is volatile so other threads
      // see it.
      this.cachedConstructor = it
    }

    // Absent defaulted properties arrive as null and their still-set bits select the defaults;
    // e.g. a body without device_type keeps bit 1 set, so Build.MANUFACTURER is used. The trailing
    // null fills the marker parameter.
    return constructor.newInstance(
      deviceOS,
      deviceType,
      deviceVersion,
      phoneModel,
      mobileCarrier ?: throw Util.missingProperty("mobileCarrier", "mobile_carrier", reader),
      resource,
      ttProductVersion ?: throw Util.missingProperty("ttProductVersion", "tt_product_version", reader),
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateResourceMetadataRequest?) {
    // Callers that need null output must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException(
        "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("device_os")
    stringAdapter.toJson(writer, value.deviceOS)
    writer.name("device_type")
    stringAdapter.toJson(writer, value.deviceType)
    writer.name("device_version")
    stringAdapter.toJson(writer, value.deviceVersion)
    writer.name("phone_model")
    stringAdapter.toJson(writer, value.phoneModel)
    writer.name("mobile_carrier")
    stringAdapter.toJson(writer, value.mobileCarrier)
    writer.name("resource")
    // A null resource is still written as JSON null, so the key is always present.
    nullableStringAdapter.toJson(writer, value.resource)
    writer.name("tt_product_version")
    stringAdapter.toJson(writer, value.ttProductVersion)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "UpdateResourceMetadataRequest" + ")"
  }
}
