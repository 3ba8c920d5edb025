package com.solmero.ttandroid.roster

import android.content.ContentValues
import androidx.annotation.VisibleForTesting
import androidx.annotation.WorkerThread
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Entity
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.db.DBKotlinBridge
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.ttandroid.http.models.request.roster.AddToRosterRequest
import com.solmero.ttandroid.http.models.request.roster.CreateGroupRequest
import com.solmero.ttandroid.http.models.request.roster.EditMembersRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.http.retrofit.RosterService
import com.solmero.ttandroid.pubsub.event.ConversationUpdatedEvent
import com.solmero.ttandroid.roster.listener.CreateGroupListener
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchQuery
import com.solmero.ttandroid.search.SearchResultSet
import com.solmero.ttandroid.search.SolmeRoSearchManager
import com.solmero.ttandroid.sse.BatchUpdateUtils
import com.solmero.ttandroid.utils.RosterEntryUtils
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.io.IOException

class RosterManager(private val tt: TT) {

    /**
     * Adds or removes the given participants of a group asynchronously.
     */
    private fun runAddOrRemoveParticipants(rosterId: String, participantsList: List<String>, isAdding: Boolean, listener: GenericAPICallStatusListener?) {
        // The work runs on the instance scope, so the caller returns at once and the result
        // reaches the listener.
        TTKtx.instanceScope.launch {
            addOrRemoveParticipantsAsync(listener, rosterId, participantsList, isAdding)
        }
    }

    @Suppress("LongParameterList")
    private fun launchCreateGroup(
            isPublic: Boolean,
            users: Collection<String>,
            orgId: String,
            name: String?,
            avatar: File?,
            replayHistory: Boolean,
            description: String?,
            excludeCreator: Boolean,
            listener: CreateGroupListener
    ) {
        TTKtx.instanceScope.launch {
            createGroupAsync(
                    listener,
                    isPublic,
                    users,
                    orgId,
                    name,
                    avatar,
                    replayHistory,
                    description,
                    excludeCreator
            )
        }
    }

    /*
     * Retrieves roster entries based on the entity's id depending on its type.
     * Only accounts and distribution lists are requested here, any other type returns null.
     */
    @Deprecated("Parsing should be moved into the endpoint")
    private fun getEntityRequest(id: String, orgId: String, type: String): JSONObject? =
            if (type == "solmero:entity:account")
                tt.httpManager.getUserRequest(id, orgId)
            else if (type == "solmero:entity:list")
                tt.httpManager.getDistListRequest(id, orgId)
            else
                null

    /**
     * Get the roster entry's metadata
     *
     * @param id
     * @param orgId
     * @return The metadata, null if the request did not succeed.
     */
    @WorkerThread
    @Throws(Exception::class)
    private fun fetchRosterMetadata(id: String, orgId: String): Map<String, String>? {
        val response = tt.httpManager.getRosterMetadataRequest(id, orgId)
        Timber.v("fetchRosterMetadata response: %s", response)
        // As with the set call, a missing status_code falls back to 520 and yields null instead of
        // a map.
        if (response.optInt("status_code", TTNetworkException.UNKNOWN_ERROR) == 200) {
            val replyObj = response.getJSONObject("reply")
            return Util.getMapFromJson(replyObj)
        }
        return null
    }

    private fun buildRosterSearchQuery(type: SearchQuery.Type, orgId: String, continuation: String?): SearchQuery {
        val all = mutableListOf(
                ReturnField2.TOKEN,
                ReturnField2.AVATAR,
                ReturnField2.NAME,
                ReturnField2.MEMBERS,
                ReturnField2.IS_PUBLIC,
                ReturnField2.ORGANIZATION_KEY,
                ReturnField2.DESCRIPTION)
        // Distribution lists ask for TOTAL_MEMBERS, while every other type asks for NUM_MEMBERS.
        if (type == SearchQuery.Type.DISTRIBUTION_LIST) {
            all.add(ReturnField2.TOTAL_MEMBERS)
        } else {
            all.add(ReturnField2.NUM_MEMBERS)
        }

        // Results are limited to the given organization's directory and sorted by display name.
        // The continuation is passed through unchanged.
        val builder = SearchQuery.Builder()
                .filteringField(ReturnField2.ANY, "")
                .returnFields(all)
                .sort(listOf(ReturnField2.DISPLAY_NAME))
                .directory(listOf(orgId))
        builder.continuation(continuation)
        builder.type(type)
        return builder.build()
    }

    private fun buildRoleSearchQuery(orgId: String, continuation: String?): SearchQuery {
        val builder = SearchQuery.Builder()
                .filteringField(ReturnField2.ANY, "")
                .returnFields(
                        listOf(ReturnField2.TOKEN,
                                ReturnField2.AVATAR,
                                ReturnField2.DISPLAY_NAME,
                                ReturnField2.ORGANIZATION_KEY,
                                ReturnField2.DESCRIPTION))
                .sort(listOf(ReturnField2.DISPLAY_NAME))
                .directory(listOf(orgId))
        builder.continuation(continuation)
        builder.type(SearchQuery.Type.ROLE)
        return builder.build()
    }

