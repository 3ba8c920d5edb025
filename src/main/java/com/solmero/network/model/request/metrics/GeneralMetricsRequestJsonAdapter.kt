/*
 * Converts GeneralMetricsRequest to and from JSON objects with Moshi. fromJson reads each field by
 * its position in options and keeps a bit mask of which defaulted parameters were seen. It then
 * builds the object through the primary constructor, or, when some defaults are needed, through a
 * cached reflective constructor. toJson writes all nine fields in a fixed order using the same
 * per-type adapters, so both directions share the same wire names, including "ts" for timeStamp.
 */
package com.solmero.network.model.request.metrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class GeneralMetricsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GeneralMetricsRequest>() {
  /**
   * The order of these names matters: selectName returns the index in this list, and both
   * fromJson's when branches and the mask bit positions depend on it, so reordering means changing
   * all three together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("detail", "ts",
      "currentUserId", "resource", "version", "product", "level", "representativeOrgId",
      "apiEnv")

  /**
   * Shared by every non-null String field; the "detail" argument only labels the adapter in error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "detail")

  private val productAdapter: JsonAdapter<MetricsRequest.Product> =
      moshi.adapter(MetricsRequest.Product::class.java, emptySet(), "product")

  private val levelAdapter: JsonAdapter<MetricsRequest.Level> =
      moshi.adapter(MetricsRequest.Level::class.java, emptySet(), "level")

  /**
   * Used only for representativeOrgId, the one field allowed to be JSON null; every other field's
   * result goes through an unexpectedNull check.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "representativeOrgId")

  /**
   * Looked up the first time an object lacks a defaulted field, then reused. Volatile makes the
   * cached value visible across threads; two threads racing may each do the lookup once before one
   * write wins.
   */
  @Volatile
  private var constructorRef: Constructor<GeneralMetricsRequest>? = null

  override fun fromJson(reader: JsonReader): GeneralMetricsRequest {
    var detail: String? = null
    var timeStamp: String? = null
    var currentUserId: String? = null
    var resource: String? = null
    var version: String? = null
    var product: MetricsRequest.Product? = null
    var level: MetricsRequest.Level? = null
    var representativeOrgId: String? = null
    var apiEnv: String? = null
    // Holds one bit per constructor parameter, all set at the start. Bits 5, 6 and 7 (product,
    // level, representativeOrgId) are cleared when those keys appear, and a bit still set tells
    // the constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with JSON null throws here, whereas a key missing entirely only throws
          // later, through missingProperty, when the object is built.
          detail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail", "detail", reader)
        }
        1 -> {
          timeStamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeStamp", "ts", reader)
        }
        2 -> {
          currentUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentUserId", "currentUserId", reader)
        }
        3 -> {
          resource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resource", "resource", reader)
        }
        4 -> {
          version = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("version", "version", reader)
        }
        5 -> {
          product = productAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product", reader)
          // Clears bit 5, so a starting mask of -1 becomes 0xffffffdf.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          level = levelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          // An explicit null is kept and still clears bit 7, so it overrides whatever default the
          // class declares.
          representativeOrgId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          apiEnv = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("apiEnv", "apiEnv", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 5 to 7 are all cleared. For example, if product and level are present
    // but representativeOrgId is not, the mask is 0xffffff9f and the else branch runs.
    if (mask0 == 0xffffff1f.toInt()) {
      // All parameters with defaults are present
      return GeneralMetricsRequest(
          detail = detail ?: throw Util.missingProperty("detail", "detail", reader),
          timeStamp = timeStamp ?: throw Util.missingProperty("timeStamp", "ts", reader),
          currentUserId = currentUserId ?: throw Util.missingProperty("currentUserId", "currentUserId", reader),
          resource = resource ?: throw Util.missingProperty("resource", "resource", reader),
          version = version ?: throw Util.missingProperty("version", "version", reader),
          product = product as MetricsRequest.Product,
          level = level as MetricsRequest.Level,
          representativeOrgId = representativeOrgId,
          apiEnv = apiEnv ?: throw Util.missingProperty("apiEnv", "apiEnv", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor with the given parameters
      val localConstructor = this.constructorRef ?:
          GeneralMetricsRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              MetricsRequest.Product::class.java, MetricsRequest.Level::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Required fields still throw missingProperty when absent. Product, level or
      // representativeOrgId may be null here and are replaced by defaults wherever their mask bit
      // is still set. The trailing null fills the marker parameter.
      return localConstructor.newInstance(detail ?: throw Util.missingProperty("detail", "detail",
              reader),
          timeStamp ?: throw Util.missingProperty("timeStamp", "ts", reader),
          currentUserId ?: throw Util.missingProperty("currentUserId", "currentUserId", reader),
          resource ?: throw Util.missingProperty("resource", "resource", reader),
          version ?: throw Util.missingProperty("version", "version", reader), product, level,
          representativeOrgId,
          apiEnv ?: throw Util.missingProperty("apiEnv", "apiEnv", reader),
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: GeneralMetricsRequest?) {
    // Only non-null values are accepted; wrapping the adapter with nullSafe makes it write JSON
    // null instead of reaching this throw.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("detail")
    stringAdapter.toJson(writer, value_.detail)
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
    // A null representativeOrgId is handed to the nullable adapter, so the pair is written or
    // dropped according to the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.representativeOrgId)
    writer.name("apiEnv")
    stringAdapter.toJson(writer, value_.apiEnv)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the resulting text: 21 characters for the prefix, 21 for the class
   * name, and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GeneralMetricsRequest").append(')') }
}
