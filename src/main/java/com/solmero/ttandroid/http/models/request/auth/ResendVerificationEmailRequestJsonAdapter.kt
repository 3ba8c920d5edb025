/*
 * Converts ResendVerificationEmailRequest to and from a JSON object whose only recognised key is
 * "email_address", mapped to the emailId property. Reading collects that value across the whole
 * object, keeping the last occurrence, and builds the request after endObject. Writing emits
 * exactly one key.
 */
package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResendVerificationEmailRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResendVerificationEmailRequest>() {

    private val options = JsonReader.Options.of("email_address")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "emailId")

    override fun toString(): String = "GeneratedJsonAdapter(${"ResendVerificationEmailRequest"})"

    override fun fromJson(reader: JsonReader): ResendVerificationEmailRequest {
        var emailId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value throws at once via unexpectedNull rather than waiting for the
                    // missing-property check below.
                    emailId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "emailId", "email_address", reader
                    )
                }

                -1 -> {
                    // Unrecognised names are skipped along with their values, so extra fields in
                    // the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "email_address", such as {}, throws missingProperty here.
        return ResendVerificationEmailRequest(
            emailId ?: throw Util.missingProperty("emailId", "email_address", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ResendVerificationEmailRequest?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email_address")
        stringAdapter.toJson(writer, value.emailId)
        writer.endObject()
    }
}
