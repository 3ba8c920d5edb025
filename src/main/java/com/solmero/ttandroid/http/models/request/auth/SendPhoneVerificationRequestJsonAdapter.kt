/*
 * Serialises SendPhoneVerificationRequest as a JSON object with one key, "phone_number", and
 * parses it back. Parsing loops over all names, keeps only the last "phone_number" string and
 * skips the rest. A null or absent value aborts with a data exception rather than producing a
 * request.
 */
package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendPhoneVerificationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SendPhoneVerificationRequest>() {

    /**
     * Index 0 from selectName means "phone_number"; every other name yields -1.
     */
    private val options = JsonReader.Options.of("phone_number")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "phoneNumber")

    override fun toString(): String = "GeneratedJsonAdapter(${"SendPhoneVerificationRequest"})"

    override fun fromJson(reader: JsonReader): SendPhoneVerificationRequest {
        var phoneNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Example: {"phone_number": null} fails here, while {} gets through the loop
                    // and fails at the missingProperty call.
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "phoneNumber", "phone_number", reader
                    )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendPhoneVerificationRequest(
            phoneNumber ?: throw Util.missingProperty(
                "phoneNumber",
                "phone_number",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SendPhoneVerificationRequest?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // For a non-null request the output is always a single-key object of the form
        // {"phone_number": value}.
        writer.beginObject()
        writer.name("phone_number")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.endObject()
    }
}
