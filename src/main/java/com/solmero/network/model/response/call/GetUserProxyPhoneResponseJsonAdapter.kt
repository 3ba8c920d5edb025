/*
 * Converts between GetUserProxyPhoneResponse and a JSON object holding one "phone_number" string.
 * fromJson walks the object's keys and matches each against options by index, keeping the matched
 * value. toJson writes the same key back. Both directions use phoneNumberAdapter, which is taken
 * from Moshi once, when this adapter is built.
 */
package com.solmero.network.model.response.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserProxyPhoneResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserProxyPhoneResponse>() {

    /**
     * A name's position in this list is the index selectName returns, so "phone_number" arrives as
     * branch 0 below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number")

    private val phoneNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    override fun fromJson(reader: JsonReader): GetUserProxyPhoneResponse {
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here instead of being stored. If the key appears
                // twice, the last value wins.
                0 -> phoneNumber = phoneNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber", "phone_number",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects and arrays included, so
                    // the next selectName starts at a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, phoneNumber is still null and missingProperty throws, so an
        // empty object {} is rejected.
        return GetUserProxyPhoneResponse(
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetUserProxyPhoneResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("phone_number")
        phoneNumberAdapter.toJson(writer, value_.phoneNumber)
        writer.endObject()
    }

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("GetUserProxyPhoneResponse").append(')')
    }
}
