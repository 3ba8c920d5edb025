/*
 * Converts EndCallPayload to and from JSON with the keys user_token and metadata. Reading also
 * tracks which parameters that have defaults actually appeared. That record decides between two
 * paths: a direct constructor call, or a reflective call to Kotlin's defaults-aware constructor.
 * The reflective constructor is looked up once and cached for later reads.
 */
package com.solmero.ttandroid.call.payload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EndCallPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EndCallPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_token", "metadata")

  private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

  private val metadataAdapter: JsonAdapter<Map<String, Any?>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "metadata")

  @Volatile
  private var constructorRef: Constructor<EndCallPayload>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("EndCallPayload").append(')') }

  override fun fromJson(reader: JsonReader): EndCallPayload {
    var userId: String? = null
    var metadata: Map<String, Any?>? = null
    // Each bit set in the mask asks the synthetic constructor to use a parameter's default. Bit 1
    // stands for metadata, and it is cleared once that key is read, even when its value is null.
    var mask2 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_token", reader)
        1 -> {
          metadata = metadataAdapter.fromJson(reader)
          mask2 = mask2 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"user_token":"u1","metadata":null} clears bit 1 and takes this direct path
    // with null metadata. Input with only user_token keeps the mask at 0xffffffff and goes
    // reflective.
    if (mask2 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return EndCallPayload(
          userId = userId ?: throw Util.missingProperty("userId", "user_token", reader),
          metadata = metadata
      )
    }
    // The volatile cache lets concurrent readers reuse the lookup. A race can only repeat the
    // lookup, which yields an equivalent constructor.
    val localConstructor = constructorRef ?:
      EndCallPayload::class.java.getDeclaredConstructor(String::class.java, 
			Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    return localConstructor.newInstance(
        userId ?: throw Util.missingProperty("userId", "user_token", reader),
        metadata,
        mask2,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: EndCallPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_token")
    userIdAdapter.toJson(writer, value_.userId)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