    /**
     * Does nothing when there is no batch helper. Callers still return the entity they built.
     */
    private fun insertIntoBatch(updatedEntity: RosterEntry) {
        tt.newBatchUpdateHelper?.apply {
            try {
                // The helper is told about a failure before flushBatch runs in finally, and the
                // exception is rethrown.
                BatchUpdateUtils.insertRosterEntry(this, updatedEntity)
            } catch (e: Exception) {
                onErrorOccurred()
                throw e
            } finally {
                flushBatch()
            }
        }
    }

    /**
     * Parses the json response into the specific class depending on the entityType
     *
     * @param json the json response object to use.
     * @param entityType the type of roster entry (a user, a group, or a distribution list).
     * @param orgKey the organization key to use when the response has none.
     * @return proper entity built from the given json object in the body of the response.
     *
     * @throws IllegalArgumentException
     */
    @Deprecated("Parsing should be moved to the endpoints/adapters")
    private fun parseRosterEntry(json: JSONObject, entityType: String, orgKey: String): RosterEntry {
        try {
            var updatedJson = json
            // Unwraps the "reply" envelope when present, so both wrapped and bare bodies are
            // accepted.
            if (updatedJson.has("reply")) {
                updatedJson = updatedJson.getJSONObject("reply")
            }

            // A nested entity object replaces the response body
            val entityJson = updatedJson.optJSONObject("entity")
            // A nested entity object becomes the body to parse, with its "id" moved to "token".
            // The organization_key fallback below applies only when there is no nested entity.
            if (entityJson != null) {
                entityJson.put("token", entityJson.optString("id"))
                entityJson.remove("id")
                val orgId = entityJson.optString("organization_id")
                if (orgId.isNotEmpty()) {
                    entityJson.put("organization_id", orgId)
                }
                val type = entityJson.optString("type")
                val convertedType = Entity.convertNewTypeToCurrentType(type)
                entityJson.put("type", convertedType)
                updatedJson = entityJson
            } else if (!updatedJson.has("organization_key")) {
                updatedJson.put("organization_key", orgKey)
            }

            // Every parsed entry is written into the batch before it is returned. An unknown type
            // throws before anything is stored.
            return when (entityType) {
                "solmero:entity:account" -> User.fromJson(updatedJson).also { insertIntoBatch(it) }
                "solmero:entity:group" -> Group.fromJson(updatedJson).also {
                    // Refresh the group members before storing the group
                    tt.userManager.getParticipantsSync(it.memberIdsSet, it.orgId)
                    insertIntoBatch(it)
                }
                "solmero:entity:list" -> DistList.fromJson(updatedJson).also { insertIntoBatch(it) }
                else -> throw IllegalArgumentException("Unknown type: $entityType")
            }
        } catch (e: JSONException) {
            // JSON errors are rethrown as IllegalArgumentException. Exceptions from the batch
            // insert or the participant fetch propagate unchanged.
            throw IllegalArgumentException("Error parsing roster entry", e)
        }
    }

    @Throws(JSONException::class)
    private fun parseRosterEntries(rosterList: List<Map<String, Any>>): List<RosterEntry> {
        // Each entry is parsed on its own. A bad entry is logged, reported as non-fatal and
        // dropped, so the result can be shorter than the reply without the whole roster failing.
        val out = ArrayList<RosterEntry>(rosterList.size)
        for (rosterEntry in rosterList) {
            try {
                out.add(RosterEntryUtils.fromJson(JSONObject(rosterEntry)))
            } catch (e: Exception) {
                Timber.e(e, "parseGetRosterResponse")
                NonFatalErrorReporter.reportException(e)
            }

        }
        return out
    }

    /**
     * Stores the metadata as one JSON string in the "metadata" column. Returns true only if a row
     * was updated, and false when there is no writable DB or no matching row.
     */
    private fun saveRosterMetadataToDb(rosterId: String, orgId: String, metadata: Map<String, String>?): Boolean {
        val jsonMetadata = JSONObject()
        try {
            for ((key, value) in metadata.orEmpty()) {
                jsonMetadata.put(key, value)
            }
        } catch (e: JSONException) {
            Timber.e(e, "Error updating roster metadata")
        }

        TT.getInstance().databaseHelper.writableDatabase?.let {
            val cv = ContentValues().apply {
                put("metadata", jsonMetadata.toString())
            }
            val rowsUpdated = DB.updateRosterEntry(it, rosterId, orgId, cv)
            return rowsUpdated != 0
        } ?: return false
    }

    /**
     * Sets the roster entry's metadata, or deletes it when [metadata] is null, also updating our local DB
     */
    @WorkerThread
    @Throws(TTException::class)
    internal fun setRosterMetadata(id: String, orgId: String, metadata: Map<String, String>?): Boolean {
        val response = if (metadata == null) {
            tt.httpManager.deleteRosterMetadataRequest(id, orgId)
        } else {
            tt.httpManager.setRosterMetadataRequest(id, orgId, metadata)
        }

        if (response != null) {
            // A missing status_code defaults to 520, so it is treated as a failure rather than
            // success. The DB is written only after the server answers 204.
            if (response.optInt("status_code", TTNetworkException.UNKNOWN_ERROR) == 204) {
                // At this point the server has already applied the change. A TTException here
                // means only the local copy is out of step, for example when no row matches id and
                // orgId.
                if (!saveRosterMetadataToDb(id, orgId, metadata)) {
                    throw TTException("Unable to save roster metadata in DB.")
                }
                return true
            } else {
                Timber.e("setMetadata response: %s", response)
                throw TTNetworkException(response)
            }
        } else {
            throw TTNetworkException("Unable to set roster metadata due to network error.")
        }
    }

