/*
 * Converts ResponseError.Body to and from a JSON object with the string keys "message" and "type",
 * reading and writing both through one shared String adapter. Parsing tracks which keys are
 * present in a bit mask. It calls the plain constructor when both keys appear and a cached
 * reflected defaults constructor otherwise. Writing emits both keys in a fixed order.
 */
package com.solmero.network.model.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.network.model.response.auth.ResponseError.Body
import java.lang.reflect.Constructor

class ResponseError_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Body>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message", "type")

    /**
     * Both properties share this adapter because both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<Body>? = null

    override fun fromJson(reader: JsonReader): Body {
        var message: String? = null
        var type: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated in the input, the later value overwrites the earlier one and
            // its bit stays cleared.
            when (reader.selectName(options)) {
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask == 0xfffffffc.toInt()) {
            return Body(
                message = message,
                type = type
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructorRef = constructorRef
            // The parameter list matches the defaults constructor: the two properties, then the
            // int mask whose set bits select defaults, then Moshi's marker. newInstance passes
            // null for the marker.
            val constructor: Constructor<Body> = localConstructorRef ?: Body::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            return constructor.newInstance(message, type, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Body?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length: 21 for "GeneratedJsonAdapter(", 18 for "ResponseError.Body"
     * and 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ResponseError.Body").append(')')
    }
}
