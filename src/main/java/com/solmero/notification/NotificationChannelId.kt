package com.solmero.notification

/**
 * Notification channel ID strings, used when building notifications such as the running-tasks one.
 */
object NotificationChannelId {
    /**
     * This is a format pattern, not a fixed ID. For example, formatting it with 7 gives
     * "clinical_alerts_007".
     */
    const val CLINICAL_ALERTS = "clinical_alerts_%03d"
    const val PRIORITY_MESSAGES = "priority"
    const val ONGOING_CALL = "incoming_calls"
    const val OTHER = "other"
    const val MISSED_CALLS = "missed_calls"
    const val VOICE_MAIL = "voice_mail"
    const val RUNNING_TASKS = "running_tasks"
}
