/*
 * Moves the schema from version 48 to 49 by adding a nullable error_type text column to message,
 * so existing rows read NULL there.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@SuppressWarnings(value = ["unchecked", "ClassName", "REDUNDANT_PROJECTION"])
public class DB_AutoMigration_48_49_Impl : Migration(48, 49) {
    public override fun migrate(connection: SQLiteConnection): Unit {
        connection.execSQL("ALTER TABLE `message` ADD COLUMN `error_type` TEXT DEFAULT NULL")
    }
}
