/*
 * Converts EscalationExecution objects to and from JSON objects with Moshi, mapping snake_case
 * keys such as target_token and escalation_path onto the Kotlin properties. fromJson reads keys in
 * any order into local variables and tracks in a bitmask which constructor parameters with
 * defaults were seen. It then calls the constructor directly, or, when some were absent, calls the
 * Kotlin defaults constructor through reflection so the class's own defaults fill the gaps. toJson
 * writes all seventeen keys in a fixed order. Each property goes through a delegate adapter
 * obtained from Moshi once at construction, and two of those carry qualifier annotations that
 * select custom encodings.
 */
package com.solmero.ttandroid.message.escalation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.ttandroid.http.models.adapter.BooleanStringAdapter
import com.solmero.ttandroid.http.models.adapter.ShiftDateAdapter
import java.lang.reflect.Constructor

public class EscalationExecutionJsonAdapter(moshi: Moshi) : JsonAdapter<EscalationExecution>() {
  /**
   * The position of each name in this list is the index selectName returns, so reordering it
   * requires renumbering the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("target_token", "target_duration",
      "always_escalate", "escalation_path", "id", "organization_token", "display_name",
      "escalation_status", "level", "action_user_name", "action_time", "destruction_duration",
      "destruction_time", "triggering_message_token", "escalation_group_token",
      "triggered_message_token", "additional_targets")

  /**
   * Shared by every string key that must not be null; results are null-checked at each call site
   * in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "targetId")

  /**
   * Reused for level and destruction_duration as well as target_duration.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "targetDuration")

  /**
   * The BooleanString qualifier on this field is read back by the field's name through
   * getFieldJsonQualifierAnnotations, which lets Moshi pick the qualified Boolean adapter;
   * renaming the field without updating the string breaks that lookup.
   */
  @field:BooleanStringAdapter.BooleanString
  private val booleanAtBooleanStringAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, Types.getFieldJsonQualifierAnnotations(
      EscalationExecutionJsonAdapter::class.java, "booleanAtBooleanStringAdapter"), "alwaysEscalate")

  private val escalationPathAdapter: JsonAdapter<List<EscalationPolicy.PathStep>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EscalationPolicy.PathStep::class.java),
      emptySet(), "escalationPath")

  private val escalationStatusAdapter: JsonAdapter<EscalationExecution.Status> =
      moshi.adapter(EscalationExecution.Status::class.java, emptySet(), "escalationStatus")

  /**
   * Used for the keys whose JSON null is stored as null: action_user_name, escalation_group_token
   * and triggered_message_token.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actionUserDisplayName")

  /**
   * Same pattern with the ShiftDate qualifier; this one adapter serves both action_time and
   * destruction_time.
   */
  @field:ShiftDateAdapter.ShiftDate
  private val longAtShiftDateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      Types.getFieldJsonQualifierAnnotations(EscalationExecutionJsonAdapter::class.java,
      "longAtShiftDateAdapter"), "actionTime")

  private val additionalTargetsAdapter: JsonAdapter<Collection<EscalationExecution.TargetLevel>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java,
      EscalationExecution.TargetLevel::class.java), emptySet(), "additionalTargets")

  @Volatile
  private var constructorRef: Constructor<EscalationExecution>? = null

  override fun toString(): String = "GeneratedJsonAdapter(EscalationExecution)"

  /**
   * A repeated key overwrites the earlier value, and a present key with a JSON null for a non-null
   * property fails at once with unexpectedNull.
   */
  override fun fromJson(reader: JsonReader): EscalationExecution {
    // Required properties start as null so a missing key can be detected after the loop; level,
    // actionTime, destructionDuration and destructionTime start at zero only as placeholders,
    // because the defaults constructor ignores the passed value wherever the mask bit is still
    // set.
    var targetId: String? = null
    var targetDuration: Int? = null
    var alwaysEscalate: Boolean? = null
    var escalationPath: List<EscalationPolicy.PathStep>? = null
    var escalationId: String? = null
    var orgId: String? = null
    var displayName: String? = null
    var escalationStatus: EscalationExecution.Status? = null
    var level: Int = 0
    var actionUserDisplayName: String? = null
    var actionTime: Long = 0L
    var destructionDuration: Int = 0
    var destructionTime: Long = 0L
    var triggeringMessageId: String? = null
    var escalationGroupId: String? = null
    var triggeredMessageId: String? = null
    var additionalTargets: Collection<EscalationExecution.TargetLevel>? = null
    // Starts with every bit set; bit i stands for constructor parameter i, and each branch for a
    // parameter with a default clears its bit once the key is read, while a bit left set tells the
    // defaults constructor to use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched name's index in options, or -1 for a key not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          targetId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetId",
              "target_token", reader)
        }
        1 -> {
          targetDuration = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetDuration",
              "target_duration", reader)
        }
        2 -> {
          alwaysEscalate = booleanAtBooleanStringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("alwaysEscalate", "always_escalate", reader)
        }
        3 -> {
          escalationPath = escalationPathAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("escalationPath", "escalation_path", reader)
        }
        4 -> {
          escalationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("escalationId",
              "id", reader)
          // Clears bit 4 (0x10), the position of escalationId among the constructor parameters,
          // marking it as supplied.
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId",
              "organization_token", reader)
        }
        6 -> {
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "display_name", reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          // JSON null is accepted here and still clears the bit, so an explicit null replaces the
          // class default instead of falling back to it; the same holds for action_user_name,
          // escalation_group_token, triggered_message_token and additional_targets.
          escalationStatus = escalationStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          // level is a plain Int local, so a JSON null must be rejected even though the property
          // has a default.
          level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          actionUserDisplayName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          actionTime = longAtShiftDateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("actionTime", "action_time", reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        11 -> {
          destructionDuration = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("destructionDuration", "destruction_duration", reader)
          mask0 = mask0 and 0xFFFFF7FF.toInt()
        }
        12 -> {
          destructionTime = longAtShiftDateAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("destructionTime", "destruction_time", reader)
          mask0 = mask0 and 0xFFFFEFFF.toInt()
        }
        13 -> {
          triggeringMessageId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("triggeringMessageId", "triggering_message_token", reader)
          mask0 = mask0 and 0xFFFFDFFF.toInt()
        }
        14 -> {
          escalationGroupId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFBFFF.toInt()
        }
        15 -> {
          triggeredMessageId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFF7FFF.toInt()
        }
        16 -> {
          additionalTargets = additionalTargetsAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFEFFFF.toInt()
        }
      }
    }
    reader.endObject()
    // 0xFFFE002F has bits 0 to 3 and 5 set and bits 4 and 6 to 16 cleared, so equality means every
    // defaulted parameter (indices 4 and 6 to 16) was read; the required ones at 0 to 3 and 5
    // never touch the mask and are checked one by one.
    if (mask0 == 0xFFFE002F.toInt()) {
      // All parameters with defaults are provided, evaluate the constructor directly.
      return EscalationExecution(
        targetId = targetId ?: throw Util.missingProperty("targetId", "target_token", reader),
        targetDuration = targetDuration ?: throw Util.missingProperty("targetDuration",
            "target_duration", reader),
        alwaysEscalate = alwaysEscalate ?: throw Util.missingProperty("alwaysEscalate",
            "always_escalate", reader),
        escalationPath = escalationPath ?: throw Util.missingProperty("escalationPath",
            "escalation_path", reader),
        escalationId = escalationId as String,
        orgId = orgId ?: throw Util.missingProperty("orgId", "organization_token", reader),
        displayName = displayName as String,
        escalationStatus = escalationStatus,
        level = level,
        actionUserDisplayName = actionUserDisplayName,
        actionTime = actionTime,
        destructionDuration = destructionDuration,
        destructionTime = destructionTime,
        triggeringMessageId = triggeringMessageId as String,
        escalationGroupId = escalationGroupId,
        triggeredMessageId = triggeredMessageId,
        additionalTargets = additionalTargets
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then create the instance.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EscalationExecution> = this.constructorRef ?:
          EscalationExecution::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
          String::class.java, String::class.java, String::class.java,
          EscalationExecution.Status::class.java, Int::class.javaPrimitiveType, String::class.java,
          Long::class.javaPrimitiveType, Int::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, Collection::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The lookup signature is the seventeen property types followed by the Int mask and the
          // DefaultConstructorMarker, and it must change whenever the constructor's parameter list
          // does.
          this.constructorRef = it }
      // Required properties have no default to fall back on, so a missing one is reported by its
      // JSON key before the reflective call.
      val localTargetId = if (targetId == null) {
        throw Util.missingProperty("targetId", "target_token", reader)
      } else {
        targetId
      }
      val localTargetDuration = if (targetDuration == null) {
        throw Util.missingProperty("targetDuration", "target_duration", reader)
      } else {
        targetDuration
      }
      val localAlwaysEscalate = if (alwaysEscalate == null) {
        throw Util.missingProperty("alwaysEscalate", "always_escalate", reader)
      } else {
        alwaysEscalate
      }
      val localEscalationPath = if (escalationPath == null) {
        throw Util.missingProperty("escalationPath", "escalation_path", reader)
      } else {
        escalationPath
      }
      val localOrgId = if (orgId == null) {
        throw Util.missingProperty("orgId", "organization_token", reader)
      } else {
        orgId
      }
      // The mask goes in as the extra Int argument and the trailing null fills the marker slot;
      // for example, if id and display_name are the only defaulted keys read, mask0 is 0xFFFFFFAF,
      // so every other defaulted parameter takes the class default.
      return localConstructor.newInstance(
        localTargetId,
        localTargetDuration,
        localAlwaysEscalate,
        localEscalationPath,
        escalationId,
        localOrgId,
        displayName,
        escalationStatus,
        level,
        actionUserDisplayName,
        actionTime,
        destructionDuration,
        destructionTime,
        triggeringMessageId,
        escalationGroupId,
        triggeredMessageId,
        additionalTargets,
        mask0,
        null
      )
    }
  }

  /**
   * A null top-level value is rejected, and wrapping the adapter with nullSafe() is the way to
   * allow it; every key is written through the same delegate used for reading it.
   */
  override fun toJson(writer: JsonWriter, value_: EscalationExecution?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("target_token")
    stringAdapter.toJson(writer, value_.targetId)
    writer.name("target_duration")
    intAdapter.toJson(writer, value_.targetDuration)
    writer.name("always_escalate")
    booleanAtBooleanStringAdapter.toJson(writer, value_.alwaysEscalate)
    writer.name("escalation_path")
    escalationPathAdapter.toJson(writer, value_.escalationPath)
    writer.name("id")
    stringAdapter.toJson(writer, value_.escalationId)
    writer.name("organization_token")
    stringAdapter.toJson(writer, value_.orgId)
    writer.name("display_name")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("escalation_status")
    escalationStatusAdapter.toJson(writer, value_.escalationStatus)
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("action_user_name")
    // Nullable properties are passed to their adapters unchanged, so how a null is written depends
    // on those adapters.
    nullableStringAdapter.toJson(writer, value_.actionUserDisplayName)
    writer.name("action_time")
    longAtShiftDateAdapter.toJson(writer, value_.actionTime)
    writer.name("destruction_duration")
    intAdapter.toJson(writer, value_.destructionDuration)
    writer.name("destruction_time")
    longAtShiftDateAdapter.toJson(writer, value_.destructionTime)
    writer.name("triggering_message_token")
    stringAdapter.toJson(writer, value_.triggeringMessageId)
    writer.name("escalation_group_token")
    nullableStringAdapter.toJson(writer, value_.escalationGroupId)
    writer.name("triggered_message_token")
    nullableStringAdapter.toJson(writer, value_.triggeredMessageId)
    writer.name("additional_targets")
    additionalTargetsAdapter.toJson(writer, value_.additionalTargets)
    writer.endObject()
  }
}
