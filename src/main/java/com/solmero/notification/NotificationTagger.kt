/*
 * Builds notification group keys, summary tags and roster-entry tags for one user by appending
 * that user's id to fixed prefixes, so each account's notifications can be grouped and matched
 * apart from the others'. The companion helpers work without an instance: one checks whether a tag
 * ends in a given user id, and the other joins id, organization and user id. The instance
 * overloads take the first two values from a roster entry, an intent or a message and supply their
 * own user id.
 */
package com.solmero.notification

import android.content.Intent
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry

/** Helper class for operating on summary / public notification specific strings */
class NotificationTagger(private val userId: String) {

	/**
	 * Every key is computed once, when the tagger is created, from the userId it was given.
	 */
	val group = GroupKey()

	inner class GroupKey {
		private val messageGroupKey = "message_group_key$userId"
		private val priorityGroupKey = "priority_group_key$userId"
		private val mentionGroupKey = "mention_group_key$userId"
		private val missedCallGroupKey = "missed_call_group_key$userId"
		private val clinicalAlertsGroupKey = "clinical_alerts_group$userId"
		private val patientCareGroupKey = "group_patient_care$userId"
		private val escalationsGroupKey = "group_escalations$userId"
		private val teamRequestsGroupKey = "team_requests$userId"
		private val voiceMailGroupKey = "group_voice_mail$userId"
		private val vwrGroupKey = "group_vwr$userId"

		val MESSAGE = messageGroupKey
		val PRIORITY = priorityGroupKey
		val MENTION = mentionGroupKey
		val MISSED_CALL = missedCallGroupKey
		val CLINICAL_ALERTS = clinicalAlertsGroupKey
		val PATIENT_CARE = patientCareGroupKey
		val ESCALATIONS = escalationsGroupKey
		val TEAM_REQUESTS = teamRequestsGroupKey
		val VOICE_MAIL = voiceMailGroupKey
		val VWR = vwrGroupKey
	}

	val hibernate = "hibernate:$userId"
	val pbx = "pbx$userId"

	val summaryPriority = "priority_summary:$userId"
	val summaryMention = "mention_summary:$userId"
	val summaryVwrFcm = "virtual_waiting_room_fcm:$userId"
	private val summaryMissedCallTag = "missed_call_summary$userId"
	val summaryMissedCall = summaryMissedCallTag
	val summaryMessage = "message_summary:$userId"
	val summaryPatientCare = "summary_patient_care:$userId"
	private val clinicalAlertFcmTag = "clinical_alert_fcm$userId"
	val summaryClinicalAlertFcm = clinicalAlertFcmTag
	val roleOpt = "role_opt:$userId"

	companion object {
		fun isSummaryForLogin(tag: String?, userId: String): Boolean {
			return tag != null && tag.endsWith(userId)
		}

		/**
		 * Plain concatenation with no separator, so id "a", org "o" and user "u" give "aou".
		 */
		fun rosterEntry(id: String, orgId: String, userId: String) =
			"$id$orgId$userId"
	}

	fun rosterEntry(rosterEntry: RosterEntry) =
		rosterEntry(id = rosterEntry.id, orgId = rosterEntry.orgId, userId = userId)

	/**
	 * Throws NullPointerException if the intent lacks either the sender_id or the org extra.
	 */
	fun rosterEntry(intent: Intent) =
		rosterEntry(
			id = intent.getStringExtra("sender_id")!!,
			orgId = intent.getStringExtra("org")!!,
			userId = userId,
		)

	fun rosterEntryForMessage(message: Message) =
		rosterEntry(
			id = message.rosterId,
			orgId = message.rosterOrganizationId,
			userId = userId,
		)
}
