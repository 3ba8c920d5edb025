/*
 * Moshi adapter for NetworkSearchTeams that maps the type key to type and values to the list of
 * team result containers. Parsing the nested containers is delegated to an adapter that Moshi
 * builds for the parameterized list type. fromJson records in a one-bit mask whether type was
 * read, then constructs the result directly or through the cached defaults constructor, so an
 * absent type falls back to Type.team.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class NetworkSearchTeamsJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSearchTeams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "values")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  private val listOfSearchResultEntityContainerOfNetworkSearchTeamAdapter:
      JsonAdapter<List<SearchResultEntityContainer<NetworkSearchTeam>>> =
          moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(
          SearchResultEntityContainer::class.java, NetworkSearchTeam::class.java)), emptySet(), "entities")

  @Volatile
  private var constructorRef: Constructor<NetworkSearchTeams>? = null

  override fun fromJson(reader: JsonReader): NetworkSearchTeams {
    var type: Type? = null
    var entities: List<SearchResultEntityContainer<NetworkSearchTeam>>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // Clears bit 0, the position of type; -2 is -1 with only that bit cleared.
          mask0 = mask0 and -2
        }

        1 -> {
          entities = listOfSearchResultEntityContainerOfNetworkSearchTeamAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("entities", "values", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"values":[]} leaves mask0 at -1, so the reflective path runs and type becomes
    // Type.team. The direct path's cast holds because bit 0 is cleared only after a non-null read.
    return if (mask0 == -2) {
      NetworkSearchTeams(
          type = type as Type,
          entities = entities ?: throw Util.missingProperty("entities", "values", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NetworkSearchTeams> = this.constructorRef ?:
          NetworkSearchTeams::class.java.getDeclaredConstructor(Type::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // type may be null here; bit 0 still being set makes the defaults constructor substitute the
      // default. entities is required, and its absence throws before construction.
      localConstructor.newInstance(
          type,
          entities ?: throw Util.missingProperty("entities", "values", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSearchTeams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("values")
    listOfSearchResultEntityContainerOfNetworkSearchTeamAdapter.toJson(writer, value_.entities)
    writer.endObject()
  }

  /**
   * 40 is 21 prefix characters, plus 18 for NetworkSearchTeams, plus 1.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("NetworkSearchTeams").append(')')
  }
}
