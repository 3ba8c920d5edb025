/*
 * Mutes and unmutes conversations on the server and mirrors each change into the local roster as a
 * mute_expires_at value in milliseconds. The listener-taking functions launch in
 * TTKtx.instanceScope, do the work on Dispatchers.IO, then report onSuccess or onError. The
 * @WorkerThread overloads call the server first and only then write the expiry through a
 * BatchUpdateHelper, recording the touched roster entry and flushing the batch. A full sync
 * rewrites every stored mute from the server list in one transaction, while SSE events write into
 * a batch transaction owned by the caller. Unmuting stores an expiry of 0.
 */
package com.solmero.ttandroid.mute

import android.content.ContentValues
import androidx.annotation.WorkerThread
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.http.models.request.roster.MuteRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.sse.BatchUpdateHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

object MuteProcessor {

    /**
     * Unmutes pass this with a duration of 0, so updateMuteExpiry computes 0 + 0 min = 0 and
     * stores 0 as the expiry.
     */
    const val UNMUTED_EXPIRE_TIME :Long = 0L
    /**
     * Delete all mute events.
     */
    fun deleteAllMuteEvents(listener: GenericAPICallStatusListener?) {
        // The server call comes first, so if it throws the local table is left untouched and the
        // failure reaches onError.
        TTKtx.instanceScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    HttpUtils.executeOrThrow(TT.getInstance().httpManager.rosterService.deleteAllMuteEvents())
                    // If no writable database is available, the local delete is skipped but
                    // onSuccess is still reported.
                    TT.getInstance().databaseHelper.writableDatabase?.let { db ->
                        db.beginTransaction()
                        try {
                            DB.deleteAllMuteEvents(db)
                            db.setTransactionSuccessful()
                        } finally {
                            // Ending without setTransactionSuccessful rolls the delete back, so a
                            // failed local delete leaves the old rows in place.
                            db.endTransaction()
                        }
                    }
                }
                // Runs after withContext returns, back on the launching scope's context rather
                // than on the IO thread.
                listener?.onSuccess()
            } catch (t: Throwable) {
                listener?.onError(t)
            }
        }
    }

    /**
     * Sync all mute events.
     */
    fun syncAllMuteEvents(listener: GenericAPICallStatusListener?) {
        TTKtx.instanceScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The request runs synchronously on the IO dispatcher; a missing "reply" array
                    // makes getJSONArray throw, which is reported through onError.
                    val response = TT.getInstance().httpManager.allMuteEventsRequest
                    HttpUtils.throwIfNotSuccessful(response)
                    val muteEvents = response.getJSONArray("reply")
                    processCurrentMuteEventsList(muteEvents)
                }
                listener?.onSuccess()
            } catch (t: Throwable) {
                listener?.onError(t)
            }
        }
    }

    /**
     * Mute roster entry.
     *
     * @param entry Conversation to be muted
     * @param timeInMinutes This time is in minutes.
     */
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun muteRosterEntry(entry: RosterEntry, timeInMinutes: Int, listener: GenericAPICallStatusListener?) {
        // The runtime type picks the server endpoint; Group is tested before User.
        if (entry is Group) {
            muteGroupConversation(entry.id, entry.orgId, timeInMinutes, listener)
        } else if (entry is User) {
            muteP2PConversation(entry.id, entry.orgId, timeInMinutes, listener)
        } else {
            // Thrown straight to the caller before any coroutine starts, so the listener is not
            // called.
            throw IllegalArgumentException("Can't mute roster entry, invalid type: ${entry.type}")
        }
    }

    /**
     * Unmute roster entry.
     *
     * @param entry Conversation to be unmuted
     */
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun unmuteRosterEntry(entry: RosterEntry, listener: GenericAPICallStatusListener?) {
        if (entry is Group) {
            unmuteGroupConversation(entry.id, entry.orgId, listener)
        } else if (entry is User) {
            unmuteP2PConversation(entry.id, entry.orgId, listener)
        } else {
            throw IllegalArgumentException("Can't unmute roster entry, invalid type: ${entry.type}")
        }
    }

    @JvmOverloads
    fun unmuteGroupConversation(groupId: String, orgId: String, listener: GenericAPICallStatusListener?, tt: TT = TT.getInstance()) {
        TTKtx.instanceScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Any exception from the HTTP call or the batch write escapes withContext and
                    // lands in the catch below.
                    unmuteGroupConversation(groupId, orgId, tt)
                }
                listener?.onSuccess()
            } catch (t: Throwable) {
                listener?.onError(t)
            }
        }
    }

    @JvmOverloads
    fun unmuteP2PConversation(userId: String, orgId: String, listener: GenericAPICallStatusListener?, tt: TT = TT.getInstance()) {
        TTKtx.instanceScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    unmuteP2PConversation(userId, orgId, tt)
                }
                listener?.onSuccess()
            } catch (t: Throwable) {
                listener?.onError(t)
            }
        }
    }

    @JvmOverloads
    fun muteP2PConversation(userId: String, orgId: String, timeInMinutes: Int, listener: GenericAPICallStatusListener?, tt: TT = TT.getInstance()) {
        TTKtx.instanceScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    muteP2PConversation(userId, orgId, timeInMinutes, tt)
                }
                listener?.onSuccess()
            } catch (t: Throwable) {
                listener?.onError(t)
            }
        }
    }

    @JvmOverloads
    fun muteGroupConversation(groupId: String, orgId: String, timeInMinutes: Int, listener: GenericAPICallStatusListener?, tt: TT = TT.getInstance()) {
        TTKtx.instanceScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    muteGroupConversation(groupId, orgId, timeInMinutes, tt)
                }
                listener?.onSuccess()
            } catch (t: Throwable) {
                listener?.onError(t)
            }
        }
    }

    /**
     * Process current list of muted events.
     * All stored mute events are cleared first, then each roster entry in the list gets its mute expiry updated.
     */
    @JvmStatic
    fun processCurrentMuteEventsList(jsonArray: JSONArray) {
        // With no writable database the whole list is ignored silently.
        TT.getInstance().databaseHelper.writableDatabase?.let { db ->
            db.beginTransaction()
            try {
                // The clear and every update share one transaction, so an exception partway
                // through rolls back the clear as well.
                DB.deleteAllMuteEvents(db)
                // update db
                (0 until jsonArray.length()).forEach { index ->
                    jsonArray.optJSONObject(index)?.let { muteEvent ->
                        val senderId = muteEvent.optString("sender_token")
                        // The org comes from "caller_organization" here, whereas SSE events read
                        // "organization_id".
                        val orgId = muteEvent.optString("caller_organization")
                        // mute_start is in seconds and becomes milliseconds, e.g. mute_start 1000
                        // gives 1_000_000 ms, and with mute_duration 30 the stored expiry is
                        // 1_000_000 + 1_800_000 = 2_800_000.
                        val muteStart = TimeUnit.SECONDS.toMillis(muteEvent.optLong("mute_start"))
                        val muteDuration = muteEvent.optInt("mute_duration")
                        // optString yields an empty string when the key is absent, which falls
                        // into updateMuteExpiry's unknown-type branch and updates nothing.
                        val type = muteEvent.optString("sender_type")
                        updateMuteExpiry(db, type, senderId, orgId, muteStart, muteDuration)
                    }
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * @return True if JSON event was processed, false otherwise.
     */
    @JvmStatic
    fun processSSEMuteEvent(batchHelper: BatchUpdateHelper, eventData: JSONObject) : Boolean {
        // The helper owns the transaction: this method neither commits nor ends it, so the caller
        // must flush the batch afterwards.
        val db = batchHelper.writableDbAndStartTransaction  // get the batch db
        // The result is true only when at least one row changed, so a "clear" on an empty table or
        // an update that matches no roster row returns false.
        var success = false
        var type : String? = null  // user or group
        var senderId : String? = null
        var orgId : String? = null
        try {
            when (val action = eventData.optString("action")) {
                "clear" -> success = DB.deleteAllMuteEvents(db) > 0
                "del" -> {
                    senderId = eventData.optString("sender_token")
                    orgId = eventData.optString("organization_id")
                    type = eventData.optString("sender_type")
                    // A delete is written as an expiry of 0 with no duration, the same value the
                    // local unmute path stores.
                    success = updateMuteExpiry(db, type, senderId, orgId, UNMUTED_EXPIRE_TIME, 0)
                }
                "add" -> {
                    senderId = eventData.optString("sender_token")
                    orgId = eventData.optString("organization_id")
                    val muteStart = TimeUnit.SECONDS.toMillis(eventData.optLong("mute_start"))
                    val muteDuration = eventData.optInt("mute_duration")
                    type = eventData.optString("sender_type")
                    success = updateMuteExpiry(db, type, senderId, orgId, muteStart, muteDuration)
                }
                else -> Timber.e("Unknown action type: %s", action)
            }
        } catch (e: Exception) {
            // The exception is swallowed and the helper is marked as failed; success keeps
            // whatever value it had before the throw.
            Timber.e(e, "Couldn't process json object")
            batchHelper.onErrorOccurred()
        }
        // The non-null assertions hold because success becomes true with an account or group type
        // only in the "del" and "add" branches, which set senderId and orgId first; "clear" leaves
        // type null, so no entry is recorded.
        if (success) {
            when (type) {
                "account", "group" -> {
                    batchHelper.addRosterEntryUpdated(senderId!!, orgId!!)
                }
                "organization" -> {
                    Timber.w("Unsupported type: %s", type)
                }
            }
        }
        return success
    }

    @JvmOverloads
    @WorkerThread
    fun muteP2PConversation(userId: String, orgId: String, timeInMinutes: Int, tt: TT = TT.getInstance()) {
        // The duration goes to the server as a string of minutes.
        val muteRequest = MuteRequest(timeInMinutes.toString(), userId, orgId, orgId)
        HttpUtils.executeOrThrow(tt.httpManager.rosterService.muteP2P(muteRequest))
        // If no batch helper is available, the server mute stands but the local roster is not
        // updated.
        tt.newBatchUpdateHelper?.let { batchUpdateHelper ->
            try {
                // The local expiry starts from the device clock, e.g. 60 minutes stores now +
                // 3_600_000 ms.
                applyMuteUpdate(batchUpdateHelper, "account", userId, orgId, System.currentTimeMillis(), timeInMinutes)
            } catch (t: Exception) {
                // The batch is marked failed before the exception is rethrown; flushBatch in
                // finally runs on both success and failure.
                batchUpdateHelper.onErrorOccurred()
                throw t
            } finally {
                batchUpdateHelper.flushBatch()
            }
        }
    }

    @WorkerThread
    private fun applyMuteUpdate(batchUpdateHelper: BatchUpdateHelper, type: String, senderId: String, orgId: String, startTime : Long, duration : Int) {
        // The helper's transaction is used, so this write commits or fails together with the rest
        // of the batch.
        val updatedRowCount = updateMuteExpiry(batchUpdateHelper.writableDbAndStartTransaction, type, senderId, orgId, startTime, duration)
        // Despite its name this is a Boolean, true when at least one roster row was updated.
        if (updatedRowCount) {
            when(type) {
                "account", "group" -> batchUpdateHelper.addRosterEntryUpdated(senderId, orgId)
                "organization" -> Timber.w("Unsupported type: %s", type)
            }
        }
    }

    @WorkerThread
    fun muteGroupConversation(groupId: String, orgId: String, timeInMinutes: Int, tt: TT = TT.getInstance()) {
        val muteRequest = MuteRequest(timeInMinutes.toString(), groupId, orgId, orgId)
        HttpUtils.executeOrThrow(tt.httpManager.rosterService.muteGroup(groupId, muteRequest))
        tt.newBatchUpdateHelper?.let { batchUpdateHelper ->
            try {
                // Same sequence as the P2P mute, but the entry is written with type "group" under
                // the group id.
                applyMuteUpdate(batchUpdateHelper, "group", groupId, orgId, System.currentTimeMillis(), timeInMinutes)
            } catch (t: Exception) {
                batchUpdateHelper.onErrorOccurred()
                throw t
            } finally {
                batchUpdateHelper.flushBatch()
            }
        }
    }

    @JvmOverloads
    @WorkerThread
    fun unmuteP2PConversation(userId: String, orgId: String, tt : TT = TT.getInstance()) {
        HttpUtils.executeOrThrow(tt.httpManager.rosterService.unmuteP2P(userId, orgId, orgId))
        tt.newBatchUpdateHelper?.let { batchUpdateHelper ->
            try {
                // Unmuting writes expiry 0 and, like the mute paths, records the entry as updated
                // only if a row changed.
                applyMuteUpdate(batchUpdateHelper, "account", userId, orgId, UNMUTED_EXPIRE_TIME, 0)
            } catch (t: java.lang.Exception) {
                batchUpdateHelper.onErrorOccurred()
                throw t
            } finally {
                batchUpdateHelper.flushBatch()
            }
        }
    }

    @WorkerThread
    fun unmuteGroupConversation(groupId: String, orgId: String, tt : TT = TT.getInstance()) {
        // The group id is passed twice to the unmute endpoint.
        HttpUtils.executeOrThrow(tt.httpManager.rosterService.unmuteGroup(groupId, groupId, orgId, orgId))
        tt.newBatchUpdateHelper?.let { batchUpdateHelper ->
            try {
                // Expiry 0 with duration 0, so the stored value is exactly UNMUTED_EXPIRE_TIME.
                applyMuteUpdate(batchUpdateHelper, "group", groupId, orgId, UNMUTED_EXPIRE_TIME, 0)
            } catch (t: java.lang.Exception) {
                batchUpdateHelper.onErrorOccurred()
                throw t
            } finally {
                batchUpdateHelper.flushBatch()
            }
        }
    }

    @WorkerThread
    private fun updateMuteExpiry(db: SupportSQLiteDatabase, type: String, senderId: String, orgToken: String, startTime: Long, duration: Int) : Boolean {
        var rowsInserted = false
        when (type) {
            "organization" -> {
                Timber.e("Org sender_type is not supported")
            }
            "account", "group" -> {
                val expirationTime = startTime + TimeUnit.MINUTES.toMillis(duration.toLong())
                val values = ContentValues(1).apply {
                    put("mute_expires_at", expirationTime)
                }
                rowsInserted = DB.updateRosterEntry(db, senderId, orgToken, values) > 0
            }
            else -> {
                Timber.e("Unknown sender type: %s", type)
            }
        }
        return rowsInserted
    }
}
