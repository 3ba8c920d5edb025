/*
 * Converts ResponseError to and from a JSON object with the keys "status" and "error". The string
 * goes through a String adapter and the nested object through the Body adapter from the same
 * Moshi. fromJson records which keys arrived in a bit mask. When both keys arrive it calls the
 * plain constructor; otherwise it uses a reflected defaults constructor that is looked up once and
 * cached. toJson always writes both keys in a fixed order.
 */
package com.solmero.network.model.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.network.model.response.auth.ResponseError.Body
import java.lang.reflect.Constructor

class ResponseErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResponseError>() {
    /**
     * The order here sets what selectName returns: 0 for "status" and 1 for "error". The when
     * branches below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error")

    private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")

    private val errorAdapter: JsonAdapter<Body?> = moshi.adapter(Body::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<ResponseError>? = null

    override fun fromJson(reader: JsonReader): ResponseError {
        var status: String? = null
        var error: Body? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = statusAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    error = errorAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means bits 0 and 1 were both cleared. For example, if only "status" is
        // present the mask is 0xfffffffe, so bit 1 is still set and the constructor below gives
        // error its default.
        if (mask == 0xfffffffc.toInt()) {
            return ResponseError(
                status = status,
                error = error
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor.
            val localConstructorRef = constructorRef
            val constructor: Constructor<ResponseError> = localConstructorRef ?: ResponseError::class.java.getDeclaredConstructor(String::class.java, Body::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it
            }
            return constructor.newInstance(status, error, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ResponseError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)

        writer.name("error")
        errorAdapter.toJson(writer, value_.error)

        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ResponseError").append(')')
    }
}
