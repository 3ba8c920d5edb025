/*
 * Chooses the concrete deserializer for a NetworkKeywordSearchEntityResult from the JSON type
 * field, where only the message type is recognised and maps to NetworkSearchMessages.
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
 * Determine the type of entity we are parsing based on the `type` attribute.
 */
object NetworkKeywordSearchEntityPolymorphicSerializer :
    JsonContentPolymorphicSerializer<NetworkKeywordSearchEntityResult<*>>(NetworkKeywordSearchEntityResult::class) {
    override fun selectDeserializer(element: JsonElement): KSerializer<NetworkSearchMessages> {
        val type = element.jsonObject["type"]?.jsonPrimitive?.content
        // The field is compared with the string form of Type.message. A missing type gives null
        // and takes the else branch.
        if (type == Type.message.toString()) {
            return NetworkSearchMessages.serializer()
        } else {
            Logger.error("Unknown type $type")
            throw SerializationException("Unknown type $type")
        }
    }
}
