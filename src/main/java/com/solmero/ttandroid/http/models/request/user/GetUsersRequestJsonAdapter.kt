/*
 * Reads and writes GetUsersRequest as a JSON object with "users" (a collection of strings) and
 * "render_metadata" (a boolean). fromJson collects each known key into a nullable local and skips
 * unknown keys. After endObject it picks a constructor call depending on whether render_metadata
 * was seen, and "users" is required. toJson always writes both keys.
 */
package com.solmero.ttandroid.http.models.request.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetUsersRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetUsersRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("users", "render_metadata")

  /**
   * Built for the parameterized type Collection<String>, so the elements are read and written as
   * strings.
   */
  private val userIdsAdapter: JsonAdapter<Collection<String>> =
      moshi.adapter<Collection<String>>(Types.newParameterizedType(Collection::class.java,
      String::class.java), emptySet(), "userIds")

  private val renderMetadataAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "renderMetadata")

  override fun toString(): String = "GeneratedJsonAdapter(${"GetUsersRequest"})"

  override fun fromJson(reader: JsonReader): GetUsersRequest {
    var userIds: Collection<String>? = null
    var renderMetadata: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> userIds = userIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userIds",
            "users", reader)
        // An explicit JSON null is rejected here, unlike an absent key, which falls back to the
        // default.
        1 -> renderMetadata = renderMetadataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("renderMetadata", "render_metadata", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Without "render_metadata" the constructor default applies.
    val result = if (renderMetadata == null) {
      // For example {"users":["a","b"]} yields renderMetadata true from the constructor, while
      // {"users":[],"render_metadata":false} takes the branch below.
      GetUsersRequest(
          userIds = userIds ?: throw Util.missingProperty("userIds", "users", reader)
      )
    } else {
      GetUsersRequest(
          userIds = userIds ?: throw Util.missingProperty("userIds", "users", reader),
          renderMetadata = renderMetadata
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: GetUsersRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    userIdsAdapter.toJson(writer, value_.userIds)
    writer.name("render_metadata")
    // The default value is still written out, so output always carries render_metadata.
    renderMetadataAdapter.toJson(writer, value_.renderMetadata)
    writer.endObject()
  }
}
