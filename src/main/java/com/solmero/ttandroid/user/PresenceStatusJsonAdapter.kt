/*
 * Converts PresenceStatus to and from a JSON object with user_id and presence_status keys.
 * fromJson records in a bit mask whether presence_status appeared. If it did, the public
 * constructor is called directly. If not, a synthetic constructor is called reflectively with the
 * mask so that the Kotlin default for presence applies. That constructor is looked up once and
 * cached in a volatile field.
 */
package com.solmero.ttandroid.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class PresenceStatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PresenceStatus>() {
  private val options: JsonReader.Options = JsonReader.Options.of("user_id", "presence_status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val presenceAdapter: JsonAdapter<Presence?> = moshi.adapter(Presence::class.java,
      emptySet(), "presence")

  @Volatile
  private var constructorRef: Constructor<PresenceStatus>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PresenceStatus").append(')') }

  public override fun fromJson(reader: JsonReader): PresenceStatus {
    var userId: String? = null
    var presence: Presence? = null
    // Starts with all bits set. While bit 1 (value 2) stays set, presence was not read and must
    // take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "user_id", reader)
        1 -> {
          presence = presenceAdapter.fromJson(reader)
          // A JSON null also clears the bit, so an explicit null is passed on as given rather than
          // treated as missing.
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 cleared, meaning presence was supplied. For example,
    // {"user_id":"a","presence_status":"online"} takes this branch.
    if (mask0 == 0xfffffffd.toInt()) {
      return PresenceStatus(
        userId = userId ?: throw Util.missingProperty("userId", "user_id", reader),
        presence = presence
      )
    } else {
      // Looks up the constructor that takes (String, Presence, int mask, marker) and stores it for
      // later calls. Concurrent first calls may each do the lookup, and the last store wins.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PresenceStatus> = this.constructorRef
          ?: PresenceStatus::class.java.getDeclaredConstructor(String::class.java,
          Presence::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bit 1 is still set here, so the synthetic constructor uses the default for presence. The
      // final argument fills the marker slot with null. A missing user_id still throws.
      return localConstructor.newInstance(
          userId ?: throw Util.missingProperty("userId", "user_id", reader),
          presence,
          mask0,
          null
      )
    }
  }

  /**
   * Both keys are always written, in a fixed order, for any non-null value.
   */
  public override fun toJson(writer: JsonWriter, value_: PresenceStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userId)

    writer.name("presence_status")
    presenceAdapter.toJson(writer, value_.presence)
    writer.endObject()
  }
}
