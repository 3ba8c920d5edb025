/*
 * Maps RegisterPushTokenRequest to and from a JSON object with the keys "token", "service" and
 * "type" through Moshi. fromJson gathers the values in locals while a bit mask records whether
 * "type" appeared. If it did, the object is built with the plain constructor; if not, a reflective
 * constructor fills in the default, and that constructor is looked up once and cached in
 * constructorRef. toJson writes the three keys in a fixed order.
 */
package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegisterPushTokenRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RegisterPushTokenRequest>() {

    /**
     * selectName returns 0, 1 or 2 by position in this list, matching the branches in fromJson, or
     * -1 for any other key.
     */
    private val options = JsonReader.Options.of("token", "service", "type")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "pushToken")

    private val pushTokenTypeAdapter =
        moshi.adapter<RegisterPushTokenRequest.PushTokenType>(
            RegisterPushTokenRequest.PushTokenType::class.java,
            emptySet(), "pushTokenType"
        )

    /**
     * Read and written without locking, so concurrent first calls may each look the constructor
     * up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<RegisterPushTokenRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"RegisterPushTokenRequest"})"

    override fun fromJson(reader: JsonReader): RegisterPushTokenRequest {
        var pushToken: String? = null
        var serviceType: String? = null
        var pushTokenType: RegisterPushTokenRequest.PushTokenType? = null
        // All bits start set. Clearing bit 2 (value 4) marks the third parameter as supplied, and
        // any bits still set tell the defaults constructor to apply that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here via unexpectedNull, while an absent key fails after
                    // the loop via missingProperty. Repeated keys keep the last value.
                    pushToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "pushToken", "token", reader
                    )
                }

                1 -> {
                    serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "serviceType", "service", reader
                    )
                }

                2 -> {
                    // A null "type" is kept rather than rejected, unlike the two string keys.
                    pushTokenType = pushTokenTypeAdapter.fromJson(reader)
                    // Example: -1 and 0x4.inv() gives 0xFFFFFFFB, which is -5, the value checked
                    // after the loop.
                    mask0 = mask0 and 0x00000004.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every optional property was read: call the primary constructor, otherwise the defaults constructor.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            return RegisterPushTokenRequest(
                pushToken ?: throw Util.missingProperty("pushToken", "token", reader),

                serviceType ?: throw Util.missingProperty("serviceType", "service", reader),
                pushTokenType
            )
        } else {
            val localConstructor: Constructor<RegisterPushTokenRequest> =
                this.constructorRef ?: RegisterPushTokenRequest::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    RegisterPushTokenRequest.PushTokenType::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                pushToken ?: throw Util.missingProperty("pushToken", "token", reader),

                serviceType ?: throw Util.missingProperty("serviceType", "service", reader),

                pushTokenType,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RegisterPushTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.pushToken)
        writer.name("service")
        stringAdapter.toJson(writer, value.serviceType)
        writer.name("type")
        pushTokenTypeAdapter.toJson(writer, value.pushTokenType)
        writer.endObject()
    }
}
