/*
 * Moshi adapter that reads and writes NetworkSearchTeam as a JSON object, mapping snake_case keys
 * onto the Kotlin properties. fromJson reads keys in any order into local variables and records in
 * a bitmask which defaulted constructor parameters were seen. It then either calls the constructor
 * directly or reflectively calls the Kotlin defaults constructor, so that absent values take their
 * defaults. The only shared state is a lazily cached reflective Constructor.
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
class NetworkSearchTeamJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSearchTeam>() {
  /**
   * The key order here fixes the indices that selectName returns, from token as 0 through
   * avatarUrl as 6.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "organization_key", "group_token",
      "name", "num_members", "tags", "avatarUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "memberCount")

  private val nullableListOfTeamTagAdapter: JsonAdapter<List<TeamTag>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TeamTag::class.java), emptySet(), "tags")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "avatarUrl")

  @Volatile
  private var constructorRef: Constructor<NetworkSearchTeam>? = null

  override fun fromJson(reader: JsonReader): NetworkSearchTeam {
    var id: String? = null
    var orgId: String? = null
    var groupId: String? = null
    var displayName: String? = null
    var memberCount: Int? = null
    var tags: List<TeamTag>? = null
    var avatarUrl: String? = null
    // All bits set means every defaulted parameter is still absent; bit 1 (orgId) and bit 6
    // (avatarUrl) match those parameters' positions and are cleared as the keys are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with JSON null throws here, while an absent key is only caught after the
          // object ends; a repeated key overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "token", reader)
        }

        1 -> {
          orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "organization_key", reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "group_token", reader)
        }

        3 -> {
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "name", reader)
        }

        4 -> {
          memberCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "memberCount", "num_members", reader)
        }

        5 -> {
          // tags has no mask bit, so when the key is absent it stays null and is passed as null on
          // both paths.
          tags = nullableListOfTeamTagAdapter.fromJson(reader)
        }

        6 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffbd is -1 with bits 1 and 6 cleared, so both organization_key and avatarUrl were
    // read; with only organization_key present the mask is 0xfffffffd and the reflective path
    // runs. The cast of orgId holds because bit 1 is cleared only after a non-null assignment.
    return if (mask0 == 0xffffffbd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      NetworkSearchTeam(
          id = id ?: throw Util.missingProperty("id", "token", reader),
          orgId = orgId as String,
          groupId = groupId ?: throw Util.missingProperty("groupId", "group_token", reader),
          displayName = displayName ?: throw Util.missingProperty("displayName", "name", reader),
          memberCount = memberCount ?: throw Util.missingProperty("memberCount", "num_members", reader),
          tags = tags,
          avatarUrl = avatarUrl
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NetworkSearchTeam> = this.constructorRef ?:
          NetworkSearchTeam::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          List::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The mask argument tells the defaults constructor which arguments to replace, so a null
      // orgId or avatarUrl passed for an absent key is ignored; the final null fills the marker
      // slot.
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "token", reader),
          orgId,
          groupId ?: throw Util.missingProperty("groupId", "group_token", reader),
          displayName ?: throw Util.missingProperty("displayName", "name", reader),
          memberCount ?: throw Util.missingProperty("memberCount", "num_members", reader),
          tags,
          avatarUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NetworkSearchTeam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.id)
    writer.name("organization_key")
    stringAdapter.toJson(writer, value_.orgId)
    writer.name("group_token")
    stringAdapter.toJson(writer, value_.groupId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("num_members")
    intAdapter.toJson(writer, value_.memberCount)
    writer.name("tags")
    nullableListOfTeamTagAdapter.toJson(writer, value_.tags)
    writer.name("avatarUrl")
    nullableStringAdapter.toJson(writer, value_.avatarUrl)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("NetworkSearchTeam").append(')')
  }
}
