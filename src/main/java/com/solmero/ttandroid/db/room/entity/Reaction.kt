/*
 * Room entity that records one emoji reaction by a user on a message, together with roster and
 * organization ids and a creation time.
 */
package com.solmero.ttandroid.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on message, emoji and user lets each user add a given emoji to a message only
 * once. Different emojis from the same user are separate rows.
 */
@Entity(
    tableName = "reactions",
    indices = [Index(value = ["message_id", "emoji", "user_id"], unique = true)]
)
data class Reaction(
    @PrimaryKey(autoGenerate = true)
    val id: Long? = null,

    @ColumnInfo(name = "roster_id")
    val rosterId: String,

    @ColumnInfo(name = "org_id")
    val orgId: String,

    @ColumnInfo(name = "message_id")
    val messageId: String,

    @ColumnInfo(name = "user_id")
    val userId: String,

    @ColumnInfo(name = "emoji")
    val emoji: String,

    @ColumnInfo(name = "created_at")
    val createdAt: Long
)
