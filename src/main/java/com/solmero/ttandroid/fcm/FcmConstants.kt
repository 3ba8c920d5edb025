/*
 * Holds the string keys and values used to read FCM push payloads: field names such as "msg_type"
 * or "sender_id", and the values those fields can take. FcmUtil maps three of the message-type
 * values to roster entry types.
 */
package com.solmero.ttandroid.fcm

// Constants for FCM
object FcmConstants {
    const val CLIENT_ID = "client_id"
    const val ALERT = "alert"
    const val SOUND = "sound"
    const val ACTION_BUTTONS = "action_buttons"
    const val PRIORITY = "priority"
    const val ORG = "org"
    const val MSG_PENDING = "msg_pending"
    /**
     * This default is the string "-1" rather than a number, like every other value held here.
     */
    const val DEFAULT_MESSAGE_PENDING = "-1"
    const val TYPE = "type"
    const val SENDER_ID = "sender_id"
    const val GROUP_ID = "group_id"
    const val TEAM_ID = "team_id"
    const val MSG_TYPE = "msg_type"
    const val MSG_TYPE_REGULAR = "regular"
    const val MSG_TYPE_NOTIFICATION = "notification"
    const val MSG_TYPE_DIST_LIST = "distribution_list"
    const val MSG_TYPE_GROUP = "group"
    const val MSG_TYPE_REPEAT = "repeat"
    const val MSG_TYPE_AVAILABILITY = "availability"
    const val SUB_TYPE = "sub_type"
    const val IS_MENTION = "is_mention"
    const val ROLE = "role"
    const val NEW_MEMBER = "new_member"
    /**
     * Despite its place among the message types, this is a value for the SUB_TYPE field.
     */
    const val SUB_TYPE_ALERTS = "alerts"
    const val MSG_TYPE_TEAM_REQUEST_UPDATE = "team_request_update"
    const val MSG_TYPE_ESCALATION_GROUP_CREATED = "escalation_group_create"
    const val MSG_TYPE_ESCALATION_GROUP_UPDATED = "escalation_group_update"
    const val MSG_TYPE_VWR = "vwr"
    const val MSG_TYPE_BADGE = "badge"

    const val ROSTER_ENTRY = "roster_entry"
    const val INCOMING_PROXY_CALL = "incoming_proxy_call"
}
