/*
 * Moves millisecond Long values to and from the call-time strings of NetworkDateUtils. voipTime
 * writes the value, and voipTimeInMillis reads it back into a Long.
 */
package com.solmero.network.model.serializer

import com.solmero.network.common.NetworkDateUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object VoipDateSerializer : KSerializer<Long> {

    /**
     * The STRING kind means the Long travels as quoted text, not as a JSON number.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("tc.VoipDateSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Long) {
        encoder.encodeString(NetworkDateUtils.voipTime(value))
    }

    /**
     * Incoming text is parsed only by voipTimeInMillis, which must match the format voipTime
     * wrote.
     */
    override fun deserialize(decoder: Decoder) = NetworkDateUtils.voipTimeInMillis(decoder.decodeString())
}
