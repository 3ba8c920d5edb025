/*
 * Reads and writes the unsubscribe event as a JSON object with recipient, timestamp and commandId
 * keys through Moshi. While parsing, a bit mask records which defaulted fields appeared. If both
 * appeared, the event is built directly; otherwise the cached Kotlin defaults constructor fills in
 * the absent ones. Writing always emits all three keys.
 */
package com.solmero.network.model.request.websocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnsubscribeUserStatusEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnsubscribeUserStatusEvent>() {
    /**
     * The order here fixes the indexes that selectName returns below: 0 recipient, 1 timestamp, 2
     * commandId, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recipient", "timestamp",
            "commandId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "recipientId")

    /**
     * Keeps the reflectively found defaults constructor, so getDeclaredConstructor runs only until
     * one lookup succeeds; volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<UnsubscribeUserStatusEvent>? = null

    override fun fromJson(reader: JsonReader): UnsubscribeUserStatusEvent {
        var recipientId: String? = null
        var timestamp: String? = null
        var commandId: String? = null
        // Starts with every bit set. Bit 1 stands for timestamp and bit 2 for commandId, and a set
        // bit tells the defaults constructor to use that field's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> recipientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipientId", "recipient", reader)
                1 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    // Clears bit 1, so -1 becomes 0xfffffffd.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    commandId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commandId", "commandId", reader)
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
        // Equal only when bits 1 and 2 were both cleared, meaning both optional keys were read.
        // Recipient has no default and is checked on its own.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UnsubscribeUserStatusEvent(
                recipientId = recipientId ?: throw Util.missingProperty("recipientId", "recipient", reader),
                timestamp = timestamp as String,
                commandId = commandId as String
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<UnsubscribeUserStatusEvent> =
            this.cachedConstructor ?: UnsubscribeUserStatusEvent::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
        // For JSON holding only recipient, mask0 stays -1, so the constructor makes its own
        // timestamp and a new commandId and ignores the nulls passed for them.
        return localConstructor.newInstance(
            recipientId ?: throw Util.missingProperty("recipientId", "recipient", reader),
            timestamp, commandId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: UnsubscribeUserStatusEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipient")
        stringAdapter.toJson(writer, value.recipientId)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.name("commandId")
        stringAdapter.toJson(writer, value.commandId)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("UnsubscribeUserStatusEvent").append(')')
    }
}
