package com.solmero.notification

/**
 * Fixed numeric notification IDs. A notification posted again with the same ID replaces the
 * earlier one.
 */
object NotificationId {
    const val MESSAGES = 12245589

    const val ALERT = 663207
    const val PRIORITY = 64087
    const val MENTION = 16715949
    const val VWR = 262254561
    const val MISSED_CALL = -904802799
    const val VOICE_MAIL = 57616
    /**
     * This value is beyond the Int range, so it is a Long constant.
     */
    const val WAKE_WORD = 47252949521L
    const val HIBERNATE = 11325013

    const val ERROR = 0xDEAD // 57005
    const val ROLE_ALERT = 13242861

    // Clinical notifications
    const val CLINICAL_ALERT = -1059147520
    const val TEAM_REQUEST = -900216303
    const val ESCALATIONS = -439740179
    const val PATIENT_CARE = -1395763731

    // Calling notifications
    const val ONGOING_CALL = -1059147518

    const val PBX_PROFILE_CHANGE = 168889485

    // TT Service
    const val TT_SERVICE = 3735932433
}
