/*
 * Wraps blocking RosterManager calls as suspend extensions that run the work on the IO dispatcher
 * and resume on the caller's context. The add, create and delete variants report results through a
 * listener rather than throwing: the success callback fires after the work returns, and any caught
 * Throwable goes to the error callback. getGroupEntryAsync instead returns the group and lets
 * exceptions reach the caller.
 */
package com.solmero.ttandroid.roster

import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.account.listener.GenericAPICallStatusListener
import com.solmero.ttandroid.roster.listener.CreateGroupListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * With a null listener, the outcome, including any failure, is discarded.
 */
suspend fun RosterManager.addOrRemoveParticipantsAsync(
        listener: GenericAPICallStatusListener?, groupId: String, participants: List<String>, add: Boolean) =
        try {
            withContext(Dispatchers.IO) {
                addOrRemoveGroupParticipants(groupId, participants, add)
            }
            // This callback sits inside the try, so an exception thrown by it is also passed to
            // onError.
            listener?.onSuccess();
        } catch (t: Throwable) {
            listener?.onError(t)
        }

suspend fun RosterManager.createGroupAsync(
        listener: CreateGroupListener,
        publicGroup: Boolean,
        memberIds: Collection<String>,
        orgId: String,
        name: String?,
        avatar: File?,
        replayHistory: Boolean,
        description: String?,
        excludeCreator: Boolean) =
        try {
            val group = withContext(Dispatchers.IO) {
                createGroup(publicGroup, memberIds, orgId, name, avatar, replayHistory, description, excludeCreator)
            }
            // This runs back on the caller's dispatcher, after the IO work has finished.
            listener.onGroupCreated(group)
        } catch (t: Throwable) {
            listener.onFailed(t)
        }

suspend fun RosterManager.deleteGroupAsync(
        listener: GenericAPICallStatusListener?,
        groupId: String,
        groupOrgId: String) =
        try {
            withContext(Dispatchers.IO) {
                deleteGroup(groupId, groupOrgId)
            }
            listener?.onSuccess()
        } catch (t: Throwable) {
            listener?.onError(t)
        }

suspend fun RosterManager.getGroupEntryAsync(groupId: String): Group {
    // Looked up on the IO dispatcher; a missing entry throws a NullPointerException
    return withContext(Dispatchers.IO) {
        Util.returnOrThrowNPE(getGroupEntry(groupId))
    }
}
