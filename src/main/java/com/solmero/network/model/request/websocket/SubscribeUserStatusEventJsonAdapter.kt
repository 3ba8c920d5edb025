/*
 * Reads and writes SubscribeUserStatusEvent as a JSON object with the keys recipient, timestamp
 * and commandId, using one shared String adapter for every value. fromJson accepts keys in any
 * order, skips unknown ones and tracks in a bit mask which defaulted fields were read. When both
 * defaulted fields were read, it calls the primary constructor directly. Otherwise it calls the
 * synthetic defaults constructor reflectively so the absent fields get their Kotlin defaults.
 */
package com.solmero.network.model.request.websocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubscribeUserStatusEventJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubscribeUserStatusEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recipient", "timestamp", "commandId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "recipientId",
    )

    @Volatile
    private var cachedConstructor: Constructor<SubscribeUserStatusEvent>? = null

    override fun fromJson(reader: JsonReader): SubscribeUserStatusEvent {
        var recipientId: String? = null
        var timestamp: String? = null
        var commandId: String? = null

        // A set bit marks a parameter still unread. Bit 1 is timestamp and bit 2 is commandId; bit
        // 0 stays set because recipientId has no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three keys throws instead of falling back
                // to a default.
                0 -> recipientId = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("recipientId", "recipient", reader)

                1 -> {
                    timestamp = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timestamp", "timestamp", reader)
                    // Clears bit 1, so -1 becomes -3.
                    mask0 = mask0 and -3
                }

                2 -> {
                    commandId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "commandId",
                        "commandId",
                        reader,
                    )
                    // Clears bit 2, so -3 becomes -7 when timestamp was also read.
                    mask0 = mask0 and -5
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 equals -1 and -3 and -5, meaning both defaulted fields were read, so the casts below
        // cannot fail.
        if (mask0 == -7) {
            return SubscribeUserStatusEvent(
                recipientId ?: throw Util.missingProperty("recipientId", "recipient", reader),
                timestamp as String,
                commandId as String,
            )
        } else {
            // The reflective lookup runs only until a result is stored. Concurrent first calls may
            // each do the lookup and store the same constructor.
            val localConstructor = cachedConstructor ?: SubscribeUserStatusEvent::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { cachedConstructor = it }

            // The mask tells the constructor which parameters to replace. A missing timestamp
            // becomes the current time, and a missing commandId becomes a new UUID. The trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                recipientId ?: throw Util.missingProperty("recipientId", "recipient", reader),
                timestamp,
                commandId,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubscribeUserStatusEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three keys are always written, including defaulted values.
        writer.beginObject()
        writer.name("recipient")
        stringAdapter.toJson(writer, value_.recipientId)

        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)

        writer.name("commandId")
        stringAdapter.toJson(writer, value_.commandId)

        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
            .append("SubscribeUserStatusEvent")
            .append(')')
    }
}
