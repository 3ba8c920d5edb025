/*
 * Converts VoipMetricsRequest to and from JSON objects with Moshi, handing each field to a
 * per-type adapter that is obtained once, at construction. fromJson reads keys in any order by
 * matching them against a fixed option list. It records in a bit mask which defaulted parameters
 * (product and level) were present. When both are present it calls the primary constructor;
 * otherwise it reflectively calls the synthetic defaults constructor with that mask. toJson always
 * writes all nine keys in a fixed order, and the reflective constructor is looked up once and
 * cached for later calls.
 */
package com.solmero.network.model.request.metrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.network.model.request.metrics.VoipMetricsRequest.VoipDetails
import java.lang.reflect.Constructor

@Suppress("ALL")
class VoipMetricsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VoipMetricsRequest>() {
  /**
   * Option indices 0 to 8 must stay aligned with the when branches in fromJson, so reordering this
   * list would route values into the wrong properties; note that the JSON key "ts" fills
   * timeStamp.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("voip", "ts",
      "currentUserId", "resource", "version", "product", "level", "representativeOrgId", "apiEnv")

  private val voipDetailsAdapter: JsonAdapter<VoipDetails> = moshi.adapter(VoipDetails::class.java,
      emptySet(), "voip")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "timeStamp")

  private val productAdapter: JsonAdapter<MetricsRequest.Product> =
      moshi.adapter(MetricsRequest.Product::class.java, emptySet(), "product")

  private val levelAdapter: JsonAdapter<MetricsRequest.Level> =
      moshi.adapter(MetricsRequest.Level::class.java, emptySet(), "level")

  /**
   * A separate nullable adapter lets representativeOrgId accept an explicit JSON null instead of
   * throwing, unlike the stringAdapter fields.
   */
  private val representativeOrgIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "representativeOrgId")

  /**
   * Volatile so a constructor looked up on one thread is visible to others; a race only repeats
   * the lookup and stores an equivalent constructor.
   */
  @Volatile
  private var constructorCache: Constructor<VoipMetricsRequest>? = null

  override fun fromJson(reader: JsonReader): VoipMetricsRequest {
    // Starts with every bit set (-1); bit 5 stands for product and bit 6 for level, and a set bit
    // tells the defaults constructor to use that parameter's default value.
    var mask = -1
    var voip: VoipDetails? = null
    var timeStamp: String? = null
    var currentUserId: String? = null
    var resource: String? = null
    var version: String? = null
    var product: MetricsRequest.Product? = null
    var level: MetricsRequest.Level? = null
    var representativeOrgId: String? = null
    var apiEnv: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index into options, or -1 for any name not in the list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null property fails immediately via unexpectedNull,
          // naming both the Kotlin property and the JSON key.
          voip = voipDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voip", "voip",
              reader)
        }
        1 -> {
          timeStamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp", "ts",
              reader)
        }
        2 -> {
          currentUserId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("currentUserId", "currentUserId", reader)
        }
        3 -> {
          resource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resource",
              "resource", reader)
        }
        4 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
              "version", reader)
        }
        5 -> {
          product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
              "product", reader)
          // 0xffffffdf clears bit 5 (value 32), marking the sixth parameter, product, as supplied.
          mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
          level = levelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
              reader)
          // 0xffffffbf clears bit 6 (value 64), marking the seventh parameter, level, as supplied.
          mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
          // Absent key and explicit null both leave this null; it has no mask bit, so it is always
          // passed through as read.
          representativeOrgId = representativeOrgIdAdapter.fromJson(reader)
        }
        8 -> {
          apiEnv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiEnv", "apiEnv",
              reader)
        }
      }
    }
    reader.endObject()
    // 0xffffff9f is -1 with bits 5 and 6 cleared, meaning both product and level were read. If
    // only product appeared, mask is 0xffffffbf and control takes the reflective path so level
    // gets its default; required fields throw missingProperty in either path.
    if (mask == 0xffffff9f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VoipMetricsRequest(
          voip = voip ?: throw Util.missingProperty("voip", "voip", reader),
          timeStamp = timeStamp ?: throw Util.missingProperty("timeStamp", "ts", reader),
          currentUserId = currentUserId ?: throw Util.missingProperty("currentUserId",
              "currentUserId", reader),
          resource = resource ?: throw Util.missingProperty("resource", "resource", reader),
          version = version ?: throw Util.missingProperty("version", "version", reader),
          product = product as MetricsRequest.Product,
          level = level as MetricsRequest.Level,
          representativeOrgId = representativeOrgId,
          apiEnv = apiEnv ?: throw Util.missingProperty("apiEnv", "apiEnv", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<VoipMetricsRequest> = this.constructorCache ?:
          VoipMetricsRequest::class.java.getDeclaredConstructor(VoipDetails::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          MetricsRequest.Product::class.java, MetricsRequest.Level::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorCache = it }
      // Nine property values are followed by the mask and a null for the constructor-marker
      // parameter; product or level may be null here, and the constructor replaces those with
      // defaults according to the mask.
      val newInstance = localConstructor.newInstance(
          voip ?: throw Util.missingProperty("voip", "voip", reader),
          timeStamp ?: throw Util.missingProperty("timeStamp", "ts", reader),
          currentUserId ?: throw Util.missingProperty("currentUserId", "currentUserId", reader),
          resource ?: throw Util.missingProperty("resource", "resource", reader),
          version ?: throw Util.missingProperty("version", "version", reader),
          product,
          level,
          representativeOrgId,
          apiEnv ?: throw Util.missingProperty("apiEnv", "apiEnv", reader),
          mask,
          null
      )
      return newInstance
    }
  }

  override fun toJson(writer: JsonWriter, value_: VoipMetricsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("voip")
    voipDetailsAdapter.toJson(writer, value_.voip)
    writer.name("ts")
    stringAdapter.toJson(writer, value_.timeStamp)
    writer.name("currentUserId")
    stringAdapter.toJson(writer, value_.currentUserId)
    writer.name("resource")
    stringAdapter.toJson(writer, value_.resource)
    writer.name("version")
    stringAdapter.toJson(writer, value_.version)
    writer.name("product")
    productAdapter.toJson(writer, value_.product)
    writer.name("level")
    levelAdapter.toJson(writer, value_.level)
    writer.name("representativeOrgId")
    // A null representativeOrgId goes through the nullable adapter, so whether the key appears
    // with null depends on the writer's serializeNulls setting.
    representativeOrgIdAdapter.toJson(writer, value_.representativeOrgId)
    writer.name("apiEnv")
    stringAdapter.toJson(writer, value_.apiEnv)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VoipMetricsRequest").append(')') }
}
