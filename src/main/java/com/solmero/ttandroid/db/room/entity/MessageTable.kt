/*
 * Keeps the message table and column names as compile-time constants so Room annotation arguments
 * can use them. The string values are the stored schema, so editing one makes it no longer match
 * existing databases.
 */
package com.solmero.ttandroid.db.room.entity

object MessageTable {
    const val TABLE_NAME = "message"

    const val COL_MESSAGE_ID = "message_id"
    const val COL_STATUS = "status"
    const val COL_BODY = "body"
    const val COL_SORT_NUMBER = "sort_number"
    const val COL_SENDER_ID = "sender_id"
    const val COL_SENDER_ORG_ID = "sender_org_id"
    const val COL_RECIPIENT_ID = "recipient_id"
    const val COL_RECIPIENT_ORG_ID = "recipient_org_id"
    const val COL_IS_GROUP = "is_group"
    /**
     * Stored names can differ from the constant names: public_group, dor and forwarded drop the
     * is_ prefix. Use these constants rather than names built from the property names.
     */
    const val COL_IS_PUBLIC_GROUP = "public_group"
    const val COL_CREATED_TIME = "created_time"
    const val COL_TTL = "ttl"
    const val COL_IS_DOR = "dor"
    const val COL_EXPIRES_AT = "expires_at"
    const val COL_IS_FORWARDED = "forwarded"
    const val COL_ORIGINAL_SENDER_ID = "original_sender"
    const val COL_ORIGINAL_SENDER_DISPLAY_NAME = "original_sender_display_name"
    const val COL_ORIGINAL_TIMESTAMP = "original_timestamp"
    const val COL_MSG_METADATA = "msg_metadata"
    const val COL_PRIORITY = "priority"
    const val COL_MESSAGE_TYPE = "message_type"
    const val COL_ROSTER_ID = "msg_roster_id"
    const val COL_ROSTER_ORG_ID = "msg_roster_org_id"
    const val COL_ERROR_TYPE = "error_type"
}
