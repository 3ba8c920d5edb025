/*
 * Tracks which participant sends messages: either the user or one of their opted-in roles. The
 * participant is exposed as a StateFlow, and error messages go out on a SharedFlow. On
 * construction it launches a coroutine in the parent scope. That coroutine loads the opted-in
 * roles on the IO dispatcher, clears a saved selection that is no longer opted in, and then loads
 * the user or the saved role. setUser loads asynchronously, while setRole sets the participant at
 * once. A new RolesDataSaver is built for each read or write.
 */
package com.solmero.sdk_common.sending_as

import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.metadata.GroupMetadataExtensions
import com.solmero.ttandroid.login.Login
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SendingAsSubViewModel(
    val login: Login,
    private val orgId: String,
    private val parentScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    private val roleState = MutableStateFlow<Participant?>(null)
    val participant: StateFlow<Participant?> = roleState.asStateFlow()

    /**
     * No replay or extra buffer is set, so messages sent with emit are not kept for collectors
     * that subscribe later.
     */
    private val errorEvents = MutableSharedFlow<String>()
    val error: SharedFlow<String> = errorEvents.asSharedFlow()

    init {
        parentScope.launch {
            val role = handleOptedIntoRoles()
            // A null result leaves the current participant unchanged.
            role?.let {
                roleState.value = it
            }
        }
    }

    private suspend fun handleOptedIntoRoles(): Participant? {
        return try {
            val roles = withContext(ioDispatcher) {
                User.getOptedInRolesForUser(login)
            }
            // A null or empty list yields null and leaves the saved selection untouched.
            if (!roles.isNullOrEmpty()) {
                // Check if the last selected role is still in the list of opted-in roles
                val lastSelected = RolesDataSaver(login).getLastSelectedRole()
                val isRoleInList = roles.any { group ->
                    val roleAssignmentInfo = GroupMetadataExtensions.getRoleAssignmentInfo(group)!!
                    val role = Role(
                        roleAssignmentInfo.roleId,
                        orgId,
                        roleAssignmentInfo.ownerName ?: "",
                        roleAssignmentInfo.toRoleMetadata()
                    )
                    role.id == lastSelected
                }

                // If the last selected role is not in the list, set it to null
                if (!isRoleInList) {
                    RolesDataSaver(login).putLastSelectedRole(null)
                }

                // Get the updated last selected role
                val lastRole = RolesDataSaver(login).getLastSelectedRole()
                // Equality means no role is selected, because an unset selection falls back to
                // login.userId.
                if (lastRole == login.userId) {
                    loadUser(login.userId)
                } else {
                    loadRole(lastRole)
                }
            } else null
        } catch (error: Exception) {
            errorEvents.emit("Error getting opted into roles")
            null
        }
    }

    suspend fun loadRole(roleId: String): Participant? {
        return try {
            withContext(ioDispatcher) {
                User.loadRole(login, roleId)
            }
        } catch (error: Exception) {
            // Clearing the selection makes the next startup fall back to the user.
            RolesDataSaver(login).putLastSelectedRole(null)
            errorEvents.emit("Error getting role")
            null
        }
    }

    suspend fun loadUser(userId: String): User? {
        return try {
            withContext(ioDispatcher) {
                User.loadUser(login, userId)
            }
        } catch (error: Exception) {
            // User failures are only logged and are not emitted on error.
            Timber.e(error, "Error getting user")
            null
        }
    }

    fun setUser(userId: String) {
        parentScope.launch {
            loadUser(userId)?.let {
                roleState.value = it
            }
        }
    }

    fun setRole(role: Role) {
        roleState.value = role
    }
}
