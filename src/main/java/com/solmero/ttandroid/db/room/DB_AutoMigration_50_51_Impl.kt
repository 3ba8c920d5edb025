/*
 * Moves the schema from version 50 to 51 by adding preserve_group_conversation to user_org.
 * Because the column is NOT NULL DEFAULT 0, existing rows start at 0 without a table rebuild.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@SuppressWarnings(value = ["unchecked", "ClassName", "REDUNDANT_PROJECTION"])
public class DB_AutoMigration_50_51_Impl : Migration(50, 51) {
    public override fun migrate(connection: SQLiteConnection): Unit {
        connection.execSQL("ALTER TABLE `user_org` ADD COLUMN `preserve_group_conversation` INTEGER NOT NULL DEFAULT 0")
    }
}
