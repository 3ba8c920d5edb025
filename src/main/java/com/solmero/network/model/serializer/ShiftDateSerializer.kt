/*
 * Maps a Long holding epoch milliseconds to the shift-time text of NetworkDateUtils, and reads
 * that text back. Encoding and decoding go through the paired helpers shiftTime and
 * shiftTimeInMillis.
 */
package com.solmero.network.model.serializer

import com.solmero.network.common.NetworkDateUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object ShiftDateSerializer : KSerializer<Long> {

    /**
     * Declared as STRING so the format expects quoted text rather than a number for this Long.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("tc.ShiftDateSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Long) {
        encoder.encodeString(NetworkDateUtils.shiftTime(value))
    }

    /**
     * Reading relies only on shiftTimeInMillis, so the text must follow that helper's format.
     */
    override fun deserialize(decoder: Decoder) = NetworkDateUtils.shiftTimeInMillis(decoder.decodeString())
}
