/*
 * Tracks which participant, either a role or the logged-in user, the current login is sending as
 * within one organization, and exposes it as a state flow. On creation it loads the opted-in role
 * groups, checks the saved last selection against them and resolves it into a Role or a User. It
 * then passes the login's event stream to RoleEventCollector, which calls back into setRole. Load
 * failures become short messages on the error flow.
 */
package com.solmero.roles.subviewmodel

import com.solmero.roles.RolesDataSaver
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.metadata.GroupMetadataExtensions
import com.solmero.ttandroid.login.Login
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class SendingAsSubViewModel(
  val login: Login,
  internal val orgId: String,
  private val parentScope: CoroutineScope,
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
  /**
   * Null means nothing is selected or the lookup failed; Role and User values are both stored here
   * as Participant.
   */
  private val roleState: MutableStateFlow<Participant?> = MutableStateFlow(null)
  val participant = roleState.asStateFlow()

  // Buffered so tryEmit does not drop errors while the UI is collecting
  private val errorEvents = MutableSharedFlow<String>(extraBufferCapacity = 1)
  val error = errorEvents.asSharedFlow()

  init {
    // Event collection starts only after the initial lookup finishes, so events are compared
    // against the loaded selection.
    parentScope.launch {
      roleState.value = fetchOptedInRole()
      login.eventsManager.eventsFlow.collect(RoleEventCollector(this@SendingAsSubViewModel))
    }
  }

  /**
   * Returns null on failure, and also clears the saved selection so the next load does not resolve
   * the same role again.
   */
  private suspend fun fetchRole(roleId: String): Role? {
    var role: Role? = null
    try {
      role = withContext(ioDispatcher) { login.roleManager.getRole(roleId, orgId) }
    } catch (e: Exception) {
      RolesDataSaver(login).putLastSelectedRole(null)
      errorEvents.tryEmit("Error getting role")
    }
    return role
  }

  /**
   * Failures here are only logged and give null; no error event is emitted.
   */
  private suspend fun fetchUser(userId: String): User? {
    var user: User? = null
    try {
      user = withContext(ioDispatcher) { login.userManager.getUserSync(userId, orgId) }
    } catch (e: Exception) {
      Timber.e(e, "Error getting user")
    }
    return user
  }

  private suspend fun fetchOptedInRole(): Participant? {
    var participant: Participant? = null
    try {
      val roles = withContext(ioDispatcher) {
        login.roleManager.getRoleAssignmentGroupsByOrgId(orgId)
      }

      if (roles.isEmpty()) {
        return null
      }

      val lastSelectedRole = RolesDataSaver(login).lastSelectedRole

      var found = false
      for (roleGroup in roles) {
        // The !! throws if a group has no role assignment info; the outer catch then emits an
        // error and the result is null.
        val ra = GroupMetadataExtensions.getRoleAssignmentInfo(roleGroup)!!
        val createdRole = Role(ra.roleId, orgId, ra.ownerName ?: "", ra.toRoleMetadata())

        if (createdRole.id == lastSelectedRole) {
          found = true
          break
        }
      }

      // The saved role is no longer one the user is opted into
      if (!found) {
        RolesDataSaver(login).putLastSelectedRole(null)
      }

      val selectedRole = RolesDataSaver(login).lastSelectedRole

      // For example, if the saved selection equals login.userId, the user is fetched instead of a
      // role.
      participant = if (selectedRole == login.userId) {
        fetchUser(login.userId)
      } else {
        fetchRole(selectedRole)
      }
    } catch (e: Exception) {
      errorEvents.tryEmit("Error getting opted into roles")
    }
    return participant
  }

  fun setRole(role: Role?) {
    roleState.value = role
  }

  /**
   * Runs asynchronously, so the state changes only after the fetch returns, and a failed fetch
   * sets it to null.
   */
  fun setUser(userId: String) {
    parentScope.launch {
      roleState.value = fetchUser(userId)
    }
  }
}
