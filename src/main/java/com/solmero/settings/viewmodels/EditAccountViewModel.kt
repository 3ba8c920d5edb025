/*
 * Saves edits to a user's account and organization settings in one background step and reports the
 * outcome as one-time events. The organization id comes from the saved state when the view model
 * is built, and modifyAccountSettings uses it for the organization update. Observers get either a
 * success event or an error message string, never both for one call.
 */
package com.solmero.settings.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.solmero.R
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.ui.livedata.SingleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class EditAccountViewModel(app: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(app) {

    private val application = app
    /**
     * The non-null assertion throws at construction if the saved state has no entry under the org
     * id key.
     */
    val orgId: String = savedStateHandle.get(EDIT_ACCOUNT_VM_ORG_ID_KEY)!!
    val modifyAccountSuccess: MutableLiveData<SingleEvent<Boolean>> = MutableLiveData()
    val modifyAccountError: MutableLiveData<SingleEvent<String>> = MutableLiveData()

    fun modifyAccountSettings(modifiedUserSettings: Map<UserSetting, Any>, modifiedOrgSettings: Map<OrgSetting, Any?>) {
        viewModelScope.launch {
            try {
                // User settings are saved first, so if that call throws, the organization settings
                // are not sent at all.
                withContext(Dispatchers.IO) {
                    TT.getInstance().accountManager.modifyUserSettings(modifiedUserSettings)
                    TT.getInstance().organizationManager.modifyOrganizationSettings(orgId, modifiedOrgSettings)
                }
                // viewModelScope resumes on the main dispatcher after withContext, which is why
                // value can be set directly here.
                modifyAccountSuccess.value = SingleEvent(true)
            } catch (e: Exception) {
                Timber.e(e, "Error modifying account settings")
                modifyAccountError.value = SingleEvent(application.getString(R.string.settings_profile_save_error))
            }
        }
    }

    companion object {
        private const val EDIT_ACCOUNT_VM_ORG_ID_KEY = "org_id"
    }
}
