/*
 * Converts NetworkSearchPatient to and from a JSON object, mapping "token" to id,
 * "organization_key" to orgId, "display_name" to displayName, "avatar" to avatarUrl and "metadata"
 * to patientMetadata. The three required strings share one non-null String adapter, while the
 * avatar uses a nullable one. fromJson gathers values into locals and tracks in a bitmask which
 * defaulted arguments arrived, then builds the object directly or through the cached defaults
 * constructor; toJson writes all five keys in a fixed order.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchPatientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkSearchPatient>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "organization_key",
      "display_name", "avatar", "metadata")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val avatarUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatarUrl")

  private val patientMetadataAdapter: JsonAdapter<PatientMetadata> =
      moshi.adapter(PatientMetadata::class.java, emptySet(), "patientMetadata")

  @Volatile
  private var constructorRef: Constructor<NetworkSearchPatient>? = null

  override fun fromJson(reader: JsonReader): NetworkSearchPatient {
    var id: String? = null
    var orgId: String? = null
    var displayName: String? = null
    var avatarUrl: String? = null
    var patientMetadata: PatientMetadata? = null
    // Bits 1 (orgId) and 3 (avatarUrl) mark the defaulted arguments; each bit stays set until its
    // key is read, and a set bit makes the defaults constructor use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "token", reader)
        1 -> {
          orgId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("orgId", "organization_key", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> displayName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("displayName", "display_name", reader)
        3 -> {
          // An explicit JSON null is accepted and still clears bit 3, so the result keeps null
          // rather than the default.
          avatarUrl = avatarUrlAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> patientMetadata = patientMetadataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("patientMetadata", "metadata", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff5 is -1 with bits 1 and 3 cleared, which is reached only when both
    // "organization_key" and "avatar" were read, so orgId!! holds here. For example, a body with
    // "token", "display_name", "metadata" and "organization_key" but no "avatar" gives 0xfffffffd,
    // so the defaults constructor runs with bit 3 set and avatarUrl takes its default.
    if (mask0 == 0xfffffff5.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NetworkSearchPatient(
          id = id ?: throw Util.missingProperty("id", "token", reader),
          orgId = orgId!!,
          displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
              reader),
          avatarUrl = avatarUrl,
          patientMetadata = patientMetadata ?: throw Util.missingProperty("patientMetadata",
              "metadata", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NetworkSearchPatient> = this.constructorRef ?:
          NetworkSearchPatient::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java,
              PatientMetadata::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).apply {
          this@NetworkSearchPatientJsonAdapter.constructorRef = this
        }
      // id, displayName and patientMetadata have no defaults, so they are checked on both paths;
      // orgId can be null here only while its bit is still set.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "token", reader),
          orgId,
          displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
          avatarUrl,
          patientMetadata ?: throw Util.missingProperty("patientMetadata", "metadata", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NetworkSearchPatient?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.id)
    writer.name("organization_key")
    stringAdapter.toJson(writer, value.orgId)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("avatar")
    avatarUrlAdapter.toJson(writer, value.avatarUrl)
    writer.name("metadata")
    patientMetadataAdapter.toJson(writer, value.patientMetadata)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NetworkSearchPatient").append(')') }
}
