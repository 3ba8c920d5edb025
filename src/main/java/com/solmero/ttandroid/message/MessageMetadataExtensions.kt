/*
 * Pulls typed metadata out of a message's metadata JSON. Most kinds sit in a "data" array, or
 * "original_data" when a caller asks for the original (forwarded) content, of namespace/payload
 * entries whose payload is itself a JSON string; findPayload locates it by namespace. Escalation
 * and team request are instead plain objects at the top level. Every parser catches any exception,
 * logs it and returns null or an empty list, so malformed metadata never reaches callers as an
 * exception.
 */
package com.solmero.ttandroid.message

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.message.escalation.EscalationExecution
import com.solmero.ttandroid.message.team.TeamRequest
import com.solmero.ttandroid.roles.RoleTag
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

object MessageMetadataExtensions {

    /**
     * Returns the payload of the first entry whose namespace matches; a null JSON or missing array
     * gives null. An entry that is not an object or lacks namespace or payload makes this throw.
     */
    private fun findPayload(messageMetadataJson: JSONObject?, searchOriginalData: Boolean, namespace: String): String? {
        val payloadsKey = if (searchOriginalData) "original_data" else "data"
        messageMetadataJson?.optJSONArray(payloadsKey)?.let { payloads ->
            for (i in 0 until payloads.length()) {
                with(payloads.getJSONObject(i)) {
                    if (namespace == getString("namespace")) return getString("payload")
                }
            }
        }
        return null
    }

    /**
     * True even for an empty payload string, which the parsers below treat as absent; unlike them,
     * this does not catch exceptions from findPayload.
     */
    fun Message.hasMetadata(searchOriginalData: Boolean, namespace: String): Boolean =
        findPayload(messageMetadataJson, searchOriginalData, namespace) != null

    fun parseClinicalAlertMetadata(messageMetadataJson: JSONObject?): ClinicalAlertMetadata? {
        try {
            // An empty payload counts as no metadata, while text that is not a JSON object throws
            // and is logged.
            findPayload(messageMetadataJson, false, "solmero:message:alert")?.let { payload ->
                if (payload.isNotEmpty()) return ClinicalAlertMetadata(JSONObject(payload))
            }
        } catch (e: Exception) {
            Timber.e(e, "parseClinicalAlertMetadata EXCEPTION")
        }
        return null
    }

    fun parseEscalationExecution(messageMetadataJson: JSONObject?): EscalationExecution? {
        try {
            messageMetadataJson?.optJSONObject("escalation")?.let {
                // Only presence is checked here, so an empty escalation object still goes to
                // EscalationExecution.fromJson.
                return EscalationExecution.fromJson(it)
            }
        } catch (e: Exception) {
            Timber.e(e, "parseEscalationExecution EXCEPTION")
        }
        return null
    }

    fun parseMentionMetadata(messageMetadataJson: JSONObject?, isForwarded: Boolean): List<MentionMetadata> {
        try {
            // isForwarded picks original_data over data, so a forwarded message yields the
            // mentions stored with its original content.
            findPayload(messageMetadataJson, isForwarded, "solmero:message:mentions")?.let { payload ->
                if (payload.isNotEmpty()) {
                    val array = JSONArray(payload)
                    val objects = ArrayList<JSONObject>()
                    for (i in 0 until array.length()) {
                        // A non-object element throws ClassCastException, and the catch then
                        // discards the whole list rather than keeping the valid mentions.
                        objects.add(array.get(i) as JSONObject)
                    }
                    return objects.map { MentionMetadata(it) }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "parseMentionMetadata EXCEPTION")
        }
        // Absence, an empty payload and a parse failure all give an empty list, never null.
        return emptyList()
    }

    fun parsePatientCareMetadata(messageMetadataJson: JSONObject?): PatientCareMetadata? {
        try {
            findPayload(messageMetadataJson, false, "solmero:message:patient_care")?.let { payload ->
                if (payload.isNotEmpty()) return PatientCareMetadata(JSONObject(payload))
            }
        } catch (e: Exception) {
            Timber.e(e, "parsePatientCareMetadata EXCEPTION")
        }
        return null
    }

    fun parsePatientNetworkMessageMetadata(messageMetadataJson: JSONObject?, searchOriginalData: Boolean): PatientNetworkMessageMetadata? {
        try {
            // searchOriginalData chooses between original_data and data, as in
            // parseMentionMetadata.
            findPayload(messageMetadataJson, searchOriginalData, "solmero:message:patient_messaging")?.let { payload ->
                if (payload.isNotEmpty()) return PatientNetworkMessageMetadata(JSONObject(payload))
            }
        } catch (e: Exception) {
            Timber.e(e, "parsePatientNetworkMessageMetadata EXCEPTION")
        }
        return null
    }

    fun parseRoleMessageMetadata(messageMetadataJson: JSONObject?, searchOriginalData: Boolean): RoleMessageMetadata? {
        try {
            findPayload(messageMetadataJson, searchOriginalData, "solmero:message:role:sender")?.let { payload ->
                if (payload.isNotEmpty()) return JSONObject(payload).let { RoleMessageMetadata(it.optString("token"), it.optString("display_name"), RoleTag(it)) }
            }
        } catch (e: Exception) {
            Timber.e(e, "parseRoleMessageMetadata EXCEPTION")
        }
        return null
    }

    fun parseTeamRequest(messageMetadataJson: JSONObject?): TeamRequest? {
        try {
            messageMetadataJson?.optJSONObject("team_request")?.let {
                // An empty team_request object counts as absent, so {} returns null without
                // constructing a TeamRequest.
                if (it.length() != 0) return TeamRequest(it)
            }
        } catch (e: Exception) {
            Timber.e(e, "parseTeamRequest EXCEPTION")
        }
        return null
    }

    fun parseVirtualWaitingRoomMetadata(messageMetadataJson: JSONObject?): VwrMessageMetadata? {
        try {
            // Always reads the current data array, never original_data.
            findPayload(messageMetadataJson, false, "solmero:message:vwr:call")?.let { payload ->
                if (payload.isNotEmpty()) return VwrMessageMetadata(JSONObject(payload))
            }
        } catch (e: Exception) {
            Timber.e(e, "parseVirtualWaitingRoomMetadata EXCEPTION")
        }
        return null
    }
}
