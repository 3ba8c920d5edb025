/*
 * Converts CallContext values to and from JSON objects with string "id" and "type" keys, using one
 * String adapter for both. fromJson accepts the keys in any order, skips unknown keys and rejects
 * JSON null. When "type" was present it calls the normal constructor; otherwise it uses a
 * constructor found by reflection, which fills in the class's default for "type".
 */
package com.solmero.network.model.request.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StartVoipCallRequest_CallContextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StartVoipCallRequest.CallContext>() {
  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("StartVoipCallRequest.CallContext").append(')') }

  /**
   * The order here sets the indexes that selectName returns: 0 for "id" and 1 for "type".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<StartVoipCallRequest.CallContext>? = null

  public override fun fromJson(reader: JsonReader): StartVoipCallRequest.CallContext = reader.run {
    var id: String? = null
    var type: String? = null
    // Starts with every bit set. If bit 1 (value 2) is still set at the end, "type" was absent and
    // must take its default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when(reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
          // "type" has a default value; clear its bit once it is set
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()

    // Example: reading "type" turns -1 into 0xfffffffd (-3), so this branch runs; without "type"
    // the mask stays -1 and the defaults constructor is used.
    if (mask == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (id == null) {
        throw Util.missingProperty("id", "id", reader)
      }
      // type cannot be null here, because the mask only changes after a non-null type has been
      // read.
      StartVoipCallRequest.CallContext(
          id = id,
          type = type!!
      )
    }
    else {
      // The constructor is cached in the volatile field, so the reflective lookup only runs until
      // one call has stored it.
      val localConstructor: Constructor<StartVoipCallRequest.CallContext> = this@StartVoipCallRequest_CallContextJsonAdapter.constructorRef ?:
          StartVoipCallRequest.CallContext::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this@StartVoipCallRequest_CallContextJsonAdapter.constructorRef = it
          }
      // Call the synthetic constructor with default arguments
      localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader), type,
          mask, null)
    }
  }

  /**
   * Always writes both keys; a null value throws instead of being written as JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: StartVoipCallRequest.CallContext?) {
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
