/*
 * Reads and writes the paging metadata of a call-log page, using a boolean adapter for
 * is_fully_fetched and a nullable string adapter for page. fromJson clears one mask bit for each
 * field it meets. Unless both fields were present, it passes the mask to a constructor found by
 * reflection, which fills in defaults for the rest.
 */
package com.solmero.ttandroid.calllog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A generated `JsonAdapter` for [CallLogPageResult.Metadata].
 */
class CallLogPageResult_MetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CallLogPageResult.Metadata>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("is_fully_fetched", "page")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isFullyFetched")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nextPage")

  @Volatile
  private var constructorRef: Constructor<CallLogPageResult.Metadata>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CallLogPageResult.Metadata").append(')')
  }

  override fun fromJson(reader: JsonReader): CallLogPageResult.Metadata {
    var fullyFetched: Boolean = false
    var nextPage: String? = null
    reader.beginObject()
    // Bit 0 tracks is_fully_fetched and bit 1 tracks page, and both start set.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for is_fully_fetched is rejected rather than treated as the default.
          fullyFetched = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isFullyFetched", "is_fully_fetched", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          // An explicit JSON null for page is accepted and still clears bit 1, which gives the
          // same null as the default.
          nextPage = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both bits are cleared. Example: input with only page leaves mask at
    // 0xfffffffd. Bit 0 is still set, so the reflective constructor substitutes the default false
    // for isFullyFetched.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CallLogPageResult.Metadata(
          isFullyFetched = fullyFetched,
          nextPage = nextPage
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CallLogPageResult.Metadata> = this.constructorRef ?:
          CallLogPageResult.Metadata::class.java.getDeclaredConstructor(Boolean::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The constructor is cached in the volatile field after the first lookup, and the mask tells
      // it which defaults to apply.
      return localConstructor.newInstance(fullyFetched, nextPage, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: CallLogPageResult.Metadata?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_fully_fetched")
    booleanAdapter.toJson(writer, value_.isFullyFetched)
    writer.name("page")
    stringAdapter.toJson(writer, value_.nextPage)
    writer.endObject()
  }
}
