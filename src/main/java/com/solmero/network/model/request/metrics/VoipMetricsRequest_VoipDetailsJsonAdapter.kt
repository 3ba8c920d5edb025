/*
 * Converts VoipMetricsRequest.VoipDetails to and from a flat JSON object with Moshi. Reading walks
 * the object once and matches each key against a fixed name table. Values are held in nullable
 * locals, and VoipDetails is built only after the closing brace, so required properties are
 * checked in one place. Writing emits every property in the same order as that table. The delegate
 * adapters are resolved once in the constructor and shared by both directions, so no state changes
 * between calls.
 */
package com.solmero.network.model.request.metrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the delegate adapters and is not stored.
 */
class VoipMetricsRequest_VoipDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VoipMetricsRequest.VoipDetails>() {
  /**
   * selectName returns the position of the matched name in this list, and the when branches in
   * fromJson are keyed by those positions. Inserting or reordering a name here without renumbering
   * the branches would send values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "mute", "orgId",
      "speakerOn", "groupCall", "callEndCause", "callState", "callType", "isIncoming", "isVideo",
      "callDuration", "participantsCount", "appState", "audioRoute", "organization", "remoteParty",
      "callId", "roomId", "networkQuality", "callerId", "recipientId", "phase", "disconnectReason",
      "audioRouteRaw", "sdkInt")

  /**
   * Used by every optional string property, where an absent key and an explicit JSON null both end
   * as null. The last argument only names a property for error reporting.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  /**
   * Used for the required flags; fromJson turns a null result into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "mute")

  /**
   * Reads required strings such as orgId, callDuration and phase, which fromJson rejects when they
   * are null or absent.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orgId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "participantsCount")

  /**
   * The boxed object type is requested so this delegate can produce and accept null for the
   * optional sdkInt, unlike the primitive type behind intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "sdkInt")

  /**
   * Each local starts as null, meaning "not seen yet". A required key that appears with a null
   * value fails at once with unexpectedNull, while a required key that never appears fails after
   * the object ends with missingProperty. A repeated key keeps its later value. For example,
   * {"mute": true, "speakerOn": false} passes the loop. It then fails on orgId, the first required
   * argument after mute that is still null.
   */
  override fun fromJson(reader: JsonReader): VoipMetricsRequest.VoipDetails {
    var code: String? = null
    var mute: Boolean? = null
    var orgId: String? = null
    var speakerOn: Boolean? = null
    var groupCall: Boolean? = null
    var callEndCause: String? = null
    var callState: String? = null
    var callType: String? = null
    var isIncoming: Boolean? = null
    var isVideo: Boolean? = null
    var callDuration: String? = null
    var participantsCount: Int? = null
    var appState: String? = null
    var audioRoute: String? = null
    var organization: String? = null
    var remoteParty: String? = null
    var callId: String? = null
    var roomId: String? = null
    var networkQuality: String? = null
    var callerId: String? = null
    var recipientId: String? = null
    var phase: String? = null
    var disconnectReason: String? = null
    var audioRouteRaw: String? = null
    var sdkInt: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> {
          mute = booleanAdapter.fromJson(reader)
          // This check turns a null from the delegate into a JsonDataException that carries the
          // property name, the JSON key and the reader's path.
          if (mute == null) {
            throw Util.unexpectedNull("mute", "mute", reader)
          }
        }
        2 -> {
          orgId = stringAdapter.fromJson(reader)
          if (orgId == null) {
            throw Util.unexpectedNull("orgId", "orgId", reader)
          }
        }
        3 -> {
          speakerOn = booleanAdapter.fromJson(reader)
          if (speakerOn == null) {
            throw Util.unexpectedNull("speakerOn", "speakerOn", reader)
          }
        }
        4 -> {
          groupCall = booleanAdapter.fromJson(reader)
          if (groupCall == null) {
            throw Util.unexpectedNull("groupCall", "groupCall", reader)
          }
        }
        // Optional strings accept both null and an absent key, and no check follows.
        5 -> callEndCause = nullableStringAdapter.fromJson(reader)
        6 -> callState = nullableStringAdapter.fromJson(reader)
        7 -> callType = nullableStringAdapter.fromJson(reader)
        8 -> {
          isIncoming = booleanAdapter.fromJson(reader)
          if (isIncoming == null) {
            throw Util.unexpectedNull("isIncoming", "isIncoming", reader)
          }
        }
        9 -> {
          isVideo = booleanAdapter.fromJson(reader)
          if (isVideo == null) {
            throw Util.unexpectedNull("isVideo", "isVideo", reader)
          }
        }
        10 -> {
          callDuration = stringAdapter.fromJson(reader)
          if (callDuration == null) {
            throw Util.unexpectedNull("callDuration", "callDuration", reader)
          }
        }
        11 -> {
          // participantsCount goes through the primitive Int adapter, so it is required, even
          // though sdkInt, also an Int, is optional.
          participantsCount = intAdapter.fromJson(reader)
          if (participantsCount == null) {
            throw Util.unexpectedNull("participantsCount", "participantsCount", reader)
          }
        }
        12 -> {
          appState = stringAdapter.fromJson(reader)
          if (appState == null) {
            throw Util.unexpectedNull("appState", "appState", reader)
          }
        }
        13 -> {
          audioRoute = stringAdapter.fromJson(reader)
          if (audioRoute == null) {
            throw Util.unexpectedNull("audioRoute", "audioRoute", reader)
          }
        }
        14 -> organization = nullableStringAdapter.fromJson(reader)
        15 -> remoteParty = nullableStringAdapter.fromJson(reader)
        16 -> callId = nullableStringAdapter.fromJson(reader)
        17 -> roomId = nullableStringAdapter.fromJson(reader)
        18 -> networkQuality = nullableStringAdapter.fromJson(reader)
        19 -> callerId = nullableStringAdapter.fromJson(reader)
        20 -> recipientId = nullableStringAdapter.fromJson(reader)
        21 -> {
          phase = stringAdapter.fromJson(reader)
          if (phase == null) {
            throw Util.unexpectedNull("phase", "phase", reader)
          }
        }
        22 -> disconnectReason = nullableStringAdapter.fromJson(reader)
        23 -> audioRouteRaw = nullableStringAdapter.fromJson(reader)
        24 -> sdkInt = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the
          // reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    // Required-property checks wait until after this call, because only then are all keys known.
    reader.endObject()
    // Arguments are evaluated in order, so when several required properties are missing, only the
    // first of them in this order is reported.
    return VoipMetricsRequest.VoipDetails(
        code = code,
        mute = mute ?: throw Util.missingProperty("mute", "mute", reader),
        orgId = orgId ?: throw Util.missingProperty("orgId", "orgId", reader),
        speakerOn = speakerOn ?: throw Util.missingProperty("speakerOn", "speakerOn", reader),
        groupCall = groupCall ?: throw Util.missingProperty("groupCall", "groupCall", reader),
        callEndCause = callEndCause,
        callState = callState,
        callType = callType,
        isIncoming = isIncoming ?: throw Util.missingProperty("isIncoming", "isIncoming", reader),
        isVideo = isVideo ?: throw Util.missingProperty("isVideo", "isVideo", reader),
        callDuration = callDuration ?: throw Util.missingProperty("callDuration", "callDuration",
            reader),
        participantsCount = participantsCount ?: throw Util.missingProperty("participantsCount",
            "participantsCount", reader),
        appState = appState ?: throw Util.missingProperty("appState", "appState", reader),
        audioRoute = audioRoute ?: throw Util.missingProperty("audioRoute", "audioRoute", reader),
        organization = organization,
        remoteParty = remoteParty,
        callId = callId,
        roomId = roomId,
        networkQuality = networkQuality,
        callerId = callerId,
        recipientId = recipientId,
        phase = phase ?: throw Util.missingProperty("phase", "phase", reader),
        disconnectReason = disconnectReason,
        audioRouteRaw = audioRouteRaw,
        sdkInt = sdkInt
    )
  }

