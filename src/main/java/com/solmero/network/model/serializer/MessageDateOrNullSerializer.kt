/*
 * Converts a message date between its string wire form and a Long, delegating both directions to
 * NetworkDateUtils and mapping empty strings to null.
 */
package com.solmero.network.model.serializer

import com.solmero.network.common.NetworkDateUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object MessageDateOrNullSerializer : KSerializer<Long?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("tc.MessageDateOrNullSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Long? {
        with(decoder.decodeString()) {
            // An empty string means no date, so it never reaches the parser.
            return if (isEmpty()) {
                null
            } else {
                NetworkDateUtils.messageTimeInMillis(this)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Long?) {
        with(value?.let { NetworkDateUtils.messageDate(it) }) {
            // Covers both a null value and a formatter that yields null or an empty string; either
            // case writes JSON null.
            if (isNullOrEmpty()) {
                encoder.encodeNull()
            } else {
                encoder.encodeString(this)
            }
        }
    }
}
