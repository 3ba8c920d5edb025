/*
 * Reads and writes `EscalationPolicy` as a JSON object through Moshi's streaming reader and
 * writer. The constructor resolves one delegate adapter per property type from the given Moshi
 * once, and both directions reuse them. `fromJson` walks the object's keys, matches each against
 * `options` by index, stores recognised values in nullable locals and skips the rest. It then
 * builds the policy, failing if any key never appeared. `toJson` writes all four keys in a fixed
 * order, and nested path steps go through the list adapter Moshi supplies for `PathStep`.
 */
package com.solmero.ttandroid.message.escalation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Objects

class EscalationPolicyJsonAdapter(moshi: Moshi) : JsonAdapter<EscalationPolicy>() {
  /**
   * The order here fixes the indexes `selectName` returns: 0 target, 1 target_duration, 2
   * always_escalate, 3 escalation_path. Reordering it without changing the `when` branches would
   * store values in the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("target", "target_duration",
      "always_escalate", "escalation_path")

  /**
   * The last argument names the property so Moshi can report which field failed.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "targetDuration")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "alwaysEscalate")

  private val pathStepListAdapter: JsonAdapter<List<EscalationPolicy.PathStep>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EscalationPolicy.PathStep::class.java),
      emptySet(), "escalationPath")

  override fun toString(): String = StringBuilder(38)
      .append("GeneratedJsonAdapter(").append("EscalationPolicy").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): EscalationPolicy {
    reader.beginObject()
    var targetId: String? = null
    var targetDuration: Int? = null
    var alwaysEscalate: Boolean? = null
    var escalationPath: List<EscalationPolicy.PathStep>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with an explicit JSON null fails at once, naming both the Kotlin property
        // and the JSON key.
        0 -> targetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetId", "target", reader)
        1 -> targetDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetDuration", "target_duration", reader)
        2 -> alwaysEscalate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alwaysEscalate", "always_escalate", reader)
        3 -> escalationPath = pathStepListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("escalationPath", "escalation_path",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // `skipValue` consumes the whole value, including nested arrays or objects, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that appears twice keeps its last value, since each branch overwrites its local. For
    // example, `{"target":"a","target_duration":5,"always_escalate":false}` lacks escalation_path
    // and throws `missingProperty` for `escalationPath`.
    return EscalationPolicy(
        targetId ?: throw Util.missingProperty("targetId", "target", reader),
        targetDuration ?: throw Util.missingProperty("targetDuration", "target_duration", reader),
        alwaysEscalate ?: throw Util.missingProperty("alwaysEscalate", "always_escalate", reader),
        escalationPath ?: throw Util.missingProperty("escalationPath", "escalation_path", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EscalationPolicy?) {
    // A null policy throws here rather than writing JSON null, so callers with nullable values
    // need `.nullSafe()`.
    val nnValue = Objects.requireNonNull<EscalationPolicy>(value_, "value_ was null! Wrap in .nullSafe() to" +
        " write nullable values.")
    // Every key is always written, in the same order as `options`.
    writer.beginObject()
    writer.name("target")
    stringAdapter.toJson(writer, nnValue.targetId)
    writer.name("target_duration")
    intAdapter.toJson(writer, nnValue.targetDuration)
    writer.name("always_escalate")
    booleanAdapter.toJson(writer, nnValue.alwaysEscalate)
    writer.name("escalation_path")
    pathStepListAdapter.toJson(writer, nnValue.escalationPath)
    writer.endObject()
  }
}
