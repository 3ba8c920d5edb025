/*
 * Decodes a RoleJson in two passes: the whole input is read as a JsonObject, the generated
 * serializer fills the declared fields from it, and leftover keys go into rawJson; encoding always
 * throws.
 */
package com.solmero.network.model.response.role

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

object RoleJsonSerializer : KSerializer<RoleJson> {

    // Serializer for the whole JSON object payload
    private val jsonObjectSerializer = JsonObject.serializer()
    private val generatedSerializer = RoleJson.generatedSerializer()
    /**
     * Unknown keys must be tolerated because the whole object, extra keys included, is handed to
     * the generated serializer.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Holds the serial names of the declared fields, such as token and organization_id; rawJson is
     * Transient, so it is not among them.
     */
    private val elementNames = (0 until generatedSerializer.descriptor.elementsCount)
        .map { generatedSerializer.descriptor.getElementName(it) }
        .toSet()

    // Use the same descriptor as the underlying JsonObject payload
    override val descriptor: SerialDescriptor = SerialDescriptor("tc.RoleJson", jsonObjectSerializer.descriptor)

    override fun deserialize(decoder: Decoder): RoleJson {
        // 1) Read the entire JSON element as JsonObject
        val jo = jsonObjectSerializer.deserialize(decoder)

        // 2) Decode known fields from that JsonObject using the generated serializer
        val rj = json.decodeFromJsonElement(generatedSerializer, jo)

        // 3) Collect unknown keys (everything not handled by RoleJson) into rawJson
        val unknown = jo.filterKeys { it !in elementNames }

        // For {"token":"a","color":"red"}, id is "a" and rawJson is {"color":"red"}.
        return rj.copy(rawJson = JsonObject(unknown))
    }

    override fun serialize(encoder: Encoder, value: RoleJson) {
        // Serialization is not supported
        throw UnsupportedOperationException("RoleJson serialization not implemented")
    }

}
