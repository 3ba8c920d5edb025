/*
 * Lets kotlinx.serialization decode Group values: the JSON object is read as a kotlinx JsonObject,
 * converted by KotlinxJsonObjectAdapter, and handed to Group.fromJson, which builds the model.
 */
package com.solmero.ttandroid.http.models.serializer

import com.solmero.network.model.adapter.KotlinxJsonObjectAdapter
import com.solmero.ttandroid.Group
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

object GroupSerializer : KSerializer<Group> {
    private val jsonSerializer = JsonObject.serializer()
    /**
     * Keeps the JsonObject descriptor's structure but gives it the serial name "tc.Group", which
     * sets this type apart from a plain JsonObject.
     */
    override val descriptor = SerialDescriptor("tc.Group", jsonSerializer.descriptor)

    override fun deserialize(decoder: Decoder): Group =
        Group.fromJson(KotlinxJsonObjectAdapter.toJSONObject(jsonSerializer.deserialize(decoder)))

    override fun serialize(encoder: Encoder, value: Group) {
        throw UnsupportedOperationException("Group serialization not implemented")
    }
}
