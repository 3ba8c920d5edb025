/*
 * Drives the onboarding profile-setup screen for one login, which is looked up by the saved-state
 * "loginId" key. The login's sync result becomes a sync event. On success that step also saves the
 * first organization id, and updateOrgSettings later reads that id back to find the current org,
 * so committing only works after SyncSuccess. The avatar upload and the profile commit run on the
 * IO dispatcher. Their outcomes are exposed as StateFlows that start as null.
 */
package com.solmero.onboarding.viewmodel

import android.app.Application
import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.notification.NotificationSoundMappings
import com.solmero.onboarding.logic.OnboardingLoginCheckHelper
import com.solmero.sdk_common.data.SharedBooleanKey
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class ProfileSetupViewModel @Inject constructor(
  savedStateHandle: SavedStateHandle,
  app: Application,
  private val sharedDataSaver: SharedDataSaver,
  tt: TT,
  private val dispatcherProvider: DispatcherProvider
) : AndroidViewModel(app) {

  companion object {
    const val AVATAR_DISPLAY_NAME_FORMAT = "%s %s"
  }

  sealed class ProfileSetupEvent {
    data class SyncError(val error: Throwable) : ProfileSetupEvent()
    data object SyncSuccess : ProfileSetupEvent()
  }

  /**
   * The `!!` makes construction throw if "loginId" is absent or no login is stored under it.
   */
  private val login: Login =
    tt.logins.value[savedStateHandle["loginId"]]!!

  // Toggling the reset trigger restarts the sync
  fun resync() {
    login.solmeRoInitializer.resetTrigger.update { !it }
  }

  private val avatarUriState = MutableStateFlow<Uri?>(null)
  val avatarUri: StateFlow<Uri?> = avatarUriState.asStateFlow()
  fun updateAvatar(uri: Uri) {
    // The new Uri is published before the upload starts, so the UI shows it at once. A failed
    // upload is only logged and never rolls this value back.
    avatarUriState.value = uri
    viewModelScope.launch(dispatcherProvider.io) {
      try {
        // toFile accepts only file-scheme Uris. Any other scheme throws here, and the catch below
        // logs it.
        val file = uri.toFile()
        login.userManager.updateUserAvatar(login.userId, file, "image/jpeg")
      } catch (e: Throwable) {
        Timber.e(e, "Error updating avatar")
      }
    }
  }

  /**
   * A null sync result maps to a null event. Eagerly starts collecting at once, so the success
   * side effects run even if nothing observes this flow.
   */
  val syncEvent: StateFlow<ProfileSetupEvent?> =
    login.solmeRoInitializer.syncState.map { result ->
      result?.let {
        it.exceptionOrNull()?.let { throwable ->
          Timber.e(throwable, "TT sync failed")
          ProfileSetupEvent.SyncError(throwable)
        } ?: run {
          Timber.d("TT sync complete")
          // The organization id saved next is the key updateOrgSettings uses to find the current
          // org.
          sharedDataSaver.set(SharedBooleanKey.SDK_INITIALIZED, true)
          sharedDataSaver.set(
            SharedStringKey.LAST_ORGANIZATION_TOKEN,
            OnboardingLoginCheckHelper.getFirstOrganizationId(login.organizationManager.organizations.values)
          )
          ProfileSetupEvent.SyncSuccess
        }
      }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

  private val modifyEventState = MutableStateFlow<Boolean?>(null)
  val modifyEvent = modifyEventState.asStateFlow()

  fun commitUserAccount(
    firstName: String,
    lastName: String,
    status: String,
    title: String,
    department: String
  ) {
    viewModelScope.launch {
      val hasError = withContext(dispatcherProvider.io) {
        // Both updates run at the same time. Each is wrapped in runCatching, so a failure in one
        // neither cancels the other nor escapes. If either result is a failure, hasError becomes
        // true.
        awaitAll(
          async {
            runCatching {
              updateUserSettings(
                firstName = firstName,
                lastName = lastName,
                status = status
              )
            }.onFailure { Timber.e(it, "Error modifying user settings") }
          },
          async {
            runCatching {
              updateOrgSettings(
                title = title,
                department = department
              )
            }.onFailure { Timber.e(it, "Error modifying org settings") }
          }
        ).any { it.isFailure }
      }
      // modifyEvent stays null until the first commit finishes, then holds true if either update
      // failed and false if both succeeded.
      modifyEventState.value = hasError
    }
  }

  @Throws(Exception::class)
  private suspend fun updateOrgSettings(
    title: String?,
    department: String?
  ) {
    val currentOrgToken = sharedDataSaver.get(SharedStringKey.LAST_ORGANIZATION_TOKEN)
    // The lookup gives null if no token was saved or the org is no longer present.
    val currentOrg = login.organizationManager.organizations[currentOrgToken]
    if (currentOrg != null) {
      login.organizationManager.modifyOrganizationSettings(
        currentOrg.token,
        mapOf(
          OrgSetting.TITLE to title,
          OrgSetting.DEPARTMENT to department
        )
      )
    } else {
      // This exception is caught by the runCatching in commitUserAccount and counts as a failed
      // commit.
      throw Exception("Current org was null")
    }
  }

  @Throws(Exception::class)
  private fun updateUserSettings(
    firstName: String,
    lastName: String,
    status: String?
  ) {
    val settings = mapOf(
      UserSetting.FIRST_NAME to firstName,
      UserSetting.LAST_NAME to lastName,
      UserSetting.DISPLAY_NAME to AVATAR_DISPLAY_NAME_FORMAT.format(firstName, lastName),
      UserSetting.PUSH_SOUND to NotificationSoundMappings.SOUND_NAMES[
        NotificationSoundMappings.getIndexForSound(null)
      ],
      UserSetting.STATUS to status,
    )
    login.accountManager.modifyUserSettings(settings)
  }

  fun firstName(): String {
    // The cast throws if the setting is missing or is not a String. lastName and avatarUrl work
    // the same way.
    return login.settingsManager[UserSetting.FIRST_NAME] as String
  }

  fun lastName(): String {
    return login.settingsManager[UserSetting.LAST_NAME] as String
  }

  fun avatarUrl() = login.settingsManager[UserSetting.AVATAR_URL] as String
}
