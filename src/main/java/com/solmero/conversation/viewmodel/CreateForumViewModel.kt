/*
 * Holds the form state for creating a forum in one organization of a signed-in login, and runs the
 * creation request. The login and organization id come from saved-state arguments at construction.
 * The form fields are bound as LiveData. createForum reads them, calls the roster manager on the
 * IO dispatcher, then publishes the new group or a one-shot error on the main thread, with
 * progress marking the running request.
 */
package com.solmero.conversation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.org.Organization
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class CreateForumViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    tt: TT,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Construction throws if the "login_id" argument is missing or matches no login.
     */
    val login: Login = tt.logins.value!![savedStateHandle.get<String>("login_id")!!]!!
    val orgId: String = savedStateHandle.get<String>("org_id")!!

    /**
     * Eager sharing keeps the value current before anyone collects; it stays null while orgId has
     * no entry in the map.
     */
    val organization: StateFlow<Organization?> = login.organizationManager.organizationsFlow.map { map ->
        map[orgId]
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val progress = MutableLiveData(false)

    val error = MutableLiveData<SingleEvent<Throwable>>()

    val createdForum = MutableLiveData<Group>()

    val forumName = MutableLiveData<String>()

    /**
     * An unset or whitespace-only name such as "  " gives false.
     */
    val isDoneEnabled: LiveData<Boolean> = forumName.map { !it.isNullOrBlank() }

    val description = MutableLiveData<String>()

    val imageFile = MutableLiveData<File>()

    fun createForum() {
        // Ignores a second tap while a request is running, so only one forum is created at a time.
        if (progress.value == true) {
            return
        }

        progress.value = true
        viewModelScope.launch {
            try {
                val newGroup = withContext(dispatcherProvider.io) {
                    // The current user is passed as the only initial member.
                    login.rosterManager.createGroup(
                        true,
                        setOf(login.userId),
                        orgId,
                        forumName.value,
                        imageFile.value,
                        false,
                        description.value, false
                    )
                }
                createdForum.value = newGroup

            } catch (e: Exception) {
                Timber.e(e, "Error creating forum")
                error.value = SingleEvent(e)

            } finally {
                // Runs on success and failure alike, so the form is never left stuck in progress.
                progress.value = false
            }
        }
    }

}
