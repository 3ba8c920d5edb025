/*
 * Holds the state for an alerts-and-data settings screen tied to one login, which is chosen by the
 * saved "loginId" argument. The notification sound name and the foreground-service flag are
 * streamed from stored settings. User-setting changes run on the IO dispatcher and report their
 * outcome through one-shot success or error snackbar events. The screen also shares
 * notificationSoundIndex, which is reset to -1 after every modification attempt, whether it
 * succeeds or fails.
 */
package com.solmero.settings.viewmodels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.solmero.sdk_common.data.AppDataSaver
import com.solmero.sdk_common.data.DeviceBooleanKey
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

import timber.log.Timber

@HiltViewModel
class AlertsAndDataViewModel @Inject constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
    val sharedDataSaver: SharedDataSaver,
    val appDataSaver: AppDataSaver,
    private val deviceDataSaver: DeviceDataSaver,
    private val dispatcherProvider: DispatcherProvider,
    tt: TT
) : AndroidViewModel(app) {

    /**
     * Throws a NullPointerException during construction if the loginId argument is missing or
     * matches no current login.
     */
    val login: Login = tt.logins.value[savedStateHandle.get<String>("loginId")!!]!!

    val successSnackBar = MutableLiveData<SingleEvent<String>>()
    val notificationSoundName: LiveData<String> =
        login.settingsManager.flowOf("PUSH_SOUND", "").asLiveData()
    val errorSnackBar = MutableLiveData<SingleEvent<String>>()
    val isForegroundServiceEnabled: Flow<Boolean> =
        deviceDataSaver.flowOf(DeviceBooleanKey.TT_SERVICE_FOREGROUND)

    /**
     * Stays -1 until the screen sets it; modifyUserSettings puts it back to -1 in its finally
     * block after each attempt.
     */
    var notificationSoundIndex: Int = -1

    fun modifyUserSettings(
        modifiedSettings: Map<UserSetting, Any>,
        successMessage: String,
        errorMessage: String
    ) {
        viewModelScope.launch {
            try {
                // The account call runs off the main thread, and the snackbar values are set only
                // after withContext returns to viewModelScope's dispatcher.
                withContext(dispatcherProvider.io) {
                    login.accountManager.modifyUserSettings(modifiedSettings)
                }
                successSnackBar.value = SingleEvent(successMessage)
            } catch (e: Exception) {
                Timber.e(e, "Error modifying account settings")
                errorSnackBar.value = SingleEvent(errorMessage)
            } finally {
                notificationSoundIndex = -1
            }
        }
    }

    fun setForegroundServiceEnabled(isEnabled: Boolean) {
        deviceDataSaver.set(DeviceBooleanKey.TT_SERVICE_FOREGROUND, isEnabled)
    }
}
