/*
 * Reads and writes UpdateGroupRequest as a JSON object with keys name, description and preserve,
 * where preserve maps to preserveConversation. Parsing walks the object once and skips unknown
 * keys; each known key clears one bit in a mask. The mask then picks between the plain constructor
 * and a reflective call to the Kotlin defaults constructor, which is cached in constructorRef.
 * Writing always emits all three keys in a fixed order.
 */
package com.solmero.network.model.request.roster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateGroupRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateGroupRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description",
        "preserve")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "preserveConversation")

    @Volatile
    private var constructorRef: Constructor<UpdateGroupRequest>? = null

    override fun fromJson(reader: JsonReader): UpdateGroupRequest {
        var name: String? = null
        var description: String? = null
        var preserveConversation: Boolean? = null
        // Each bit that stays set marks an absent parameter that must take its default: bit 0 is
        // name, bit 1 is description and bit 2 is preserveConversation.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is stored as null and still counts as present, so its
                    // default is not applied.
                    name = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    preserveConversation = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The low three bits are clear only when all three keys were read, which gives 0xfffffff8.
        // With only name present, the mask is 0xfffffffe, so bits 1 and 2 stay set and are passed
        // on, and description and preserveConversation take their defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return UpdateGroupRequest(
                name = name,
                description = description,
                preserveConversation = preserveConversation
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<UpdateGroupRequest> = this.constructorRef ?:
                UpdateGroupRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The lookup runs only while constructorRef is null. Threads racing on the first call
            // may each look it up and store the same constructor.
            return localConstructor.newInstance(
                name,
                description,
                preserveConversation,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdateGroupRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("preserve")
        booleanAdapter.toJson(writer, value_.preserveConversation)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UpdateGroupRequest" + ")"
    }
}
