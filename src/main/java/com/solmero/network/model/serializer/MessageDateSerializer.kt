/*
 * Converts a millisecond timestamp held as a Long to and from the string made by the
 * NetworkDateUtils message-date helpers. Any model field that uses this serializer therefore
 * travels as a JSON string.
 */
package com.solmero.network.model.serializer

import com.solmero.network.common.NetworkDateUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MessageDateSerializer : KSerializer<Long> {

    /**
     * The STRING kind marks the value as quoted text even though the Kotlin type is Long.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("tc.MessageDateSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Long) {
        encoder.encodeString(NetworkDateUtils.messageDate(value))
    }

    /**
     * Decoding hands the raw text to messageTimeInMillis, which turns it back into milliseconds.
     */
    override fun deserialize(decoder: Decoder) = NetworkDateUtils.messageTimeInMillis(decoder.decodeString())
}
