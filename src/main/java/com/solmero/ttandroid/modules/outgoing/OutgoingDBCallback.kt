/*
 * Creates the schema for the outgoing table at schema version 1.
 */
package com.solmero.ttandroid.modules.outgoing

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class OutgoingDBCallback : SupportSQLiteOpenHelper.Callback(1) {

    override fun onCreate(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE outgoing (_id INTEGER PRIMARY KEY AUTOINCREMENT, expired INTEGER," +
                "type INTEGER," +
                "storedTime INTEGER," +
                "data TEXT NOT NULL);")
    }

    /**
     * Any version change drops the table and recreates it, so stored rows are discarded rather
     * than migrated.
     */
    override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS outgoing")
        onCreate(db)
    }

}
