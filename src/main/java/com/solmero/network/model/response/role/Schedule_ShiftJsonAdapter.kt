/*
 * Converts a Schedule.Shift to and from a JSON object with the keys stime, etime, role, user and
 * status, and skips any other keys. stime and etime both go through a Long adapter that is looked
 * up with the ShiftDate qualifier, so the adapter registered for that qualifier decides their JSON
 * form. role, user and status share one String adapter. fromJson requires both times but lets the
 * three strings stay null, and toJson writes all five keys in the same order.
 */
package com.solmero.network.model.response.role

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.network.model.adapter.ShiftDateAdapter

internal class Schedule_ShiftJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Schedule.Shift>() {
    private val options: JsonReader.Options = JsonReader.Options.of("stime", "etime", "role", "user", "status")

    /**
     * One adapter serves both times; the "startTime" argument only names the property in lookup
     * errors.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.javaPrimitiveType, setOf(ShiftDateAdapter.ShiftDate()), "startTime")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "roleId")

    override fun fromJson(reader: JsonReader): Schedule.Shift {
        // Both times are boxed so that null can mean the key has not been seen yet; a time still
        // null after the loop throws as a missing property.
        var startTime: Long? = null
        var endTime: Long? = null
        var roleId: String? = null
        var userId: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    startTime = longAdapter.fromJson(reader)
                    // An explicit JSON null for stime is rejected here, before the loop finishes.
                    if (startTime == null) {
                        throw Util.unexpectedNull("startTime", "stime", reader)
                    }

                }
                1 -> {
                    endTime = longAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "etime", reader)
                    }

                }
                // These three have no null checks, so a JSON null or a missing role, user or
                // status key leaves that property null.
                2 -> roleId = stringAdapter.fromJson(reader)
                3 -> userId = stringAdapter.fromJson(reader)
                4 -> status = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Schedule.Shift(
                startTime = startTime ?: throw Util.missingProperty("startTime", "stime",
                        reader),
                endTime = endTime ?: throw Util.missingProperty("endTime", "etime", reader),
                roleId = roleId,
                userId = userId,
                status = status
        )
    }

    /**
     * A null Shift throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Schedule.Shift?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("stime")
        longAdapter.toJson(writer, value_.startTime)
        writer.name("etime")
        longAdapter.toJson(writer, value_.endTime)
        writer.name("role")
        stringAdapter.toJson(writer, value_.roleId)
        writer.name("user")
        stringAdapter.toJson(writer, value_.userId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Schedule.Shift").append(')') }
}
