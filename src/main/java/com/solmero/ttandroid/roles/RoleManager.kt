package com.solmero.ttandroid.roles

import android.text.TextUtils
import androidx.annotation.MainThread
import androidx.annotation.RestrictTo
import androidx.annotation.WorkerThread
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.calendar.Shift
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.db.SavedRoleIdDaoUtils
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.ttandroid.http.models.request.role.CreateRoleGroupRequest
import com.solmero.ttandroid.http.models.request.role.RoleAwayStatusRequest
import com.solmero.ttandroid.http.models.request.role.SaveRoleRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.pubsub.RoleChangedEvent
import com.solmero.ttandroid.roster.listener.CreateGroupListener
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchQuery
import com.solmero.ttandroid.search.SolmeRoSearchManager
import com.solmero.ttandroid.sse.BatchUpdateHelper
import com.solmero.ttandroid.sse.BatchUpdateUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class RoleManager internal constructor(internal val tt: TT) {
    /**
     * [ConcurrentHashMap] of organization ids to [Set][MutableSet] of role ids which
     * the user can send or receive messages from in the given organization.
     *
     * Note: See [getMutableOptedIntoRoleIdsSet] for details about valid return values
     */
    private val optedIntoRoleIdsByOrgId: MutableMap<String, MutableSet<String>> = ConcurrentHashMap()

    private val orgSavedRoleIdsState = MutableStateFlow<Map<String, Set<String>>>(emptyMap())

    /**
     * Emits a [Map] containing saved role ids by their organization id as the flow changes.
     *
     * There is not guaranteed to ever be a saved role id in the set for a given organization id.
     * When getting a set it is possible that the value is `null`, the set is empty, or the set
     * contains at least one saved role id.
     */
    val orgSavedRoleIdsFlow: StateFlow<Map<String, Set<String>>> = orgSavedRoleIdsState.asStateFlow()

    init {
        // Load the locally stored saved role ids into the flow
        TTKtx.instanceScope.launch {
            // If no readable database is available, the flow keeps its initial empty map.
            tt.databaseHelper.readableDatabase?.let { db ->
                orgSavedRoleIdsState.emit(
                    SavedRoleIdDaoUtils.getSavedRoleIds(db)
                )
            }
        }
    }

    /**
     * Gets [Set] containing all role ids the user has opted into in the given organization.
     *
     * Note: This fetches the information from the local database, not the values from the API.
     *
     * @param orgId the organization id to get the opted in roles for
     * @return The [Set] of opted in role ids.
     * This call is idempotent and never returns `null`....
     *
     * - If the database can't be opened, this function
     * will return an empty set.
     *
     * - If it is on the first call to this method, then the results will
     * be stored for future calls.
     *
     * - If results have been returned previously, they are cached and will not
     * be read from the database again.
     */
    private fun getMutableOptedIntoRoleIdsSet(orgId: String): MutableSet<String> {
        // The cache is filled once per organization; later calls return the same live set, which
        // batch updates then change in place.
        var optedIntoSet = optedIntoRoleIdsByOrgId[orgId]
        if (optedIntoSet == null) {
            val db = tt.databaseHelper.readableDatabase
            // When the database cannot be opened, a new empty set is returned without being
            // stored, so the next call tries the database again. Ids added to that returned set
            // are not kept.
            optedIntoSet = if (db == null) {
                null
            } else {
                db.beginTransaction()
                try {
                    val roleOwnerRoleIds = DB.getRoleOwnerRoleIdsByOrgId(db, orgId)
                    // Backed by a ConcurrentHashMap so event handling can add or remove ids while
                    // other threads iterate the same set without a
                    // ConcurrentModificationException.
                    val syncedSet = Collections
                        .newSetFromMap<String>(ConcurrentHashMap(roleOwnerRoleIds.size))
                        .apply { addAll(roleOwnerRoleIds) }
                    // Stored inside the transaction so the cached set matches the rows just read.
                    val cachedSet = synchronized(optedIntoRoleIdsByOrgId) {
                        optedIntoRoleIdsByOrgId[orgId] ?: syncedSet.also { optedIntoRoleIdsByOrgId[orgId] = it }
                    }
                    db.setTransactionSuccessful()
                    cachedSet
                } finally {
                    db.endTransaction()
                }
            } ?: mutableSetOf()
        }
        return optedIntoSet
    }

    private fun cacheOptedInRole(helper: BatchUpdateHelper, role: Role) {
        getMutableOptedIntoRoleIdsSet(role.orgId).add(role.id)
        // Add role to DB
        DB.insertRole(helper.writableDbAndStartTransaction, role)
    }

    private fun removeOptedOutRole(helper: BatchUpdateHelper, role: Role, shouldRecalculateReadStatus: Boolean) {
        // The id must leave the cache before the read-status pass below, because that pass reads
        // the opted-in set again and must no longer count this role among the user's own ids.
        getMutableOptedIntoRoleIdsSet(role.orgId).remove(role.id)

        // Recalculation is optional, so callers handling many events can skip the per-message
        // work.
        if (shouldRecalculateReadStatus) {
            updateMessagesForOptOut(helper, role.id, role.orgId)
        }
    }

    private fun updateMessagesForOptOut(helper: BatchUpdateHelper, roleId: String, orgId: String) {
        val db = helper.writableDbAndStartTransaction

        // Update "my" message stored in memory to remove newly removed IDs
        // and then insert into the message table
        val messagesToNotify = ArrayList<Message>()
        var messagesChanged = 0
        try {
            val unreadMessages = DB.getMessagesWithParticipantReadStatus(db, roleId, orgId)
            // The set already lacks the opted-out role, so each message's "my" ids are worked out
            // only from the roles still held in this organization.
            val optedIntoIds = getOptedIntoRoleIdsSet(orgId)

            // Kept local and copied to messagesChanged only after the loop ends, so a failure
            // partway through leaves messagesChanged at 0 and no organization is marked updated.
            var changedCount = 0
            for (message in unreadMessages) {
                val myIds = DB.getMyIdsForGroup(db, message.recipientId, message.recipientOrgId, optedIntoIds)
                // Update message from stored status events and store changes.
                val allStatusEvents = DB.statusEventsSetForMessage(db, message.messageId)
                val addedMessages = BatchUpdateUtils.updateMessageWithMyStatuses(helper, message, allStatusEvents, myIds)
                if (addedMessages != 0) {
                    changedCount += addedMessages
                    messagesToNotify.add(message)
                }
            }
            messagesChanged = changedCount
        } catch (e: Exception) {
            Timber.e(e, "Exception updating messages on role opt out")
            // Messages already changed before the failure are dropped from notification as well,
            // and the helper is flagged so the batch is treated as failed.
            messagesToNotify.clear() // Don't notify listeners if there was a DB update error
            helper.onErrorOccurred()
        }

        // Notify for read status updated
        if (messagesChanged != 0) {
            // The organization is marked updated only when at least one message changed.
            helper.addUpdatedOrgId(orgId)
        }

        // Notify listeners for the message entry updates
        for (message in messagesToNotify) {
            helper.addRosterEntryUpdated(message.rosterId, message.rosterOrganizationId)
            helper.addPubSub("TT.messageStatusUpdated", message)
            // Only messages still unread after the update are added to the unread-count
            // recalculation.
            if (!message.isRead) {
                helper.addMessageForUnreadCount(message)
            }
        }
    }

    fun close() {
        // Clearing the cache makes the next lookup reload opted-in ids from the database; the
        // saved-ids flow emits an empty map to collectors.
        optedIntoRoleIdsByOrgId.clear()
        orgSavedRoleIdsState.value = emptyMap()
    }

    /** Deletes the away auto response of the role. */
    @WorkerThread
    @Throws(IOException::class, TTException::class)
    fun deleteRoleAwayStatus(roleId: String, orgId: String) {
        HttpUtils.executeOrThrow(tt.httpManager.roleService.deleteRoleAwayAutoMessage(roleId, orgId))
    }

    /**
     * Get the next Schedule for Role so we can get it's next Shift
     *
     * @param roleId Id for Role
     * @return List of shifts for the next schedule.
     */
    @WorkerThread
    @Throws(TTException::class, JSONException::class)
    fun fetchNextScheduleForRole(roleId: String, orgId: String): List<Shift> {
        val responseJson = tt.httpManager.getNextScheduleForRoleRequest(roleId, orgId)
        HttpUtils.throwIfNotSuccessful(responseJson)
        return Shift.fromScheduleJson(responseJson)
    }

    /**
     * Fetch and return a role.
     *
     * Will perform a network request.
     *
     * - If the role exists locally, it will be updated and returned.
     *
     * - If the role can be fetched from the network, the role will be stored locally.
     *
     * @param roleId the role id
     * @param orgId The id of the organization the role belongs to
     */
    @WorkerThread
    @Throws(TTException::class)
    fun fetchRole(roleId: String, orgId: String): Role {
        // Throws a NullPointerException if no batch helper can be created, before any network
        // request is made.
        val batchUpdateHelper = tt.newBatchUpdateHelper!!
        return try {
            BatchUpdateUtils.fetchAndUpdateRole(batchUpdateHelper, roleId, orgId)
        } catch (e: Exception) {
            // The helper is flagged before the finally block flushes the batch, so the flush knows
            // the batch failed; the original exception is then rethrown unchanged.
            batchUpdateHelper.onErrorOccurred()
            throw e
        } finally {
            batchUpdateHelper.flushBatch()
        }
    }

    @WorkerThread
    @Throws(TTException::class)
    fun fetchScheduleForRole(roleId: String, orgId: String, fromTimestamp: Long, toTimestamp: Long): List<Shift> {
        val jsonObject = tt.httpManager.getScheduleForRoleRequest(roleId, orgId, fromTimestamp, toTimestamp)
        try {
            // A null response is treated as a failure because the fallback code is not 200. A
            // response without "status_code" makes getInt throw a JSONException, which the catch
            // below also handles.
            if ((jsonObject?.getInt("status_code") ?: TTNetworkException.NO_RESPONSE) != 200) {
                throw TTNetworkException(jsonObject)
            }
            return Shift.fromScheduleJson(jsonObject)
        } catch (e: Exception) {
            // Every failure, including the TTNetworkException thrown above, is rethrown as a plain
            // TTException that keeps only the message, so callers cannot catch TTNetworkException
            // here.
            throw TTException(e.message)
        }

    }

    /**
     * Fetches the schedule for a specified user from the backend server.
     * @param userId - The "id" of the user.
     * @param orgId - The "organization_key" of the user.
     * @param fromTimestamp - Start of a date range filter.
     * @param toTimestamp - End of a date range filter.
     * @return The [List] of [Shift] s that are available over the
     * requested date range.
     * @throws TTException - If the request fails or the response can't be read.
     */
    @WorkerThread
    @Throws(TTException::class)
    fun fetchScheduleForUser(userId: String, orgId: String, fromTimestamp: Long, toTimestamp: Long): List<Shift> {
        val jsonObject = tt.httpManager.getScheduleForUserRequest(userId, orgId, fromTimestamp, toTimestamp)
        try {
            // Same status check as the role schedule: only a status code of exactly 200 is parsed.
            if ((jsonObject?.getInt("status_code") ?: TTNetworkException.NO_RESPONSE) != 200) {
                throw TTNetworkException(jsonObject)
            }
            return Shift.fromScheduleJson(jsonObject)
        } catch (e: Exception) {
            // Only the message is kept; the original exception type and cause are not passed on.
            throw TTException(e.message)
        }

    }

    /**
     * Gets unmodifiable [Set] containing all role ids the user has opted into in the given organization.
     *
     * Note: This fetches the information from [opted-into IDs][getMutableOptedIntoRoleIdsSet] and thus has the same
     * potential result values.
     *
     * @param orgId the user's organization id
     * @return The [Set] of opted in role ids.
     * This call is idempotent and never returns `null`....
     *
     * - If the database can't be opened, this function
     * will return an empty set.
     *
     * - If it is on the first call to this method, then the results will
     * be stored for future calls.
     *
     * - If results have been returned previously, they are cached and will not
     * be read from the database again.
     * @see getMutableOptedIntoRoleIdsSet
     */
    fun getOptedIntoRoleIdsSet(orgId: String): Set<String> {
        // Collections.unmodifiableSet returns a read-only view, not a copy, so callers see later
        // opt-in and opt-out changes through it.
        return Collections.unmodifiableSet(getMutableOptedIntoRoleIdsSet(orgId))
    }

    /**
     * Get the roles that the user has opted into in the given organization.
     *
     * @param organizationId the user's organization id
     * @return The [List] of [Role] data objects.
     * This call is idempotent and never returns `null`....
     *
     * - If the database can't be opened, this function will return an empty list.
     *
     * - If there is no role associated with the role id the entry for the list won't be added.
     *
     * @see getOptedIntoRoleIdsSet
     */
    @WorkerThread
    fun getOptedIntoRoles(organizationId: String): List<Role> {
        val roleIds = getOptedIntoRoleIdsSet(organizationId)

        val roles = ArrayList<Role>(roleIds.size)
        // With no database, an empty list is returned even when the cached id set is not empty.
        val db = tt.databaseHelper.readableDatabase ?: return roles

        for (roleId in roleIds) {
            try {
                // A role that fails to load is logged and skipped, so one bad row does not stop
                // the rest; ids with no stored role are skipped as well.
                DB.getRole(db, roleId, organizationId)?.run(roles::add)
            } catch (e: Exception) {
                Timber.e(e, "getOptedIntoRoles")
            }

        }
        return roles
    }

    /**
     * Gets the role assignment [Group]s of the given organization.
     *
     * @param orgId - The Organization ID to get the Group(s) for.
     * @param listener A callback to handle the fetch result
     * @see getRoleAssignmentGroupsByOrgId
     */
    fun getRoleAssignmentGroupsByOrgId(orgId: String,
                                       listener: GenericActionListener<List<Group>, Throwable>) {
        // The blocking overload runs inside the launched coroutine. Only Exception is caught, so
        // an Error is not passed to onError.
        TTKtx.instanceScope.launch {
            try {
                listener.onResult(getRoleAssignmentGroupsByOrgId(orgId))
            } catch (e: Exception) {
                listener.onFail(e)
            }
        }
    }

    /**
     * Gets the role assignment [Group]s of the given organization from the local database.
     *
     * @param orgId - organization id.
     * @return A list of `Group`.  The returned list is never `null`.
     */
    fun getRoleAssignmentGroupsByOrgId(orgId: String): List<Group> {
        return tt.databaseHelper
            .readableDatabase
            ?.run { DB.getRoleAssignmentGroupsByOrgId(this, orgId) }
            ?: emptyList()
    }

    /**
     * Get Role for specified role id and organization key.
     *
     * The passed-in callback will be called with the result. If there is a successful result, it will be passed
     * to [GenericActionListener.onComplete]. If there is an exception, it will
     * be passed to [GenericActionListener.onError].
     *
     * @param roleId - Role id.
     * @param orgId - Organization id.
     * @param listener A callback to handle the result. Cannot be null.
     */
    fun getRole(roleId: String,
                orgId: String,
                listener: GenericActionListener<Role, Throwable>) {
        // The database is checked first and the network only on a miss. Exceptions from either
        // path go to onError; an Error does not.
        TTKtx.instanceScope.launch {
            try {
                listener.onResult(getRole(roleId, orgId))
            } catch (e: Exception) {
                listener.onFail(e)
            }
        }
    }

    /**
     * Get Role for specified role id and organization key.
     *
     * This method will check the local database for the role first and only perform an HTTP API request
     * if the role is not found in the database.
     *
     * @param roleId - Role id.
     * @param organizationId - Organization id.
     * @return The role. This method will throw an exception if there is an error.
     */
    @WorkerThread
    @Throws(TTException::class)
    fun getRole(roleId: String, organizationId: String): Role {
        // Try from the DB first
        return DB.getRole(tt.databaseHelper.readableDatabaseOrThrow, roleId, organizationId)
            ?: fetchRole(roleId, organizationId)
    }

    /**
     * Gets the roles that the user has saved in [orgId].
     *
     * This method performs an HTTP API request.
     *
     * @param orgId - the organization id to get the saved roles with.
     *
     * @see [searchRolesForTag]
     */
    @Deprecated(
        message = "Prefer to use Search to get a paginated and filterable view"
    )
    @WorkerThread
    @Throws(TTException::class, IOException::class)
    fun getSavedRoles(orgId: String): List<Role> {
        val roleService = tt.httpManager.roleService
        // Throws a NullPointerException if there is no current user id, before any request is
        // made.
        val userId = tt.accountManager.userId!!
        @Suppress("UNCHECKED_CAST")
        return HttpUtils.executeOrThrow(
            roleService
                .getSavedRoles(userId, orgId)
        ).body()!!.reply
    }

    /**
     * Get the list of tags and their color values.
     *
     * The passed-in callback will be called with the result. If there is a successful result, it will be passed
     * to [GenericActionListener.onComplete]. If there is an exception, it will
     * be passed to [GenericActionListener.onError].
     *
     * @param orgId the organization id to get the tag colors with.
     * @param listener A callback to handle the result. Cannot be null.
     */
    @MainThread
    fun getTagColors(orgId: String, listener: GenericActionListener<List<TagColor>, Throwable>) {
        // The network call runs inside the launched coroutine, so the calling thread returns at
        // once. The result reaches the listener from that coroutine.
        TTKtx.instanceScope.launch {
            try {
                listener.onResult(getTagColors(orgId))
            } catch (e: Exception) {
                listener.onFail(e)
            }
        }
    }

    /**
     * Get the list of tags and their color values.
     *
     * This method will perform an HTTP API request.
     *
     * @param orgId - organization id.
     * @return A list of TagColor
     */
    @WorkerThread
    @Throws(TTNetworkException::class, IOException::class)
    fun getTagColors(orgId: String): List<TagColor> {
        @Suppress("UNCHECKED_CAST")
        return HttpUtils.executeOrThrow(
            tt.httpManager
                .roleService
                .getTagColors(orgId)
        ).body()!!.reply
    }

    /**
     * @hide
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun onRoleChangedEventReceived(batchHelper: BatchUpdateHelper, event: RoleChangedEvent, shouldRecalculateReadStatus: Boolean) {
        val role = event.role
        // An opt-in stores the role and caches its id. An opt-out only removes the id from the
        // cache and leaves the stored role row in place.
        if (event.isOptedInto) {
            cacheOptedInRole(batchHelper, role)
        } else {
            removeOptedOutRole(batchHelper, role, shouldRecalculateReadStatus)
        }
    }

    /**
     * This call opts the given user into the given role.
     *
     * Note: This method must be called on a low priority thread.
     *
     * @param orgId - organization id.
     * @param roleId - the role id to opt into.
     * @param optInUserId - the user that will be opted in.
     */
    @WorkerThread
    @Throws(TTNetworkException::class)
    fun optIn(orgId: String, roleId: String, optInUserId: String) {
        HttpUtils.executeOrThrow(tt.httpManager.roleService.roleOptIn(roleId, optInUserId, orgId))
    }

    /**
     * This call opts the given user out of the given role.
     *
     * Note: This method must be called on a low priority thread.
     *
     * @param orgId - organization id.
     * @param roleId - the role id to opt out of.
     * @param optOutUserId the user that will be opted out.
     * @param optInUserId If populated, the user that will be opted in.
     */
    @WorkerThread
    @Throws(TTNetworkException::class)
    fun optOut(orgId: String, roleId: String, optOutUserId: String, optInUserId: String?) {
        // A null optInUserId sends the opt-out without naming anyone to opt in.
        HttpUtils.executeOrThrow(tt.httpManager.roleService.roleOptOut(roleId, optOutUserId, orgId, optInUserId))
    }

    /**
     * Removes the passed in role id as a saved role for the current user from the chosen [orgId].
     *
     * This method will perform an HTTP API request.
     *
     * @param roleId - Role id to remove.
     * @param orgId - the organization id.
     */
    @WorkerThread
    @Throws(TTNetworkException::class, JSONException::class, IOException::class)
    fun removeSavedRole(roleId: String, orgId: String) {
        val roleService = tt.httpManager.roleService
        val userId = tt.accountManager.userId!!
        HttpUtils.executeOrThrow(roleService.removeSavedRole(userId, roleId, orgId))
        // Local state changes only after the server call succeeds; if executeOrThrow throws, the
        // database and flow keep the old value.
        updateUnsaveRole(roleId, orgId)
    }

    /**
     * Saves the passed in role id as a saved role for the current user.
     *
     * This method will perform an HTTP API request.
     *
     * @param roleId - the role id to saved.
     * @param orgId - the organization id.
     */
    @WorkerThread
    @Throws(TTNetworkException::class, JSONException::class, IOException::class)
    fun saveRole(roleId: String, orgId: String) {
        val roleService = tt.httpManager.roleService
        val userId = tt.accountManager.userId!!
        HttpUtils.executeOrThrow(roleService.saveRole(userId, orgId, SaveRoleRequest(roleId)))
        // Runs only after the server accepts the save, so a failed request never marks the role as
        // saved locally.
        updateSavedRole(roleId, orgId)
    }

    /**
     * Saves the away message of the role on the backend.
     *
     * The passed-in callback will be called with the result. If there is a successful result, it will be passed
     * to [GenericActionListener.onComplete]. If there is an exception, it will
     * be passed to [GenericActionListener.onError].
     *
     * @param roleId - the role id to save auto response for.
     * @param orgId - organization id.
     * @param autoResponse - the away auto response of the role
     * @param listener A callback to handle the result.
     * @see saveRoleAwayStatus (String, String, String)
     */
    fun saveRoleAwayStatus(roleId: String,
                           orgId: String,
                           autoResponse: String,
                           listener: GenericActionListener<Unit, Exception>) {
        // onComplete is called only after the request succeeds; validation failures such as an
        // empty response also go to onError.
        TTKtx.instanceScope.launch {
            try {
                saveRoleAwayStatus(roleId, orgId, autoResponse)
                listener.onResult(Unit)
            } catch (e: Exception) {
                listener.onFail(e)
            }
        }
    }

    /**
     * Saves the away message of the role on the backend.
     *
     * @param roleId - the role id to save auto response for
     * @param orgId - organization id
     * @param autoResponse - the away auto response of the role; must not be empty
     */
    @WorkerThread
    @Throws(IOException::class, TTException::class)
    fun saveRoleAwayStatus(roleId: String,
                           orgId: String,
                           autoResponse: String) {
        // TextUtils.isEmpty rejects both null and "", so an empty response fails here without a
        // network call.
        if (TextUtils.isEmpty(autoResponse)) {
            throw TTException("Empty away AutoResponse")
        }

        val jsonObject = JSONObject()
        try {
            jsonObject.put("status", autoResponse)
        } catch (e: JSONException) {
            throw TTException("Error adding status for awayAutoResponse")
        }

        HttpUtils.executeOrThrow(tt.httpManager.roleService.saveRoleAwayAutoMessage(roleId, orgId, RoleAwayStatusRequest(autoResponse)))
    }

    /**
     * Searches role with provided list of Tag Id's
     * @param orgId - the organization id.
     * @param tagList - list of tag Ids to search with
     * @param continuation - continuation token to get next page of results
     * @param listener A callback to handle the result.
     */
    fun searchRolesForTag(orgId: String,
                          tagList: List<String>,
                          continuation: String?,
                          listener: SolmeRoSearchManager.SearchListener) {
        val filterList = ArrayList<SearchQuery.Type>()
        filterList.add(SearchQuery.Type.ROLE)
        val returnFields = ArrayList<ReturnField2>()
        returnFields.add(ReturnField2.DISPLAY_NAME)
        returnFields.add(ReturnField2.FIRST_NAME)
        returnFields.add(ReturnField2.LAST_NAME)
        returnFields.add(ReturnField2.DEPARTMENT)
        returnFields.add(ReturnField2.STATUS)
        returnFields.add(ReturnField2.TITLE)
        returnFields.add(ReturnField2.TOKEN)
        returnFields.add(ReturnField2.ORGANIZATION_KEY)

        // Results are sorted by display name only.
        val sortFields = ArrayList<ReturnField2>(1)
        sortFields.add(ReturnField2.DISPLAY_NAME)

        val orgList = ArrayList<String>(1)
        orgList.add(orgId)

        val searchQueryBuilder = SearchQuery.Builder()
            .filteringFieldsOROperation("", ReturnField2.DISPLAY_NAME)
            .filterTagIds(tagList).returnFields(returnFields)
            .sort(sortFields).directory(orgList).type(filterList)

        // The continuation is set only when it is non-null and non-empty; otherwise the search
        // returns the first page.
        if (!TextUtils.isEmpty(continuation)) {
            searchQueryBuilder.continuation(continuation)
        }

        val query = searchQueryBuilder.build()

        tt.searchManager.search(query, listener)
    }

    /**
     * Starts a conversation between the sender and the recipient role in the given organization.
     *
     * Note: By default, no message will be sent when a conversation is started with a given role.
     *
     * @param senderId - ID of the member initiating the conversation.
     * @param recipientId - ID of the role the conversation is with.
     * @param createdById - ID of the user the group is created by.
     * @param organizationId - organization id associated with the Role ID.
     * @param listener A callback to handle the result. Cannot be null
     */
    @MainThread
    fun startConversationWithRole(senderId: String,
                                  recipientId: String,
                                  createdById: String,
                                  organizationId: String,
                                  listener: CreateGroupListener) {
        // Both the HTTP failure and the local roster insert failure are passed to onError.
        TTKtx.instanceScope.launch {
            try {
                listener.onGroupCreated(
                    startConversationWithRole(senderId, recipientId, createdById, organizationId)
                )
            } catch (e: Exception) {
                listener.onFailed(e)
            }
        }
    }

    /**
     * Starts a conversation between the sender and the recipient role in the given organization
     * and stores the created group locally.
     *
     * Note: By default, no message will be sent when a conversation is started with a given role.
     *
     * @param senderId - ID of the member initiating the conversation.
     * @param recipientId - ID of the role the conversation is with.
     * @param createdById - ID of the user the group is created by.
     * @param organizationId - organization id
     * @return A Group object on success
     */
    @WorkerThread
    @Throws(TTException::class, IOException::class)
    fun startConversationWithRole(senderId: String, recipientId: String, createdById: String, organizationId: String): Group {
        val members = listOf(senderId, recipientId)
        val requestBody = CreateRoleGroupRequest(createdById, members)
        val response = HttpUtils.executeOrThrow(tt.httpManager.roleService.createRoleGroup(organizationId, requestBody))
        try {
            // The reply map is converted to JSON and then given the members and organization key
            // that were sent; put replaces any values the reply already had for those keys.
            val json = JSONObject(response.body()!!.reply)
            val membersArray = JSONArray()
            membersArray.put(senderId)
            membersArray.put(recipientId)
            json.put("members", membersArray)
            json.put("organization_key", organizationId)
            val newGroup = Group.fromJson(json)
            // With no batch helper, the group is still returned but is not stored in the local
            // roster.
            val batchUpdateHelper = tt.newBatchUpdateHelper
            if (batchUpdateHelper != null) {
                try {
                    BatchUpdateUtils.insertRosterEntry(batchUpdateHelper, newGroup)
                } catch (e: Exception) {
                    batchUpdateHelper.onErrorOccurred()
                    throw e
                } finally {
                    batchUpdateHelper.flushBatch()
                }
            }
            return newGroup
        } catch (e: JSONException) {
            throw TTException("JSONException in startConversationWithRole", e)
        }
    }

    @WorkerThread
    internal fun updateSavedRole(roleId: String, orgId: String) {
        tt.databaseHelper.writableDatabase?.also { writableDatabase ->
            writableDatabase.beginTransaction()
            try {
                SavedRoleIdDaoUtils.addSavedRoleId(
                    writableDatabase,
                    roleId,
                    orgId
                )
                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }
        }

        // A new set and a new map are built rather than mutated, because StateFlow only emits when
        // the assigned value is not equal to the current one. Changing the current set in place
        // would never reach collectors.
        orgSavedRoleIdsState.update { current ->
            val updatedRoleIds = (current[orgId]
                ?: emptySet<String>())
                .toMutableSet()

            // add returns false when the id is already saved; for example, saving "r1" when the org
            // already holds {"r1"} leaves the flow untouched and emits nothing.
            if (updatedRoleIds.add(roleId)) {
                current.toMutableMap().apply {
                    this[orgId] = updatedRoleIds
                }
            } else {
                current
            }
        }
    }

    @WorkerThread
    internal fun updateSavedRoles(orgId: String): List<Role> {
        @Suppress("DEPRECATION")
        val savedRoles = getSavedRoles(orgId)

        // Save to the DB then the database role saved lists
        // for consistency, BUT still return the retrieved list of roles
        val batchUpdateHelper = tt.newBatchUpdateHelper
        // Without a batch helper, neither the database nor the flow is updated, but the fetched
        // list is still returned.
        if (batchUpdateHelper != null) {
            try {
                // Roles are written before their saved ids so every saved id refers to a stored
                // role.
                for (role in savedRoles) {
                    BatchUpdateUtils.updateOrInsertRole(batchUpdateHelper, role)
                }
                val db = batchUpdateHelper.writableDbAndStartTransaction
                // All saved ids for the org are cleared and then rewritten from the server list,
                // so ids the server no longer returns are removed locally too.
                SavedRoleIdDaoUtils.removeSavedRoleIdsByOrgId(db, orgId)
                for (role in savedRoles) {
                    SavedRoleIdDaoUtils.addSavedRoleId(db, role.id, orgId)
                }

                // The flow is replaced with exactly the fetched ids, matching the table rows
                // written above.
                orgSavedRoleIdsState.value = orgSavedRoleIdsState.value.toMutableMap()
                    .apply {
                        this[orgId] = savedRoles.map(Role::id).toSet()
                    }

            } catch (e: Exception) {
                batchUpdateHelper.onErrorOccurred()
                throw e
            } finally {
                batchUpdateHelper.flushBatch()
            }
        }

        return savedRoles
    }

    /**
     * Remove saved role from DB for consistency with UI
     * @param roleId the role id to remove
     * @param orgId the organization id the role is in.
     */
    @WorkerThread
    internal fun updateUnsaveRole(roleId: String, orgId: String) {
        tt.databaseHelper.writableDatabase?.also { writableDatabase ->
            writableDatabase.beginTransaction()
            try {
                SavedRoleIdDaoUtils.removeSavedRoleId(
                    writableDatabase,
                    roleId,
                    orgId
                )
                writableDatabase.setTransactionSuccessful()
            } finally {
                writableDatabase.endTransaction()
            }
        }

        orgSavedRoleIdsState.update { current ->
            val currentRoleIds = current[orgId]
            // Emits only when the org has an entry and the id was actually in it. Removing "r2" from
            // {"r1","r2"} publishes {"r1"}; removing it from {"r1"} or from a missing org publishes
            // nothing. An org left with an empty set keeps its entry.
            currentRoleIds
                ?.toMutableSet()
                ?.takeIf { it.remove(roleId) }
                ?.let { updatedRoleIds ->
                    current.toMutableMap()
                        .apply {
                            this[orgId] = updatedRoleIds
                        }

                }
                ?: current
        }
    }

    /**
     * Deletes the away auto response of the role through an API request.
     *
     * If the request succeeds, [GenericActionListener.onComplete] is called. If there is an exception, it will
     * be passed to [GenericActionListener.onError].
     *
     * @param roleId the role id to delete the away status of
     * @param orgId the organization id the role is in
     * @param listener A callback to handle the result. Cannot be null.
     */
    fun deleteRoleAwayStatus(roleId: String, orgId: String, listener: GenericActionListener<Unit, Exception>) {
        // onComplete receives Unit only after the delete request succeeds.
        TTKtx.instanceScope.launch {
            try {
                deleteRoleAwayStatus(roleId, orgId)
                listener.onResult(Unit)
            } catch (e: Exception) {
                listener.onFail(e)
            }
        }
    }

    fun getOptedIntoRoles(organizationId: String, listener: GenericActionListener<List<Role>, Throwable>) {
        TTKtx.instanceScope.launch {
            try {
                listener.onResult(getOptedIntoRoles(organizationId))
            } catch (e: Exception) {
                listener.onFail(e)
            }
        }
    }

    fun fetchScheduleForRole(roleId: String,
                             orgId: String,
                             fromTimestamp: Long,
                             toTimestamp: Long,
                             listener: GenericActionListener<List<Shift>, Throwable>) {
        TTKtx.instanceScope.launch {
            try {
                listener.onResult(fetchScheduleForRole(roleId, orgId, fromTimestamp, toTimestamp))
            } catch (e: Exception) {
                listener.onFail(e)
            }
        }
    }

    @MainThread
    fun fetchScheduleForUser(userId: String,
                             orgId: String,
                             fromTimestamp: Long,
                             toTimestamp: Long,
                             listener: GenericActionListener<List<Shift>, Throwable>) {
        TTKtx.instanceScope.launch {
            try {
                listener.onResult(fetchScheduleForUser(userId, orgId, fromTimestamp, toTimestamp))
            } catch (e: Exception) {
                listener.onFail(e)
            }
        }
    }
}
