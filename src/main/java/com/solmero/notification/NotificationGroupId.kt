package com.solmero.notification

/**
 * Group key strings for notifications, each starting with a four-digit number.
 */
object NotificationGroupId {
    const val CLINICAL_ALERTS = "5000_clinical_alerts_group"
    const val MESSAGES = "0050_messages_group"
    const val CALLING = "0500_calling_group"
}
