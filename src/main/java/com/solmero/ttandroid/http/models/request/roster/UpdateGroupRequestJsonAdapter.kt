/*
 * Reads and writes UpdateGroupRequest JSON and records in a bit mask which defaulted parameters
 * appeared. When both were read, the ordinary constructor runs. Otherwise a defaults constructor
 * is found by reflection, cached, and called with the mask so that absent fields take their
 * declared defaults.
 */
package com.solmero.ttandroid.http.models.request.roster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateGroupRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateGroupRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Volatile so that a constructor cached by one thread is seen by other threads.
   */
  @Volatile
  private var constructorRef: Constructor<UpdateGroupRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("UpdateGroupRequest").append(')') }

  override fun fromJson(reader: JsonReader): UpdateGroupRequest {
    var name: String? = null
    var description: String? = null
    // All bits start set. Bit 0 tracks name and bit 1 tracks description, and a cleared bit means
    // the member was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is accepted here and still clears the bit, since both properties are
          // nullable.
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = stringAdapter.fromJson(reader)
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
    // Example: {"name":"x"} leaves mask0 at 0xfffffffe, not 0xfffffffc, so the reflective path
    // runs. An empty object still reaches the init check, which throws.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      UpdateGroupRequest(
          name = name,
          description = description
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          UpdateGroupRequest::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      localConstructor.newInstance(
          name,
          description,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdateGroupRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
