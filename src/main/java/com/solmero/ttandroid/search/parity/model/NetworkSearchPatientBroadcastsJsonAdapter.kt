/*
 * Converts NetworkSearchPatientBroadcasts to and from a JSON object with the keys type and values.
 * fromJson reads type through the Type adapter and reads values as a list of
 * SearchResultEntityContainer of NetworkSearchPatientBroadcast, leaving each element to the
 * adapters Moshi supplies. It then picks either the direct constructor or the defaults-applying
 * one from a bit mask. toJson always writes both keys.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchPatientBroadcastsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkSearchPatientBroadcasts>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "values")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  /**
   * Built from a parameterized type so that Moshi resolves an element adapter for
   * SearchResultEntityContainer of NetworkSearchPatientBroadcast rather than for a raw list.
   */
  private val entitiesAdapter: JsonAdapter<List<SearchResultEntityContainer<NetworkSearchPatientBroadcast>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(SearchResultEntityContainer::class.java,
      NetworkSearchPatientBroadcast::class.java)), emptySet(), "entities")

  @Volatile
  private var constructorRef: Constructor<NetworkSearchPatientBroadcasts>? = null

  override fun fromJson(reader: JsonReader): NetworkSearchPatientBroadcasts {
    var localReader = reader
    localReader.beginObject()
    var _type: Type? = null
    var entities: List<SearchResultEntityContainer<NetworkSearchPatientBroadcast>>? = null
    // Bit 0 stands for the type parameter, the only one here with a default; it stays set until a
    // type key is read.
    var mask0 = -1
    while (localReader.hasNext()) {
      when (localReader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          localReader.skipName()
          localReader.skipValue()
        }
        0 -> {
          _type = typeAdapter.fromJson(localReader)
          // An explicit null type fails even though a missing type falls back to its default.
          if (_type == null) {
            throw Util.unexpectedNull("type", "type", localReader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          entities = entitiesAdapter.fromJson(localReader)
          if (entities == null) {
            throw Util.unexpectedNull("entities", "values", localReader)
          }
        }
      }
    }
    localReader.endObject()
    // Example: {"values": []} leaves mask0 at -1, so the reflective constructor gets a null type
    // with bit 0 set and uses patient_distribution_list; with a type key present, mask0 is
    // 0xfffffffe, and the cast below holds because a null type was rejected while reading.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NetworkSearchPatientBroadcasts(
         _type as Type,
         entities ?: throw Util.missingProperty("entities", "values", localReader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, using a cached reference
      val localConstructor: Constructor<NetworkSearchPatientBroadcasts> =
          this.constructorRef ?: NetworkSearchPatientBroadcasts::class.java.getDeclaredConstructor(
          Type::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          _type,
          entities ?: throw Util.missingProperty("entities", "values", localReader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSearchPatientBroadcasts?) {
    // Throws on a null value instead of emitting JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    var localWriter = writer
    localWriter.beginObject()
    localWriter.name("type")
    typeAdapter.toJson(localWriter, value_.type)
    localWriter.name("values")
    entitiesAdapter.toJson(localWriter, value_.entities)
    localWriter.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("NetworkSearchPatientBroadcasts").append(')') }
}
