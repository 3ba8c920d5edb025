/*
 * Holds the form state for creating a forum in one organization and runs the creation. The view
 * binds the fields as LiveData; createForum reads them, calls the roster manager off the main
 * thread, then publishes either the new group or an error event. Progress blocks overlapping
 * requests.
 */
package com.solmero.conversation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.account.SolmeRoAccountManager
import com.solmero.ttandroid.roster.RosterManager
import com.solmero.utils.livedata.OrganizationLiveData
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class CreateRoomViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val accountManager: SolmeRoAccountManager,
    private val rosterManager: RosterManager,
    private val dispatcherProvider: DispatcherProvider,
    private val errorReporter: ErrorReporter,
) : ViewModel() {

    /**
     * Read once at construction; the !! throws if the saved state has no "org_id" entry, so the
     * screen must be opened with one.
     */
    val orgId = savedStateHandle.get<String>("org_id")!!

    val organizationLiveData = OrganizationLiveData(orgId)

    /**
     * True from the start of a creation until its coroutine finishes, whether it succeeded or
     * failed.
     */
    val progress = MutableLiveData(false)

    val error = MutableLiveData<SingleEvent<Throwable>>()

    /**
     * Set to the group returned by createGroup on success; left unchanged after a failure.
     */
    val createdForum = MutableLiveData<Group>()

    val forumName = MutableLiveData<String>()

    /**
     * An unset or whitespace-only name such as "  " gives false.
     */
    val isDoneEnabled: LiveData<Boolean> = forumName.map { !it.isNullOrBlank() }

    val description = MutableLiveData<String>()

    val imageFile = MutableLiveData<File>()

    /**
     * Creates the forum from the form fields; Done is only enabled once the name is set.
     */
    fun createForum() = createForum(forumName.value!!, imageFile.value, description.value)

    fun createForum(roomName: String, picture: File?, description: String?) {
        // Ignore repeated requests while a creation is in progress
        if (progress.value == true) return
        progress.value = true
        viewModelScope.launch {
            try {
                // The only participant is the signed-in user; the !! throws if no user ID is set,
                // which the catch below reports like any creation failure.
                val participants = setOf(accountManager.userId!!)
                // The roster call runs on the IO dispatcher, and the LiveData updates after it run
                // back on the viewModelScope dispatcher.
                val forum = withContext(dispatcherProvider.io) {
                    rosterManager.createGroup(
                        true,
                        participants,
                        orgId,
                        roomName,
                        picture,
                        false,
                        description,
                        false
                    )
                }
                createdForum.value = forum
            } catch (e: Exception) {
                Timber.e(e, "Error creating forum")
                errorReporter.report(e)
                error.value = SingleEvent(e)
            } finally {
                // Runs on both paths, so a failed attempt still allows a later retry.
                progress.value = false
            }
        }
    }

}
