/*
 * Models a running escalation as the server reports it, adding status, level, timing and message
 * links to the fields of an escalation policy. Moshi builds instances through a generated adapter.
 * fromJson feeds an org.json object through that adapter. generateMessageEscalationMetadata works
 * the other way, turning a serialized policy into the key names and string forms this class's
 * constructor reads.
 */
package com.solmero.ttandroid.message.escalation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.models.adapter.BooleanStringAdapter
import com.solmero.ttandroid.http.models.adapter.JsonAdapterExtensions
import com.solmero.ttandroid.http.models.adapter.ShiftDateAdapter
import org.json.JSONObject

/**
 * targetId, targetDuration, alwaysEscalate and escalationPath are plain constructor parameters
 * that are passed on to EscalationPolicy rather than declared as properties here.
 */
@JsonClass(generateAdapter = true)
class EscalationExecution (
		@Json(name = "target_token") targetId: String,
		targetDuration: Int,
		@BooleanStringAdapter.BooleanString alwaysEscalate: Boolean,
		escalationPath: List<PathStep>,

		@Json(name = "id") val escalationId: String = "",
		@Json(name = "organization_token") val orgId: String,
		@Json(name = "display_name") val displayName: String = "",
		@Json(name = "escalation_status") val escalationStatus: Status? = null,
		@Json(name = "level") val level: Int = 0,
		@Json(name = "action_user_name") val actionUserDisplayName: String? = null,
		@Json(name= "action_time") @ShiftDateAdapter.ShiftDate val actionTime: Long = 0,
		@Json(name = "destruction_duration") val destructionDuration: Int = 1,
		@Json(name = "destruction_time") @ShiftDateAdapter.ShiftDate val destructionTime: Long = 0,

		@Json(name = "triggering_message_token") val triggeringMessageId: String = "",

		@Json(name = "escalation_group_token") val escalationGroupId: String? = null,

		@Json(name = "triggered_message_token") val triggeredMessageId: String? = null,

		@Json(name = "additional_targets") val additionalTargets: Collection<TargetLevel>? = null)
	: EscalationPolicy(targetId, targetDuration, alwaysEscalate, escalationPath) {

	@JsonClass(generateAdapter = true)
	class TargetLevel(@Json(name = "level") val level: Int,
					  @Json(name = "target") val target: PathStep.Target)

	enum class Status
	{
		// Backticks allow the name init, and with no @Json names the constant names are the JSON
		// values.
		`init`,
		in_progress,
		confirmed,
		cancelled,
		no_response
	}

	/**
	 * Only init and in_progress count as active, so a null status gives false.
	 */
	fun isActive() = Status.init == escalationStatus || Status.in_progress == escalationStatus

	companion object {
		@JvmOverloads
		@JvmStatic
		@Throws(org.json.JSONException::class)
		fun fromJson(jsonObject: JSONObject, moshi: Moshi = TT.getInstance().httpManager.moshi): EscalationExecution {
			val adapter = moshi.adapter(EscalationExecution::class.java)
			// The !! turns a null adapter result into a NullPointerException.
			return with(JsonAdapterExtensions) { adapter.fromJsonObject(jsonObject)!! }
		}

		/**
		 * In org.json, getString and getBoolean throw JSONException if the toJson output lacks
		 * "target" or "always_escalate".
		 */
		fun generateMessageEscalationMetadata(policy: EscalationPolicy, orgId: String): JSONObject {
			return EscalationPolicy.toJson(policy).apply {
				put("target_token", getString("target"))
				// always_escalate is rewritten as "true" or "false", the string form read by the
				// BooleanString-annotated parameter.
				put("always_escalate", getBoolean("always_escalate").toString())
				put("organization_token", orgId)
			}
		}

		const val ESCALATION = "escalation"
	}
}
