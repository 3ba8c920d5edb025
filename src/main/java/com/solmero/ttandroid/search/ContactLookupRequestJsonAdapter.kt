/*
 * Converts ContactLookupRequest to and from a JSON object for Moshi. fromJson reads keys in any
 * order into locals, matching each against options by position, and builds the request only after
 * the object ends, so a missing or null display_name fails while the other four fields default to
 * null. toJson writes all five keys in a fixed order through the two delegate adapters.
 */
package com.solmero.ttandroid.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContactLookupRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContactLookupRequest>() {
    /**
     * selectName returns the index of the matched key in this order, which the when branches in
     * fromJson rely on; reordering these names means renumbering those branches.
     */
    private val options = JsonReader.Options.of("display_name", "first_name", "phone_number", "email_address",
            "last_name")
    private val displayNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    public override fun toString(): String {
        return "GeneratedJsonAdapter(${"ContactLookupRequest"})"
    }

    public override fun fromJson(reader: JsonReader): ContactLookupRequest {
        var displayName: String? = null
        var firstName: String? = null
        var phoneNumber: String? = null
        var emailAddress: String? = null
        var lastName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for display_name throws at once; a key repeated in the object simply
                // overwrites the earlier value, here and in the branches below.
                0 -> displayName = displayNameAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("displayName", "display_name", reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                2 -> phoneNumber = stringAdapter.fromJson(reader)
                3 -> emailAddress = stringAdapter.fromJson(reader)
                4 -> lastName = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here without display_name, for example from {"phone_number":"1"}, throws
        // missingProperty, while absent optional keys stay null.
        return ContactLookupRequest(
            displayName = displayName ?:
                    throw Util.missingProperty("displayName", "display_name", reader),
            firstName = firstName,
            phoneNumber = phoneNumber,
            emailAddress = emailAddress,
            lastName = lastName
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ContactLookupRequest?) {
        if (value_ == null) {
            // A null request itself is rejected; callers that need null output must wrap the
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_name")
        displayNameAdapter.toJson(writer, value_.displayName)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("phone_number")
        stringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("email_address")
        stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.endObject()
    }
}
