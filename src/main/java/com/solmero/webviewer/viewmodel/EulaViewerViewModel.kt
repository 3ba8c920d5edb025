/*
 * Drives the EULA screen for one org of one login, read from saved state. Org data feeds a derived
 * acceptance flag, which combines with save progress into a close signal the screen watches.
 * Accepting writes the EULA setting off the main thread for every matching org, guarded by
 * progress, and failures reach the screen as snackbar text. Logout ends the session of the same
 * login.
 */
package com.solmero.webviewer.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.sdk_common.login.LogoutReason
import com.solmero.settings.TTLogoutUtil
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.org.OrganizationSetting
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.webviewer.EulaViewerContract
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class EulaViewerViewModel @Inject constructor(
    val app: Application,
    savedStateHandle: SavedStateHandle,
    private val tt: TT,
    private val dispatcherProvider: DispatcherProvider
) : AndroidViewModel(app) {

    companion object {
        const val ORG_ID = "orgId"
        const val LOGIN_ID = "loginId"
    }

    /**
     * Both ids must come in the launch extras and the login must exist in tt.logins, or the
     * double-bang throws while the view model is built.
     */
    val orgId = savedStateHandle.get<String>(ORG_ID)!!
    val login = tt.logins.value[savedStateHandle.get<String>(LOGIN_ID)]!!
    val handleIntents = savedStateHandle.get<Boolean>(EulaViewerContract.HANDLE_INTENTS) ?: false
    val org = login.organizationManager.organizationsFlow.mapLatest {
        it[orgId]
    }.stateIn(viewModelScope, SharingStarted.Eagerly, login.organizationManager.organizationsFlow.value[orgId])
    private val eulaRequired = org.mapLatest {
        // True only when the org exists and no longer needs the EULA, that is, once acceptance has
        // gone through.
        it != null && !needsEula(it)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private fun needsEula(organization: Organization): Boolean {
        // A missing EULA setting, or any value other than true, means nothing is left to accept.
        if (!organization.isShowEulaEnabled) return false
        val setting = organization.settings[OrgSetting.EULA] as OrganizationSetting?
        return setting?.value == true
    }
    val progress = MutableStateFlow(false)
    val contextRunnable = MutableSharedFlow<ContextRunnable>()
    val errorSnackBar = MutableSharedFlow<String>()
    // Close when the org is gone, or when nothing is left to accept and no save is running.
    val close = combine(org, eulaRequired, progress) { o, required, prog ->
        o == null || (required && !prog)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun acceptEula() {
        // Skip if a save is already running.
        if (progress.value) return
        // Set before launching so that a second tap returns at the check above; it also keeps
        // close false while the save runs.
        progress.value = true
        viewModelScope.launch {
            try {
                withContext(dispatcherProvider.io) {
                    // Accept the EULA in every org of every login that shows the same EULA text.
                    val eulaContent = org.value?.eulaContent
                    tt.logins.value.values.forEach { login ->
                        login.organizationManager.organizationsFlow.value.values.forEach {
                            if (needsEula(it) && it.eulaContent == eulaContent) {
                                // Writing false to the EULA setting marks it accepted, so
                                // needsEula turns false for that org.
                                val modifications = mutableMapOf<OrgSetting<Any>, Any?>(OrgSetting.EULA to false) as MutableMap<OrgSetting<*>, Any?>
                                login.organizationManager.modifyOrganizationSettings(it.token, modifications)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error modifying org settings")
                errorSnackBar.emit(app.getString(R.string.eula_acceptance_error))
            } finally {
                // Reset in every case, so close can turn true after a successful save.
                progress.value = false
            }
        }
    }

    fun logout() {
        progress.value = true
        TTLogoutUtil.logout(app, login.userId, LogoutReason.USER_INITIATED)
        tt.loginManager.logout(login.userId)
        progress.value = false
    }
}
