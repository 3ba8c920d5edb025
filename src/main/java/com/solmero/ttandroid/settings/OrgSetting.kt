/*
 * Names the organisation-level settings as enum keys, one constant per setting.
 */
package com.solmero.ttandroid.settings

/**
 * Declaration order fixes each constant's ordinal and its place in EnumSet iteration, so inserting
 * or reordering entries shifts both.
 */
enum class OrgSetting {
    TITLE,
    DEPARTMENT,
    WELCOME_EMAIL_SENT,
    MESSAGE_PREVIEW,
    DELIVERY_ESCALATION,
    FAST_DEPLOY,
    REPEAT_PUSH,
    AUTOLOGOUT_TIME,
    PIN_LOCK,
    FORWARD,
    COPY,
    TTL,
    DOR,
    DND_AUTO_FORWARD_RECEIVER,
    DND_AUTO_FORWARD_SETTERS,
    PRIORITY_MESSAGING,
    CLICK_TO_CALL,
    VOIP,
    VIDEO_CALL,
    GROUP_AUDIO_CALL,
    GROUP_VIDEO_CALL,
    EULA,
    PATIENT_NETWORK,
    TEAMS,
    PF_VOIP,
    PF_VIDEO_CALL,
    PF_GROUP_AUDIO_CALL,
    PF_GROUP_VIDEO_CALL,
    PF_QUICK_ADD,
    PF_QUICK_CALL,
    PF_QUICK_VIDEO,
    PF_SCHEDULE_MESSAGES,
    PF_BROADCAST,
    PBX_INTEGRATION,
    PF_VIRTUAL_WAITING_ROOM
}
