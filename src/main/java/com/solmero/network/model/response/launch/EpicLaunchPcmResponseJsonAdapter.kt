/*
 * Converts EpicLaunchPcmResponse to and from JSON with Moshi, sending all four keys through one
 * shared String adapter. Reading fills nullable locals in any key order and skips unknown keys. It
 * builds the object only after the closing brace, so a null value or an absent key throws. Writing
 * always emits the keys in the fixed order name, dob, sex, mrn.
 */
package com.solmero.network.model.response.launch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EpicLaunchPcmResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EpicLaunchPcmResponse>() {
    /**
     * selectName returns the index into this list, so the when branches 0 to 3 must keep the same
     * order as these keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "dob", "sex", "mrn")

    /**
     * One String adapter serves all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "patientName")

    override fun fromJson(reader: JsonReader): EpicLaunchPcmResponse {
        var patientName: String? = null
        var dateOfBirth: String? = null
        var sex: String? = null
        var mrn: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws at once, naming both the Kotlin property and the JSON key; a
                // repeated key keeps its last value.
                0 -> patientName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patientName",
                        "name", reader)
                1 -> dateOfBirth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateOfBirth",
                        "dob", reader)
                2 -> sex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex",
                        reader)
                3 -> mrn = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mrn", "mrn",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws here rather than building
        // a partial object.
        return EpicLaunchPcmResponse(
            patientName = patientName ?: throw Util.missingProperty("patientName", "name", reader),
            dateOfBirth = dateOfBirth ?: throw Util.missingProperty("dateOfBirth", "dob", reader),
            sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
            mrn = mrn ?: throw Util.missingProperty("mrn", "mrn", reader)
        )
    }

    /**
     * Rejects a null value instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: EpicLaunchPcmResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.patientName)
        writer.name("dob")
        stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("sex")
        stringAdapter.toJson(writer, value_.sex)
        writer.name("mrn")
        stringAdapter.toJson(writer, value_.mrn)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EpicLaunchPcmResponse)"
}
