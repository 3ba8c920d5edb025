/*
 * Reads and writes RegistrationAttemptRequest as a JSON object with the single key
 * "email_address". fromJson keeps the last value seen for that key, skips all other keys and
 * requires a non-null string. toJson writes the one key and refuses a null request.
 */
package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationAttemptRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegistrationAttemptRequest>() {

    private val options = JsonReader.Options.of("email_address")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "emailAddress")

    override fun toString(): String = "GeneratedJsonAdapter(${"RegistrationAttemptRequest"})"

    override fun fromJson(reader: JsonReader): RegistrationAttemptRequest {
        var emailAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull. An object that lacks
                    // the key fails only after the loop, with missingProperty. Both errors report
                    // the property and its JSON name.
                    emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "emailAddress", "email_address", reader
                    )
                }

                -1 -> {
                    // Any key other than "email_address" is dropped together with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after endObject, so an empty object {} reaches the missingProperty
        // branch.
        return RegistrationAttemptRequest(
            emailAddress ?: throw Util.missingProperty(
                "emailAddress",
                "email_address",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: RegistrationAttemptRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email_address")
        stringAdapter.toJson(writer, value.emailAddress)
        writer.endObject()
    }
}
