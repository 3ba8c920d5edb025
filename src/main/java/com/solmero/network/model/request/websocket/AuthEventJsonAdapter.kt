/*
 * Converts AuthEvent to and from a JSON object with the keys scheme, credentials and features. One
 * String adapter handles the first two keys, and a Features adapter taken from the same Moshi
 * instance handles the third. fromJson accepts the keys in any order and skips unknown ones. It
 * builds the event only after all three keys have been read with non-null values. toJson always
 * writes the three keys in a fixed order.
 */
package com.solmero.network.model.request.websocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthEvent>() {
    /**
     * The position of each name in this list is the value selectName returns, so the when branches
     * 0, 1 and 2 in fromJson must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scheme", "credentials",
        "features")

    /**
     * A single String adapter is reused for both scheme and credentials.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "scheme")

    private val featuresAdapter: JsonAdapter<AuthEvent.Features> = moshi.adapter(AuthEvent.Features::class.java,
        emptySet(), "features")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AuthEvent").append(')')
    }

    override fun fromJson(reader: JsonReader): AuthEvent {
        var scheme: String? = null
        var credentials: String? = null
        var features: AuthEvent.Features? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    scheme = stringAdapter.fromJson(reader)
                    // A key whose JSON value is null fails here at once. A key that is absent is
                    // only detected after the loop.
                    if (scheme == null) {
                        throw Util.unexpectedNull("scheme", "scheme", reader)
                    }
                }
                1 -> {
                    credentials = stringAdapter.fromJson(reader)
                    if (credentials == null) {
                        throw Util.unexpectedNull("credentials", "credentials", reader)
                    }
                }
                2 -> {
                    features = featuresAdapter.fromJson(reader)
                    if (features == null) {
                        throw Util.unexpectedNull("features", "features", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required key must have appeared at least once. If a key is repeated, the later
        // value overwrites the earlier one.
        if (scheme == null) {
            throw Util.missingProperty("scheme", "scheme", reader)
        }
        if (credentials == null) {
            throw Util.missingProperty("credentials", "credentials", reader)
        }
        if (features == null) {
            throw Util.missingProperty("features", "features", reader)
        }
        return AuthEvent(
            scheme = scheme,
            credentials = credentials,
            features = features
        )
    }

    override fun toJson(writer: JsonWriter, value_: AuthEvent?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in declaration order, so the output is always scheme, credentials,
        // features, even when the input had another order.
        writer.beginObject()
        writer.name("scheme")
        stringAdapter.toJson(writer, value_.scheme)
        writer.name("credentials")
        stringAdapter.toJson(writer, value_.credentials)
        writer.name("features")
        featuresAdapter.toJson(writer, value_.features)
        writer.endObject()
    }
}
