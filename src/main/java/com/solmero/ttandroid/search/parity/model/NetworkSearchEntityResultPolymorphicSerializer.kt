/*
 * Chooses the deserializer for a NetworkSearchEntityResult by looking up the JSON entity_type
 * value in serializersByEntityType, and logs any value with no registered serializer.
 */
package com.solmero.ttandroid.search.parity.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import unnamed.Logger

/**
 * Determine the type of entity we are parsing based on the `entity_type` attribute.
 */
object NetworkSearchEntityResultPolymorphicSerializer :
    JsonContentPolymorphicSerializer<NetworkSearchEntityResult<*>>(NetworkSearchEntityResult::class) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out NetworkSearchEntityResult<out NetworkSearchEntity>> {
        // Reading the element as a jsonObject throws if it is not a JSON object.
        val type = element.jsonObject["entity_type"]?.jsonPrimitive?.content
        // The lookup key is nullable: a missing entity_type looks up null, while a JSON null value
        // looks up the text "null".
        val serializer = serializersByEntityType[type]
        if (serializer != null) {
            return serializer
        }
        Logger.error("Unknown type: ${type}")
        throw SerializationException("Unknown type: ${type}")
    }
}
