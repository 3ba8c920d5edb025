/*
 * Backs a conversation detail screen by exposing LiveData for snackbar events, the shown roster
 * entry and an on-duty name. On construction it subscribes to the shared pub/sub for "userupdated"
 * events, and onCleared unsubscribes. Group edits run on the IO dispatcher, then post a success or
 * error event. Incoming users either refresh the shown entry or, for a role group, set the on-duty
 * name.
 */
package com.solmero.conversation.viewmodel

import android.app.Application
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.sdk_common.entity.RolePropertiesHelper
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.utils.ui.livedata.SingleEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ConversationDetailViewModel(private val app: Application) : AndroidViewModel(app),
  TTPubSub.Listener {
  val successSnackBarLiveData = MutableLiveData<SingleEvent<String>>()
  val errorSnackBarLiveData = MutableLiveData<SingleEvent<String>>()
  val rosterEntry = MutableLiveData<RosterEntry>()
  val onDuty = MutableLiveData<String>()

  init {
    // Registration here is paired with removal in onCleared, so the pub/sub does not keep holding
    // this view model after it is cleared.
    TT.getInstance().ttPubSub.addListeners(this, *LISTENERS)
  }

  companion object {
    val LISTENERS = arrayOf("userupdated")
  }

  override fun onEventReceived(type: String, payload: Any?) {
    if (type == "userupdated") {
      // Assumes "userupdated" payloads are always a User; any other payload throws
      // ClassCastException.
      val user = payload as User
      // viewModelScope runs on the main dispatcher, so updateUser may assign LiveData values
      // directly.
      viewModelScope.launch {
        updateUser(user)
      }
    }
  }

  override fun onCleared() {
    TT.getInstance().ttPubSub.removeListeners(this, *LISTENERS)
  }

  fun updateGroup(groupId: String, groupName: String?, avatar: File?, groupTopic: String?, isRoomMode: Boolean) {
    viewModelScope.launch {
      try {
        withContext(Dispatchers.IO) {
          TT.getInstance().rosterManager.updateGroup(groupId, groupName, avatar, groupTopic)
        }

        // Reached only if the IO update did not throw, and back on the main thread.
        successSnackBarLiveData.value = SingleEvent(
          if (isRoomMode) app.getString(R.string.room_details_updated)
          else app.getString(R.string.group_details_updated)
        )
      } catch (ex: Exception) {
        Timber.e(ex, "Error updating group")
        // generic error message resource
        errorSnackBarLiveData.value = SingleEvent(app.getString(com.solmero.utils.ui.R.string.error_generic))
      }
    }
  }

  @VisibleForTesting
  fun updateUser(user: User) {
    if (user == rosterEntry.value) {
      // Re-assigning the updated user pushes its new data to observers.
      rosterEntry.value = user
    } else if (rosterEntry.value is Group && (rosterEntry.value)?.isTypeRole == true) {
      val thisGroup = (rosterEntry.value) as Group
      val properties = thisGroup.roleRosterProps
      val orgId = thisGroup.orgId
      val isCreatorMine = RolePropertiesHelper.isCreatorMine(properties, orgId)
      // Sets on-duty only when this user is mapped to the other side's role id.
      if (RolePropertiesHelper.isOtherTypeRole(properties, isCreatorMine) &&
        thisGroup.proxyToUserMap[RolePropertiesHelper.getOtherId(properties, isCreatorMine)] == user.id) {
        onDuty.value = user.displayName
      }
    }
  }
}
