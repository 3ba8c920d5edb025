/*
 * Converts LoginCheckPhone to and from a JSON object keyed number and validated, with String and
 * Boolean adapters fetched once from the given Moshi. Reading scans keys into nullable locals and
 * constructs the object after endObject; writing emits both keys in a fixed order.
 */
package com.solmero.network.model.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginCheckPhoneJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginCheckPhone>() {
    /**
     * Order here fixes the selectName indices: number is 0, validated is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("number",
            "validated")

    private val phoneNumberAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "phoneNumber")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isValidated")

    override fun fromJson(reader: JsonReader): LoginCheckPhone {
        reader.beginObject()
        var phoneNumber: String? = null
        var validated: Boolean? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped name and value together; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(this.options)) {
                0 -> phoneNumber = phoneNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                        "number", reader)
                // A JSON null for either key throws unexpectedNull with the Kotlin and JSON names.
                1 -> validated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValidated",
                        "validated", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys throw missingProperty; {"number":"5"} fails on validated.
        return LoginCheckPhone(
                phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "number", reader),
                isValidated = validated ?: throw Util.missingProperty("isValidated", "validated", reader)
        )
    }

    /**
     * Writes JSON names, not Kotlin property names; a null value throws unless the adapter is
     * wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: LoginCheckPhone?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("number")
        phoneNumberAdapter.toJson(writer, value_.phoneNumber)
        writer.name("validated")
        booleanAdapter.toJson(writer, value_.isValidated)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LoginCheckPhone").append(')')
    }
}
