/*
 * Lets kotlinx.serialization decode Role values: the JSON object is read as a kotlinx JsonObject,
 * converted by KotlinxJsonObjectAdapter, and handed to Role.fromJson, which builds the model.
 */
package com.solmero.ttandroid.http.models.serializer

import com.solmero.network.model.adapter.KotlinxJsonObjectAdapter
import com.solmero.ttandroid.Role
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

object RoleSerializer : KSerializer<Role> {
    private val jsonSerializer = JsonObject.serializer()
    /**
     * Keeps the JsonObject descriptor's structure but gives it the serial name "tc.Role", which
     * sets this type apart from a plain JsonObject.
     */
    override val descriptor = SerialDescriptor("tc.Role", jsonSerializer.descriptor)

    override fun deserialize(decoder: Decoder): Role =
        Role.fromJson(KotlinxJsonObjectAdapter.toJSONObject(jsonSerializer.deserialize(decoder)))

    override fun serialize(encoder: Encoder, value: Role) {
        throw UnsupportedOperationException("Role serialization not implemented")
    }
}
