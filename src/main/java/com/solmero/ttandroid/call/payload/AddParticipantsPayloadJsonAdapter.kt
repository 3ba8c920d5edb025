/*
 * Converts AddParticipantsPayload to and from a JSON object with Moshi. fromJson reads each key
 * into a local and clears a mask bit for each optional key it meets. Once the object closes, it
 * calls the public constructor if all optional keys were present. Otherwise it uses the reflected
 * default-argument constructor cached in constructorRef. toJson writes all six keys in a fixed
 * order.
 */
package com.solmero.ttandroid.call.payload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AddParticipantsPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<AddParticipantsPayload>() {
  /**
   * selectName returns positions in this list, and the when branches 0 to 5 rely on them; any
   * other key, call_state included, yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("invite_initiator", "call_id",
      "new_participants", "role_tokens", "p_id", "pc_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "inviteInitiator")

  private val newParticipantIdsAdapter: JsonAdapter<Collection<String>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, String::class.java),
      emptySet(), "newParticipantIds")

  private val roleIdsAdapter: JsonAdapter<Map<String, Collection<String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(Collection::class.java, String::class.java)), emptySet(),
      "roleIds")

  /**
   * Shared by patientId and patientContactId, which both accept JSON null.
   */
  private val optionalStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "patientId")

  /**
   * Set after the first default-path lookup; Volatile makes the stored reference visible to other
   * threads.
   */
  @Volatile
  private var constructorRef: Constructor<AddParticipantsPayload>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AddParticipantsPayload").append(')') }

  override fun fromJson(reader: JsonReader): AddParticipantsPayload {
    var inviteInitiator: String? = null
    var callId: String? = null
    var newParticipantIds: Collection<String>? = null
    var roleIds: Map<String, Collection<String>>? = null
    var patientId: String? = null
    var patientContactId: String? = null
    // All bits start set. Bits 3, 4 and 5 stand for role_tokens, p_id and pc_id, and each is
    // cleared when its key is read, even if the value is null.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null for a required key fails here, while a missing key fails later
          // through missingProperty.
          inviteInitiator = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "inviteInitiator", "invite_initiator", reader)
        }

        1 -> {
          callId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callId",
              "call_id", reader)
        }

        2 -> {
          newParticipantIds = newParticipantIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "newParticipantIds", "new_participants", reader)
        }

        3 -> {
          roleIds = roleIdsAdapter.fromJson(reader)
          mask = mask and (0b1000.inv())
        }

        4 -> {
          patientId = optionalStringAdapter.fromJson(reader)
          mask = mask and (0b10000.inv())
        }

        5 -> {
          patientContactId = optionalStringAdapter.fromJson(reader)
          mask = mask and (0b100000.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped too, so the next selectName sees a key instead of this value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // All optional properties were present, so no defaults are needed.
    return if (mask == -57) {
      // Only bits 3 to 5 can be cleared, so mask equals -1 - 56 = -57 just when all three optional
      // keys were read.
      AddParticipantsPayload(
          inviteInitiator = inviteInitiator ?: throw Util.missingProperty("inviteInitiator",
              "invite_initiator", reader),
          callId = callId ?: throw Util.missingProperty("callId", "call_id", reader),
          newParticipantIds = newParticipantIds ?: throw Util.missingProperty("newParticipantIds",
              "new_participants", reader),
          roleIds = roleIds,
          patientId = patientId,
          patientContactId = patientContactId
      )
    } else {
      // The Int mask and the marker follow the six parameters, matching Kotlin's default-argument
      // constructor; for example, JSON without p_id leaves bit 4 set, so patientId gets its
      // default of null.
      val constructor = this.constructorRef ?: AddParticipantsPayload::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Collection::class.java,
          Map::class.java,  String::class.java, String::class.java , Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Set bits 0 to 2 are ignored because those parameters have no defaults, and the trailing
      // null fills the marker slot.
      constructor.newInstance(
          inviteInitiator ?: throw Util.missingProperty("inviteInitiator", "invite_initiator",
              reader),
          callId ?: throw Util.missingProperty("callId", "call_id", reader),
          newParticipantIds ?: throw Util.missingProperty("newParticipantIds", "new_participants",
              reader),
          roleIds,
          patientId,
          patientContactId,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AddParticipantsPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("invite_initiator")
    stringAdapter.toJson(writer, value_.inviteInitiator)
    writer.name("call_id")
    stringAdapter.toJson(writer, value_.callId)
    writer.name("new_participants")
    newParticipantIdsAdapter.toJson(writer, value_.newParticipantIds)
    writer.name("role_tokens")
    roleIdsAdapter.toJson(writer, value_.roleIds)
    writer.name("p_id")
    optionalStringAdapter.toJson(writer, value_.patientId)
    writer.name("pc_id")
    optionalStringAdapter.toJson(writer, value_.patientContactId)
    writer.endObject()
  }
}