  /**
   * A null value is refused with NullPointerException; callers that need to write null wrap this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: VoipMetricsRequest.VoipDetails?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All 25 names are written in the same order as options. Whether names with null values appear
    // in the output depends on the writer's serializeNulls setting, not on this method.
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("mute")
    booleanAdapter.toJson(writer, value.mute)
    writer.name("orgId")
    stringAdapter.toJson(writer, value.orgId)
    writer.name("speakerOn")
    booleanAdapter.toJson(writer, value.speakerOn)
    writer.name("groupCall")
    booleanAdapter.toJson(writer, value.groupCall)
    writer.name("callEndCause")
    nullableStringAdapter.toJson(writer, value.callEndCause)
    writer.name("callState")
    nullableStringAdapter.toJson(writer, value.callState)
    writer.name("callType")
    nullableStringAdapter.toJson(writer, value.callType)
    writer.name("isIncoming")
    booleanAdapter.toJson(writer, value.isIncoming)
    writer.name("isVideo")
    booleanAdapter.toJson(writer, value.isVideo)
    writer.name("callDuration")
    stringAdapter.toJson(writer, value.callDuration)
    writer.name("participantsCount")
    intAdapter.toJson(writer, value.participantsCount)
    writer.name("appState")
    stringAdapter.toJson(writer, value.appState)
    writer.name("audioRoute")
    stringAdapter.toJson(writer, value.audioRoute)
    writer.name("organization")
    nullableStringAdapter.toJson(writer, value.organization)
    writer.name("remoteParty")
    nullableStringAdapter.toJson(writer, value.remoteParty)
    writer.name("callId")
    nullableStringAdapter.toJson(writer, value.callId)
    writer.name("roomId")
    nullableStringAdapter.toJson(writer, value.roomId)
    writer.name("networkQuality")
    nullableStringAdapter.toJson(writer, value.networkQuality)
    writer.name("callerId")
    nullableStringAdapter.toJson(writer, value.callerId)
    writer.name("recipientId")
    nullableStringAdapter.toJson(writer, value.recipientId)
    writer.name("phase")
    stringAdapter.toJson(writer, value.phase)
    writer.name("disconnectReason")
    nullableStringAdapter.toJson(writer, value.disconnectReason)
    writer.name("audioRouteRaw")
    nullableStringAdapter.toJson(writer, value.audioRouteRaw)
    writer.name("sdkInt")
    nullableIntAdapter.toJson(writer, value.sdkInt)
    writer.endObject()
  }

  /**
   * Gives a fixed label for debugging and error messages; 52 is only the initial capacity of the
   * builder.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("VoipMetricsRequest.VoipDetails").append(')')
    }
}
