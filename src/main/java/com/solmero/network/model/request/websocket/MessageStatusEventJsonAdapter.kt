/*
 * Reads and writes MessageStatusEvent as a JSON object for Moshi, using delegate adapters built
 * once per adapter instance for each field. fromJson matches names against a prebuilt options
 * table, rejects explicit nulls and skips unknown names. It tracks in a bit mask whether commandId
 * arrived. With all three fields present it calls the normal constructor; otherwise a cached
 * reflective constructor lets Kotlin fill in the default random commandId. toJson always writes
 * all three names in a fixed order.
 */
package com.solmero.network.model.request.websocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.network.model.request.message.MessageStatus
import java.lang.reflect.Constructor

public class MessageStatusEventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageStatusEvent>() {
  /**
   * The order of these names fixes the indexes that selectName returns: 0 is status, 1 is
   * notifyCompletion and 2 is commandId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "notifyCompletion", "commandId")

  private val statusesAdapter: JsonAdapter<Map<MessageStatus, Collection<String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, MessageStatus::class.java,
      Types.newParameterizedType(Collection::class.java, String::class.java)), emptySet(), "statuses")

  private val notifyCompletionAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "notifyCompletion")

  private val commandIdAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "commandId")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; if two threads race, the
   * lookup simply runs again.
   */
  @Volatile
  private var cachedConstructor: Constructor<MessageStatusEvent>? = null

  public override fun fromJson(reader: JsonReader): MessageStatusEvent? {
    var statuses: Map<MessageStatus, Collection<String>>? = null
    var notifyCompletion: Boolean? = null
    var commandId: String? = null
    // All bits start set, and bit 2 (value 4) marks commandId as missing, so reading commandId
    // turns -1 into 0xfffffffb.
    var localMask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          statuses = statusesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statuses",
              "status", reader)
        }
        1 -> {
          notifyCompletion = notifyCompletionAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("notifyCompletion", "notifyCompletion", reader)
        }
        2 -> {
          commandId = commandIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commandId",
              "commandId", reader)
          // bit 2 is non-nullable and should clear bit 2 of the mask
          localMask0 = localMask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Detect the constructor parameter mask, call the constructor if we have all
    // the arguments necessary, or create an instance if we don't
    if (localMask0 == 0xfffffffb.toInt()) {
      // This branch is reached only when commandId was read, so the cast cannot fail; a missing
      // status or notifyCompletion still throws.
      return MessageStatusEvent(statuses = statuses ?: throw Util.missingProperty("statuses",
          "status", reader), notifyCompletion = notifyCompletion ?: throw
          Util.missingProperty("notifyCompletion", "notifyCompletion", reader), commandId =
          commandId as String)
    } else {
      // Reflectively invoke the synthetic/mask constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?: MessageStatusEvent::class.java.getDeclaredConstructor(Map::class.java,
          Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // Bit 2 is still set in the mask, so the constructor uses the default for commandId and
      // ignores its null argument; for example, input without commandId passes mask -1 and gets a
      // fresh random id.
      return localConstructor.newInstance(statuses ?: throw Util.missingProperty("statuses",
          "status", reader), notifyCompletion ?: throw Util.missingProperty("notifyCompletion",
          "notifyCompletion", reader), commandId, localMask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MessageStatusEvent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusesAdapter.toJson(writer, value_.statuses)
    writer.name("notifyCompletion")
    notifyCompletionAdapter.toJson(writer, value_.notifyCompletion)
    writer.name("commandId")
    commandIdAdapter.toJson(writer, value_.commandId)
    writer.endObject()
  }

  /**
   * The capacity of 40 is only a buffer-size hint for buildString.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MessageStatusEvent").append(')') }
}