    @WorkerThread
    private fun updateRostersInDb(db: SupportSQLiteDatabase): Boolean {

        Timber.v("updateRostersSync")

        // A null roster means the fetch failed, and the DB is left untouched. An empty list is not
        // null: it passes through and returns true.
        val rosterList = fetchRoster() ?:
            return false.also {
                Timber.v("updateRostersSync rosters returned empty")
            }

        // All upserts share one transaction. If anything throws before setTransactionSuccessful,
        // endTransaction rolls the whole roster back, so the table is never half-refreshed.
        db.beginTransaction()
        try {
            for (rosterEntry in rosterList) {
                // A return of 0 means no existing row matched id and orgId, so the entry is
                // inserted instead. The role-owner link is written only in the update branch.
                if (DB.updateRosterEntry(db, rosterEntry.id, rosterEntry.orgId, rosterEntry.rosterEntryContentValues()) == 0) {
                    DB.insertEntityInDB(db, rosterEntry)
                } else {
                    val role = RosterEntryUtils.getRoleMetadataFromEntityJson(rosterEntry.ttMetadata)
                    // The role is dereferenced with `!!`, so this check must be false whenever
                    // role is null.
                    if (RosterEntryUtils.isRoomRepresentingRoleOwnership(role)) {
                        // Link the role id to the existing roster entry row
                        DB.insertRoleOwnerToRoleEntry(db, rosterEntry.id, role!!.optString("id"), rosterEntry.orgId)
                    }
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        return true
    }

    /**
     * Adds an external user/group to the roster
     *
     * @param rosterId of the entity
     * @param orgId of the organization
     * @param entityType of the entity
     */
    @WorkerThread
    @Throws(TTNetworkException::class, IOException::class)
    fun addEntryToRoster(rosterId: String, orgId: String, entityType: String) {
        // The call runs synchronously on the calling thread. Transport failures surface as
        // IOException, and any status outside isSuccessStatus throws TTNetworkException.
        val addEntryCall = tt.httpManager.getRosterService().addEntryToRoster(orgId, AddToRosterRequest(rosterId, entityType))
        val addEntryResponse = addEntryCall.execute()

        if (!isSuccessStatus(addEntryResponse.code())) {
            throw TTNetworkException(addEntryResponse)
        }
    }

    /**
     * Adds a group of members to the group.
     * @param groupId The groupId of the group to add the members to
     * @param members The [Participant]'s to add to the group
     * @param listener The status listener for the call
     */
    fun addGroupMembers(groupId: String,
                        members: Collection<Participant>,
                        listener: GenericAPICallStatusListener?) {
        // Keeps only the participant ids, in iteration order, for the shared add path.
        val toAdd = ArrayList<String>(members.size).apply {
            for (participant in members) {
                add(participant.id)
            }
        }
        addParticipants(groupId, toAdd, listener)
    }

    @WorkerThread
    @Throws(TTException::class, IOException::class)
    fun addOrRemoveGroupParticipants(rosterId: String,
                                     participantIds: Collection<String>,
                                     isAdding: Boolean) {
        val editMembers = EditMembersRequest(participantIds)
        val call = if (isAdding)
            tt.httpManager.rosterService.addParticipantsToGroup(rosterId, editMembers)
        else
            tt.httpManager.rosterService.removeParticipantsFromGroup(rosterId, editMembers)
        HttpUtils.executeOrThrow(call)

        // The server call has already succeeded by this point, so the local tables are only
        // touched after the server has accepted the change. When there is no batch helper, the
        // local DB is left as it was.
        tt.newBatchUpdateHelper?.apply {
            try {
                val db = writableDbAndStartTransaction
                // The fold computes success before combining it with the result, so every
                // participant gets its local write even after an earlier one has already returned
                // true. The result is true if at least one row changed. Writing `foldResult ||
                // DB...` instead would short-circuit and skip the remaining participants.
                val databaseUpdated = participantIds.fold(false) { foldResult, participantId ->
                    val success = if (isAdding)
                        // An insert result of -1 means the row was not added. For removals, only a
                        // positive count of deleted rows counts as a change.
                        DB.addUserToGroupDB(db, rosterId, participantId) != -1L
                    else
                        DB.removeUserFromGroupDB(db, rosterId, participantId) > 0
                    foldResult || success
                }
                // The pub-sub message and the ConversationUpdatedEvent are queued only when some
                // membership row actually changed. The group is read back from the same batch
                // connection, so it already reflects the writes above.
                if (databaseUpdated) {
                    DB.getGroupForInbox(db, rosterId)?.let { group ->
                        addPubSub("TT.rosterEntryUpdated", group)
                        addEvent(ConversationUpdatedEvent(group))
                    }
                }
            } catch (e: Exception) {
                // The helper is told about the failure before flushBatch runs in finally, and the
                // exception still reaches the caller.
                onErrorOccurred()
                throw e
            } finally {
                flushBatch()
            }
        }
    }

    /**
     * Add more members to the group
     *
     * @param rosterId Roster id of the group to add to
     * @param participantsList List of ids to add
     */
    fun addParticipants(rosterId: String, participantsList: List<String>, listener: GenericAPICallStatusListener?) {
        runAddOrRemoveParticipants(rosterId, participantsList, true, listener)
    }

    /**
     * CreateGroup
     *
     * @param users the list of user ids to have in the group
     * @param orgId the organization of the group
     * @param name of the group (can be null)
     * @param avatar of the group (can be null)
     * @param replayHistory whether users receive the history from before they joined
     * @param excludeCreator whether the creator is left out of the group
     * @param listener receives the result
     */
    fun createGroup(
        users: Collection<String>,
        orgId: String,
        name: String?,
        avatar: File?,
        replayHistory: Boolean,
        excludeCreator: Boolean,
        listener: CreateGroupListener
    ) {
        launchCreateGroup(
            isPublic = false,
            users = users,
            orgId = orgId,
            name = name,
            avatar = avatar,
            replayHistory = replayHistory,
            description = null,
            excludeCreator = excludeCreator,
            listener = listener
        )
    }

    /**
     * Creates a public room where people can request to join.
     *
     * @param roomName Name of the room (Required)
     * @param orgId Roster id of the org to create the room in
     * @param avatar Avatar for the room (Optional)
     * @param description Description of the room (Optional)
     */
    fun createRoom(
        roomName: String,
        orgId: String,
        avatar: File?,
        description: String?,
        listener: CreateGroupListener
    ) {
        launchCreateGroup(
            isPublic = true,
            users = listOf(tt.accountManager.userId!!),
            orgId = orgId,
            name = roomName,
            avatar = avatar,
            replayHistory = false,
            description = description,
            excludeCreator = false,
            listener = listener
        )
    }

    /**
     * Deletes the group
     * @param group The group to delete
     * @param listener The call status listener
     */
    fun deleteGroup(group: Group, listener: GenericAPICallStatusListener?) {
        deleteGroup(group.id, group.orgId, listener)
    }

    /**
     * Reports false when there is no readable DB, as well as when the entry is absent.
     */
    fun doesRosterEntryExistInDB(rosterId: String, orgId: String): Boolean =
        tt.databaseHelper.readableDatabase?.let { db ->
            DB.doesRosterEntryExist(db, rosterId, orgId)
        } ?: false

    @VisibleForTesting
    internal fun fetchRoster(): List<RosterEntry>? {
        // Any failure is logged and mapped to null: transport errors, a non-success response, a
        // missing body or an unexpected reply shape. Callers cannot tell these cases apart.
        return try {
            val body = HttpUtils.executeOrThrow(
                tt.httpManager.rosterService.getRoster(tt.sdkConfig.hasMetadata)
            ).body()!!
            parseRosterEntries(body.reply)
        } catch (e: Exception) {
            Timber.e(e, "fetchRoster")
            null
        }
    }

    /**
     * Fetches a roster entry from the server. Groups use the group endpoint, other types are parsed
     * from the entity request.
     */
    @WorkerThread
    @Throws(TTNetworkException::class)
    fun fetchRosterEntry(rosterId: String, rosterOrgId: String, entityType: String): RosterEntry {
        // Groups come from the group endpoint and are stored directly. Account and list types are
        // parsed and stored by parseRosterEntry.
        return if (entityType == "solmero:entity:group") {
            val group = HttpUtils.executeOrThrow(
                tt.httpManager.rosterService.getGroup(rosterId, tt.sdkConfig.hasMetadata)
            ).body()!!.reply
            insertIntoBatch(group)
            group
        } else {
            val response = getEntityRequest(rosterId, rosterOrgId, entityType)
            HttpUtils.throwIfNotSuccessful(response)
            parseRosterEntry(response!!, entityType, rosterOrgId)
        }
    }

    fun getAllBroadcastListsFromServer(orgId: String, continuation: String?, listener: SolmeRoSearchManager.SearchListener?) {
        val searchManager = tt.searchManager
        val query = buildRosterSearchQuery(SearchQuery.Type.DISTRIBUTION_LIST, orgId, continuation)
        searchManager.search(query, listener!!)
    }

    fun getAllGroups(orgId: String): List<Group> {
        return tt.databaseHelper.readableDatabase?.let { db ->
            DB.getRosterGroups(db, orgId)
        } ?: emptyList()
    }

    fun getAllMyGroups(organizationId: String): List<Group> {
        val db = TT.getInstance().databaseHelper.readableDatabase
        return if (db != null) {
            DB.getAllMyGroups(db, organizationId, false)
        } else {
            emptyList()
        }
    }

    fun getAllMyRooms(organizationId: String): List<Group> {
        val db = TT.getInstance().databaseHelper.readableDatabase
        return if (db != null) {
            DB.getAllMyGroups(db, organizationId, true)
        } else {
            emptyList()
        }
    }

    @Throws(Exception::class)
    fun getAllRoomsFromServer(orgId: String, continuation: String?): SearchResultSet {
        return tt.searchManager.search(buildRosterSearchQuery(SearchQuery.Type.PUBLIC_GROUP, orgId, continuation))
    }

    @Throws(TTNetworkException::class, JSONException::class)
    fun getDistList(rosterId: String, orgId: String): DistList {
        val response = tt.httpManager.getDistListRequest(rosterId, orgId)
        HttpUtils.throwIfNotSuccessful(response)
        return parseDistList(response.getJSONObject("reply"))
    }

    suspend fun getForumMemberIds(groupId: String): Set<String> {
        return tt.httpManager.rosterService.getForumMemberIds(groupId).reply
    }

    fun getGroupEntry(rosterId: String, rosterOrgId: String?, listener: GenericActionListener<Group, Throwable>) {
        TTKtx.instanceScope.launch {
            getGroupEntryRunAsync(
                listener,
                this@RosterManager,
                rosterId
            )
        }
    }

    @WorkerThread
    fun getInboxEntries(organizationId: String): List<RosterEntry> {
        // The read runs inside a transaction. It is marked successful only if the query returns
        // without throwing, and endTransaction always runs.
        return tt.databaseHelper.readableDatabase?.run {
            beginTransaction()
            try {
                DB.getRosterEverythingAsList(this, organizationId, null).also {
                    setTransactionSuccessful()
                }
            } finally {
                endTransaction()
            }
        } ?: emptyList()
    }

    fun getMetaData(entry: RosterEntry, listener: GenericActionListener<Map<String, String>, Exception>) {
        getMetaData(entry.id, entry.orgId, listener)
    }

    /**
     * Gets a roster entry and adds an entry to the roster if it doesn't exist on the server
     *
     * The roster entry is looked up in the following order:
     *
     *     1.  Get it from the DB
     *     2.  fetchRosterEntry
     *     3.  addEntryToRoster (not for groups; failures are only logged)
     *
     * @param rosterId the rosterId of the roster entry.
     * @param rosterOrgId the orgId of the roster entry.
     * @param entityType the type of the roster entry.
     *
     * @throws TTException when not logged in
     * @throws TTNetworkException when the network call doesn't return successfully
     * @throws IllegalArgumentException when there was an error parsing the response
     */
    @WorkerThread
    @Throws(TTException::class)
    fun getOrFetchRosterEntry(rosterId: String, rosterOrgId: String, entityType: String): RosterEntry {
        // A null readable DB is taken to mean no user is logged in.
        val db = tt.databaseHelper.readableDatabase ?: throw TTException("User is not logged in")

        // A local hit returns at once with no network call and no roster add.
        DB.getRosterEntry(db, entityType, rosterId, rosterOrgId)?.let { entry ->
            return entry
        }
        Timber.v("getRosterEntry - roster doesn't exist in db, fetching roster from server")

        val entry = fetchRosterEntry(rosterId, rosterOrgId, entityType)

        Timber.v("getRosterEntry - entry wasn't originally in the DB")

        // Groups are never added through the roster endpoint. For other types, a failed add is
        // only logged, and the fetched entry is still returned.
        if ("solmero:entity:group" != entityType) {
            try {
                addEntryToRoster(rosterId, rosterOrgId, entityType)
            } catch (e: Exception) {
                Timber.e(e, "getRosterEntry - Error adding roster entry")
            }
        }

        return entry
    }

    /**
     * Get a list of roles, returned asynchronously
     *
     * @param orgId The organization key of the roles
     * @param continuation
     * @param listener Search listener implementation
     */
    fun getRolesFromServer(orgId: String, continuation: String?, listener: SolmeRoSearchManager.SearchListener) {
        tt.searchManager.search(buildRoleSearchQuery(orgId, continuation), listener)
    }

    /**
     * Gets a RosterEntry from the DB.
     *
     * @param rosterId The rosterId of the RosterEntry to look up
     * @return The RosterEntry if it exists
     */
    fun getRosterEntryForInbox(rosterId: String, orgId: String): RosterEntry?
        = tt.databaseHelper.readableDatabase?.run{
            // Returns null when there is no readable DB or no matching entry.
            beginTransaction()
            try {
                DB.getRosterEntryForInbox(this, rosterId, orgId).also {
                    setTransactionSuccessful()
                }
            } finally {
                endTransaction()
            }
    }

    /**
     * Gets the roster entry's metadata and stores it in the DB
     *
     * @param rosterId The id of the roster entry
     * @param orgId The orgId of the roster entry
     * @return The metadata, null if the metadata could not be fetched
     */
    @WorkerThread
    @Throws(Exception::class)
    fun getRosterMetadata(rosterId: String, orgId: String): Map<String,String>? {
        // The DB write result is ignored, so the fetched metadata is returned even when no local
        // row was updated.
        return fetchRosterMetadata(rosterId, orgId)?.also { metadata ->
            saveRosterMetadataToDb(rosterId, orgId, metadata)
        }
    }

    @WorkerThread
    fun getSharedGroupsWithUser(userId: String, orgId: String): List<Group> {
        return tt.databaseHelper.readableDatabase?.run {
            beginTransaction()
            try {
                DB.getGroupsSharedWithUser(this, userId, orgId).also {
                    setTransactionSuccessful()
                }
            } finally {
                endTransaction()

            }
        } ?: emptyList()
    }

    @WorkerThread
    fun getTopRosterEntries(batchCount: Int): List<RosterEntry> {
        return tt.databaseHelper.readableDatabase?.run {
            beginTransaction()
            try {
                DB.getTopRosterEntries(this, batchCount).also {
                    setTransactionSuccessful()
                }
            } finally {
                endTransaction()
            }
        } ?: emptyList()
    }

    /**
     * Performs a join on a group.  If the user is added to the group but doesn't show up in the DB, it's safe to call this
     * method again and it will just fetch the entity as if the user had already joined.
     *
     * @param rosterId The id of the group to join
     * @param rosterOrgId The orgId of the group
     * @param participantsList the ids to add to the group
     * @return the fetched group
     */
    @Throws(TTNetworkException::class)
    fun joinRoom(rosterId: String, rosterOrgId: String, participantsList: List<String>): RosterEntry {
        // Membership is changed first, then the group is fetched; the fetch also stores it through
        // the batch.
        HttpUtils.executeOrThrow(tt.httpManager.rosterService.addParticipantsToGroup(rosterId, EditMembersRequest(participantsList)))

        return fetchRosterEntry(rosterId, rosterOrgId, "solmero:entity:group")
    }

    /**
     * Leaves the specified group
     * @param group The group to be left
     * @param callback The status listener
     */
    fun leaveGroup(group: Group, callback: GenericAPICallStatusListener?) {
        leaveGroup(group.id, callback)
    }

    fun removeEntry(rosterId: String, orgId: String, entityType: String, listener: GenericAPICallStatusListener) {
        TTKtx.instanceScope.launch {
            RemoveEntryAsync(
                listener,
                this@RosterManager,
                rosterId,
                orgId,
                entityType
            ).execute()
        }
    }

    /**
     * Remove members from the group
     * Only removes the users specified in the members list
     *
     * @param groupId The groupId of the group to remove the members from
     * @param members The list of [Participant] from the group
     * @param listener
     */
    fun removeGroupMembers(
            groupId: String,
            members: Collection<Participant>,
            listener: GenericAPICallStatusListener?
    ) {
        // Keeps only the participant ids, in iteration order, for the shared remove path.
        val participantIds = ArrayList<String>(members.size)
        for (member in members) {
            participantIds.add(member.id)
        }
        removeParticipants(groupId, participantIds, listener)
    }

    /**
     * Remove users from the group
     * Removes the users specified in the list
     *
     * @param rosterId Roster id of the group to remove from
     * @param participantsList List of ids to remove
     * @param listener
     */
    fun removeParticipants(rosterId: String, participantsList: List<String>, listener: GenericAPICallStatusListener?) {
        runAddOrRemoveParticipants(rosterId, participantsList, false, listener)
    }

    /**
     * Removes a user/group from the roster
     *
     * @param rosterId of the entity
     * @param orgId of the organization
     * @param entityType of the entity
     * @return the deleted RosterEntry if it has a cached entry in the DB
     */
    @Throws(IOException::class, TTException::class)
    fun removeRosterEntry(rosterId: String, orgId: String, entityType: String): RosterEntry? {
        HttpUtils.executeOrThrow(tt.httpManager.rosterService.removeEntryFromRoster(rosterId, orgId, entityType))
        // Returns null when there is no batch helper. Otherwise it returns whatever the batch
        // delete reports for the cached entry.
        return tt.newBatchUpdateHelper?.run {
            try {
                BatchUpdateUtils.deleteRosterEntry(this, rosterId, orgId)
            } catch (e: Exception) {
                onErrorOccurred()
                throw e
            } finally {
                flushBatch()
            }
        }
    }

    fun setMetaData(entry: RosterEntry, data: Map<String, String>?, listener: GenericActionListener<Map<String, String>, Exception>) {
        setMetaData(entry.id, entry.orgId, data, listener)
    }

    /**
     * Updates the group on the server, then stores the refreshed group.
     */
    @WorkerThread
    @Throws(TTException::class, JSONException::class, IOException::class)
    fun updateGroup(groupId: String, groupName: String? = null, avatar: File? = null, description: String? = null) {
        // After the update succeeds, the group is fetched again so the stored copy matches what
        // the server now holds.
        HttpUtils.executeOrThrow(RosterService.updateGroup(tt.httpManager.rosterService, groupId, avatar, groupName, description))
        val group = HttpUtils.executeOrThrow(
            tt.httpManager.rosterService.getGroup(groupId, tt.sdkConfig.hasMetadata)
        ).body()!!.reply
        tt.newBatchUpdateHelper?.apply {
            try {
                BatchUpdateUtils.updateRosterEntry(this, group, true)
            } catch (e: Exception) {
                onErrorOccurred()
                throw e
            } finally {
                flushBatch()
            }
        }
    }

    /**
     * Returns true when there is no writable DB. It returns false only when the server roster
     * could not be fetched.
     */
    fun updateRostersSync(): Boolean {
        return tt.databaseHelper.writableDatabase?.let { db ->
            updateRostersInDb(db)
        } ?: true
    }

    /**
     * updates the ttmetadata of a RosterEntry in the local DB
     *
     * @param rosterId
     * @param orgId
     * @param ttMetadata
     * @return the number of updated rows
     */
    @WorkerThread
    fun updateTTMetadata(rosterId: String, orgId: String, ttMetadata: JSONObject): Int {
        tt.databaseHelper.writableDatabase?.let { db ->
            val cv = ContentValues().apply {
                put("ttmetadata", ttMetadata.toString())
            }
            return DB.updateRosterEntry(db, rosterId, orgId, cv)
        } ?: return 0
    }

    /**
     * Async version of updateTTMetadata.
     *
     * @param rosterId
     * @param orgId
     * @param ttMetadata
     * @param listener the callback to receive events from the API
     */
    fun updateTTMetadataAsync(rosterId: String, orgId: String, ttMetadata: JSONObject, listener: GenericAPICallStatusListener?) {
        TTKtx.instanceScope.launch {
            updateTTMetadataAsyncRunAsync(
                listener,
                rosterId,
                orgId,
                ttMetadata
            )
        }
    }

    /**
     * Merges and removes TTMetadata attributes of a RosterEntry in the local DB.
     * Upon success a roster entry update is added to the batch.
     *
     * @param ttMetadataToAdd TTMetadata attributes to add or update
     * @param keysToRemove TTMetadata attributes to remove
     */
    @WorkerThread
    @Throws(JSONException::class)
    fun updateTTMetadataByKey(
            rosterId: String,
            orgId: String,
            ttMetadataToAdd: JSONObject?,
            keysToRemove: Collection<String>?
    ): Boolean {
        // Returns false without reading anything when there is no batch helper.
        val helper = tt.newBatchUpdateHelper ?: return false
        try {
            val db = helper.writableDbAndStartTransaction
            var updated = false

            val previousMetadata = DB.getRosterTTMetadata(
                    db,
                    rosterId,
                    orgId
            )

            // Returns false when the entry has no stored ttmetadata. The batch is still flushed in
            // finally.
            if (previousMetadata == null) {
                return false
            }

            if (ttMetadataToAdd != null) {
                // Additions are merged into the stored object before removals run, so a key that
                // is both added and removed ends up removed. For example, adding {"a":"1","b":"2"}
                // and removing ["b"] leaves only "a" added.
                Util.mergeJsonObjects(previousMetadata, ttMetadataToAdd)
            }

            keysToRemove?.forEach { previousMetadata.remove(it) }

            val cv = ContentValues().apply{
                put("ttmetadata", previousMetadata.toString())
            }
            val affected = DB.updateRosterEntry(db, rosterId, orgId, cv)
            if (affected > 0) {
                updated = true
            }
            // The roster-entry-updated notification is queued only when a row was actually
            // rewritten.
            if (updated) {
                helper.addRosterEntryUpdated(rosterId, orgId)
            }
            return updated
        } catch (e: Exception) {
            helper.onErrorOccurred()
            throw e
        } finally {
            helper.flushBatch()
        }
    }

    /**
     * Async version of updateTTMetadataByKey.
     *
     * @param rosterId The rosterId for the RosterEntry to update
     * @param orgId The orgId for the RosterEntry to update
     * @param ttMetadataToAdd TTMetadata attributes to add or update. May be null to only perform removals.
     * @param keysToRemove TTMetadata keys to remove. May be null to only perform additions.
     * @param listener the callback to receive events from the API
     */
    fun updateTTMetadataByKeyAsync(rosterId: String, orgId: String, ttMetadataToAdd: JSONObject?, keysToRemove: Collection<String>?, listener: GenericAPICallStatusListener?) {
        TTKtx.instanceScope.launch {
            updateTTMetadataByKeyAsyncRunAsync(
                    listener,
                    rosterId,
                    orgId,
                    ttMetadataToAdd,
                    keysToRemove
            )
        }
    }

    @WorkerThread
    @Throws(TTException::class, IOException::class)
    fun createGroup(
        publicGroup: Boolean,
        memberIds: Collection<String>,
        orgId: String,
        name: String?,
        avatar: File?,
        replayHistory: Boolean,
        description: String?,
        excludeCreator: Boolean
    ): Group {
        // The group is stored locally only after the server has created it and returned it.
        val request = CreateGroupRequest(name, memberIds, description, publicGroup, replayHistory)
        val group = HttpUtils.executeOrThrow(
            RosterService.createGroup(tt.httpManager.rosterService, orgId, avatar, request, excludeCreator)
        ).body()!!.reply
        insertIntoBatch(group)
        return group
    }

    fun deleteGroup(groupId: String, groupOrgId: String, listener: GenericAPICallStatusListener?) {
        TTKtx.instanceScope.launch {
            deleteGroupAsync(
                listener,
                groupId,
                groupOrgId
            )
        }
    }

    fun getMetaData(rosterId: String, orgId: String, listener: GenericActionListener<Map<String, String>, Exception>) {
        TTKtx.instanceScope.launch {
            getMetaDataRunAsync(
                listener,
                this@RosterManager,
                rosterId,
                orgId
            )
        }
    }

    fun leaveGroup(groupId: String, callback: GenericAPICallStatusListener?) {
        TTKtx.instanceScope.launch {
            LeaveGroupAsync(
                callback,
                this@RosterManager,
                groupId
            ).execute()
        }
    }

    fun setMetaData(rosterId: String, orgId: String, data: Map<String, String>?, listener: GenericActionListener<Map<String, String>, Exception>) {
        TTKtx.instanceScope.launch {
            SetMetaDataAsync(
                listener,
                this@RosterManager,
                rosterId,
                orgId,
                data
            ).execute()
        }
    }

    fun getAllRoomsFromServer(orgId: String, continuation: String?, listener: SolmeRoSearchManager.SearchListener) {
        tt.searchManager.search(buildRosterSearchQuery(SearchQuery.Type.PUBLIC_GROUP, orgId, continuation), listener)
    }

    fun getGroupEntry(rosterId: String): Group? {
        // Returns null when there is no readable DB or no such group.
        return tt.databaseHelper.readableDatabase?.let { db ->
            DBKotlinBridge.getGroup(db, rosterId)
        }
    }

    @Throws(TTException::class, IOException::class)
    fun deleteGroup(groupId: String, groupOrgId: String) {
        // The local entry is deleted only after the server has accepted the delete.
        HttpUtils.executeOrThrow(tt.httpManager.rosterService.deleteGroup(groupId))
        tt.newBatchUpdateHelper?.apply {
            try {
                BatchUpdateUtils.deleteRosterEntry(this, groupId, groupOrgId)
            } catch (e: Exception) {
                onErrorOccurred()
                throw e
            } finally {
                flushBatch()
            }
        }
    }

    @WorkerThread
    @Throws(TTException::class, IOException::class)
    fun leaveGroup(groupId: String) {
        // The group must already be in the local DB. Its orgId is used for the local delete, and
        // its role type decides the flag sent with the removal.
        val dbGroup = getGroupEntry(groupId) ?: run {
            Timber.v("leaveGroup group returned null")
            throw TTException("Unable to leave group. Unable to find group with id $groupId")
        }
        // Requires a logged-in user id, otherwise `!!` throws before any request is sent.
        val userIds = listOf(tt.accountManager.userId!!)
        // The flag passed is false for role groups and true for all others.
        HttpUtils.executeOrThrow(
            tt.httpManager.rosterService.removeParticipantsFromGroup(groupId, EditMembersRequest(userIds), !dbGroup.isTypeRole())
        )
        val orgId = dbGroup.orgId
        tt.newBatchUpdateHelper?.apply {
            try {
                BatchUpdateUtils.deleteRosterEntry(this, groupId, orgId)
            } catch (e: Exception) {
                onErrorOccurred()
                throw e
            } finally {
                flushBatch()
            }
        }
    }

    fun joinRoom(rosterId: String, rosterOrgId: String, participantsList: List<String>, listener: GenericActionListener<RosterEntry, Throwable>) {
        TTKtx.instanceScope.launch {
            JoinRoomAsync(
                listener,
                this@RosterManager,
                rosterId,
                rosterOrgId,
                participantsList
            ).execute()
        }
    }

    fun getSharedGroupsWithUser(userId: String, orgId: String, listener: GenericActionListener<List<Group>, Exception>) {
        TTKtx.instanceScope.launch {
            getSharedGroupsWithUserRunAsync(
                listener,
                this@RosterManager,
                userId,
                orgId
            )
        }
    }

    fun getOrFetchRosterEntry(rosterId: String, orgId: String, entityType: String, listener: GenericActionListener<RosterEntry, Throwable>) {
        TTKtx.instanceScope.launch {
            getOrFetchRosterEntryRunAsync(
                listener,
                this@RosterManager,
                rosterId,
                orgId,
                entityType
            )
        }
    }

    /**
     * 304 counts as success alongside 200 and 204.
     */
    private fun isSuccessStatus(status: Int): Boolean {
        return (status == 200
                || status == 304
                || status == 204)
    }

    /**
     * There is nothing to release.
     */
    fun close() {
        // Empty
    }

    companion object {

        @Throws(JSONException::class)
        private fun parseDistList(json: JSONObject): DistList {
            // Applies the same id-to-token rename as parseRosterEntry. Unlike that method, it adds
            // no organization_key fallback and writes nothing to the batch.
            var updatedJson = json
            json.optJSONObject("entity")?.let { entityJson ->
                entityJson.put("token", entityJson.optString("id"))
                entityJson.remove("id")
                val orgId = entityJson.optString("organization_id")
                if (orgId.isNotEmpty()) {
                    entityJson.put("organization_id", orgId)
                }
                updatedJson = entityJson
            }
            return DistList.fromJson(updatedJson)
        }
    }
}
