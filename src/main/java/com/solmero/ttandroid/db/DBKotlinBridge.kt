/*
 * Each function runs one lookup from DB or DBDaoUtils as the body of the androidx db.transaction
 * extension and returns the body's result. That extension begins a transaction, marks it
 * successful only if the body returns normally, and ends it in every case, so an exception from
 * the lookup propagates without marking the transaction successful.
 */
package com.solmero.ttandroid.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.transaction

import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message

import org.json.JSONArray

/**
 * This object contains helper functions that run single database lookups inside a transaction.
 */
object DBKotlinBridge {

    /**
     * JvmStatic lets Java callers invoke these as static methods on DBKotlinBridge rather than
     * through its INSTANCE field.
     */
    @JvmStatic
    fun getUnreadPriorityMessagesReceived(
        db: SupportSQLiteDatabase,
        orgId: String
    ): List<Message> = db.transaction {
        DB.getUnreadPriorityMessagesReceived(db, orgId)
    }

    @JvmStatic
    fun getAllAccountRoles(
            db: SupportSQLiteDatabase
    ): Map<String?, JSONArray> = db.transaction {
        DBDaoUtils.getAllAccountRoles(db)
    }

    @JvmStatic
    fun getGroup(
            db: SupportSQLiteDatabase,
            groupId: String
    ): Group? = db.transaction {
        DBDaoUtils.getGroup(db, groupId)
    }

    @JvmStatic
    fun getMessage(
            db: SupportSQLiteDatabase,
            messageId: String
    ): Message? = db.transaction {
        DBDaoUtils.getMessage(db, messageId)
    }
}
