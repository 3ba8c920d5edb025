/*
 * Names tracked notification entries, typed so the saver's overloads accept only matching keys.
 */
package com.solmero.sdk_common.data

/**
 * Preference keys for tracked notification state, stored per user by [TrackedNotificationSaver].
 */
sealed class TrackedNotificationKey(internal val keyname: String) {
    abstract class StringKey(keyname: String): TrackedNotificationKey(keyname)
    abstract class StringSetKey(keyname: String): TrackedNotificationKey(keyname)


    object MENTIONS: StringKey("tracked_mention_notifications")
    object MISSED_CALL: StringKey("missed_call_info")
    object VWR: StringKey("tracked_vwr_notifications_key")
    object PRIORITY: StringKey("tracked_priority_notifications_key")
    object CONVERSATION: StringKey("tracked_conversation_notifications_key")
    object CLINICAL_ALERT: StringKey("tracked_clinical_alert_notifications_key")
    /**
     * Only patient-care and escalation state is stored as a string set. The other keys hold single
     * strings.
     */
    object PATIENT_CARE: StringSetKey("tracked_patient_care_notifications_key")
    object ESCALATION: StringSetKey("tracked_escalation_notifications_key")
}
