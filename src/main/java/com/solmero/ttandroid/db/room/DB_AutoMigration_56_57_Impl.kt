/*
 * Upgrades the schema from 56 to 57 by adding a non-null integer column is_pinned to roster;
 * existing rows take the default false.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ktlint:standard:class-naming")
internal class DB_AutoMigration_56_57_Impl : Migration(56, 57) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            sql = "ALTER TABLE `roster` ADD COLUMN `is_pinned` INTEGER NOT NULL DEFAULT false",
        )
    }
}
