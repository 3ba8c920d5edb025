/*
 * Reads integer fields leniently: a normal int read is tried first, and only if it throws is the
 * value read again as a double and truncated. Encoding is a plain int write.
 */
package com.solmero.network.model.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

import timber.log.Timber

/**
 * A serializer for integer values that handles cases where the value might be a double.
 * If the value is a double, it will be converted to an integer.
 */
object SafeIntSerializer : KSerializer<Int> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("tc.SafeIntSerializer", PrimitiveKind.INT)

    override fun serialize(encoder: Encoder, value: Int) {
        encoder.encodeInt(value)
    }

    override fun deserialize(decoder: Decoder): Int {
        try {
            // First try to decode as an integer directly
            return decoder.decodeInt()
        } catch (e: Exception) {
            // If that fails, try to decode as a double and convert to int
            Timber.w(e, "Failed to decode Int, trying as Double")
            // If this second read also fails, its exception reaches the caller; the first one is
            // only logged.
            val doubleValue = decoder.decodeDouble()
            // toInt rounds toward zero, so 3.9 gives 3 and -2.7 gives -2.
            return doubleValue.toInt()
        }
    }
}
