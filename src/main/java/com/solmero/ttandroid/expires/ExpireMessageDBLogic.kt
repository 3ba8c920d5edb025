/*
 * Removes messages whose expires_at time has passed. Each run gets a database from the batch
 * helper, selects the ids of expired rows, and hands them to DeleteMessageDBLogic. The TT overload
 * also marks failures on the batch and flushes it.
 */
package com.solmero.ttandroid.expires

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQueryBuilder
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.conversation.DeleteMessageDBLogic
import com.solmero.ttandroid.sse.BatchUpdateHelper
import timber.log.Timber

object ExpireMessageDBLogic {
    private fun findExpiredMessageIds(database: SupportSQLiteDatabase): List<String> {
        // expires_at is compared with the current epoch milliseconds bound as a string; rows with
        // a null expires_at never match.
        val nowAsString = System.currentTimeMillis().toString()
        val builder = SupportSQLiteQueryBuilder.builder("message")
            .columns(arrayOf("message_id"))
            .selection("expires_at < ?", arrayOf(nowAsString))

        return database.query(builder.create()).use {
            if (it.getCount() == 0) {
                return@use emptyList<String>()
            }

            val column = it.getColumnIndex("message_id")
            val ret: MutableList<String> = ArrayList(it.getCount())

            while (it.moveToNext()) {
                val id = it.getString(column)

                // Null or empty ids are skipped, so the list can be shorter than the cursor's row
                // count.
                if (!id.isNullOrEmpty()) {
                    ret.add(id)
                }
            }

            ret
        }
    }

    /**
     * Does nothing when TT has no batch helper. A failure marks the batch as errored and is
     * rethrown; the batch is flushed either way.
     */
    fun deleteExpiredMessages(tt: TT) {
        val batchUpdateHelper = tt.newBatchUpdateHelper

        if (batchUpdateHelper != null) {
            try {
                deleteExpiredMessages(batchUpdateHelper)
            } catch (e: Exception) {
                batchUpdateHelper.onErrorOccurred()
                throw e
            } finally {
                batchUpdateHelper.flushBatch()
            }
        }
    }

    /**
     * Returns how many expired ids were found, 0 when there are none; the database comes from the
     * helper's writableDbAndStartTransaction.
     */
    fun deleteExpiredMessages(batchUpdateHelper: BatchUpdateHelper): Int {
        val expiredMessageIds = findExpiredMessageIds(batchUpdateHelper.writableDbAndStartTransaction)

        if (expiredMessageIds.isNotEmpty()) {
            Timber.d("Deleting %d messages", expiredMessageIds.size)

            DeleteMessageDBLogic.deleteMessages(batchUpdateHelper, expiredMessageIds)
        }
        return expiredMessageIds.size
    }
}
