/*
 * Reads and writes AckEvent as a JSON object with an "events" string list and a "commandId"
 * string, handing each field to a Moshi adapter. fromJson marks in a bit mask whether commandId
 * appeared, then builds the object with the plain constructor or, if commandId was absent, with a
 * cached reflective constructor that takes the mask. toJson always writes both fields.
 */
package com.solmero.network.model.request.websocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [AckEvent].
 */
internal class AckEventJsonAdapter(moshi: Moshi) : JsonAdapter<AckEvent>() {
    /**
     * Index order matters: selectName returns 0 for "events" and 1 for "commandId", matching the
     * when branches below.
     */
    private val options = JsonReader.Options.of("events", "commandId")

    private val eventsAdapter =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "events")

    private val commandIdAdapter = moshi.adapter<String>(String::class.java, emptySet(), "commandId")

    override fun fromJson(reader: JsonReader): AckEvent {
        var events: List<String>? = null
        var commandId: String? = null
        // All bits start set; bit 1 (0x2) stands for commandId, and a set bit tells the
        // constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    events = eventsAdapter.fromJson(reader)
                    if (events == null) {
                        // An explicit JSON null is rejected here, while an absent key is only
                        // reported after the loop.
                        throw Util.unexpectedNull("events", "events", reader)
                    }
                }
                1 -> {
                    commandId = commandIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commandId", "commandId", reader)
                    // commandId was present: clear its default-value bit.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName() // Unknown name, skip it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"events":["a"],"commandId":"c"} leaves mask0 at 0xfffffffd, so the plain
        // constructor runs; without "commandId" mask0 stays -1.
        if (mask0 == 0xfffffffd.toInt()) {
            return AckEvent(events = events ?: throw Util.missingProperty("events", "events", reader), commandId = commandId as String)
        }
        // Some properties were absent: use the synthetic constructor that applies default values.
        val constructor = cachedConstructor ?: AckEvent::class.java.getDeclaredConstructor(
            List::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.cachedConstructor = it }

        // commandId is null here, and the set mask bit makes the constructor use its default
        // instead; a missing "events" still throws.
        return constructor.newInstance(events ?: throw Util.missingProperty("events", "events", reader), commandId, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AckEvent?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("events")
        eventsAdapter.toJson(writer, value_.events)
        writer.name("commandId")
        commandIdAdapter.toJson(writer, value_.commandId)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(30)
            .append("GeneratedJsonAdapter(")
            .append("AckEvent")
            .append(')')
            .toString()
    }

    @Volatile
    private var cachedConstructor: Constructor<AckEvent>? = null
}
