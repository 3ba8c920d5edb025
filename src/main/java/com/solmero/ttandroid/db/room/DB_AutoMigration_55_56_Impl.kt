/*
 * Upgrades the schema from 55 to 56 by adding a non-null integer column is_flagged to roster;
 * existing rows take the default false.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ktlint:standard:class-naming")
internal class DB_AutoMigration_55_56_Impl : Migration(55, 56) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL(
            sql = "ALTER TABLE `roster` ADD COLUMN `is_flagged` INTEGER NOT NULL DEFAULT false",
        )
    }
}
