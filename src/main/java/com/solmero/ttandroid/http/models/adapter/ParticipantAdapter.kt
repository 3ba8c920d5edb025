package com.solmero.ttandroid.http.models.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.Participants
import org.json.JSONException
import org.json.JSONObject

/**
 * Builds a [Participant] from Moshi's JSON map by way of conventional JSON deserialization.
 * Serialization of a [Participant] is not supported.
 */
class ParticipantAdapter {

    @FromJson
    @Throws(JSONException::class)
    fun fromJson(jsonMap: Map<String, Any>): Participant = Participants.fromJson(JSONObject(jsonMap))

    /**
     * Encoding always throws, so a Participant can be read from JSON but never written.
     */
    @ToJson
    fun toJson(participant: Participant): Map<String, Any> =
        throw UnsupportedOperationException("Participant cannot be converted to Json: $participant")
}
