/*
 * Backs a settings screen for one organization. Most actions launch on viewModelScope, run their
 * server or storage work on the injected io dispatcher, and then report back on the main thread
 * through LiveData fields, mostly one-shot SingleEvent snackbar messages plus a progress flag.
 * Work is handed to coroutine classes invoked with this view model, so they reach its tt, app and
 * savedStateHandle through the internal fields. Construction subscribes to three pub-sub events
 * and to preference changes and starts loading the participant, and onCleared undoes both
 * subscriptions. Failures in launched work are logged with Timber and sent to the error reporter
 * rather than rethrown.
 */
package com.solmero.settings.viewmodels

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.fingerprint.FingerprintLogic
import com.solmero.settings.TTLogoutUtil
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.models.request.auth.ResendVerificationEmailRequest
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.livedata.OrganizationLiveData
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.exceptions.ErrorReporter
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    internal val app: Application,
    internal val savedStateHandle: SavedStateHandle,
    private val errorReporter: ErrorReporter,
    private val dispatcherProvider: DispatcherProvider,
    internal val tt: TT
) : AndroidViewModel(app), TTPubSub.Listener {
    /**
     * Throws at construction if the saved state has no "org_id"; a new id is handed on to
     * the organization live data.
     */
    var orgId: String by Delegates.observable(
        savedStateHandle.get<String>("org_id")!!
    ) { _, _, new -> organization.orgId = new }
    /**
     * Read once at construction; a missing or null entry gives false.
     */
    internal var dndShortcut = savedStateHandle.get<Boolean>("dnd.shortcut") ?: false

    /**
     * Built from orgId's initial value. The observer on orgId fires only on later assignments, so
     * it never touches this field before it exists.
     */
    val organization = OrganizationLiveData(orgId)
    val user = MutableLiveData<User>()
    val successSnackBar = MutableLiveData<SingleEvent<String>>()
    val errorSnackBar = MutableLiveData<SingleEvent<String>>()
    val isDnDEnabled = MutableLiveData<Boolean>()
    /**
     * Seeded from PinSecurity at construction and refreshed by preferenceListener, so it follows
     * PIN changes made elsewhere while this view model lives.
     */
    val isPinEnabled = MutableLiveData(PinSecurity.isPinSet())
    val successfullyLoggedOut = MutableLiveData<SingleEvent<Boolean>>()
    val isOptedIntoRoles = MutableLiveData<Boolean>()
    val setAutoForward = MutableLiveData<User>()
    val contextRunnableLiveData = MutableLiveData<SingleEvent<ContextRunnable>>()
    val fingerprintFaceUnlockSwitchIsChecked = MutableLiveData<Boolean>()
    val progress = MutableLiveData<Boolean>()
    val orgLeft = MutableLiveData<String>()

    /**
     * App-private preferences file; the same instance is used to register and unregister
     * preferenceListener.
     */
    private val preferences: SharedPreferences =
        app.getSharedPreferences(
            "solmero_default",
            Context.MODE_PRIVATE
        )
    /**
     * Kept in a field so the exact same listener object can be unregistered in onCleared, and
     * because SharedPreferences does not hold a strong reference to its listeners. Only a change
     * to the one key checked below re-reads the PIN state; other keys are ignored.
     */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if ("ttkey05" == key) {
            isPinEnabled.setValue(PinSecurity.isPinSet())
        }
    }
    /**
     * One array drives both addListeners in init and removeListeners in onCleared, so the
     * subscribed and removed event types stay identical.
     */
    private val listenedEvents = arrayOf(
        "TT.orgsLeft",
        "role_change",
        "userupdated"
    )
    /**
     * The payload casts throw ClassCastException when a payload has another type, including null
     * in the two casting branches. Unknown event types fall through the when and are ignored.
     */
    override fun onEventReceived(type: String, payload: Any?) {
        when (type) {
            "TT.orgsLeft" -> orgLeft.postValue(payload as String)
            "role_change" -> disableDnDIfOwnARole()
            "userupdated" -> {
                val user = payload as User
                // A user update is re-posted only when it equals the current value by User's
                // equals, so updates for other users are dropped. Before the first load the
                // current value is null and never matches. postValue may be called from any
                // thread.
                if (this.user.value == user) {
                    this.user.postValue(user)
                }
            }
        }
    }

    /**
     * Shows progress, fetches on io, then publishes on main. A non-User result makes the cast
     * throw, which lands in the catch and leaves user unchanged. progress is cleared after the
     * try, so both outcomes hide the indicator.
     */
    internal fun getParticipant() {
        progress.value = true
        viewModelScope.launch {
            try {
                val participant = withContext(dispatcherProvider.io) {
                    FetchParticipantCoroutine(this@SettingsViewModel)()
                }
                user.value = participant as User
            } catch (e: Exception) {
                Timber.e(e, "Error getting user")
                errorReporter.report(e)
            }

            progress.value = false
        }
    }

    /**
     * Called from the "role_change" event and also public. Errors are only logged and reported,
     * with no snackbar.
     */
    fun disableDnDIfOwnARole() {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    DndRolesCheckCoroutine(this@SettingsViewModel)()
                }
            } catch (e: Exception) {
                Timber.e(e, "Error disabling DnD for role owner")
                errorReporter.report(e)
            }
        }
    }

    /**
     * Analytics is tracked before any work, so even a failing logout is recorded.
     * TTLogoutUtil.logout runs only if LogoutCoroutine returns normally. On any exception the
     * screen gets SingleEvent(false) instead of true.
     */
    fun logout() {
        AnalyticsWrapper.trackLogout("Settings Page")
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    LogoutCoroutine(this@SettingsViewModel)()
                }
                TTLogoutUtil.logout(app, 0)
                successfullyLoggedOut.setValue(SingleEvent(true))
            } catch (e: Exception) {
                Timber.e(e, "Error logging out")
                errorReporter.report(e)
                successfullyLoggedOut.value = SingleEvent(false)
            }
        }
    }

    /**
     * Mirrors init: removes the same event listeners and the same preference listener, so neither
     * keeps calling a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        tt.getTTPubSub().removeListeners(this, *listenedEvents)
        preferences.unregisterOnSharedPreferenceChangeListener(preferenceListener)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. This block sits
     * after preferences, preferenceListener and listenedEvents, so they are already set when used
     * here. getParticipant starts loading the user as soon as the view model is created.
     */
    init {
        tt.getTTPubSub().addListeners(this, *listenedEvents)
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener)
        getParticipant()
    }

    fun resendVerificationEmail() {
        viewModelScope.launch {
            try {
                // Looks up the current orgId. If the org is unknown or has no pendingEmail, the
                // launch returns quietly with no snackbar either way.
                val organization = tt.organizationManager.organizations[orgId]
                val email = organization?.pendingEmail ?: return@launch
                val request = ResendVerificationEmailRequest(email)
                withContext(dispatcherProvider.io) {
                    ResendVerificationEmailCoroutine(
                        this@SettingsViewModel,
                        email,
                        request
                    )()
                }
                val message = app.getString(R.string.email_sent)
                successSnackBar.value = SingleEvent(message)
            } catch (e: Exception) {
                Timber.e(e, "Error resending verification email")
                errorReporter.report(e)
                val message = app.getString(R.string.email_resend_failed)
                errorSnackBar.value = SingleEvent(message)
            }
        }
    }

    /**
     * The fetched user goes to setAutoForward rather than user. Failures are only logged and
     * reported, so the screen gets no error message.
     */
    fun setAutoForwarding(userToken: String) {
        viewModelScope.launch {
            try {
                val user = withContext(dispatcherProvider.io) {
                    FetchUserCoroutine(this@SettingsViewModel, userToken)()
                }
                setAutoForward.value = user
            } catch (e: Exception) {
                Timber.e(e, "Error in AF Settings")
                errorReporter.report(e)
            }
        }
    }

    /**
     * Uses ModifyLastOrgSettingsCoroutine, unlike updateMessageLifespan and updatePinDuration,
     * which use ModifyOrgSettingsCoroutine. The map holds a single Boolean under OrgSetting.DOR.
     */
    fun updateDeleteOnRead(dor: Boolean) {
        val map = mapOf(
            OrgSetting.DOR to dor
        )
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    ModifyLastOrgSettingsCoroutine(
                        this@SettingsViewModel,
                        map
                    )()
                }
                val message = app.getString(R.string.settings_organization_delete_on_read_update)
                successSnackBar.value = SingleEvent(message)
            } catch (e: Exception) {
                Timber.e(e, "Error updating delete on read")
                errorReporter.report(e)
                val message = app.getString(R.string.settings_organization_delete_on_read_update_failed)
                errorSnackBar.value = SingleEvent(message)
            }
        }
    }

    fun updateDnDEnabled(enabled: Boolean) {
        val map = mapOf(
            UserSetting.DND to enabled
        )
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    ModifyUserBooleanSettingsCoroutine(this@SettingsViewModel, map)()
                }
                val message = app.getString(R.string.settings_dnd_updated)
                successSnackBar.value = SingleEvent(message)
                // isDnDEnabled changes only after the server call succeeds. On failure it keeps
                // its previous value, so observers see no change.
                isDnDEnabled.value = enabled
            } catch (e: Exception) {
                Timber.e(e, "Error updating DnD")
                errorReporter.report(e)
                val message = app.getString(R.string.settings_dnd_update_failed)
                errorSnackBar.value = SingleEvent(message)
            }
        }
    }

    /**
     * The status text goes through the String variant of the user-settings coroutine. Its failure
     * message uses a different string resource from updateDnDEnabled's.
     */
    fun updateDnDStatus(dndStatus: String) {
        val map = mapOf(
            UserSetting.DND_TEXT to dndStatus
        )
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    ModifyUserStringSettingsCoroutine(this@SettingsViewModel, map)()
                }
                val message = app.getString(R.string.settings_dnd_status_updated)
                successSnackBar.value = SingleEvent(message)
            } catch (e: Exception) {
                Timber.e(e, "Error updating DnD status")
                errorReporter.report(e)
                val message = app.getString(R.string.dnd_update_failed)
                errorSnackBar.value = SingleEvent(message)
            }
        }
    }

    /**
     * Runs synchronously, with no coroutine. The choice is saved before the state check, so
     * turning the switch off stores false and does nothing more. When it is turned on,
     * NOT_ENROLLED or the opted-out variant raises the alert runnable; any other state just shows
     * the success snackbar.
     */
    fun updateFingerprintSwitchLogic(isChecked: Boolean) {
        TTDataSaverUtil.getInstance().putBoolean("using_fingerprint", isChecked)
        if (isChecked) {
            val fingerprintState = FingerprintLogic.getFingerprintState(
                app,
                TTDataSaverUtil.getInstance()
            )
            if (fingerprintState == FingerprintLogic.FingerprintState.NOT_ENROLLED ||
                fingerprintState == FingerprintLogic.FingerprintState.NOT_ENROLLED_OPTED_OUT_OF_USING_FINGERPRINT
            ) {
                contextRunnableLiveData.value = SingleEvent(SettingsFingerprintAlert)
            } else {
                val message = app.getString(R.string.using_fingerprint)
                successSnackBar.value = SingleEvent(message)
            }
        }
    }

    fun updateMessageLifespan(ttl: Int) {
        // The lifespan is sent as a string: 3600 becomes "3600". updatePinDuration, by contrast,
        // sends its Int as is.
        val map = mapOf(
            OrgSetting.TTL to ttl.toString()
        )
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    ModifyOrgSettingsCoroutine(
                        this@SettingsViewModel,
                        map
                    )()
                }
                val message = app.getString(R.string.settings_organization_message_lifespan_update)
                successSnackBar.value = SingleEvent(message)
            } catch (e: Exception) {
                Timber.e(e, "Error updating message lifespan")
                errorReporter.report(e)
                val message = app.getString(R.string.settings_organization_message_lifespan_update_failed)
                errorSnackBar.value = SingleEvent(message)
            }
        }
    }

    fun updatePinDuration(duration: Int) {
        val map = mapOf(
            OrgSetting.PIN_LOCK to duration
        )
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    ModifyOrgSettingsCoroutine(this@SettingsViewModel, map)()
                }
                // -1 is treated as removing the PIN and gets its own message. Any other value,
                // such as 5, gets the generic duration-updated message.
                if (duration == -1) {
                    val message = app.getString(R.string.pin_removed)
                    successSnackBar.value = SingleEvent(message)
                } else {
                    val message = app.getString(R.string.settings_pin_duration_update)
                    successSnackBar.value = SingleEvent(message)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error updating pin duration")
                errorReporter.report(e)
                val message = app.getString(R.string.settings_pin_duration_update_failed)
                errorSnackBar.value = SingleEvent(message)
            }
        }
    }

    /**
     * With no user id from the account manager, the call returns before showing progress, so the
     * screen gets no feedback. The upload runs on io. progress is cleared after the try, so it is
     * hidden on success and on failure alike.
     */
    fun updateUserAvatar(imageFile: File, mimeType: String) {
        val userId = tt.accountManager.userId
        if (userId == null) {
            return
        }
        progress.value = true
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    tt.userManager.updateUserAvatar(userId, imageFile, mimeType)
                }

                val message = app.getString(R.string.settings_avatar_saved)
                successSnackBar.value = SingleEvent(message)
            } catch (e: Exception) {
                Timber.e(e, "Couldn't update Avatar on server error")
                errorReporter.report(e)
                val message = app.getString(R.string.settings_avatar_not_saved)
                errorSnackBar.value = SingleEvent(message)
            }
            progress.value = false
        }
    }
}
