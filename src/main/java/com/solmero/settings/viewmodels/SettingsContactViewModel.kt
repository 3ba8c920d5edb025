/*
 * Holds the login chosen by the loginId saved-state argument and exposes the injected device and
 * shared data savers as public properties for its callers.
 */
package com.solmero.settings.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsContactViewModel @Inject constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
    val deviceDataSaver: DeviceDataSaver,
    val sharedDataSaver: SharedDataSaver,
    tt: TT,
) : AndroidViewModel(app) {

    /**
     * Throws at construction when the argument is missing or names no stored login.
     */
    val login: Login = checkNotNull(tt.logins.value[checkNotNull(savedStateHandle["loginId"])])

}
