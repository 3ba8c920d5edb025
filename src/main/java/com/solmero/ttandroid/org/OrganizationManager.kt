/*
 * Keeps an in-memory map of organizations, keyed by token, that mirrors the local database and is
 * kept in step with the server. A full sync fetches orgs and distribution lists over HTTP and
 * writes them in one DB transaction, deleting orgs the reply no longer has. It then reloads from
 * the DB, prunes the map, diffs old against new entries to build change events, stores the new
 * entries and publishes the events. Per-org edits post to the server first and only then touch the
 * DB and map. The listener overloads run the blocking versions on the IO dispatcher and report the
 * outcome to the listener.
 */
package com.solmero.ttandroid.org

import android.text.TextUtils
import androidx.annotation.RestrictTo
import androidx.annotation.Size
import androidx.annotation.WorkerThread
import androidx.collection.ArraySet
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.db.DBDaoUtils
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.prefs.SharedPrefsUtils
import com.solmero.ttandroid.pubsub.event.OrganizationsRemovedEvent
import com.solmero.ttandroid.pubsub.event.OrganizationsUpdatedEvent
import com.solmero.ttandroid.settings.OrgSetting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.collections.setOf
import kotlin.collections.toMutableMap
import kotlin.properties.Delegates

/**
 * All HTTP, DB, pub-sub and event traffic goes through tt, except loadOrganizationsFromDb, which
 * uses TT.getInstance().
 */
