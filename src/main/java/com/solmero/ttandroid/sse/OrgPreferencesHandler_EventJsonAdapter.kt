/*
 * Reads and writes OrgPreferencesHandler.Event from a JSON object holding an organization_id
 * string and a network object. The network value is kept as a kotlinx JsonObject rather than
 * mapped to fields. Both keys are required and must be non-null, unknown keys are skipped, and
 * toJson writes both keys back in the same order.
 */
package com.solmero.ttandroid.sse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlinx.serialization.json.JsonObject

public class OrgPreferencesHandler_EventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrgPreferencesHandler.Event>() {
  private val options: JsonReader.Options = JsonReader.Options.of("organization_id", "network")

  private val orgIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orgId")

  /**
   * Resolved once from the Moshi instance at construction, so whichever JsonObject adapter Moshi
   * supplies handles the network value in both directions.
   */
  private val networkAdapter: JsonAdapter<JsonObject> = moshi.adapter(JsonObject::class.java,
      emptySet(), "network")

  override fun fromJson(reader: JsonReader): OrgPreferencesHandler.Event {
    var orgId: String? = null
    var network: JsonObject? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          orgId = orgIdAdapter.fromJson(reader)
          if (orgId == null) {
            throw Util.unexpectedNull("orgId", "organization_id", reader)
          }
        }
        1 -> {
          network = networkAdapter.fromJson(reader)
          if (network == null) {
            throw Util.unexpectedNull("network", "network", reader)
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
    // Missing keys throw missingProperty here, after the loop, whereas an explicit null has
    // already thrown inside the loop. For example, {"organization_id":"x"} fails on network.
    @Suppress("UNCHECKED_CAST", "UNCHECKED_CAST", "UNCHECKED_CAST") return@fromJson OrgPreferencesHandler.Event(
        orgId ?: throw Util.missingProperty("orgId", "organization_id", reader),
        network ?: throw Util.missingProperty("network", "network", reader))
  }

  override fun toJson(writer: JsonWriter, value_: OrgPreferencesHandler.Event?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organization_id")
    orgIdAdapter.toJson(writer, value_.orgId)
    writer.name("network")
    networkAdapter.toJson(writer, value_.network)
    writer.endObject()
  }

  /**
   * 49 is the exact length of the built text.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("OrgPreferencesHandler.Event").append(')') }
}
