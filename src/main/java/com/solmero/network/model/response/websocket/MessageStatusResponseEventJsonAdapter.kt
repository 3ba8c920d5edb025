/*
 * Reads and writes MessageStatusResponseEvent as a JSON object with the keys commandId, code and
 * message, handing each value to Moshi's String and Int adapters. fromJson collects the fields in
 * any order and tracks in a bitmask whether message appeared. It then builds the event directly,
 * or through the default-argument constructor so that an absent message takes its default. toJson
 * always writes all three keys.
 */
package com.solmero.network.model.response.websocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageStatusResponseEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageStatusResponseEvent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("commandId", "code", "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "commandId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "code")

    @Volatile
    private var constructorRef: Constructor<MessageStatusResponseEvent>? = null

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("MessageStatusResponseEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): MessageStatusResponseEvent {
        var commandId: String? = null
        var code: Int? = null
        var message: String? = null
        // All bits set means every parameter still uses its default; bit 2 (0x4) stands for
        // message, the third parameter, and is cleared once message is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any known key throws at once; if a key repeats, its last value
                // wins.
                0 -> commandId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("commandId", "commandId", reader)
                1 -> code = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> {
                    message = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    // Keys outside options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFB is -1 with only bit 2 cleared, meaning message was present, so the plain
        // constructor can be called and message!! holds.
        return if (mask0 == 0xFFFFFFFB.toInt()) {
            MessageStatusResponseEvent(
                commandId = commandId ?: throw Util.missingProperty("commandId", "commandId", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                message = message!!
            )
        } else {
            // With no message key, mask0 stays -1. Kotlin's default-argument constructor takes the
            // mask and a marker and fills message with its default empty string. The reflective
            // lookup runs when no constructor is cached yet, and its result is kept in the
            // volatile field.
            val localConstructor = this.constructorRef ?: MessageStatusResponseEvent::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                commandId ?: throw Util.missingProperty("commandId", "commandId", reader),
                code ?: throw Util.missingProperty("code", "code", reader),
                message,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MessageStatusResponseEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("commandId")
        stringAdapter.toJson(writer, value_.commandId)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
