/*
 * Reads and writes ConversationMetadata as a JSON object with Moshi. fromJson matches each key
 * against options by index, stores the value, and clears one bit of mask0 for every known key it
 * sees. When all three keys appeared, it calls the primary constructor. Otherwise it calls the
 * defaults constructor through reflection so missing properties get their declared defaults.
 * toJson always writes all three keys, nulls included.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConversationMetadataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ConversationMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_dl_list", "group_id",
      "peer_token")

  /**
   * The boxed Boolean class matches the nullable isDlList property.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDlList")

  /**
   * One String adapter serves both groupId and peerToken.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "groupId")

  @Volatile
  private var constructorRef: Constructor<ConversationMetadata>? = null

  override fun fromJson(reader: JsonReader): ConversationMetadata {
    var isDlList: Boolean? = null
    var groupId: String? = null
    var peerToken: String? = null
    // Bit i set means property i has not been seen yet, and -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isDlList = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          groupId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          peerToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has the low three bits cleared, meaning every key appeared. JSON holding only
    // group_id leaves 0xfffffffd, which takes the reflective path.
    return if (mask0 == 0xfffffff8.toInt()) {
      ConversationMetadata(
          isDlList = isDlList,
          groupId = groupId,
          peerToken = peerToken
      )
    } else {
      // The looked-up constructor is cached in constructorRef, so later partial objects skip the
      // reflection lookup.
      val localConstructor = constructorRef ?:
          ConversationMetadata::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // mask0 tells the constructor which arguments to replace with their defaults, and the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(isDlList, groupId, peerToken, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, `value`: ConversationMetadata?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_dl_list")
    booleanAdapter.toJson(writer, `value`.isDlList)
    writer.name("group_id")
    stringAdapter.toJson(writer, `value`.groupId)
    writer.name("peer_token")
    stringAdapter.toJson(writer, `value`.peerToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ConversationMetadata").append(')')
  }
}
