/*
 * Converts a shift time between its string wire form and a Long through NetworkDateUtils, mapping
 * an empty string to null on read.
 */
package com.solmero.network.model.serializer

import com.solmero.network.common.NetworkDateUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ShiftDateOrNullSerializer : KSerializer<Long?> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("tc.ShiftDateOrNullSerializer", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Long? {
        with(decoder.decodeString()) {
            // Empty input is treated as no time instead of being passed to shiftTimeInMillis.
            return if (isEmpty()) {
                null
            } else {
                NetworkDateUtils.shiftTimeInMillis(this)
            }
        }
    }

    override fun serialize(encoder: Encoder, value: Long?) {
        with(value?.let { NetworkDateUtils.shiftTime(it) }) {
            // JSON null is written both for a null value and when shiftTime yields null or an
            // empty string.
            if (isNullOrEmpty()) {
                encoder.encodeNull()
            } else {
                encoder.encodeString(this)
            }
        }
    }
}
