/*
 * Reads and writes PbxProfile.SipAccount as a JSON object whose key "sipAccountSettings" maps to
 * the Kotlin property settings. The nested value is handed to a Moshi adapter for
 * SipAccountSettings. Unknown keys are skipped. Unlike the CustomSettings adapter, this one
 * applies no defaults, because settings is required.
 */
package com.solmero.network.model.response.pbx

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
  "DEPRECATION",
  "UNCHECKED_CAST",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "UNUSED_PARAMETER",
  "unused",
  "LocalVariableName",
  "CanBeVal",
  "PropertyName",
  "EnumEntryName",
  "ClassName",
  "MemberVisibilityCanBePrivate",
  "FunctionName",
)
public class PbxProfile_SipAccountJsonAdapter(moshi: Moshi) :
    JsonAdapter<PbxProfile.SipAccount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sipAccountSettings")

  private val settingsAdapter: JsonAdapter<PbxProfile.SipAccountSettings> =
      moshi.adapter(PbxProfile.SipAccountSettings::class.java, emptySet(), "settings")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PbxProfile.SipAccount").append(')') }

  public override fun fromJson(reader: JsonReader): PbxProfile.SipAccount {
    var settings: PbxProfile.SipAccountSettings? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for sipAccountSettings throws immediately instead of leaving settings unset.
        0 -> settings = settingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settings",
            "sipAccountSettings", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, settings is still null here, and reading fails with a
    // missing-property error.
    return PbxProfile.SipAccount(
        settings = settings ?: throw Util.missingProperty("settings", "sipAccountSettings", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PbxProfile.SipAccount?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sipAccountSettings")
    settingsAdapter.toJson(writer, value_.settings)
    writer.endObject()
  }
}
