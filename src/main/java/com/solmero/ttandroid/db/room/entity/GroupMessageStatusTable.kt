/*
 * Names the group_message_status table and its columns as const values; the entity's annotations
 * take the table, message id and user id names from here.
 */
package com.solmero.ttandroid.db.room.entity

object GroupMessageStatusTable {
    const val TABLE_NAME = "group_message_status"
    const val COL_MESSAGE_ID = "status_message_id"
    const val COL_USER_ID = "status_user_id"
    const val COL_ROSTER_ID = "status_roster_id"
    const val COL_ROSTER_ORG_ID = "status_roster_org_id"
    const val COL_TIMESTAMP = "status_timestamp"
    const val COL_STATUS = "status_status"
}
