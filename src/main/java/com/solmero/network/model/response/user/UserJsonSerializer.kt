/*
 * Decodes a user object so that fields declared in UserJson's generated serializer fill typed
 * properties, while every other key is kept in rawJson. The input is read once as a JsonObject,
 * decoded through the generated serializer, then filtered against that serializer's element names.
 * Encoding is not supported.
 */
package com.solmero.network.model.response.user

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

object UserJsonSerializer : KSerializer<UserJson> {

    private val jsonObjectSerializer = JsonObject.serializer()
    private val userJsonSerializer = UserJson.generatedSerializer()

    // Json used to decode the known UserJson fields
    private val json = Json {
        // Without this, the generated serializer would throw on the extra keys that are meant for
        // rawJson.
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    // Get all known keys
    private val knownKeys = (0..<userJsonSerializer.descriptor.elementsCount)
        .map { userJsonSerializer.descriptor.getElementName(it) }
        .toSet()

    override val descriptor: SerialDescriptor =
        SerialDescriptor("tc.UserJson", jsonObjectSerializer.descriptor)

    override fun deserialize(decoder: Decoder): UserJson {
        val jsonObject = jsonObjectSerializer.deserialize(decoder)

        // Split the fields into known and unknown parts
        // and deserialize the known parts into UserJson
        val knownFields = json.decodeFromJsonElement(userJsonSerializer, jsonObject)
        // Element names are serial names, so a key renamed with @SerialName counts as known by its
        // JSON name.
        val rawJson = JsonObject(jsonObject.filterKeys { it !in knownKeys })
        return knownFields.copy(rawJson = rawJson)
    }

    override fun serialize(encoder: Encoder, value: UserJson) {
        throw UnsupportedOperationException("UserJson serialization not implemented")
    }
}
