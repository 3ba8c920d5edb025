/*
 * Reads and writes CustomSettings without reflection on the fields. fromJson matches each key
 * against a fixed option list and records in a bit mask whether the defaulted field was seen. It
 * then calls either the primary constructor or the synthetic defaults constructor, which it caches
 * after the first lookup. toJson always writes all four fields.
 */
package com.solmero.network.model.response.pbx

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StrettoPbxProfile_CustomSettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StrettoPbxProfile.CustomSettings>() {
  /**
   * The index order here must match the when branches in fromJson: orgName is 0 through
   * nurseCallDefault at 3, and a key that matches none yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orgName", "unitName", "location",
      "nurseCallDefault")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orgName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "nurseCallDefault")

  /**
   * Lazily cached defaults constructor; volatile so other threads see the published reference, and
   * a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StrettoPbxProfile.CustomSettings>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"StrettoPbxProfile.CustomSettings"})"

  override
      fun fromJson(reader: JsonReader): StrettoPbxProfile.CustomSettings {
    var orgName: String? = null
    var unitName: String? = null
    var location: String? = null
    // Starts at 0 rather than null because the defaults constructor takes a primitive int, and it
    // ignores this value while mask bit 3 stays set.
    var nurseCallDefault: Int? = 0

    // A set bit marks a parameter to default; bit 3 belongs to nurseCallDefault, the fourth
    // parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // ORG_NAME
          orgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgName", "orgName",
              reader)
        }
        1 -> {
          // UNIT_NAME
          unitName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unitName", "unitName",
              reader)
        }
        2 -> {
          // LOCATION
          location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location",
              reader)
        }
        3 -> {
          // NURSE_CALL_DEFAULT
          nurseCallDefault = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nurseCallDefault",
              "nurseCallDefault", reader)
          // Clearing bit 3 turns -1 into 0xfffffff7, so the value that was read is used instead of
          // the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals this value only when nurseCallDefault was present; then every argument is
    // known and the plain constructor suffices.
    if (mask0 == 0xfffffff7.toInt()) {
      return StrettoPbxProfile.CustomSettings(
          orgName = orgName ?: throw Util.missingProperty("orgName", "orgName", reader),
          unitName = unitName ?: throw Util.missingProperty("unitName", "unitName", reader),
          location = location ?: throw Util.missingProperty("location", "location", reader),
          nurseCallDefault = nurseCallDefault!!
      )
    } else {
      // Finds the constructor that takes the four fields, the mask and the marker; when the mask
      // is still -1, it fills nurseCallDefault with 1.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<StrettoPbxProfile.CustomSettings> = this.constructorRef
          ?: StrettoPbxProfile.CustomSettings::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }

      return localConstructor.newInstance(
          orgName ?: throw Util.missingProperty("orgName", "orgName", reader),
          unitName ?: throw Util.missingProperty("unitName", "unitName", reader),
          location ?: throw Util.missingProperty("location", "location", reader),
          nurseCallDefault,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Rejects null rather than writing a JSON null; nullable output needs the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: StrettoPbxProfile.CustomSettings?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orgName")
    stringAdapter.toJson(writer, value.orgName)
    writer.name("unitName")
    stringAdapter.toJson(writer, value.unitName)
    writer.name("location")
    stringAdapter.toJson(writer, value.location)
    writer.name("nurseCallDefault")
    intAdapter.toJson(writer, value.nurseCallDefault)
    writer.endObject()
  }
}
