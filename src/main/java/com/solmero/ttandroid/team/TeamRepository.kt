/*
 * Wraps the team HTTP calls and keeps an in-memory map of saved team ids per org, exposed as a
 * StateFlow and mirrored in a local database table. Create, edit and get all pass the reply
 * through processTeamJson, which stores the returned members in one batch and publishes a
 * team-updated event. Save and unsave call the server first and change the local database and flow
 * only if that call returns. updateSavedTeamIds replaces one org's saved ids wholesale with the
 * server's list.
 */
package com.solmero.ttandroid.team

import androidx.annotation.WorkerThread
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.db.SavedTeamIdDaoUtils
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.ttandroid.http.models.request.team.EditCreateTeamRequest
import com.solmero.ttandroid.http.models.request.team.SaveTeamRequest
import com.solmero.ttandroid.http.models.response.team.TeamResponse
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.sse.BatchUpdateUtils
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import org.json.JSONException

/** Wrapper to encapsulate api calls for team. */
class TeamRepository internal constructor(private val tt: TT) {
    /**
     * Maps an org id to its saved team ids. Each change installs a new map rather than mutating
     * the old one, so collectors see a new value.
     */
    private val savedTeamIdsState = MutableStateFlow<Map<String, Set<String>>>(mapOf())
    val orgSavedTeamIdsFlow: StateFlow<Map<String, Set<String>>> = savedTeamIdsState.asStateFlow()

    init {
        // When orgSavedTeamIdsFlow subscribes for the first time, attempt to read from the database.
        TTKtx.instanceScope.launch {
            // The database is read only when the count becomes exactly 1 and nothing is loaded
            // yet. For example, a count of 0→1 loads and 1→2 skips. If the database is null, the
            // map stays empty and a later return to 1 tries again.
            savedTeamIdsState.subscriptionCount.collect {
                if (it == 1 && savedTeamIdsState.value.isEmpty()) {
                    val db = tt.getDatabaseHelper().readableDatabase
                    if (db != null) {
                        savedTeamIdsState.value = SavedTeamIdDaoUtils.getSavedTeamIds(db)
                    }
                }
            }
        }
    }

    /**
     * Members are written through a single batch helper. On failure the helper is told of the
     * error and the exception is rethrown, and flushBatch runs in either case. The event is
     * published after conversion, so listeners receive the built Team.
     */
    private fun processTeamJson(teamJson: TeamResponse.TeamJson): Team {
        teamJson.members?.let {
            if (it.isNotEmpty()) {
                val helper = tt.getNewBatchUpdateHelper()!!
                try {
                    for (participant in it) {
                        BatchUpdateUtils.updateParticipant(helper, participant)
                    }
                } catch (e: Exception) {
                    helper.onErrorOccurred()
                    throw e
                } finally {
                    helper.flushBatch()
                }
            }
        }
        return teamJson.toTeam().also {
            tt.getTTPubSub().publishEvent("TT.Team Updated", it)
        }
    }

    @WorkerThread
    @Throws(TTException::class, IOException::class)
    fun createTeam(orgId: String, createTeamRequest: EditCreateTeamRequest): Team {
        // The reply body must be present; the !! throws otherwise, before any member is stored.
        val response =
            HttpUtils.executeOrThrow(tt.getHttpManager().teamService.createTeam(orgId, createTeamRequest))
        return processTeamJson(response.body()!!.reply.team)
    }

    @WorkerThread
    @Throws(TTException::class, IOException::class)
    fun editTeam(teamId: String, orgId: String, editTeamRequest: EditCreateTeamRequest): Team {
        val response =
            HttpUtils.executeOrThrow(tt.getHttpManager().teamService.editTeam(teamId, orgId, editTeamRequest))
        return processTeamJson(response.body()!!.reply.team)
    }

    /** Get the [Team] with the given id in the given org.  */
    @WorkerThread
    @Throws(TTException::class, IOException::class)
    fun getTeam(teamId: String, orgId: String): Team {
        val teamReply = HttpUtils.executeOrThrow(tt.getHttpManager().teamService.getTeam(teamId, orgId))
        return processTeamJson(teamReply.body()!!.reply.team)
    }

