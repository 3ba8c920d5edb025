/*
 * Converts NetworkSearchPatients to and from a JSON object with a "type" key and a "values" list
 * of patient entity containers, handing each value to an adapter from the Moshi instance. fromJson
 * reads the keys in any order and skips unknown ones. It builds the result directly when "type"
 * was present and through the cached defaults constructor otherwise, and toJson writes "type" then
 * "values".
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchPatientsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkSearchPatients>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "values")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  private val entitiesAdapter: JsonAdapter<List<SearchResultEntityContainer<NetworkSearchPatient>>>
      = moshi.adapter(
    Types.newParameterizedType(List::class.java, Types.newParameterizedType(
        SearchResultEntityContainer::class.java, NetworkSearchPatient::class.java)), emptySet(),
      "entities")

  /**
   * Looked up on first use and then reused; the volatile write makes it visible across threads,
   * though racing first calls may repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkSearchPatients>? = null

  override fun fromJson(reader: JsonReader): NetworkSearchPatients {
    var type: Type? = null
    var entities: List<SearchResultEntityContainer<NetworkSearchPatient>>? = null
    // Bit 0 tracks type, and while it stays set the defaults constructor substitutes
    // Type.patient_account.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> entities = entitiesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("entities", "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"values": []} leaves mask0 at -1, so the reflective path runs and the result has
    // type patient_account and an empty entity list.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NetworkSearchPatients(
          type = type!!,
          entities = entities ?: throw Util.missingProperty("entities", "values", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NetworkSearchPatients> =
          this.constructorRef ?:
          NetworkSearchPatients::class.java.getDeclaredConstructor(Type::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .apply { this@NetworkSearchPatientsJsonAdapter.constructorRef = this }
      return localConstructor.newInstance(
          type,
          entities ?: throw Util.missingProperty("entities", "values", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NetworkSearchPatients?) {
    // Null values are rejected here; callers that need nulls wrap the adapter with nullSafe, as
    // the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("values")
    entitiesAdapter.toJson(writer, value.entities)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("NetworkSearchPatients").append(')') }
}