class OrganizationManager(
    private val tt: TT
) {

    /**
     * Concurrent map, so readers holding the read-only view can iterate while coroutines on other
     * threads add or remove entries. Only putOrganizations and initOrganizationsManager are
     * synchronized; the other writers are not.
     */
    private val organizationsMap = ConcurrentHashMap<String, Organization>()
    /**
     * Exposes a live view rather than a copy, so callers see later changes but cannot mutate the
     * map.
     */
    val organizations: Map<String, Organization>
        get() = organizationsReadonly

    @Deprecated("Use organizations.values directly", ReplaceWith("organizations.values"))
    val organizationsValues: Collection<Organization>
        get() = organizationsReadonly.values

    /**
     * The unmodifiable wrapper is built once and reads through to organizationsMap.
     */
    private val organizationsReadonly = Collections.unmodifiableMap(organizationsMap)

    /**
     * True if the OrganizationManager has been initialized, false otherwise.
     */
    var isInitialized: Boolean by Delegates.observable(false) { _, wasInitialized, isInitialized ->
        if(!wasInitialized && isInitialized) {
            // Fires only on a false→true change. Setting true again does nothing. After close()
            // resets the flag, the next non-empty putOrganizations publishes again.
            tt.ttPubSub.publishEvent("TT.orgManagerInitialized")
        }
    }
        /**
         * Only putOrganizations and close change this flag.
         */
        private set

    /**
     * Compares each updated org against the entry still in the map, so it must run before the map
     * is overwritten. Orgs not yet in the map are skipped, so newly joined orgs produce no events
     * here.
     */
    private fun collectOrgChangeEvents(updatedOrgs: Collection<Organization>): List<Pair<String, Any>> {
        val events = mutableListOf<Pair<String, Any>>()
        for (updatedOrg in updatedOrgs) {
            val originalOrg = organizationsReadonly[updatedOrg.token] ?: continue

            val isClickToCallEnabled = updatedOrg.isClickToCallEnabled
            if (isClickToCallEnabled != originalOrg.isClickToCallEnabled) {
                events += "click_to_call_setting_updated" to android.util.Pair(updatedOrg.token, isClickToCallEnabled)
            }

            // Fires only when auto-forward goes from enabled to disabled. The boolean payload says
            // whether the old settings held a non-empty receiver: "x" gives true, and an empty or
            // missing value gives false. A non-String value makes the cast throw; that is logged
            // and the event is skipped.
            if (!updatedOrg.isDndAutoForwardEnabled && originalOrg.isDndAutoForwardEnabled) {
                try {
                    val orgSetting = originalOrg.settings[OrgSetting.DND_AUTO_FORWARD_RECEIVER]
                    val value = orgSetting?.value as String?
                    val isDndAutoForwardSet = !TextUtils.isEmpty(value)
                    events += "dndAutoForwardDisabled" to android.util.Pair(updatedOrg.token, isDndAutoForwardSet)
                } catch (e: Exception) {
                    Timber.e(e, "Error getting AutoForward receiver for org: %s", updatedOrg.token)
                }
            }

            if (updatedOrg.clickToCallProxyNumber != originalOrg.clickToCallProxyNumber) {
                // The payload carries the new org and the old number, so subscribers get both
                // sides of the change.
                events += "click_to_call_number_changed" to android.util.Pair(updatedOrg, originalOrg.clickToCallProxyNumber)
            }

            if (updatedOrg.clickToCallPhoneLabel != originalOrg.clickToCallPhoneLabel) {
                events += "click_to_call_label_changed" to android.util.Pair(updatedOrg, originalOrg.clickToCallPhoneLabel)
            }
        }
        return events
    }

    @WorkerThread
    @Throws(TTException::class, JSONException::class)
    private fun fetchOrganizations(): Pair<List<Organization>, List<DistList>> {
        Timber.v("fetchOrganizations")
        // Throws if no user id is set. The response status is checked before "reply" is read, and
        // a missing "reply" array throws JSONException.
        val rawOrgs = tt.httpManager.getUserOrgsRequest(tt.accountManager.userId!!).apply {
            HttpUtils.throwIfNotSuccessful(this)
        }.getJSONArray("reply")
        // Orgs and distribution lists are both parsed from the same reply array.
        return Organization.listFromJson(rawOrgs) to Organization.extractDistListsFromJson(rawOrgs)
    }

    @Throws(TTException::class)
    private fun loadOrganizationsFromDb(): Set<Organization> {
        val startMillis = System.currentTimeMillis()
        // The read runs inside a transaction on the writable DB. The transaction is marked
        // successful only if getAllOrganizations returns without throwing.
        val db = TT.getInstance().databaseHelper.writableDatabaseOrThrow
        db.beginTransaction()
        return try {
            DB.getAllOrganizations(db).also {
                db.setTransactionSuccessful()
            }
        } finally {
            db.endTransaction()
        }.also {
            Timber.d("Parsing orgs took %d millis", System.currentTimeMillis() - startMillis)
        }
    }

    /**
     * Emits one event per setting whose value differs, and only when the setting exists in both
     * the old and new org. A setting that was added or removed emits nothing. Unlike
     * collectOrgChangeEvents, it returns android.util.Pair items, and each payload is (setting
     * type, updated org).
     */
    private fun collectSettingChangeEvents(updatedOrgs: Collection<Organization>): List<android.util.Pair<String, Any>> {
        val events = mutableListOf<android.util.Pair<String, Any>>()
        updatedOrgs.forEach {
            val originalOrg = organizationsMap[it.token]
            if(originalOrg != null) {
                val updatedOrg = it
                val updatedSettings = updatedOrg.settings
                val originalSettings = originalOrg.settings
                OrgSetting.values().forEach { settingType ->
                    val newSetting = updatedSettings[settingType]
                    val oldSetting = originalSettings[settingType]
                    if(newSetting != null && oldSetting != null && newSetting.value != oldSetting.value) {
                        events += android.util.Pair.create("orgSettingValueUpdated", android.util.Pair.create(settingType, updatedOrg))
                    }
                }
            }
        }
        return events
    }

    @Synchronized
    private fun putOrganizations(organizations: Collection<Organization>) {
        // An empty input returns early and leaves isInitialized false, so an empty DB makes the
        // next initOrganizationsManager call load again.
        if (organizations.isEmpty()) {
            Timber.e("putAllUpdatedDbOrganizations cannot place an empty list of orgs into the DB")
            return
        }
        // Entries are added or replaced but never removed here; entries missing from the input are
        // pruned separately by removeDeletedOrgs.
        for (organization in organizations)
            organizationsMap[organization.token] = organization
        isInitialized = true
    }

    /**
     * Reloads one org from the DB. It returns silently if the DB is unavailable or the row is
     * missing. Change events are computed before the map entry is replaced. Publishing order is
     * TT.orgsUpdated, then org change events, then setting change events.
     */
    private fun refreshOrganization(orgId: String) {
        val db = tt.databaseHelper.readableDatabase ?: return
        val updatedOrg = DB.fetchOrganizationEntry(db, orgId) ?: return
        val changedOrgs = setOf(updatedOrg)
        val orgChangeEvents = collectOrgChangeEvents(changedOrgs)
        val settingChangeEvents = collectSettingChangeEvents(changedOrgs)

        organizationsMap[updatedOrg.token] = updatedOrg

        val pubSubManager = tt.ttPubSub
        pubSubManager.publishEvent("TT.orgsUpdated", changedOrgs)
        tt.eventsManager.emit(OrganizationsUpdatedEvent((changedOrgs)))

        for ((first, second) in orgChangeEvents) {
            pubSubManager.publishEvent(first, second)
        }

        for (pair in settingChangeEvents) {
            pubSubManager.publishEvent(pair.first, pair.second)
        }
    }

    /**
     * Removes every map entry whose token is absent from updatedOrgs. The values are copied first
     * so the scan works on a snapshot while keys are removed.
     */
    private fun removeDeletedOrgs(updatedOrgs: Collection<Organization>) {
        val updatedOrgTokens = HashSet<String>()
        for (org in updatedOrgs)
            updatedOrgTokens.add(org.token)

        val orgKeys = HashSet<String>()
        val orgValues = ArrayList(organizationsMap.values)
        for (org in orgValues) {
            if (!updatedOrgTokens.contains(org.token)) {
                orgKeys.add(org.token)
            }
        }

        // The caller checks for a missing key before calling, so this branch is only reached when
        // nothing differs.
        if (orgKeys.isEmpty()) {
            Timber.e("Error - removeDeletedOrgsFromManager no orgs were found to remove")
            return
        }

        for (key in orgKeys) {
            organizationsMap.remove(key)
        }
    }

    /**
     * Compares the current map against the server list, so it must run before the map is
     * refreshed. For example, map {A, B} and server [B, C] deletes A from the DB and emits a
     * removal event for [A]. The deletes run inside the caller's transaction.
     */
    private fun deleteRemovedOrgs(db: SupportSQLiteDatabase, organizations: List<Organization>) {
        val deletedOrgs = mutableListOf<Organization>()

        for ((orgId, currentOrg) in organizationsMap) {
            var found = false

            for (updatedOrg in organizations) {
                if (orgId == updatedOrg.token) {
                    found = true
                    break
                }
            }

            if (!found) {
                deletedOrgs.add(currentOrg)
            }
        }

        for (deletedOrg in deletedOrgs) {
            DBDaoUtils.deleteOrg(db, deletedOrg.token)
        }
        if (deletedOrgs.isNotEmpty()) {
            tt.eventsManager.emit(OrganizationsRemovedEvent(deletedOrgs))
        }
    }

    @Throws(TTException::class)
    private fun updateOrgManagerAndDb(organizations: List<Organization>, distLists: List<DistList>) {
        Timber.v("updateOrgManagerAndDB")
        if (!isInitialized)
            // Loads the DB state into the map first. Otherwise the removal check and deletion
            // below would run against an empty map and treat every stored org as removed.
            initOrganizationsManager()

        val db = tt.databaseHelper.writableDatabaseOrThrow

        db.beginTransaction()
        try {
            // The DB deletion pass runs on every sync, so an org that was left is removed even
            // when another org was joined and the count stays the same.
            deleteRemovedOrgs(db, organizations)
            // Inserting or updating orgs and distribution lists in the same transaction as the
            // deletions means a failure commits none of them.
            DB.updateOrInsertOrganizationsDB(db, organizations)
            for (distList in distLists)
                DB.updateOrInsertRosterDistList(db, distList)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        Timber.v("updateOrgManagerAndDB - Load the orgs from the DB")
        // The map is rebuilt from what the DB now stores rather than from the parsed server
        // objects.
        val updatedOrgs = loadOrganizationsFromDb()

        // Pruning happens before events are collected and before the new entries are stored, so
        // the map ends up holding exactly the DB's orgs.
        if (organizationsMap.keys.any { key -> updatedOrgs.none { it.token == key } })
            removeDeletedOrgs(updatedOrgs)

        // Both event lists must be collected while the map still holds the old entries, which is
        // why they come before putOrganizations.
        val orgChangeEvents = collectOrgChangeEvents(updatedOrgs)
        val settingChangeEvents = collectSettingChangeEvents(updatedOrgs)
        putOrganizations(updatedOrgs)

        val pubSubManager = tt.ttPubSub
        pubSubManager.publishEvent("TT.orgsUpdated", updatedOrgs)
        tt.eventsManager.emit(OrganizationsUpdatedEvent(updatedOrgs))

        for ((first, second) in orgChangeEvents) {
            pubSubManager.publishEvent(first, second)
        }

        for (pair in settingChangeEvents) {
            pubSubManager.publishEvent(pair.first, pair.second)
        }
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun close() {
        // The next initOrganizationsManager or sync reloads the map from the DB.
        organizationsMap.clear()
        isInitialized = false
    }

    @Deprecated("Use organizations[orgId] directly")
    fun getOrganization(orgId: String?): Organization? {
        // A null id is logged and returns null instead of querying the map.
        if (orgId == null) {
            Timber.e("org id is null")
            return null
        }
        return organizationsMap[orgId]
    }

    @Synchronized
    @Throws(TTException::class)
    fun initOrganizationsManager() {
        // The synchronized check means concurrent callers load from the DB at most once while the
        // flag is true. Errors from the DB propagate as TTException.
        if (isInitialized) {
            Timber.d("OrganizationManager already initialized, skipping init...")
            return
        }
        val organizations = loadOrganizationsFromDb()
        putOrganizations(organizations)
    }

    fun leaveOrganization(orgId: String, listener: GenericAPICallStatusListener?) {
        // Read on the caller's thread before launching, so a missing user throws to the caller
        // instead of reaching the listener.
        val userId = tt.accountManager.userId!!
        TTKtx.instanceScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // The local deletion runs only after the server call succeeds. If
                    // newBatchUpdateHelper is null, local state is left as it was but the listener
                    // still gets onSuccess.
                    val call = tt.httpManager.userService.leaveOrganization(userId, orgId)
                    HttpUtils.executeOrThrow(call)
                    
                    tt.newBatchUpdateHelper?.apply {
                        try {
                            // The getter starts a transaction. A removal event is queued only when
                            // the org was actually in the map.
                            DBDaoUtils.deleteOrg(writableDbAndStartTransaction, orgId)

                            organizationsMap.remove(orgId)?.let {
                                addEvent(OrganizationsRemovedEvent(setOf(it)))
                            }

                            addPubSub("TT.orgsLeft", orgId)
                        } catch(e: Exception) {
                            // The error is marked on the batch and rethrown, so it ends up in
                            // listener.onError. flushBatch still runs in finally.
                            onErrorOccurred()
                            throw e
                        } finally {
                            flushBatch()
                        }
                    }
                }
                listener?.onSuccess()
            } catch (t: Throwable) {
                listener?.onError(t)
            }
        }
    }

    @WorkerThread
    @Throws(TTNetworkException::class)
    fun modifyNetworkPreferences(orgId: String, @Size(min = 1) modifiedPreferences: Map<OrganizationNetworkPreferences.Type, Any>) {
        val postParams = JSONObject()
        val networkParams = postParams
        // Groups the preferences by network into nested objects. For example, two types on network
        // "n" with keys "a" and "b" become {"n": {"a": v1, "b": v2}}. networkParams is the same
        // object as postParams.
        for ((networkPreferenceType, value) in modifiedPreferences) {
            var entryParams = networkParams.optJSONObject(networkPreferenceType.network)

            if (entryParams == null) {
                entryParams = JSONObject()
                networkParams.put(networkPreferenceType.network, entryParams)
            }

            entryParams.put(networkPreferenceType.key, value)
        }

        // An empty map throws IllegalArgumentException before any HTTP call.
        if (postParams.length() <= 0) {
            throw IllegalArgumentException("postParams is empty: either modifiedSettings contained no settings or all settings are blocked")
        }

        // The body is an array holding one object with organization_id and the grouped network
        // preferences.
        val postBody = JSONArray()
        val entryPostBody = JSONObject()
        postBody.put(entryPostBody)
        entryPostBody.put("organization_id", orgId)
        entryPostBody.put("network", postParams)
        HttpUtils.throwIfNotSuccessful(tt.httpManager.postOrgPreferencesRequest(postBody))

        // The DB is written only after the server accepts the request. The map is not updated;
        // only the TT.orgPreferencesUpdated pub-sub event is queued.
        tt.newBatchUpdateHelper?.apply {
            try {
                val db = writableDbAndStartTransaction
                for ((key, value) in modifiedPreferences) {
                    DBDaoUtils.replaceOrgNetworkPreference(db, orgId, key, value)
                }

                addPubSub("TT.orgPreferencesUpdated")
            } catch (e: Exception) {
                onErrorOccurred()
                throw e
            } finally {
                flushBatch()
            }
        }
    }

    @WorkerThread
    fun modifyNetworkSettings(orgId: String, @Size(min = 1) modifiedSettings: Map<OrganizationNetworkSettings.Type, Any?>) {
        val postParams = JSONObject()
        val networkParams = postParams

        // Same grouping as modifyNetworkPreferences. With org.json, putting a null value removes
        // that key, so null entries are left out of the request.
        for ((networkSettingType, value) in modifiedSettings) {
            var entryParams = networkParams.optJSONObject(networkSettingType.network)

            if (entryParams == null) {
                entryParams = JSONObject()
                networkParams.put(networkSettingType.network, entryParams)
            }

            entryParams.put(networkSettingType.key, value)
        }

        if (postParams.length() <= 0) {
            throw IllegalArgumentException("postParams is empty: either modifiedSettings contained no settings or all settings are blocked")
        }

        // Unlike preferences, the body is a single object and is posted to the user-org settings
        // endpoint.
        val postBody = JSONObject().apply {
            put("network", postParams)
        }

        HttpUtils.throwIfNotSuccessful(tt.httpManager.postModifiedUserOrgSettingsRequest(tt.accountManager.userId!!, orgId, postBody))

        tt.newBatchUpdateHelper?.apply {
            try {
                val db = writableDbAndStartTransaction
                // The changes are merged into the stored network JSON. If the org has no stored
                // network settings, nothing local changes.
                DB.getOrgNetworkSettings(db, orgId)?.let { networkSettings ->
                    for ((key, value) in modifiedSettings) {
                        var entryParams = networkSettings.optJSONObject(key.network)
                        if (entryParams == null) {
                            entryParams = JSONObject()
                            networkSettings.put(key.network, entryParams)
                        }

                        entryParams.put(key.key, value)
                    }

                    DB.updateOrgNetworkSettings(db, orgId, networkSettings)

                    // this is not a full org refresh in DB
                    DB.fetchOrganizationEntry(db, orgId)?.let {
                        // The reloaded row replaces the map entry directly, so no change events
                        // are computed here.
                        organizationsMap[it.token] = it
                        addPubSub("TT.orgsUpdated", setOf(it))
                        addEvent(OrganizationsUpdatedEvent(setOf(it)))
                    }
                }
            } catch (e: Exception) {
                onErrorOccurred()
                throw e
            } finally {
                flushBatch()
            }
        }
    }

    @WorkerThread
    @Throws(Exception::class)
    fun modifyOrganizationSettings(orgId: String, @Size(min = 1) settingsToModify: Map<OrgSetting, Any?>) {
        // The org must already be in the map, so the manager needs to be initialized first.
        val organization = organizationsMap[orgId] ?: throw IllegalArgumentException("Org not found, may be invalid orgId")
        val orgSettings = organization.settings
        // A mutable copy, so dropping locked settings does not change the caller's map.
        val finalSettingsToModify = settingsToModify.toMutableMap()

        val lockedSettings = ArraySet<OrgSetting>()
        val postParams = JSONObject()
        for ((settingType, value) in finalSettingsToModify) {
            val orgSetting = orgSettings[settingType]
            if (orgSetting != null && orgSetting.isLocked) {
                lockedSettings.add(settingType)
                Timber.e("modifyOrganizationSettings: SettingType is locked: %s", settingType)
            } else {
                try {
                    // The JSON key is the lowercased enum name; for example,
                    // DND_AUTO_FORWARD_RECEIVER is sent as "dnd_auto_forward_receiver".
                    postParams.put(settingType.name.lowercase(Locale.ROOT), value)
                } catch (e: JSONException) {
                    Timber.e(e, "Couldn't add settingType")
                }
            }
        }

        for (lockedSetting in lockedSettings) {
            finalSettingsToModify.remove(lockedSetting)
        }

        // Throws when every requested setting was locked, and nothing is sent.
        if (postParams.length() <= 0) {
            throw IllegalArgumentException("postParams is empty: either modifiedSettings contained no org settings or all org settings are locked")
        }

        HttpUtils.throwIfNotSuccessful(tt.httpManager.postModifiedUserOrgSettingsRequest(tt.accountManager.userId!!, orgId, postParams))

        val db = tt.databaseHelper.writableDatabaseOrThrow
        db.beginTransaction()
        try {
            // Only settings that were not locked are written locally, and only after the server
            // accepted them.
            for ((key, value) in finalSettingsToModify) {
                DB.updateOrganizationSettingValue(db, orgId, key, value)
            }

            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }

        // The map still holds the old org at this point, so refreshOrganization can diff against
        // it and publish change events.
        refreshOrganization(orgId)
    }

    @WorkerThread
    @Throws(TTException::class)
    fun syncOrganizations() {
        // Merges the DB state into the map without pruning and without diff events. The updated
        // events are published even when the DB is empty.
        val orgs = loadOrganizationsFromDb()
        putOrganizations(orgs)
        tt.ttPubSub.publishEvent("TT.orgsUpdated", orgs)
        tt.eventsManager.emit(OrganizationsUpdatedEvent(orgs))
    }

    @WorkerThread
    @Throws(TTException::class, JSONException::class)
    fun updateOrgManagerAndDBSync(): List<Organization> {
        Timber.v("updateOrgManagerAndDBSync")
        val (organizations, distLists) = fetchOrganizations()
        // An empty server reply leaves the map and DB untouched; the empty list is still returned.
        if (organizations.isNotEmpty()) {
            Timber.v("updateOrgManagerAndDBSync - about to updateOrgManagerAndDB")
            updateOrgManagerAndDb(organizations, distLists)
        }
        return organizations
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    fun updateOrganization(organization: Organization) {
        // Replaces the map entry only; nothing is written to the DB and no diff events are built.
        organizationsMap[organization.token] = organization
        tt.ttPubSub.publishEvent("TT.orgsUpdated", setOf(organization))
        tt.eventsManager.emit(OrganizationsUpdatedEvent(setOf(organization)))
    }

    /**
     * The user id is read inside the IO block here, so a missing user is reported to the listener.
     */
    fun clearAutoForwardRecipient(orgId: String, listener: GenericAPICallStatusListener?) {
        TTKtx.instanceScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    clearAutoForwardRecipient(orgId)
                }
                listener?.onSuccess()
            } catch (t: Throwable) {
                listener?.onError(t)
            }
        }
    }

    /**
     * Runs the blocking version on the IO dispatcher; any throwable, including an empty map, goes
     * to listener.onError.
     */
    fun modifyNetworkPreferences(
        orgId: String,
        @Size(min = 1) modifiedPreferences: Map<OrganizationNetworkPreferences.Type, Any>,
        listener: GenericAPICallStatusListener?
    ) {
        TTKtx.instanceScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    modifyNetworkPreferences(orgId, modifiedPreferences)
                }
                listener?.onSuccess()
            } catch (t: Throwable) {
                listener?.onError(t)
            }
        }
    }

    /**
     * Same wrapper pattern; locked-only or unknown-org requests reach the listener as errors.
     */
    fun modifyOrganizationSettings(
        orgId: String,
        @Size(min = 1) modifiedSettings: Map<OrgSetting, Any?>,
        listener: GenericAPICallStatusListener?
    ) {
        TTKtx.instanceScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    modifyOrganizationSettings(orgId, modifiedSettings)
                }
                listener?.onSuccess()
            } catch (t: Throwable) {
                listener?.onError(t)
            }
        }
    }

    /**
     * Same wrapper pattern around the blocking network-settings update.
     */
    fun modifyNetworkSettings(
        orgId: String,
        @Size(min = 1) modifiedSettings: Map<OrganizationNetworkSettings.Type, Any?>,
        listener: GenericAPICallStatusListener?
    ) {
        TTKtx.instanceScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    modifyNetworkSettings(orgId, modifiedSettings)
                }
                listener?.onSuccess()
            } catch (t: Throwable) {
                listener?.onError(t)
            }
        }
    }

    @WorkerThread
    @Throws(TTException::class)
    fun clearAutoForwardRecipient(orgId: String) {
        val userId = tt.accountManager.userId!!
        // The server delete comes first. The local value is then set to an empty string rather
        // than removed from the DB.
        HttpUtils.throwIfNotSuccessful(tt.httpManager.deleteUserOrgSettingRequest(userId, orgId, OrgSetting.DND_AUTO_FORWARD_RECEIVER))
        val db = tt.databaseHelper.writableDatabaseOrThrow
        db.beginTransaction()
        try {
            DB.updateOrganizationSettingValue(db, orgId, OrgSetting.DND_AUTO_FORWARD_RECEIVER, "")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // The refresh diffs the old receiver against "". For example, "x" becomes "" and publishes
        // orgSettingValueUpdated for DND_AUTO_FORWARD_RECEIVER.
        refreshOrganization(orgId)
    }

    companion object {

        @Deprecated("Org settings are no longer stored in shared prefs. This is only used for upgrade")
        @JvmStatic
        @Throws(Exception::class)
        fun createSecureOrgPref(orgId: String?): String {
            // The key is the fixed prefix followed by the value getSecureValidKey derives from the
            // crypto instance and the org id.
            return "solmero_" + SharedPrefsUtils.getSecureValidKey(TT.getInstance().crypto, orgId)
        }
    }
}
