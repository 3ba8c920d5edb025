/*
 * Upgrades the schema from version 45 to 46 by adding a non-null mentions integer to user_org,
 * with existing rows set to 0.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

public class DB_AutoMigration_45_46_Impl : Migration {
  public constructor() : super(45, 46)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("ALTER TABLE `user_org` ADD COLUMN `mentions` INTEGER NOT NULL DEFAULT 0")
  }
}
