package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TagOwnerMetadataJsonAdapter(moshi: Moshi) : JsonAdapter<TagOwnerMetadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tag_id", "tag_name", "tag_color",
      "owners")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tagId")

  private val listOfSearchRoleOwnerAdapter: JsonAdapter<List<SearchRoleOwner>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SearchRoleOwner::class.java),
      emptySet(), "owners")

  /**
   * Unknown keys are skipped. The three tag keys are required; a missing "owners" gives an empty
   * list.
   */
  override fun fromJson(reader: JsonReader): TagOwnerMetadata {
    var tagId: String? = null
    var tagName: String? = null
    var tagColor: String? = null
    var owners: List<SearchRoleOwner>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tagId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagId", "tag_id",
            reader)
        1 -> tagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagName",
            "tag_name", reader)
        2 -> tagColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagColor",
            "tag_color", reader)
        3 -> owners = listOfSearchRoleOwnerAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("owners", "owners", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TagOwnerMetadata(
        tagId = tagId ?: throw Util.missingProperty("tagId", "tag_id", reader),
        tagName = tagName ?: throw Util.missingProperty("tagName", "tag_name", reader),
        tagColor = tagColor ?: throw Util.missingProperty("tagColor", "tag_color", reader),
        owners = owners ?: emptyList()
    )
  }

  override fun toJson(writer: JsonWriter, value: TagOwnerMetadata?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tag_id")
    stringAdapter.toJson(writer, value.tagId)
    writer.name("tag_name")
    stringAdapter.toJson(writer, value.tagName)
    writer.name("tag_color")
    stringAdapter.toJson(writer, value.tagColor)
    writer.name("owners")
    listOfSearchRoleOwnerAdapter.toJson(writer, value.owners)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TagOwnerMetadata").append(')')
  }
}
