/*
 * Reads and writes a CallLogPageResult with Moshi's streaming API, passing metadata and the entry
 * list to adapters obtained from the Moshi instance at construction. fromJson scans the object
 * once and records in a bitmask which defaulted parameters it saw. It then either calls the
 * constructor directly or, when results is missing, calls a defaults-aware constructor that it
 * finds by reflection and caches.
 */
package com.solmero.ttandroid.calllog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A generated `JsonAdapter` for [CallLogPageResult].
 */
class CallLogPageResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CallLogPageResult>() {
  /**
   * selectName returns the index in this list: 0 for metadata and 1 for results.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("metadata", "results")

  private val metadataAdapter: JsonAdapter<CallLogPageResult.Metadata> =
      moshi.adapter(CallLogPageResult.Metadata::class.java, emptySet(), "metadata")

  private val callLogEntriesAdapter: JsonAdapter<List<CallLogEntry>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      CallLogEntry::class.java), emptySet(), "callLogEntries")

  @Volatile
  private var constructorRef: Constructor<CallLogPageResult>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CallLogPageResult").append(')')
  }

  override fun fromJson(reader: JsonReader): CallLogPageResult {
    var metadata: CallLogPageResult.Metadata? = null
    var callLogEntries: List<CallLogEntry>? = null
    // All bits start set, and bit 1 is cleared when results is read. metadata has no default, so
    // it gets no bit and is checked after the loop instead.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          metadata = metadataAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("metadata", "metadata", reader)
        }
        1 -> {
          callLogEntries = callLogEntriesAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("callLogEntries", "results", reader)
          mask = mask and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value is -1 with only bit 1 cleared, meaning results was present. Example: a page with
    // metadata but no results leaves mask at -1, so the reflective path runs and the constructor's
    // default empty list is used.
    if (mask == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CallLogPageResult(
          metadata = metadata ?: throw Util.missingProperty("metadata", "metadata", reader),
          callLogEntries = callLogEntries as List<CallLogEntry>
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CallLogPageResult> = this.constructorRef ?:
          CallLogPageResult::class.java.getDeclaredConstructor(CallLogPageResult.Metadata::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // Passing the mask and a null marker lets the constructor apply defaults for the parameters
      // whose bits are still set.
      return localConstructor.newInstance(metadata ?: throw Util.missingProperty("metadata",
          "metadata", reader), callLogEntries, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CallLogPageResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.name("results")
    callLogEntriesAdapter.toJson(writer, value_.callLogEntries)
    writer.endObject()
  }
}
