/*
 * Converts GetC2cProxyPhoneResponse to and from a JSON object whose only key is
 * "proxied_phone_number", which it treats as required and non-null. No bit mask or defaults
 * constructor is needed because the one property has no default. Instead, a missing key or a JSON
 * null raises an error.
 */
package com.solmero.network.model.response.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetC2cProxyPhoneResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetC2cProxyPhoneResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("proxied_phone_number")

    private val proxiedPhoneNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "proxiedPhoneNumber")

    override fun fromJson(reader: JsonReader): GetC2cProxyPhoneResponse {
        var proxiedPhoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here through unexpectedNull, before any object is
                    // built.
                    proxiedPhoneNumber = proxiedPhoneNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("proxiedPhoneNumber", "proxied_phone_number", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetC2cProxyPhoneResponse(
            proxiedPhoneNumber = proxiedPhoneNumber ?: throw Util.missingProperty("proxiedPhoneNumber", "proxied_phone_number", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetC2cProxyPhoneResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("proxied_phone_number")
        proxiedPhoneNumberAdapter.toJson(writer, value_.proxiedPhoneNumber)

        writer.endObject()
    }

    /**
     * Capacity 46 is 21 for the prefix, 24 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetC2cProxyPhoneResponse").append(')')
    }
}
