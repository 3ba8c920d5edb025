/*
 * Converts EscalationExecution.TargetLevel, the element type of additionalTargets, to and from a
 * JSON object with the keys level and target. Both keys are required: a JSON null fails as soon as
 * it is read and a missing key fails once the object is closed, so no defaults apply and the
 * constructor is called directly.
 */
package com.solmero.ttandroid.message.escalation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EscalationExecution_TargetLevelJsonAdapter(moshi: Moshi) :
    JsonAdapter<EscalationExecution.TargetLevel>() {
  /**
   * Indices 0 and 1 match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("level", "target")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

  private val targetAdapter: JsonAdapter<EscalationPolicy.PathStep.Target> =
      moshi.adapter(EscalationPolicy.PathStep.Target::class.java, emptySet(), "target")

  override fun toString(): String = "GeneratedJsonAdapter(EscalationExecution.TargetLevel)"

  override fun fromJson(reader: JsonReader): EscalationExecution.TargetLevel {
    var level: Int? = null
    var target: EscalationPolicy.PathStep.Target? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys are skipped, so extra fields in the payload do not stop parsing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
        }
        1 -> {
          target = targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target",
              reader)
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after the whole object is consumed, because the two keys may
    // arrive in either order.
    return EscalationExecution.TargetLevel(
        level = level ?: throw Util.missingProperty("level", "level", reader),
        target = target ?: throw Util.missingProperty("target", "target", reader)
    )
  }

  /**
   * A null value is rejected, and target is written through the PathStep.Target adapter.
   */
  override fun toJson(writer: JsonWriter, value_: EscalationExecution.TargetLevel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("target")
    targetAdapter.toJson(writer, value_.target)
    writer.endObject()
  }
}
