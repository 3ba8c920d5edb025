/*
 * Converts CreateClinicalAlertRequest.Choice objects to and from JSON with the keys form, value,
 * send, reply and action_uri. All five properties have defaults, so fromJson clears one bit of
 * mask0 for each key it reads, using bits 0 to 4 in key order. If all five keys were seen, the
 * primary constructor is called. Otherwise a cached synthetic constructor receives the mask and
 * applies defaults for the bits still set. toJson writes all five keys every time.
 */
package com.solmero.network.model.request.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi JSON adapter for [CreateClinicalAlertRequest.Choice].
 */
class CreateClinicalAlertRequest_ChoiceJsonAdapter(moshi: Moshi) : JsonAdapter<CreateClinicalAlertRequest.Choice>() {
    /**
     * The indices 0 to 4 here match both the branch order in fromJson and the bit each branch
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("form", "value", "send", "reply",
        "action_uri")

    /**
     * form is the only property read through a non-null adapter, and a JSON null for it throws
     * unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "form")

    /**
     * The other four properties accept JSON null and store it; the bit is still cleared, so an
     * explicit null overrides the default.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<CreateClinicalAlertRequest.Choice>? = null

    /**
     * Reads a [CreateClinicalAlertRequest.Choice] from [reader].
     */
    override fun fromJson(reader: JsonReader): CreateClinicalAlertRequest.Choice {
        var form: String? = null
        var value: String? = null
        var send: String? = null
        var reply: String? = null
        var actionUri: String? = null
        // A cleared bit marks a property with a default value that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped; a repeated key overwrites the earlier value
            // and clears the same bit again.
            when (reader.selectName(options)) {
                0 -> {
                    form = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("form", "form",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    send = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    reply = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    actionUri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with the low five bits cleared, meaning every key was present. If only
        // form and value were read, -1 and ~1 and ~2 gives 0xfffffffc, so the synthetic path runs
        // with bits 2 to 4 set.
        if (mask0 == 0xffffffe0.toInt()) {
            // The cast holds because bit 0 is cleared only after a non-null form was read.
            return CreateClinicalAlertRequest.Choice(
                form = form as String,
                value = value,
                send = send,
                reply = reply,
                actionUri = actionUri
            )
        } else {
            // There are no missingProperty checks here: a missing form is passed as null with bit
            // 0 set, so the constructor uses its default.
            val localConstructor: Constructor<CreateClinicalAlertRequest.Choice> = this.constructorRef ?: CreateClinicalAlertRequest.Choice::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                form,
                value,
                send,
                reply,
                actionUri,
                mask0,
                null
            )
        }
    }

    /**
     * Writes [value] to [writer] as a JSON object.
     */
    override fun toJson(writer: JsonWriter, value: CreateClinicalAlertRequest.Choice?) {
        // Null input throws; wrap the adapter with nullSafe() to write nulls.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("form")
        stringAdapter.toJson(writer, value.form)
        writer.name("value")
        // For null fields, the writer's serializeNulls setting decides whether JSON null is
        // emitted or the key is dropped.
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("send")
        nullableStringAdapter.toJson(writer, value.send)
        writer.name("reply")
        nullableStringAdapter.toJson(writer, value.reply)
        writer.name("action_uri")
        nullableStringAdapter.toJson(writer, value.actionUri)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 55 equals the length of the resulting string.
        return StringBuilder(55).append("GeneratedJsonAdapter(").append("CreateClinicalAlertRequest.Choice").append(')').toString()
    }
}
