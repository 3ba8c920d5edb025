/*
 * Reads and writes StartVoipCallRequest.CallContext as an object with "id" and "type", using one
 * String adapter for both values. fromJson records in an int mask whether "type" was present. If
 * it was, fromJson calls the constructor directly. Otherwise it calls, through reflection, a
 * constructor that takes the mask and fills in the default type, and that constructor is cached
 * after its first lookup.
 */
package com.solmero.ttandroid.http.models.request.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StartVoipCallRequest_CallContextJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartVoipCallRequest.CallContext>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var cachedConstructor: Constructor<StartVoipCallRequest.CallContext>? = null

  override fun toString(): String = "GeneratedJsonAdapter(StartVoipCallRequest.CallContext)"

  override fun fromJson(reader: JsonReader): StartVoipCallRequest.CallContext {
    var id: String? = null
    var type: String? = null
    // Bit 1 is cleared when "type" is present in the JSON
    var constructorMask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          constructorMask = constructorMask and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared, meaning "type" was read. For example,
    // {"id":"a","type":"x"} lands here, while {"id":"a"} leaves the mask at -1 and falls through.
    if (constructorMask == 0xfffffffd.toInt()) {
      // All parameters present
      return StartVoipCallRequest.CallContext(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          type = type as String
      )
    }
    val localConstructor: Constructor<StartVoipCallRequest.CallContext> = this.cachedConstructor ?:
        StartVoipCallRequest.CallContext::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.cachedConstructor = it }
    // Bit 1, still set in the mask, makes this constructor ignore the null passed for type and use
    // the declared default "group", so {"id":"a"} yields type "group". The final null fills the
    // marker parameter.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        type,
        constructorMask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: StartVoipCallRequest.CallContext?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
