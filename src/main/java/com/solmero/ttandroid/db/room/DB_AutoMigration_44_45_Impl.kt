/*
 * Upgrades the schema from version 44 to 45 by adding a non-null created_at integer to reactions,
 * with existing rows set to 0.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

public class DB_AutoMigration_44_45_Impl : Migration {
  public constructor() : super(44, 45)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `reactions` ADD COLUMN `created_at` INTEGER NOT NULL DEFAULT 0")
  }
}
