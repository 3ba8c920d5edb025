/*
 * Reads and writes AnswerPayload as a JSON object using Moshi. fromJson collects each recognised
 * key into a local and clears a mask bit for each optional key read. Once the object ends, it uses
 * the public constructor if all optional keys were seen, and otherwise the reflected
 * default-argument constructor cached in constructorRef. toJson emits all four keys in order.
 */
package com.solmero.ttandroid.call.payload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.ttandroid.sse.VoipCallHandler
import java.lang.reflect.Constructor

public class AnswerPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerPayload>() {
  /**
   * Positions in this list are the indexes that the when branches in fromJson match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_token", "call_id",
      "reason", "metadata")

  private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  private val callIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "callId")

  private val reasonAdapter: JsonAdapter<VoipCallHandler.VoipCallData.Reason?> =
      moshi.adapter(VoipCallHandler.VoipCallData.Reason::class.java, emptySet(), "reason")

  private val metadataAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "metadata")

  /**
   * Filled on first use of the default path; Volatile publishes it to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<AnswerPayload>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AnswerPayload").append(')') }

  override fun fromJson(reader: JsonReader): AnswerPayload {
    var userId: String? = null
    var callId: String? = null
    var reason: VoipCallHandler.VoipCallData.Reason? = null
    var metadata: Map<String, Any>? = null
    // Bits 1, 2 and 3 track call_id, reason and metadata; a bit still set tells the
    // default-argument constructor to use the declared default.
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null user_token fails at once, while an absent one fails after endObject via
          // missingProperty.
          userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "user_token", reader)
        }

        1 -> {
          callId = callIdAdapter.fromJson(reader)
          mask = mask and (0b10.inv())
        }

        2 -> {
          reason = reasonAdapter.fromJson(reader)
          mask = mask and (0b100.inv())
        }

        3 -> {
          metadata = metadataAdapter.fromJson(reader)
          mask = mask and (0b1000.inv())
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // All optional properties were present, so no defaults are needed.
    return if (mask == -15) {
      // Clearing bits 1 to 3 (2 + 4 + 8 = 14) from -1 gives -15, which is reached only when
      // call_id, reason and metadata were all present.
      AnswerPayload(
          userId = userId ?: throw Util.missingProperty("userId", "user_token", reader),
          callId = callId,
          reason = reason,
          metadata = metadata
      )
    } else {
      // For example, a body without reason leaves bit 2 set, so the default-argument constructor
      // supplies Reason.answered, whereas "reason": null clears the bit and stores null.
      val constructor = this.constructorRef ?: AnswerPayload::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, VoipCallHandler.VoipCallData.Reason::class.java,
          Map::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The Int mask and a null for the marker parameter follow the four values, matching the
      // signature looked up above.
      constructor.newInstance(
          userId ?: throw Util.missingProperty("userId", "user_token", reader),
          callId,
          reason,
          metadata,
          mask,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: AnswerPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("user_token")
    userIdAdapter.toJson(writer, value_.userId)
    writer.name("call_id")
    callIdAdapter.toJson(writer, value_.callId)
    writer.name("reason")
    reasonAdapter.toJson(writer, value_.reason)
    writer.name("metadata")
    metadataAdapter.toJson(writer, value_.metadata)
    writer.endObject()
  }
}
