/*
 * Converts team records between JSON and TeamResponse.TeamJson with Moshi, mapping snake_case keys
 * such as organization_id to the model's properties. fromJson walks the object once, keeps each
 * recognised value in a local and clears one bit of an int mask per optional parameter seen. The
 * mask then picks either a direct constructor call or a reflective call to a constructor that
 * fills in defaults. That constructor is looked up on first need and kept in a shared field, and
 * toJson writes the same keys through the same delegate adapters.
 */
package com.solmero.ttandroid.http.models.response.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.team.TeamTag
import java.lang.reflect.Constructor

class TeamResponse_TeamJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TeamResponse.TeamJson>() {
  /**
   * Key order matters: selectName returns the index of the matched key, and fromJson handles each
   * index in the branch with the same number, so inserting a key shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "organization_id",
      "display_name", "avatar", "description", "group_id", "can_request_to_join",
      "can_members_leave", "members", "pending_request_user_ids", "tags")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "avatarUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "canRequestToJoin")

  /**
   * members is read as a Collection, pending_request_user_ids as a Set and tags as a List.
   */
  private val participantsAdapter: JsonAdapter<Collection<Participant>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, Participant::class.java),
      emptySet(), "members")

  private val pendingUserIdsAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "pendingUserIds")

  private val tagsAdapter: JsonAdapter<List<TeamTag>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TeamTag::class.java), emptySet(),
      "tags")

  /**
   * Holds the defaults constructor once a read has needed it; volatile so a value stored by one
   * thread is seen by others, and fromJson reads it into a local once per call.
   */
  @Volatile
  private var constructorRef: Constructor<TeamResponse.TeamJson>? = null

  override fun toString(): String {
    // Capacity 43 is the result's length: 20 characters of GeneratedJsonAdapter, two parentheses
    // and 21 of TeamResponse.TeamJson.
    val sb = StringBuilder(43)
    sb.append("GeneratedJsonAdapter").append('(').append("TeamResponse.TeamJson").append(')')
    return sb.toString()
  }

  override fun fromJson(reader: JsonReader): TeamResponse.TeamJson {
    var localConstructor = this.constructorRef
    // All 32 bits start set; bits 3 to 10 stand for the eight parameters from avatar to tags,
    // while bits 0 to 2, for the required strings, are never cleared.
    var i = -1
    var id: String? = null
    var orgId: String? = null
    var displayName: String? = null
    var avatarUrl: String? = null
    var description: String? = null
    var groupId: String? = null
    // These false values are placeholders: if a boolean key is absent its bit stays set, and the
    // defaults constructor uses the declared default instead.
    var canRequestToJoin: Boolean? = false
    var canMembersLeave: Boolean? = false
    var members: Collection<Participant>? = null
    var pendingUserIds: Set<String>? = null
    var tags: List<TeamTag>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped rather than failing the read; a repeated key is read again and
      // its later value wins.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required string throws at once; an absent key is caught only after
          // the loop, by missingProperty.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId",
              "organization_id", reader)
        }
        2 -> {
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "display_name", reader)
        }
        3 -> {
          // The nullable strings accept JSON null, so an explicit null still clears the bit and
          // replaces any default.
          avatarUrl = nullableStringAdapter.fromJson(reader)
          // Clears bit 3 of the mask to mark this parameter as present.
          i = i and 0xfffffff7.toInt()
        }
        4 -> {
          description = nullableStringAdapter.fromJson(reader)
          // Clears bit 4 of the mask to mark this parameter as present.
          i = i and 0xffffffef.toInt()
        }
        5 -> {
          groupId = nullableStringAdapter.fromJson(reader)
          // Clears bit 5 of the mask to mark this parameter as present.
          i = i and 0xffffffdf.toInt()
        }
        6 -> {
          // Booleans and collections may be absent but not null; only absence lets a default
          // apply.
          canRequestToJoin = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("canRequestToJoin", "can_request_to_join", reader)
          i = i and 0xffffffbf.toInt()
        }
        7 -> {
          canMembersLeave = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("canMembersLeave", "can_members_leave", reader)
          i = i and 0xffffff7f.toInt()
        }
        8 -> {
          members = participantsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("members", "members", reader)
          i = i and 0xfffffeff.toInt()
        }
        9 -> {
          pendingUserIds = pendingUserIdsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("pendingUserIds", "pending_request_user_ids", reader)
          i = i and 0xfffffdff.toInt()
        }
        10 -> {
          tags = tagsAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tags", "tags", reader)
          i = i and 0xfffffbff.toInt()
        }
      }
    }
    // Example for the check below: with every key present the mask is 0xfffff807. If tags is
    // missing, bit 10 stays set and the mask is 0xfffffc07, so the defaults path runs.
    reader.endObject()

    // This if block is only hit when every parameter that has a default value was present.
    if (i == 0xfffff807.toInt()) {
      // No defaults are needed, so the primary constructor can be called directly.
      return TeamResponse.TeamJson(
        id ?: throw Util.missingProperty("id", "id", reader),
        orgId ?: throw Util.missingProperty("orgId", "organization_id", reader),
        displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
        avatarUrl,
        description,
        groupId,
        canRequestToJoin as Boolean,
        canMembersLeave as Boolean,
        members as Collection<Participant>,
        pendingUserIds as Set<String>,
        tags as List<TeamTag>
      )
    }

    // Cache the reflection constructor across to multiple calls of this fromJson function.
    if (localConstructor == null) {
      // The argument types repeat the eleven parameters, then the int mask and the marker type,
      // the shape Kotlin gives constructors with default arguments; a mismatch throws
      // NoSuchMethodException here.
      localConstructor = TeamResponse.TeamJson::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Boolean::class.java, Boolean::class.java,
          Collection::class.java, Set::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // Calls the synthetic defaults constructor, which fills in the parameters whose bits are
    // still set in the mask.
    return localConstructor.newInstance(id ?: throw Util.missingProperty("id", "id", reader),
        orgId ?: throw Util.missingProperty("orgId", "organization_id", reader),
        displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
        avatarUrl, description, groupId, canRequestToJoin, canMembersLeave, members,
        pendingUserIds, tags,
        i, // Default constructor mask
        null) // DefaultConstructorMarker
  }

  /**
   * Every key is written, nullable strings included; whether a null pair appears in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: TeamResponse.TeamJson?) {
    // A null value cannot be written by this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Key spellings match those in options, so fromJson can read this output back.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("organization_id")
    stringAdapter.toJson(writer, value.orgId)
    writer.name("display_name")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("avatar")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("group_id")
    nullableStringAdapter.toJson(writer, value.groupId)
    writer.name("can_request_to_join")
    booleanAdapter.toJson(writer, value.canRequestToJoin)
    writer.name("can_members_leave")
    booleanAdapter.toJson(writer, value.canMembersLeave)
    writer.name("members")
    participantsAdapter.toJson(writer, value.members)
    writer.name("pending_request_user_ids")
    pendingUserIdsAdapter.toJson(writer, value.pendingUserIds)
    writer.name("tags")
    tagsAdapter.toJson(writer, value.tags)
    writer.endObject()
  }
}
