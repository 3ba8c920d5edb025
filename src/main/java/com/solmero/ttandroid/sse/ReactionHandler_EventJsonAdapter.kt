/*
 * Moshi adapter that reads and writes Event as a JSON object with a single "reaction" key. It
 * hands the nested object to the Reaction adapter obtained from Moshi.
 */
package com.solmero.ttandroid.sse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReactionHandler_EventJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReactionHandler.Event>() {
  /**
   * selectName returns 0 for "reaction" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reaction")

  private val reactionAdapter: JsonAdapter<ReactionHandler.Event.Reaction> =
      moshi.adapter(ReactionHandler.Event.Reaction::class.java, emptySet(), "reaction")

  override fun fromJson(reader: JsonReader): ReactionHandler.Event {
    var reaction: ReactionHandler.Event.Reaction? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws; a repeated key overwrites the earlier value.
        0 -> reaction = reactionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reaction",
            "reaction", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the missingProperty error names the field and the reader path.
    return ReactionHandler.Event(
        reaction = reaction ?: throw Util.missingProperty("reaction", "reaction", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReactionHandler.Event?) {
    if (value == null) {
      // The adapter rejects a null value; a nullSafe wrapper writes null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reaction")
    reactionAdapter.toJson(writer, value.reaction)
    writer.endObject()
  }

  /**
   * The capacity 43 is the exact length of "GeneratedJsonAdapter(ReactionHandler.Event)": 21 + 21
   * + 1.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ReactionHandler.Event").append(')') }
}
