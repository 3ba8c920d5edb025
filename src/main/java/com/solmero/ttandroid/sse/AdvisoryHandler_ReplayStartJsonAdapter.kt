/*
 * Reads and writes AdvisoryHandler.ReplayStart as a JSON object with a single replay_message_count
 * integer, which maps to the replayMessageCount property. fromJson records in a bitmask whether
 * the field appeared. If it did, fromJson calls the constructor directly. If it was absent,
 * fromJson goes through a cached reflective constructor so that the class's own default applies.
 * toJson always writes the field.
 */
package com.solmero.ttandroid.sse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AdvisoryHandler_ReplayStartJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdvisoryHandler.ReplayStart>() {
  private val options: JsonReader.Options = JsonReader.Options.of("replay_message_count")

  private val replayMessageCountAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "replayMessageCount")

  @Volatile
  private var constructorRef: Constructor<AdvisoryHandler.ReplayStart>? = null

  override fun fromJson(reader: JsonReader): AdvisoryHandler.ReplayStart {
    var replayMessageCount: Int? = 0
    // Bit 0 cleared means replay_message_count was read, and all bits set means it was not. For
    // example, {"replay_message_count": 5} gives 0xfffffffe, while {} leaves -1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          replayMessageCount = replayMessageCountAdapter.fromJson(reader)
          if (replayMessageCount == null) {
            throw Util.unexpectedNull("replayMessageCount", "replay_message_count", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When the field is absent, Kotlin's default-argument constructor receives the mask with bit 0
    // set, so the placeholder 0 is ignored and the declared default is used. That constructor is
    // looked up once and kept in constructorRef. A race between threads only repeats the lookup.
    return if (mask0 == 0xfffffffe.toInt()) {
      AdvisoryHandler.ReplayStart(
        replayMessageCount!!
      )
    } else {
      val localConstructor: Constructor<AdvisoryHandler.ReplayStart> = this.constructorRef ?:
          AdvisoryHandler.ReplayStart::class.java.getDeclaredConstructor(
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      localConstructor.newInstance(
          replayMessageCount,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: AdvisoryHandler.ReplayStart?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("replay_message_count")
    replayMessageCountAdapter.toJson(writer, value_.replayMessageCount)
    writer.endObject()
  }

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("AdvisoryHandler.ReplayStart").append(')') }
}
