/*
 * Turns a Kotlin Boolean into a quoted string value instead of a JSON literal. Writing and reading
 * agree on the two standard words.
 */
package com.solmero.network.model.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Boolean serializer which serializes to the strings "true"/"false" in JSON instead of boolean literals
 */
internal object BooleanAsStringSerializer : KSerializer<Boolean> {

    /**
     * The STRING kind tells the format to treat the value as text. The custom serial name keeps
     * this descriptor apart from the built-in boolean one.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("tc.BooleanAsStringSerializer", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeString(value.toString())
    }

    override fun deserialize(decoder: Decoder): Boolean {
        // Kotlin's toBoolean ignores case, so "TRUE" reads as true, while "yes" or "1" read as
        // false instead of failing.
        return decoder.decodeString().toBoolean()
    }
}
