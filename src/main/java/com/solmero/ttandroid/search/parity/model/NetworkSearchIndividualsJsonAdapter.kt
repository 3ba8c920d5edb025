/*
 * Moshi adapter for NetworkSearchIndividuals. fromJson reads "type" and "values" in any order,
 * skips other names, and records in a one-bit mask whether "type" was given, since it is the only
 * property with a default. When it was given, the primary constructor is called; otherwise a
 * cached, reflectively found defaults constructor lets the class's default type apply. Each entry
 * in "values" is decoded by the list adapter, which delegates every container to Moshi's adapter
 * for SearchResultEntityContainer of NetworkSearchIndividual.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchIndividualsJsonAdapter(moshi: Moshi) :
  JsonAdapter<NetworkSearchIndividuals>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "values")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  private val entitiesAdapter: JsonAdapter<List<SearchResultEntityContainer<NetworkSearchIndividual>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(SearchResultEntityContainer::class.java,
      NetworkSearchIndividual::class.java)), emptySet(), "entities")

  @Volatile
  private var cachedConstructor: Constructor<NetworkSearchIndividuals>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"NetworkSearchIndividuals"})"

  override fun fromJson(reader: JsonReader): NetworkSearchIndividuals {
    reader.beginObject()
    var type: Type? = null
    var entities: List<SearchResultEntityContainer<NetworkSearchIndividual>>? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "type" throws instead of falling back to the default; only
          // an absent key uses it.
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> entities = entitiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entities",
            "values", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, meaning "type" was read; the cast cannot fail because
    // that bit is cleared only after a non-null assignment.
    if (mask0 == 0xfffffffe.toInt()) {
      return NetworkSearchIndividuals(
          type = type as Type,
          entities = entities ?: throw Util.missingProperty("entities",
              "values", reader)
      )
    } else {
      val localConstructor: Constructor<NetworkSearchIndividuals> = this.cachedConstructor ?:
          NetworkSearchIndividuals::class.java.getDeclaredConstructor(Type::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.cachedConstructor = it }
      // With bit 0 still set the constructor ignores the null type argument and substitutes the
      // default; "values" stays required and throws missingProperty when absent.
      return localConstructor.newInstance(
          type,
          entities ?: throw Util.missingProperty("entities", "values",
              reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NetworkSearchIndividuals?) {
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
}
