/*
 * Converts CreateClinicalAlertRequest objects to and from JSON objects for Moshi, mapping
 * snake_case keys onto the class's eight properties. fromJson matches each key by its index in
 * options and stores the decoded value in a local. It uses mask0 to record whether message_id, the
 * only property that has a default, was seen. Once the object closes, it calls either the primary
 * constructor or a cached synthetic constructor that fills in that default. toJson writes every
 * property in a fixed order, so its output always carries all eight keys.
 */
package com.solmero.network.model.request.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [CreateClinicalAlertRequest].
 */
class CreateClinicalAlertRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateClinicalAlertRequest>() {
    /**
     * selectName returns a name's position in this list, so the order must match branches 0 to 7
     * in fromJson; reordering names without reordering branches would put values into the wrong
     * properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "recipient_id",
        "priority",
        "message_text",
        "callback_url",
        "alert_system",
        "message_id",
        "sound",
        "choices")

    /**
     * One String adapter serves all seven string properties; any null it returns is rejected in
     * fromJson with unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "recipientId")

    /**
     * A null result from this list adapter is also rejected in fromJson, so "choices": null fails
     * to parse instead of yielding a null list.
     */
    private val nullableChoiceListAdapter: JsonAdapter<List<CreateClinicalAlertRequest.Choice>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CreateClinicalAlertRequest.Choice::class.java), emptySet(),
            "choices")

    /**
     * Holds the reflective constructor after its first lookup; volatile makes the stored reference
     * visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CreateClinicalAlertRequest>? = null

    /**
     * Reads a [CreateClinicalAlertRequest] from [reader].
     */
    override fun fromJson(reader: JsonReader): CreateClinicalAlertRequest {
        // Each local stays null until its key is read, which is how a missing required key is
        // detected after the loop.
        var recipientId: String? = null
        var priority: String? = null
        var messageText: String? = null
        var callbackUrl: String? = null
        var alertSystem: String? = null
        var messageId: String? = null
        var sound: String? = null
        var choices: List<CreateClinicalAlertRequest.Choice>? = null
        // A cleared bit marks a property with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    recipientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recipientId", "recipient_id", reader)
                }

                1 -> {
                    priority = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority", "priority", reader)
                }

                2 -> {
                    messageText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageText",
                        "message_text", reader)
                }

                3 -> {
                    callbackUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callbackUrl",
                        "callback_url", reader)
                }

                4 -> {
                    alertSystem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alertSystem",
                        "alert_system", reader)
                }

                5 -> {
                    messageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messageId",
                        "message_id", reader)

                    // Clears bit 5 (1 shl 5), marking message_id as present so its default is not
                    // applied.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    sound = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sound",
                        "sound", reader)
                }

                7 -> {
                    choices = nullableChoiceListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choices",
                        "choices", reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only message_id touches the mask, so it is either -1 or 0xffffffdf. With message_id
        // present, -1 and 0xffffffdf gives 0xffffffdf, so the primary constructor runs and the
        // messageId cast cannot fail.
        if (mask0 == 0xffffffdf.toInt()) {
            return CreateClinicalAlertRequest(
                recipientId = recipientId ?: throw Util.missingProperty("recipientId", "recipient_id", reader),
                priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
                messageText = messageText ?: throw Util.missingProperty("messageText", "message_text", reader),
                callbackUrl = callbackUrl ?: throw Util.missingProperty("callbackUrl", "callback_url", reader),
                alertSystem = alertSystem ?: throw Util.missingProperty("alertSystem", "alert_system", reader),
                messageId = messageId as String,
                sound = sound ?: throw Util.missingProperty("sound", "sound", reader),
                choices = choices ?: throw Util.missingProperty("choices", "choices", reader)
            )
        } else {
            // Reached only when message_id was absent, so mask0 is still -1. The synthetic
            // constructor takes the mask in its Int slot and null for the marker. Because bit 5 is
            // still set, it substitutes the default for the null messageId. Required properties
            // still throw missingProperty before the call.
            val localConstructor: Constructor<CreateClinicalAlertRequest> = this.constructorRef ?: CreateClinicalAlertRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                recipientId ?: throw Util.missingProperty("recipientId", "recipient_id", reader),
                priority ?: throw Util.missingProperty("priority", "priority", reader),
                messageText ?: throw Util.missingProperty("messageText", "message_text", reader),
                callbackUrl ?: throw Util.missingProperty("callbackUrl", "callback_url", reader),
                alertSystem ?: throw Util.missingProperty("alertSystem", "alert_system", reader),
                messageId,
                sound ?: throw Util.missingProperty("sound", "sound", reader),
                choices ?: throw Util.missingProperty("choices", "choices", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Writes [value] to [writer] as a JSON object.
     */
    override fun toJson(writer: JsonWriter, value: CreateClinicalAlertRequest?) {
        // Null input throws; callers that want JSON null must wrap this adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // message_id is always written, even when it holds its default.
        writer.name("recipient_id")
        stringAdapter.toJson(writer, value.recipientId)
        writer.name("priority")
        stringAdapter.toJson(writer, value.priority)
        writer.name("message_text")
        stringAdapter.toJson(writer, value.messageText)
        writer.name("callback_url")
        stringAdapter.toJson(writer, value.callbackUrl)
        writer.name("alert_system")
        stringAdapter.toJson(writer, value.alertSystem)
        writer.name("message_id")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("sound")
        stringAdapter.toJson(writer, value.sound)
        writer.name("choices")
        nullableChoiceListAdapter.toJson(writer, value.choices)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 48 equals the length of the resulting string.
        return StringBuilder(48).append("GeneratedJsonAdapter(").append("CreateClinicalAlertRequest").append(')').toString()
    }
}
