/*
 * Sets or clears the auto-response (away status) of one role in one organization and remembers the
 * last label on the device. The login, organization and role come from saved-state arguments when
 * the view model is built. setAwayStatus makes the server call on the IO dispatcher, then returns
 * to the view model scope. There it stores the label and posts a one-shot event holding null on
 * success or an error message on failure.
 */
package com.solmero.roles.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.roles.RolesDataSaver
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class RoleAutoResponseViewModel @Inject constructor(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
    tt: TT,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    internal val login: Login = (tt.logins.value!![savedStateHandle["loginId"]]!! as Login)
    internal val orgId: String = savedStateHandle["org.id.extra"]!!
    internal val roleId: String = savedStateHandle["role.id.extra"]!!

    /**
     * Read from storage on each access, so it reflects the value last stored by setAwayStatus
     * under this role and organization key.
     */
    val autoResponse: String?
        get() {
            val dataSaver = RolesDataSaver(login)
            return dataSaver.getString("last_role_auto_response:$roleId:$orgId")
        }

    val autoResponseResult = MutableLiveData<SingleEvent<String?>>()

    fun setAwayStatus(label: String? = null) {
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    // An empty label clears the away status instead of saving it
                    if (label.isNullOrEmpty()) login.roleManager.deleteRoleAwayStatus(roleId, orgId) else login.roleManager.saveRoleAwayStatus(roleId, orgId, label)
                }
                // Reached only after the server call returns without throwing; on failure the
                // catch skips this line and the stored label keeps its previous value.
                RolesDataSaver(login).putString("last_role_auto_response:$roleId:$orgId", label)
                autoResponseResult.value = SingleEvent(null)
            } catch (e: Exception) {
                Timber.e(e, "Error setting away status")
                autoResponseResult.value = SingleEvent(app.getString(R.string.error_setting_automated_response))
            }
        }
    }
}
