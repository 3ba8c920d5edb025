/*
 * Converts ResendVerificationEmailRequest to and from a JSON object whose one field,
 * email_address, maps to the emailId property. Reading matches names against the options table,
 * keeps the value for that key and skips any other name; writing emits only that field.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ResendVerificationEmailRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResendVerificationEmailRequest>() {
    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("ResendVerificationEmailRequest").append(')')
    }

    /**
     * selectName yields 0 for email_address, the sole entry, which matches the when branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email_address")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "emailId")

    override fun fromJson(reader: JsonReader): ResendVerificationEmailRequest {
        var emailId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the key throws immediately; a duplicate key overwrites the prior
                // value.
                0 -> emailId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("emailId", "email_address", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, as in {}, emailId stays null and a missing-property error is
        // thrown.
        return ResendVerificationEmailRequest(
                emailId = emailId ?: throw Util.missingProperty("emailId", "email_address", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ResendVerificationEmailRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email_address")
        stringAdapter.toJson(writer, value_.emailId)
        writer.endObject()
    }
}
