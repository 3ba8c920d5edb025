/*
 * Converts NetworkSearchPatientBroadcast to and from a JSON object with the keys token,
 * organization_key, name, total_members and avatar. fromJson matches each key against a fixed
 * options table and decodes its value with a per-type adapter into locals. It then builds the
 * object either directly or through a reflective constructor that applies defaults, choosing
 * between them by a bit mask of which defaulted values appeared. toJson writes all five keys in
 * the same fixed order.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NetworkSearchPatientBroadcastJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkSearchPatientBroadcast>() {
  /**
   * selectName returns the index of the matched key in this list, so this order fixes the case
   * numbers 0 to 4 in fromJson, and reordering one means changing the other.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token",
      "organization_key", "name", "total_members", "avatar")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "memberCount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "avatarUrl")

  /**
   * Volatile so that a constructor found by one thread is seen by others; it starts null and is
   * filled on the first decode that lacks an avatar key.
   */
  @Volatile
  private var constructorRef: Constructor<NetworkSearchPatientBroadcast>? = null

  override fun fromJson(reader: JsonReader): NetworkSearchPatientBroadcast {
    var localReader = reader
    localReader.beginObject()
    var id: String? = null
    var orgId: String? = null
    var displayName: String? = null
    var memberCount: Int? = null
    var avatarUrl: String? = null
    // All bits start set, and bit 4 is cleared only when the avatar key is read, which marks that
    // its default must not be applied.
    var mask0 = -1
    while (localReader.hasNext()) {
      when (localReader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          localReader.skipName()
          localReader.skipValue()
        }
        0 -> {
          id = stringAdapter.fromJson(localReader)
          // An explicit JSON null for a required key fails here, while a key that never appears
          // fails later as a missing property.
          if (id == null) {
            throw Util.unexpectedNull("id", "token", localReader)
          }
        }
        1 -> {
          orgId = stringAdapter.fromJson(localReader)
          if (orgId == null) {
            throw Util.unexpectedNull("orgId", "organization_key", localReader)
          }
        }
        2 -> {
          displayName = stringAdapter.fromJson(localReader)
          if (displayName == null) {
            throw Util.unexpectedNull("displayName", "name", localReader)
          }
        }
        3 -> {
          memberCount = intAdapter.fromJson(localReader)
          if (memberCount == null) {
            throw Util.unexpectedNull("memberCount", "total_members", localReader)
          }
        }
        4 -> {
          avatarUrl = nullableStringAdapter.fromJson(localReader)
          // The bit is cleared even when the value is null, so {"avatar": null} yields a null
          // avatarUrl rather than the default.
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    localReader.endObject()
    // Example: with avatar present, mask0 is 0xffffffef and the plain constructor runs; without
    // it, mask0 stays -1, and the reflective path passes -1 so the constructor substitutes its own
    // default for the fifth parameter.
    if (mask0 == 0xffffffef.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NetworkSearchPatientBroadcast(
         id ?: throw Util.missingProperty("id", "token", localReader),
         orgId ?: throw Util.missingProperty("orgId", "organization_key", localReader),
         displayName ?: throw Util.missingProperty("displayName", "name", localReader),
         memberCount ?: throw Util.missingProperty("memberCount", "total_members", localReader),
         avatarUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, using a cached reference
      val localConstructor: Constructor<NetworkSearchPatientBroadcast> =
          this.constructorRef ?:
          NetworkSearchPatientBroadcast::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The arguments are the five values, then the mask and a null marker; the four required
      // values must still be non-null, or missingProperty is thrown.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "token", localReader),
          orgId ?: throw Util.missingProperty("orgId", "organization_key", localReader),
          displayName ?: throw Util.missingProperty("displayName", "name", localReader),
          memberCount ?: throw Util.missingProperty("memberCount", "total_members", localReader),
          avatarUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSearchPatientBroadcast?) {
    // A null value is rejected rather than written as JSON null; callers who want JSON null need
    // the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    var localWriter = writer
    localWriter.beginObject()
    localWriter.name("token")
    stringAdapter.toJson(localWriter, value_.id)
    localWriter.name("organization_key")
    stringAdapter.toJson(localWriter, value_.orgId)
    localWriter.name("name")
    stringAdapter.toJson(localWriter, value_.displayName)
    localWriter.name("total_members")
    intAdapter.toJson(localWriter, value_.memberCount)
    localWriter.name("avatar")
    nullableStringAdapter.toJson(localWriter, value_.avatarUrl)
    localWriter.endObject()
  }

  /**
   * The initial capacity of 51 equals the length of the resulting string.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("NetworkSearchPatientBroadcast").append(')') }
}
