/*
 * Keeps the role opt-in or opt-out notification info in a LiveData backed by SavedStateHandle
 * under a fixed key, so the value outlives configuration changes and process recreation.
 */
package com.solmero.roles.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solmero.roles.SavedRolesNotificationInfo

class RolesOptedViewModel(app: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(app) {

    val savedRolesNotificationInfo: MutableLiveData<SavedRolesNotificationInfo> =
        savedStateHandle.getLiveData<SavedRolesNotificationInfo>("saved_roles_notification_info")

}
