/*
 * Shows suggested members for one organization and keeps them current. On startUp, a coroutine on
 * adapterScope reads suggested roster entries from the local database. It turns each entry into a
 * Participant, fills the members adapter, and sets the header only when the list is non-empty. It
 * then subscribes to user and role update events, whose Participant bodies for this org are
 * applied to the adapter. On shutDown, both adapters are cleared and the listeners removed. Each
 * step runs only when the matching base-class call returns true.
 */
package com.solmero.search.viewmodel

import android.app.Application
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solmero.R
import com.solmero.sdk_common.entity.RolePropertiesHelper
import com.solmero.search.adapter.EntryRowListener
import com.solmero.search.adapter.HeaderRowAdapter
import com.solmero.search.adapter.SuggestedAdapter
import com.solmero.search.adapter.SuggestedAreaAdapter
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DBDaoUtils
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.utils.recyclerview.AdapterSubViewModel
import com.solmero.utils.ui.exceptions.ErrorReporter
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 *  Provides the header and suggested members adapters for the members suggestion screen.
 */
class SuggestedMembersSubViewModel(
    val app: Application,
    entryRowListener: EntryRowListener,
    private val orgId: String,
    private val errorReporter: ErrorReporter,
    private val tt: TT
) : AdapterSubViewModel(), TTPubSub.Listener {

    companion object {
        /**
         * The same names are tested in onEventReceived and passed to both addListeners and
         * removeListeners, so subscribing and unsubscribing stay symmetric.
         */
        private val listenedEvents = arrayOf("userupdated", "role_updated")
    }

    val suggestedHeaderAdapter: HeaderRowAdapter = HeaderRowAdapter()
    val suggestedMembersAdapter = SuggestedAdapter(entryRowListener)
    /**
     * The area adapter wraps the same members adapter instance, so changes to the member list also
     * reach it.
     */
    val suggestedAreaAdapter = SuggestedAreaAdapter(suggestedMembersAdapter)
    /**
     * Read only when startUp launches the load, so a later change has no effect until the next
     * startUp.
     */
    var hideRoles = true

    @Throws(TTException::class)
    private fun loadSuggestedParticipants(hideRoles: Boolean): Set<Participant> {
        val list: MutableSet<Participant> = mutableSetOf()
        val myId = tt.accountManager.userId
        val db: SupportSQLiteDatabase = tt.databaseHelper.writableDatabaseOrThrow
        val suggested = DBDaoUtils.getSuggestedRosterEntries(
            db,
            orgId,
            hideRoles,
            15
        )

        for (entry in suggested) {
            // Entries that are neither a User nor a role are dropped.
            when {
                entry is User -> {
                    //Do not include self as a token.
                    if (myId != entry.id) {
                        // Skip patient messaging users
                        if (entry.featureService != "patient_messaging") {
                            // Each user is fetched again through userManager, and the entry is
                            // skipped when that returns null.
                            val user = tt.userManager.getUserSync(entry.id, orgId) ?: continue
                            list.add(user)
                        }
                    }
                }
                entry.isTypeRole() -> {
                    val rosterProps = entry.roleRosterProps
                    // For a role, the participant added is the id returned by getOtherId, selected
                    // through the isCreatorMine check. It is skipped when it is the current user
                    // or cannot be resolved.
                    val creator = RolePropertiesHelper.getOtherId(
                        rosterProps,
                        RolePropertiesHelper.isCreatorMine(rosterProps, orgId)
                    )
                    if (myId == creator) continue
                    val participant = tt.userManager.getParticipantSync(creator, orgId) ?: continue
                    list.add(participant)
                }
            }
        }

        return list
    }

    fun clear() {
        suggestedHeaderAdapter.header = null
        suggestedMembersAdapter.clear()
    }

    override fun onEventReceived(type: String, body: Any?) {
        if (type == "userupdated" || type == "role_updated") {
            // Both listened events are treated as carrying a Participant, and only updates for
            // this org reach the adapter.
            body as Participant
            if (body.orgId == orgId) {
                adapterScope.launch { suggestedMembersAdapter.update(body) }
            }
        }
    }

    override fun shutDown(): Boolean {
        // Clearing and unsubscribing happen only when the base class reports the shutdown took
        // effect.
        return if (super.shutDown()) {
            clear()
            tt.ttPubSub.removeListeners(
                this,
                *listenedEvents
            )
            true
        } else false
    }

    override fun startUp(): Boolean {
        return if (super.startUp()) {
            // The load runs asynchronously, and listeners are registered right after it is
            // launched, so an update event can arrive before the initial list is filled.
            adapterScope.launch {
                try {
                    suggestedMembersAdapter.addAll(loadSuggestedParticipants(hideRoles).toList())
                    // With no suggestions, the header stays null and no heading is shown.
                    suggestedHeaderAdapter.header = if (suggestedMembersAdapter.list.isEmpty()) null else app.getString(R.string.suggestions)
                } catch (e: Exception) {
                    Timber.e(e, "Error getting suggested members")
                    errorReporter.report(e)
                }
            }
            tt.ttPubSub.addListeners(
                this,
                *listenedEvents
            )
            true
        } else false
    }
}
