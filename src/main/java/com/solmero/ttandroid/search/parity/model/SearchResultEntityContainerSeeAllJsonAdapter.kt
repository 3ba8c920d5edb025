/*
 * Reads and writes SearchResultEntityContainerSeeAll, where values is required but entity_type may
 * be absent. A bit mask records which defaulted parameters were actually read. When entity_type is
 * present, the public constructor is called directly. Otherwise the adapter falls back to the
 * class's defaults constructor, found by reflection and cached in constructorRef. That constructor
 * receives the mask and substitutes Type.message itself.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchResultEntityContainerSeeAllJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchResultEntityContainerSeeAll>() {
  private val options: JsonReader.Options = JsonReader.Options.of("entity_type", "values")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  private val messagesAdapter: JsonAdapter<List<MessageSeeAllItem>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, MessageSeeAllItem::class.java), emptySet(), "messages")

  /**
   * Volatile so a constructor cached by one thread is seen by others. Threads that race may each
   * look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<SearchResultEntityContainerSeeAll>? = null

  override fun fromJson(reader: JsonReader): SearchResultEntityContainerSeeAll {
    var messages: List<MessageSeeAllItem>? = null

    reader.beginObject()
    var type: Type? = null
    // -1 sets every bit, and bit 0 stands for the type parameter; a set bit tells the defaults
    // constructor to use the declared default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->{
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "entity_type", reader)
          // Clears bit 0 only after a non-null read: -1 and -2 gives -2, which equals 1.inv().
          mask = mask and 1.inv()
        }
        1 -> {
          messages = messagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages",
              "values", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // True only when entity_type was read, so type is non-null on this path and the cast below
    // cannot meet null.
    if (mask == 1.inv()) {
      return SearchResultEntityContainerSeeAll(
          type = type as Type,
          messages = messages ?: throw Util.missingProperty("messages", "values", reader)
      )
    } else {
      // Missing "entity_type": use the defaults constructor so the declared default applies.
      val localConstructorRef = this.constructorRef
      // The parameter list mirrors the primary constructor, followed by the int mask and the
      // marker type that Kotlin adds to its defaults constructor.
      val constructor = localConstructorRef ?: SearchResultEntityContainerSeeAll::class.java
          .getDeclaredConstructor(Type::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The messages check is evaluated as an argument before newInstance runs, so a missing
      // values key still throws missingProperty here. The type passed is null, and mask -1 makes
      // the constructor replace it with Type.message.
      return constructor.newInstance(
          /* type = */ type,
          /* messages = */ messages ?: throw Util.missingProperty("messages", "values", reader),
          /* mask = */ mask,
          /* DefaultConstructorMarker = */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SearchResultEntityContainerSeeAll?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entity_type")
    typeAdapter.toJson(writer, value.type)
    writer.name("values")
    messagesAdapter.toJson(writer, value.messages)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("SearchResultEntityContainerSeeAll").append(')')
 }
}
