/*
 * Reads and writes call-log upload payloads as a flat JSON object with eight keys, and every key
 * is required in both directions. fromJson takes each key's value with its adapter and keeps the
 * last one when a name repeats. It skips names it does not know, then checks that all eight were
 * seen before it calls the constructor. The timestamp goes through an adapter resolved with the
 * ShiftDate qualifier, so that qualified adapter's conversion applies to both reading and writing.
 */
package com.solmero.ttandroid.http.models.request.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.ttandroid.calllog.CallLogEntry
import com.solmero.ttandroid.http.models.adapter.ShiftDateAdapter

class PostCallRequestJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<PostCallRequest>() {
    /**
     * The positions 0 to 7 are the values that selectName returns, and the when branches in
     * fromJson match on these numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "caller_display_name",
            "caller_number", "target_display_name", "target_number", "timestamp", "direction",
            "duration")

    private val typeAdapter: JsonAdapter<CallLogEntry.Type> =
            moshi.adapter(CallLogEntry.Type::class.java, emptySet(), "type")

    /**
     * One adapter serves all four string fields, and the "callerDisplayName" label only names it
     * for Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "callerDisplayName")

    @field:ShiftDateAdapter.ShiftDate
    private val longAtShiftDateAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.java, Types.getFieldJsonQualifierAnnotations(
                    PostCallRequestJsonAdapter::class.java, "longAtShiftDateAdapter"), "timestamp")

    private val directionAdapter: JsonAdapter<CallLogEntry.Direction> =
            moshi.adapter(CallLogEntry.Direction::class.java, emptySet(), "direction")

    /**
     * Duration has no qualifier, unlike timestamp, so its value is read and written as a plain
     * number.
     */
    private val durationAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "duration")

    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("PostCallRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): PostCallRequest {
        var type: CallLogEntry.Type? = null
        var callerDisplayName: String? = null
        var callerNumber: String? = null
        var targetDisplayName: String? = null
        var targetNumber: String? = null
        var timestamp: Long? = null
        var direction: CallLogEntry.Direction? = null
        var duration: Long? = null
        reader.beginObject()
        // When a key appears twice, the later value overwrites the earlier one. A JSON null for
        // any known key throws unexpectedNull at once.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                1 -> callerDisplayName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("callerDisplayName", "caller_display_name", reader)
                2 -> callerNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("callerNumber", "caller_number", reader)
                3 -> targetDisplayName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("targetDisplayName", "target_display_name", reader)
                4 -> targetNumber = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("targetNumber", "target_number", reader)
                5 -> timestamp = longAtShiftDateAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("timestamp", "timestamp", reader)
                6 -> direction = directionAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("direction", "direction", reader)
                7 -> duration = durationAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("duration", "duration", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped to keep the reader aligned on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field has a default, so no mask or reflective constructor is needed. The first
        // missing key throws missingProperty, which reports both its Kotlin and JSON names.
        return PostCallRequest(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                callerDisplayName = callerDisplayName ?: throw
                        Util.missingProperty("callerDisplayName", "caller_display_name", reader),
                callerNumber = callerNumber ?: throw
                        Util.missingProperty("callerNumber", "caller_number", reader),
                targetDisplayName = targetDisplayName ?: throw
                        Util.missingProperty("targetDisplayName", "target_display_name", reader),
                targetNumber = targetNumber ?: throw
                        Util.missingProperty("targetNumber", "target_number", reader),
                timestamp = timestamp ?: throw
                        Util.missingProperty("timestamp", "timestamp", reader),
                direction = direction ?: throw
                        Util.missingProperty("direction", "direction", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader)
        )
    }

    /**
     * A null value throws unless the adapter is wrapped with nullSafe. Otherwise all eight keys
     * are written in the same order as the options list.
     */
    override fun toJson(writer: JsonWriter, value: PostCallRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("caller_display_name")
        stringAdapter.toJson(writer, value.callerDisplayName)
        writer.name("caller_number")
        stringAdapter.toJson(writer, value.callerNumber)
        writer.name("target_display_name")
        stringAdapter.toJson(writer, value.targetDisplayName)
        writer.name("target_number")
        stringAdapter.toJson(writer, value.targetNumber)
        writer.name("timestamp")
        longAtShiftDateAdapter.toJson(writer, value.timestamp)
        writer.name("direction")
        directionAdapter.toJson(writer, value.direction)
        writer.name("duration")
        durationAdapter.toJson(writer, value.duration)
        writer.endObject()
    }
}
