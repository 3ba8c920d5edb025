/*
 * Decides whether a message notification should be suppressed for a roster entry. A priority
 * message always shows. Otherwise the rule depends on featureService: "vwr" groups check the
 * notifiable-staff list, mute and the global switch; "patient_messaging" checks the org's patient
 * do-not-disturb setting and then mute; any other entry is skipped when notifications are off or
 * the entry is muted. The defaults for userId and isNotificationOn read current state, and
 * @JvmOverloads lets Java callers omit them.
 */
package com.solmero.notification

import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.org.OrganizationNetworkSettings
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object IsNotifiableUtil {

    // True when the user is left out of the group's notifiable staff, or the group is muted.
    private fun isUserNotifiable(group: Group, userId: String): Boolean {
        // A null staff list means no restriction, so only mute decides.
        val notifiableList = group.vwrGroupMetadata?.notifiableStaff
        return (notifiableList != null && !notifiableList.contains(userId)) || group.isMuted()
    }

    @JvmStatic
    @JvmOverloads
    fun skipNotificationForEntry(
        isPriority: Boolean,
        rosterEntry: RosterEntry,
        userId: String? = TT.getInstance().accountManager.userId,
        isNotificationOn: Boolean = TTNotificationUtil.isNotificationOn()
    ): Boolean {
        if (isPriority) {
            // We want to force show the notification if the message is a priority one
            return false
        }

        return when (rosterEntry.featureService) {
            "vwr" -> {
                when {
                    // With no user id, or an entry that is not a Group, a "vwr" entry is never
                    // skipped, whether muted or not.
                    userId.isNullOrEmpty() || rosterEntry !is Group -> {
                        false
                    }
                    else -> {
                        val isUserNotifiable = isUserNotifiable(rosterEntry, userId)
                        isUserNotifiable || !isNotificationOn
                    }
                }
            }
            "patient_messaging" -> {
                // An unknown org yields null, so the result falls back to the entry's mute state.
                val patientDNDEnabled = TT.getInstance().organizationManager.organizations[rosterEntry.orgId]
                    ?.let { it.networkSettings.get(OrganizationNetworkSettings.Type.Patient_Dnd) as Boolean }
                when {
                    patientDNDEnabled == true -> {
                        true
                    }
                    else -> rosterEntry.isMuted()
                }
            }
            else -> {
                when {
                    !isNotificationOn -> {
                        true
                    }
                    else -> rosterEntry.isMuted()
                }
            }
        }
    }
}
