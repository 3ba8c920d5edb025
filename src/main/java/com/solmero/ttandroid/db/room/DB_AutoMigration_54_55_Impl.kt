/*
 * Upgrades the schema from 54 to 55 by adding a non-null text column unavailable_roles to
 * user_org; existing rows read 'off'.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ktlint:standard:class-naming")
internal class DB_AutoMigration_54_55_Impl : Migration(54, 55) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            sql = "ALTER TABLE `user_org` ADD COLUMN `unavailable_roles` TEXT NOT NULL DEFAULT 'off'",
        )
    }
}
