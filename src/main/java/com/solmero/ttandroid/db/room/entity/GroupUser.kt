/*
 * Defines the Room table user_group, where each row records one user's membership in one group,
 * and the unique (group_id, group_user_id) index stops a duplicate membership.
 */
package com.solmero.ttandroid.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Entity representing users in a group.
 *
 * @param id auto generated id
 * @param groupId id of the group
 * @param userId id of the user
 */
@Entity(
    tableName = GroupUserTable.TABLE_NAME,
    indices = [Index(value = [GroupUserTable.COL_GROUP_ID, GroupUserTable.COL_USER_ID], unique = true)]
)
/**
 * A null id lets Room generate the key on insert.
 */
data class GroupUser(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,
    @ColumnInfo(name = GroupUserTable.COL_GROUP_ID)
    val groupId: String,
    @ColumnInfo(name = GroupUserTable.COL_USER_ID)
    val userId: String
)
