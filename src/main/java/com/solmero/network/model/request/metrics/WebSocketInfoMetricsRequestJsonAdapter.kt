/*
 * Converts WebSocketInfoMetricsRequest values to and from JSON objects with Moshi, handing each
 * field to an adapter obtained from the Moshi instance at construction. fromJson reads keys in any
 * order into nullable locals and records in a bitmask which defaulted parameters arrived. It then
 * builds the object through the plain constructor, or through a defaults constructor that is found
 * by reflection and cached. toJson writes every field under fixed key names, so timeStamp travels
 * as "ts" in both directions.
 */
package com.solmero.network.model.request.metrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WebSocketInfoMetricsRequestJsonAdapter(moshi: Moshi) :
  JsonAdapter<WebSocketInfoMetricsRequest>() {
  /**
   * selectName returns indices into this list, so the order of names must match the when branches
   * 0 to 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("webSocketInfo", "ts",
      "currentUserId", "resource", "version", "product", "level", "representativeOrgId", "apiEnv")

  private val webSocketInfoAdapter: JsonAdapter<WebSocketInfoMetricsRequest.WebSocketInfo> =
      moshi.adapter<WebSocketInfoMetricsRequest.WebSocketInfo>(WebSocketInfoMetricsRequest.WebSocketInfo::class.java,
      emptySet(), "webSocketInfo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "timeStamp")

  private val productAdapter: JsonAdapter<MetricsRequest.Product> =
      moshi.adapter<MetricsRequest.Product>(MetricsRequest.Product::class.java, emptySet(),
      "product")

  private val levelAdapter: JsonAdapter<MetricsRequest.Level> =
      moshi.adapter<MetricsRequest.Level>(MetricsRequest.Level::class.java, emptySet(), "level")

  private val representativeOrgIdAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "representativeOrgId")

  /**
   * This is filled on the first read that lacks product or level; concurrent first reads may each
   * look it up, and either stored value works.
   */
  @Volatile
  private var constructorRef: Constructor<WebSocketInfoMetricsRequest>? = null

  override fun fromJson(reader: JsonReader): WebSocketInfoMetricsRequest {
    var webSocketInfo: WebSocketInfoMetricsRequest.WebSocketInfo? = null
    var timeStamp: String? = null
    var currentUserId: String? = null
    var resource: String? = null
    var version: String? = null
    var product: MetricsRequest.Product? = null
    var level: MetricsRequest.Level? = null
    var representativeOrgId: String? = null
    var apiEnv: String? = null
    // All bits set means every defaulted parameter is still missing. Bit 0x20 stands for product
    // and 0x40 for level, and each is cleared only after its value has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key outside options yields -1, and its name and value are skipped, so extra fields are
      // ignored. A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required field fails at once via unexpectedNull, while an absent key
        // is reported only after the loop via missingProperty.
        0 -> webSocketInfo =
            webSocketInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webSocketInfo",
                "webSocketInfo", reader)
        1 -> timeStamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp",
            "ts", reader)
        2 -> {
          currentUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentUserId", "currentUserId", reader)
        }

        3 -> resource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resource",
            "resource", reader)
        4 -> version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version",
            "version", reader)
        5 -> {
          product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product",
              "product", reader)
          // Mark the defaulted "product" parameter as present
          mask0 = mask0 and (0x20).inv()
        }
        6 -> {
          level = levelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
              reader)
          // Mark the defaulted "level" parameter as present
          mask0 = mask0 and (0x40).inv()
        }
        // representativeOrgId alone accepts JSON null, so it has no null check and sets no mask
        // bit.
        7 -> representativeOrgId = representativeOrgIdAdapter.fromJson(reader)
        8 -> apiEnv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiEnv",
            "apiEnv", reader)
      }
    }
    reader.endObject()
    // Clearing 0x20 and 0x40 from -1 gives -1 - 32 - 64 = -97. This branch therefore runs only
    // when both product and level were read, which also makes the casts below succeed.
    if (mask0 == -97) {
      return WebSocketInfoMetricsRequest(
          webSocketInfo = webSocketInfo ?: throw Util.missingProperty("webSocketInfo",
              "webSocketInfo", reader),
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
      // When product or level is missing, the constructor with a trailing Int mask and a marker
      // parameter substitutes the declared default for each parameter whose bit is still set. For
      // example, with only level absent, mask0 is -1 - 32 = -33, so level gets its default.
      val localConstructor: Constructor<WebSocketInfoMetricsRequest> =
          this.constructorRef ?:
          WebSocketInfoMetricsRequest::class.java.getDeclaredConstructor(WebSocketInfoMetricsRequest.WebSocketInfo::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              MetricsRequest.Product::class.java, MetricsRequest.Level::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // product and level may be null here because their set bits make the constructor ignore
      // those arguments. The final null fills the marker slot.
      return localConstructor.newInstance(
          webSocketInfo ?: throw Util.missingProperty("webSocketInfo", "webSocketInfo", reader),
          timeStamp ?: throw Util.missingProperty("timeStamp", "ts", reader),
          currentUserId ?: throw Util.missingProperty("currentUserId",
              "currentUserId", reader),
          resource ?: throw Util.missingProperty("resource", "resource", reader),
          version ?: throw Util.missingProperty("version", "version", reader),
          product,
          level,
          representativeOrgId,
          apiEnv ?: throw Util.missingProperty("apiEnv", "apiEnv", reader),
          mask0,
          null
      )
    }
  }

  /**
   * All nine keys are always written in the order of options; a null value is refused rather than
   * written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: WebSocketInfoMetricsRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("webSocketInfo")
    webSocketInfoAdapter.toJson(writer, value.webSocketInfo)
    writer.name("ts")
    stringAdapter.toJson(writer, value.timeStamp)
    writer.name("currentUserId")
    stringAdapter.toJson(writer, value.currentUserId)
    writer.name("resource")
    stringAdapter.toJson(writer, value.resource)
    writer.name("version")
    stringAdapter.toJson(writer, value.version)
    writer.name("product")
    productAdapter.toJson(writer, value.product)
    writer.name("level")
    levelAdapter.toJson(writer, value.level)
    writer.name("representativeOrgId")
    representativeOrgIdAdapter.toJson(writer, value.representativeOrgId)
    writer.name("apiEnv")
    stringAdapter.toJson(writer, value.apiEnv)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WebSocketInfoMetricsRequest").append(')') }
}
