/*
 * Converts LoginCheckEmail to and from a JSON object keyed address, private_domain and validated,
 * with String and Boolean adapters fetched once from the given Moshi. Reading scans keys into
 * nullable locals and builds the object only after endObject; writing emits the three keys in a
 * fixed order.
 */
package com.solmero.network.model.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginCheckEmailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginCheckEmail>() {
    /**
     * Position in this list is the index selectName returns, so it must match the 0, 1 and 2
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address",
            "private_domain",
            "validated")

    private val addressAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "address")

    /**
     * Serves both private_domain and validated.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "isPrivateDomain")

    override fun fromJson(reader: JsonReader): LoginCheckEmail {
        reader.beginObject()
        var address: String? = null
        var privateDomain: Boolean? = null
        var validated: Boolean? = null
        while (reader.hasNext()) {
            // Keys not in options yield -1 and are skipped with their values, so extra fields
            // never fail the read.
            when (reader.selectName(this.options)) {
                0 -> address = addressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address",
                        reader)
                1 -> privateDomain = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivateDomain",
                        "private_domain", reader)
                // An explicit JSON null for any key throws rather than leaving the local null.
                2 -> validated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValidated",
                        "validated", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input throws missingProperty; for example
        // {"address":"a","validated":true} fails on private_domain.
        return LoginCheckEmail(
                address = address ?: throw Util.missingProperty("address", "address", reader),
                isPrivateDomain = privateDomain ?: throw Util.missingProperty("isPrivateDomain",
                        "private_domain", reader),
                isValidated = validated ?: throw Util.missingProperty("isValidated", "validated",
                        reader)
        )
    }

    /**
     * Null input throws; callers must wrap the adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value_: LoginCheckEmail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("private_domain")
        booleanAdapter.toJson(writer, value_.isPrivateDomain)
        writer.name("validated")
        booleanAdapter.toJson(writer, value_.isValidated)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LoginCheckEmail").append(')')
    }
}
