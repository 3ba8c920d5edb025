/*
 * Upgrades the schema from 58 to 59 by adding three nullable text columns to user_org, one ALTER
 * TABLE per column because SQLite adds a single column per statement; existing rows read null in
 * each.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ktlint:standard:class-naming")
internal class DB_AutoMigration_58_59_Impl : Migration(58, 59) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            sql = "ALTER TABLE `user_org` ADD COLUMN `stand_in_base_url` TEXT DEFAULT NULL",
        )
        connection.execSQL(
            sql = "ALTER TABLE `user_org` ADD COLUMN `stand_in_local_org_token` TEXT DEFAULT NULL",
        )
        connection.execSQL(
            sql = "ALTER TABLE `user_org` ADD COLUMN `stand_in_wifi_ssids` TEXT DEFAULT NULL",
        )
    }
}
