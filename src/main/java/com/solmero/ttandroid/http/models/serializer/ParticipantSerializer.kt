/*
 * Lets kotlinx.serialization decode Participant values: the JSON object is read as a kotlinx
 * JsonObject, converted by KotlinxJsonObjectAdapter, and built by Participants.fromJson rather
 * than by a factory on Participant itself.
 */
package com.solmero.ttandroid.http.models.serializer

import com.solmero.network.model.adapter.KotlinxJsonObjectAdapter
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.Participants
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

object ParticipantSerializer : KSerializer<Participant> {
    private val jsonSerializer = JsonObject.serializer()
    /**
     * Keeps the JsonObject descriptor's structure but gives it the serial name "tc.Participant",
     * which sets this type apart from a plain JsonObject.
     */
    override val descriptor = SerialDescriptor("tc.Participant", jsonSerializer.descriptor)

    override fun deserialize(decoder: Decoder): Participant =
        Participants.fromJson(KotlinxJsonObjectAdapter.toJSONObject(jsonSerializer.deserialize(decoder)))

    override fun serialize(encoder: Encoder, value: Participant) {
        throw UnsupportedOperationException("Participant serialization not implemented")
    }
}
