/*
 * Converts NetworkSearchPatientConversation to and from a JSON object whose "type" key holds a
 * Type and whose "values" key holds a list of group entity containers, handing each value to an
 * adapter from the Moshi instance. fromJson records in a bitmask which defaulted argument arrived,
 * then uses either the plain constructor or the cached defaults constructor, and toJson writes
 * both keys in a fixed order.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchPatientConversationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkSearchPatientConversation>() {
  /**
   * The order of these names sets the branch numbers in fromJson: 0 is "type" and 1 is "values".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "values")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  private val entitiesAdapter: JsonAdapter<List<SearchResultEntityContainer<NetworkSearchGroup>>>
      = moshi.adapter(
    Types.newParameterizedType(List::class.java, Types.newParameterizedType(
        SearchResultEntityContainer::class.java, NetworkSearchGroup::class.java)),
      emptySet(), "entities")

  /**
   * Looked up on first use and then reused; volatile makes one thread's write visible to others,
   * though concurrent first calls may each repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkSearchPatientConversation>? = null

  override fun fromJson(reader: JsonReader): NetworkSearchPatientConversation {
    var type: Type? = null
    var entities: List<SearchResultEntityContainer<NetworkSearchGroup>>? = null
    // Bit 0 stands for type, the only defaulted argument, and a set bit tells the defaults
    // constructor to use the default, so -1 means nothing supplied yet.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null fails here, while a missing "values" key is reported after the
        // loop by missingProperty.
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
    // Equals 0xfffffffe only when "type" was read, so type!! cannot fail here; if it was absent,
    // type stays null and bit 0 stays set so the defaults constructor fills it in.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NetworkSearchPatientConversation(
          type = type!!,
          entities = entities ?: throw Util.missingProperty("entities", "values", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NetworkSearchPatientConversation> =
          this.constructorRef ?:
          NetworkSearchPatientConversation::class.java.getDeclaredConstructor(Type::class.java,
              List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .apply { this@NetworkSearchPatientConversationJsonAdapter.constructorRef = this }
      return localConstructor.newInstance(
          type,
          entities ?: throw Util.missingProperty("entities", "values", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NetworkSearchPatientConversation?) {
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

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("NetworkSearchPatientConversation").append(')') }
}
