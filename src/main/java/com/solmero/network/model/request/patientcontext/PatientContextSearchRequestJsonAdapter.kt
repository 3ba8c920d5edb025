/*
 * Reads and writes PatientContextSearchRequest as a Moshi JSON object with the keys query, from
 * and pageSize. fromJson matches each name against a fixed option list and records in a bit mask
 * whether pageSize was seen. It then calls either the plain constructor or Kotlin's
 * default-argument constructor, so a missing pageSize takes its declared default. toJson always
 * writes all three fields.
 */
package com.solmero.network.model.request.patientcontext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PatientContextSearchRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PatientContextSearchRequest>() {
  /**
   * Option indexes 0, 1 and 2 match the when branches in fromJson, so reordering these names would
   * send values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("query", "from", "pageSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "query")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "from")

  /**
   * Looked up by reflection once and shared across threads; a race only repeats the lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<PatientContextSearchRequest>? = null

  override fun fromJson(reader: JsonReader): PatientContextSearchRequest {
    var query: String? = null
    var from: Int? = null
    var pageSize: Int? = 0
    // All bits set means every parameter that has a default still needs it; bit 2 stands for
    // pageSize, the third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> query = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("query", "query",
            reader)
        1 -> from = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        2 -> {
          pageSize = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageSize",
              "pageSize", reader)
          // pageSize was present, so the default value is not needed
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // This branch is taken only when pageSize was read, as in
    // {"query":"a","from":0,"pageSize":20}. For {"query":"a","from":0} the mask stays -1, and the
    // default constructor sets pageSize to 10, ignoring the 0 passed for it.
    if (mask0 == 0xfffffffb.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return PatientContextSearchRequest(
        query = query ?: throw Util.missingProperty("query", "query", reader),
        from = from ?: throw Util.missingProperty("from", "from", reader),
        pageSize = pageSize!!
      )
    } else {
      val localConstructor: Constructor<PatientContextSearchRequest> = this.cachedConstructor ?:
          PatientContextSearchRequest::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          query ?: throw Util.missingProperty("query", "query", reader),
          from ?: throw Util.missingProperty("from", "from", reader),
          pageSize,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PatientContextSearchRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("query")
    stringAdapter.toJson(writer, value_.query)
    writer.name("from")
    intAdapter.toJson(writer, value_.from)
    writer.name("pageSize")
    intAdapter.toJson(writer, value_.pageSize)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PatientContextSearchRequest").append(')') }
}
