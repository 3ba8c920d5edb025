/*
 * Upgrades the schema from version 43 to 44 by creating the reactions table and a unique index
 * that allows each user only one row per emoji per message.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

public class DB_AutoMigration_43_44_Impl : Migration {
  public constructor() : super(43, 44)

  public override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("CREATE TABLE IF NOT EXISTS `reactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `roster_id` TEXT NOT NULL, `org_id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `emoji` TEXT NOT NULL)")
    // IF NOT EXISTS lets this step run again without failing.
    connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reactions_message_id_emoji_user_id` ON `reactions` (`message_id`, `emoji`, `user_id`)")
  }
}
