/*
 * Runs the SDK's first-time data sync. `sync` either reloads only the organization manager, when
 * first-time init is already recorded, or runs `runInitStages` on a Bolts background task and
 * reports the outcome to the listener on the UI thread. `runInitStages` walks numbered stages and
 * publishes "init.progress.update" before each one. It stores `completedInitStage` in shared prefs
 * after each stage, so a retried sync skips stages that already finished. The stages fetch
 * organizations, account settings, user and org preferences, the roster and pending message
 * events. Pending events become messages stored through a batch update helper, and they are also
 * folded into per-roster latest-message and unread-count data that is written to roster rows and
 * org totals.
 */
package com.solmero.ttandroid

import android.content.ContentValues
import android.os.Bundle
import bolts.Continuation
import bolts.Task
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.db.DBDaoUtils
import com.solmero.ttandroid.http.models.request.event.AckEventsRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.http.retrofit.converters.EventStreamReader
import com.solmero.ttandroid.modules.outgoing.MessageConstants
import com.solmero.ttandroid.modules.outgoing.OutgoingMessageManager
import com.solmero.ttandroid.mute.MuteProcessor
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.org.OrganizationNetworkPreferences
import com.solmero.ttandroid.sse.BatchUpdateUtils
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.sse.MessageHandler
import com.solmero.ttandroid.utils.MessageUtils
import com.solmero.ttandroid.utils.RosterEntryUtils
import com.solmero.ttandroid.workmanager.worker.SyncSavedRoleIdsWorker
import com.solmero.ttandroid.workmanager.worker.SyncSavedTeamIdsWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import timber.log.Timber

/**
 * Responsible for initializing the SDK.
 *
 */
@Suppress("TooManyFunctions")
internal class SolmeRoInitializer(private val tt: TT) {

    /**
     * Becomes true just before the roster and pending-message stages and false right after them,
     * even when those stages throw. If a stage 1–3 failure aborts the run, it stays false.
     */
    var stepRequiresDownloadProgress: Boolean = false
        private set

    /**
     * Stages 1–3 each run only while `completedInitStage` is below their number, but progress is
     * published for every step anyway. For example, with a stored stage of 2 this publishes steps
     * 1, 2 and 3 and only fetches preferences. An exception in these stages escapes, which faults
     * the task and leaves the counter where it was, so the next full sync resumes at that stage.
     */
    private fun runInitStages() {
        // publish step 1, set step 1 as complete
        publishInitProgress(1, null)

        // Step 1, fetch orgs
        if (tt.sharedPrefsHelper.completedInitStage < 1) {
            fetchOrganizations()

            // Written only after `fetchOrganizations` returns normally.
            tt.sharedPrefsHelper.completedInitStage = 1
        }

        // publish step 2, set step 2 as complete
        publishInitProgress(2, null)

        // Step 2, fetch account settings
        if (tt.sharedPrefsHelper.completedInitStage < 2) {
            fetchAccountSettings()

            tt.sharedPrefsHelper.completedInitStage = 2
        }

        // publish step 3, set step 3 as complete
        publishInitProgress(3, null)

        // Step 3, Fetch user prefs
        if (tt.sharedPrefsHelper.completedInitStage < 3) {
            fetchUserPreferences()
            // Org preferences share stage 3 with user preferences, so a failure in either one
            // repeats both on the next attempt.
            saveOrgPreferences()
            tt.sharedPrefsHelper.completedInitStage = 3
        }

        // use the download progress logic from now on
        stepRequiresDownloadProgress = true

        // Stages 4 and 5 share one guard on stage 5. A stored stage of 4 therefore refetches the
        // roster as well as the pending messages. Errors here are logged and reported but
        // swallowed, so the run can still succeed without the counter reaching 5.
        try {
            if (tt.sharedPrefsHelper.completedInitStage < 5) {
                // publish step 4, set step 4 as complete
                publishInitProgress(4, null)
                // Step 4, fetch roster entries.
                fetchRoster()
                // If `fetchPendingMessages` throws after this line, the stored stage stays at 4.
                tt.sharedPrefsHelper.completedInitStage = 4
                // publish step 5, set step 5 as complete
                publishInitProgress(5, null)
                // Step 5. Fetch pending events and update unread counts.
                fetchPendingMessages()
                tt.sharedPrefsHelper.completedInitStage = 5
            }
        } catch (e: Exception) {
            Timber.e(e, "getInitializeUserTask - fetchPendingMessages & updateUnreadCountsAndRosterLastMessage")
            NonFatalErrorReporter.reportException(e)
        }

        // the remaining steps no longer use the download progress logic
        stepRequiresDownloadProgress = false

        // Runs whether or not stages 4–5 succeeded.
        tt.organizationManager.syncOrganizations()

        Timber.d("SDK INITIALIZER INIT: SEARCH DL's")
        val time = System.currentTimeMillis()

        Timber.d("Time to complete distribution list search (ms) : %d",
                System.currentTimeMillis() - time)

        // step 6
        publishInitProgress(6, null)

        // Step 6 Fetch Mute Events
        val muteEventsProcessed = processMuteEvents()

        // Stage 6 has no `completedInitStage` guard, so it runs on every full run. When no reply
        // array comes back, the stage is not recorded and a GET_MUTE_EVENTS request is handed to
        // the outgoing message manager instead.
        if (muteEventsProcessed) {
            tt.sharedPrefsHelper.completedInitStage = 6
        } else {
            val ncpMsg = android.os.Message.obtain()
            val bundle = Bundle()
            bundle.putString("type", "getMuteEvents")
            ncpMsg.arg1 = MessageConstants.GET_MUTE_EVENTS
            ncpMsg.data = bundle
            OutgoingMessageManager.getInstance(tt.sdkConfig.context).sendMessage(ncpMsg)
        }

        // Step 7 Fetch User's Saved Role Ids
        SyncSavedRoleIdsWorker.enqueue(tt.workManager, tt.accountManager.userId!!)

        // Step 8 Fetch User's Saved Team Ids
        SyncSavedTeamIdsWorker.enqueue(tt.workManager, tt.accountManager.userId!!)
    }

