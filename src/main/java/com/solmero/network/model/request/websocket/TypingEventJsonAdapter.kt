/*
 * Reads and writes TypingEvent JSON for Moshi, mapping wire keys such as recipient and org_token
 * onto the event's properties. fromJson scans the object once, matching keys by their position in
 * options, and keeps a bitmask that records whether commandId appeared. If it did, the primary
 * constructor is called directly. If it did not, a cached synthetic defaults constructor is called
 * reflectively, so the class default, a random UUID, fills commandId. toJson always writes all
 * five keys in a fixed order.
 */
package com.solmero.network.model.request.websocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.network.model.request.websocket.TypingEvent.Status
import java.lang.reflect.Constructor

public class TypingEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TypingEvent>() {
  /**
   * Order matters here: selectName returns a key's index in this list, and the when branches in
   * fromJson depend on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "status", 
      "recipient", 
      "org_token", 
      "proxy_token", 
      "commandId")

  private val statusAdapter: JsonAdapter<Status> = moshi.adapter(Status::class.java, emptySet(),
      "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "recipientId")

  private val proxyIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "proxyId")

  @Volatile
  private var constructorRef: Constructor<TypingEvent>? = null

  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TypingEvent").append(')') }

  public override fun fromJson(reader: JsonReader): TypingEvent {
    var status: Status? = null
    var recipientId: String? = null
    var orgId: String? = null
    var proxyId: String? = null
    var commandId: String? = null
    // Every bit starts set, meaning use the default; only bit 4, for commandId as the fifth
    // constructor parameter, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = statusAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("status", "status", reader)
        1 -> recipientId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recipientId", "recipient", reader)
        2 -> orgId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orgId", "org_token", reader)
        3 -> {
          // There is no null check here, so an explicit null and a missing key both leave proxyId
          // null.
          proxyId = proxyIdAdapter.fromJson(reader)
        }
        4 -> {
          commandId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("commandId", "commandId", reader)
          // Clearing bit 4 marks commandId as supplied: -1 and not 16 gives -17, the value tested
          // after the loop.
          mask0 = mask0 and (1 shl 4).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when commandId was read, so every argument is known and no default is
    // needed.
    if (mask0 == (1 shl 4).inv()) {
      return TypingEvent(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        recipientId = recipientId ?: throw Util.missingProperty("recipientId", "recipient", reader),
        orgId = orgId ?: throw Util.missingProperty("orgId", "org_token", reader),
        proxyId = proxyId,
        commandId = commandId as String
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<TypingEvent>? = this.constructorRef
      if (localConstructor == null) {
        // This is the synthetic constructor's signature: the five properties, then the int mask
        // and a marker parameter.
        localConstructor = TypingEvent::class.java.getDeclaredConstructor(Status::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // The cache is filled with a plain write, so two threads may both look the constructor up,
        // but each stores an equivalent one.
        this.constructorRef = localConstructor
      }
      val result: TypingEvent = localConstructor.newInstance(
          status ?: throw Util.missingProperty("status", "status", reader),
          recipientId ?: throw Util.missingProperty("recipientId", "recipient", reader),
          orgId ?: throw Util.missingProperty("orgId", "org_token", reader),
          proxyId, 
          commandId, 
          mask0, 
          null)
      return result
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TypingEvent?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("recipient")
    stringAdapter.toJson(writer, value_.recipientId)
    writer.name("org_token")
    stringAdapter.toJson(writer, value_.orgId)
    writer.name("proxy_token")
    proxyIdAdapter.toJson(writer, value_.proxyId)
    writer.name("commandId")
    stringAdapter.toJson(writer, value_.commandId)
    writer.endObject()
  }
}
