/*
 * Reads and writes CustomFieldsItem as a JSON object with Moshi. fromJson walks the keys by their
 * index in options and stores each value. It clears one bit of mask0 for each known key and
 * rejects an explicit null for value or name with an exception. If all keys appeared, the primary
 * constructor is used. Otherwise a cached reflective defaults constructor fills in empty strings
 * or a null highlight. toJson writes all three keys every time.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomFieldsItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CustomFieldsItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "name", "highlight")

  /**
   * The type is non-null, yet fromJson still null-checks each result so that a JSON null for value
   * or name fails.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fieldValue")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "highlight")

  @Volatile
  private var constructorRef: Constructor<CustomFieldsItem>? = null

  override fun fromJson(reader: JsonReader): CustomFieldsItem {
    var fieldValue: String? = null
    var fieldName: String? = null
    var highlight: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null throws instead of falling back to the empty-string default; only an
          // absent key gets the default.
          fieldValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldValue",
              "value", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          fieldName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fieldName",
              "name", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          highlight = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The `!!` assertions hold here because both required branches either assign a non-null string
    // or throw before this point.
    return if (mask0 == 0xfffffff8.toInt()) {
      CustomFieldsItem(
          fieldValue = fieldValue!!,
          fieldName = fieldName!!,
          highlight = highlight
      )
    } else {
      // The constructor is cached in the volatile constructorRef after its first reflective
      // lookup.
      val localConstructor = constructorRef ?:
          CustomFieldsItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              constructorRef = it }
      // A missing name clears only bits 0 and 2, so mask0 is 0xfffffffa and the constructor sets
      // fieldName to "".
      localConstructor.newInstance(fieldValue, fieldName, highlight, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, `value`: CustomFieldsItem?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, `value`.fieldValue)
    writer.name("name")
    stringAdapter.toJson(writer, `value`.fieldName)
    writer.name("highlight")
    nullableStringAdapter.toJson(writer, `value`.highlight)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CustomFieldsItem").append(')')
  }
}
