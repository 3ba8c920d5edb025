/*
 * Runs createGroupWorker on the IO dispatcher, then tracks the roles added to the group and posts
 * the new group to onRosterEntrySelectedLiveData. Any exception is logged and reported, turns off
 * the progress bar and posts a retry snackbar message.
 */
package com.solmero.search.viewmodel

import com.solmero.R
import com.solmero.analytics.AnalyticsHelper
import com.solmero.search.states.data.GroupCreationMetadata
import com.solmero.utils.ui.livedata.SingleEvent
import java.io.File
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun createGroupAndNotify(
    groupCreationMetadata: GroupCreationMetadata?,
    mvm: MultiSearchViewModel,
    idList: List<String>,
    name: String
) {
    try {
        // A null metadata or a null mAvatar path leaves avatar null.
        val avatar = groupCreationMetadata?.mAvatar?.let { File(it) }
        val updatedGroup = withContext(mvm.dispatcherProvider.io) {
            createGroupWorker(
                mvm,
                idList,
                name,
                groupCreationMetadata,
                avatar
            )
        }
        AnalyticsHelper.trackRolesAddedToGroup(updatedGroup, mvm.selectedRecipients.values)
        // Setting value directly requires the caller to be on the main thread.
        mvm.onRosterEntrySelectedLiveData.value = updatedGroup
    } catch (exc: Exception) {
        Timber.e(exc, "Error creating group")
        mvm.errorReporter.report(exc)
        mvm.progressBarLiveData.value = false
        mvm.errorSnackBarLiveData.value =
            SingleEvent(mvm.getApplication<android.app.Application>().getString(R.string.retry_group_creation_msg))
    }
}
