/*
 * Migrates from schema 52 to 53 by adding a non-null integer column persona_management to
 * user_org, which is 0 on existing rows.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class DB_AutoMigration_52_53_Impl : Migration(52, 53) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("ALTER TABLE `user_org` ADD COLUMN `persona_management` INTEGER NOT NULL DEFAULT 0")
    }
}
