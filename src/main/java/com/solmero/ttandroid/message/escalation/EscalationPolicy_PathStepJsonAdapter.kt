/*
 * Reads and writes `EscalationPolicy.PathStep` as a JSON object holding a duration and a list of
 * targets. Delegate adapters for `Int` and for a list of `Target` are resolved from Moshi once, in
 * the constructor. `fromJson` collects recognised keys into nullable locals, skips unknown ones
 * and builds the step only after the object closes. `toJson` writes both keys unconditionally.
 */
package com.solmero.ttandroid.message.escalation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class EscalationPolicy_PathStepJsonAdapter(moshi: Moshi) : JsonAdapter<EscalationPolicy.PathStep>
    () {
  /**
   * `selectName` returns 0 for "duration" and 1 for "targets"; the `when` branches in `fromJson`
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "targets")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "duration")

  /**
   * Each element of the targets array is converted by whatever adapter Moshi provides for
   * `Target`.
   */
  private val targetListAdapter: JsonAdapter<List<EscalationPolicy.PathStep.Target>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EscalationPolicy.PathStep.Target::class.java),
      emptySet(), "targets")

  override fun toString(): String = StringBuilder(47)
      .append("GeneratedJsonAdapter(").append("EscalationPolicy.PathStep").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): EscalationPolicy.PathStep {
    reader.beginObject()
    var duration: Int? = null
    var targets: List<EscalationPolicy.PathStep.Target>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for duration or targets fails immediately instead of falling through to
        // the missing-key check.
        0 -> duration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
            "duration", reader)
        1 -> targets = targetListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targets",
            "targets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the unknown value whole, nested content included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys are required: `{"duration":30}` throws `missingProperty` for targets, while
    // `"targets":[]` is accepted and yields an empty list.
    return EscalationPolicy.PathStep(
        duration ?: throw Util.missingProperty("duration", "duration", reader),
        targets ?: throw Util.missingProperty("targets", "targets", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EscalationPolicy.PathStep?) {
    // A null step throws instead of writing JSON null.
    val nnValue = Objects.requireNonNull<EscalationPolicy.PathStep>(value_, "value_ was null! Wrap in .nullSafe() to" +
        " write nullable values.")
    writer.beginObject()
    writer.name("duration")
    intAdapter.toJson(writer, nnValue.duration)
    writer.name("targets")
    targetListAdapter.toJson(writer, nnValue.targets)
    writer.endObject()
  }
}
