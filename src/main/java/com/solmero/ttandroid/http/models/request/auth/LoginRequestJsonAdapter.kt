package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("username", "password", "resource",
      "push_routing", "version", "metadata")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "username")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "password")

  /**
   * Unknown keys are skipped. password may be null or missing; every other key is required.
   */
  override fun fromJson(reader: JsonReader): LoginRequest {
    var username: String? = null
    var password: String? = null
    var resource: String? = null
    var pushRouting: String? = null
    var appVersion: String? = null
    var resourceMetadata: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
            "username", reader)
        1 -> password = nullableStringAdapter.fromJson(reader)
        2 -> resource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resource",
            "resource", reader)
        3 -> pushRouting = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushRouting",
            "push_routing", reader)
        4 -> appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
            "version", reader)
        5 -> resourceMetadata = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("resourceMetadata", "metadata", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginRequest(
        username = username ?: throw Util.missingProperty("username", "username", reader),
        password = password,
        resource = resource ?: throw Util.missingProperty("resource", "resource", reader),
        pushRouting = pushRouting ?: throw Util.missingProperty("pushRouting", "push_routing", reader),
        appVersion = appVersion ?: throw Util.missingProperty("appVersion", "version", reader),
        resourceMetadata = resourceMetadata ?: throw Util.missingProperty("resourceMetadata",
            "metadata", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LoginRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("username")
    stringAdapter.toJson(writer, value.username)
    writer.name("password")
    nullableStringAdapter.toJson(writer, value.password)
    writer.name("resource")
    stringAdapter.toJson(writer, value.resource)
    writer.name("push_routing")
    stringAdapter.toJson(writer, value.pushRouting)
    writer.name("version")
    stringAdapter.toJson(writer, value.appVersion)
    writer.name("metadata")
    stringAdapter.toJson(writer, value.resourceMetadata)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("LoginRequest").append(')')
  }
}
