/*
 * Reads and writes VerifyPhoneCodeRequest as a JSON object with two string fields, in the shape of
 * a Moshi generated adapter. fromJson collects both fields in any order, skips unknown keys and
 * then builds the request. toJson always writes both keys, phone_number first.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyPhoneCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyPhoneCodeRequest>() {
    /**
     * selectName returns 0 for phone_number and 1 for code, so this order must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone_number", "code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    override fun fromJson(reader: JsonReader): VerifyPhoneCodeRequest {
        var phoneNumber: String? = null
        var verificationCode: String? = null

        reader.beginObject()
        while(reader.hasNext()) {
            // A JSON null for either key throws at once, and a key seen twice keeps its last
            // value.
            when (reader.selectName(options)) {
                0 -> phoneNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
                1 -> verificationCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("verificationCode", "code", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object throws here, only after the whole object has been consumed.
        return VerifyPhoneCodeRequest(
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number", reader),
            verificationCode = verificationCode ?: throw Util.missingProperty("verificationCode", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VerifyPhoneCodeRequest?) {
        if(value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("code")
        stringAdapter.toJson(writer, value.verificationCode)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("VerifyPhoneCodeRequest").append(')') }
}
