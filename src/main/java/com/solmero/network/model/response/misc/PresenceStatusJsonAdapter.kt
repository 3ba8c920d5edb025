/*
 * Converts PresenceStatus to and from a JSON object with keys user_id and presence_status, and
 * hands each value to an adapter obtained from the Moshi instance. fromJson records in a bit mask
 * whether presence_status appeared. It then uses either the plain constructor or a cached
 * reflective one that fills in the default.
 */
package com.solmero.network.model.response.misc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PresenceStatusJsonAdapter(moshi: Moshi) : JsonAdapter<PresenceStatus>() {

  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "presence_status")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "userId")

  private val nullablePresenceAdapter: JsonAdapter<Presence> = moshi.adapter(Presence::class.java,
      emptySet(), "presence")

  // Synthetic constructor that applies defaults for parameters whose bit is set in the mask
  @Volatile
  private var constructorRef: Constructor<PresenceStatus>? = null

  override fun fromJson(reader: JsonReader): PresenceStatus {
    var userIdNumber: String? = null
    var presenceName: Presence? = null
    // All bits start set, and only bit 1 (presence) is ever cleared, so the mask ends as either -1
    // (key absent) or -3 (key seen).
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for user_id throws here, and if the key repeats, the last value wins.
        0 -> userIdNumber = nullableStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "user_id", reader)
        1 -> {
          // An explicit JSON null still clears the bit, so null is passed on instead of the
          // default.
          presenceName = nullablePresenceAdapter.fromJson(reader)
          // Clear the bit for "presence" so its default is not applied
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A mask of -3 means presence_status was present, so the direct constructor is enough; a
    // missing user_id throws in either branch.
    if (mask0 == 0xfffffffd.toInt()) {
      return PresenceStatus(userIdNumber ?: throw Util.missingProperty("userId", "user_id", reader),
          presenceName)
    }
    // The constructor is looked up on first use and stored in the volatile field for later calls.
    val localConstructor: Constructor<PresenceStatus> = this.constructorRef
        ?: PresenceStatus::class.java.getDeclaredConstructor(String::class.java,
            Presence::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        userIdNumber ?: throw Util.missingProperty("userId", "user_id", reader),
        presenceName,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: PresenceStatus?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value.userId)
    writer.name("presence_status")
    nullablePresenceAdapter.toJson(writer, value.presence)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("PresenceStatus").append(')')
  }
}
