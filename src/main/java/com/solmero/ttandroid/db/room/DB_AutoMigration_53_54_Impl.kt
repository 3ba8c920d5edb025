/*
 * Migrates from schema 53 to 54 by adding a non-null integer column disable_display_name_editing
 * to user_org, which is 0 on existing rows.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class DB_AutoMigration_53_54_Impl : Migration(53, 54) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `user_org` ADD COLUMN `disable_display_name_editing` INTEGER NOT NULL DEFAULT 0")
    }
}
