/*
 * Reads and writes flags kept in a RosterEntry's metadata JSON, derives patient and participant
 * data, and classifies entries by their concrete type. Each fetched-flag getter reads the key that
 * its setter writes. Getters treat absent metadata or an absent key as false or null instead of
 * failing.
 */
package com.solmero.ttandroid

import com.solmero.ttandroid.patient.PatientInfo
import com.solmero.ttandroid.reactions.CounterPartyType
import org.json.JSONObject

object RosterEntryExtensions {
    /**
     * Return true if TC fully fetched this roster entry as a User
     */
    val RosterEntry.isFullyFetchedUser: Boolean get() =
        ttMetadata?.optBoolean("TC:conversation_history_fetched") == true

    /**
     * Creates the metadata object when it is absent. JSONObject.put returns the same object, so
     * existing keys are kept and only this flag is replaced.
     */
    fun RosterEntry.setFullyFetchedUser(value: Boolean) {
        ttMetadata =
            (ttMetadata ?: JSONObject())
                .put("TC:conversation_history_fetched", value)
    }

    /**
     * Return true if TC fully fetched this roster entry as a role Group
     */
    val RosterEntry.isFullyFetchedRole: Boolean get() =
        ttMetadata?.optBoolean("TC:conversation_as_role_history_fetched") == true

    /**
     * This uses the same pattern as the user flag but a separate key, so both flags can be set
     * independently on one entry.
     */
    fun RosterEntry.setFullyFetchedRole(value: Boolean) {
        ttMetadata =
            (ttMetadata ?: JSONObject())
                .put("TC:conversation_as_role_history_fetched", value)
    }

    /**
     * Extracts a patient info object if this roster entry is a patient user
     */
    val RosterEntry.patientInfo: PatientInfo?
        get() =
            if (featureService == "patient_care") {
                // Requires the nested path metadata.patient. If either level is missing or is not
                // an object, the result is null.
                ttMetadata?.optJSONObject("metadata")?.optJSONObject("patient")?.let {
                    PatientInfo(it)
                }
            } else {
                null
            }

    /**
     * Extracts my proxy ids (or role ids really - in case of role I'm a member of)
     * for given my user id (which I'm sending messages as).
     */
    fun RosterEntry.myParticipantIds(myUserId: String): Set<String> {
        // For a group whose proxy map has an entry for myUserId, those ids are returned. For
        // example, the map {u1: {r1, r2}} with u1 gives {r1, r2}.
        if (this is Group) {
            val myProxies = userToProxyMap[myUserId]
            if (myProxies != null) {
                return myProxies
            }
        }
        // Non-groups, and groups with no mapping for the user, fall back to a set holding only the
        // user's own id.
        return setOf(myUserId)
    }

    /**
     * Returns null for any entry that is neither a User nor a Group.
     */
    fun RosterEntry.getCounterPartyType(): CounterPartyType? {
        if (this is User) {
            return CounterPartyType.P2P
        } else if (this is Group) {
            return CounterPartyType.Group
        } else {
            return null
        }
    }
}
