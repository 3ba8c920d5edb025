/*
 * Moves the schema from version 49 to 50 by adding emoji_reactions to user_org. Since it is NOT
 * NULL with DEFAULT 0, every existing row reads 0.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@SuppressWarnings(value = ["unchecked", "ClassName", "REDUNDANT_PROJECTION"])
public class DB_AutoMigration_49_50_Impl : Migration(49, 50) {
    public override fun migrate(connection: SQLiteConnection): Unit {
        connection.execSQL("ALTER TABLE `user_org` ADD COLUMN `emoji_reactions` INTEGER NOT NULL DEFAULT 0")
    }
}