    @WorkerThread
    @Throws(TTNetworkException::class, JSONException::class, IOException::class)
    fun saveTeam(teamId: String, orgId: String) {
        // The userId !! throws if no user is signed in. If this call throws, updateSavedTeam is
        // never reached and local state is left unchanged.
        HttpUtils.executeOrThrow(
            tt.getHttpManager().teamService.saveTeam(
                tt.getAccountManager().userId!!,
                orgId,
                SaveTeamRequest(teamId)
            )
        )
        updateSavedTeam(teamId, orgId)
    }

    @WorkerThread
    @Throws(TTNetworkException::class, JSONException::class, IOException::class)
    fun unsaveTeam(teamId: String, orgId: String) {
        HttpUtils.executeOrThrow(
            tt.getHttpManager().teamService.unsaveTeam(
                tt.getAccountManager().userId!!,
                teamId,
                orgId
            )
        )
        updateUnsavedTeam(teamId, orgId)
    }

    /**
     * Writes the id in its own transaction, skipped when there is no writable database, and then
     * adds it to the flow even if the database was unavailable. If the id is already in the org's
     * set, the current map is returned so the flow keeps the same value.
     */
    @WorkerThread
    internal fun updateSavedTeam(teamId: String, orgId: String) {
        val db = tt.getDatabaseHelper().writableDatabase
        if (db != null) {
            db.beginTransaction()
            try {
                SavedTeamIdDaoUtils.addSavedTeamId(db, teamId, orgId)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        // Update flow in memory state.
        savedTeamIdsState.update { current ->
            val orgSavedTeamIds = current[orgId]?.toMutableSet() ?: mutableSetOf()
            if (orgSavedTeamIds.add(teamId)) {
                current.toMutableMap().apply {
                    put(orgId, orgSavedTeamIds)
                }
            } else {
                current
            }
        }
    }

    /** Update orgId cache in the db and in memory. */
    @WorkerThread
    @Throws(TTException::class, IOException::class)
    internal fun updateSavedTeamIds(orgId: String): Set<String> {
        val reply =
            HttpUtils.executeOrThrow(
                tt.getHttpManager().teamService.getSavedTeams(
                    tt.getAccountManager().userId!!,
                    orgId
                )
            )
        val ids = reply.body()!!.reply.teamIds

        // Update db.
        val newBatchUpdateHelper = tt.getNewBatchUpdateHelper()
        // If no batch helper is available, neither the database nor the flow changes, but the
        // server's ids are still returned.
        newBatchUpdateHelper?.let { helper ->
            try {
                val db = helper.writableDbAndStartTransaction
                // Deleting every stored id for the org before inserting the server's list makes
                // the table match the server. For example, stored {a,c} with server [a,b] ends as
                // {a,b}.
                SavedTeamIdDaoUtils.removeSavedTeamIdsByOrgId(db, orgId)
                for (id in ids) {
                    SavedTeamIdDaoUtils.addSavedTeamId(db, id, orgId)
                }
                // The org's in-memory entry is replaced whole by the server's set, matching what
                // was just written to the table.
                savedTeamIdsState.value = savedTeamIdsState.value.toMutableMap().apply {
                    put(orgId, ids)
                }
            } catch (e: Exception) {
                helper.onErrorOccurred()
                throw e
            } finally {
                helper.flushBatch()
            }
        }

        return ids
    }

    /**
     * Works like updateSavedTeam in reverse. An org with no entry, or a team id not in its set,
     * leaves the map as it is. Removing an org's last id leaves an empty set under that org rather
     * than dropping the key.
     */
    @WorkerThread
    internal fun updateUnsavedTeam(teamId: String, orgId: String) {
        val db = tt.getDatabaseHelper().writableDatabase
        if (db != null) {
            db.beginTransaction()
            try {
                SavedTeamIdDaoUtils.removeSavedTeamId(db, teamId, orgId)
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        // Update flow in memory state.
        savedTeamIdsState.update { current ->
            val orgSavedTeamIds = current[orgId]?.toMutableSet()
            if (orgSavedTeamIds?.remove(teamId) == true) {
                current.toMutableMap().apply {
                    put(orgId, orgSavedTeamIds)
                }
            } else {
                current
            }
        }
    }

}
