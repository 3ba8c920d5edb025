/*
 * Converts between a JSON object and StartVoipCallResponse with Moshi, mapping snake_case keys to
 * Kotlin properties. fromJson reads keys in any order into nullable locals and skips unknown keys.
 * It then builds the response, throwing when room_name or access_token is null or absent but
 * leaving either map null. toJson writes all four keys in a fixed order. One String adapter and
 * one Map adapter, both taken from the given Moshi at construction, serve both directions.
 */
package com.solmero.ttandroid.http.models.response.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class StartVoipCallResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StartVoipCallResponse>() {

    /**
     * Index order here fixes the when branches in fromJson: room_name is 0 through recipients at
     * 3, and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "room_name", "access_token",
        "disabled_participants", "recipients"
    )

    /**
     * The capacity 43 equals the length of GeneratedJsonAdapter(StartVoipCallResponse): 21 + 21 +
     * 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("StartVoipCallResponse").append(')')
    }

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "roomName"
    )

    /**
     * Shared by disabled_participants and recipients; its result is stored without a null check,
     * so both map fields may end up null.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ), emptySet(), "disabledParticipants"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): StartVoipCallResponse {
        var roomName: String? = null
        var accessToken: String? = null
        var disabledParticipants: Map<String, String>? = null
        var phoneToRecipients: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while an absent key is
                // caught later by missingProperty.
                0 -> roomName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("roomName", "room_name", reader)
                1 -> accessToken = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                2 -> disabledParticipants =
                    mapAdapter.fromJson(reader)
                3 -> phoneToRecipients =
                    mapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so the name is skipped first and
                    // then its value, whatever its shape.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StartVoipCallResponse(
            roomName ?: throw Util.missingProperty("roomName", "room_name", reader),
            accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader),
            disabledParticipants,
            phoneToRecipients
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: StartVoipCallResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("room_name")
        stringAdapter.toJson(writer, value.roomName)
        writer.name("access_token")
        stringAdapter.toJson(writer, value.accessToken)
        writer.name("disabled_participants")
        mapAdapter.toJson(writer, value.disabledParticipants)
        writer.name("recipients")
        mapAdapter.toJson(writer, value.phoneToRecipients)
        writer.endObject()
    }

}