    /**
     * Requests all pending events, naming the wanted features in one comma-separated header value
     * and adding render_metadata only when the config has metadata. It then parses and stores
     * them, writes roster unread data and acknowledges the collected event ids. `executeOrThrow`
     * failures propagate to the stage 4–5 catch in `runInitStages`.
     */
    private fun fetchPendingMessages() {
        Timber.d("fetchPendingMessages:ENTER")

        // String - roster id, String - roster organization id, Message - last message of roster, Int - unread count
        val rosterData: MutableMap<Pair<String, String>, Pair<Message, Int>> = HashMap()

        // Gets the event id of every message or group-message event, including events whose
        // Message failed to parse, so those are acknowledged as well.
        val newMessageIds: MutableList<String> = ArrayList()

        Timber.d("SDK: FETCH PENDING MESSAGES:FETCH MESSAGES")
        val start = System.currentTimeMillis()

        val requestedPendingMessagesHeaders = ("msg_delivery_delay:0,dl_sender_event,can-confirm,"
                + "render_friends_entities,vwr,hidden,close-after-messages" + (when {
            tt.sdkConfig.hasMetadata -> ",render_metadata"
            else -> ""
        }))

        val eventResponse  = HttpUtils.executeOrThrow(tt.httpManager.eventService.getEvents(requestedPendingMessagesHeaders))

        Timber.d("SDK: FETCH PENDING MESSAGES:FETCH MESSAGES Time to fetch pending messages (ms) : %s",
                System.currentTimeMillis() - start)

        parsePendingEvents(eventResponse, newMessageIds, rosterData)

        Timber.d("SDK: FETCH PENDING MESSAGES:FETCH MESSAGES Time to fetch & parse pending messages (ms) : %s",
                System.currentTimeMillis() - start)

        updateUnreadCountsAndRosterLastMessage(rosterData)
        // The acknowledgement comes after parsing and roster updates, so an exception thrown by
        // `parsePendingEvents` leaves the events unacknowledged.
        HttpUtils.executeRawCall(tt.httpManager.eventService.ackEvents(AckEventsRequest(newMessageIds)))
        Timber.d("SDK: FETCH PENDING MESSAGES:START DONE")
    }

