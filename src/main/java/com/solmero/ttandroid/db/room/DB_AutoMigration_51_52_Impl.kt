/*
 * Migrates the schema from version 51 to 52 by rebuilding the message table: it creates a
 * replacement table with the new column definitions, copies every row into it, drops the old table
 * and renames the copy into its place. It then recreates the indexes and runs the spec's
 * post-migrate hook. The steps must run in this order, because the rename needs the old name free
 * and the indexes need the final table.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class DB_AutoMigration_51_52_Impl : Migration(51, 52) {
    /**
     * Supplies onPostMigrate, which runs once the rebuilt table and its indexes are in place.
     */
    private val callback: AutoMigrationSpec = RoomMigrations.AutoMigration_51_52()

    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_message` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_id` TEXT NOT NULL, `status` TEXT NOT NULL, `body` TEXT NOT NULL, `sort_number` INTEGER NOT NULL, `sender_id` TEXT, `sender_org_id` TEXT, `recipient_id` TEXT, `recipient_org_id` TEXT, `is_group` INTEGER NOT NULL, `public_group` INTEGER NOT NULL, `created_time` INTEGER NOT NULL, `ttl` INTEGER, `dor` INTEGER NOT NULL, `expires_at` INTEGER, `forwarded` INTEGER NOT NULL, `original_sender` TEXT, `original_sender_display_name` TEXT, `original_timestamp` INTEGER, `msg_metadata` TEXT, `priority` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, `msg_roster_id` TEXT NOT NULL, `msg_roster_org_id` TEXT NOT NULL, `error_type` TEXT)")
        // Both column lists name the same columns in the same order, so each value lands in its
        // matching column and existing _id values are kept. If an old row holds null in a column
        // that is now NOT NULL, this insert fails and the migration aborts.
        connection.execSQL("INSERT INTO `_new_message` (`_id`,`message_id`,`status`,`body`,`sort_number`,`sender_id`,`sender_org_id`,`recipient_id`,`recipient_org_id`,`is_group`,`public_group`,`created_time`,`ttl`,`dor`,`expires_at`,`forwarded`,`original_sender`,`original_sender_display_name`,`original_timestamp`,`msg_metadata`,`priority`,`message_type`,`msg_roster_id`,`msg_roster_org_id`,`error_type`) SELECT `_id`,`message_id`,`status`,`body`,`sort_number`,`sender_id`,`sender_org_id`,`recipient_id`,`recipient_org_id`,`is_group`,`public_group`,`created_time`,`ttl`,`dor`,`expires_at`,`forwarded`,`original_sender`,`original_sender_display_name`,`original_timestamp`,`msg_metadata`,`priority`,`message_type`,`msg_roster_id`,`msg_roster_org_id`,`error_type` FROM `message`")
        connection.execSQL("DROP TABLE `message`")
        connection.execSQL("ALTER TABLE `_new_message` RENAME TO `message`")
        // Dropping the old table also dropped its indexes, so they are recreated here on the
        // renamed table.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_message_id` ON `message` (`message_id`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `mr1` ON `message` (`msg_roster_id`, `msg_roster_org_id`)")
        callback.onPostMigrate(connection)
    }
}
