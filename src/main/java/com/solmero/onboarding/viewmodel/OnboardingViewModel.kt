/*
 * Keeps onboarding state that several screens share in a SavedStateHandle, so it survives process
 * recreation. Each value is a StateFlow read from a string key and changed by a setter that writes
 * the same key. Some setters also write other keys. Choosing a user can overwrite the account id,
 * and storing a login response also stores its user. isAutoLogin is derived from the login-method
 * flow and kept active in viewModelScope from creation.
 */
package com.solmero.onboarding.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.credentials.Credential
import com.solmero.network.model.response.auth.LoginCheckUser
import com.solmero.network.model.response.auth.LoginResponse
import com.solmero.onboarding.logic.AutoLogin
import com.solmero.onboarding.logic.OnboardingLoginCheckHelper
import com.solmero.sdk_common.login.LogoutReason
import com.solmero.ttandroid.api.TT
import com.solmero.utils.viewmodel.SavedStateHandleProperty
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val tt: TT
) : ViewModel() {

    private val savedState = savedStateHandle

    val accountId: StateFlow<String> = savedState.getStateFlow("account_id", "")
    fun setAccountId(accountId: String){
        savedState["account_id"] = accountId
    }

    val accountPassword: StateFlow<String> = savedState.getStateFlow("account_password","")
    fun setAccountPassword(password:String){
        savedState["account_password"] = password
    }

    /**
     * This value defaults to null rather than an empty string, so "no phone yet" is distinct from
     * an empty entry.
     */
    val phoneToValidate = savedState.getStateFlow("phone_to_validate", null as String?)
    fun setPhoneToValidate(phone: String?){
        savedState["phone_to_validate"] = phone
    }

    val autoLoginMethod = savedState.getStateFlow("login_method", null as AutoLogin?)
    fun setAutoLoginMethod(loginMethod: AutoLogin?){
        savedState["login_method"] = loginMethod
    }

    /**
     * This class never writes show_user_name_only, so the flag stays false unless the handle
     * already holds that key when the view model is created.
     */
    val shouldShowUsernameOnly: StateFlow<Boolean> = savedState.getStateFlow("show_user_name_only", false)

    val addingExtraAccount: StateFlow<Boolean> = savedState.getStateFlow("adding_extra_account", false)
    fun setAddingExtraAccount(extraAccount: Boolean){
        savedState["adding_extra_account"] = extraAccount
    }

    /**
     * The default is true, unlike the other flags, so it reads as admin-created until
     * setDidAdminCreate says otherwise.
     */
    val didAdminCreate: StateFlow<Boolean> = savedState.getStateFlow("did_admin_create", true)
    fun setDidAdminCreate(didAdminCreate: Boolean){
        savedState["did_admin_create"] = didAdminCreate
    }

    val selectedUser = savedState.getStateFlow("selected_user", null as LoginCheckUser?)
    fun setSelectedUser(loginCheckUser: LoginCheckUser?){
        savedState["selected_user"] = loginCheckUser

        // A null user is stored but leaves the account id unchanged. A non-null user replaces the
        // account id with its usable username, unless that username comes back empty.
        if(null != loginCheckUser){
            val userName: String = if (selectedUser.value != null) {
                OnboardingLoginCheckHelper.getUsableUsername(selectedUser.value!!)
            } else {
                ""
            }

            if(userName.isNotEmpty()){
                setAccountId(userName)
            }
        }
    }

    val loginResponse = savedState.getStateFlow("login_response", null as LoginResponse?)
    fun setLoginResponse(loginResponse: LoginResponse?){
        savedState["login_response"] = loginResponse
        // logged_in_user is kept in step with the response, so clearing the response with null
        // also clears loggedInUser.
        savedState["logged_in_user"] = loginResponse?.user
    }

    /**
     * This has no setter of its own and changes only through setLoginResponse.
     */
    val loggedInUser = savedState.getStateFlow("logged_in_user", null as LoginResponse.LoginUser?)

    val credential = savedState.getStateFlow("credential", null as Credential?)
    fun setCredential(credential: Credential?){
        savedState["credential"] = credential
    }

    /**
     * This is read and written directly through the handle under logout_reason, with no flow to
     * observe.
     */
    var logoutReason by SavedStateHandleProperty.property(savedStateHandle, "logout_reason", null as LogoutReason?)

    var isZenvovoLoginDisabled by SavedStateHandleProperty.property(savedStateHandle, "zenvovo_login_disabled", false)

    // True while an auto-login method is set
    val isAutoLogin: StateFlow<Boolean> = autoLoginMethod.mapLatest { it != null }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false
    )
}
