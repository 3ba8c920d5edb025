/*
 * Resolves participants (users and roles) for an organization through three tiers: an in-memory
 * LRU cache keyed by participant id and org id, then the local database, then the server. Results
 * fetched from the server are written to the database through a batch update helper and put in the
 * cache. Those written by a "userupdated" or "role_updated" pub/sub event only go into the cache.
 * It also keeps a map of who is typing and republishes typing changes on the pub/sub bus. init()
 * must be called to start receiving update events, and close() unregisters them and clears both
 * the cache and the typing map.
 */
package com.solmero.ttandroid.user

import androidx.annotation.WorkerThread
import androidx.collection.ArraySet
import androidx.collection.LruCache
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.bus.IsTypingEvent
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.Participants
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.ttandroid.http.models.PatientContactInfo
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.search.ContactLookup
import com.solmero.ttandroid.sse.BatchUpdateUtils
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class UserManager(private val tt: TT) : TTPubSub.Listener {

    // Keyed by (participant id, org id)
    private val participantCache = LruCache<Pair<String, String>, Participant>(400)
    /**
     * Keyed by the event's sender id, and it only ever holds events whose isTyping is true; a stop
     * event removes the sender instead.
     */
    private val usersTypingMap = ConcurrentHashMap<String, IsTypingEvent>()
    /**
     * A live read-only view over usersTypingMap handed out by getUsersTyping, so callers see later
     * changes but cannot modify the map.
     */
    private val usersTypingView = Collections.unmodifiableMap(usersTypingMap)

    /**
     * Posts the new patient, then reshapes the reply's "entity" object into the form
     * Participants.fromJson parses: the reply's organization_id is copied into organization_token
     * and the entity's id into token. The result is written to the database and cached under the
     * caller's orgId.
     */
    @Throws(TTException::class, JSONException::class)
    @WorkerThread
    fun createPatient(contacts: List<PatientContactInfo>?, dob: String?, firstName: String?, gender: String?, lastName: String?, mrn: String?, phoneNumber: String?, orgId: String): Participant {
        val jsonObject = tt.httpManager.createPatient(contacts, dob, firstName, gender, lastName, mrn, phoneNumber, orgId)

        HttpUtils.throwIfNotSuccessful(jsonObject)
        val jsonData = jsonObject.getJSONObject("reply")

        val entityjson = jsonData.getJSONObject("entity")
        // org.json getString throws JSONException when the key is absent, so the null-or-empty
        // check only skips an empty value.
        val replyOrgId: String? = jsonData.getString("organization_id")
        if (!replyOrgId.isNullOrEmpty()) {
            entityjson.put("organization_token", replyOrgId)
        }
        entityjson.put("token", entityjson.getString("id"))
        val user = Participants.fromJson(entityjson)

        // Throws NullPointerException if no batch helper is available. On a write error the helper
        // is marked failed and the error rethrown, while flushBatch runs on every path.
        val helper = tt.newBatchUpdateHelper!!
        try {
            BatchUpdateUtils.updateParticipant(helper, user)
        } catch (e: Exception) {
            helper.onErrorOccurred()
            throw e
        } finally {
            helper.flushBatch()
        }

        // Cached under the orgId argument rather than the reply's organization id.
        participantCache.put(user.id to orgId, user)

        return user
    }

    /**
     * Fetch the latest participant from the server.
     * Bypass local copies of a participant, and fetch the latest copy from the server directly and update the local copy
     * @param participantId the participant id
     * @param orgId the org id
     * @return the participant entity
     * @throws TTNetworkException usually a 404, if an participant is not found
     */
    @Throws(TTException::class, JSONException::class)
    @WorkerThread
    fun fetchParticipant(participantId: String, orgId: String): Participant {
        val jsonObject = tt.httpManager.getUserRequest(participantId, orgId)

        HttpUtils.throwIfNotSuccessful(jsonObject)
        val content = jsonObject.getJSONObject("reply")
        // Any non-success reply has already thrown in throwIfNotSuccessful, so parsing only runs
        // on a successful "reply" object.
        val participant = Participants.fromJson(content)

        val helper = tt.newBatchUpdateHelper!!
        try {
            BatchUpdateUtils.updateParticipant(helper, participant)
        } catch (e: Exception) {
            helper.onErrorOccurred()
            throw e
        } finally {
            helper.flushBatch()
        }

        participantCache.put(participant.id to orgId, participant)

        return participant
    }


    /**
     * @param participantId the participant id
     * @param orgId the org id
     * @return  the participant that matches the participant id, if the participant does not exist, returns null
     */
    @Deprecated("""We should be throwing an exception if a participant does not exist, rather than returning null
      Please use the above function 'fetchParticipant' instead
      Bypass local copies of a participant, and fetch the latest copy from the server directly and update the local copy""")
    @Throws(TTNetworkException::class)
    fun fetchParticipantFromServer(participantId: String, orgId: String): Participant? {
        // Only a 404 is turned into null; other network statuses, TTException and JSONException
        // still propagate to the caller.
        return try {
            fetchParticipant(participantId, orgId)
        }
        catch (e: TTNetworkException){
            if (e.status == 404) {
                null
            } else {
                throw e
            }
        }

    }

    @Throws(TTNetworkException::class)
    @WorkerThread
    fun fetchParticipantsFromServer(ids: List<String>, orgId: String): Set<Participant> {
        val totalSize = ids.size
        if (totalSize <= 0) {
            return emptySet()
        }
        val users = HashSet<Participant>(totalSize)
        Timber.d("fetchParticipantsFromServer Getting total users from server (size) : %d", totalSize)
        // Ids are requested in bulk batches of at most 20, so 45 ids make three requests of 20, 20
        // and 5.
        val chunks = ids.chunked(20)
        for (chunk in chunks) {
            val jsonObject = tt.httpManager.getBulkUsersRequest(chunk, orgId)
            // When a bulk reply is not a success, each id in that chunk is fetched on its own. Ids
            // that 404 are dropped, but any other network error aborts the whole method and
            // discards the users already collected.
            if (HttpUtils.isSuccess(jsonObject)) {
                users.addAll(parseParticipants(jsonObject, orgId))
            } else {
                Timber.d("fetchParticipantsFromServer - Users JSON not success: %s, fetching set individually", jsonObject)
                for (id in chunk) {
                    fetchParticipantFromServer(id, orgId)?.let { users.add(it) }
                }
            }
        }
        return users
    }

    @Throws(TTNetworkException::class)
    fun fetchUsersFromServer(ids: List<String>, orgId: String): Set<User> {
        val users = fetchParticipantsFromServer(ids, orgId)
        val result = ArraySet<User>()
        for (user in users) {
            if (user is User) {
                result.add(user)
            }
        }
        return result
    }

    fun getParticipantAsync(participantId: String, orgId: String, listener: GenericActionListener<Participant, Throwable>) {
        TTKtx.instanceScope.launch {
            try {
                val participant = withContext(Dispatchers.IO) {
                    // A null result is turned into a NullPointerException by !!, which the catch
                    // below delivers to onFail. onResult and onFail run on the dispatcher of
                    // TTKtx.instanceScope, not on Dispatchers.IO.
                    getParticipantSync(participantId, orgId)!!
                }
                listener.onResult(participant)
            } catch (e: Throwable) {
                listener.onFail(e)
            }
        }
    }

    fun getParticipantInCache(participantId: String, orgId: String): Participant? {
        val key = participantId to orgId
        return participantCache.get(key)
    }

    /**
     * Checks the cache first, then the readable database. A database hit is copied into the cache
     * so the next call is served from memory. Returns null when no readable database is available.
     */
    fun getParticipantLocally(participantId: String, orgId: String): Participant? {
        var participant = getParticipantInCache(participantId, orgId)
        if (participant != null) {
            return participant
        }

        val db = tt.databaseHelper.readableDatabase ?: return null
        participant = DB.getParticipant(db, participantId, orgId)

        if (participant != null) {
            participantCache.put(participantId to orgId, participant)
        }

        return participant
    }


    @WorkerThread
    fun getParticipantSync(participantId: String, orgId: String): Participant? {
        // Any exception from the server fetch is logged and swallowed, so callers get null both
        // for a missing participant and for a network failure.
        var role = getParticipantLocally(participantId, orgId)
        if (role == null) {
            try {
                Timber.v("getParticipantSync - about to fetch from server")
                role = fetchParticipant(participantId, orgId)
            } catch (e: Exception) {
                Timber.e(e, "getParticipantSync - error fetching participant")
            }

        }
        return role
    }

    fun getParticipantsAsync(participantIds: Collection<String>, orgId: String, listener: GenericActionListener<Set<Participant>, Throwable>) {
        TTKtx.instanceScope.launch {
            try {
                val participants = withContext(Dispatchers.IO) {
                    getParticipantsSync(participantIds, orgId)
                }
                listener.onResult(participants)
            } catch (e: Throwable) {
                listener.onFail(e)
            }
        }
    }

    @WorkerThread
    fun getParticipantsSync(participantIds: Collection<String>, orgId: String): Set<Participant> {
        // Ids not found in the cache or database are collected and fetched in one bulk call. If
        // that call throws TTNetworkException, the error is logged and only the locally found
        // participants are returned.
        val users = HashSet<Participant>(participantIds.size)
        val usersToFetch = ArrayList<String>()
        for (participantId in participantIds) {
            val user = getParticipantLocally(participantId, orgId)
            if (user != null) {
                users.add(user)
            } else {
                usersToFetch.add(participantId)
            }
        }

        if (!usersToFetch.isEmpty()) {
            try {
                val userSet = fetchParticipantsFromServer(usersToFetch, orgId)
                users.addAll(userSet)
            } catch (e: TTNetworkException) {
                Timber.e(e, "Error fetching participants")
            }
        }
        // Invisible users are dropped whether they came from the cache, the database or the
        // server. Roles are never removed here because the check only matches User.
        users.removeAll { it is User && it.isInvisible }
        return users
    }

    fun getRoleInCache(roleId: String, orgId: String): Role? {
        // The safe cast yields null both when nothing is cached and when the cached participant is
        // a User rather than a Role.
        return getParticipantInCache(roleId, orgId) as? Role?
    }

    fun getRoleLocally(roleId: String, orgId: String): Role? {
        return getParticipantLocally(roleId, orgId) as? Role?
    }

    @WorkerThread
    fun getRoleSync(roleId: String, orgId: String): Role? {
        return getParticipantSync(roleId, orgId) as? Role
    }

    fun getUserAsync(userToken: String, orgId: String, l: GenericActionListener<User, Throwable>) {
        TTKtx.instanceScope.launch {
            try {
                val user = withContext(Dispatchers.IO) {
                    getUserSync(userToken, orgId)!!
                }
                l.onResult(user)
            } catch (e: Throwable) {
                l.onFail(e)
            }
        }
    }

    fun getUserInCache(userId: String, orgId: String): User? {
        return getParticipantInCache(userId, orgId) as? User?
    }

    fun getUserLocally(userId: String, orgId: String): User? {
        return getParticipantLocally(userId, orgId) as? User?
    }

    @WorkerThread
    fun getUserSync(userToken: String, orgId: String): User? {
        return getParticipantSync(userToken, orgId) as? User
    }

    fun getUsersAsync(userTokens: Collection<String>, orgId: String, userListener: GenericActionListener<Set<User>, Throwable>) {
        TTKtx.instanceScope.launch {
            try {
                val users = withContext(Dispatchers.IO) {
                    getUsersSync(userTokens, orgId)
                }
                userListener.onResult(users)
            } catch (e: Throwable) {
                userListener.onFail(e)
            }
        }
    }

    @WorkerThread
    fun getUsersSync(userTokens: Collection<String>, orgId: String): Set<User> {
        val users = getParticipantsSync(userTokens, orgId)
        // we need to remove any "role" participants that are in the set
        val result = ArraySet<User>()
        for (user in users) {
            if (user is User) {
                result.add(user)
            }
        }
        return result
    }

    fun init() {
        val ttPubSub = tt.ttPubSub
        // Must run before onEventReceived can receive anything. It registers for the same events
        // that close() later removes.
        ttPubSub.addListeners(this, *listenedEvents)
    }

    @Throws(TTException::class, IOException::class, JSONException::class)
    fun lookupUser(userToLookup: ContactLookup): User {
        // executeOrThrow throws on a failed call. The body is cast to JSONObject, so a body of any
        // other type throws ClassCastException.
        val response = HttpUtils.executeOrThrow(tt.httpManager.userService.lookupUser(userToLookup.id, userToLookup.contactLookupRequest))
        val json = (response.body() as JSONObject).getJSONObject("reply")
        Timber.v("getLookupUserTaskSync reply: %s", json)
        val user = User.fromJson(json)

        user.setRosterOrgId("UpM28mnfW65vJkbqEATtKvxm")
        // Throws if the database cannot be opened for writing. Unlike the fetch paths, the
        // looked-up user is stored in the database but not put in participantCache.
        val db = tt.databaseHelper.writableDatabaseOrThrow
        DB.insertUserDB(db, user)
        return user
    }

    override fun onEventReceived(type: String, `object`: Any?) {
        when (type) {
            "userupdated",
            "role_updated" -> {
                // The payload is cast unchecked, so a non-Participant object for these event types
                // throws ClassCastException. The entry is keyed by the participant's own orgId,
                // replacing any cached copy.
                val user = `object` as Participant
                participantCache.put(user.id to user.orgId, user)
            }
        }
    }

    fun setIsTypingEvent(isTypingEvent: IsTypingEvent) {
        // The public entry point; the map update and the "isTyping" publish both happen in
        // handleIsTypingEvent.
        handleIsTypingEvent(isTypingEvent)
    }

    fun clearUsersTypingMap() {
        // The "clearUsersTyping" event is only published when something was actually removed, so
        // repeated clears do not notify listeners again.
        if (!usersTypingMap.isEmpty()) {
            usersTypingMap.clear()
            tt.ttPubSub.publishEvent("clearUsersTyping")
        }
    }

    /**
     * Undoes init() and empties both in-memory stores, so later lookups fall back to the database
     * and server.
     */
    fun close() {
        tt.ttPubSub.removeListeners(this, *listenedEvents)
        usersTypingMap.clear()
        participantCache.evictAll()
    }

    fun getUsersTyping(): Map<String, IsTypingEvent> {
        return usersTypingView
    }

    private fun handleIsTypingEvent(isTypingEvent: IsTypingEvent) {
        val userId = isTypingEvent.sender
        // Start events overwrite any earlier event from the same sender. The "isTyping" event is
        // published for both start and stop so listeners can update either way.
        if (isTypingEvent.isTyping) {
            usersTypingMap[userId] = isTypingEvent
        } else {
            usersTypingMap.remove(userId)
        }
        tt.ttPubSub.publishEvent("isTyping", isTypingEvent)
    }

    /**
     * Stamps the requested orgId onto each element of the "reply" array before parsing. Elements
     * that fail to parse are logged and skipped. A missing or malformed array is logged and yields
     * an empty list. Parsed participants are cached before the batch database write, so a failed
     * write still leaves them in the cache.
     */
    private fun parseParticipants(response: JSONObject, orgId: String): List<Participant> {

        Timber.v("parseParticipantsAndUpdateDB")

        val result = ArrayList<Participant>()

        try {

            val jsonarray = response.getJSONArray("reply")
            val len = jsonarray.length()

            if (len > 0) {
                var i = 0
                do {
                    try {
                        val participantObject = jsonarray.getJSONObject(i)
                        participantObject.put("organization_id", orgId)
                        val participant = Participants.fromJson(participantObject)
                        result.add(participant)
                        participantCache.put(participant.id to orgId, participant)
                    } catch (e: Exception) {
                        Timber.e(e, "parseParticipantsAndUpdateDB")
                    }

                } while (++i < len)
            }
        } catch (e: Exception) {
            Timber.e(e, "parseParticipantsAndUpdateDB Exception")
        }
        val helper = tt.newBatchUpdateHelper!!
        try {
            for (participant in result) {
                BatchUpdateUtils.updateParticipant(helper, participant)
            }
        } catch (e: Exception) {
            helper.onErrorOccurred()
            throw e
        } finally {
            helper.flushBatch()
        }

        return result
    }

    @Throws(TTNetworkException::class)
    @WorkerThread
    fun updateUserAvatar(userId: String, file: File, mimeType: String) {
        // An unrecognised mimeType gives a null media type, and the file is still sent as the
        // request body.
        val requestBody = RequestBody.create(mimeType.toMediaTypeOrNull(), file)
        val responseBodyCall = tt.httpManager.userService.postUserAvatar(userId, requestBody)
        // Only success or failure matters here; executeOrThrow throws on failure and the response
        // body is not read.
        HttpUtils.executeOrThrow(responseBodyCall)
    }

    @Throws(TTNetworkException::class, TTException::class, JSONException::class)
    fun updateUserSync(userId: String, orgId: String): User? {
        // Always goes to the server and refreshes the database and cache. Returns null if the id
        // belongs to a role rather than a user.
        return fetchParticipant(userId, orgId) as? User
    }

    companion object {
        /**
         * Used by both init() and close(). It must list the same event types that onEventReceived
         * handles, or updates will be missed or left registered.
         */
        private val listenedEvents = arrayOf("userupdated", "role_updated")
    }


}
