/*
 * Upgrades the schema from 57 to 58 by adding a nullable text column pe_banner to user_org;
 * existing rows read null.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ktlint:standard:class-naming")
internal class DB_AutoMigration_57_58_Impl : Migration(57, 58) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            sql = "ALTER TABLE `user_org` ADD COLUMN `pe_banner` TEXT DEFAULT NULL",
        )
    }
}