    /**
     * Entries that fail to parse are dropped by `parseRosterEntries`. When none remain, the
     * database is not touched.
     */
    private fun fetchRoster() {
        Timber.d("SDK INITIALIZER INIT: FETCH ROSTER")
        val startTime = System.currentTimeMillis()
        val response = HttpUtils.executeOrThrow(tt.httpManager.rosterService.getRoster(tt.sdkConfig.hasMetadata))
        Timber.d("SDK INITIALIZER INIT: FETCH ROSTER TOTAL TIME: %s", System.currentTimeMillis() - startTime)

        // `!!` throws on a null body, and the unchecked cast assumes the reply is a list of maps.
        // Either failure propagates to `runInitStages`'s catch.
        val reply = response.body()!!
        val rosterEntries = parseRosterEntries(reply.reply as List<Map<String?, Any?>>)
        if (!rosterEntries.isEmpty()) {
            val db = tt.databaseHelper.readableDatabaseOrThrow
            db.beginTransaction()
            try {
                DBDaoUtils.insertRoster(db, rosterEntries)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
        Timber.d("SDK INITIALIZER INIT: FETCH ROSTER FINISHED")
    }

    /**
     * Every call in this class passes a null download value.
     */
    private fun publishInitProgress(step: Int, download: String?) {
        tt.ttPubSub.publishEvent("init.progress.update",
                SolmeRoInitializationStep(step, download))
    }

    /**
     * Bolts completes the `Task<Void>` with the returned null. Any exception thrown by
     * `runInitStages` instead faults the task with that error, which `sync`'s continuation reads.
     */
    private fun startInitTask() = Task.callInBackground<Void> {
        runInitStages()
        null
    }

    /**
     * A missing or non-object "reply" only logs and returns, and `fetchAccountSettings` does not
     * treat this as a failure, so stage 2 is still marked complete.
     */
    private fun handleAccountSettings(accountJson: JSONObject) {
        val startTime = System.currentTimeMillis()

        val reply = accountJson.optJSONObject("reply")

        if (reply == null) {
            Timber.e("handleAccountSettings reply is null, returning null")
            return
        }

        tt.settingsManager.insertAccountSettings(reply)

        Timber.d("Time to get handle/save account settings (ms) : %s",
                System.currentTimeMillis() - startTime)
    }


    // rosterData Map contains the latest message in roster and the unread count
    @Suppress("CyclomaticComplexMethod", "TooGenericExceptionCaught", "NestedBlockDepth", "LongMethod")
    private fun parsePendingEvents(eventResponse: Response<ResponseBody?>, newMessageIds: MutableList<String>, rosterData: MutableMap<Pair<String, String>, Pair<Message, Int>>) {
        // The body is read as an event stream. Each event's data is parsed into a `JSONObject` and
        // appended to `jsonArray`, and data that is not valid JSON is logged and skipped.
        val startTime: Long = System.currentTimeMillis()

        val jsonArray = JSONArray()
        val reader = EventStreamReader(eventResponse.body()!!.source(), EventStreamReader.Listener { id, data ->
            try {
                jsonArray.put(JSONObject(data))
            } catch (e: JSONException) {
                Timber.e(e, "Error converting event to json")
            }
        }
        )
        // `use` closes the response body after `readAll`, whether reading finishes or throws.
        eventResponse.body()!!.use { reader.readAll() }

        // With no events nothing is stored and both output collections stay empty. The caller's
        // unread update then returns early, and an empty id list is acknowledged.
        if (jsonArray.length() <= 0) {
            return
        }

        val messageList = ArrayList<Message>(jsonArray.length())
        val messageStatuses =
        // Key - String (message id)
            // Value - Collection RecipientState (Top level)
                HashMap<String, Set<StatusEvent>?>(jsonArray.length())
        // ids of new messages to be marked as delivered
        val deliveredMessageIds: MutableList<String> = ArrayList()

        Timber.d("Number of messages : %d", jsonArray.length())

        // There is no catch around this loop. An event without an "event" object makes
        // `getJSONObject` throw `JSONException`, and an empty one makes `keys().next()` throw,
        // which aborts the whole parse before anything is stored.
        for (i in 0..jsonArray.length() - 1) {
            val eventJson = jsonArray.optJSONObject(i)
            val eventId = eventJson.optString("event_id")
            val keys = eventJson.getJSONObject("event").keys()
            // Only the first key of the event object is read as its type, and any further keys are
            // ignored.
            val singletonKey = keys.next() as String
            val innerEvent = eventJson.getJSONObject("event").optJSONObject(singletonKey)

            when (singletonKey) {
                "solmero:iq:message", "solmero:iq:group_message" -> {
                    // If `Message.fromJson` throws `JSONException`, `message` stays null and is
                    // skipped. If a later step in this try block throws, the message was already
                    // built and is still counted and stored.
                    var message: Message? = null
                    try {
                        message = Message.fromJson(innerEvent)
                        MessageUtils.addSenderDisplayNameToMessageMetadata(message)
                        val recipientTopLevel =
                                MessageHandler.getAndProcessRecipientStatusesIfAny(
                                        innerEvent, message, null)
                        if (recipientTopLevel != null && recipientTopLevel.isNotEmpty()) {
                            val messageId = message.messageId
                            messageStatuses[messageId] = recipientTopLevel
                        }
                    } catch (e: JSONException) {
                        Timber.e(e)
                    }
                    if (message != null) {
                        // Here `deliveredMessageIds` is passed as `updateMessageRosterData`'s id
                        // list. This collects the ids of messages moved from NEW to DELIVERED,
                        // which are separate from the event ids in `newMessageIds`.
                        updateMessageRosterData(message, deliveredMessageIds, rosterData)
                        messageList.add(message)
                    }

                    newMessageIds.add(eventId)
                }
                else -> {
                    Timber.v("Unhandled event type: %s", singletonKey)
                }
            }
        }

        // Without a batch helper this returns before storing any messages. `rosterData` and
        // `newMessageIds` are already filled, so the caller still updates roster rows and
        // acknowledges the events.
        val batchUpdateHelper = tt.newBatchUpdateHelper ?: return
        try {
            // All writes go through the helper's database. Any exception calls `onErrorOccurred`,
            // and `flushBatch` runs in `finally` in every case.
            val db = batchUpdateHelper.writableDbAndStartTransaction
            DB.insertMessagesDB(db, messageList)

            for (keyEntryValue in messageStatuses.entries) {
                DB.updateStatusesInDB(
                        db, keyEntryValue.value!!,
                        keyEntryValue.key)
            }

            for (message in messageList) {
                val escalationExecution = message.escalationExecution
                // Only the message that triggered a currently active escalation updates the
                // original escalation entry. It passes the `isActive()` result that was just
                // checked.
                if (
                      escalationExecution != null
                    && escalationExecution.isActive()
                    && message.messageId == escalationExecution.triggeringMessageId
                ) {
                    BatchUpdateUtils.updateOriginalEscalationEntry(
                            batchUpdateHelper, message.messageId,
                            message.rosterId, message.rosterOrganizationId,
                            escalationExecution.isActive()
                    )
                }

                // PRIORITY MESSAGE TRACKING: make an entry if this situation qualifies
                if (message.priority == 1 && !message.isRead && !message.isMine) {
                    // A priority-1 message that is unread and not the user's own marks its roster
                    // entry for priority tracking.
                    BatchUpdateUtils.updatePriorityTrackingForRosterEntry(
                            batchUpdateHelper, message.messageId, message.rosterId,
                            message.rosterOrganizationId, true)
                }
            }

            // Queues the ids of messages that `updateMessageRosterData` moved from NEW to
            // DELIVERED.
            deliveredMessageIds.forEach(batchUpdateHelper::addMessageIdToMarkAsDelivered)

        } catch (e: Exception) {
            Timber.e(e, "Error adding original escalation Entry")
            batchUpdateHelper.onErrorOccurred()
            NonFatalErrorReporter.reportException(e)
        } finally {
            batchUpdateHelper.flushBatch()
        }

        Timber.d("Time to parse/save pending messages (ms) : %d",
                (System.currentTimeMillis() - startTime))
    }

    // Method when Resp comes back with RosterData
    private fun parseRosterEntries(rosterData: List<Map<String?, Any?>>): List<RosterEntry> {
        // Each map is converted to a `JSONObject` and parsed separately. A failing entry is
        // logged, reported and skipped, so the result can be shorter than the input or empty.
        val rosterList: MutableList<RosterEntry> = ArrayList(rosterData.size)
        for (datum in rosterData) {
            try {
                val jsonObj = JSONObject(datum)
                val rosterEntry = RosterEntryUtils.fromJson(jsonObj)
                rosterList.add(rosterEntry)
            } catch (e: Exception) {
                Timber.e(e, "parseRosterData")
                NonFatalErrorReporter.reportException(e)
            }
        }
        return rosterList
    }

    /**
     * Returns true only when the request result is non-null and holds a "reply" `JSONArray`.
     * Exceptions from `MuteProcessor` are not caught here.
     */
    private fun processMuteEvents(): Boolean {
        val muteEventsRequest = tt.httpManager.allMuteEventsRequest
        if (muteEventsRequest != null) {
            val muteEvents = muteEventsRequest.optJSONArray("reply")
            if (muteEvents != null) {
                MuteProcessor.processCurrentMuteEventsList(muteEvents)
                return true
            }
        }
        return false
    }

    /**
     * `getJSONArray` throws when "reply" is missing or not an array, which fails stage 3. A null
     * writable database skips the save silently, and the stage is still marked complete.
     */
    private fun saveOrgPreferences() {
        val userOrgPreferenceResponse = tt.httpManager.allOrgPreferencesRequest
        HttpUtils.throwIfNotSuccessful(userOrgPreferenceResponse)
        val userOrgsArray = userOrgPreferenceResponse.getJSONArray("reply")
        val db = tt.databaseHelper.writableDatabase
        db?.let {

            db.beginTransaction()
            try {

                OrganizationNetworkPreferences.saveAllOrgPreferences(db, userOrgsArray)

                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }
    }

    /**
     * Organizations and the distribution-list roster rows from the same reply are written in one
     * transaction, so either both are committed or neither is. The organization manager and role
     * refresh run only after that transaction has ended.
     */
    private fun fetchOrganizations() {
        Timber.d("SDK INITIALIZER INIT: FETCH ORGANIZATIONS")

        val userOrgResponse = tt.httpManager.getUserOrgsRequest(tt.accountManager.userId!!)

        HttpUtils.throwIfNotSuccessful(userOrgResponse)

        val startTime = System.currentTimeMillis()
        val userOrgsArray = userOrgResponse.getJSONArray("reply")
        val orgList = Organization.listFromJson(userOrgsArray)
        val distListRemoteIds = Organization.extractDistListsFromJson(userOrgsArray)

        val db = tt.databaseHelper.writableDatabaseOrThrow

        db.beginTransaction()
        try {
            DBDaoUtils.insertOrganizations(db, orgList)
            DBDaoUtils.insertRoster(db, distListRemoteIds)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        val endTime = System.currentTimeMillis()
        Timber.d("Time to parse and save %d orgs (ms) : %d", orgList.size, endTime - startTime)

        tt.organizationManager.initOrganizationsManager()

        tt.accountManager.refreshOrgAndProductRoles()
    }

    private fun fetchAccountSettings() {
        Timber.d("SDK INITIALIZER INIT: FETCH ACCOUNT SETTINGS")

        // The user id is passed without `!!` here, unlike the other requests, together with a null
        // second argument.
        val accountSettingsResponse = tt.httpManager.getUserRequest(tt.accountManager.userId, null)

        HttpUtils.throwIfNotSuccessful(accountSettingsResponse)

        handleAccountSettings(accountSettingsResponse)
    }

    private fun fetchUserPreferences() {
        val userResponse = tt.httpManager.getUserPreferencesRequest(
                tt.accountManager.userId!!
        )

        HttpUtils.throwIfNotSuccessful(userResponse)

        val reply = userResponse.optJSONObject("reply")
        tt.settingsManager.insertUserPreferences(reply)
    }

    /**
     * For each roster key, this writes `latest_message_id` and `unread_count`, then sums positive
     * counts per org. For example, rosters A (2 unread) and B (3 unread) in org O give O a total
     * of 5. A null database returns silently. Any exception is logged but not rethrown, and the
     * transaction rolls back because it was never marked successful.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun updateUnreadCountsAndRosterLastMessage(rosterData: Map<Pair<String, String>, Pair<Message, Int>>) {
        if (rosterData.isEmpty()) {
            return
        }
        // Key - roster organization id, Value - summed unread count
        val orgUnreadCounts: MutableMap<String, Int> = HashMap()
        val db = tt.databaseHelper.writableDatabase ?: return
        db.beginTransaction()
        try {
            for ((superKey, rosterMessageData) in rosterData) {
                val latestMessage = rosterMessageData.first
                val unreadCount = rosterMessageData.second
                val rosterId = superKey.first
                val rosterOrgId = superKey.second
                val values = ContentValues(2)
                values.put("latest_message_id", latestMessage.id)
                values.put("unread_count", unreadCount)
                DB.updateRosterEntry(db, rosterId, rosterOrgId, values)
                if (unreadCount > 0) {
                    // This org id equals `superKey.second`, because the key was formed from the
                    // same message fields.
                    val currentRostersOrgId = latestMessage.rosterOrganizationId
                    orgUnreadCounts[currentRostersOrgId] = (orgUnreadCounts[currentRostersOrgId] ?: 0) + unreadCount
                }
            }
            if (orgUnreadCounts.isNotEmpty()) {
                DB.updateOrgUnreadCounts(db, orgUnreadCounts)
            }
            db.setTransactionSuccessful()
        } catch (e: Exception) {
            Timber.e(e, "updateUnreadCountsAndRosterLastMessage")
        } finally {
            db.endTransaction()
        }
    }

    fun close() {

    }

    /**
     * Sync data. Completion/Failure handled via [listener]
     *
     */
    fun sync(listener: TT.SyncListener) {
        // In both branches, elapsed time is logged in whole seconds through integer division, so
        // 2500 ms logs as 2.
        val startTime = System.currentTimeMillis()

        Timber.d("SDK INITIALIZER INIT")
        // Once the first-time flag is set, `runInitStages` is skipped entirely. Because stage 4–5
        // errors are swallowed, a run can set the flag without pending messages ever having been
        // stored.
        if (tt.sharedPrefsHelper.hasFirstTimeInit()) {
            // first time init already done; only load the organizations manager
            TTKtx.instanceScope.launch {
                try {
                    withContext(Dispatchers.IO) {
                        tt.organizationManager.initOrganizationsManager()
                    }

                    Timber.d("SDK INITIALIZER INIT SKIPPED: TOTAL TIME SECS=%s", (System.currentTimeMillis() - startTime) / 1000)

                    listener.onSyncComplete()
                } catch (e: Exception) {
                    Timber.d("SDK INITIALIZER INIT SKIPPED: LOAD ORGS FAULTED")
                    listener.onSyncFailed(e)
                }
            }
            return
        }

        Timber.d("SDK INITIALIZER INIT: FETCH ORGS")

        // The continuation runs on the UI thread. A faulted task clears the first-time flag and
        // passes `task.error` to the listener. Success publishes "initSdkData" before setting the
        // flag and notifying the listener.
        startInitTask().continueWith(Continuation <Void, Void> { task ->
            val faulted = task.isFaulted
            val time = System.currentTimeMillis() - startTime
            if (faulted) {
                Timber.d("SDK INITIALIZER INIT: FAULTED: TOTAL TIME SECS=%s", time / 1000)
                // Mark first time init as not done
                tt.sharedPrefsHelper.setFirstTimeInit(false)
                listener.onSyncFailed(task.error)
            } else {
                tt.ttPubSub.publishEvent("initSdkData")
                Timber.d("SDK INITIALIZER INIT DONE: TOTAL TIME SECS=%s", time / 1000)
                // Mark first time init is complete
                tt.sharedPrefsHelper.setFirstTimeInit(true)
                listener.onSyncComplete()
            }

            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Pair equality compares both ids, so two messages from the same roster and org map to one
     * entry.
     */
    fun formSuperKey(message: Message): Pair<String, String> {
        val rosterId = message.rosterId
        val rosterOrganizationId = message.rosterOrganizationId
        return formSuperKey(rosterId, rosterOrganizationId)
    }

    fun formSuperKey(rosterId: String, rosterOrgId: String): Pair<String, String> {
        return Pair(rosterId, rosterOrgId)
    }

    /**
     * Keeps, per roster key, the greatest message by `compareTo` and an unread count. For example,
     * the first message m1 gives (m1, 0). If m1 is not the user's own and is NEW, its id is added
     * to the list, its status becomes DELIVERED, and the entry becomes (m1, 1). The status change
     * happens in memory before the messages are inserted, so they are stored as DELIVERED.
     */
    fun updateMessageRosterData(
            message: Message, newMessageIds: MutableList<String>,
            msgRosterData: MutableMap<Pair<String, String>, Pair<Message, Int>>
    ) {
        val superKey = formSuperKey(message)

        val prevRosterMessageData = msgRosterData[superKey]
        if (prevRosterMessageData == null) {
            msgRosterData[superKey] = Pair(message, 0)
        } else {
            val storedMessage = prevRosterMessageData.first
            // The stored message is replaced only when it compares lower, so on a tie the first
            // message is kept.
            if (storedMessage.compareTo(message) < 0) {
                msgRosterData[superKey] = prevRosterMessageData.copy(first = message)
            }
        }

        if (!message.isMine) {
            if (Message.Status.NEW == message.status) {
                val id = message.id

                newMessageIds.add(id)
                message.status = Message.Status.DELIVERED
            }

            // Messages that are not the user's own and arrive already DELIVERED also count as
            // unread, while any other status is not counted. The `!!` below relies on the entry
            // written above.
            if (Message.Status.DELIVERED == message.status) {
                // update unread data
                val rosterMessageData = msgRosterData[superKey]
                msgRosterData[superKey] = rosterMessageData!!.copy(
                        second =
                        rosterMessageData.second + 1
                )
            }
        }
    }

    companion object
}
