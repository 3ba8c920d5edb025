/*
 * Reads and writes Highlight as a JSON object with Moshi. fromJson matches keys against options by
 * index, keeps their values and clears one bit of mask0 per key found. Unknown keys are skipped.
 * If both keys appeared, it builds the object directly. Otherwise it uses a cached reflective
 * defaults constructor so absent fields become null. toJson writes both keys, nulls included.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HighlightJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Highlight>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attachment_name", "body")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "attachmentName")

  @Volatile
  private var constructorRef: Constructor<Highlight>? = null

  override fun fromJson(reader: JsonReader): Highlight {
    var attachmentName: String? = null
    var body: String? = null
    // Bit 0 tracks attachment_name and bit 1 tracks body, and a set bit means not yet seen.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          attachmentName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          body = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With two properties, a complete object clears the low two bits and gives 0xfffffffc. JSON
    // holding only body leaves 0xfffffffe and goes to the reflective branch.
    return if (mask0 == 0xfffffffc.toInt()) {
      Highlight(
          attachmentName = attachmentName,
          body = body
      )
    } else {
      // The constructor lookup is stored in constructorRef, so later partial objects reuse it.
      val localConstructor = constructorRef ?:
          Highlight::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      // The trailing null fills the marker parameter.
      localConstructor.newInstance(attachmentName, body, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, `value`: Highlight?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attachment_name")
    stringAdapter.toJson(writer, `value`.attachmentName)
    writer.name("body")
    stringAdapter.toJson(writer, `value`.body)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Highlight").append(')') }
}
