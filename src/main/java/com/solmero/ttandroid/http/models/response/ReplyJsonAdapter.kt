/*
 * Reads and writes Reply objects by handing the inner value to an adapter that Moshi resolves for
 * the one type argument passed at construction. fromJson requires a non-null reply key and ignores
 * any other key, and toJson writes only that key.
 */
package com.solmero.ttandroid.http.models.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ReplyJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<Reply<T>>() {
  /**
   * Fails at construction unless exactly one Type is given, because types[0] below is read
   * unconditionally; for example, two types give "received 2".
   */
  init {
    require(types.size == 1) {
          "TypeVariable mismatch: Expecting 1 type for generic type variables [T]," +
              " but received ${types.size}"
     }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("reply")

  private val replyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "reply")

  /**
   * Capacity 27 equals the label length: 21 + 5 + 1.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Reply").append(')')
 }

  override fun fromJson(reader: JsonReader): Reply<T> {
    var reply: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Even when T is nullable, a JSON null for reply throws rather than producing Reply(null).
        0 -> reply = replyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reply", "reply",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Reply(
        reply = reply ?: throw Util.missingProperty("reply", "reply", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Reply<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reply")
    replyAdapter.toJson(writer, value_.reply)
    writer.endObject()
  }
}
