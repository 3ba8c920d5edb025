/*
 * Lets kotlinx.serialization decode User values: the JSON object is read as a kotlinx JsonObject,
 * converted by KotlinxJsonObjectAdapter, and handed to the one-argument User.fromJson, which takes
 * no org id.
 */
package com.solmero.ttandroid.http.models.serializer

import com.solmero.network.model.adapter.KotlinxJsonObjectAdapter
import com.solmero.ttandroid.User
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

object UserSerializer : KSerializer<User> {
    private val jsonSerializer = JsonObject.serializer()
    /**
     * Keeps the JsonObject descriptor's structure but gives it the serial name "tc.User", which
     * sets this type apart from a plain JsonObject.
     */
    override val descriptor = SerialDescriptor("tc.User", jsonSerializer.descriptor)

    override fun deserialize(decoder: Decoder): User =
        User.fromJson(KotlinxJsonObjectAdapter.toJSONObject(jsonSerializer.deserialize(decoder)))

    override fun serialize(encoder: Encoder, value: User) {
        throw UnsupportedOperationException("User serialization not implemented")
    }
}
