/*
 * Names the user_group table and its two columns for GroupUser's annotations.
 */
package com.solmero.ttandroid.db.room.entity

object GroupUserTable {
    const val TABLE_NAME = "user_group"
    const val COL_GROUP_ID = "group_id"
    const val COL_USER_ID = "group_user_id"
}
