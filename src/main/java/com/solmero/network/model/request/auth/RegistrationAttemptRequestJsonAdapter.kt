/*
 * Converts RegistrationAttemptRequest to and from a JSON object holding only the email_address
 * string. Reading matches each name against a prebuilt options table, keeps that key's value,
 * skips all other names and builds the instance once the object closes; writing emits just that
 * one field.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationAttemptRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegistrationAttemptRequest>() {
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("RegistrationAttemptRequest").append(')')
    }

    /**
     * As the only entry, email_address gets index 0 from selectName, and the when below switches
     * on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email_address")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "emailAddress")

    override fun fromJson(reader: JsonReader): RegistrationAttemptRequest {
        var emailAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a repeated key simply overwrites
                // the earlier value.
                0 -> emailAddress = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("emailAddress", "email_address", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {} reaches here with nothing set and throws a missing-property error.
        return RegistrationAttemptRequest(
                emailAddress = emailAddress ?: throw Util.missingProperty("emailAddress",
                        "email_address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationAttemptRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email_address")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.endObject()
    }
}
