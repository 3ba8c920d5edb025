/*
 * Converts ValidatedHandler.Event to and from a JSON object with one phone_number key, and falls
 * back to the Event's default value when that key is absent. The reflective constructor lookup
 * happens only on that fallback path, and its result is cached.
 */
package com.solmero.ttandroid.sse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** `ValidatedHandler.Event` Moshi adapter for the single `phone_number` field. */
class ValidatedHandler_EventJsonAdapter(moshi: Moshi) :
    JsonAdapter<ValidatedHandler.Event>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number")

  private val phoneNumberAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "phoneNumber")

  @Volatile
  private var constructorRef: Constructor<ValidatedHandler.Event>? = null

  override fun fromJson(reader: JsonReader): ValidatedHandler.Event {
    reader.beginObject()
    var phoneNumber: String? = null
    // Stays -1 while phone_number is absent, so the constructor's default value is used
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          phoneNumber = phoneNumberAdapter.fromJson(reader)
          // Clearing bit 0 marks the first parameter as supplied, so a present phone_number, even
          // a null one, uses the direct constructor.
          mask = -2
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == -2) {
      return ValidatedHandler.Event(phoneNumber)
    }
    // Looks up the constructor that takes the value, a default-parameter bit mask and a marker.
    // With mask -1, bit 0 is set, so Event substitutes its default for phoneNumber. constructorRef
    // is volatile, so concurrent first calls may each look it up, but each stores the same
    // constructor.
    val constructor =
        constructorRef
            ?: ValidatedHandler.Event::class
                .java
                .getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                .also { constructorRef = it }
    return constructor.newInstance(phoneNumber, mask, null)
  }

  override fun toJson(writer: JsonWriter, value_: ValidatedHandler.Event?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    phoneNumberAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }

  override fun toString(): String =
      StringBuilder(44)
          .append("GeneratedJsonAdapter(")
          .append("ValidatedHandler.Event")
          .append(')')
          .toString()
}
