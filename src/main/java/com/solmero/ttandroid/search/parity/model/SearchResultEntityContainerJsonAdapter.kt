/*
 * Reads and writes SearchResultEntityContainer, where the entity's concrete class comes from the
 * single type argument passed in types. All three keys are required, and they fail in two ways. An
 * explicit JSON null throws unexpectedNull while the loop is still reading. A key that never
 * appears throws missingProperty after endObject. Decoding the entity is handed to whatever
 * adapter Moshi resolves for types[0].
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchResultEntityContainerJsonAdapter<T : NetworkSearchEntity>(
    moshi: Moshi,
    types: Array<java.lang.reflect.Type>
) : JsonAdapter<SearchResultEntityContainer<T>>() {
  init {
    // Kotlin runs init blocks and property initializers in declaration order, so this check runs
    // before entityAdapter reads types[0]. An empty array therefore fails with an
    // IllegalArgumentException naming the count, not with an index error.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("type", "organization_id",
      "entity")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  private val orgIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orgId")

  /**
   * T is erased at runtime, so the entity adapter is looked up from the reflected type argument
   * instead of from T.
   */
  private val entityAdapter: JsonAdapter<T> = moshi.adapter(
     types[0],
      emptySet(), "entity")

  override fun fromJson(reader: JsonReader): SearchResultEntityContainer<T> {
    var type: Type? = null
    var orgId: String? = null
    var entity: T? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // The error names both the Kotlin property and the JSON key, for example "type" and
          // "type", or "orgId" and "organization_id".
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        1 -> {
          orgId = orgIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId",
              "organization_id", reader)
        }
        2 -> {
          entity = entityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entity", "entity",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each field is checked here because a key may be absent, and then its local variable is still
    // null.
    return SearchResultEntityContainer(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        orgId = orgId ?: throw Util.missingProperty("orgId", "organization_id", reader),
        entity = entity ?: throw Util.missingProperty("entity", "entity", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SearchResultEntityContainer<T>?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("organization_id")
    orgIdAdapter.toJson(writer, value.orgId)
    writer.name("entity")
    entityAdapter.toJson(writer, value.entity)
    writer.endObject()
  }

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("SearchResultEntityContainer").append(')') }
}
